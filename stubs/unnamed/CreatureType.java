// Stand-in for the host game's kinds of spawned creature.
package unnamed;

public enum CreatureType {
	MONSTER, CREATURE, AMBIENT, WATER_CREATURE;
}
