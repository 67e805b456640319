/*
 * Leaves limited to the lower LeafVariants. The two low metadata bits hold the variant, bit 4
 * marks that the leaves cannot decay, and bit 8 marks them as persistent. On the server,
 * harvesting with RegistryEntries.cuttingTool drops the block itself; otherwise harvesting goes to
 * the superclass. FRUITING leaves can drop fruit, FLAMMABLE leaves burn more readily, and TINTED
 * and SHADED use fixed colours.
 */
package unnamed;

import java.util.List;

import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;

public class BlockLeavesVariant extends AbstractLeavesBlock {
     /**
      * LowVariantPredicate accepts only variants with meta below 4.
      */
     public static final EnumProperty VARIANT = EnumProperty.createFiltered(ExtendedBlockStorage.e(EntityMoveHelper.e("")), LeafVariant.class, new LowVariantPredicate());
     @Override
     public BlockState getStateFromMeta(int meta) {
        // Bit 4 is inverted (clear means CAN_DECAY true), and bit 8 set means PERSISTENT. For
        // example, meta 13 = 8|4|1 gives variant 1, CAN_DECAY false and PERSISTENT true.
        return this.getDefaultState().withProperty(VARIANT, this.getVariant(meta)).withProperty(CAN_DECAY, Boolean.valueOf((meta & 4) == 0)).withProperty(PERSISTENT, Boolean.valueOf((meta & 8) > 0));
     }

     public BlockLeavesVariant() {
        // Both flags start true, which getMetaFromState encodes as 8 plus the variant meta.
        this.setDefaultState(body.getDefaultState().withProperty(VARIANT, LeafVariant.FRUITING).withProperty(PERSISTENT, Boolean.valueOf(true)).withProperty(CAN_DECAY, Boolean.valueOf(true)));
     }

     @Override
     public LeafVariant getVariant(int meta) {
        // 3 % 4 is evaluated first and gives 3, so only the two low bits choose the variant.
        return LeafVariant.fromMeta(meta & 3 % 4);
     }

     @Override
     public int getMetaFromState(BlockState state) {
        byte base = 0;
        // Mirrors getStateFromMeta: bit 4 is set when decay is off and bit 8 when the leaves are
        // persistent.
        int meta = base | ((LeafVariant)state.getValue(VARIANT)).getMeta();
        if(!((Boolean)state.getValue(CAN_DECAY)).booleanValue()) {
           meta |= 4;
        }
        if(((Boolean)state.getValue(PERSISTENT)).booleanValue()) {
           meta |= 8;
        }
        return meta;
     }

     @Override
     public void getSubBlocks(Block2 item, CreativeTab tab, List list) {
        list.add(new ItemStack2(item, 1, LeafVariant.FRUITING.getMeta()));
        list.add(new ItemStack2(item, 1, LeafVariant.TINTED.getMeta()));
        list.add(new ItemStack2(item, 1, LeafVariant.SHADED.getMeta()));
        list.add(new ItemStack2(item, 1, LeafVariant.FLAMMABLE.getMeta()));
     }

     @Override
     public void harvestBlock(World world, PlayerEntity player, BlockPos2 pos, BlockState state, BlockEntity tileEntity) {
        // All three conditions are required: server side, an item in hand, and that item being the
        // cutting tool. An empty hand or any other item falls through to super.harvestBlock.
        if(!world.isRemote && player.getCurrentItem() != null && player.getCurrentItem().getItem() == RegistryEntries.cuttingTool) {
           // The stat is looked up by this block's numeric id.
           player.addStat(ObjectRegistry.blockStats[Block3.getIdFromBlock(this)]);
           // Drops the block itself, using the variant meta as damage.
           spawnAsEntity(world, pos, new ItemStack2(Block2.getBlock(this), 1, ((LeafVariant)state.getValue(VARIANT)).getMeta()));
        } else {
           super.harvestBlock(world, player, pos, state, tileEntity);
        }
     }

     @Override
     protected void dropItemsAt(World world, BlockPos2 pos, BlockState state, int chance) {
        // Only FRUITING leaves can yield fruit, with probability 1/chance; chance must be above 0,
        // because Random.nextInt rejects 0 and negative values.
        if(state.getValue(VARIANT) == LeafVariant.FRUITING && world.rand.nextInt(chance) == 0) {
           spawnAsEntity(world, pos, new ItemStack2(RegistryEntries.fruit, 1, 0));
        }
     }

     @Override
     public int getDamageValue(BlockState state) {
        return ((LeafVariant)state.getValue(VARIANT)).getMeta();
     }

     @Override
     protected ItemStack2 getSilkTouchDrop(BlockState state) {
        return new ItemStack2(Block2.getBlock(this), 1, ((LeafVariant)state.getValue(VARIANT)).getMeta());
     }

     @Override
     protected int getFlammability(BlockState state) {
        // FLAMMABLE leaves report 40; all other variants use the inherited value.
        return state.getValue(VARIANT) == LeafVariant.FLAMMABLE?40:super.getFlammability(state);
     }

     @Override
     public int getLightOpacity(SpawnQuery world, BlockPos2 pos, int index) {
        BlockState state = world.getBlockState(pos);
        if(state.getBlock() == this) {
           LeafVariant variant = (LeafVariant)state.getValue(VARIANT);
           if(variant == LeafVariant.TINTED) {
              return ColorMapHolder.getDefaultColorA();
           }
           if(variant == LeafVariant.SHADED) {
              return ColorMapHolder.getDefaultColorB();
           }
        }
        return super.getLightOpacity(world, pos, index);
     }

     @Override
     public int getRenderColor(BlockState state) {
        // States that belong to other blocks go straight to super without VARIANT being read.
        if(state.getBlock() != this) {
           return super.getRenderColor(state);
        }
        LeafVariant variant = (LeafVariant)state.getValue(VARIANT);
        // TINTED and SHADED return the two fixed ColorMapHolder defaults; other variants use the
        // inherited colour.
        return variant == LeafVariant.TINTED?ColorMapHolder.getDefaultColorA():(variant == LeafVariant.SHADED?ColorMapHolder.getDefaultColorB():super.getRenderColor(state));
     }

     @Override
     protected StateDefinition createBlockState() {
        return new StateDefinition(this, VARIANT, PERSISTENT, CAN_DECAY);
     }
}
