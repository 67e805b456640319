/*
 * Draws a falling-block entity as the block model of the state it carries, using the block texture
 * atlas, then hands over to the base renderer for the name tag. The model is drawn only when the
 * entity's block state is not the same object as the world's state at the entity's block position
 * and the block's render type is 3. In every other case nothing is drawn.
 */
package unnamed;

public class BlockBreakRenderer extends EntityRenderer {
   public BlockBreakRenderer(EntityRenderDispatcher2 renderManager) {
      super(renderManager);
      // Shadow radius used by the base class's shadow pass.
      this.shadowSize = 0.5F;
   }

   protected ResourceLocation2 getBlockTexture(FallingBlockEntity entity) {
      return UpdateKind.ATLAS_TEXTURE;
   }

   @Override
   public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.renderBlockBreak((FallingBlockEntity)entity, x, y, z, entityYaw, partialTicks);
   }

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return this.getBlockTexture((FallingBlockEntity)entity);
   }

   public void renderBlockBreak(FallingBlockEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
      BlockState iBlockState = entity.getBlockState();
      if (iBlockState != null) {
         this.bindTexture(UpdateKind.ATLAS_TEXTURE);
         Block3 block = iBlockState.getBlock();
         BlockPos2 blockPos = new BlockPos2(entity);
         World world = entity.getWorld();
         // Drawing is skipped when the world holds this very state at the entity's position, so
         // the entity is not drawn over an identical placed block. Render type -1 is excluded
         // here, and any type other than 3 returns just below.
         if (iBlockState != world.getBlockState(blockPos) && block.getRenderType() != -1) {
            if (block.getRenderType() != 3) {
               return;
            }

            GlStateManager2.pushMatrix();
            GlStateManager2.translate((float)x, (float)y, (float)z);
            GlStateManager2.disableLighting();
            SharedTessellator instance = SharedTessellator.getInstance();
            BufferBuilder buffer = instance.getBuffer();
            buffer.beginQuads();
            buffer.setState(EntryTables.DEFAULT_ENTRIES);
            // The model is emitted in world block coordinates, and this offset moves the centre of
            // the block's bottom face to the entity origin. For example, a block at (10, 64, 20)
            // spans x 10..11, and after shifting by -10.5 it spans -0.5..0.5.
            buffer.setOffset((double)(-blockPos.getX() - 0.5F), (double)(-blockPos.getY()), (double)(-blockPos.getZ() - 0.5F));
            BlockRenderDispatcher blockRendererDispatcher = GameClient.getInstance().getBlockRendererDispatcher();
            ModelSource bakedModel = blockRendererDispatcher.getBlockModelAt(iBlockState, world, (BlockPos2)null);
            blockRendererDispatcher.getModelRenderer().renderBlockSafely(world, bakedModel, iBlockState, blockPos, buffer, false);
            // The offset is cleared before flushing because the buffer is shared through the
            // tessellator singleton.
            buffer.setOffset(0.0D, 0.0D, 0.0D);
            instance.flush();
            GlStateManager2.enableLighting();
            GlStateManager2.popMatrix();
            super.doRender(entity, x, y, z, entityYaw, partialTicks);
         }
      }
   }
}
