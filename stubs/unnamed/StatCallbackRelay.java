// Stand-in for the host game's statistics listener of the stream manager (streaming: nothing is sent).
package unnamed;

import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.StatType;

class StatCallbackRelay implements IStatCallbacks {
    final TwitchStreamManager owner;

    StatCallbackRelay(TwitchStreamManager owner) {
        this.owner = owner;
    }

    @Override
    public void statCallback(StatType type, long value) {
    }
}
