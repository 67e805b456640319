// Stand-in for the host game's scoreboard score packet action: change or remove a score.
package unnamed;

public enum ScoreboardAction {
    CHANGE, REMOVE;
}
