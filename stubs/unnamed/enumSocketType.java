// Stand-in for the host game's kinds of a block with four item kinds, each with its metadata; named as InventoryItemRenderer, their one caller, names them.
package unnamed;

public enum enumSocketType {
	i, E, m, f;

	public int getMetadata() {
		return this.ordinal();
	}
}
