// Stand-in for the host game's queue of block events waiting to be sent.
package unnamed;

import java.util.ArrayList;

public class BlockEventQueue extends ArrayList {
	public BlockEventQueue() {
	}
}
