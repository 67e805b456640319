/*
 * Abstract slab with a WoodVariant in the three low metadata bits and one flag in bit 8.
 * isUpperHalf chooses which flag property exists: UPPER in one form, HALF in the other.
 * Construction, the property set and both metadata methods all branch on isUpperHalf, so they must
 * agree. Both drop methods return the Registry.slab item.
 */
package unnamed;

import com.pelroza.client.dev.utils.Timer;

import java.util.List;
import java.util.Random;

import net.minecraft.optifine.ConnectedProperties;

public abstract class BlockSlab extends SlabBase {
    public static final BooleanProperty UPPER = BooleanProperty.create(ConnectedProperties.e_5(Layer.decodeSwap("")));
     /**
      * Every WoodVariant is allowed; getStateFromMeta reads the variant back through meta & 7.
      */
     public static final EnumProperty VARIANT = EnumProperty.createAll(Timer.xorStringA(ItemEntry.fromName("")), WoodVariant.class);

     @Override
     public int getMetaFromState(BlockState state) {
        byte base = 0;
        int meta = base | ((WoodVariant)state.getValue(VARIANT)).getMeta();
        // Bit 8 encodes whichever flag is present; for example, HALF TOP with variant 2 gives 10.
        if(this.isUpperHalf()) {
           if(((Boolean)state.getValue(UPPER)).booleanValue()) {
              meta |= 8;
           }
        } else if(state.getValue(HALF) == SlabHalf.TOP) {
           meta |= 8;
        }
        return meta;
     }

     @Override
     protected StateDefinition createBlockState() {
        return this.isUpperHalf()?new StateDefinition(this, UPPER, VARIANT):new StateDefinition(this, HALF, VARIANT);
     }

     @Override
     public BlockState getStateFromMeta(int meta) {
        BlockState state = this.getDefaultState().withProperty(VARIANT, WoodVariant.fromMeta(meta & 7));
        // For example, meta 11 gives variant 3, and bit 8 makes UPPER true or HALF TOP.
        return this.isUpperHalf()?state.withProperty(UPPER, Boolean.valueOf((meta & 8) != 0)):state.withProperty(HALF, (meta & 8) == 0?SlabHalf.BOTTOM:SlabHalf.TOP);
     }

     @Override
     public Block2 getItemDropped(World world, BlockPos2 pos) {
        return Block2.getBlock(Registry.slab);
     }

     @Override
     public Object getVariantFromStack(ItemStack2 stack) {
        // Only the low three bits of the stack damage pick the variant.
        return WoodVariant.fromMeta(stack.getItemDamage() & 7);
     }

     public BlockSlab() {
        super(Material2.river);
        // The default state sets whichever flag this form has to its lower value before the
        // variant is applied.
        BlockState defaultState = this.body.getDefaultState();
        if(this.isUpperHalf()) {
           defaultState = defaultState.withProperty(UPPER, Boolean.valueOf(false));
        } else {
           defaultState = defaultState.withProperty(HALF, SlabHalf.BOTTOM);
        }
        this.setDefaultState(defaultState.withProperty(VARIANT, WoodVariant.BASE));
        this.setCreativeTab(CreativeTab.tabFood);
     }

     @Override
     public String getVariantName(int meta) {
        // Unlocalized name, then a fixed separator string, then the name of the variant for meta.
        return super.getUnlocalizedName() + Timer.xorStringA(ItemEntry.fromName("")) + WoodVariant.fromMeta(meta).getName();
     }

     @Override
     public Block2 getItemDropped(BlockState state, Random random, int fortune) {
        return Block2.getBlock(Registry.slab);
     }

     @Override
     public void getSubBlocks(Block2 item, CreativeTab tab, List list) {
        // The hidden slab's item lists nothing; any other item gets one stack per WoodVariant,
        // with damage equal to its meta.
        if(item != Block2.getBlock(Registry.hiddenSlab)) {
           WoodVariant[] variants = WoodVariant.values();
            for (WoodVariant woodType : variants) {
                list.add(new ItemStack2(item, 1, woodType.getMeta()));
            }
        }
     }

     @Override
     public EnumProperty getVariantProperty() {
        return VARIANT;
     }

     @Override
     public int getDamageValue(BlockState state) {
        return ((WoodVariant)state.getValue(VARIANT)).getMeta();
     }
}
