// Stand-in for the host game's stream manager states (streaming: nothing is sent).
package unnamed;

public enum StreamState {
    IDLE,
    INITIALIZED,
    AUTHENTICATING,
    AUTH_RECEIVED,
    LOGGING_IN,
    INGEST_NEEDED,
    FETCHING_INGEST,
    INGEST_RECEIVED,
    INGEST_TESTING,
    READY,
    STARTING,
    STREAMING,
    PAUSED,
    STOPPING
}
