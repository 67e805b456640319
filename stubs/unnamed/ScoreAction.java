// Stand-in for the host game's score packet subject: an objective or a player.
package unnamed;

public enum ScoreAction {
    OBJECTIVE, PLAYER;
}
