// Stand-in for the host game's streaming sign-in status (streaming: nothing is sent).
package unnamed;

public enum ConnectionStatus {
    ERROR,
    INVALID_TOKEN,
    DISCONNECTED
}
