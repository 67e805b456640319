/*
 * Hinged flat block whose state combines a horizontal facing, an open flag and a top or bottom
 * half, packed into four metadata bits. Placement takes the facing from the clicked horizontal
 * side and the half from the hit height. Activation by hand toggles open. On the server, neighbor
 * updates either drop the block when the supporting block behind it is gone or match open to
 * redstone power. Its bounds are held on the block and rewritten by updateBounds from the state at
 * a position, so each shape query first calls updateShape.
 */
package unnamed;

import net.minecraft.client.renderer.block.model.BlockFaceUV;
import net.minecraft.optifine.WorldServerMultiOF;

public class TrapDoorBlock extends Block3 {

   public static final EnumProperty half;
   public static final BooleanProperty open;
   public static final FacingProperty facing = FacingProperty.createFromList(BlockFaceUV.e(PatternMatch.decodeStringC("")), Directions.HORIZONTAL);


   /**
    * Inverse of getMetaFromFacing on the low two bits: 0 SOUTH, 1 NORTH, 2 EAST, 3 WEST. Higher
    * bits are masked off, so meta 14 gives 14 & 3 = 2, EAST; after the mask the default branch is
    * only reached by 0.
    */
   protected static EnumFacing2 getFacingFromMeta(int i) {
      switch(i & 3) {
      case 0:
      default:
         return EnumFacing2.SOUTH;
      case 1:
         return EnumFacing2.NORTH;
      case 2:
         return EnumFacing2.EAST;
      case 3:
         return EnumFacing2.WEST;
      }
   }

   @Override
   public boolean isFullBlock() {
      return false;
   }

   @Override
   public int getMetaFromState(BlockState iblockstate) {
      int i = 0;
      i |= getMetaFromFacing((EnumFacing2)iblockstate.getValue(facing));
      if (((Boolean)iblockstate.getValue(open)).booleanValue()) {
         i |= 4;
      }

      if (iblockstate.getValue(half) == TrapDoorHalf.TOP) {
         i |= 8;
      }

      return i;
   }

   @Override
   public boolean isNotOpen(SpawnQuery iblockaccess, BlockPos2 blockpos) {
      return !((Boolean)iblockaccess.getBlockState(blockpos).getValue(open)).booleanValue();
   }

   @Override
   protected StateDefinition createBlockState() {
      return new StateDefinition(this, facing, open, half);
   }

   protected TrapDoorBlock(Material2 material) {
      super(material);
      // Default is closed, bottom half, facing SOUTH, which is also exactly what meta 0 decodes
      // to.
      this.setDefaultState(this.blockState.getDefaultState().withProperty(facing, EnumFacing2.SOUTH).withProperty(open, Boolean.valueOf(false)).withProperty(half, TrapDoorHalf.BOTTOM));
      float f = 0.5F;
      float f1 = 1.0F;
      // Full cube until a position-specific query calls updateShape and replaces it.
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      this.setCreativeTab(CreativeTab.tabTransport);
   }

   @Override
   public void setItemBounds() {
      float f = 0.1875F;
      // Centers a 0.1875-thick slab vertically: 0.40625 + 0.1875 = 0.59375.
      this.setBlockBounds(0.0F, 0.40625F, 0.0F, 1.0F, 0.59375F, 1.0F);
   }

   @Override
   public BlockState getStateForPlacement(World tiletools, BlockPos2 blockpos, EnumFacing2 side, float hitX, float hitY, float hitZ, int meta, EntityLivingBase2 entitylivingbase) {
      BlockState IBlockState1 = this.getDefaultState();
      // Clicking a top or bottom face leaves the default state unchanged; canPlaceBlockOnSide
      // rejects those faces anyway.
      if (side.getAxis().isHorizontal()) {
         IBlockState1 = IBlockState1.withProperty(facing, side).withProperty(open, Boolean.valueOf(false));
         // A hit above the middle of the clicked face gives a top-half trapdoor: hitY 0.7 gives
         // TOP, while exactly 0.5 still gives BOTTOM.
         IBlockState1 = IBlockState1.withProperty(half, hitY > 0.5F?TrapDoorHalf.TOP:TrapDoorHalf.BOTTOM);
      }

      return IBlockState1;
   }

   @Override
   public AxisAlignedBB2 getSelectedBoundingBox(World tiletools, BlockPos2 blockpos) {
      // Bounds are fields of the block, so they are refreshed for this position before the base
      // class reads them.
      this.updateShape(tiletools, blockpos);
      return super.getSelectedBoundingBox(tiletools, blockpos);
   }

   @Override
   public BlockState getStateFromMeta(int i) {
      // Every value 0-15 decodes to a valid state; bits above 8 are ignored.
      return this.getDefaultState().withProperty(facing, getFacingFromMeta(i)).withProperty(open, Boolean.valueOf((i & 4) != 0)).withProperty(half, (i & 8) == 0?TrapDoorHalf.BOTTOM:TrapDoorHalf.TOP);
   }

   @Override
   public boolean isVisuallyOpaque() {
      return false;
   }

   @Override
   public BlockRenderLayer getBlockLayer() {
      return BlockRenderLayer.CUTOUT;
   }

   @Override
   public boolean onBlockActivated(World tiletools, BlockPos2 blockpos, BlockState iblockstate, PlayerEntity entityplayer, EnumFacing2 enumfacing, float hitX, float hitY, float hitZ) {
      // Trapdoors of this material never toggle by hand; the method still returns true for them.
      if (this.material == Material2.frozenRiver) {
         return true;
      } else {
         // cycleProperty flips the boolean; the sound is chosen from the new value, 1003 after
         // opening and 1006 after closing.
         iblockstate = iblockstate.cycleProperty(open);
         tiletools.setBlockState(blockpos, iblockstate, 2);
         tiletools.playAuxSFX(entityplayer, ((Boolean)iblockstate.getValue(open)).booleanValue()?1003:1006, blockpos, 0);
         return true;
      }
   }

   /**
    * WEST and any facing not listed fall into the default and encode as 3.
    */
   protected static int getMetaFromFacing(EnumFacing2 facing) {
      switch(facing) {
      case SOUTH:
         return 0;
      case NORTH:
         return 1;
      case EAST:
         return 2;
      default:
         return 3;
      }
   }

   @Override
   public RayTraceResult collisionRayTrace(World tiletools, BlockPos2 blockpos, SpawnLocation vec3d, SpawnLocation vec3d1) {
      this.updateShape(tiletools, blockpos);
      return super.collisionRayTrace(tiletools, blockpos, vec3d, vec3d1);
   }

   @Override
   public AxisAlignedBB2 getCollisionShape(World tiletools, BlockPos2 blockpos, BlockState iblockstate) {
      this.updateShape(tiletools, blockpos);
      return super.getCollisionShape(tiletools, blockpos, iblockstate);
   }

   /**
    * States of other blocks are ignored and leave the bounds as they were. The closed shape is a
    * full-width slab 0.1875 thick at the top (y 0.8125-1.0) or bottom (y 0-0.1875); when open,
    * that is overwritten by a full-height slab of the same thickness against the side named by
    * facing, e.g. SOUTH puts it at z 0.8125-1.0 whatever the half.
    */
   public void updateBounds(BlockState state) {
      if (state.getBlock() == this) {
         boolean isTop = state.getValue(half) == TrapDoorHalf.TOP;
         Boolean isOpen = (Boolean)state.getValue(open);
         EnumFacing2 dir = (EnumFacing2)state.getValue(facing);
         float f = 0.1875F;
         if (isTop) {
            this.setBlockBounds(0.0F, 0.8125F, 0.0F, 1.0F, 1.0F, 1.0F);
         } else {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.1875F, 1.0F);
         }

         if (isOpen) {
            if (dir == EnumFacing2.SOUTH) {
               this.setBlockBounds(0.0F, 0.0F, 0.8125F, 1.0F, 1.0F, 1.0F);
            }

            if (dir == EnumFacing2.NORTH) {
               this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.1875F);
            }

            if (dir == EnumFacing2.EAST) {
               this.setBlockBounds(0.8125F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            }

            if (dir == EnumFacing2.WEST) {
               this.setBlockBounds(0.0F, 0.0F, 0.0F, 0.1875F, 1.0F, 1.0F);
            }
         }

      }
   }

   @Override
   public boolean canPlaceBlockOnSide(World tiletools, BlockPos2 blockpos, EnumFacing2 enumfacing) {
      // Only horizontal sides are accepted, and the support is looked up at blockpos offset
      // opposite to the clicked side, i.e. the block whose face was clicked.
      return !enumfacing.getAxis().isVertical() && isValidSupport(tiletools.getBlockState(blockpos.offset(enumfacing.getOpposite())).getBlock());
   }

   @Override
   public void neighborChanged(World tiletools, BlockPos2 blockpos, BlockState iblockstate, Block3 block) {
      // Skipped when isRemote is true.
      if (!tiletools.isRemote) {
         // Support is checked behind the facing, as in canPlaceBlockOnSide; losing it sets the
         // position to air and drops the block as an item.
         if (!isValidSupport(tiletools.getBlockState(blockpos.offset(((EnumFacing2)iblockstate.getValue(facing)).getOpposite())).getBlock())) {
            tiletools.setBlockToAir(blockpos);
            this.dropBlockAsItem(tiletools, blockpos, iblockstate, 0);
         } else {
            boolean flag = tiletools.isBlockPowered(blockpos);
            // Acts when the position is powered or the changed neighbor can provide power: an
            // update from an ordinary block while unpowered leaves a hand-opened trapdoor open,
            // while a power source switching off closes it.
            if (flag || block.canProvidePower()) {
               // Writes only on a real change, so repeated updates under the same power play no
               // sound.
               if (((Boolean)iblockstate.getValue(open)).booleanValue() != flag) {
                  tiletools.setBlockState(blockpos, iblockstate.withProperty(open, Boolean.valueOf(flag)), 2);
                  tiletools.playAuxSFX((PlayerEntity)null, flag?1003:1006, blockpos, 0);
               }

            }
         }
      }
   }

   private static boolean isValidSupport(Block3 block) {
      // Accepted supports: a full block whose material passes isSpawnable, glowstone, any slab or
      // any stair.
      return block.material.isSpawnable() && block.isFullBlock() || block == Blocks2.GLOWSTONE || block instanceof SlabBase || block instanceof StairBlock;
   }

   @Override
   public void updateShape(SpawnQuery iblockaccess, BlockPos2 blockpos) {
      // Reads the state from the world so each position gets its own shape before any
      // bounds-dependent query.
      this.updateBounds(iblockaccess.getBlockState(blockpos));
   }

   static {
      open = BooleanProperty.create(WorldServerMultiOF.e(WeightedBuilder.decode("")));
      half = EnumProperty.createAll(BlockFaceUV.e(PatternMatch.decodeStringC("")), TrapDoorHalf.class);
   }
}
