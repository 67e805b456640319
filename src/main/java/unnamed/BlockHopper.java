/*
 * A directional rock container block that, on a rising redstone edge, schedules a tick whose
 * handler takes a random filled slot from its ChestEntity and processes that stack with an Effect
 * looked up by item in TILE_FACTORY. FACING and ENABLED share the metadata, with the facing index
 * in the low three bits and ENABLED in the 8 bit. neighborChanged tracks the edge, updateTick runs
 * transferItems on the server only, and breakBlock scatters the contents before the superclass
 * handles removal.
 */
package unnamed;

import java.util.Random;

import net.minecraft.optifine.CustomItems;
import net.minecraft.world.storage.MapStorage;

public class BlockHopper extends BlockContainerBase {
   public static final DefaultedMapView TILE_FACTORY;
   public static final EnumProperty FACING;
   protected Random random = new Random();
   public static final BooleanProperty ENABLED;

   @Override
   public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state,
                                   PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ) {
      // The client side returns true without acting; the server opens the container only when the
      // block entity is a ChestEntity.
      if (world.isRemote) {
         return true;
      } else {
         BlockEntity blockEntity = world.getTileEntity(pos);
         if (blockEntity instanceof ChestEntity) {
            player.openSign((ItemContainer)((ChestEntity)blockEntity));
         }

         return true;
      }
   }

   @Override
   protected StateDefinition createBlockState() {
      return new StateDefinition(this, FACING, ENABLED);
   }

   public static Vec3d getItemSpawnPosition(BlockContext context) {
      EnumFacing2 facing = getFacingFromMeta(context.getMeta());
      // Moves 0.7 along the facing's unit offsets; e.g. offsets (0, 0, 1) from (10.5, 64.5, 3.5)
      // give (10.5, 64.5, 4.2).
      double x = context.getX() + 0.7D * (double)facing.getFrontOffsetX();
      double y = context.getY() + 0.7D * (double)facing.getFrontOffsetY();
      double z = context.getZ() + 0.7D * (double)facing.getFrontOffsetZ();
      return new Vec3dImpl(x, y, z);
   }

   @Override
   public BlockEntity createTileEntity(World world, int meta) {
      return new ChestEntity();
   }

   @Override
   public BlockState withDefaultFacing(BlockState state) {
      return this.getDefaultState().withProperty(FACING, EnumFacing2.SOUTH);
   }

   @Override
   public int getComparatorInputOverride(World world, BlockPos2 pos) {
      // The comparator reading is computed by Menu.calcRedstone from this block's block entity.
      return Menu.calcRedstone(world.getTileEntity(pos));
   }

   @Override
   public int getRenderShape() {
      return 3;
   }

   @Override
   public int getMetaFromState(BlockState state) {
      // The FACING index fills the low three bits, read back by getFacingFromMeta with meta & 7;
      // e.g. index 3 with ENABLED set gives 3 | 8 = 11.
      int meta = 0;
      meta = meta | ((EnumFacing2)state.getValue(FACING)).getIndex();
      // bit 8 stores the triggered flag
      if (((Boolean)state.getValue(ENABLED)).booleanValue()) {
         meta |= 8;
      }

      return meta;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // (meta & 8) > 0 recovers ENABLED, so meta 11 gives facing index 3 with ENABLED true.
      return this.getDefaultState().withProperty(FACING, getFacingFromMeta(meta))
            .withProperty(ENABLED, Boolean.valueOf((meta & 8) > 0));
   }

   @Override
   public void breakBlock(World world, BlockPos2 pos, BlockState state) {
      // The block entity is read and its contents scattered through ParticleSpawner2 before
      // super.breakBlock is called.
      BlockEntity blockEntity = world.getTileEntity(pos);
      if (blockEntity instanceof ChestEntity) {
         ParticleSpawner2.spawnAt(world, pos, (ChestEntity)blockEntity);
         world.updateComparatorOutputLevel(pos, this);
      }

      super.breakBlock(world, pos, state);
   }

   protected Effect getTransferMode(ItemStack2 stack) {
      // Looks up the Effect registered for the stack's item, passing a null key when there is no
      // stack.
      return (Effect)TILE_FACTORY.get(stack == null ? null : stack.getItem());
   }

   @Override
   public BlockState getStateForPlacement(World world, BlockPos2 pos, EnumFacing2 side, float hitX,
                                           float hitY, float hitZ, int meta, EntityLivingBase2 placer) {
      return this.getDefaultState().withProperty(FACING, PistonBaseBlock.getFacingFromEntity(world, pos, placer))
            .withProperty(ENABLED, Boolean.valueOf(false));
   }

   @Override
   public void neighborChanged(World world, BlockPos2 pos, BlockState state, Block3 neighbor) {
      // Power at this block or the one above both count, and only edges act: off to on schedules a
      // tick after getMobilityFlag ticks (4) and sets ENABLED, on to off only clears it, so a
      // steady signal triggers once.
      boolean poweredNow = world.isBlockPowered(pos) || world.isBlockPowered(pos.up());
      boolean enabled = ((Boolean)state.getValue(ENABLED)).booleanValue();
      if (poweredNow && !enabled) {
         world.scheduleBlockUpdate(pos, this, this.getMobilityFlag(world));
         world.setBlockState(pos, state.withProperty(ENABLED, Boolean.valueOf(true)), 4);
      } else if (!poweredNow && enabled) {
         world.setBlockState(pos, state.withProperty(ENABLED, Boolean.valueOf(false)), 4);
      }

   }

   protected void transferItems(World world, BlockPos2 pos) {
      WorldBlockContext context = new WorldBlockContext(world, pos);
      ChestEntity chest = (ChestEntity)context.getBlockState();
      if (chest != null) {
         // A negative slot means nothing is filled; event 1001 is played instead of a transfer.
         int slot = chest.pickRandomFilledSlot();
         if (slot < 0) {
            world.playEvent(1001, pos, 0);
         } else {
            ItemStack2 stack = chest.getItem(slot);
            Effect mode = this.getTransferMode(stack);
            // Effect.NONE leaves the slot as it is; otherwise the returned stack replaces it, and
            // one with stackSize 0 is stored as null.
            if (mode != Effect.NONE) {
               ItemStack2 result = mode.apply(context, stack);
               chest.insertAt(slot, result.stackSize == 0 ? null : result);
            }

         }
      }
   }

   protected BlockHopper() {
      super(Material2.ROCK);
      this.setDefaultState(this.blockState.getDefaultState().withProperty(FACING, EnumFacing2.NORTH)
            .withProperty(ENABLED, Boolean.valueOf(false)));
      this.setCreativeTab(CreativeTab.tabTransport);
   }

   /**
    * On the server only, may flip NORTH/SOUTH or WEST/EAST depending on which neighbours are
    * normal cubes; e.g. NORTH with a solid west and a non-solid down becomes SOUTH. The state is
    * written back with ENABLED reset to false.
    */
   private void updateFacing(World world, BlockPos2 pos, BlockState state) {
      if (!world.isRemote) {
         EnumFacing2 facing = (EnumFacing2)state.getValue(FACING);
         boolean westSolid = world.getBlockState(pos.west()).getBlock().isNormalCube();
         boolean downSolid = world.getBlockState(pos.down()).getBlock().isNormalCube();
         if (facing == EnumFacing2.NORTH && westSolid && !downSolid) {
            facing = EnumFacing2.SOUTH;
         } else if (facing == EnumFacing2.SOUTH && downSolid && !westSolid) {
            facing = EnumFacing2.NORTH;
         } else {
            boolean eastSolid = world.getBlockState(pos.east()).getBlock().isNormalCube();
            boolean northSolid = world.getBlockState(pos.north()).getBlock().isNormalCube();
            if (facing == EnumFacing2.WEST && eastSolid && !northSolid) {
               facing = EnumFacing2.EAST;
            } else if (facing == EnumFacing2.EAST && northSolid && !eastSolid) {
               facing = EnumFacing2.WEST;
            }
         }

         world.setBlockState(pos, state.withProperty(FACING, facing).withProperty(ENABLED, Boolean.valueOf(false)), 2);
      }
   }

   @Override
   public void updateTick(World world, BlockPos2 pos, BlockState state,
                          Random rand) {
      // Runs the tick scheduled by neighborChanged, and only on the server.
      if (!world.isRemote) {
         this.transferItems(world, pos);
      }

   }

   @Override
   public boolean hasComparatorInput() {
      return true;
   }

   @Override
   public void onBlockPlacedBy(World world, BlockPos2 pos, BlockState state,
                               EntityLivingBase2 e, ItemStack2 stack) {
      // Facing is taken from the placer's position relative to the block, and a custom stack name
      // is copied onto the ChestEntity when there is one.
      world.setBlockState(pos, state.withProperty(FACING, PistonBaseBlock.getFacingFromEntity(world, pos, e)), 2);
      if (stack.hasCustomName()) {
         BlockEntity tileentity = world.getTileEntity(pos);
         if (tileentity instanceof ChestEntity) {
            ((ChestEntity) tileentity).setCustomName(stack.getDisplayName());
         }
      }

   }

   @Override
   public void onBlockAdded(World world, BlockPos2 pos, BlockState state) {
      super.onBlockAdded(world, pos, state);
      this.updateFacing(world, pos, state);
   }

   @Override
   public int getMobilityFlag(World world) {
      return 4;
   }

   public static EnumFacing2 getFacingFromMeta(int meta) {
      // meta & 7 drops the ENABLED bit, so meta 11 maps back to facing index 3.
      return EnumFacing2.fromIndex(meta & 7);
   }

   static {
      FACING = FacingProperty.createDefault(StitchException.unscramble(BufferUtil.decodeStringB("")));
      ENABLED = BooleanProperty.create(CustomItems.H(MapStorage.e("")));
      TILE_FACTORY = new DefaultedMapView(new ProjectileSpawner());
   }
}
