// Stand-in for the streaming library's statistic kinds (streaming: nothing is sent).
package tv.twitch.broadcast;

public enum StatType {
    TTV_ST_RTMPSTATE,
    TTV_ST_RTMPDATASENT
}
