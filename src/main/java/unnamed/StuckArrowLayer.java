/*
 * Draws arrows stuck in a living entity, with the count taken from getFireLevel(). Positions come
 * from a Random seeded with the entity id. The same entity therefore gets the same arrows each
 * frame, as long as the order of random calls stays fixed.
 */
package unnamed;

import java.util.Random;

public class StuckArrowLayer implements LayerRenderer
{
    private final EntityRendererBase renderer;

    public StuckArrowLayer(EntityRendererBase renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount,
    		float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        int i = entity.getFireLevel();
        // A zero or negative count draws nothing and leaves lighting untouched.
        if (i <= 0) {
            return;
        }
        Entity2 entityarrow = new ArrowEntity(entity.worldObj, entity.posX, entity.posY, entity.posZ);
        Random random = new Random(entity.getEntityId());
        LightingSetup.disableLighting();
        int j = 0;
        for (int k = i; j < k; j++) {
            GlStateManager2.pushMatrix();
            // Picks a model part and one of its boxes, then applies that part's transform so the
            // arrow sits in the part's space.
            ModelPart modelrenderer = renderer.getMainModel().randomBox(random);
            ModelBox2 modelbox = (ModelBox2)modelrenderer.cubeList.get(random.nextInt(modelrenderer.cubeList.size()));
            modelrenderer.applyTransform(0.0625F);
            limbSwingAmount = random.nextFloat();
            scale = random.nextFloat();
            float f = random.nextFloat();
            // Random fractions choose a point inside the box, divided by 16 to convert from model
            // units.
            float f1 = (modelbox.minX + (modelbox.maxX - modelbox.minX) * limbSwingAmount) / 16.0F;
            float f2 = (modelbox.minY + (modelbox.maxY - modelbox.minY) * scale) / 16.0F;
            ageInTicks = (modelbox.minZ + (modelbox.maxZ - modelbox.minZ) * f) / 16.0F;
            GlStateManager2.translate(f1, f2, ageInTicks);
            // Each fraction becomes -(2r - 1), e.g. 0.75 gives -0.5, forming the direction the
            // arrow points.
            limbSwingAmount = limbSwingAmount * 2.0F - 1.0F;
            scale = scale * 2.0F - 1.0F;
            f = f * 2.0F - 1.0F;
            limbSwingAmount *= -1.0F;
            scale *= -1.0F;
            f *= -1.0F;
            ageInTicks = MathHelper2.sqrtFloat(limbSwingAmount * limbSwingAmount + f * f);
            // Yaw is atan2 of X over Z, and pitch is atan2 of Y over the horizontal length, both
            // converted to degrees.
            entityarrow.prevYaw = entityarrow.yaw = (float)(Math.atan2(limbSwingAmount, f) * 180.0D / 3.1415927410125732D);
            entityarrow.prevPitch = entityarrow.pitch = (float)(Math.atan2(scale, ageInTicks) * 180.0D / 3.1415927410125732D);
            double d0 = 0.0D;
            double d1 = 0.0D;
            double d2 = 0.0D;
            float f3 = 0;
            renderer.getRenderManager().renderEntityAt(entityarrow, d0, d1, d2, f3, partialTicks);
            GlStateManager2.popMatrix();
        }
        LightingSetup.setupLighting();
    }

    @Override
    public boolean isBlendEnabled()
    {
        return false;
    }
}
