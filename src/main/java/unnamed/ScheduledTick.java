/*
 * Describes one pending block update at a position, ordered by scheduled time, then priority, then
 * creation order. A static counter stamps each new instance, so ties on time and priority break by
 * construction order. Equality ignores time and priority: it matches position plus block through
 * Block3.areSameBlock. The hash uses the position alone. Two static string helpers take no part in
 * the ordering.
 */
package unnamed;

import net.minecraft.client.gui.GuiUtilRenderComponents;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.network.NetworkPlayerInfo;

public class ScheduledTick implements Comparable
{
    /**
     * Shared by every instance and incremented on each construction. creationOrder takes the value
     * before the increment, so the first tick gets 0.
     */
    private static long counter;
    private long creationOrder;

    /** The block to be updated. */
    private final Block3 world;
    public final BlockPos2 position;

    /** Time when we should update the block. */
    public long scheduledTime;
    /**
     * Compared by subtraction in compareSchedule, so a lower value sorts first.
     */
    public int priority;

    public ScheduledTick(BlockPos2 position, Block3 block)
    {
        this.creationOrder = counter++;
        this.position = position;
        this.world = block;
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof ScheduledTick))
        {
            return false;
        }
        else
        {
            ScheduledTick tick = (ScheduledTick)other;
            return this.position.equals(tick.position) && Block3.areSameBlock(this.world, tick.world);
        }
    }

    @Override
    public int hashCode()
    {
        // Equal ticks share a position, so hashing only the position stays consistent with equals.
        return this.position.hashCode();
    }

    /**
     * Sets the priority for this tick entry.
     */
    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public int compareSchedule(ScheduledTick other)
    {
        // Two ticks both due at time 100 with priority 0 compare by creationOrder, and the one
        // built earlier returns -1. Priorities 2 and -1 at the same time give 3, putting the -1
        // tick first.
        return this.scheduledTime < other.scheduledTime ? -1 : other.scheduledTime < this.scheduledTime ? 1 : (this.priority != other.priority ? this.priority - other.priority : (this.creationOrder < other.creationOrder ? -1 : (other.creationOrder < this.creationOrder ? 1 : 0)));
    }

    public ScheduledTick setScheduledTime(long time)
    {
        this.scheduledTime = time;
        // Returns this so creation and scheduling can be chained.
        return this;
    }

    @Override
    public String toString()
    {
        // Joins block id, position, scheduled time, priority and creation order with separators
        // produced by helper calls.
        return Block3.getIdFromBlock(this.world) + (ModelBase.e(GuiUtilRenderComponents.e(""))) + this.position + (Feature.decodeText(NetworkPlayerInfo.H(""))) + this.scheduledTime + (ModelBase.e(GuiUtilRenderComponents.e(""))) + this.priority + (Feature.decodeText(NetworkPlayerInfo.H(""))) + this.creationOrder;
    }

    public Block3 getWorld()
    {
        return this.world;
    }

    /**
     * Walks from the end, XOR-ing the last character with keyHigh ^ keyLow and the one before with
     * secondKey, alternating toward the start.
     */
    public static String unscrambleName(String text) {
        int seed = 3;
        int seedPart = 4;
        seed = seed << 3 ^ seedPart;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 4 << 4 ^ 2 << 1;
        int keyHigh = 4 << 4;
        int keyLow = 3 << 1;

        for (int index = length - 1; index >= 0; ) {
            chars[index] = (char)(text.charAt(index--) ^ (keyHigh ^ keyLow));
            if (index < 0) {
                break;
            }

            chars[index] = (char)(text.charAt(index--) ^ secondKey);
        }

        return new String(chars);
    }

    public static String unscrambleLabel(String text) {
        int seed = 2;
        seed = seed << 3;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 3 ^ 3;

        for (int index = length - 1; index >= 0; ) {
            // Shifts bind tighter than ^, so this key is (5 << 3) ^ 5.
            chars[index] = (char)(text.charAt(index--) ^ 5 << 3 ^ 5);
            if (index < 0) {
                break;
            }

            chars[index] = (char)(text.charAt(index--) ^ secondKey);
        }

        return new String(chars);
    }

    @Override
    public int compareTo(Object other) {
        // The cast means comparing against anything that is not a ScheduledTick throws
        // ClassCastException.
        return this.compareSchedule((ScheduledTick) other);
    }

    public Block3 getBlock()
    {
        // Returns the same field as getWorld.
        return this.world;
    }
}
