/*
 * A wall-mounted sign variant whose single property is a horizontal facing, stored in metadata as
 * its index. The block breaks when the block behind it, opposite its facing, is not solid. Its
 * bounds are a thin plate against that wall.
 */
package unnamed;

import net.minecraft.optifine.MatchBlock;

public class HopperLikeBlock extends SignBlock
{
    public static final FacingProperty variant;
    
    

    public void neighborChanged(final World worldIn, final BlockPos2 pos, final BlockState state, final Block3 neighborBlock) {
        // pos.offset of the opposite facing is the block it hangs on. A non-solid material there
        // makes it drop itself and turn to air before the superclass sees the change.
        if (!worldIn.getBlockState(pos.offset(state.getValue(HopperLikeBlock.variant).getOpposite())).getBlock().getMaterial().isSolid()) {
            this.dropBlock(worldIn, pos, state, 0);
            worldIn.setBlockToAir(pos);
        }
        super.neighborChanged(worldIn, pos, state, neighborBlock);
    }

    protected StateDefinition createBlockState() {
        return new StateDefinition(this, HopperLikeBlock.variant);
    }
    
    public int getMetaFromState(final BlockState state) {
        return state.getValue(HopperLikeBlock.variant).getIndex();
    }

    public void setBlockBoundsBasedOnState(final SpawnQuery worldIn, final BlockPos2 pos) {
        final EnumFacing2 enumfacing = worldIn.getTile(pos).getValue(HopperLikeBlock.variant);
        final float f = 0.28125f;
        final float f2 = 0.78125f;
        float f3 = 0.0f;
        float f4 = 1.0f;
        float f5 = 0.125f;
        // The bounds are reset to a full cube first, so a facing outside the four cases does not
        // keep bounds from an earlier call.
        this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
        switch (enumfacing) {
            case NORTH: {
                // For NORTH the plate spans the full x width, y 0.28125 to 0.78125, and z 0.875 to
                // 1.0 against the north-side wall.
                this.setBlockBounds(f3, f, 1.0f - f5, f4, f2, 1.0f);
                break;
            }
            case SOUTH: {
                this.setBlockBounds(f3, f, 0.0f, f4, f2, f5);
                break;
            }
            case WEST: {
                this.setBlockBounds(1.0f - f5, f, f3, 1.0f, f2, f4);
                break;
            }
            case EAST: {
                this.setBlockBounds(0.0f, f, f3, f5, f2, f4);
                break;
            }
        }
    }

    public BlockState getStateFromMeta(int meta) {
        EnumFacing2 enumfacing = EnumFacing2.byIndex(meta);
        // The property allows only horizontal facings, so a metadata value that decodes to up or
        // down is replaced by NORTH.
        if (enumfacing.getAxis() == EnumAxis.Y) {
            enumfacing = EnumFacing2.NORTH;
        }
        return this.getBaseState().withProperty(HopperLikeBlock.variant, enumfacing);
    }

    public HopperLikeBlock() {
        this.setDefaultState(this.stateDefinition.getDefaultState().withProperty(HopperLikeBlock.variant, EnumFacing2.NORTH));
    }
    
    static {
        variant = FacingProperty.createFromEnumFiltered(MatchBlock.H(LootEntry.xorDecodeOddAlt("")), Directions.HORIZONTAL);
    }
}
