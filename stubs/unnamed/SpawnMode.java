// Stand-in for the host game's places a creature may spawn.
package unnamed;

public enum SpawnMode {
    ON_GROUND,
    IN_AIR,
    IN_WATER
}
