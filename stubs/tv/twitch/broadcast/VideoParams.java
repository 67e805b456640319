// Stand-in for the streaming library's video settings (streaming: nothing is sent).
package tv.twitch.broadcast;

/**
 * A plain holder of settings; clone gives a shallow copy of the fields.
 */
public class VideoParams implements Cloneable {
    public int targetFps;
    public int maxKbps;
    public int outputWidth;
    public int outputHeight;
    public PixelFormat pixelFormat;
    public EncodingCpuUsage encodingCpuUsage;
    public boolean disableAdaptiveBitrate;
    public boolean verticalFlip;

    @Override
    public VideoParams clone() {
        try {
            return (VideoParams) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
