// Stand-in for the host game's bandwidth-test states (streaming: nothing is sent).
package unnamed;

public enum BroadcastState {
    UNINITIALIZED,
    STARTING,
    CONNECTING,
    TESTING,
    SERVER_DONE,
    FINISHED,
    CANCELLING,
    CANCELLED,
    FAILED
}
