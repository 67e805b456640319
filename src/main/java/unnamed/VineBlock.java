/*
 * Small block fixed either to a horizontal side of a solid neighbor or in the DOWN orientation,
 * with one facing property that allows every direction except UP. Placement, canPlaceBlockAt and
 * both neighbor handlers rely on canAttach, which inspects the block one step opposite to the
 * facing; removeIfInvalid and shouldBreak drop the block as an item when that test fails. It has
 * no collision box, a per-facing ray-trace box, and emits smoke and flame particles positioned by
 * facing.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

import net.minecraft.world.chunk.NibbleArray;

public class VineBlock extends Block3 {

   /**
    * Allowed values come from SideFilter, so UP is never a legal facing.
    */
   public static final FacingProperty facing = FacingProperty.createFromEnumFiltered(NibbleArray.H(SavedDataBase.decodeXorAlt("")), new SideFilter());


   @Override
   public AxisAlignedBB2 getCollisionShape(World tiletools, BlockPos2 blockpos, BlockState iblockstate) {
      return null;
   }

   private boolean canAttach(World tiletools, BlockPos2 blockpos, EnumFacing2 facing) {
      // Looks one step opposite to the facing: for WEST the block to the east, for DOWN the block
      // above. Horizontal facings need that block's side solid; DOWN needs hasAttachmentSide,
      // which also accepts air. UP fails both branches.
      blockpos = blockpos.offset(facing.getOpposite());
      return facing.getAxis().isHorizontal() && tiletools.isSideSolid(blockpos, true) || facing.equals(EnumFacing2.DOWN) && this.hasAttachmentSide(tiletools, blockpos);
   }

   protected VineBlock() {
      super(Material2.forestHills);
      // Default facing is DOWN, which is also what unknown meta values decode to.
      this.setDefaultState(this.blockState.getDefaultState().withProperty(facing, EnumFacing2.DOWN));
      this.setTranslucent(true);
      this.setCreativeTab(CreativeTab.tabCombat);
   }

   @Override
   public BlockState getStateForPlacement(World tiletools, BlockPos2 blockpos, EnumFacing2 side, float hitX, float hitY, float hitZ, int meta, EntityLivingBase2 entitylivingbase) {
      // The clicked side is used if it can attach; otherwise the first horizontal direction, in
      // Directions.HORIZONTAL order, whose opposite neighbor has a solid side.
      if (this.canAttach(tiletools, blockpos, side)) {
         return this.getDefaultState().withProperty(facing, side);
      } else {
         // fall back to the first horizontal side with a solid block behind it
         Iterator iterator = Directions.HORIZONTAL.iterator();

         EnumFacing2 enumfacing;
         do {
            if (!iterator.hasNext()) {
               // No side found: returns the DOWN default without running canAttach for it.
               return this.getDefaultState();
            }

            enumfacing = (EnumFacing2)iterator.next();
         } while(!tiletools.isSideSolid(blockpos.offset(enumfacing.getOpposite()), true));

         return this.getDefaultState().withProperty(facing, enumfacing);
      }
   }

   private boolean hasAttachmentSide(World tiletools, BlockPos2 blockpos) {
      // Air counts as a valid attachment, as do fences, glass, stained glass and cobblestone
      // walls; every other block fails.
      if (World.isAirAt(tiletools, blockpos)) {
         return true;
      } else {
         Block3 block = tiletools.getBlockState(blockpos).getBlock();
         return block instanceof BlockFence || block == Blocks2.GLASS || block == Blocks2.COBBLESTONE_WALL || block == Blocks2.STAINED_GLASS;
      }
   }

   @Override
   public boolean isFullBlock() {
      return false;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      BlockState IBlockState1 = this.getDefaultState();
      // Meta 1-4 map to WEST, EAST, NORTH, SOUTH; any other value, including 0 and 5, gives DOWN.
      switch(meta) {
      case 1:
         return IBlockState1.withProperty(facing, EnumFacing2.WEST);
      case 2:
         return IBlockState1.withProperty(facing, EnumFacing2.EAST);
      case 3:
         return IBlockState1.withProperty(facing, EnumFacing2.NORTH);
      case 4:
         return IBlockState1.withProperty(facing, EnumFacing2.SOUTH);
      default:
         return IBlockState1.withProperty(facing, EnumFacing2.DOWN);
      }
   }

   /**
    * Returns true only when the state belongs to this block and can still attach. On failure it
    * drops and clears the position only if the world still holds this block there, so a state for
    * another block removes nothing.
    */
   protected boolean removeIfInvalid(World tiletools, BlockPos2 blockpos, BlockState iblockstate) {
      if (iblockstate.getBlock() == this && this.canAttach(tiletools, blockpos, (EnumFacing2)iblockstate.getValue(facing))) {
         return true;
      } else {
         if (tiletools.getBlockState(blockpos).getBlock() == this) {
            this.dropBlockAsItem(tiletools, blockpos, iblockstate, 0);
            tiletools.setBlockToAir(blockpos);
         }

         return false;
      }
   }

   @Override
   public BlockRenderLayer getBlockLayer() {
      return BlockRenderLayer.CUTOUT;
   }

   @Override
   public boolean canPlaceBlockAt(World tiletools, BlockPos2 blockpos) {
      // True as soon as one allowed facing (all but UP) can attach at the position; false if none
      // can.
      Collection collection = (Collection)facing.getAllowedValues();
      Iterator iterator = collection.iterator();

      EnumFacing2 enumfacing;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         enumfacing = (EnumFacing2)iterator.next();
      } while(!this.canAttach(tiletools, blockpos, enumfacing));

      return true;
   }

   @Override
   public void onNeighborChange(World tiletools, BlockPos2 blockpos, BlockState iblockstate) {
      // The return value is ignored; an invalid block is removed as a side effect.
      this.removeIfInvalid(tiletools, blockpos, iblockstate);
   }

   @Override
   public RayTraceResult collisionRayTrace(World tiletools, BlockPos2 blockpos, SpawnLocation vec3d, SpawnLocation vec3d1) {
      // Facing is read from the world because the bounds are set on the block just before the base
      // ray trace uses them.
      EnumFacing2 enumfacing = (EnumFacing2)tiletools.getBlockState(blockpos).getValue(facing);
      // f is a half-width: each wall-mounted box is 0.3 wide, 0.3 deep against the wall and spans
      // y 0.2-0.8; WEST, for example, gives x 0-0.3 and z 0.35-0.65.
      float f = 0.15F;
      if (enumfacing == EnumFacing2.WEST) {
         this.setBlockBounds(0.0F, 0.2F, 0.5F - f, f * 2.0F, 0.8F, 0.5F + f);
      } else if (enumfacing == EnumFacing2.EAST) {
         this.setBlockBounds(1.0F - f * 2.0F, 0.2F, 0.5F - f, 1.0F, 0.8F, 0.5F + f);
      } else if (enumfacing == EnumFacing2.NORTH) {
         this.setBlockBounds(0.5F - f, 0.2F, 0.0F, 0.5F + f, 0.8F, f * 2.0F);
      } else if (enumfacing == EnumFacing2.SOUTH) {
         this.setBlockBounds(0.5F - f, 0.2F, 1.0F - f * 2.0F, 0.5F + f, 0.8F, 1.0F);
      } else {
         float f1 = 0.1F;
         // DOWN, the only other allowed facing, uses a centered post 0.2 wide from y 0 to 0.6.
         this.setBlockBounds(0.5F - f1, 0.0F, 0.5F - f1, 0.5F + f1, 0.6F, 0.5F + f1);
      }

      return super.collisionRayTrace(tiletools, blockpos, vec3d, vec3d1);
   }

   protected boolean shouldBreak(World tiletools, BlockPos2 blockpos, BlockState iblockstate) {
      // Already removed or not this block: reports broken without a second drop.
      if (!this.removeIfInvalid(tiletools, blockpos, iblockstate)) {
         return true;
      } else {
         EnumFacing2 enumfacing = (EnumFacing2)iblockstate.getValue(facing);
         EnumAxis enumfacing$axis = enumfacing.getAxis();
         EnumFacing2 enumfacing1 = enumfacing.getOpposite();
         boolean flag = false;
         // Repeats the attachment test per axis against the neighbor opposite to the facing; a
         // failure drops the block and sets air.
         if (enumfacing$axis.isHorizontal() && !tiletools.isSideSolid(blockpos.offset(enumfacing1), true)) {
            flag = true;
         } else if (enumfacing$axis.isVertical() && !this.hasAttachmentSide(tiletools, blockpos.offset(enumfacing1))) {
            flag = true;
         }

         if (flag) {
            this.dropBlockAsItem(tiletools, blockpos, iblockstate, 0);
            tiletools.setBlockToAir(blockpos);
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   protected StateDefinition createBlockState() {
      return new StateDefinition(this, facing);
   }

   @Override
   public void randomDisplayTick(World tiletools, BlockPos2 blockpos, BlockState iblockstate, Random random) {
      // Particles start at the block center 0.7 up; for a wall facing they move 0.27 toward the
      // opposite neighbor and 0.22 higher. Example facing EAST: the opposite WEST has x offset -1,
      // so x = 0.5 - 0.27 = 0.23 and y = 0.92 within the block.
      EnumFacing2 enumfacing = (EnumFacing2)iblockstate.getValue(facing);
      double d0 = (double)blockpos.getX() + 0.5D;
      double d1 = (double)blockpos.getY() + 0.7D;
      double d2 = (double)blockpos.getZ() + 0.5D;
      double d3 = 0.22D;
      double d4 = 0.27D;
      if (enumfacing.getAxis().isHorizontal()) {
         EnumFacing2 enumfacing1 = enumfacing.getOpposite();
         tiletools.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, d0 + 0.27D * (double)enumfacing1.getXOffset(), d1 + 0.22D, d2 + 0.27D * (double)enumfacing1.getZOffset(), 0.0D, 0.0D, 0.0D, new int[0]);
         tiletools.spawnParticle(EnumParticleTypes.FLAME, d0 + 0.27D * (double)enumfacing1.getXOffset(), d1 + 0.22D, d2 + 0.27D * (double)enumfacing1.getZOffset(), 0.0D, 0.0D, 0.0D, new int[0]);
      } else {
         tiletools.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
         tiletools.spawnParticle(EnumParticleTypes.FLAME, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]);
      }

   }

   @Override
   public boolean isVisuallyOpaque() {
      return false;
   }

   @Override
   public int getMetaFromState(BlockState iblockstate) {
      // WEST 1, EAST 2, NORTH 3, SOUTH 4, DOWN 5; meta 5 decodes back to DOWN through
      // getStateFromMeta's default.
      byte b0 = 0;
      switch((EnumFacing2)iblockstate.getValue(facing)) {
      case WEST:
         return b0 | 1;
      case EAST:
         return b0 | 2;
      case NORTH:
         return b0 | 3;
      case SOUTH:
         return b0 | 4;
      default:
         return b0 | 5;
      }
   }

   @Override
   public void neighborChanged(World tiletools, BlockPos2 blockpos, BlockState iblockstate, Block3 block) {
      // Neighbor updates run the full shouldBreak check, whereas onNeighborChange uses only
      // removeIfInvalid.
      this.shouldBreak(tiletools, blockpos, iblockstate);
   }

   /**
    * Builds a state for the given facing without any attachment check.
    */
   public BlockState getStateFromMeta(EnumFacing2 side) {
      return this.getDefaultState().withProperty(facing, side);
   }

   public boolean canConnectTo(Block3 other) {
      return this.isSameBlock(other);
   }

   /**
    * Declared after facing, so static initialization has already built the property and both names
    * hold the same object.
    */
   public static final FacingProperty FACING = facing;
}
