/*
 * Holds one sound variant: a resource location, a streaming flag that is fixed at construction,
 * and a pitch and volume that can change later. The copy constructor gives a separate instance
 * with the same field values; only the location reference is shared. The setters let
 * WeightedSoundGroup scale a picked variant by its group's pitch and volume. The two static
 * helpers work on strings only and share no state with the fields.
 */
package unnamed;

public class SoundAttributes {
    private final ResourceLocation2 location;
    private double volume;
    private double pitch;
    private final boolean streaming;

    /**
     * The pitch comes before the volume in the argument list.
     */
    public SoundAttributes(final ResourceLocation2 location, final double pitch, final double volume, final boolean streaming) {
        this.location = location;
        this.pitch = pitch;
        this.volume = volume;
        this.streaming = streaming;
    }

    public SoundAttributes(final SoundAttributes source) {
        this.location = source.location;
        this.pitch = source.pitch;
        this.volume = source.volume;
        this.streaming = source.streaming;
    }

    // Reverses an alternating XOR over the characters, starting from the last one.
    public static String decodeText(String encoded) {
        // Characters at even distance from the end use mask2 and the others use mask1. A
        // two-character input XORs its last character with 0x66 and its first with 0x24.
        int mask1 = 0x24;
        int mask2 = 0x66;
        int len = encoded.length();
        char[] arr = new char[len];
        int ki = len - 1;
        while (ki >= 0) {
            arr[ki] = (char) (encoded.charAt(ki--) ^ mask2);
            // This stops odd-length input once index 0 is written, so charAt never sees -1.
            if (ki < 0) break;
            arr[ki] = (char) (encoded.charAt(ki--) ^ mask1);
        }
        String result = new String(arr);
        return result;
    }

    // Reverses an alternating XOR over the characters, starting from the last one.
    public static String decodeTextAlt(String encoded) {
        // In this variant the last character uses 0x10 and the one before it uses 0x5C,
        // alternating back toward index 0.
        int mask1 = 0x10;
        int mask2 = 0x5C;
        int len = encoded.length();
        char[] arr = new char[len];
        int k = len - 1;
        while (k >= 0) {
            arr[k] = (char) (encoded.charAt(k--) ^ mask1);
            if (k < 0) break;
            arr[k] = (char) (encoded.charAt(k--) ^ mask2);
        }
        String result = new String(arr);
        return result;
    }

    public ResourceLocation2 getLocation() {
        return this.location;
    }

    public double getPitch() {
        return this.pitch;
    }

    public double getVolume() {
        return this.volume;
    }

    public void setPitch(final double p_148153_1_) {
        this.pitch = p_148153_1_;
    }

    public void setVolume(final double volume) {
        this.volume = volume;
    }

    public boolean isStreaming() {
        return this.streaming;
    }
}
