/*
 * Builds golems from block structures when this block is placed. onBlockAdded calls
 * spawnGolemAndParticles, which first looks for the pumpkin-and-snow pattern and, failing that,
 * the pumpkin-iron-air pattern. On a match it clears the matched cells, spawns the creature with
 * particles, then notifies neighbours of each cleared cell. Four patterns are built lazily by
 * their getters and cached in fields, so each is made at most once per block instance.
 * matchesSpawnPattern uses the two patterns without the pumpkin key, C and A, to test whether a
 * structure is ready for a head.
 */
package unnamed;

import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.pathfinding.Path;

public class GolemSpawner extends DirectionalBlockBase
{
    /**
     * Cache filled on the first call to getGolemPatternA and then reused; the other three fields
     * follow the same rule with their own getters.
     */
    private StructurePattern golemPatternA;
    private StructurePattern golemPatternB;
    private StructurePattern golemPatternC;
    private StructurePattern golemPatternD;

    @Override
    public BlockState getStateForPlacement(World worldIn, BlockPos2 pos, EnumFacing2 facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase2 placer)
    {
        // The block faces opposite to the placer's horizontal facing, so its front turns toward
        // the placer.
        return this.getDefaultState().withProperty(FACING, placer.getHorizontalFacing().getOpposite());
    }

    protected StructurePattern getGolemPatternD()
    {
        // Three rows; '^' must be a pumpkin and '#' snow. This pattern drives the snow-creature
        // branch of spawnGolemAndParticles.
        if (this.golemPatternD == null) this.golemPatternD = PatternBuilder.create()
                    .aisle(ItemSlot.unscrambleB(BlockPartRotation.H("")),
                           PositionedState.unscrambleBackward(Path.e("")),
                           ItemSlot.unscrambleB(BlockPartRotation.H("")))
                    .where('^', PositionedState.wrapPredicate(BlockStatePredicate.forBlock(Registry.PUMPKIN)))
                    .where('#', PositionedState.wrapPredicate(BlockStatePredicate.forBlock(Registry.SNOW)))
                    .build();

        return this.golemPatternD;
    }

    protected StructurePattern getGolemPatternC()
    {
        // Same three rows as pattern D but with only the snow key, so it matches a body with no
        // pumpkin yet.
        if (this.golemPatternC == null) this.golemPatternC = PatternBuilder.create()
                    .aisle(ItemSlot.unscrambleB(Path.e("")),
                           PositionedState.unscrambleBackward(BlockPartRotation.H("")),
                           ItemSlot.unscrambleB(Path.e("")))
                    .where('#', PositionedState.wrapPredicate(BlockStatePredicate.forBlock(Registry.SNOW)))
                    .build();

        return this.golemPatternC;
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        // Stores the horizontal index of FACING; getStateFromMeta reads it back through
        // EnumFacing2.getFront.
        return ((EnumFacing2)state.getValue(FACING)).getHorizontalIndex();
    }

    public boolean matchesSpawnPattern(World worldIn, BlockPos2 blockIn)
    {
        // True if the snow body or the iron body is found at blockIn; only the pumpkin-free
        // patterns are checked.
        return this.getGolemPatternC().find(worldIn, blockIn) != null || this.getGolemPatternA().find(worldIn, blockIn) != null;
    }

    protected GolemSpawner()
    {
        // GOURD material, random ticking and the tabFood creative tab are set here for every
        // instance.
        super(Material2.GOURD);
        this.setDefaultState(this.body.getDefaultState().withProperty(FACING, EnumFacing2.NORTH));
        this.setTickRandomly(true);
        this.setCreativeTab(CreativeTab.tabFood);
    }

    private void spawnGolemAndParticles(World worldIn, BlockPos2 pos)
    {
        // Pattern D is tried first, so a spot that could match both patterns always yields the
        // snow creature.
        PatternMatch patternhelper = this.getGolemPatternD().find(worldIn, pos);

        if (patternhelper != null)
        {
            // Clears the single column at width 0, one cell for each pattern row; flag 2 updates
            // the blocks without notifying neighbours yet.
            for (int i = 0; i < this.getGolemPatternD().getHeight(); ++i)
            {
                PositionedState blockworldstate = patternhelper.getStateAt(0, i, 0);
                worldIn.setBlockState(blockworldstate.getPosition(), Registry.AIR.getDefaultState(), 2);
            }

            PotionThrowingMob entitysnowman = new PotionThrowingMob(worldIn);
            // The creature stands on the cell at height index 2 of the column, centred in x and z
            // and raised 0.05 above the block floor.
            BlockPos2 blockpos = patternhelper.getStateAt(0, 2, 0).getPosition();
            entitysnowman.setLocationAndAngles((double)blockpos.getX() + 0.5D, (double)blockpos.getY() + 0.05D, (double)blockpos.getZ() + 0.5D, 0.0F, 0.0F);
            worldIn.spawnEntityInWorld(entitysnowman);

            // 120 particles spread over a 1 by 2.5 by 1 box starting at the spawn cell.
            for (int l = 0; l < 120; ++l)
            {
                worldIn.spawnParticle(EnumParticleTypes.SNOW_SHOVEL, (double)blockpos.getX() + worldIn.rand.nextDouble(), (double)blockpos.getY() + worldIn.rand.nextDouble() * 2.5D, (double)blockpos.getZ() + worldIn.rand.nextDouble(), 0.0D, 0.0D, 0.0D, new int[0]);
            }

            // Neighbours are told of the cleared cells only after the entity is in the world.
            for (int j1 = 0; j1 < this.getGolemPatternD().getHeight(); ++j1)
            {
                PositionedState blockworldstate2 = patternhelper.getStateAt(0, j1, 0);
                worldIn.notifyBlockChange(blockworldstate2.getPosition(), Registry.AIR);
            }
        }
        else
        {
            patternhelper = this.getGolemPatternB().find(worldIn, pos);

            if (patternhelper != null)
            {
                // Clears every cell across the pattern's depth and height in the first layer, for
                // example a 3 by 3 grid when both sizes are 3.
                for (int k = 0; k < this.getGolemPatternB().getDepth(); ++k)
                {
                    for (int k1 = 0; k1 < this.getGolemPatternB().getHeight(); ++k1)
                    {
                        PositionedState blockworldstate1 = patternhelper.getStateAt(k, k1, 0);
                        worldIn.setBlockState(blockworldstate1.getPosition(), Registry.AIR.getDefaultState(), 2);
                    }
                }

                // The iron creature spawns at index (1, 2, 0) of the match, the middle of the
                // grid, and is marked as player-created.
                BlockPos2 blockpos1 = patternhelper.getStateAt(1, 2, 0).getPosition();
                EntityIronGolem entityirongolem = new EntityIronGolem(worldIn);
                entityirongolem.setPlayerCreated(true);
                entityirongolem.setLocationAndAngles((double)blockpos1.getX() + 0.5D, (double)blockpos1.getY() + 0.05D, (double)blockpos1.getZ() + 0.5D, 0.0F, 0.0F);
                worldIn.spawnEntityInWorld(entityirongolem);

                for (int l1 = 0; l1 < 120; ++l1)
                {
                    // 120 particles over a taller 1 by 3.9 by 1 box than in the snow branch.
                    worldIn.spawnParticle(EnumParticleTypes.SNOWBALL, (double)blockpos1.getX() + worldIn.rand.nextDouble(), (double)blockpos1.getY() + worldIn.rand.nextDouble() * 3.9D, (double)blockpos1.getZ() + worldIn.rand.nextDouble(), 0.0D, 0.0D, 0.0D, new int[0]);
                }

                // As in the snow branch, the cleared grid is announced to neighbours only after
                // spawning.
                for (int i2 = 0; i2 < this.getGolemPatternB().getDepth(); ++i2)
                {
                    for (int j2 = 0; j2 < this.getGolemPatternB().getHeight(); ++j2)
                    {
                        PositionedState blockworldstate3 = patternhelper.getStateAt(i2, j2, 0);
                        worldIn.notifyBlockChange(blockworldstate3.getPosition(), Registry.AIR);
                    }
                }
            }
        }
    }

    protected StructurePattern getGolemPatternA()
    {
        // Iron body: '#' must be iron blocks and '~' air. Without a pumpkin it only serves
        // matchesSpawnPattern.
        if (this.golemPatternA == null) this.golemPatternA = PatternBuilder.create()
                    .aisle(PositionedState.unscrambleBackward(BlockPartRotation.H("")),
                           ItemSlot.unscrambleB(Path.e("")),
                           PositionedState.unscrambleBackward(BlockPartRotation.H("")))
                    .where('#', PositionedState.wrapPredicate(BlockStatePredicate.forBlock(Registry.IRON_BLOCK)))
                    .where('~', PositionedState.wrapPredicate(BlockStatePredicate.forBlock(Registry.AIR)))
                    .build();

        return this.golemPatternA;
    }

    @Override
    public BlockState getStateFromMeta(int meta)
    {
        return this.getDefaultState().withProperty(FACING, EnumFacing2.getFront(meta));
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos2 pos)
    {
        // Placement needs a replaceable block at pos and a solid block at the south neighbour.
        return worldIn.getBlockState(pos).getBlock().material.isReplaceable() && World.isSolidAt(worldIn, pos.south());
    }

    protected StructurePattern getGolemPatternB()
    {
        // Full iron structure: '^' pumpkin, '#' iron blocks, '~' air. Used by the second branch of
        // spawnGolemAndParticles.
        if (this.golemPatternB == null) this.golemPatternB = PatternBuilder.create()
                    .aisle(PositionedState.unscrambleBackward(Path.e("")),
                           ItemSlot.unscrambleB(BlockPartRotation.H("")),
                           PositionedState.unscrambleBackward(Path.e("")))
                    .where('^', PositionedState.wrapPredicate(BlockStatePredicate.forBlock(Registry.PUMPKIN)))
                    .where('#', PositionedState.wrapPredicate(BlockStatePredicate.forBlock(Registry.IRON_BLOCK)))
                    .where('~', PositionedState.wrapPredicate(BlockStatePredicate.forBlock(Registry.AIR)))
                    .build();

        return this.golemPatternB;
    }

    @Override
    protected StateDefinition createBlockState()
    {
        return new StateDefinition(this, FACING);
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos2 pos, BlockState state)
    {
        // The parent's add logic runs before the pattern search, so the new block is already in
        // place when the patterns look for it.
        super.onBlockAdded(worldIn, pos, state);
        this.spawnGolemAndParticles(worldIn, pos);
    }
}
