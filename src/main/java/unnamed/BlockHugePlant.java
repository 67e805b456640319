/*
 * Leaf-type block limited to the lower LeafVariants (meta below 4). It stores the variant meta
 * unshifted in the two low metadata bits and the ShapeType in bits 2 and 3. Item damage,
 * silk-touch drops and creative-tab stacks all use the variant meta directly.
 */
package unnamed;

import java.util.List;

public class BlockHugePlant extends LeavesBlock {
    /**
     * LowVariantPredicateAlt accepts only variants with meta below 4, so the value fits the two
     * low bits without an offset.
     */
    public static final EnumProperty VARIANT = EnumProperty.createFiltered(InvalidStateError.decodeText(ResourceKeys.decodeText("")), LeafVariant.class, new LowVariantPredicateAlt());
     @Override
     public BlockState getStateFromMeta(int meta) {
        // 3 % 4 is evaluated first and gives 3, so this reads meta & 3. For example, meta 9 gives
        // variant 1, and since 9 & 12 is 8, the shape is TURNED.
        BlockState state = this.getDefaultState().withProperty(VARIANT, LeafVariant.fromMeta(meta & 3 % 4));
        // Bits 2 and 3 select the shape: 0 NORMAL, 4 X, 8 TURNED, 12 COMBINED.
        switch(meta & 12) {
        case 0:
           return state.withProperty(typeProperty, ShapeType.NORMAL);
        case 4:
           return state.withProperty(typeProperty, ShapeType.X);
        case 8:
           return state.withProperty(typeProperty, ShapeType.TURNED);
        default:
           return state.withProperty(typeProperty, ShapeType.COMBINED);
        }
     }

     @Override
     protected StateDefinition createBlockState() {
        return new StateDefinition(this, VARIANT, typeProperty);
     }

     @Override
     public int getDamageValue(BlockState state) {
        // No offset: item damage equals the variant meta.
        return ((LeafVariant)state.getValue(VARIANT)).getMeta();
     }

     @Override
     public int getMetaFromState(BlockState state) {
        byte base = 0;
        // The inverse of getStateFromMeta: variant meta in the low bits, with shape bits ORed in
        // below and NORMAL adding nothing.
        int meta = base | ((LeafVariant)state.getValue(VARIANT)).getMeta();
        switch((ShapeType)state.getValue(typeProperty)) {
        case X:
           meta |= 4;
            break;
        case TURNED:
           meta |= 8;
            break;
        case COMBINED:
           meta |= 12;
        }
        return meta;
     }

     public BlockHugePlant() {
        this.setDefaultState(body.getDefaultState().withProperty(VARIANT, LeafVariant.FRUITING).withProperty(typeProperty, ShapeType.NORMAL));
     }

     @Override
     public void getSubBlocks(Block2 item, CreativeTab tab, List list) {
        // One stack for each lower variant, each with damage equal to its meta.
        list.add(new ItemStack2(item, 1, LeafVariant.FRUITING.getMeta()));
        list.add(new ItemStack2(item, 1, LeafVariant.TINTED.getMeta()));
        list.add(new ItemStack2(item, 1, LeafVariant.SHADED.getMeta()));
        list.add(new ItemStack2(item, 1, LeafVariant.FLAMMABLE.getMeta()));
     }

     @Override
     protected ItemStack2 getSilkTouchDrop(BlockState state) {
        return new ItemStack2(Block2.getBlock(this), 1, ((LeafVariant)state.getValue(VARIANT)).getMeta());
     }
}
