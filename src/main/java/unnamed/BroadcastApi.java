/*
 * Broadcast controller operations the rest of the program calls: connecting, starting and stopping
 * broadcasts, reading status and errors, listing ingest servers and getting the BandwidthTest.
 * NullBroadcastController implements it with no effect.
 */
package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IngestServer;
import tv.twitch.chat.ChatUserInfo;

public interface BroadcastApi {

    void reset();

    void setMuted(boolean muted);

    void stopAll();

    BandwidthTest getBandwidthTest();

    ChatUserInfo getUserInfo(String name);

    void connect();

    void disconnect();

    boolean isBroadcasting();

    void reportStats(PropertyBag properties, long first, long second);

    boolean isStreaming();

    boolean isTestRunning();

    ConnectionStatus getStatus();

    void start();

    void prepare();

    void stopBroadcast();

    boolean isReady();

    void tick();

    boolean isPaused();

    boolean isRecording();

    void flush();

    String getChannelName();

    boolean isOnline();

    void clearError();

    void onEvent(PropertyBag properties, long value);

    ErrorCode getLastError();

    void setStreamKey(String streamKey);

    IngestServer[] getServers();

    boolean isStopped();

    int getRetryCount();

    boolean isAuthorized();
}
