/*
 * Rebuilds both axes from key bindings on each call: keyJump adds 1 and keySprint subtracts 1
 * forward, and keyRight adds 1 and keyDrop subtracts 1 sideways, so opposite keys cancel. Sneaking
 * scales both axes by 0.3, turning 1 into 0.3.
 */
package unnamed;

public class KeyboardMovementInput extends MovementInput2 {
	private final PackConfig gameSettings;

	public KeyboardMovementInput(PackConfig gameSettings) {
		this.gameSettings = gameSettings;
	}

	@Override
	public void updateMovement() {
		this.moveStrafe = 0f;
		this.moveForward = 0f;
		if (this.gameSettings.keyJump.isPressed()) {
			++this.moveForward;
		}
		if (this.gameSettings.keySprint.isPressed()) {
			--this.moveForward;
		}
		if (this.gameSettings.keyRight.isPressed()) {
			++this.moveStrafe;
		}
		if (this.gameSettings.keyDrop.isPressed()) {
			--this.moveStrafe;
		}
		this.jump = this.gameSettings.keyInventory.isPressed();
		this.sneak = this.gameSettings.keyChat.isPressed();
		if (this.sneak) {
			this.moveStrafe = (float) ((double) this.moveStrafe * 0.3);
			this.moveForward = (float) ((double) this.moveForward * 0.3);
		}
	}
}
