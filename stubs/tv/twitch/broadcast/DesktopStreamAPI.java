// Stand-in for the streaming library's native stream binding (streaming: nothing is sent).
package tv.twitch.broadcast;

public class DesktopStreamAPI {
}
