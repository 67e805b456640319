// Stand-in for the streaming library's connection states (streaming: nothing is sent).
package tv.twitch.broadcast;

public enum RTMPState {
    Invalid,
    Idle,
    SendVideo;

    public static RTMPState lookupValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : Invalid;
    }
}
