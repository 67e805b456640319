/*
 * Callback interface whose seven methods each receive the WorldBorder2 that raised the event plus
 * one or more int, double or long values; an implementer must provide all seven.
 */
package unnamed;

public interface StateEventListener
{
    void onIntEvent(WorldBorder2 border, int value);

    void onDoubleEvent(WorldBorder2 border, double value);

    void onDoubleUpdated(WorldBorder2 border, double value);

    void onPairEvent(WorldBorder2 border, double first, double second);

    void onIntUpdated(WorldBorder2 border, int value);

    void onTimedEvent(WorldBorder2 border, double from, double to, long time);

    void onDoubleSignal(WorldBorder2 border, double value);
}
