/*
 * A ground block whose MODE property picks one of three SkullType variants (DIRT, COARSE_DIRT,
 * PODZOL) and whose POWERED flag is derived rather than stored. Metadata round-trips only MODE
 * through getMetaFromState and getStateFromMeta. getActualState recomputes POWERED for podzol from
 * the block above.
 */
package unnamed;

import java.util.List;

import net.minecraft.block.BlockEventData;
import net.minecraft.realms.Realms;
import net.minecraft.world.ChunkCoordIntPair;

public class BlockComparator extends Block3 {
   public static final EnumProperty MODE;
   public static final BooleanProperty POWERED;

   @Override
   public BlockState getStateFromMeta(int meta) {
      // POWERED is not encoded in meta, so it comes back at the default state's false until
      // getActualState recomputes it.
      return this.getDefaultState().withProperty(MODE, SkullType.fromMeta(meta));
   }

   @Override
   public void addSubBlocks(Block2 item, CreativeTab tab, List list) {
      list.add(new ItemStack2(this, 1, SkullType.DIRT.getMeta()));
      list.add(new ItemStack2(this, 1, SkullType.COARSE_DIRT.getMeta()));
      list.add(new ItemStack2(this, 1, SkullType.PODZOL.getMeta()));
   }

   @Override
   public int getDamageValue(BlockState state) {
      // Podzol reports DIRT's damage value, so a podzol state yields DIRT's meta; the other two
      // modes keep their own.
      SkullType type = (SkullType)state.getValue(MODE);
      if (type == SkullType.PODZOL) {
         type = SkullType.DIRT;
      }

      return type.getMeta();
   }

   @Override
   public BlockState getActualState(BlockState state, SpawnQuery access,
                                     BlockPos2 pos) {
      // Only podzol looks at the block above; POWERED becomes true when that block is SNOW or
      // SNOW_LAYER, and other modes return the state unchanged.
      if (state.getValue(MODE) == SkullType.PODZOL) {
         Block3 above = access.getBlockState(pos.up()).getBlock();
         state = state.withProperty(POWERED, Boolean.valueOf(above == Blocks2.SNOW || above == Blocks2.SNOW_LAYER));
      }

      return state;
   }

   @Override
   protected StateDefinition createBlockState() {
      return new StateDefinition(this, MODE, POWERED);
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return ((SkullType)state.getValue(MODE)).getMeta();
   }

   @Override
   public int getDamageValueAt(World world, BlockPos2 pos) {
      BlockState state = world.getBlockState(pos);
      // Returns 0 when the block at pos is not this block, instead of reading MODE from a state
      // that may not have it.
      if (state.getBlock() != this)
         return 0;
      else
         return ((SkullType)state.getValue(MODE)).getMeta();
   }

   protected BlockComparator() {
      super(Material2.GROUND);
      this.setDefaultState(
            this.blockState.getDefaultState().withProperty(MODE, SkullType.DIRT).withProperty(POWERED, false));
      this.setCreativeTab(CreativeTab.tabFood);
   }

   static {
      MODE = EnumProperty.createAll(StructureStart2.xorDecode(ChunkCoordIntPair.e("")), SkullType.class);
      POWERED = BooleanProperty.create(BlockEventData.e(Realms.H("")));
   }
}
