/*
 * Stacks eight 8x1x8 slices at y 16 to 23 around a 4x4x4 core. setLivingAnimations spreads the
 * slices vertically by a MagmaCube's squish, interpolated across partial ticks, and render draws
 * the core and then each slice.
 */
package unnamed;

public class SegmentedTailModel extends ModelBase2 {
   ModelPart[] tailSegments;
   ModelPart base;

	public SegmentedTailModel() {
      this.tailSegments = new ModelPart[8];

      int index;
      for(index = 0; index < this.tailSegments.length; ++index) {
         byte texX = 0;
         // Each slice uses its index as the texture row, except slices 2 and 3, which use 24,10
         // and 24,19.
         int texY = index;
         if(index == 2) {
            texX = 24;
            texY = 10;
         } else if(index == 3) {
            texX = 24;
            texY = 19;
         }

         this.tailSegments[index] = new ModelPart(this, texX, texY);
         this.tailSegments[index].addBox(-4.0F, (float)(16 + index), -4.0F, 8, 1, 8);
      }

      this.base = new ModelPart(this, 0, 16);
      this.base.addBox(-2.0F, 18.0F, -2.0F, 4, 4, 4);
	}

   @Override
   public void render(Entity2 entity, float swingX, float swingY, float rotateY, float x, float y, float f) {
      this.setRotationAngles(swingX, swingY, rotateY, x, y, f, entity);
      this.base.render(f);
      for (int tailIndex = 0; tailIndex < this.tailSegments.length; ++tailIndex) {
         this.tailSegments[tailIndex].render(f);
      }
   }

	@Override
	public void setLivingAnimations(EntityLivingBase2 mob, float progress, float swing, float renderPartialTicks) {
      MagmaCube magmaCube = (MagmaCube)mob;
      // Interpolates between the last and current squish. Negative values are clamped to 0, so a
      // cube at rest keeps every slice at offset 0.
      float squish = magmaCube.prevSquishAmount + (magmaCube.squishAmount - magmaCube.prevSquishAmount) * renderPartialTicks;
      if(squish < 0.0F) {
         squish = 0.0F;
      }

      for(int i = 0; i < this.tailSegments.length; ++i) {
         // The offset is (i-4)*squish*1.7, so slice 4 stays put; for example, squish 1 moves slice
         // 0 by -6.8 and slice 7 by +5.1.
         this.tailSegments[i].posY = (float)(-(4 - i)) * squish * 1.7F;
      }

	}
}
