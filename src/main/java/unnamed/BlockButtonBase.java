/*
 * Implements a button block mounted on one of six faces, whose state holds a facing and a POWERED
 * flag. A press sets POWERED, notifies the button's neighbors and the block it is attached to,
 * plays a sound and schedules an update after tickRate. A press comes from activation or, on the
 * wooden variant, from an arrow inside its box. randomTick later unpowers a non-wooden button or
 * re-checks arrows for a wooden one. Support is re-checked on neighbor changes, with power set to
 * 0 before removal, and facing plus power round-trip through a 4-bit metadata value.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class BlockButtonBase extends Block3 {
   public static final FacingProperty FACING = FacingProperty.createDefault(
      PrioritizedLabel.decodeXor(ServerData2.decodeXorKeyA(""))
   );
   public static final BooleanProperty POWERED = BooleanProperty.create(WeightedEntry.decodeXor(ToolRecipes.decodeText("")));
   /**
    * Picks the variant: true gives a 30-tick rate and arrow detection, false a 20-tick rate with
    * release on random ticks.
    */
   private final boolean wooden;

   @Override
   public int getWeakPower(SpawnQuery query, BlockPos2 pos, BlockState state, EnumFacing2 direction) {
      // Weak power is 15 toward every direction while pressed, whereas getStrongPower limits it to
      // the facing direction.
      return (Boolean)state.getValue(POWERED) ? 15 : 0;
   }

   @Override
   public void onNeighborBlockChange(World world, BlockPos2 pos, BlockState state, Block3 neighborBlock) {
      // ensureSupported has already turned the block to air when it returns false, so the facing
      // check below runs only for a block still in place.
      if (this.ensureSupported(world, pos, state)) {
         EnumFacing2 facing = (EnumFacing2)state.getValue(FACING);
         // The block behind the button, opposite its facing, must be solid; otherwise the power
         // level is set to 0 before the block becomes air.
         if (!world.getBlockState(pos.offset(facing.getOpposite())).getBlock().isSolid()) {
            this.setPowerLevel(world, pos, state, 0);
            world.setBlockToAir(pos);
         }
      }
   }

   protected BlockButtonBase(boolean wooden) {
      super(Material2.circuits);
      this.setDefaultState(this.body.getDefaultState().withProperty(FACING, EnumFacing2.NORTH).withProperty(POWERED, false));
      this.setTickRandomly(true);
      this.setCreativeTab(CreativeTab.tabDecorations);
      this.wooden = wooden;
   }

   @Override
   public int tickRate(World world) {
      return this.wooden ? 30 : 20;
   }

   @Override
   public BlockState onBlockPlaced(
      World world, BlockPos2 pos, EnumFacing2 facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase2 placer
   ) {
      // Faces the clicked side when the block behind that side is solid, else falls back to DOWN;
      // e.g. clicking the east face of a solid block gives FACING EAST, and POWERED starts false
      // in both cases.
      return world.getBlockState(pos.offset(facing.getOpposite())).getBlock().isSolid()
         ? this.getDefaultState().withProperty(FACING, facing).withProperty(POWERED, false)
         : this.getDefaultState().withProperty(FACING, EnumFacing2.DOWN).withProperty(POWERED, false);
   }

   @Override
   public void setBlockBoundsForItemRender() {
      float f = 0.1875F;
      float f1 = 0.125F;
      float f2 = 0.125F;
      // Item box is 0.375 wide on x and 0.25 on y and z, centred: x 0.3125–0.6875, y and z
      // 0.375–0.625.
      this.setBlockBounds(0.5F - f, 0.5F - f1, 0.5F - f2, 0.5F + f, 0.5F + f1, 0.5F + f2);
   }

   @Override
   public void setBlockBoundsBasedOnState(SpawnQuery query, BlockPos2 pos) {
      // Bounds come from the state stored at pos, so they follow both the facing and the pressed
      // depth.
      this.setBoundingBox(query.getTile(pos));
   }

   @Override
   public void onEntityCollidedWithBlock(World world, BlockPos2 pos, BlockState state, Entity2 entity) {
      // Only the server, only the wooden variant and only an unpressed button react to a
      // collision; checkPressed does the arrow test.
      if (!world.isRemote) {
         if (this.wooden) {
            if (!(Boolean)state.getValue(POWERED)) {
               this.checkPressed(world, pos, state);
            }
         }
      }
   }

   @Override
   public void randomTick(World world, BlockPos2 pos, BlockState state, Random rand) {
      if (!world.isRemote) {
         if ((Boolean)state.getValue(POWERED)) {
            // A wooden button releases only when checkPressed finds no arrow left inside it.
            if (this.wooden) {
               this.checkPressed(world, pos, state);
            } else {
               // A non-wooden button releases here: unpower, notify both neighbor sets, play the
               // release sound at pitch 0.5 (presses use 0.6) and refresh the position.
               world.setBlockState(pos, state.withProperty(POWERED, false));
               this.notifyNeighbors(world, pos, (EnumFacing2)state.getValue(FACING));
               world.playSound(
                  pos.getX() + 0.5,
                  pos.getY() + 0.5,
                  pos.getZ() + 0.5,
                  WeightedEntry.decodeXor(ServerData2.decodeXorKeyA("")),
                  0.3F,
                  0.5F
               );
               world.markPosForUpdate(pos, pos);
            }
         }
      }
   }

   @Override
   public void updateTick(World world, BlockPos2 pos, BlockState state, Random rand) {
   }

   @Override
   public boolean isToggleable() {
      return true;
   }

   @Override
   public void breakBlock(World world, BlockPos2 pos, BlockState state) {
      // Neighbors are told of the change only if the button was powered, before the base break
      // logic runs.
      if ((Boolean)state.getValue(POWERED)) {
         this.notifyNeighbors(world, pos, (EnumFacing2)state.getValue(FACING));
      }

      super.breakBlock(world, pos, state);
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public boolean isNormalCube() {
      return false;
   }

   /**
    * @param state the block's state
    */
   private void setBoundingBox(BlockState state) {
      EnumFacing2 facing = (EnumFacing2)state.getValue(FACING);
      boolean powered = (Boolean)state.getValue(POWERED);
      float f = 0.25F;
      float f1 = 0.375F;
      // Depth is 1/16 pressed and 2/16 released; e.g. facing EAST, released spans x 0 to 0.125,
      // pressed 0 to 0.0625.
      float f2 = (powered ? 1 : 2) / 16.0F;
      float f3 = 0.125F;
      float f4 = 0.1875F;
      // Each case puts the slab flush against the face opposite its facing with a 0.375 by 0.25
      // footprint; UP lies on y 0, DOWN hangs from y 1.
      switch (facing) {
         case UP:
            this.setBlockBounds(0.3125F, 0.0F, 0.375F, 0.6875F, 0.0F + f2, 0.625F);
            break;
         case DOWN:
            this.setBlockBounds(0.3125F, 1.0F - f2, 0.375F, 0.6875F, 1.0F, 0.625F);
            break;
         case EAST:
            this.setBlockBounds(0.0F, 0.375F, 0.3125F, f2, 0.625F, 0.6875F);
            break;
         case WEST:
            this.setBlockBounds(1.0F - f2, 0.375F, 0.3125F, 1.0F, 0.625F, 0.6875F);
            break;
         case SOUTH:
            this.setBlockBounds(0.3125F, 0.375F, 0.0F, 0.6875F, 0.625F, f2);
            break;
         case NORTH:
            this.setBlockBounds(0.3125F, 0.375F, 1.0F - f2, 0.6875F, 0.625F, 1.0F);
      }
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      EnumFacing2 facing;
      // Low three bits hold facing (0 DOWN, 1 EAST, 2 WEST, 3 SOUTH, 4 NORTH, 5–7 UP) and bit 8
      // holds POWERED; e.g. meta 12 is NORTH and pressed, matching getMetaFromState.
      switch (meta & 7) {
         case 0:
            facing = EnumFacing2.DOWN;
            break;
         case 1:
            facing = EnumFacing2.EAST;
            break;
         case 2:
            facing = EnumFacing2.WEST;
            break;
         case 3:
            facing = EnumFacing2.SOUTH;
            break;
         case 4:
            facing = EnumFacing2.NORTH;
            break;
         default:
            facing = EnumFacing2.UP;
      }

      return this.getDefaultState().withProperty(FACING, facing).withProperty(POWERED, (meta & 8) > 0);
   }

   @Override
   public boolean canSupportOnSide(World world, BlockPos2 pos, EnumFacing2 side) {
      return world.getBlockState(pos.offset(side.getOpposite())).getBlock().isSolid();
   }

   @Override
   public int getStrongPower(SpawnQuery query, BlockPos2 pos, BlockState state, EnumFacing2 direction) {
      if (!(Boolean)state.getValue(POWERED)) {
         return 0;
      } else {
         // Strong power is 15 only when direction equals the facing and the button is pressed.
         return state.getValue(FACING) == direction ? 15 : 0;
      }
   }

   @Override
   public AxisAlignedBB2 getCollisionBox(World world, BlockPos2 pos, BlockState state) {
      // No collision box, so entities pass through; arrows are found by checkPressed's own area
      // query instead.
      return null;
   }

   private void checkPressed(World world, BlockPos2 pos, BlockState state) {
      Class<ArrowEntity> arrowClass = ArrowEntity.class;
      // Refreshing bounds first makes minX through maxZ match this state; adding pos shifts them
      // into world coordinates for the arrow search.
      this.setBoundingBox(state);
      List<ArrowEntity> entities = world.getEntitiesWithinAABB(
         arrowClass, new AxisAlignedBB2(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ)
      );
      boolean pressed = !entities.isEmpty();
      boolean powered = (Boolean)state.getValue(POWERED);
      // Only a change of state acts: press powers, notifies and plays pitch 0.6, release unpowers
      // and plays pitch 0.5, and a steady state does neither.
      if (pressed && !powered) {
         world.setBlockState(pos, state.withProperty(POWERED, true));
         this.notifyNeighbors(world, pos, (EnumFacing2)state.getValue(FACING));
         world.markPosForUpdate(pos, pos);
         world.playSound(
            pos.getX() + 0.5,
            pos.getY() + 0.5,
            pos.getZ() + 0.5,
            PrioritizedLabel.decodeXor(ServerData2.decodeXorKeyA("")),
            0.3F,
            0.6F
         );
      }

      if (!pressed && powered) {
         world.setBlockState(pos, state.withProperty(POWERED, false));
         this.notifyNeighbors(world, pos, (EnumFacing2)state.getValue(FACING));
         world.markPosForUpdate(pos, pos);
         world.playSound(
            pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, WeightedEntry.decodeXor(ToolRecipes.decodeText("")), 0.3F, 0.5F
         );
      }

      // While an arrow stays inside, another update is scheduled tickRate ticks ahead.
      if (pressed) {
         world.scheduleUpdate(pos, this, this.tickRate(world));
      }
   }

   private boolean ensureSupported(World world, BlockPos2 pos, BlockState state) {
      // canPlaceBlockAt only asks for some solid neighbor; the facing-specific check is left to
      // onNeighborBlockChange.
      if (!this.canPlaceBlockAt(world, pos)) {
         this.setPowerLevel(world, pos, state, 0);
         world.setBlockToAir(pos);
         return false;
      } else {
         return true;
      }
   }

   /**
    * @param world  the world
    * @param pos    the position
    * @param facing the facing
    */
   private void notifyNeighbors(World world, BlockPos2 pos, EnumFacing2 facing) {
      world.notifyNeighborsOfStateChange(pos, this);
      // The second call reaches the blocks around the supporting block behind the button.
      world.notifyNeighborsOfStateChange(pos.offset(facing.getOpposite()), this);
   }

   @Override
   public boolean canPlaceBlockAt(World world, BlockPos2 pos) {
      // Placement needs a solid block on any of the six sides; onBlockPlaced then chooses which
      // one the button faces.
      for (EnumFacing2 enumfacing : EnumFacing2.values()) {
         if (world.getBlockState(pos.offset(enumfacing)).getBlock().isSolid()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int getMetaFromState(BlockState state) {
      int i;
      switch ((EnumFacing2)state.getValue(FACING)) {
         case EAST:
            i = 1;
            break;
         case WEST:
            i = 2;
            break;
         case SOUTH:
            i = 3;
            break;
         case NORTH:
            i = 4;
            break;
         case DOWN:
            i = 0;
            break;
         case UP:
         default:
            i = 5;
      }

      if ((Boolean)state.getValue(POWERED)) {
         // Setting bit 8 marks a pressed state, e.g. SOUTH pressed gives 3 | 8 = 11.
         i |= 8;
      }

      return i;
   }

   @Override
   protected StateDefinition createBlockState() {
      return new StateDefinition(this, FACING, POWERED);
   }

   @Override
   public boolean onBlockActivated(
      World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 clickedSide, float hitX, float hitY, float hitZ
   ) {
      // A pressed button takes the click with no change and still returns true; otherwise the
      // press is stored with flag 3, then come sound, notification and a scheduled release check.
      if ((Boolean)state.getValue(POWERED)) {
         return true;
      } else {
         world.setBlockState(pos, state.withProperty(POWERED, true), 3);
         world.markPosForUpdate(pos, pos);
         world.playSound(
            pos.getX() + 0.5,
            pos.getY() + 0.5,
            pos.getZ() + 0.5,
            PrioritizedLabel.decodeXor(ToolRecipes.decodeText("")),
            0.3F,
            0.6F
         );
         this.notifyNeighbors(world, pos, (EnumFacing2)state.getValue(FACING));
         world.scheduleUpdate(pos, this, this.tickRate(world));
         return true;
      }
   }
}
