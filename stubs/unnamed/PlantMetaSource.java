// Stand-in for the host game's colour group of a plant kind: the group a plant kind is read from by its metadata.
package unnamed;

public enum PlantMetaSource {
	PRIMARY, SECONDARY;

	public static final PlantMetaSource BY_META = SECONDARY;
}
