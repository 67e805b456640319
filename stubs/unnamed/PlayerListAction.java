// Stand-in for the host game's player list packet action: add, update or remove an entry.
package unnamed;

public enum PlayerListAction {
    ADD_PLAYER, UPDATE_GAME_MODE, UPDATE_PING, UPDATE_DISPLAY_NAME, REMOVE_PLAYER;

    public static final PlayerListAction UPDATE_LATENCY = UPDATE_PING;
}
