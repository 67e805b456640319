// Stand-in for the host game's huge mushroom block: it keeps the small mushroom it drops.
package unnamed;

public class HugeMushroomBlock extends Block3 {
	private final Block3 smallBlock;

	public HugeMushroomBlock(Material2 material, Block3 smallBlock) {
		super(material);
		this.smallBlock = smallBlock;
		this.setCreativeTab(CreativeTab.tabDecorations);
	}

	public Block3 getSmallBlock() {
		return this.smallBlock;
	}
}
