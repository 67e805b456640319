// Stand-in for the host game's data a group of spawned creatures shares.
package unnamed;

public interface SpawnRecord {
}
