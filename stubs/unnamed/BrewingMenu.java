// Stand-in for the host game's container of the player's own inventory (the one a player holds while no other is open; its armour slots are BrewingPotionSlot2).
package unnamed;

public class BrewingMenu extends Menu {
	public boolean isLocalWorld;
	private final PlayerEntity player;

	public BrewingMenu(PlayerInventory playerInventory, boolean localWorld, PlayerEntity player) {
		this.isLocalWorld = localWorld;
		this.player = player;
	}

	@Override
	public boolean canInteractWith(PlayerEntity player) {
		return true;
	}
}
