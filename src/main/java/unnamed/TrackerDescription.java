/*
 * Builds a crash-report detail string from the stored int when called, adding an extra prefix and
 * suffix when the value is Integer.MAX_VALUE; call() returns it, so the report can evaluate it
 * lazily.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.world.WorldSettings;

class TrackerDescription implements Callable
{
    public String getDescription()
    {
        String s = WorldSettings.H(LabelDecoder.decode("")) + range;
        s = s + TextFormatter.format(TextDecoder.decode(""));

        if (range == 0x7fffffff)
        {
            s = WorldSettings.H(LabelDecoder.decode("")) + s;
            s = s + TextFormatter.format(TextDecoder.decode(""));
        }

        return s;
    }

    public Object call()
    {
        return getDescription();
    }

    /**
     * Holds the interval that EntityTracker.addEntry passes as k.
     */
    final int range;
    final EntityTracker tracker;

    TrackerDescription(EntityTracker entitytracker, int i)
    {
        tracker = entitytracker;
        range = i;
    }
}
