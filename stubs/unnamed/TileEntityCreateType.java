// Stand-in for the host game's choice of when a chunk makes a missing tile entity.
package unnamed;

public enum TileEntityCreateType {
	IMMEDIATE, QUEUED, CHECK;
}
