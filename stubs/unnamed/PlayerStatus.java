// Stand-in for the host game's use-entity packet action: interact, attack or interact at a point.
package unnamed;

public enum PlayerStatus {
    INTERACT, ATTACK, INTERACT_AT;

    public static final PlayerStatus AT_POSITION = INTERACT_AT;
}
