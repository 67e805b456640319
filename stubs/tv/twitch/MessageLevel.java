// Stand-in for the streaming library's log levels (streaming: nothing is sent).
package tv.twitch;

public enum MessageLevel {
    TTV_ML_ERROR
}
