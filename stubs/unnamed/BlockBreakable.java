// Stand-in for the host game's see-through block base (glass, slime): a block that may hide the faces it shares with its own kind.
package unnamed;

public class BlockBreakable extends Block3 {
	protected final boolean ignoreSimilarity;

	protected BlockBreakable(Material2 material, boolean ignoreSimilarity) {
		super(material);
		this.ignoreSimilarity = ignoreSimilarity;
	}
}
