// Stand-in for the streaming library's chat user details (streaming: nothing is sent).
package tv.twitch.chat;

public class ChatUserInfo {
}
