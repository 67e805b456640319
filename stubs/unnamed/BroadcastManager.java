// Stand-in for the host game's streaming controller: its log, log markers and sign-in status (streaming: nothing is sent).
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class BroadcastManager {
    public static final Logger LOGGER = LogManager.getLogger();
    public static final Marker MARKER = MarkerManager.getMarker(StringDecoder.decode(""));
    public static final Marker STREAM_MARKER = MarkerManager.getMarker(StringDecoder.decode(""));
    public ConnectionStatus status;
    public final TwitchStreamManager broadcast = new TwitchStreamManager();
    public final ChatController api = new ChatController();

    public void shutdown() {
        this.broadcast.shutdown();
    }
}
