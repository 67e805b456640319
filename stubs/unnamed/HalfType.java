// Stand-in for the host game's block halves, each with its metadata; named as InventoryItemRenderer, its one caller, names the one it uses.
package unnamed;

public enum HalfType {
	h;

	public int getMetadata() {
		return this.ordinal();
	}
}
