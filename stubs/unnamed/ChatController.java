// Stand-in for the host game's streaming chat controller: it holds the user name and token it is given (streaming: nothing is sent).
package unnamed;

import tv.twitch.AuthToken;

public class ChatController {
    private String username;
    private AuthToken token;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setToken(AuthToken token) {
        this.token = token;
    }

    public String getUsername() {
        return this.username;
    }

    public AuthToken getToken() {
        return this.token;
    }

    public void refresh() {
    }
}
