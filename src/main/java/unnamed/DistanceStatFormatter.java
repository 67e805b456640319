/*
 * Renders a raw distance value at one of three scales, picking the first whose converted amount
 * exceeds 0.5.
 */
package unnamed;

import net.minecraft.optifine.HttpUtils;

final class DistanceStatFormatter implements StatFormatter {
    @Override
    public String format(final int value) {
        // The raw value is divided by 100 and then by a further 1000. For 75000 this gives 750 and
        // 0.75, so the larger scale is chosen; 80 gives 0.8 at the middle scale; 40 gives 0.4 and
        // falls through to the raw integer.
        final double meters = value / 100.0;
        final double kilometers = meters / 1000.0;
        // Each branch appends its own decoded suffix. The last branch prints the unscaled integer,
        // not a formatted decimal.
        return (kilometers > 0.5) ? (StatBase.DECIMAL_FORMAT.format(kilometers) + DaylightLevel.decodeXor(RenderChunk.xorDecodeReverse(""))) : ((meters > 0.5) ? (StatBase.DECIMAL_FORMAT.format(meters) + MapGenBase2.decode(HttpUtils.e(""))) : (value + DaylightLevel.decodeXor(RenderChunk.xorDecodeReverse(""))));
    }
}
