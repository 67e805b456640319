// Stand-in for the streaming library's statistics listener (streaming: nothing is sent).
package tv.twitch.broadcast;

public interface IStatCallbacks {
    void statCallback(StatType type, long value);
}
