// Stand-in for the streaming library's stream event listener (streaming: nothing is sent).
package tv.twitch.broadcast;

import tv.twitch.ErrorCode;

public interface IStreamCallbacks {
    void stopCallback(ErrorCode result);
}
