// Stand-in for the host game's stream listener of the stream manager (streaming: nothing is sent).
package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IStreamCallbacks;

class StreamEventHandler implements IStreamCallbacks {
    final TwitchStreamManager owner;

    StreamEventHandler(TwitchStreamManager owner) {
        this.owner = owner;
    }

    @Override
    public void stopCallback(ErrorCode result) {
    }
}
