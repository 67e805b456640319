// Stand-in for the streaming library's stream start options (streaming: nothing is sent).
package tv.twitch.broadcast;

public enum StartFlags {
    None,
    TTV_Start_BandwidthTest
}
