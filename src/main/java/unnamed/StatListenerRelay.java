/*
 * Relays world-border listener events to the owning PlayerList. Five callbacks each wrap the
 * border in a ShapeState tagged with an action and pass it to broadcastState, while
 * onDoubleUpdated and onDoubleSignal do nothing. The event arguments are dropped; only the border
 * and the action tag are sent.
 */
package unnamed;

class StatListenerRelay implements StateEventListener
{
    final PlayerList owner;

    StatListenerRelay(PlayerList playerListIn)
    {
        this.owner = playerListIn;
    }

    @Override
    public void onTimedEvent(WorldBorder2 border, double from, double to, long time)
    {
        this.owner.broadcastState(new ShapeState(border, ShapeStateAction.TIMED_EVENT));
    }

    @Override
    public void onDoubleUpdated(WorldBorder2 border, double value)
    {
    }

    @Override
    public void onDoubleEvent(WorldBorder2 border, double value)
    {
        this.owner.broadcastState(new ShapeState(border, ShapeStateAction.SCALE_UPDATED));
    }

    @Override
    public void onPairEvent(WorldBorder2 border, double x, double z)
    {
        this.owner.broadcastState(new ShapeState(border, ShapeStateAction.CENTER_CHANGED));
    }

    @Override
    public void onIntEvent(WorldBorder2 border, int value)
    {
        this.owner.broadcastState(new ShapeState(border, ShapeStateAction.RESET_STAT));
    }

    @Override
    public void onIntUpdated(WorldBorder2 border, int value)
    {
        this.owner.broadcastState(new ShapeState(border, ShapeStateAction.TIME_REACHED_START));
    }

    @Override
    public void onDoubleSignal(WorldBorder2 border, double damageMultiplier) {}
}
