/*
 * Renders a tick count at the largest of several time scales whose amount exceeds 0.5, using 20
 * ticks per second and 365 days per year.
 */
package unnamed;

import net.minecraft.command.CommandException;
import net.minecraftforge.client.model.TRSRTransformation;

final class TimeStatFormatter implements StatFormatter {
    @Override
    public String format(final int value) {
        // For 36000 ticks this gives 1800 s, 30 min and exactly 0.5 h. Because the test is
        // strictly greater than 0.5, the minutes branch is used.
        final double seconds = value / 20.0;
        final double minutes = seconds / 60.0;
        final double hours = minutes / 60.0;
        final double days = hours / 24.0;
        final double years = days / 365.0;
        // The final seconds branch joins the raw double by string concatenation instead of
        // DECIMAL_FORMAT, so 10 ticks print as 0.5.
        return (years > 0.5) ? (StatBase.DECIMAL_FORMAT.format(years) + TRSRTransformation.H("")) : ((days > 0.5) ? (StatBase.DECIMAL_FORMAT.format(days) + RenderStats.decodeXorA(BinaryHeap.unscrambleA(""))) : ((hours > 0.5) ? (StatBase.DECIMAL_FORMAT.format(hours) + TRSRTransformation.H("")) : ((minutes > 0.5) ? (StatBase.DECIMAL_FORMAT.format(minutes) + RenderStats.decodeXorA(CommandException.H(""))) : (seconds + TRSRTransformation.H("")))));
    }
}
