// Stand-in for the host game's listener on the stream manager (streaming: nothing is sent).
package unnamed;

import tv.twitch.ErrorCode;

public interface BroadcastCallbacks {
    void onStateChanged(StreamState state);

    void onIngestTestDone();

    void onStreamError(ErrorCode error);
}
