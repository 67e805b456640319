// Stand-in for the streaming library's sign-in token (streaming: nothing is sent).
package tv.twitch;

public class AuthToken {
    public String data;
}
