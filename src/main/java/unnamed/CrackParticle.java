/*
 * A still, white-tinted particle that draws an item model's whole sprite as one camera-aligned
 * quad. The constructor looks up the sprite for the given item, clears motion and gravity, and
 * gives it a lifetime of 80 ticks. render interpolates its position between ticks and emits four
 * textured corners.
 */
package unnamed;

public class CrackParticle extends BaseParticle {

	@Override
	public int getRenderType() {
		return 1;
	}

	@Override
	public void render(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
		float minU = this.sprite.getMinU();
		float maxU = this.sprite.getMaxU();
		float minV = this.sprite.getMinV();
		float maxV = this.sprite.getMaxV();
		// Fixed half-size of 0.5, so the quad is one unit wide whatever particleScale is.
		float scale = 0.5F;
		// Blends the previous and current tick positions by partialTicks, then subtracts the
		// shared interpPos offsets.
		float x = (float) (this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
		float y = (float) (this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
		float z = (float) (this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);
		buffer.setColorFloat(this.particleRed, this.particleGreen, this.particleBlue);
		// Corners on the minus-rotX side take maxU and those on the plus side take minU, so the
		// sprite is flipped horizontally compared with ItemCrackParticle.
		buffer.addVertexWithUv((x - rotX * scale - rotXY * scale), (y - rotZ * scale), (z - rotYZ * scale - rotXZ * scale), maxU, maxV);
		buffer.addVertexWithUv((x - rotX * scale + rotXY * scale), (y + rotZ * scale), (z - rotYZ * scale + rotXZ * scale), maxU, minV);
		buffer.addVertexWithUv((x + rotX * scale + rotXY * scale), (y + rotZ * scale), (z + rotYZ * scale + rotXZ * scale), minU, minV);
		buffer.addVertexWithUv((x + rotX * scale - rotXY * scale), (y - rotZ * scale), (z + rotYZ * scale - rotXZ * scale), minU, maxV);
	}

	protected CrackParticle(World world, double x, double y, double z, Block2 item) {
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);

		this.setSprite(GameClient.getInstance().getItemRenderer().getRenderCache().getModel(item));
		this.particleBlue = 1.0F;
		this.particleGreen = 1.0F;
		this.particleRed = 1.0F;
		// Clears any motion the superclass constructor may have set, so the particle stays where
		// it spawned.
		this.motionZ = 0.0D;
		this.motionY = 0.0D;
		this.motionX = 0.0D;
		this.particleGravity = 0.0F;
		this.particleMaxAge = 80;
	}
}
