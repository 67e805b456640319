// Stand-in for the host game's client status packet request: respawn, statistics or the achievement screen.
package unnamed;

public enum ConnectionType {
    PERFORM_RESPAWN, REQUEST_STATS, OPEN_INVENTORY_ACHIEVEMENT;

    public static final ConnectionType PLAY = REQUEST_STATS;
}
