// Stand-in for the host game's stone button.
package unnamed;

public class StoneButtonBlock extends BlockButtonBase {
	public StoneButtonBlock() {
		super(false);
	}
}
