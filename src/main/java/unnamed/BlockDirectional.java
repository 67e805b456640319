/*
 * Falling, anvil-material block with a horizontal facing and a 0–2 layers value packed into
 * metadata; using it on the server opens a ContainerProvider menu for its position. Placement
 * turns it opposite to the placer's horizontal facing and takes layers from the item metadata. The
 * creative list offers damage 0, 1 and 2, and the damage value reported for the block is its
 * layers value. When it starts falling it is set to hurt entities, and when it breaks it plays
 * world event 1022 at its position.
 */
package unnamed;

import java.util.List;

import net.minecraft.realms.RealmsEditBox;
import net.minecraft.util.MapPopulator;

public class BlockDirectional extends FallingBlock
{
   public static final FacingProperty facing = FacingProperty.createFromList(RealmsEditBox.H_3(MessageHistory.decodeXorB("")), Directions.HORIZONTAL);
   public static final IntegerProperty layers = IntegerProperty.create(RailConnector.unscrambleEven(MapPopulator.e("")), 0, 2);

   // facing in the low two bits, layers above them
   @Override
   public int getMetaFromState(BlockState state) {
      // Example: facing index 3 with layers 2 gives 3 | (2 << 2) = 11.
      int meta = 0 | ((EnumFacing2)state.getValue(facing)).getHorizontalIndex();
      return meta | ((Integer)state.getValue(layers)).intValue() << 2;
   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   @Override
   public void onBroken(World world, BlockPos2 pos) {
      // Only plays the event; nothing else changes here.
      world.playEvent(1022, pos, 0);
   }

   @Override
   public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 side, float hitX, float hitY, float hitZ) {
      if(!world.isRemote) {
         player.openMenu(new ContainerProvider(world, pos));
      }

      // Returns true on both sides, so the click counts as handled on the client too, where no
      // menu is opened.
      return true;
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public BlockState getInitialState(BlockState state) {
      // Ignores the given state and starts from the default with facing SOUTH.
      return this.getDefaultState().withProperty(facing, EnumFacing2.SOUTH);
   }

   @Override
   public boolean canPlaceBlockOnSide(SpawnQuery access, BlockPos2 pos, EnumFacing2 side) {
      return true;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // Inverse of getMetaFromState: meta 11 gives facing index 11 & 3 = 3 and layers (11 & 15) >>
      // 2 = 2.
      return this.getDefaultState().withProperty(facing, EnumFacing2.getHorizontal(meta & 3)).withProperty(layers, Integer.valueOf((meta & 15) >> 2));
   }

   @Override
   public void getSubBlocks(Block2 item, CreativeTab tab, List list) {
      list.add(new ItemStack2(item, 1, 0));
      list.add(new ItemStack2(item, 1, 1));
      list.add(new ItemStack2(item, 1, 2));
   }

   @Override
   public int getDamageValue(BlockState state) {
      return ((Integer)state.getValue(layers)).intValue();
   }

   @Override
   public void setBlockBoundsBasedOnState(SpawnQuery access, BlockPos2 pos) {
      EnumFacing2 side = (EnumFacing2)access.getTile(pos).getValue(facing);
      // Facing along X narrows the box in Z to 0.125–0.875; any other axis narrows X instead.
      if(side.getAxis() == EnumAxis.X) {
         this.setBlockBounds(0.0F, 0.0F, 0.125F, 1.0F, 1.0F, 0.875F);
      } else {
         this.setBlockBounds(0.125F, 0.0F, 0.0F, 0.875F, 1.0F, 1.0F);
      }
   }

   @Override
   public BlockState getStateForPlacement(World world, BlockPos2 pos, EnumFacing2 side, float hitX, float hitY, float hitZ, int meta, EntityLivingBase2 placer) {
      // Faces back toward the placer.
      EnumFacing2 placedFacing = placer.getHorizontalFacing().getOpposite();
      // meta >> 2 reads the bits above the two facing bits, the same layout getMetaFromState
      // writes.
      return super.getStateForPlacement(world, pos, side, hitX, hitY, hitZ, meta, placer).withProperty(facing, placedFacing).withProperty(layers, Integer.valueOf(meta >> 2));
   }

   @Override
   protected StateDefinition createBlockState() {
      return new StateDefinition(this, facing, layers);
   }

   protected BlockDirectional() {
      super(Material2.anvil);
      // Default is facing NORTH with layers 0; light opacity 0 lets light pass.
      this.setDefaultState(this.stateDefinition.getDefaultState().withProperty(facing, EnumFacing2.NORTH).withProperty(layers, Integer.valueOf(0)));
      this.setLightOpacity(0);
      this.setCreativeTab(CreativeTab.tabCombat);
   }

   @Override
   protected void onStartFalling(FallingBlockEntity entity) {
      entity.setHurtEntities(true);
   }
}
