// Stand-in for the host game's wooden button.
package unnamed;

public class WoodButtonBlock extends BlockButtonBase {
	public WoodButtonBlock() {
		super(true);
	}
}
