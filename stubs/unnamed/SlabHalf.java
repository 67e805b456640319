// Stand-in for the host game's slab halves: the top or the bottom of a block.
package unnamed;

public enum SlabHalf implements SerializableName {
	TOP, BOTTOM;

	@Override
	public String getSerializedName() {
		return this.name().toLowerCase();
	}
}
