/*
 * Leaves limited to the upper LeafVariants (meta 4 and above). The variant is stored as meta minus
 * 4 in the two low bits, with the same decay and persistence bits as the lower-variant leaves. On
 * the server, harvesting with the cutting tool drops the block itself. UPPER_FRUITING leaves can
 * drop fruit.
 */
package unnamed;

import java.util.List;

import net.minecraft.optifine.IntArray;
import net.minecraft.util.Tuple;

public class BlockLogVariant extends AbstractLeavesBlock {
    /**
     * HighVariantPredicate accepts only variants with meta 4 or higher.
     */
    public static final EnumProperty VARIANT = EnumProperty.createFiltered(IntArray.e(Tuple.e("")), LeafVariant.class, new HighVariantPredicate());
     @Override
     protected StateDefinition createBlockState() {
        return new StateDefinition(this, VARIANT, PERSISTENT, CAN_DECAY);
     }

     public BlockLogVariant() {
        // Both flags start true, which getMetaFromState encodes as 8 plus the variant's offset.
        this.setDefaultState(body.getDefaultState().withProperty(VARIANT, LeafVariant.UPPER_DEFAULT).withProperty(PERSISTENT, Boolean.valueOf(true)).withProperty(CAN_DECAY, Boolean.valueOf(true)));
     }

     @Override
     protected void dropItemsAt(World world, BlockPos2 pos, BlockState state, int chance) {
        // Only UPPER_FRUITING yields fruit, with probability 1/chance; chance must be above 0.
        if(state.getValue(VARIANT) == LeafVariant.UPPER_FRUITING && world.rand.nextInt(chance) == 0) {
           spawnAsEntity(world, pos, new ItemStack2(RegistryEntries.fruit, 1, 0));
        }
     }

     @Override
     public BlockState getStateFromMeta(int meta) {
        // Bit 4 clear means CAN_DECAY true, and bit 8 set means PERSISTENT; the low bits go
        // through getVariant.
        return this.getDefaultState().withProperty(VARIANT, this.getVariant(meta)).withProperty(CAN_DECAY, Boolean.valueOf((meta & 4) == 0)).withProperty(PERSISTENT, Boolean.valueOf((meta & 8) > 0));
     }

     @Override
     public LeafVariant getVariant(int meta) {
        // Adding 4 restores the offset; for example, meta 14 has low bits 2 and yields
        // fromMeta(6).
        return LeafVariant.fromMeta((meta & 3) + 4);
     }

     @Override
     public void harvestBlock(World world, PlayerEntity player, BlockPos2 pos, BlockState state, BlockEntity tileEntity) {
        if(!world.isRemote && player.getCurrentItem() != null && player.getCurrentItem().getItem() == RegistryEntries.cuttingTool) {
           player.addStat(ObjectRegistry.blockStats[Block3.getIdFromBlock(this)]);
           // Damage is the variant meta minus 4, matching getSilkTouchDrop.
           spawnAsEntity(world, pos, new ItemStack2(Block2.getBlock(this), 1, ((LeafVariant)state.getValue(VARIANT)).getMeta() - 4));
        } else {
           super.harvestBlock(world, player, pos, state, tileEntity);
        }
     }

     @Override
     public int getMetaFromState(BlockState state) {
         // Subtraction binds tighter than |, so the low bits hold the variant meta minus 4.
         int meta = 0 | ((LeafVariant) state.getValue(VARIANT)).getMeta() - 4;
         if (!((Boolean) state.getValue(CAN_DECAY)).booleanValue()) meta |= 4;
         if (((Boolean) state.getValue(PERSISTENT)).booleanValue()) meta |= 8;
         return meta;
     }

     @Override
     public void getSubBlocks(Block2 item, CreativeTab tab, List list) {
        // Through getVariant, damage 0 and 1 stand for variant metas 4 and 5.
        list.add(new ItemStack2(item, 1, 0));
        list.add(new ItemStack2(item, 1, 1));
     }

     @Override
     public int getDamageValue(BlockState state) {
        return ((LeafVariant)state.getValue(VARIANT)).getMeta();
     }

     @Override
     protected ItemStack2 getSilkTouchDrop(BlockState state) {
        return new ItemStack2(Block2.getBlock(this), 1, ((LeafVariant)state.getValue(VARIANT)).getMeta() - 4);
     }

     @Override
     public int getWeakPower(World world, BlockPos2 pos) {
        BlockState state = world.getBlockState(pos);
        // Reads the metadata of whatever block is at pos and keeps the two low bits; for example,
        // meta 13 yields 1.
        return state.getBlock().getMetaFromState(state) & 3;
     }
}
