/*
 * Block-entity block with a horizontal facing and a 0–15 level property, backed by a
 * TileEntityBanner and dropping RegistryEntries.banner. Harvesting and ordinary drops build the
 * item the same way: damage is the entity's base color, the entity's NBT is written to a fresh
 * tag, several keys are removed, and the tag is stored on the stack before spawning it. Without a
 * TileEntityBanner both fall back to the parent. It has no collision box and a thin centered
 * default box that subclasses reshape.
 */
package unnamed;

import java.util.Random;

import net.minecraft.optifine.TextureAnimation;
import net.minecraft.realms.RealmsMth;

public class BlockStorageTile extends BlockContainerBase
{
   public static final FacingProperty facing = FacingProperty.createFromList(RealmsMth.e(PacketUtil.xorDecode("")), Directions.HORIZONTAL);
   public static final IntegerProperty level = IntegerProperty.create(TagParseException.xorDecodeEven(TextureAnimation.H("")), 0, 15);

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public AxisAlignedBB2 getCollisionBoundingBox(World world, BlockPos2 pos, BlockState state) {
      return null;
   }

   @Override
   public BlockEntity createTileEntity(World world, int meta) {
      // Each call makes a new TileEntityBanner in place of the parent's null.
      return new TileEntityBanner();
   }

   @Override
   public Block2 getItemDropped(BlockState state, Random random, int fortune) {
      return RegistryEntries.banner;
   }

   @Override
   public Block2 getItem(World world, BlockPos2 pos) {
      return RegistryEntries.banner;
   }

   @Override
   public boolean isNormalCube(SpawnQuery access, BlockPos2 pos) {
      return true;
   }

   // drops the item with the tile entity's data, stripped of some keys
   @Override
   public void harvestBlock(World world, PlayerEntity player, BlockPos2 pos, BlockState state, BlockEntity blockEntity) {
      // Uses the entity passed in by the caller rather than looking one up at pos.
      if(blockEntity instanceof TileEntityBanner) {
         ItemStack2 stack = new ItemStack2(RegistryEntries.banner, 1, ((TileEntityBanner)blockEntity).getBaseColor());
         CompoundTag tag = new CompoundTag();
         String key = PacketUtil.xorDecode("");
         // The full NBT is written first, then entries are removed from it before it is put on the
         // stack.
         blockEntity.writeToNBT(tag);
         tag.remove("");
         tag.remove("");
         tag.remove("");
         tag.remove("");
         stack.setTagValue(TagParseException.xorDecodeEven(key), tag);
         this.spawnAsEntity(world, pos, stack);
      } else {
         // Hands the parent a null entity.
         super.harvestBlock(world, player, pos, state, (BlockEntity)null);
      }

   }

   @Override
   public void dropBlockAsItemWithChance(World world, BlockPos2 pos, BlockState state, float chance, int fortune) {
      // Looks the entity up at pos, so the item carries its data only while the entity is still
      // there.
      BlockEntity blockEntity = world.getTileEntity(pos);
      if(blockEntity instanceof TileEntityBanner) {
         ItemStack2 stack = new ItemStack2(RegistryEntries.banner, 1, ((TileEntityBanner)blockEntity).getBaseColor());
         CompoundTag tag = new CompoundTag();
         String key = TextureAnimation.H("");
         blockEntity.writeToNBT(tag);
         tag.remove("");
         tag.remove("");
         tag.remove("");
         tag.remove("");
         stack.setTagValue(RealmsMth.e(key), tag);
         this.spawnAsEntity(world, pos, stack);
      } else {
         super.dropBlockAsItemWithChance(world, pos, state, chance, fortune);
      }

   }

   @Override
   public boolean isFullCube() {
      return false;
   }

   @Override
   public AxisAlignedBB2 getSelectedBoundingBox(World world, BlockPos2 pos) {
      // Bounds follow the state at pos before the selection box is built.
      this.setBlockBoundsBasedOnState(world, pos);
      return super.getSelectedBoundingBox(world, pos);
   }

   protected BlockStorageTile() {
      super(Material2.banner);
      float halfWidth = 0.25F;
      // Centered, 0.5 wide and full height: 0.25 to 0.75 on X and Z.
      this.setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 1.0F, 0.5F + halfWidth);
   }
}
