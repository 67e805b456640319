// Stand-in for the host game's option value helpers: a slider position given as a whole percent, or as its plain value.
package unnamed;

public class LogMarkers {
    public static int describeFactor(float normalized) {
        return (int) (normalized * 100.0F);
    }

    public static int describeVolume(float normalized) {
        return (int) (normalized * 100.0F);
    }

    public static float scaleValue(float normalized) {
        return normalized;
    }
}
