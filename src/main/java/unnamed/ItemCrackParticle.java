/*
 * A small textured particle that shows one cell of an item's sprite, with its gravity taken from
 * Blocks2.snow. All three constructors chain into the one that fetches the sprite for the item and
 * meta, tints it white and halves particleScale. The speed variant then cuts the base motion to a
 * tenth and adds the caller's speeds. render picks the sprite cell from textureJitterX and
 * textureJitterY, or falls back to a grid cell when no sprite is set.
 */
package unnamed;

public class ItemCrackParticle extends BaseParticle {

	protected ItemCrackParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, Block2 item, int meta) {
		this(world, x, y, z, item, meta);
		// Scales the motion from the base constructor down to a tenth, so the caller's speeds
		// dominate.
		this.motionX *= 0.10000000149011612D;
		this.motionY *= 0.10000000149011612D;
		this.motionZ *= 0.10000000149011612D;
		this.motionX += xSpeed;
		this.motionY += ySpeed;
		this.motionZ += zSpeed;
	}

	protected ItemCrackParticle(World world, double x, double y, double z, Block2 item) {
		// Uses meta 0 when no meta is given.
		this(world, x, y, z, item, 0);
	}

	protected ItemCrackParticle(World world, double x, double y, double z, Block2 item, int meta) {
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);

		this.setSprite(GameClient.getInstance().getItemRenderer().getRenderCache().getModelForMeta(item, meta));
		this.particleBlue = 1.0F;
		this.particleGreen = 1.0F;
		this.particleRed = 1.0F;
		this.particleGravity = Blocks2.snow.particleGravity;
		this.particleScale /= 2.0F;
	}

	@Override
	public void render(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
		// Fallback UVs treat the texture as a 16x16 grid, shifted by a quarter cell per jitter
		// step; 0.015609375 is just under a quarter of 1/16 (0.015625).
		float minU = (this.textureIndexX + this.textureJitterX / 4.0F) / 16.0F;
		float maxU = minU + 0.015609375F;
		float minV = (this.textureIndexY + this.textureJitterY / 4.0F) / 16.0F;
		float maxV = minV + 0.015609375F;
		// The half-size follows particleScale, which the constructor already halved.
		float scale = 0.1F * this.particleScale;

		if (this.sprite != null) {
			// getInterpolatedU spans 0 to 16 across the sprite, so jitter 1 gives 4 to 8, the
			// second quarter.
			minU = this.sprite.getInterpolatedU(this.textureJitterX / 4.0F * 16.0F);
			maxU = this.sprite.getInterpolatedU((this.textureJitterX + 1.0F) / 4.0F * 16.0F);
			minV = this.sprite.getInterpolatedV(this.textureJitterY / 4.0F * 16.0F);
			maxV = this.sprite.getInterpolatedV((this.textureJitterY + 1.0F) / 4.0F * 16.0F);
		}

		float x = (float) (this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
		float y = (float) (this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
		float z = (float) (this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);
		buffer.setColorFloat(this.particleRed, this.particleGreen, this.particleBlue);
		// Unlike CrackParticle, the minus-rotX corners take minU, so the texture is not mirrored.
		buffer.addVertexWithUv((x - rotX * scale - rotXY * scale), (y - rotZ * scale), (z - rotYZ * scale - rotXZ * scale), minU, maxV);
		buffer.addVertexWithUv((x - rotX * scale + rotXY * scale), (y + rotZ * scale), (z - rotYZ * scale + rotXZ * scale), minU, minV);
		buffer.addVertexWithUv((x + rotX * scale + rotXY * scale), (y + rotZ * scale), (z + rotYZ * scale + rotXZ * scale), maxU, minV);
		buffer.addVertexWithUv((x + rotX * scale - rotXY * scale), (y - rotZ * scale), (z + rotYZ * scale - rotXZ * scale), maxU, maxV);
	}

	@Override
	public int getRenderType() {
		return 1;
	}
}
