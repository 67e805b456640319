// Stand-in for the host game's server login step: where a log-in stands.
package unnamed;

public enum LoginState {
    HELLO, KEY, AUTHENTICATING, READY_TO_ACCEPT, DELAY_ACCEPT, ACCEPTED;
}
