// Stand-in for the streaming library's channel details (streaming: nothing is sent).
package tv.twitch.broadcast;

public class ChannelInfo {
}
