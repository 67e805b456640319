/*
 * Drives a Twitch broadcast through a state machine held in streamState, wrapping a shared Core
 * and a desktop Stream. A caller sets a client id, calls initialize, calls login with a channel
 * and token, and then calls pollTasks regularly; each poll advances the state by issuing the next
 * request (login, ingest list, user and stream info) and keeps stream info fresh while live. Once
 * READY, startStreaming allocates a pool of frame buffers and starts the stream, after which
 * frames are popped, captured and submitted. Every state change goes through setState, which
 * notifies the optional BroadcastCallbacks listener, and every error is logged into a shared
 * message history.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.crafting.RecipesWeapons;
import net.minecraft.world.chunk.storage.ChunkLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import tv.twitch.AuthToken;
import tv.twitch.Core;
import tv.twitch.ErrorCode;
import tv.twitch.MessageLevel;
import tv.twitch.StandardCoreAPI;
import tv.twitch.broadcast.ArchivingState;
import tv.twitch.broadcast.AudioDeviceType;
import tv.twitch.broadcast.AudioParams;
import tv.twitch.broadcast.ChannelInfo;
import tv.twitch.broadcast.DesktopStreamAPI;
import tv.twitch.broadcast.EncodingCpuUsage;
import tv.twitch.broadcast.FrameBuffer;
import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.IStreamCallbacks;
import tv.twitch.broadcast.IngestList;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.broadcast.PixelFormat;
import tv.twitch.broadcast.StartFlags;
import tv.twitch.broadcast.Stream;
import tv.twitch.broadcast.StreamInfo;
import tv.twitch.broadcast.StreamInfoForSetting;
import tv.twitch.broadcast.UserInfo;
import tv.twitch.broadcast.VideoParams;

public class TwitchStreamManager {
    /**
     * Current broadcast phase; it starts at IDLE, only setState changes it, and the is-methods
     * below read it to gate nearly every public call.
     */
    protected StreamState streamState;
    private String lastError;
    protected String displayName;
    protected ChannelInfo channelInfo;
    protected IngestServer ingestServer;
    protected IStreamCallbacks streamCallbacks;
    protected String channelName;
    protected boolean initialized;
    /**
     * Every frame buffer allocated for the current stream, so freeFrameBuffers can release them
     * all; freeBuffers holds the subset that is ready to be handed out.
     */
    protected List frameBuffers;
    protected final int bufferCount;
    /**
     * System.nanoTime of the last stream-info request, used by refreshStreamInfo to throttle; it
     * starts at zero.
     */
    protected long lastStreamInfoTime;
    private static final Logger logger = LogManager.getLogger();
    protected IStatCallbacks statCallbacks;
    protected AuthToken authToken;
    protected BandwidthTest ingestTester;
    protected VideoParams videoParams;
    protected String clientId;
    protected final int maxFps = 30;
    protected IngestList ingestList;
    protected boolean shuttingDown;
    /**
     * Static, so one history is shared by every instance; logWarning and logError append to it,
     * and captureFrame copies it into crash reports.
     */
    private static final CircularBuffer messageHistory = new CircularBuffer(String.class, 50);
    protected BroadcastCallbacks stateListener;
    private ErrorCode lastErrorCode;
    protected List freeBuffers;
    protected StreamInfo streamInfo;
    protected String streamKey;
    protected Core core;
    protected boolean audioWanted;
    protected AudioParams audioParams;
    protected Stream stream;
    protected UserInfo userInfo;
    protected ArchivingState archivingState;
    protected boolean titleEditable;

    public IngestList getIngestList() {
        return this.ingestList;
    }

    public IngestServer getIngestServer() {
        return this.ingestServer;
    }

    /**
     * Only allowed while STREAMING or PAUSED; a failed stop is logged and leaves the state
     * unchanged, while a successful request moves to STOPPING rather than finishing at once.
     */
    public boolean stopStreaming() {
        if (!this.isActive()) {
            return false;
        }
        ErrorCode error;
        if (ErrorCode.failed(error = this.stream.stop(true))) {
            String errorMessage = ErrorCode.getString(error);
            this.logError(String.format(ChunkLoader.e(StateMapperRegistry.decodeKeyedSecond("")), errorMessage));
            return false;
        }
        this.setState(StreamState.STOPPING);
        return ErrorCode.succeeded(error);
    }

    /**
     * Sets up empty credentials and info objects and wires both callback objects to this instance;
     * audio is wanted by default and the frame pool is empty until streaming starts.
     */
    public TwitchStreamManager() {
        this.bufferCount = 3;
        this.lastError = null;
        this.stateListener = null;
        this.clientId = "";
        this.displayName = "";
        this.streamKey = "";
        this.audioWanted = true;
        this.core = null;
        this.stream = null;
        this.frameBuffers = Lists.newArrayList();
        this.freeBuffers = Lists.newArrayList();
        this.initialized = false;
        this.titleEditable = false;
        this.shuttingDown = false;
        this.streamState = StreamState.IDLE;
        this.channelName = null;
        this.videoParams = null;
        this.audioParams = null;
        this.ingestList = new IngestList(new IngestServer[0]);
        this.ingestServer = null;
        this.authToken = new AuthToken();
        this.channelInfo = new ChannelInfo();
        this.userInfo = new UserInfo();
        this.streamInfo = new StreamInfo();
        this.archivingState = new ArchivingState();
        this.lastStreamInfoTime = 0L;
        this.ingestTester = null;
        this.streamCallbacks = new StreamEventHandler(this);
        this.statCallbacks = new StatCallbackRelay(this);
        // Reuses the process-wide Core when one already exists and builds a new one otherwise,
        // while each manager always gets its own Stream.
        this.core = Core.getInstance();
        if (Core.getInstance() == null) {
            this.core = new Core(new StandardCoreAPI());
        }
        this.stream = new Stream(new DesktopStreamAPI());
    }

    public long getStreamTime() {
        return this.stream.getStreamTime();
    }

    public void setStateListener(BroadcastCallbacks listener) {
        this.stateListener = listener;
    }

    /**
     * Requires the READY state; the VideoParams are cloned, so later changes by the caller do not
     * affect the running stream.
     */
    public boolean startStreaming(VideoParams video) {
        if (video == null || !this.isLive()) {
            return false;
        }
        this.videoParams = video.clone();
        this.audioParams = new AudioParams();
        // Audio is on only if the caller wants it and isAudioAllowed agrees; mic and playback
        // capture follow that single flag, and passthrough is always off.
        this.audioParams.audioEnabled = this.audioWanted && this.isAudioAllowed();
        this.audioParams.enableMicCapture = this.audioParams.audioEnabled;
        this.audioParams.enablePlaybackCapture = this.audioParams.audioEnabled;
        this.audioParams.enablePassthroughAudio = false;
        // Buffers are sized from videoParams, so the clone above must be stored before this call.
        if (!this.allocateFrameBuffers()) {
            this.videoParams = null;
            this.audioParams = null;
            return false;
        }
        ErrorCode res;
        // On failure the pool and both parameter sets are cleared so a later attempt starts fresh;
        // success only means STARTING, and the move to streaming happens later.
        if (ErrorCode.failed(res = this.stream.start(video, this.audioParams, this.ingestServer, StartFlags.None, true))) {
            this.freeFrameBuffers();
            String msg = ErrorCode.getString(res);
            this.logError(String.format(RecipesWeapons.H(WrappedException.decodeString("")), msg));
            this.videoParams = null;
            this.audioParams = null;
            return false;
        }
        this.setState(StreamState.STARTING);
        return true;
    }

    /**
     * Sends a one-shot action marker with the current token, logging the SDK error text and
     * returning false when it fails.
     */
    public boolean sendActionMetadata(String name, long timestamp, String type, String value) {
        ErrorCode res;
        if (ErrorCode.failed(res = this.stream.sendActionMetaData(this.authToken, name, timestamp, type, value))) {
            String errorMsg = ErrorCode.getString(res);
            this.logError(String.format(RecipesWeapons.H(StateMapperRegistry.decodeKeyedSecond("")), errorMsg));
            return false;
        }
        return true;
    }

    public boolean start() { return this.initialize(); }

    /**
     * Returns false if already initialized. Stream callbacks are attached before the core starts,
     * so they are in place once initialization succeeds, and every failure path detaches them
     * again and records lastErrorCode.
     */
    public boolean initialize() {
        if (this.initialized) {
            return false;
        }
        this.stream.setStreamCallbacks(this.streamCallbacks);
        ErrorCode res;
        // The second argument is a JVM system property; its key comes from a decoded string and is
        // passed through unchanged.
        if (!this.checkResult(res = this.core.initialize(this.clientId, System.getProperty(ChunkLoader.e(WrappedException.decodeString("")))))) {
            this.stream.setStreamCallbacks(null);
            this.lastErrorCode = res;
            return false;
        }
        // Limits SDK tracing to errors; if this fails, the core that was just initialized is shut
        // down again so nothing is left half-started.
        if (!this.checkResult(res = this.core.setTraceLevel(MessageLevel.TTV_ML_ERROR))) {
            this.stream.setStreamCallbacks(null);
            this.core.shutdown();
            this.lastErrorCode = res;
            return false;
        }
        if (ErrorCode.succeeded(res)) {
            this.initialized = true;
            this.setState(StreamState.INITIALIZED);
            return true;
        }
        this.lastErrorCode = res;
        this.core.shutdown();
        return false;
    }

    protected boolean isAudioAllowed() {
        return true;
    }

    /**
     * Does nothing before initialize. The tester check comes first, so a finished bandwidth test
     * moves the state to READY before the switch below acts on it.
     */
    public void pollTasks() {
        if (this.stream == null || !this.initialized) {
            return;
        }
        ErrorCode res;
        this.checkResult(res = this.stream.pollTasks());
        // isStarting means INGEST_TESTING here, and ingestTester is non-null in that state because
        // startIngestTester sets it before entering it.
        if (this.isStarting()) {
            this.ingestTester.update();
            if (this.ingestTester.isDone()) {
                this.ingestTester = null;
                this.setState(StreamState.READY);
            }
        }
        // Each request-issuing case first moves to an in-progress state (FETCHING_INGEST, READY,
        // LOGGING_IN), so the same request is not sent again on the next poll while the answer is
        // still pending.
        switch (this.streamState) {
            case INGEST_NEEDED: {
                this.setState(StreamState.FETCHING_INGEST);
                if (ErrorCode.failed(res = this.stream.getIngestServers(this.authToken))) {
                    // Going back to INGEST_NEEDED makes the next poll retry the ingest-list
                    // request.
                    this.setState(StreamState.INGEST_NEEDED);
                    String errorMessage = ErrorCode.getString(res);
                    this.logError(String.format(ChunkLoader.e(WrappedException.decodeString("")), errorMessage));
                    return;
                }
                return;
            }
            // Entering READY first means a failed user-info or archiving-state request is only
            // logged and does not block streaming.
            case INGEST_RECEIVED: {
                this.setState(StreamState.READY);
                if (ErrorCode.failed(res = this.stream.getUserInfo(this.authToken))) {
                    String errorMessage = ErrorCode.getString(res);
                    this.logError(String.format(RecipesWeapons.H(StateMapperRegistry.decodeKeyedSecond("")), errorMessage));
                }
                this.refreshStreamInfo();
                if (ErrorCode.failed(res = this.stream.getArchivingState(this.authToken))) {
                    String errorMessage = ErrorCode.getString(res);
                    this.logError(String.format(ChunkLoader.e(WrappedException.decodeString("")), errorMessage));
                    return;
                }
                return;
            }
            // Set by login once the core is initialized; the actual SDK login happens here, and a
            // failure is logged while the state stays at LOGGING_IN.
            case AUTH_RECEIVED: {
                this.setState(StreamState.LOGGING_IN);
                if (ErrorCode.failed(res = this.stream.login(this.authToken))) {
                    String errorMessage = ErrorCode.getString(res);
                    this.logError(String.format(RecipesWeapons.H(StateMapperRegistry.decodeKeyedSecond("")), errorMessage));
                    return;
                }
                return;
            }
            // While live, stream info is refreshed, and refreshStreamInfo limits this to one
            // request every 30 seconds.
            case PAUSED:
            case STREAMING: {
                this.refreshStreamInfo();
                return;
            }
            case STARTING:
            case STOPPING: {
                return;
            }
            case FETCHING_INGEST:
            case AUTHENTICATING:
            case INITIALIZED:
            case IDLE:
            case INGEST_TESTING: {
                return;
            }
            default: {}
        }
    }

    /**
     * Returns the SDK span id, where -1 marks a failure; that id is what sendEndSpanMetadata later
     * needs to close the span.
     */
    public long startMetadataSpan(String name, long timestamp, String type, String value) {
        long ret = this.stream.sendStartSpanMetaData(this.authToken, name, timestamp, type, value);
        if (ret == -1L) {
            this.logError(String.format(ChunkLoader.e(StateMapperRegistry.decodeKeyedSecond(""))));
        }
        return ret;
    }

    protected PixelFormat getPixelFormat() {
        return PixelFormat.TTV_PF_RGBA;
    }

    /**
     * Counts as done if never initialized, but refuses while a bandwidth test runs. The
     * shuttingDown flag is raised around logout so it skips the listener notification during
     * teardown.
     */
    public boolean shutdown() {
        if (!this.initialized) {
            return true;
        }
        if (this.isStarting()) {
            return false;
        }
        this.shuttingDown = true;
        this.logout();
        this.stream.setStreamCallbacks(null);
        this.stream.setStatCallbacks(null);
        this.checkResult(this.core.shutdown());
        this.initialized = false;
        this.shuttingDown = false;
        this.setState(StreamState.IDLE);
        return true;
    }

    /**
     * The SDK chooses the largest resolution that fits the bitrate, frame rate, scale and CPU
     * limit; the format comes from the overridable getPixelFormat, and the CPU usage is fixed at
     * high.
     */
    public VideoParams createVideoParams(int maxKbps, int targetFps, float scale, float cpuUsageLimit) {
        int[] resolution = this.stream.getMaxResolution(maxKbps, targetFps, scale, cpuUsageLimit);
        VideoParams ret = new VideoParams();
        ret.maxKbps = maxKbps;
        ret.encodingCpuUsage = EncodingCpuUsage.TTV_ECU_HIGH;
        ret.pixelFormat = this.getPixelFormat();
        ret.targetFps = targetFps;
        // The returned array holds width at index 0 and height at index 1.
        ret.outputWidth = resolution[0];
        ret.outputHeight = resolution[1];
        ret.disableAdaptiveBitrate = false;
        ret.verticalFlip = false;
        return ret;
    }

    /**
     * Rejected during a bandwidth test. Any previous session is logged out first, so even a call
     * with bad arguments leaves the manager with a cleared channel and token.
     */
    public boolean login(String channelName, AuthToken authToken) {
        if (this.isStarting()) {
            return false;
        }
        this.logout();
        if (channelName == null || channelName.isEmpty()) {
            this.logError(ChunkLoader.e(WrappedException.decodeString("")));
            return false;
        }
        if (authToken == null || authToken.data == null || authToken.data.isEmpty()) {
            this.logError(RecipesWeapons.H(StateMapperRegistry.decodeKeyedSecond("")));
            return false;
        }
        this.channelName = channelName;
        this.authToken = authToken;
        // Before initialize, the credentials are only stored; the state is not changed, so no SDK
        // login is started.
        if (this.isInitialized()) {
            this.setState(StreamState.AUTH_RECEIVED);
        }
        return true;
    }

    /**
     * Only while STREAMING or PAUSED; the SDK result is logged through checkResult and its success
     * is returned.
     */
    public boolean runCommercial() {
        ErrorCode res;
        if (!this.isActive()) {
            return false;
        }
        this.checkResult(res = this.stream.runCommercial(this.authToken));
        return ErrorCode.succeeded(res);
    }

    /**
     * Hands out the most recently freed buffer, so the pool works last in, first out; an empty
     * pool logs an error and returns null, and the caller must handle that.
     */
    public FrameBuffer popFrameBuffer() {
        if (this.freeBuffers.size() == 0) {
            this.logError(String.format(ChunkLoader.e(WrappedException.decodeString(""))));
            return null;
        }
        FrameBuffer buffer = (FrameBuffer) this.freeBuffers.get(this.freeBuffers.size() - 1);
        this.freeBuffers.remove(this.freeBuffers.size() - 1);
        return buffer;
    }

    public boolean isLive() {
        if (this.streamState == StreamState.READY) {
            return true;
        }
        return false;
    }

    public void setPlaybackVolume(float volume) {
        this.stream.setVolume(AudioDeviceType.TTV_PLAYBACK_DEVICE, volume);
    }

    public boolean isPaused() {
        if (this.streamState == StreamState.PAUSED) {
            return true;
        }
        return false;
    }

    /**
     * A change to the current state is ignored, so listeners hear only real transitions. Listener
     * exceptions are caught and logged, so the new state stays in place even if a listener throws.
     */
    protected void setState(StreamState newState) {
        if (newState == this.streamState) {
            return;
        }
        this.streamState = newState;
        try {
            if (this.stateListener == null) {
                return;
            }
            this.stateListener.onStateChanged(this.streamState);
        }
        catch (Exception e) {
            this.logError(e.toString());
        }
    }

    /**
     * Logs the SDK's text for a failed code and reports whether the call succeeded.
     */
    protected boolean checkResult(ErrorCode res) {
        if (ErrorCode.failed(res)) {
            this.logError(ErrorCode.getString(res));
            return false;
        }
        return true;
    }

    /**
     * Only from READY and not while a test already runs; the tester is kept in ingestTester so
     * pollTasks can drive it and clear it when done.
     */
    public BandwidthTest startIngestTester() {
        if (!this.isLive() || this.ingestList == null) {
            return null;
        }
        if (this.isStarting()) {
            return null;
        }
        this.ingestTester = new BandwidthTest(this.stream, this.ingestList);
        this.ingestTester.startTest();
        this.setState(StreamState.INGEST_TESTING);
        return this.ingestTester;
    }

    /**
     * Refused during a bandwidth test. An active stream is stopped without waiting, and the
     * channel and token are always reset before the titleEditable check.
     */
    public boolean logout() {
        if (this.isStarting()) {
            return false;
        }
        if (this.isActive()) {
            this.stream.stop(false);
        }
        this.channelName = "";
        this.authToken = new AuthToken();
        // When titleEditable is false the method returns here, so the state and listener are not
        // touched even though the credentials were already cleared.
        if (!this.titleEditable) {
            return false;
        }
        this.titleEditable = false;
        // Skipped during shutdown so the listener is not called back while the manager is being
        // torn down.
        if (!this.shuttingDown) {
            try {
                if (this.stateListener != null) {
                    this.stateListener.onIngestTestDone();
                }
            }
            catch (Exception e) {
                this.logError(e.toString());
            }
        }
        this.setState(StreamState.INITIALIZED);
        return true;
    }

    public void setRecorderVolume(float volume) {
        this.stream.setVolume(AudioDeviceType.TTV_RECORDER_DEVICE, volume);
    }

    /**
     * Does nothing when IDLE. An aborted tester is cleared only by pollTasks after it reports
     * done, so polling continues every 200 ms until that happens, and only then does shutdown run,
     * since shutdown refuses while testing.
     */
    public void finish() {
        if (this.streamState != StreamState.IDLE) {
            if (this.ingestTester != null) {
                this.ingestTester.abort();
            }
            while (this.ingestTester != null) {
                try {
                    Thread.sleep(200L);
                }
                catch (Exception e) {
                    this.logError(e.toString());
                }
                this.pollTasks();
            }
            this.shutdown();
        }
    }

    /**
     * On success the state becomes PAUSED; a failed pause stops the whole stream instead of
     * leaving it half-paused.
     */
    public boolean pauseStreaming() {
        ErrorCode res;
        if (!this.isActive()) {
            return false;
        }
        if (ErrorCode.failed(res = this.stream.pauseVideo())) {
            this.stopStreaming();
            String errorMessage = ErrorCode.getString(res);
            this.logError(String.format(ChunkLoader.e(StateMapperRegistry.decodeKeyedSecond("")), errorMessage));
        } else {
            this.setState(StreamState.PAUSED);
        }
        return ErrorCode.succeeded(res);
    }

    public ErrorCode getLastErrorCode() {
        return this.lastErrorCode;
    }

    protected void logWarning(String message) {
        messageHistory.add((Object)(RecipesWeapons.H(WrappedException.decodeString("")) + message));
        logger.warn(BroadcastManager.STREAM_MARKER, ChunkLoader.e(StateMapperRegistry.decodeKeyedSecond("")), new Object[]{ message });
    }

    /**
     * Keeps the text as lastError, adds it to the shared history with a prefix, and sends it to
     * log4j under the stream marker.
     */
    protected void logError(String message) {
        this.lastError = message;
        messageHistory.add((Object)(RecipesWeapons.H(WrappedException.decodeString("")) + message));
        logger.error(BroadcastManager.STREAM_MARKER, ChunkLoader.e(StateMapperRegistry.decodeKeyedSecond("")), new Object[]{ message });
    }

    public boolean isActive() {
        if (this.streamState == StreamState.STREAMING || this.streamState == StreamState.PAUSED) {
            return true;
        }
        return false;
    }

    /**
     * Works only when titleEditable is set. A null or empty channel falls back to the logged-in
     * channel, and null game or title become empty strings, so the SDK never gets a null field.
     */
    public boolean updateStreamInfo(String channelName, String game, String channelTitle) {
        if (!this.titleEditable) {
            return false;
        }
        if (channelName == null || channelName.equals("")) {
            channelName = this.channelName;
        }
        game = game == null ? "" : game;
        channelTitle = channelTitle == null ? "" : channelTitle;
        StreamInfoForSetting info = new StreamInfoForSetting();
        info.streamTitle = channelTitle;
        info.gameName = game;
        ErrorCode res;
        this.checkResult(res = this.stream.setStreamInfo(this.authToken, channelName, info));
        return ErrorCode.succeeded(res);
    }

    /**
     * Allocates three buffers of width × height × 4 bytes, one per RGBA pixel; for example
     * 1280×720 gives 3,686,400 bytes each. Each valid buffer goes into both lists, and the first
     * invalid one ends the loop with false.
     */
    protected boolean allocateFrameBuffers() {
        for (int i = 0; i < 3; ++i) {
            FrameBuffer buffer = this.stream.allocateFrameBuffer(this.videoParams.outputWidth * this.videoParams.outputHeight * 4);
            if (!buffer.getIsValid()) {
                this.logError(String.format(RecipesWeapons.H(WrappedException.decodeString(""))));
                return false;
            }
            this.frameBuffers.add(buffer);
            this.freeBuffers.add(buffer);
        }
        return true;
    }

    public StreamInfo getStreamInfo() {
        return this.streamInfo;
    }

    /**
     * Submitting while paused resumes the stream first, so a paused stream restarts on the next
     * frame; any other non-active state returns TTV_EC_STREAM_NOT_STARTED without calling the SDK.
     */
    public ErrorCode submitFrame(FrameBuffer buffer) {
        ErrorCode res;
        if (this.isPaused()) {
            this.resumeStreaming();
        } else if (!this.isActive()) {
            return ErrorCode.TTV_EC_STREAM_NOT_STARTED;
        }
        // A result other than plain success may still count as succeeded; such a result is only a
        // warning, while a real failure stops the stream, and the listener is told about both.
        if ((res = this.stream.submitVideoFrame(buffer)) != ErrorCode.TTV_EC_SUCCESS) {
            String errorMessage = ErrorCode.getString(res);
            if (ErrorCode.succeeded(res)) {
                this.logWarning(String.format(RecipesWeapons.H(StateMapperRegistry.decodeKeyedSecond("")), errorMessage));
            } else {
                this.logError(String.format(ChunkLoader.e(WrappedException.decodeString("")), errorMessage));
                this.stopStreaming();
            }
            if (this.stateListener != null) {
                this.stateListener.onStreamError(res);
            }
        }
        return res;
    }

    /**
     * Reads the current pixels into the given buffer; any Throwable, errors included, is turned
     * into a crash report with the message history, the buffer, and the free and allocated pool
     * sizes, then rethrown as WrappedException.
     */
    public void captureFrame(FrameBuffer frameBuffer) {
        try {
            this.stream.captureFrameBuffer_ReadPixels(frameBuffer);
        }
        catch (Throwable throwable) {
            CrashReport crashReport = CrashReport.wrapThrowable(throwable, ChunkLoader.e(StateMapperRegistry.decodeKeyedSecond("")));
            CrashReport2 category = crashReport.addCategory(RecipesWeapons.H(WrappedException.decodeString("")));
            String allocatedCountKey = StateMapperRegistry.decodeKeyedSecond("");
            String freeCountKey = WrappedException.decodeString("");
            String frameBufferKey = StateMapperRegistry.decodeKeyedSecond("");
            category.addDetail(ChunkLoader.e(WrappedException.decodeString("")), Arrays.toString(messageHistory.toArray()));
            category.addDetail(RecipesWeapons.H(frameBufferKey), (Object)frameBuffer);
            category.addDetail(ChunkLoader.e(freeCountKey), (Object)this.freeBuffers.size());
            category.addDetail(RecipesWeapons.H(allocatedCountKey), (Object)this.frameBuffers.size());
            throw new WrappedException(crashReport);
        }
    }

    /**
     * Only leaves PAUSED; it changes the state without calling the SDK, and submitFrame relies on
     * this when frames arrive while paused.
     */
    public boolean resumeStreaming() {
        if (!this.isPaused()) {
            return false;
        }
        this.setState(StreamState.STREAMING);
        return true;
    }

    /**
     * A span id of -1 is the failure value from startMetadataSpan; it is rejected before the SDK
     * is called.
     */
    public boolean sendEndSpanMetadata(String name, long timestamp, long spanId, String message, String requestId) {
        if (spanId == -1L) {
            this.logError(String.format(RecipesWeapons.H(StateMapperRegistry.decodeKeyedSecond("")), spanId));
            return false;
        }
        ErrorCode res;
        if (ErrorCode.failed(res = this.stream.sendEndSpanMetaData(this.authToken, name, timestamp, spanId, message, requestId))) {
            String errorMessage = ErrorCode.getString(res);
            this.logError(String.format(ChunkLoader.e(WrappedException.decodeString("")), errorMessage));
            return false;
        }
        return true;
    }

    public boolean isTitleEditable() {
        return this.titleEditable;
    }

    /**
     * True only during the bandwidth test; login, logout, shutdown and startIngestTester all
     * refuse to run while it holds.
     */
    public boolean isStarting() {
        if (this.streamState == StreamState.INGEST_TESTING) {
            return true;
        }
        return false;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public ChannelInfo getChannelInfo() {
        return this.channelInfo;
    }

    /**
     * Releases every allocated buffer, including ones still handed out through popFrameBuffer, and
     * then empties both lists so the pool can be allocated again.
     */
    protected void freeFrameBuffers() {
        for (int i = 0; i < this.frameBuffers.size(); ++i) {
            ((FrameBuffer) this.frameBuffers.get(i)).free();
        }
        this.freeBuffers.clear();
        this.frameBuffers.clear();
    }

    public BandwidthTest getIngestTester() {
        return this.ingestTester;
    }

    public void setIngestServer(IngestServer server) {
        this.ingestServer = server;
    }

    protected void refreshStreamInfo() {
        long timeNs = System.nanoTime();
        // Integer division truncates to whole seconds, so 29.9 s counts as 29 and is skipped,
        // while 45 s passes; the first call compares against zero.
        long elapsedTimeS = (timeNs - this.lastStreamInfoTime) / 1000000000L;
        // Request stream info at most once every 30 seconds
        if (elapsedTimeS < 30L) {
            return;
        }
        this.lastStreamInfoTime = timeNs;
        ErrorCode res;
        if (ErrorCode.failed(res = this.stream.getStreamInfo(this.authToken, this.channelName))) {
            String errorMessage = ErrorCode.getString(res);
            this.logError(String.format(RecipesWeapons.H(StateMapperRegistry.decodeKeyedSecond("")), errorMessage));
        }
    }
}
