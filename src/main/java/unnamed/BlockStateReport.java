/*
 * Builds a text description of the metadata value of the block at the owning block entity's
 * position, and serves it as a Callable whose call returns that text.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.item.crafting.RecipesBanners;

class BlockStateReport implements Callable
{
    final BlockEntity owner;
    
    BlockStateReport(final BlockEntity first) {
        super();
        this.owner = first;
    }
    
    @Override
    public Object call() {
        return describe();
    }
    
    public String describe() {
        final BlockState iBlockState = this.owner.world.getBlockState(this.owner.pos);
        final int meta = iBlockState.getBlock().getMetaFromState(iBlockState);
        // A negative meta is joined directly into a message. Otherwise the meta and its binary
        // digits are formatted, one substring in the digits is replaced, and both fill a format
        // pattern.
        return (meta < 0) ? (BandwidthTest.unscrambleBackward(RecipesBanners.H("")) + meta + DaylightLevel.decodeXor(Layer.decodeSwap(""))) : String.format(BandwidthTest.unscrambleBackward(Layer.decodeSwap("")), new Object[] { meta, String.format(BandwidthTest.unscrambleBackward(RecipesBanners.H("")), new Object[] { Integer.toBinaryString(meta) }).replace(DaylightLevel.decodeXor(Layer.decodeSwap("")), RecipesBanners.H("")) });
    }
}
