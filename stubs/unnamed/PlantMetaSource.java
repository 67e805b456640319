// Stand-in for the host game's choice of which metadata a plant kind is read from.
package unnamed;

public enum PlantMetaSource {
	BY_META;
}
