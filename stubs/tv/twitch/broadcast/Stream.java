// Stand-in for the streaming library's stream: every call is accepted and nothing is sent.
package tv.twitch.broadcast;

import tv.twitch.AuthToken;
import tv.twitch.ErrorCode;

/**
 * Every call returns TTV_EC_SUCCESS without doing any work, and the stored callbacks are never
 * invoked, unlike the library, whose calls go to native code and report their outcome through
 * these callbacks.
 */
public class Stream {
    private final DesktopStreamAPI api;
    private IStatCallbacks statCallbacks;
    private IStreamCallbacks streamCallbacks;

    public Stream(DesktopStreamAPI api) {
        this.api = api;
    }

    public IStatCallbacks getStatCallbacks() {
        return this.statCallbacks;
    }

    public void setStatCallbacks(IStatCallbacks callbacks) {
        this.statCallbacks = callbacks;
    }

    public IStreamCallbacks getStreamCallbacks() {
        return this.streamCallbacks;
    }

    public void setStreamCallbacks(IStreamCallbacks callbacks) {
        this.streamCallbacks = callbacks;
    }

    public ErrorCode start(VideoParams video, AudioParams audio, IngestServer server, StartFlags flags, boolean async) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode stop(boolean async) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode pauseVideo() {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode pollTasks() {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode pollStats() {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode login(AuthToken token) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode getIngestServers(AuthToken token) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode getUserInfo(AuthToken token) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode getStreamInfo(AuthToken token, String channel) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setStreamInfo(AuthToken token, String channel, StreamInfoForSetting info) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode getArchivingState(AuthToken token) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode runCommercial(AuthToken token) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setVolume(AudioDeviceType device, float volume) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode getDefaultParams(VideoParams video) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    /**
     * Always {0, 0} here, whereas the library works out a resolution that fits the given bitrate
     * and frame rate.
     */
    public int[] getMaxResolution(int maxKbps, int targetFps, float bitsPerPixel, float aspectRatio) {
        return new int[2];
    }

    public FrameBuffer allocateFrameBuffer(int size) {
        return new FrameBuffer(size);
    }

    public ErrorCode randomizeFrameBuffer(FrameBuffer buffer) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode captureFrameBuffer_ReadPixels(FrameBuffer buffer) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode submitVideoFrame(FrameBuffer buffer) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public long getStreamTime() {
        return 0L;
    }

    public ErrorCode sendActionMetaData(AuthToken token, String name, long timestamp, String humanDescription, String data) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public long sendStartSpanMetaData(AuthToken token, String name, long timestamp, String humanDescription, String data) {
        return -1L;
    }

    public ErrorCode sendEndSpanMetaData(AuthToken token, String name, long timestamp, long sequenceId, String humanDescription, String data) {
        return ErrorCode.TTV_EC_SUCCESS;
    }
}
