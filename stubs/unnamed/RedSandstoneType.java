// Stand-in for the host game's kinds of a block with two item kinds, each with its metadata; named as InventoryItemRenderer, their one caller, names them.
package unnamed;

public enum RedSandstoneType {
	E, G;

	public int getMetadata() {
		return this.ordinal();
	}
}
