/*
 * Defines a container block backed by a BrewingStand block entity, with three boolean SIDES
 * properties stored in metadata bits 0–2. The entity is created per block and named from a
 * custom-named placing stack. Server-side activation passes it to player.openSign, and breaking
 * hands it to ParticleSpawner2.spawnAt. The collision shape is a thin rod plus a base slab,
 * display ticks emit smoke, and comparator output comes from Menu.calculateRedstone.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.WorldVertexBufferUploader;
import net.minecraft.optifine.NaturalProperties;
import net.minecraft.world.biome.WorldChunkManager;

public class BlockMultiSwitch extends BlockContainerBase {
   private final Random random = new Random();
   /**
    * Index order matters: SIDES[i] maps to metadata bit 1 << i in both meta methods.
    */
   public static final BooleanProperty[] SIDES = new BooleanProperty[]{
      BooleanProperty.create(WorldChunkManager.e(WorldVertexBufferUploader.e(""))),
      BooleanProperty.create(NaturalProperties.H(SizePair.xorDecode(""))),
      BooleanProperty.create(WorldChunkManager.e(WorldVertexBufferUploader.e("")))
   };

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public void breakBlock(World world, BlockPos2 pos, BlockState state) {
      BlockEntity blockEntity = world.getTileEntity(pos);
      // Only a BrewingStand entity is passed on; any other or absent entity goes straight to base
      // breaking.
      if (blockEntity instanceof BrewingStand) {
         ParticleSpawner2.spawnAt(world, pos, (BrewingStand)blockEntity);
      }

      super.breakBlock(world, pos, state);
   }

   @Override
   public BlockEntity createNewTileEntity(World world, int meta) {
      return new BrewingStand();
   }

   @Override
   public boolean isFullBlock() {
      return true;
   }

   @Override
   public int getRenderType() {
      return 3;
   }

   @Override
   public void randomDisplayTick(World world, BlockPos2 pos, BlockState state, Random random) {
      // Smoke starts at a random point with x and z offsets in 0.4–0.6 and y offset in 0.7–1.0,
      // with zero velocity.
      double x = pos.getX() + 0.4F + random.nextFloat() * 0.2F;
      double y = pos.getY() + 0.7F + random.nextFloat() * 0.3F;
      double z = pos.getZ() + 0.4F + random.nextFloat() * 0.2F;
      world.spawnParticle(EnumParticleTypes.SMOKE, x, y, z, 0.0, 0.0, 0.0, new int[0]);
   }

   @Override
   public boolean onBlockActivated(
      World world, BlockPos2 pos, BlockState state, PlayerEntity player, EnumFacing2 clickedSide, float hitX, float hitY, float hitZ
   ) {
      // The client returns true without acting; only the server opens the entity, and both sides
      // report the click as handled.
      if (world.isRemote) {
         return true;
      } else {
         BlockEntity blockEntity = world.getTileEntity(pos);
         if (blockEntity instanceof BrewingStand) {
            player.openSign((ItemContainer)((BrewingStand)blockEntity));
         }

         return true;
      }
   }

   @Override
   public void setBlockBoundsForItemRender() {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
   }

   @Override
   public boolean isNormalCube() {
      return false;
   }

   @Override
   public void onBlockPlacedBy(World world, BlockPos2 pos, BlockState state, EntityLivingBase2 placer, ItemStack2 stack) {
      // The stack's display name is copied only when it has a custom name and the entity is a
      // BrewingStand.
      if (stack.hasCustomName()) {
         BlockEntity blockEntity = world.getTileEntity(pos);
         if (blockEntity instanceof BrewingStand) {
            ((BrewingStand)blockEntity).setCustomName(stack.getDisplayName());
         }
      }
   }

   @Override
   protected StateDefinition createBlockState() {
      return new StateDefinition(this, SIDES[0], SIDES[1], SIDES[2]);
   }

   @Override
   public int getComparatorInputOverride(World world, BlockPos2 pos) {
      return Menu.calculateRedstone(world.getTileEntity(pos));
   }

   @Override
   public void addCollisionBoxesToList(
      World world, BlockPos2 pos, BlockState state, AxisAlignedBB2 mask, List list, Entity2 collidingEntity
   ) {
      // Each super call reads the current bounds, so the rod (0.4375–0.5625 on x and z, 0.875
      // tall) is added first, then the 0.125-tall full-width slab, which stays set afterwards.
      this.setBlockBounds(0.4375F, 0.0F, 0.4375F, 0.5625F, 0.875F, 0.5625F);
      super.addCollisionBoxesToList(world, pos, state, mask, list, collidingEntity);
      this.setBlockBoundsForItemRender();
      super.addCollisionBoxesToList(world, pos, state, mask, list, collidingEntity);
   }

   @Override
   public BlockRenderLayer getBlockLayer() {
      return BlockRenderLayer.CUTOUT;
   }

   @Override
   public Block2 getItem(World world, BlockPos2 pos) {
      return RegistryEntries.brewingStand;
   }

   @Override
   public int getMetaFromState(BlockState state) {
      int result = 0;
      int i = 0;

      for (int n = 3; i < n; i++) {
         // Each true side sets its bit; e.g. SIDES[0] and SIDES[2] true give 1 | 4 = 5.
         if (((Boolean)state.getValue(SIDES[i])).booleanValue()) {
            result |= 1 << i;
         }
      }

      return result;
   }

   public BlockMultiSwitch() {
      super(Material2.metal);
      this.setDefaultState(this.body.getDefaultState().withProperty(SIDES[0], false).withProperty(SIDES[1], false).withProperty(SIDES[2], false));
   }

   @Override
   public Block2 getItemDropped(BlockState state, Random rand, int fortune) {
      return RegistryEntries.brewingStand;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      BlockState state = this.getDefaultState();
      int i = 0;

      for (int n = 3; i < n; i++) {
         // Inverse of getMetaFromState: bit i sets SIDES[i], and bits above 2 are ignored.
         state = state.withProperty(SIDES[i], (meta & 1 << i) > 0);
      }

      return state;
   }
}
