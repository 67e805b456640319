// Stand-in for the host game's kinds of a block with three item kinds, each with its metadata; named as InventoryItemRenderer, their one caller, names them.
package unnamed;

public enum metaPrivate {
	G, h, B;

	public int id() {
		return this.ordinal();
	}
}
