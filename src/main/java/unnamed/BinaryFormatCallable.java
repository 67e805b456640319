/*
 * Renders the stored int as text when called. Negative values sit between two strings produced by
 * helper calls; other values are paired with their binary digits.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.pathfinding.PathNavigate;

import wellevia.client.ShadersRender;

final class BinaryFormatCallable implements Callable
{
    final int value;

    BinaryFormatCallable(int valueIn)
    {
        this.value = valueIn;
    }

    public String format()
    {
        if (this.value < 0)
        {
            return ShadersRender.e(PathNavigate.H("")) + this.value + RenderChunk.xorDecode("");
        }

        // For example, toBinaryString of 5 gives "101"; that text is run through a format pattern
        // and a replace, then the next line puts it beside the decimal value.
        String binary = String.format(ShadersRender.e(Start.unscrambleA("")), new Object[] {Integer.toBinaryString(this.value)}).replace(RenderChunk.xorDecode(""), PathNavigate.H(""));
        return String.format(ShadersRender.e(Start.unscrambleA("")), new Object[] {Integer.valueOf(this.value), binary});
    }

    @Override
    public Object call()
    {
        return this.format();
    }
}
