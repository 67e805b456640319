// Stand-in for the streaming library's live stream details (streaming: nothing is sent).
package tv.twitch.broadcast;

public class StreamInfo {
}
