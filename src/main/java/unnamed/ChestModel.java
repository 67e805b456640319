/*
 * Builds a wide chest from the lid, latch and base fields inherited from ModelBed on a 128x64
 * texture. The lid and latch share the pivot height 7 and depth 15, and the latch box sits on the
 * front face in front of the lid.
 */
package unnamed;

public class ChestModel extends ModelBed {
	public ChestModel() {
		this.lid = (new ModelPart(this, 0, 0)).setTextureSize(128, 64);
		this.lid.addBoxScaled(0.0F, -5.0F, -14.0F, 30, 5, 14, 0.0F);
		this.lid.posX = 1.0F;
		this.lid.posY = 7.0F;
		this.lid.posZ = 15.0F;
		this.latch = (new ModelPart(this, 0, 0)).setTextureSize(128, 64);
		this.latch.addBoxScaled(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
		this.latch.posX = 16.0F;
		this.latch.posY = 7.0F;
		this.latch.posZ = 15.0F;
		this.base = (new ModelPart(this, 0, 19)).setTextureSize(128, 64);
		this.base.addBoxScaled(0.0F, 0.0F, 0.0F, 30, 10, 14, 0.0F);
		this.base.posX = 1.0F;
		this.base.posY = 6.0F;
		this.base.posZ = 1.0F;
	}
}
