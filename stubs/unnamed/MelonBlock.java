// Stand-in for the host game's melon block: a block of the gourd material.
package unnamed;

public class MelonBlock extends Block3 {
	public MelonBlock() {
		super(Material2.savanna);
		this.setCreativeTab(CreativeTab.tabFood);
	}
}
