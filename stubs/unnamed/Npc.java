// Stand-in for the host game's mark of a non-hostile villager-like creature.
package unnamed;

public interface Npc {
}
