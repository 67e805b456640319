/*
 * Pools int arrays for layer results in two size classes: 256-entry arrays for requests up to 256,
 * and arrays of the current large size for bigger ones. allocateIntArray hands out a free array or
 * a new one and records it as in use. releaseArrays moves everything in use back to the free
 * lists, so callers must be done with every array they got before it runs. All methods are
 * synchronized on the class and share the four static lists.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.renderer.BlockFluidRenderer;

public class IntArrayCache
{
    private static List freeLargeArrays = Lists.newArrayList();
    private static List inUseLargeArrays = Lists.newArrayList();
    private static int largeArraySize = 256;
    private static List freeSmallArrays = Lists.newArrayList();
    private static List inUseSmallArrays = Lists.newArrayList();

    /**
     * Arrays come back longer than requested whenever size is below the class size, and reused
     * ones keep values from earlier use. For example, after a request for 300, a request for 280
     * gets a 300-entry array.
     */
    public static synchronized int[] allocateIntArray(int size)
    {
        int[] aint;

        if (size <= 256)
        {
            if (freeSmallArrays.isEmpty())
            {
                aint = new int[256];
                inUseSmallArrays.add(aint);
                return aint;
            }
            else
            {
                aint = (int[])freeSmallArrays.remove(freeSmallArrays.size() - 1);
                inUseSmallArrays.add(aint);
                return aint;
            }
        }
        else if (size > largeArraySize)
        {
            // a bigger request invalidates all pooled large arrays
            largeArraySize = size;
            // Large arrays handed out before this point are no longer tracked, so releaseArrays
            // never returns them to the pool.
            freeLargeArrays.clear();
            inUseLargeArrays.clear();
            aint = new int[largeArraySize];
            inUseLargeArrays.add(aint);
            return aint;
        }
        else if (freeLargeArrays.isEmpty())
        {
            aint = new int[largeArraySize];
            inUseLargeArrays.add(aint);
            return aint;
        }
        else
        {
            aint = (int[])freeLargeArrays.remove(freeLargeArrays.size() - 1);
            inUseLargeArrays.add(aint);
            return aint;
        }
    }

    public static synchronized String getDebugInfo()
    {
        // Reports the sizes of the free large, free small, in-use large and in-use small lists, in
        // that order, between decoded labels.
        return new StringBuilder().insert(0, MouseSettings.scramble(StructurePattern.decodeStringA(""))).append(freeLargeArrays.size()).append(AiTaskBase.decodeString(BlockFluidRenderer.e(""))).append(freeSmallArrays.size()).append(MouseSettings.scramble(StructurePattern.decodeStringA(""))).append(inUseLargeArrays.size()).append(AiTaskBase.decodeString(BlockFluidRenderer.e(""))).append(inUseSmallArrays.size()).toString();
    }

    public static synchronized void releaseArrays()
    {
        // One free array from each class is discarded before the in-use arrays are returned, so an
        // idle pool shrinks by one per call.
        if (!freeLargeArrays.isEmpty())
        {
            freeLargeArrays.remove(freeLargeArrays.size() - 1);
        }

        if (!freeSmallArrays.isEmpty())
        {
            freeSmallArrays.remove(freeSmallArrays.size() - 1);
        }

        freeLargeArrays.addAll(inUseLargeArrays);
        freeSmallArrays.addAll(inUseSmallArrays);
        inUseLargeArrays.clear();
        inUseSmallArrays.clear();
    }
}
