/*
 * Builds a 16-unit cube with nine thin rods arranged in three staggered rows. On each render it
 * sways every rod's pitch with its own phase, then draws the cube and rods inside a pushed matrix
 * raised by 0.6.
 */
package unnamed;

import java.util.Random;

public class EndCrystalModel extends ModelBase2 {
    ModelPart core;

    ModelPart[] orbiters;

    public EndCrystalModel() {
        int yOffset = -16;

        orbiters = new ModelPart[9];
        core = new ModelPart(this, 0, 0);
        core.addBox(-8F, -8F, -8F, 16, 16, 16);

        core.posY += 24 + yOffset;

        // fixed seed so the part lengths are the same every time
        Random rng = new Random(1660L);
        for (int i = 0; i < orbiters.length; i++) {
            orbiters[i] = new ModelPart(this, 0, 0);
            // The row is i / 3, giving z of -5, 0 or 5, and odd rows shift half a column: i=0
            // gives x = (0 + 0.25 - 1) * 5 = -3.75, and i=3 gives (0 - 0.5 + 0.25 - 1) * 5 =
            // -6.25.
            float x = ((i % 3 - i / 3 % 2 * 0.5F + 0.25F) / 2F * 2F - 1F) * 5F;
            float z = (i / 3 / 2F * 2F - 1F) * 5F;
            // Rod length ranges from 8 to 14.
            int size = rng.nextInt(7) + 8;
            orbiters[i].addBox(-1F, 0F, -1F, 2, size, 2);
            orbiters[i].posX = x;
            orbiters[i].posZ = z;
            orbiters[i].posY = 31 + yOffset;
        }
    }

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entity) {
        for (int i = 0; i < orbiters.length; i++) {
            // Adding i gives each rod its own phase, so the rods do not swing in unison.
            orbiters[i].rotateX = 0.2F * MathHelper2.cosTable(ageInTicks * 0.3F + i) + 0.4F;
        }
	}

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        GlStateManager2.pushMatrix();
        GlStateManager2.translate(0, 0.6F, 0);
        core.render(scale);
        for (ModelPart part : orbiters) {
            part.render(scale);
        }
        GlStateManager2.popMatrix();
    }
}
