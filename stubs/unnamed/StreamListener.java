// Stand-in for the host game's stream listener of a bandwidth test (streaming: nothing is sent).
package unnamed;

import tv.twitch.ErrorCode;
import tv.twitch.broadcast.IStreamCallbacks;

class StreamListener implements IStreamCallbacks {
    final BandwidthTest owner;

    StreamListener(BandwidthTest owner) {
        this.owner = owner;
    }

    @Override
    public void stopCallback(ErrorCode result) {
    }
}
