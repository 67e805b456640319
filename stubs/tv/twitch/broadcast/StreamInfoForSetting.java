// Stand-in for the streaming library's stream title and game to set (streaming: nothing is sent).
package tv.twitch.broadcast;

public class StreamInfoForSetting {
    public String streamTitle;
    public String gameName;
}
