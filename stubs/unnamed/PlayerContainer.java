// Stand-in for the host game's container of the player's own inventory (the one a player holds while no other is open).
package unnamed;

public class PlayerContainer extends Menu {
	public boolean isLocalWorld;
	private final PlayerEntity player;

	public PlayerContainer(PlayerInventory playerInventory, boolean localWorld, PlayerEntity player) {
		this.isLocalWorld = localWorld;
		this.player = player;
	}

	@Override
	public boolean canInteractWith(PlayerEntity player) {
		return true;
	}
}
