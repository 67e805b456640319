/*
 * Renders a floating book above a block entity. The book bobs with the tick count, turns toward an
 * interpolated yaw, and has two page flips and an opening spread. All of these are interpolated by
 * the partial tick before being passed to the book model.
 */
package unnamed;

import net.minecraft.block.state.BlockPistonStructureHelper;
import net.minecraft.optifine.NaturalProperties;

public class EnchantingTableRenderer extends BaseEntityRenderer {

   private ModelBook bookModel = new ModelBook();
   private static final ResourceLocation2 bookTexture = new ResourceLocation2(BlockPistonStructureHelper.H(NaturalProperties.e("")));

   public void renderBook(WanderingFloater t, double x, double y, double z, float pt, int g) {
      GlStateManager2.pushMatrix();
      GlStateManager2.translate((float)x + 0.5F, (float)y + 0.75F, (float)z + 0.5F);
      float time;
      float angle = (time = (float)t.ticksAlive + pt) * 0.1F;
      // The book bobs by 0.01 times cosTable of a tenth of its age in ticks.
      GlStateManager2.translate(0.0F, 0.1F + MathHelper2.cosTable(angle) * 0.01F, 0.0F);

      // wrap the yaw difference into [-PI, PI)
      for(angle = t.rotationYaw - t.prevRotationYaw; angle >= 3.1415927F; angle -= 6.2831855F) {
         ;
      }

      while(angle < -3.1415927F) {
         angle += 6.2831855F;
      }

      // For a yaw change of 4.0 radians the loop above leaves -2.283, so the book turns the short
      // way.
      float yaw = t.prevRotationYaw + angle * pt;
      // Converts radians to degrees for the GL rotate call.
      GlStateManager2.rotate(-yaw * 180.0F / 3.1415927F, 0.0F, 1.0F, 0.0F);
      GlStateManager2.rotate(80.0F, 0.0F, 0.0F, 1.0F);
      this.bindTexture(bookTexture);
      float flipLeft;
      // Each page takes the interpolated tilt minus its roundToInt value. The right page runs half
      // a unit ahead of the left.
      float pageLeft = (flipLeft = t.prevTilt + (t.tilt - t.prevTilt) * pt + 0.25F) - (float)MathHelper2.roundToInt(flipLeft);
      float flipRight;
      float pageRight = (flipRight = t.prevTilt + (t.tilt - t.prevTilt) * pt + 0.75F) - (float)MathHelper2.roundToInt(flipRight);

      // Each value is stretched by 1.6, shifted down by 0.3, then clamped to 0..1. A fraction of
      // 0.5 gives 0.5, and a fraction of 0 gives -0.3, which is clamped to 0.
      pageRight = pageRight * 1.6F - 0.3F;
      pageLeft = pageLeft * 1.6F - 0.3F;
      if(pageLeft < 0.0F) {
         pageLeft = 0.0F;
      }

      if(pageRight < 0.0F) {
         pageRight = 0.0F;
      }

      if(pageLeft > 1.0F) {
         pageLeft = 1.0F;
      }

      if(pageRight > 1.0F) {
         pageRight = 1.0F;
      }

      float spread = t.prevTargetYaw + (t.targetYaw - t.prevTargetYaw) * pt;
      GlStateManager2.enableCull();
      // No entity is passed. The interpolated yaw spread goes in as the model's fourth argument,
      // with a scale of 0.0625.
      this.bookModel.render((Entity2)null, time, pageLeft, pageRight, spread, 0.0F, 0.0625F);
      GlStateManager2.popMatrix();
   }

   @Override
   public void doRender(BlockEntity te, double x, double y, double z, float p, int g) {
      this.renderBook((WanderingFloater)te, x, y, z, p, g);
   }
}
