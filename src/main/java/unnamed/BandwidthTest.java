/*
 * Runs a timed upload test against each ingest server in turn and stores the measured rate in each
 * server's bitrateKbps. startTest installs this object's stat and stream callbacks on the Stream,
 * allocates three randomized frame buffers and enters STARTING; the caller must then call update
 * repeatedly. Each update either starts a stream to the next server, submits one frame while
 * CONNECTING or TESTING, or stops the current stream after SERVER_DONE. BroadcastStatListener
 * writes rtmpState and bytesSent, which sendFrame reads. release frees the buffers and puts back
 * the callbacks saved by startTest.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.world.storage.SaveFormatComparator;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.AudioParams;
import tv.twitch.broadcast.EncodingCpuUsage;
import tv.twitch.broadcast.FrameBuffer;
import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.IStreamCallbacks;
import tv.twitch.broadcast.IngestList;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.broadcast.PixelFormat;
import tv.twitch.broadcast.RTMPState;
import tv.twitch.broadcast.StartFlags;
import tv.twitch.broadcast.Stream;
import tv.twitch.broadcast.VideoParams;

public class BandwidthTest {

    /**
     * Time budget for each server, 8000 ms as set in the constructor; sendFrame compares
     * getElapsedMillis against it.
     */
    protected long testDurationMillis;
    protected boolean stopRequested;
    protected IStatCallbacks statListener;
    protected long reconnectDelayMillis;
    protected float progress;
    protected List frameBuffers;
    protected IngestList ingestList;
    protected boolean connecting;
    protected IStreamCallbacks streamListener;
    protected StateListener stateListener = null;
    protected float overallProgress;
    protected boolean testing;
    protected int frameIndex;
    protected VideoParams videoParams;
    protected long bytesSent;
    protected IStreamCallbacks previousStreamCallbacks;
    protected boolean aborted;
    protected AudioParams audioParams;
    protected BroadcastState state;
    protected Stream stream = null;
    protected IStatCallbacks previousStatCallbacks;
    protected long startTimeMillis;
    protected IngestServer currentServer;
    /**
     * Position in ingestList.getServers(); -1 until startTest sets it to 0, then advanced by
     * update after each server finishes.
     */
    protected int serverIndex;
    protected boolean stopping;
    protected boolean stopped;
    protected RTMPState rtmpState;
    protected long lastBytesSent;

    public float getProgress() {
        return this.progress;
    }

    /**
     * Sends one frame and, once the stream reports SendVideo, refreshes the server's bitrate. It
     * moves to SERVER_DONE when a stop was requested, the test was aborted or the time budget ran
     * out, and also when submitting a frame fails. Only that submit failure returns false.
     */
    protected boolean sendFrame(IngestServer server) {
        if(!this.stopRequested && !this.aborted && this.getElapsedMillis() < this.testDurationMillis) {
            if(!this.testing && !this.stopped) {

                // Buffers are cycled with the modulo below, so with three buffers the index goes
                // 0, 1, 2, 0.
                if(ErrorCode.failed(this.stream.submitVideoFrame((FrameBuffer)this.frameBuffers.get(this.frameIndex)))) {
                    this.connecting = false;
                    this.setState(BroadcastState.SERVER_DONE);
                    return false;
                }

                this.frameIndex = (this.frameIndex + 1) % this.frameBuffers.size();
                this.stream.pollStats();
                if(this.rtmpState == RTMPState.SendVideo) {
                    this.setState(BroadcastState.TESTING);
                    if(this.getElapsedMillis() > 0L && this.bytesSent > this.lastBytesSent) {
                        // Bytes times 8 gives bits, and bits per millisecond equal kilobits per
                        // second: 3,500,000 bytes after 8000 ms gives 28,000,000 / 8000 = 3500
                        // kbps.
                        server.bitrateKbps = (float)(this.bytesSent * 8L) / (float)this.getElapsedMillis();
                        this.lastBytesSent = this.bytesSent;
                    }

                    return true;
                }

                return true;
            }

            return true;
        } else {
            this.setState(BroadcastState.SERVER_DONE);
            return true;
        }
    }

    /**
     * Only acts from UNINITIALIZED; in any other state the call does nothing.
     */
    public void startTest() {
        if(this.state != BroadcastState.UNINITIALIZED) {

        } else {

            this.serverIndex = 0;
            this.stopRequested = false;
            this.aborted = false;
            this.testing = false;
            this.stopping = false;
            this.stopped = false;
            // The callbacks already on the stream are saved so release can put them back after the
            // test.
            this.previousStatCallbacks = this.stream.getStatCallbacks();
            this.stream.setStatCallbacks(this.statListener);
            this.previousStreamCallbacks = this.stream.getStreamCallbacks();
            this.stream.setStreamCallbacks(this.streamListener);
            this.videoParams = new VideoParams();
            this.videoParams.targetFps = 60;
            this.videoParams.maxKbps = 3500;
            this.videoParams.outputWidth = 1280;
            this.videoParams.outputHeight = 720;
            this.videoParams.pixelFormat = PixelFormat.TTV_PF_BGRA;
            this.videoParams.encodingCpuUsage = EncodingCpuUsage.TTV_ECU_HIGH;
            this.videoParams.disableAdaptiveBitrate = true;
            this.videoParams.verticalFlip = false;
            // getDefaultParams receives the filled-in object after the fields above are set.
            this.stream.getDefaultParams(this.videoParams);
            this.audioParams = new AudioParams();
            this.audioParams.audioEnabled = false;
            this.audioParams.enableMicCapture = false;
            this.audioParams.enablePlaybackCapture = false;
            this.audioParams.enablePassthroughAudio = false;
            this.frameBuffers = Lists.newArrayList();

            for(int bufferIndex = 0; bufferIndex < 3; ++bufferIndex) {
                FrameBuffer buffer;
                // Four bytes per BGRA pixel, so with the 1280x720 values each buffer holds
                // 3,686,400 bytes.
                if(!(buffer = this.stream.allocateFrameBuffer(this.videoParams.outputWidth * this.videoParams.outputHeight * 4)).getIsValid()) {
                    // release frees any buffers already allocated before the test is marked
                    // FAILED.
                    this.release();
                    this.setState(BroadcastState.FAILED);
                    return;
                }

                this.frameBuffers.add(buffer);
                this.stream.randomizeFrameBuffer(buffer);
            }

            this.setState(BroadcastState.STARTING);
            this.startTimeMillis = System.currentTimeMillis();
        }
    }

    /**
     * Only sets a flag and clears the current server's bitrate; the next sendFrame sees the flag
     * and moves to SERVER_DONE. Ignored once the test is done or already aborted.
     */
    public void abort() {
        if(this.isDone() || this.aborted) {

        } else {

            this.aborted = true;
            if(this.currentServer != null) {
                this.currentServer.bitrateKbps = 0.0F;
            }

        }
    }

    /**
     * progress covers the current server and overallProgress covers the whole list. Example with 4
     * servers, serverIndex 1 and progress 0.5: 1/4 + 0.5/4 = 0.375.
     */
    protected void updateProgress() {
        float elapsed = (float)this.getElapsedMillis();

        switch(this.state) {
            case STARTING:
            case CONNECTING:
            case UNINITIALIZED:
            case FINISHED:
            case CANCELLED:
            case FAILED:
                this.progress = 0.0F;
                break;
            case SERVER_DONE:
                this.progress = 1.0F;
                break;
            default:
                this.progress = elapsed / (float)this.testDurationMillis;
        }

        switch(this.state) {
            case FINISHED:
            case CANCELLED:
            case FAILED:
                this.overallProgress = 1.0F;
                break;
            default:
                this.overallProgress = (float)this.serverIndex / (float)this.ingestList.getServers().length;
                this.overallProgress += this.progress / (float)this.ingestList.getServers().length;
        }

    }

    /**
     * Ignores a transition to the current state, so the listener only hears about actual changes.
     */
    protected void setState(BroadcastState newState) {
        if(newState == this.state) {

        } else {
            this.state = newState;
            if(this.stateListener != null) {
                this.stateListener.onStateChanged(this, newState);
            }

        }
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    // XORs the characters from the last one backwards, alternating between two keys.
    public static String unscrambleForward(String text)
    {
        int unusedKey = 4 << 3 ^ 4;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 2 << 3 ^ 5;
        int firstKey = 4 << 4 ^ (2 << 2 ^ 3);
        int index = length - 1;
        // An empty input gives an empty string, because the loop never runs.
        while (index >= 0)
        {
            chars[index] = (char)(text.charAt(index) ^ firstKey);
            index--;

            if (index < 0) {
                break;
            }
            chars[index] = (char)(text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    // Same scheme as unscrambleForward with a different pair of keys.
    public static String unscrambleBackward(String text)
    {
        int unusedKey = (2 ^ 5) << 4 ^ 5;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 3 ^ 4;
        int firstKey = 3 << 3 ^ (2 ^ 5);
        int index = length - 1;
        while (index >= 0)
        {
            chars[index] = (char)(text.charAt(index) ^ firstKey);
            index--;

            if (index < 0) {
                break;
            }
            chars[index] = (char)(text.charAt(index) ^ secondKey);
            index--;
        }

        return new String(chars);
    }
	
    /**
     * While a test stream is active it only sets stopRequested, which makes sendFrame move to
     * SERVER_DONE. In the other branches it calls the stream listener's stopCallback itself with
     * success. It does this both when no stop is in progress and when stream.stop fails.
     */
    protected void stopStream(IngestServer server) {
    	ErrorCode result;
        if(this.testing) {
            this.stopRequested = true;
        } else {
	        if(this.stopping) {
	            this.stopped = true;
	            if(ErrorCode.failed(result = this.stream.stop(true))) {
	                this.streamListener.stopCallback(ErrorCode.TTV_EC_SUCCESS);
	                System.out.println(StringDecoder.decode(SaveFormatComparator.e("")) + result.toString());
	            }

	            this.stream.pollStats();
	        } else {
	            this.streamListener.stopCallback(ErrorCode.TTV_EC_SUCCESS);
	        }
	
	    }
    }

    public int getServerIndex() {
        return this.serverIndex;
    }

    protected  long getElapsedMillis() {
        return System.currentTimeMillis() - this.startTimeMillis;
    }

    /**
     * Does nothing before startTest, after a terminal state, or while testing or stopped is set.
     */
    public void update() {
        if(!this.isDone() &&  this.state != BroadcastState.UNINITIALIZED) {

            if(!this.testing && !this.stopped) {
                switch(this.state) {
                    case STARTING:
                    case SERVER_DONE:
                        // A server still set after STARTING or SERVER_DONE has its stream stopped
                        // first; its bitrate is cleared if the run was stopped early or never
                        // connected.
                        if(this.currentServer != null) {
                            if(this.stopRequested || !this.connecting) {
                                this.currentServer.bitrateKbps = 0.0F;
                            }

                            this.stopStream(this.currentServer);
                        } else {
                            this.startTimeMillis = 0L;
                            this.stopRequested = false;
                            this.connecting = true;
                            // startTest already set serverIndex to 0, so the first server is used
                            // without incrementing; each later SERVER_DONE advances by one.
                            if (this.state != BroadcastState.STARTING) {
                                ++this.serverIndex;
                            }

                            if (this.serverIndex < this.ingestList.getServers().length) {
                                this.currentServer = this.ingestList.getServers()[this.serverIndex];
                                this.startBandwidthTest(this.currentServer);
                            } else {
                                // With no servers left the test ends here, and release runs below
                                // in the same call.
                                this.setState(BroadcastState.FINISHED);
                            }
                        }
                        break;
                    case CONNECTING:
                    case TESTING:
                        this.sendFrame(this.currentServer);
                        break;
                    case CANCELLING:
                        this.setState(BroadcastState.CANCELLED);
                        break;
                    default:
                        break;
                }

                this.updateProgress();
                // FAILED is not handled here, because isDone makes update skip that state;
                // startTest releases before setting FAILED.
                if(this.state == BroadcastState.CANCELLED || this.state == BroadcastState.FINISHED) {
                    this.release();
                }

            }
        }
    }

    public IngestServer getCurrentServer() {
        return this.currentServer;
    }

    public BandwidthTest(Stream stream, IngestList ingestList) {
        this.state = BroadcastState.UNINITIALIZED;
        this.testDurationMillis = 8000L;
        this.reconnectDelayMillis = 2000L;
        this.bytesSent = 0L;
        this.rtmpState = RTMPState.Invalid;
        this.videoParams = null;
        this.audioParams = null;
        this.startTimeMillis = 0L;
        this.frameBuffers = null;
        this.connecting = false;
        this.previousStreamCallbacks = null;
        this.previousStatCallbacks = null;
        this.currentServer = null;
        this.aborted = false;
        this.testing = false;
        // Starts at -1; startTest resets it to 0.
        this.serverIndex = -1;
        this.frameIndex = 0;
        this.lastBytesSent = 0L;
        this.overallProgress = 0.0F;
        this.progress = 0.0F;
        this.stopping = false;
        this.stopped = false;
        this.stopRequested = false;
        this.ingestList = null;
        // The listeners hold a reference to this test so they can write its fields.
        this.streamListener = new StreamListener(this);
        this.statListener = new BroadcastStatListener(this);
        this.stream = stream;
        this.ingestList = ingestList;
    }

    /**
     * FINISHED, CANCELLED and FAILED are the terminal states.
     */
    public boolean isDone() {
        if(this.state == BroadcastState.FINISHED) {
            return true;
        } else if(this.state == BroadcastState.CANCELLED) {
            return true;
        } else {
            return this.state == BroadcastState.FAILED;
        }
    }

    protected void release() {
        this.currentServer = null;
        if(this.frameBuffers != null) {
        	int index;
            for(index = 0; index < this.frameBuffers.size(); ++index) {
                ((FrameBuffer)this.frameBuffers.get(index)).free();
            }

            this.frameBuffers = null;
        }

        // Callbacks are only restored if this test's listeners are still installed, so any
        // replacement set in the meantime is left alone.
        if(this.stream.getStatCallbacks() == this.statListener) {
            this.stream.setStatCallbacks(this.previousStatCallbacks);
            this.previousStatCallbacks = null;
        }

        if(this.stream.getStreamCallbacks() == this.streamListener) {
            this.stream.setStreamCallbacks(this.previousStreamCallbacks);
            this.previousStreamCallbacks = null;
        }

    }

    /**
     * Enters CONNECTING before starting the stream. If start fails, the state becomes SERVER_DONE
     * so the next update moves on to another server. On success the server's bitrate is zeroed and
     * the frame cycle restarts at buffer 0.
     */
    protected boolean startBandwidthTest(IngestServer server) {
        this.connecting = true;
        this.bytesSent = 0L;
        this.rtmpState = RTMPState.Idle;
        this.currentServer = server;
        this.testing = true;
        this.setState(BroadcastState.CONNECTING);
        if(ErrorCode.failed(this.stream.start(this.videoParams, this.audioParams, server, StartFlags.TTV_Start_BandwidthTest, true))) {
            this.testing = false;
            this.connecting = false;
            this.setState(BroadcastState.SERVER_DONE);
            return false;
        } else {
            this.lastBytesSent = this.bytesSent;
            server.bitrateKbps = 0.0F;
            this.frameIndex = 0;
            return true;
        }
    }
}
