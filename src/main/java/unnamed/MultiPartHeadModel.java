/*
 * Builds a box-shaped head that carries twelve rods, a small nose and a three-link chain of lower
 * parts, all attached as children so they move with the head; render poses the parts and then
 * draws only the head. Posing reads the entity as a Blaze2. The head follows yaw and pitch, and
 * the rods are placed from fixed tables and pulled inward by an entity-driven factor. The nose
 * leans toward the watched entity, and the chain sways from the entity's hover angle.
 */
package unnamed;

public class MultiPartHeadModel extends ModelBase2 {
    private ModelPart[] rods;
    private ModelPart nose;
    private ModelPart[] lowerParts;
    private ModelPart head;

    public MultiPartHeadModel() {
        this.textureWidth = 64;
        this.textureHeight = 64;
        this.rods = new ModelPart[12];
        this.head = new ModelPart(this);
        this.head.setTextureOffset(0, 0).addBox(-6F, 10F, -8F, 12, 12, 16);
        this.head.setTextureOffset(0, 28).addBox(-8F, 10F, -6F, 2, 12, 12);
        this.head.setTextureOffset(0, 28).addBoxMirrored(6F, 10F, -6F, 2, 12, 12, true);
        this.head.setTextureOffset(16, 40).addBox(-6F, 8F, -6F, 12, 2, 12);
        this.head.setTextureOffset(16, 40).addBox(-6F, 22F, -6F, 12, 2, 12);

        for (int i = 0; i < this.rods.length; ++i) {
            this.rods[i] = new ModelPart(this, 0, 0);
            this.rods[i].addBox(-1F, -4.5F, -1F, 2, 9, 2);
            this.head.addChild(this.rods[i]);
        }

        this.nose = new ModelPart(this, 8, 0);
        this.nose.addBox(-1F, 15F, 0F, 2, 2, 1);
        this.head.addChild(this.nose);

        this.lowerParts = new ModelPart[3];
        this.lowerParts[0] = new ModelPart(this, 40, 0);
        this.lowerParts[0].addBox(-2F, 14F, 7F, 4, 4, 8);
        this.lowerParts[1] = new ModelPart(this, 0, 54);
        this.lowerParts[1].addBox(0F, 14F, 0F, 3, 3, 7);
        this.lowerParts[2] = new ModelPart(this);
        this.lowerParts[2].setTextureOffset(41, 32).addBox(0F, 14F, 0F, 2, 2, 6);
        this.lowerParts[2].setTextureOffset(25, 19).addBox(1F, 10.5F, 3F, 1, 9, 9);
        this.head.addChild(this.lowerParts[0]);
        this.lowerParts[0].addChild(this.lowerParts[1]);
        this.lowerParts[1].addChild(this.lowerParts[2]);
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        
        this.head.render(scale);
    }

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity2 entityIn) {
        // Any other entity type makes this cast throw ClassCastException.
        Blaze2 entity = (Blaze2)entityIn;
        // The parameter is reused: first it holds how far ageInTicks runs past the whole tick
        // count, and later it holds the hover angle.
        limbSwingAmount = ageInTicks - entity.ticksExisted;
        this.head.rotateY = netHeadYaw / (180F / (float)Math.PI);
        this.head.rotateX = headPitch / (180F / (float)Math.PI);
        // Entry i of each table belongs to rod i. Angles are multiples of pi, and positions are
        // offsets from the head centre at Y 16; for example, rod 0 is pitched 1.75 pi and placed
        // at Y 16 - 8, Z 8 before scaling.
        float[] rodAngX = new float[]{1.75F, 0.25F, 0F, 0F, 0.5F, 0.5F, 0.5F, 0.5F, 1.25F, 0.75F, 0F, 0F};
        float[] rodAngY = new float[]{0F, 0F, 0F, 0F, 0.25F, 1.75F, 1.25F, 0.75F, 0F, 0F, 0F, 0F};
        float[] rodAngZ = new float[]{0F, 0F, 0.25F, 1.75F, 0F, 0F, 0F, 0F, 0F, 0F, 0.75F, 1.25F};
        float[] rodNegX = new float[]{0F, 0F, 8F, -8F, -8F, 8F, 8F, -8F, 0F, 0F, 8F, -8F};
        float[] rodNegY = new float[]{-8F, -8F, -8F, -8F, 0F, 0F, 0F, 0F, 8F, 8F, 8F, 8F};
        float[] rodPosZ = new float[]{8F, -8F, 0F, 0F, -8F, -8F, 8F, 8F, 8F, -8F, 0F, 0F};
        // A flame rotation of 1 gives aggro 0 and full-length offsets. A rotation of 0 gives 0.55,
        // which shrinks each offset to about 0.45 of its table value, so rod 0's Y moves from 8 to
        // about 12.4.
        float aggro = (1F - entity.getFlameRotation(limbSwingAmount)) * 0.55F;

        for (int i = 0; i < 12; ++i) {
            this.rods[i].rotateX = (float)Math.PI * rodAngX[i];
            this.rods[i].rotateY = (float)Math.PI * rodAngY[i];
            this.rods[i].rotateZ = (float)Math.PI * rodAngZ[i];
            // The sine term adds a 1% wobble. The same factor scales X, Y and Z, so each rod moves
            // along its line from the centre.
            this.rods[i].posX = rodNegX[i] * (1F + MathHelper2.sinTable(ageInTicks * 1.5F + i) * 0.01F - aggro);
            this.rods[i].posY = 16F + rodNegY[i] * (1F + MathHelper2.sinTable(ageInTicks * 1.5F + i) * 0.01F - aggro);
            this.rods[i].posZ = rodPosZ[i] * (1F + MathHelper2.sinTable(ageInTicks * 1.5F + i) * 0.01F - aggro);
        }

        this.nose.posZ = -8.25F;
        // The client's render view entity is the default, replaced by the synced target while the
        // entity is attacking.
        Entity2 look = GameClient.getInstance().getRenderViewEntity();

        if (entity.isAttackingSynced()) {
            look = entity.getSyncedTarget();
        }

        // shift the nose toward the side of the watched entity
        if (look != null) {
            SpawnLocation sub = look.getInterpolatedPosition(0.0F);
            SpawnLocation dro = entity.getInterpolatedPosition(0.0F);

            if (sub.y - dro.y > 0.0D) {
                this.nose.posY = 0.0F;
            } else {
                this.nose.posY = 1.0F;
            }

            SpawnLocation look2 = entity.getLook(0.0F);
            SpawnLocation vec =  new SpawnLocation(look2.x, 0.0D, look2.z);
            // pl is the horizontal direction from the watched entity to this one, turned a quarter
            // turn about Y. Its dot product with the flattened look measures how far the look
            // points to one side of the line between them.
            SpawnLocation pl = new SpawnLocation(dro.x - sub.x, 0.0D, dro.z - sub.z).normalize().rotateYaw((float)Math.PI / 2F);
            double dist = vec.dotProduct(pl);
            // The square root softens small values but keeps the sign: a dot of 0.25 gives 1, and
            // a dot of -1 gives -2.
            this.nose.posX = 2F * MathHelper2.sqrtFloat((float)Math.abs(dist)) * (float)Math.signum(dist);
        }

        this.nose.visible = true;
        limbSwingAmount = entity.getHoverAngle(limbSwingAmount);
        // Each link is nested in the previous one, so their yaws add up along the chain, reaching
        // 0.3 pi times the cosine at the tip.
        this.lowerParts[0].rotateY = MathHelper2.cosTable(limbSwingAmount) * (float)Math.PI * 0.05F;
        this.lowerParts[1].rotateY = MathHelper2.cosTable(limbSwingAmount) * (float)Math.PI * 0.1F;
        this.lowerParts[1].posX = -1.5F;
        this.lowerParts[1].posY = 0.5F;
        this.lowerParts[1].posZ = 14F;
        this.lowerParts[2].rotateY = MathHelper2.cosTable(limbSwingAmount) * (float)Math.PI * 0.15F;
        this.lowerParts[2].posX = 0.5F;
        this.lowerParts[2].posY = 0.5F;
        this.lowerParts[2].posZ = 6F;
	}

    public int getYOffset() {
        return 54;
    }
}
