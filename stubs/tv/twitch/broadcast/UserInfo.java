// Stand-in for the streaming library's signed-in user details (streaming: nothing is sent).
package tv.twitch.broadcast;

public class UserInfo {
}
