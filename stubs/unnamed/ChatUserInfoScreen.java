// Stand-in for the host game's screen about a streaming chat user: it holds the stream and the user it is about.
package unnamed;

import tv.twitch.chat.ChatUserInfo;

public class ChatUserInfoScreen extends InteractiveScreen {
    private final BroadcastApi stream;
    private final ChatUserInfo user;

    public ChatUserInfoScreen(BroadcastApi stream, ChatUserInfo user) {
        this.stream = stream;
        this.user = user;
    }

    public ChatUserInfo getUser() {
        return this.user;
    }
}
