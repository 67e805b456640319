// Stand-in for the streaming library's encoder effort levels (streaming: nothing is sent).
package tv.twitch.broadcast;

public enum EncodingCpuUsage {
    TTV_ECU_HIGH
}
