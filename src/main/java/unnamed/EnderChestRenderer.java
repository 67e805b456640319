/*
 * Renders a chest-model block entity whose lid follows the entity's open progress. It binds either
 * a crack overlay, adjusting the texture matrix, or its own texture. It then orients the model by
 * metadata and eases the lid as the normal chest renderer does, popping both matrices before it
 * returns.
 */
package unnamed;

import net.minecraft.pathfinding.PathEntity;
import net.minecraft.server.management.ItemInWorldManager;

public class EnderChestRenderer extends BaseEntityRenderer {

   private static final ResourceLocation2 enderChestTexture = new ResourceLocation2(ItemInWorldManager.e(PathEntity.e("")));
   private ModelBed chestModel = new ModelBed();

   public void renderEnderChest(LidAnimatedTile t, double x, double y, double z, float f, int fs) {
      // Metadata stays 0 when the entity has no world, which gives rotation 0.
      int log = 0;
      if(t.hasWorld()) {
         log = t.getBlockMetadata();
      }

      // A non-negative stage must be 0 to 9 to index DESTROY_STAGES. The texture-matrix push here
      // is popped at the end of the method.
      if(fs >= 0) {
         this.bindTexture(DESTROY_STAGES[fs]);
         GlStateManager2.setMatrixMode(5890);
         GlStateManager2.pushMatrix();
         GlStateManager2.scale(4.0F, 4.0F, 1.0F);
         GlStateManager2.translate(0.0625F, 0.0625F, 0.0625F);
         GlStateManager2.setMatrixMode(5888);
      } else {
         this.bindTexture(enderChestTexture);
      }

      GlStateManager2.pushMatrix();
      GlStateManager2.enableRescaleNormal();
      GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
      GlStateManager2.translate((float)x, (float)y + 1.0F, (float)z + 1.0F);
      GlStateManager2.scale(1.0F, -1.0F, -1.0F);
      GlStateManager2.translate(0.5F, 0.5F, 0.5F);
      int rotation = 0;
      // Metadata 2 to 5 pick the facing. Other values keep 0.
      if(log == 2) {
         rotation = 180;
      }

      if(log == 3) {
         rotation = 0;
      }

      if(log == 4) {
         rotation = 90;
      }

      if(log == 5) {
         rotation = -90;
      }

      GlStateManager2.rotate((float)rotation, 0.0F, 1.0F, 0.0F);
      GlStateManager2.translate(-0.5F, -0.5F, -0.5F);
      // Interpolates from previous to current progress by the partial tick, then eases the result
      // so the lid slows as it nears closing. Progress 0.5 gives 0.875 of a quarter turn.
      float lidAngle = t.prevOpenProgress + (t.openProgress - t.prevOpenProgress) * f;
      lidAngle = 1.0F - lidAngle;
      lidAngle = 1.0F - lidAngle * lidAngle * lidAngle;
      this.chestModel.lid.rotateX = -(lidAngle * 3.1415927F / 2.0F);
      this.chestModel.renderModel();
      GlStateManager2.disableRescaleNormal();
      GlStateManager2.popMatrix();
      GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
      if(fs >= 0) {
         GlStateManager2.setMatrixMode(5890);
         GlStateManager2.popMatrix();
         GlStateManager2.setMatrixMode(5888);
      }

   }

   @Override
   public void doRender(BlockEntity te, double x, double y, double z, float p, int g) {
      this.renderEnderChest((LidAnimatedTile)te, x, y, z, p, g);
   }
}
