/*
 * Draws the item a WitchEntity holds, attached to the nose part of the owning renderer's model.
 * doRenderLayer and render both cast to WitchEntity and call renderItem. renderItem does nothing
 * when the held item is null. Otherwise it pushes a matrix and shrinks the item for child models.
 * It then moves to the nose through postRender and applies one of four transforms, chosen by item
 * kind. After that it adds two shared rotations, draws through the client's item renderer in
 * THIRD_PERSON mode and pops the matrix. The renderer's main model must cast to both ModelBase2
 * and WitchModel.
 */
package unnamed;

public class HeldItemRenderer implements LayerRenderer {
   /**
    * Owning renderer; its main model is read for isChild, the nose part and translateCarried.
    */
   private final EndermanRenderer renderer;

   @Override
   public void doRenderLayer(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.renderItem((WitchEntity)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
   }

   @Override
   public boolean isBlendEnabled() {
      return false;
   }

   public void renderItem(WitchEntity witch, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      ItemStack2 heldStack;
      // A null held item skips everything, including the push, so push and pop stay paired.
      if ((heldStack = witch.getHeldItem()) != null) {
         GlStateManager2.setColor3(1.0F, 1.0F, 1.0F);
         // Every transform below sits inside this push, and the pop after the item is drawn undoes
         // them all.
         GlStateManager2.pushMatrix();
         // Child models raise the item by 0.625, tilt it 20 degrees and halve its size;
         // limbSwingAmount is reused to hold the scale and is not read again.
         if (((ModelBase2)this.renderer.getMainModel()).isChild) {
            GlStateManager2.translate(0.0F, 0.625F, 0.0F);
            GlStateManager2.rotate(-20.0F, -1.0F, 0.0F, 0.0F);
            limbSwingAmount = 0.5F;
            GlStateManager2.scale(limbSwingAmount, limbSwingAmount, limbSwingAmount);
         }

         ((WitchModel)this.renderer.getMainModel()).nose.postRender(0.0625F);
         // In sixteenths, this offset is -1, 8.5 and 3.5.
         GlStateManager2.translate(-0.0625F, 0.53125F, 0.21875F);
         Block2 item = heldStack.getItem();
         GameClient client = GameClient.getInstance();
         // The instanceof test comes first, so Block3.getBlockFromItem is only called for block
         // items, and only those the block renderer accepts get this transform.
         if (item instanceof BlockItem && client.getBlockRenderer().shouldRenderFluid(Block3.getBlockFromItem(item), heldStack.getItemDamage())) {
            GlStateManager2.translate(0.0F, 0.1875F, -0.3125F);
            GlStateManager2.rotate(20.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager2.rotate(45.0F, 0.0F, 1.0F, 0.0F);
            ageInTicks = 0.375F;
            // The negative y scale flips the item vertically; ageInTicks is reused only as the
            // scale value.
            GlStateManager2.scale(ageInTicks, -ageInTicks, ageInTicks);
         } else if (item == RegistryEntries.bow) {
            GlStateManager2.translate(0.0F, 0.125F, 0.3125F);
            GlStateManager2.rotate(-20.0F, 0.0F, 1.0F, 0.0F);
            ageInTicks = 0.625F;
            GlStateManager2.scale(ageInTicks, -ageInTicks, ageInTicks);
            GlStateManager2.rotate(-100.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager2.rotate(45.0F, 0.0F, 1.0F, 0.0F);
         } else if (item.getRequiresTool()) {
            if (item.canSpawnOn()) {
               GlStateManager2.rotate(180.0F, 0.0F, 0.0F, 1.0F);
               GlStateManager2.translate(0.0F, -0.125F, 0.0F);
            }

            this.renderer.translateCarried();
            ageInTicks = 0.625F;
            GlStateManager2.scale(ageInTicks, -ageInTicks, ageInTicks);
            GlStateManager2.rotate(-100.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager2.rotate(45.0F, 0.0F, 1.0F, 0.0F);
         } else {
            GlStateManager2.translate(0.25F, 0.1875F, -0.1875F);
            ageInTicks = 0.375F;
            GlStateManager2.scale(0.375F, 0.375F, 0.375F);
            GlStateManager2.rotate(60.0F, 0.0F, 0.0F, 1.0F);
            GlStateManager2.rotate(-90.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager2.rotate(20.0F, 0.0F, 0.0F, 1.0F);
         }

         // These two rotations apply after whichever branch ran.
         GlStateManager2.rotate(-15.0F, 1.0F, 0.0F, 0.0F);
         GlStateManager2.rotate(40.0F, 0.0F, 0.0F, 1.0F);
         client.getItemRenderer().renderItem(witch, heldStack, TransformType.THIRD_PERSON);
         GlStateManager2.popMatrix();
      }
   }

   public HeldItemRenderer(EndermanRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      this.renderItem((WitchEntity) entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
   }
}
