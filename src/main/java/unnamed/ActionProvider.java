/*
 * Contract for a per-player provider that applies data to a player, lists option names and builds
 * a tag from a player; the three defaults only forward to those methods.
 */
package unnamed;

public interface ActionProvider {

    void apply(PlayerEntity entityplayer);

    String[] getOptions();

    CompoundTag createTag(PlayerEntity entityplayer);

    // the names the player list uses for these
    default CompoundTag readPlayerData(PlayerEntity entityplayer) {
        return this.createTag(entityplayer);
    }

    default void saveData(PlayerEntity entityplayer) {
        this.apply(entityplayer);
    }

    default String[] getAvailablePlayerNames() {
        return this.getOptions();
    }
}
