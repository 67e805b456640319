// Stand-in for the host game's combat event packet kind (its packet calls them OBJECTIVE and PLAYER): entering combat, ending it, or an entity dying.
package unnamed;

public enum ScoreAction {
    ENTER_COMBAT, OBJECTIVE, PLAYER;

    public static final ScoreAction END_COMBAT = OBJECTIVE;
    public static final ScoreAction ENTITY_DIED = PLAYER;
}
