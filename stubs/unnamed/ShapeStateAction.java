// Stand-in for the host game's world border packet action: what part of the border a packet sets; the other names its callers use stand for one of these.
package unnamed;

public enum ShapeStateAction {
    SET_SIZE, LERP_SIZE, SET_CENTER, INITIALIZE, SET_WARNING_TIME, SET_WARNING_DISTANCE;

    public static final ShapeStateAction SCALE_UPDATED = SET_SIZE;
    public static final ShapeStateAction TIMED_EVENT = LERP_SIZE;
    public static final ShapeStateAction CENTER_CHANGED = SET_CENTER;
    public static final ShapeStateAction RESET_STAT = SET_WARNING_TIME;
    public static final ShapeStateAction TIME_REACHED_START = SET_WARNING_DISTANCE;
}
