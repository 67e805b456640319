/*
 * Renders a moving piston block entity by emitting its block model straight into the shared
 * tessellator buffer, shifted by the piston's interpolated offset. The vertex offset is set before
 * drawing and reset to zero afterwards. Lighting is disabled around the batch and restored after
 * the flush.
 */
package unnamed;

public class BlockBreakingRenderer extends BaseEntityRenderer {

   private final BlockRenderDispatcher blockRenderer;

   public BlockBreakingRenderer() {
      // The block render dispatcher is captured once at construction, so the game client instance
      // must already exist.
      this.blockRenderer = GameClient.getInstance().getBlockRendererDispatcher();
   }

   @Override
   public void doRender(BlockEntity te, double x, double y, double z, float p, int g) {
      this.renderBlockBreaking((PistonTileEntity)te, x, y, z, p, g);
   }

   public void renderBlockBreaking(PistonTileEntity h, double x, double y, double z, float f, int fs) {
      BlockPos2 pos = h.getPos();
      BlockState ph = h.getPistonState();
      Block3 pb = ph.getBlock();
      // Nothing is drawn when the block's material is Material2.emptyBiome or once progress at
      // this partial tick reaches 1.
      if(pb.getMaterial() != Material2.emptyBiome && !(h.getProgress(f) >= 1.0F)) {
         SharedTessellator pt = SharedTessellator.getInstance();
         BufferBuilder pr = pt.getBuffer();
         this.bindTexture(UpdateKind.blocksTexture);
         LightingSetup.disableLighting();
         // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA. Culling is turned off so faces
         // stay visible while the block moves.
         GlStateManager2.setBlendFunc(770, 771);
         GlStateManager2.enableBlend();
         GlStateManager2.disableCull();
         // 7425 is GL_SMOOTH and 7424 is GL_FLAT, chosen to match the client's smooth-lighting
         // setting.
         if(GameClient.isSmoothLighting()) {
            GlStateManager2.setShadeModel(7425);
         } else {
            GlStateManager2.setShadeModel(7424);
         }

         pr.beginQuads();
         pr.setState(EntryTables.DEFAULT_ENTRIES);
         // Models emit vertices in absolute block coordinates, so the offset subtracts the block
         // position and adds the render-relative origin plus the piston offset. For x 1.5, block X
         // 100 and offset 0.25 the offset is -98.25, which puts the block's corner at 1.75.
         pr.setOffset((double)((float)x - (float)pos.getX() + h.getOffsetX(f)), (double)((float)y - (float)pos.getY() + h.getOffsetY(f)), (double)((float)z - (float)pos.getZ() + h.getOffsetZ(f)));
         pr.setColorFloat(1.0F, 1.0F, 1.0F);
         World world = this.getWorld();
         // A piston head in the first half of its move is drawn with POWERED set to true.
         if(pb == Registry.PISTON_HEAD && h.getProgress(f) < 0.5F) {
            ph = ph.withProperty(PistonHeadBlock2.POWERED, Boolean.valueOf(true));
            this.blockRenderer.getModelRenderer().renderBlockSafely(world, this.blockRenderer.getBlockModelAt(ph, world, pos), ph, pos, pr, true);
         } else if(h.isSourcePiston() && !h.isExtending()) {
            PistonType pistonType = pb == Registry.STICKY_PISTON ? PistonType.STICKY : PistonType.DEFAULT;
            BlockState headState = Registry.PISTON_HEAD.getDefaultState().withProperty(PistonHeadBlock2.TYPE, pistonType).withProperty(PistonHeadBlock2.FACING, ph.getValue(PistonBaseBlock.FACING));
            headState = headState.withProperty(PistonHeadBlock2.POWERED, Boolean.valueOf(h.getProgress(f) >= 0.5F));
            this.blockRenderer.getModelRenderer().renderBlockSafely(world, this.blockRenderer.getBlockModelAt(headState, world, pos), headState, pos, pr, true);
            pr.setOffset((double)((float)x - (float)pos.getX()), (double)((float)y - (float)pos.getY()), (double)((float)z - (float)pos.getZ()));
            ph.withProperty(PistonBaseBlock.POWERED, Boolean.valueOf(true));
            this.blockRenderer.getModelRenderer().renderBlockSafely(world, this.blockRenderer.getBlockModelAt(ph, world, pos), ph, pos, pr, true);
         } else {
            this.blockRenderer.getModelRenderer().renderBlockSafely(world, this.blockRenderer.getBlockModelAt(ph, world, pos), ph, pos, pr, false);
         }

         // The offset is reset before flushing so later users of the shared buffer are not
         // displaced.
         pr.setOffset(0.0D, 0.0D, 0.0D);
         pt.flush();
         LightingSetup.setupLighting();
      }

   }
}
