// Stand-in for the host game's named-value interface: a value that has a name for block-state properties.
package unnamed;

public interface SerializableName {
	String getSerializedName();
}
