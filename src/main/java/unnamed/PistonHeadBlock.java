/*
 * Block made of two halves, HEAD and NORMAL, paired along FACING: the NORMAL half's partner is one
 * step along FACING, and the HEAD's partner is one step against it. Metadata packs the facing, the
 * half and, for the HEAD only, the triggered flag, which getActualState then copies onto the
 * NORMAL half. Activation is routed to the HEAD. There a player tries to sleep and triggered
 * records that the spot is taken, or, where the provider forbids respawning or the biome is hell,
 * both halves are removed and an explosion follows. Neighbor updates and creative harvesting
 * remove a half whose partner is gone.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

import net.minecraft.block.state.BlockPistonStructureHelper;
import net.minecraft.item.crafting.RecipesWeapons;
import net.minecraft.pathfinding.PathNavigate;

public class PistonHeadBlock extends DirectionalBlockBase {

    /**
     * Set on the HEAD when trySleep succeeds, and cleared on activation when no player is found in
     * bed at that position.
     */
    public static final BooleanProperty triggeredProperty;
    /**
     * Which half a state is; the HEAD carries bit 8 in metadata.
     */
    public static final EnumProperty typeProperty;


    static {
        typeProperty = EnumProperty.createAll(PathNavigate.e(RecipesWeapons.e("")), PistonType.class);
        triggeredProperty = BooleanProperty.create(BlockPistonStructureHelper.H(EntityRenderDispatcher2.unscrambleString("")));
    }

    @Override
    public void onBlockHarvested(World world, BlockPos2 pos, BlockState state, PlayerEntity player) {
        // A creative player breaking the HEAD also clears the NORMAL half one step against FACING.
        // The block check keeps an unrelated block there from being cleared.
        if(player.abilities.isCreativeMode && state.getValue(typeProperty) == PistonType.HEAD) {
            pos = pos.offset(((EnumFacing2)state.getValue(FACING)).getOpposite());
            if(world.getBlockState(pos).getBlock() == this) {
               world.setBlockToAir(pos);
            }
        }
    }

    @Override
    public int getLightOpacity() {
        return 1;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    /**
     * Returns the first player in world.playerEntities who is in bed and whose bedPosition equals
     * pos, or null when there is no such player.
     */
    private PlayerEntity findPistonTileEntity(World world, BlockPos2 pos) {
        Iterator iterator = world.playerEntities.iterator();

        PlayerEntity sleepingPlayer;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            if ((sleepingPlayer = (PlayerEntity) iterator.next()).isInBed() && sleepingPlayer.bedPosition.equals(pos)) {
                return sleepingPlayer;
            }
        } while (true);
    }

    /**
     * Searches two 3x3 areas at pos's height: first centred on pos, then shifted one step against
     * FACING. Cells are visited x outer and z inner, and the method returns the qualifying cell at
     * index skip, counting from zero, or null when too few qualify. For example, with offsetX 1,
     * offsetZ 0 and pos x 10, z 20, pass 0 covers x 9 to 11, z 19 to 21, and pass 1 covers x 8 to
     * 10, z 19 to 21.
     */
    public static BlockPos2 findFreeSpot(World world, BlockPos2 pos, int skip) {
        // The block at pos must have FACING, because the facing is read from the world state.
        EnumFacing2 facing = (EnumFacing2)world.getBlockState(pos).getValue(FACING);
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();

        for(int sign = 0; sign <= 1; ++sign) {
            int x1 = x - facing.getFrontOffsetX() * sign - 1;
            int z1 = z - facing.getFrontOffsetZ() * sign - 1;
            int x2 = x1 + 2;
            int z2 = z1 + 2;

            int i;
            for(i = x1; i <= x2; ++i) {
                for(int j = z1; j <= z2; ++j) {
                    BlockPos2 pos1 = new BlockPos2(i, y, j);
                    if(canMoveBlock(world, pos1)) {
                        // skip counts down across qualifying cells, so skip 0 returns the first
                        // one and skip 2 returns the third.
                        if(skip <= 0) {
                            return pos1;
                        }

                        --skip;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void onFallenUpon(World world, BlockPos2 pos, BlockState state, float chance, int fortune) {
        // Only the NORMAL half passes to the parent, with fortune forced to 0, so the HEAD half
        // produces nothing here.
        if(state.getValue(typeProperty) == PistonType.NORMAL) {
            super.onFallenUpon(world, pos, state, chance, 0);
        }
    }

    @Override
    public int getMetaFromState(BlockState state) {
        // Facing index in the low bits, plus 8 for HEAD, plus 4 when that HEAD is triggered. For
        // example, a triggered HEAD with facing index 2 gives 2 | 8 | 4 = 14. The packing assumes
        // the facing index stays below 4 so it does not overlap those bits.
        int meta = 0;
        int result = meta | ((EnumFacing2)state.getValue(FACING)).getIndex();
        if(state.getValue(typeProperty) == PistonType.HEAD) {
            result |= 8;
            if((Boolean)state.getValue(triggeredProperty)) {
                result |= 4;
            }
        }

        return result;
    }

    protected static boolean canMoveBlock(World world, BlockPos2 pos) {
        // True only when World.isBlockLoaded accepts pos.south(), the block at pos is not solid,
        // and the block above pos is not solid.
        return !World.isBlockLoaded(world, pos.south()) ? false : (world.getBlockState(pos).getBlock().getMaterial().isSolid() ? false : !world.getBlockState(pos.up()).getBlock().getMaterial().isSolid());
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public BlockState getActualState(BlockState state, SpawnQuery access, BlockPos2 pos) {
        BlockState neighbor;
        // A NORMAL half reads triggered from the HEAD one step along FACING, because only the
        // HEAD's metadata stores it. Any other state is returned unchanged.
        if(state.getValue(typeProperty) == PistonType.NORMAL && (neighbor = access.getTile(pos.offset((EnumFacing2)state.getValue(FACING)))).getBlock() == this) {
            state = state.withProperty(triggeredProperty, neighbor.getValue(triggeredProperty));
        }

        return state;
    }

    @Override
    public Block2 getItemDropped(BlockState state, Random rand, int fortune) {
        // Only the NORMAL half names an item, so breaking both halves yields a single
        // RegistryEntries.PISTON.
        return state.getValue(typeProperty) == PistonType.HEAD ? null : RegistryEntries.PISTON;
    }

    public PistonHeadBlock() {
        super(Material2.taiga);
        // New states start as an untriggered NORMAL half.
        this.setDefaultState(this.stateDefinition.getDefaultState().withProperty(typeProperty, PistonType.NORMAL).withProperty(triggeredProperty, Boolean.valueOf(false)));
        this.setHeadBounds();
    }

    /**
     * The shape is a slab 0.5625 high for every state, so setBlockBoundsBasedOnState just
     * reapplies it.
     */
    private void setHeadBounds() {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5625F, 1.0F);
    }

    @Override
    public void setBlockBoundsBasedOnState(SpawnQuery access, BlockPos2 pos) {
        this.setHeadBounds();
    }

    @Override
    public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighborBlock) {
        EnumFacing2 facing = (EnumFacing2)state.getValue(FACING);
        // A HEAD without its partner against FACING is removed without a drop. A NORMAL half
        // without its partner along FACING is removed and dropped, but only on the server.
        if(state.getValue(typeProperty) == PistonType.HEAD) {
            if(world.getBlockState(pos.offset(facing.getOpposite())).getBlock() != this) {
               world.setBlockToAir(pos);
            }
        } else if(world.getBlockState(pos.offset(facing)).getBlock() != this) {
            world.setBlockToAir(pos);
            if(!world.isRemote) {
               dropBlockAsItem(world, pos, state, 0);
            }
        }

    }

    @Override
    public Block2 getItem(World world, BlockPos2 pos) {
        return RegistryEntries.PISTON;
    }

    @Override
    public BlockRenderLayer getBlockLayer() {
        return BlockRenderLayer.SOLID;
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ) {
        if(world.isRemote) {
            return true;
        }

        // Redirects activation of the NORMAL half to the HEAD one step along FACING and re-reads
        // the state there, so the triggered checks below see the HEAD's value. If no HEAD is
        // there, the click does nothing.
        if(state.getValue(typeProperty) != PistonType.HEAD) {
            pos = pos.offset((EnumFacing2)state.getValue(FACING));
            if((state = world.getBlockState(pos)).getBlock() != this) {
               return true;
            }
        }

        // Sleeping is allowed only where the provider permits respawning and the biome is not
        // hell; anywhere else the else branch explodes.
        if(world.provider.canRespawnHere() && world.getBiome(pos) != Biome.hell) {
            if(((Boolean)state.getValue(triggeredProperty)).booleanValue()) {
                PlayerEntity sleeper;
                // If a player is already in bed here, the acting player gets a message and nothing
                // changes.
                if((sleeper = this.findPistonTileEntity(world, pos)) != null) {
                    player.sendMessage(new FormattedComponent(PathNavigate.e(RecipesWeapons.e(""))));
                    return true;
                }

                // No sleeper was found, so the stale flag is cleared with setBlockState flag 4
                // before trying again.
                state = state.withProperty(triggeredProperty, Boolean.valueOf(false));
                world.setBlockState(pos, state, 4);
            }

            // A result other than OK still returns true, with a message only for NOT_POSSIBLE_HERE
            // and NOT_SAFE.
            SleepResult result = player.trySleep(pos);
            if(result == SleepResult.OK) {
                state = state.withProperty(triggeredProperty, Boolean.valueOf(true));
                world.setBlockState(pos, state, 4);
                return true;
            } else {
                if(result == SleepResult.NOT_POSSIBLE_HERE) {
                    player.sendMessage(new FormattedComponent(BlockPistonStructureHelper.H(EntityRenderDispatcher2.unscrambleString(""))));
                } else if(result == SleepResult.NOT_SAFE) {
                    player.sendMessage(new FormattedComponent(PathNavigate.e(RecipesWeapons.e(""))));
                }

                return true;
            }
        } else {
            // Both halves are cleared before the explosion of strength 5, centred on the HEAD
            // block by adding 0.5 on each axis.
            world.setBlockToAir(pos);
            BlockPos2 otherPos = pos.offset(((EnumFacing2)state.getValue(FACING)).getOpposite());
            if(world.getBlockState(otherPos).getBlock() == this) {
               world.setBlockToAir(otherPos);
            }

            world.createExplosion(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 5.0F, true, true);
            return true;
        }
    }

    @Override
    public BlockState getStateFromMeta(int meta) {
        EnumFacing2 facing = EnumFacing2.byIndex(meta);
        // Bit 8 selects HEAD, and bit 4 is read only in that case. A NORMAL state keeps the
        // default triggered value, which getActualState replaces from its HEAD.
        return (meta & 8) > 0 ? this.getDefaultState().withProperty(typeProperty, PistonType.HEAD).withProperty(PistonHeadBlock.FACING, facing).withProperty(triggeredProperty, Boolean.valueOf((meta & 4) > 0)) : this.getDefaultState().withProperty(typeProperty, PistonType.NORMAL).withProperty(PistonHeadBlock.FACING, facing);
    }

    @Override
    protected StateDefinition createBlockState() {
        // Every property set in the default state and in getStateFromMeta has to be registered
        // here.
        return new StateDefinition(this, FACING, typeProperty, triggeredProperty);
    }
}
