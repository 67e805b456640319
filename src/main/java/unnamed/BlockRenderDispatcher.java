/*
 * Routes block drawing by the block's render type. Type 1 goes to the fluid renderer, type 3
 * resolves a model through the model shaper and hands it to the model renderer, and other types
 * draw nothing. Model lookup goes through getBlockModelAt or getBlockModel. When the settings flag
 * smoothCamera is on, either one can narrow a weighted model to one variant chosen from a position
 * hash. Damage overlays and brightness-based drawing reuse the same lookup and model renderer, and
 * a resource reload makes the fluid renderer fetch its sprites again.
 */
package unnamed;

import wellevia.client.SVertexBuilder;

public class BlockRenderDispatcher implements PackListener
{
    /**
     * Maps a block state to its model source; every model path in this class calls lookup on it.
     */
    private PropertyRegistry modelShaper;
    private final BlockModelRenderer modelRenderer = new BlockModelRenderer();
    /**
     * Read only for its smoothCamera flag, which turns on per-position variant selection for
     * weighted models.
     */
    private final PackConfig settings;
    /**
     * Used only by renderBlockWithBrightness, for render type 2.
     */
    private final ItemRenderHelper liquidRenderer = new ItemRenderHelper();
    private final FluidRenderer fluidRenderer = new FluidRenderer();

    /**
     * Returns whether anything was drawn into the buffer. Render types -1 and 2, and any type not
     * listed, return false without drawing.
     */
    public boolean renderBlock(BlockState p_renderBlock_1_, BlockPos2 p_renderBlock_2_, SpawnQuery p_renderBlock_3_, BufferBuilder p_renderBlock_4_)
    {
        try
        {
            int var5;

            if ((var5 = p_renderBlock_1_.getBlock().getRenderType()) == -1)
            {
                return false;
            }
            else
            {
                switch (var5)
                {
                    case 1:
                        while (true)
                        {
                            if (0 == 0)
                            {
                                while (true)
                                {
                                    if (0 == 0)
                                    {
                                        // The fluid renderer returns false when none of its
                                        // neighbour checks lets a face be drawn.
                                        boolean val = this.fluidRenderer.renderLiquid(p_renderBlock_3_, p_renderBlock_1_, p_renderBlock_2_, p_renderBlock_4_);
                                        return val;
                                    }
                                }
                            }
                        }

                    case 2:
                        return false;

                    case 3:
                        // Uses the position-aware lookup so that a weighted model can pick a
                        // variant for this position.
                        ModelSource var6 = this.getBlockModelAt(p_renderBlock_1_, p_renderBlock_3_, p_renderBlock_2_);
                        return this.modelRenderer.renderBlockModel(p_renderBlock_3_, var6, p_renderBlock_1_, p_renderBlock_2_, p_renderBlock_4_);

                    default:
                        return false;
                }
            }
        }
        catch (Throwable var9)
        {
            // Any failure while drawing is wrapped in a crash report with an added category
            // holding the position and block state, then rethrown. The caller therefore sees which
            // block was involved rather than a bare exception.
            CrashReport var7;
            CrashReport2 var8;
            var7 = CrashReport.wrapThrowable(var9, EntityRenderDispatcher2.unscrambleText(SVertexBuilder.e("")));
            var8 = var7.addCategory(ServerVersion.decryptXor(PortalTeleporter.unscrambleSecond("")));
            CrashReport2.addBlockStateDetails(var8, p_renderBlock_2_, p_renderBlock_1_);
            throw new WrappedException(var7);
        }
    }

    public BlockModelRenderer getModelRenderer()
    {
        return this.modelRenderer;
    }

    /**
     * True only for a non-null block whose render type is 2; type 3 is ruled out first, and every
     * other type also yields false.
     */
    public boolean shouldRenderFluid(Block3 p_shouldRenderFluid_1_, int p_shouldRenderFluid_2_)
    {
        if (p_shouldRenderFluid_1_ == null)
        {
            return false;
        }
        else
        {
            int var5;

            if ((var5 = p_shouldRenderFluid_1_.getRenderType()) == 3)
            {
                return false;
            }
            else
            {
                return var5 == 2;
            }
        }
    }

    /**
     * Draws the break overlay. The block's model is rebuilt with the given texture through
     * ModelBuilder and rendered into the shared tessellator's buffer, not a caller-supplied one.
     * Blocks whose render type is not 3 are skipped.
     */
    public void renderBlockDamage(BlockState p_renderBlockDamage_1_, BlockPos2 p_renderBlockDamage_2_, AbstractAnimatedTexture p_renderBlockDamage_3_, SpawnQuery p_renderBlockDamage_4_)
    {
        Block3 var5;

        if ((var5 = p_renderBlockDamage_1_.getBlock()).getRenderType() != 3)
        {
            return;
        }
        else
        {
            // The state is resolved against the world before lookup so that the overlay matches
            // the model actually shown.
            p_renderBlockDamage_1_ = var5.getActualState(p_renderBlockDamage_1_, p_renderBlockDamage_4_, p_renderBlockDamage_2_);
            ModelSource var6 = this.modelShaper.lookup(p_renderBlockDamage_1_);
            ModelSource var7 = (new ModelBuilder(var6, p_renderBlockDamage_3_)).build();
            this.modelRenderer.renderBlockModel(p_renderBlockDamage_4_, var7, p_renderBlockDamage_1_, p_renderBlockDamage_2_, SharedTessellator.getInstance().getBuffer());
        }
    }

    public BlockRenderDispatcher(PropertyRegistry p_i46578_1_, PackConfig p_i46578_2_)
    {
        this.modelShaper = p_i46578_1_;
        this.settings = p_i46578_2_;
    }

    /**
     * Outside the BOSS category the state is first resolved to its actual state; if that throws,
     * the original state is kept and the lookup still goes ahead.
     */
    public ModelSource getBlockModelAt(BlockState p_getBlockModelAt_1_, SpawnQuery p_getBlockModelAt_2_, BlockPos2 p_getBlockModelAt_3_)
    {
        Block3 var4 = p_getBlockModelAt_1_.getBlock();
        Object var5;

        if (p_getBlockModelAt_2_.getCategory() != SpawnCategory.BOSS)
        {
            try
            {
                p_getBlockModelAt_1_ = var4.getActualState(p_getBlockModelAt_1_, p_getBlockModelAt_2_, p_getBlockModelAt_3_);
                var5 = this;
            }
            catch (Exception var7)
            {
                var5 = this;
            }
        }
        else
        {
            var5 = this;
        }

        ModelSource var6 = ((BlockRenderDispatcher)var5).modelShaper.lookup(p_getBlockModelAt_1_);

        // With a position given and smoothCamera on, a weighted model is narrowed to the one
        // variant selected by the position's hash.
        if (p_getBlockModelAt_3_ != null && this.settings.smoothCamera && var6 instanceof WeightedModelSource)
        {
            var6 = ((WeightedModelSource)var6).select(MathHelper2.hashPosition(p_getBlockModelAt_3_));
        }

        return (ModelSource)var6;
    }

    /**
     * Type 2 is drawn by the item helper. Type 3 looks up the model with a null position, so no
     * weighted variant is chosen, and then falls through to the empty default.
     */
    public void renderBlockWithBrightness(BlockState p_renderBlockWithBrightness_1_, float p_renderBlockWithBrightness_2_)
    {
        int var3;

        if ((var3 = p_renderBlockWithBrightness_1_.getBlock().getRenderType()) == -1)
        {
            return;
        }
        else
        {
            switch (var3)
            {
                case 2:
                    while (true)
                    {
                        if (0 == 0)
                        {
                            while (true)
                            {
                                if (0 == 0)
                                {
                                    this.liquidRenderer.renderItem(p_renderBlockWithBrightness_1_.getBlock(), p_renderBlockWithBrightness_2_);
                                    return;
                                }
                            }
                        }
                    }

                case 3:
                    ModelSource var4 = this.getBlockModel(p_renderBlockWithBrightness_1_, (BlockPos2)null);
                    this.modelRenderer.renderItemModel(var4, p_renderBlockWithBrightness_1_, p_renderBlockWithBrightness_2_, true);

                default:
            }
        }
    }

    public PropertyRegistry getModelShaper()
    {
        return this.modelShaper;
    }

    /**
     * Sprites come from the texture map, so they are fetched again after resources reload.
     */
    @Override
    public void handle(ResourceManager p_onResourceManagerReload_1_)
    {
        this.fluidRenderer.initSprites();
    }

    /**
     * Same as the second half of getBlockModelAt, without resolving the actual state first.
     */
    private ModelSource getBlockModel(BlockState p_getBlockModel_1_, BlockPos2 p_getBlockModel_2_)
    {
        ModelSource var3 = this.modelShaper.lookup(p_getBlockModel_1_);

        if (p_getBlockModel_2_ != null && this.settings.smoothCamera && var3 instanceof WeightedModelSource)
        {
            var3 = ((WeightedModelSource)var3).select(MathHelper2.hashPosition(p_getBlockModel_2_));
        }

        return var3;
    }

    public PropertyRegistry getBlockModelShapes()
    {
        return this.getModelShaper();
    }

    public PropertyRegistry getModelShapes()
    {
        return this.getModelShaper();
    }
}
