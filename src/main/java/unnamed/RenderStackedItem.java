/*
 * Renders a dropped item stack that bobs, and spins for 3D models or with fancy graphics. It draws
 * one to five copies depending on stack size. renderItemLayers places the stack and returns the
 * copy count, and renderItemStack draws that many copies: scattered randomly for 3D models,
 * stacked along Z for flat ones. The Random is reseeded every frame, so the scatter stays still
 * from frame to frame.
 */
package unnamed;

import java.util.Random;

public class RenderStackedItem extends EntityRenderer {
   private final InventoryItemRenderer itemRenderer;
   private Random random = new Random();

   public RenderStackedItem(EntityRenderDispatcher2 renderManagerIn, InventoryItemRenderer itemRendererIn) {
      super(renderManagerIn);
      this.itemRenderer = itemRendererIn;
      this.shadowSize = 0.15F;
      this.shadowOpacity = 0.75F;
   }

   public void renderItemStack(EntityFishHook entity, double x, double y, double z, float entityYaw, float partialTicks) {
      ItemStack2 itemstack = entity.getItemStack();
      // The fixed seed gives the same offsets every frame, so copies do not jitter.
      this.random.setSeed(187L);
      boolean flag = false;
      // flag records whether the filter was changed, so release is called only in that case.
      if (this.bindEntityTexture(entity)) {
         this.renderManager.game.getTexture(this.getItemTexture(entity)).setFilter(false, false);
         flag = true;
      }

      GlStateManager2.enableRescaleNormal();
      GlStateManager2.setAlphaFunc(516, 0.1F);
      GlStateManager2.enableBlend();
      GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
      GlStateManager2.pushMatrix();
      ModelSource ibakedmodel = this.itemRenderer.getRenderCache().getItemModel(itemstack);
      int i = this.renderItemLayers(entity, x, y, z, partialTicks, ibakedmodel);

      for(int j = 0; j < i; ++j) {
         // 3D models are drawn at half size in their own push/pop. Every copy after the first is
         // offset up to ±0.15 on each axis.
         if (ibakedmodel.isGui3d()) {
            GlStateManager2.pushMatrix();
            if (j > 0) {
               float f = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F;
               float f1 = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F;
               float f2 = (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F;
               GlStateManager2.translate(f, f1, f2);
            }

            GlStateManager2.scale(0.5F, 0.5F, 0.5F);
            this.itemRenderer.renderModel(itemstack, ibakedmodel);
            GlStateManager2.popMatrix();
         } else {
            // Flat copies are not popped, so each one stacks 0.046875 (3/64) further along Z.
            this.itemRenderer.renderModel(itemstack, ibakedmodel);
            GlStateManager2.translate(0.0F, 0.0F, 0.046875F);
         }
      }

      GlStateManager2.popMatrix();
      GlStateManager2.disableRescaleNormal();
      GlStateManager2.disableBlend();
      this.bindEntityTexture(entity);
      if (flag) {
         this.renderManager.game.getTexture(this.getItemTexture(entity)).release();
      }

      super.doRender((Entity2)entity, x, y, z, entityYaw, partialTicks);
   }

   private int renderItemLayers(EntityFishHook entity, double x, double y, double z, float partialTicks, ModelSource model) {
      ItemStack2 itemstack = entity.getItemStack();
      Block2 item = itemstack.getItem();
      // An item-less stack draws nothing, but the matrix push and pop around it still balance.
      if (item == null) {
         return 0;
      } else {
         boolean flag = model.isGui3d();
         int i = this.countStackLayers(itemstack);
         float f = 0.25F;
         // Bobs between 0.1 ± 0.1, on top of a fixed 0.25 lift; hoverStart gives each entity its
         // own phase.
         float f1 = MathHelper2.cosTable((entity.getAge() + partialTicks) / 10.0F + entity.hoverStart) * 0.1F + 0.1F;
         GlStateManager2.translate((float)x, (float)y + f1 + 0.25F, (float)z);
         // The spin angle is age/20 in radians, converted to degrees.
         if (flag || this.renderManager.worldInfo != null && this.renderManager.worldInfo.fancyGraphics) {
            float f2 = ((float)entity.getAge() + partialTicks) / 20.0F + entity.hoverStart;
            GlStateManager2.rotate(f2 * 57.295776F, 0.0F, 1.0F, 0.0F);
         }

         if (!flag) {
            // Flat stacks are moved back by half their depth so the pile is centred. Five copies
            // give -0.046875 × 4 × 0.5 = -0.09375. The X and Y terms are always zero.
            float f3 = -0.0F * (float)(i - 1) * 0.5F;
            float f4 = -0.0F * (float)(i - 1) * 0.5F;
            float f5 = -0.046875F * (float)(i - 1) * 0.5F;
            GlStateManager2.translate(f3, f4, f5);
         }

         GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
         return i;
      }
   }

   protected ResourceLocation2 getItemTexture(EntityFishHook entity) {
      return UpdateKind.ATLAS_TEXTURE;
   }

   /**
    * Counts 2–16 give 2 copies, 17–32 give 3, 33–48 give 4 and above 48 give 5. Any count of 1 or
    * less gives 1; a stack of 20 draws 3.
    */
   private int countStackLayers(ItemStack2 item) {
      int i = 1;
      if (item.stackSize > 48) {
         i = 5;
      } else if (item.stackSize > 32) {
         i = 4;
      } else if (item.stackSize > 16) {
         i = 3;
      } else if (item.stackSize > 1) {
         i = 2;
      }

      return i;
   }

   @Override
   public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderItemStack((EntityFishHook)entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getItemTexture((EntityFishHook)entity);
   }
}
