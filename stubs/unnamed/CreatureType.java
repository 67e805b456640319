// Stand-in for the host game's kinds of spawned creature.
package unnamed;

public enum CreatureType {
	MONSTER;
}
