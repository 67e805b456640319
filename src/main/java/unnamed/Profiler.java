/*
 * Measures nested code sections with System.nanoTime and names each one by the path of its
 * enclosing section names joined with a separator. beginSection pushes the extended path and a
 * start time. endSection pops both, adds the elapsed time to that path's running total, warns for
 * sections over 100 ms and restores the parent path. getTimings reports a path's direct children
 * as PrioritizedLabel entries with their share of the parent and of the root, then decays every
 * total. beginSection and endSection must be called in matched pairs and do nothing while
 * profilingEnabled is false.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiUtilRenderComponents;
import net.minecraft.client.multiplayer.ServerData;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Profiler
{
    /**
     * Maps each full section path to its accumulated nanoseconds, stored as a Long.
     */
    private final Map sectionDurations = Maps.newHashMap();
    /**
     * Works in parallel with startTimes: the i-th path was opened at the i-th start time.
     */
    private final List sectionStack = Lists.newArrayList();
    private static final Logger LOGGER = LogManager.getLogger();
    private final List startTimes = Lists.newArrayList();
    /**
     * Path of the innermost open section, or empty at the top level.
     */
    private String currentPath = "";
    public boolean profilingEnabled;

    public void beginSection(String name)
    {
        if (!profilingEnabled)
            return;

        // The separator is added only inside another section, so top-level sections keep their
        // bare names.
        if (currentPath.length() > 0)
            currentPath += BiomeChunk.decodeString(GuiUtilRenderComponents.e(""));

        currentPath += name;

        sectionStack.add(currentPath);

        startTimes.add(System.nanoTime());
    }

    public String getCurrentSection()
    {
        return sectionStack.size() == 0 ? ServerData.e(NibbleArray2.decodeString("")) : (String) sectionStack.get(sectionStack.size() - 1);
    }

    public void clear()
    {
        sectionDurations.clear();

        currentPath = "";

        sectionStack.clear();
    }

    public void endSection()
    {
        if (!profilingEnabled)
            return;

        long time = System.nanoTime();

        // Pops what the matching beginSection pushed; currentPath still names the section being
        // closed, so it is the key credited below.
        long prevStartTime = ((Long) startTimes.remove(startTimes.size() - 1)).longValue();
        sectionStack.remove(sectionStack.size() - 1);

        long elapsed = time - prevStartTime;

        // Repeated runs of the same path add up instead of overwriting each other.
        if (sectionDurations.containsKey(currentPath))
            sectionDurations.put(currentPath, Long.valueOf(((Long) sectionDurations.get(currentPath)).longValue() + elapsed));
        else
            sectionDurations.put(currentPath, Long.valueOf(elapsed));

        if (elapsed > 100000000L)
            LOGGER.warn((new StringBuilder()).insert(0, ServerData.e(GuiUtilRenderComponents.e(""))).append(currentPath).append(BiomeChunk.decodeString(NibbleArray2.decodeString(""))).append((double) elapsed / 1000000.0D).append(ServerData.e(GuiUtilRenderComponents.e(""))).toString());

        // The parent path is read back from the stack rather than cut out of the string.
        currentPath = !sectionStack.isEmpty() ? (String) sectionStack.get(sectionStack.size() - 1) : "";
    }

    /**
     * After endSection, currentPath is the parent, so the new section opens as a sibling of the
     * one just closed.
     */
    public void switchSection(String name)
    {
        endSection();
        beginSection(name);
    }

    public List getTimings(String sectionName)
    {
        if (!profilingEnabled)
            return null;

        long rootTime = 0L;
        String fullSectionName = sectionName;

        if (sectionDurations.containsKey(NibbleArray2.decodeString("")))
            rootTime = ((Long) sectionDurations.get(GuiUtilRenderComponents.e(""))).longValue();

        // Set to -1 when the section has no recorded time, so it never wins the comparison below.
        long sectionTime = sectionDurations.containsKey(sectionName) ? ((Long) sectionDurations.get(sectionName)).longValue() : -1L;
        List result = Lists.newArrayList();

        // With the separator appended, the prefix test matches only descendants and not siblings
        // that share leading characters.
        if (sectionName.length() > 0)
            sectionName = (new StringBuilder()).insert(0, sectionName).append(BiomeChunk.decodeString(NibbleArray2.decodeString(""))).toString();

        long childrenTime = 0L;

        for (Iterator iterator = sectionDurations.keySet().iterator(); iterator.hasNext(); )
        {
            String childName = (String) iterator.next();

            // A child counts as direct only when no further separator follows the prefix, so
            // grandchildren are skipped.
            if (childName.length() > sectionName.length() && childName.startsWith(sectionName) && childName.indexOf(ServerData.e(GuiUtilRenderComponents.e("")), sectionName.length() + 1) < 0)
            {
                childrenTime += ((Long) sectionDurations.get(childName)).longValue();
            }
        }

        float childrenSum = (float) childrenTime;

        // childrenTime becomes the larger of the children's sum and the section's own time, and is
        // the divisor for sectionPercent. With a section total of 80 and children summing to 50, a
        // child of 30 shows 37.5%.
        if (childrenTime < sectionTime)
        {
            childrenTime = sectionTime;
        }

        // rootTime is raised to at least childrenTime, so each child's totalPercent is no more
        // than its sectionPercent.
        if (rootTime < childrenTime)
        {
            rootTime = childrenTime;
        }

        for (Iterator iterator = sectionDurations.keySet().iterator(); iterator.hasNext(); )
        {
            String childName = (String) iterator.next();

            if (childName.length() > sectionName.length() && childName.startsWith(sectionName) && childName.indexOf(BiomeChunk.decodeString(NibbleArray2.decodeString("")), sectionName.length() + 1) < 0)
            {
                long childTime = ((Long) sectionDurations.get(childName)).longValue();
                double sectionPercent = (double) childTime * 100.0D / (double) childrenTime;
                double totalPercent = (double) childTime * 100.0D / (double) rootTime;
                String relativeName = childName.substring(sectionName.length());
                result.add(new PrioritizedLabel(relativeName, sectionPercent, totalPercent));
            }
        }

        // let accumulated times decay slowly
        for (Iterator iterator = sectionDurations.keySet().iterator(); iterator.hasNext(); )
        {
            String key = (String) iterator.next();
            // put on an existing key is not a structural change, so the keySet iterator stays
            // valid; integer division turns 1000 ns into 999 ns.
            sectionDurations.put(key, Long.valueOf(((Long) sectionDurations.get(key)).longValue() * 999L / 1000L));
        }

        // When the section's own time is larger than its children's sum, the gap becomes an extra
        // label so the shares add up to 100%.
        if ((float) childrenTime > childrenSum)
        {
            result.add(new PrioritizedLabel(ServerData.e(GuiUtilRenderComponents.e("")), (childrenTime - childrenSum) * 100.0D / (double) childrenTime, (childrenTime - childrenSum) * 100.0D / (double) rootTime));
        }

        // The sort runs before the header entry is inserted, so the section's own 100% entry
        // always stays first.
        Collections.sort(result);
        result.add(0, new PrioritizedLabel(fullSectionName, 100.0D, (double) childrenTime * 100.0D / (double) rootTime));

        return result;
    }

    /**
     * startSection, push, pop, endStartSection and popPush are alternate names that forward to
     * beginSection, endSection and switchSection.
     */
    public void startSection(String name)
    {
        beginSection(name);
    }

    public void push(String name)
    {
        beginSection(name);
    }

    public void pop()
    {
        endSection();
    }

    public void endStartSection(String name)
    {
        switchSection(name);
    }

    public void popPush(String name)
    {
        switchSection(name);
    }
}
