/*
 * Another player as seen by this client. setPositionAndRotation only stores a target position,
 * rotation and step count, and onUpdate moves an equal share of the remaining distance each tick
 * until the steps run out, then eases camera bob and tilt. updatePlayer derives limb-swing speed
 * from the horizontal distance moved and starts or stops item use when the hand-active state
 * changes.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class RemotePlayer extends AbstractClientPlayer {
	private double interpY;
	private double interpX;
	private double targetYaw;
	private double interpZ;
	private double targetPitch;
	private int interpSteps2;
	private boolean wasUsing;

	@Override
	public BlockPos2 getSpawnPosition() {
		return new BlockPos2(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5);
	}

	@Override
	public boolean hasPermission(int permissionLevel, String command) {
		return false;
	}

	public RemotePlayer(World world, GameProfile playerProfile) {
		super(world, playerProfile);
		this.stepHeight = 0.0f;
		this.noClip = true;
		this.ySize = 0.25f;
		this.renderDistanceWeight = 10.0;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		return true;
	}

	@Override
	public void sendChat(Component component) {
		GameClient.getInstance().ingameGui.getChatGui().printChatMessage(component);
	}

	@Override
	public void updatePlayer() {
		this.ySize = 0.0f;
		super.updatePlayer();
		this.prevWalkDistanceSmooth = this.walkDistanceSmooth;
		double dx = this.posX - this.prevPosX;
		double dz = this.posZ - this.prevPosZ;
		// Speed is four times the horizontal distance, capped at 1, and 40% of the gap is closed
		// each tick: moving 0.1 gives a speed of 0.4.
		float speed = MathHelper2.sqrtToFloat(dx * dx + dz * dz) * 4.0f;
		if (speed > 1.0f) {
			speed = 1.0f;
		}
		this.walkDistanceSmooth += (speed - this.walkDistanceSmooth) * 0.4f;
		this.limbSwing += this.walkDistanceSmooth;
		// Item use starts once, when the hand becomes active with an item in the held slot, and
		// lasts that item's full use duration; it is reset once, when the hand goes inactive.
		if (!this.wasUsing && this.isHandActive() && this.inventory.mainInventory[this.inventory.currentSlot] != null) {
			ItemStack2 held = this.inventory.mainInventory[this.inventory.currentSlot];
			this.setItemInUse(this.inventory.mainInventory[this.inventory.currentSlot],
					held.getItem().getMaxItemUseDuration(held));
			this.wasUsing = true;
		} else if (this.wasUsing && !this.isHandActive()) {
			this.resetItemInUse();
			this.wasUsing = false;
		}
	}

	@Override
	public void onUpdate() {
		if (this.interpSteps2 > 0) {
			// Each tick covers 1/steps of the remaining gap: 3 steps from 0 toward 3 give 1, 2, 3.
			double nextX = this.posX + (this.interpX - this.posX) / (double) this.interpSteps2;
			double nextY = this.posY + (this.interpY - this.posY) / (double) this.interpSteps2;
			double nextZ = this.posZ + (this.interpZ - this.posZ) / (double) this.interpSteps2;
			double yawDelta = this.targetYaw - (double) this.rotationYaw;
			// The yaw delta is wrapped to [-180, 180) so the turn takes the short way: from -170
			// toward 170 it is -20, not 340.
			while (yawDelta < -180.0) {
				yawDelta += 360.0;
			}
			while (yawDelta >= 180.0) {
				yawDelta -= 360.0;
			}
			this.rotationYaw = (float) ((double) this.rotationYaw + yawDelta / (double) this.interpSteps2);
			this.rotationPitch = (float) ((double) this.rotationPitch
					+ (this.targetPitch - (double) this.rotationPitch) / (double) this.interpSteps2);
			--this.interpSteps2;
			this.setPosition(nextX, nextY, nextZ);
			this.setRotation(this.rotationYaw, this.rotationPitch);
		}
		this.prevCameraBob = this.cameraBob;
		this.updateArmSwingProgress();
		float bob = MathHelper2
				.sqrtToFloat(this.motionX * this.motionX + this.motionZ * this.motionZ);
		// Tilt follows vertical motion through atan. Bob is limited to 0.1 and zeroed off the
		// ground, tilt is zeroed on the ground, and both are zeroed when health is 0 or less.
		float tilt = (float) Math.atan(-this.motionY * 0.20000000298023224) * 15.0f;
		if (bob > 0.1f) {
			bob = 0.1f;
		}
		if (!this.onGround || this.getHealth() <= 0.0f) {
			bob = 0.0f;
		}
		if (this.onGround || this.getHealth() <= 0.0f) {
			tilt = 0.0f;
		}
		this.cameraBob += (bob - this.cameraBob) * 0.4f;
		this.cameraPitch += (tilt - this.cameraPitch) * 0.8f;
	}

	@Override
	public void setPositionAndRotation(double x, double y, double z,
			float yaw, float pitch, int steps, boolean onGround) {
		this.interpX = x;
		this.interpY = y;
		this.interpZ = z;
		this.targetYaw = yaw;
		this.targetPitch = pitch;
		this.interpSteps2 = steps;
	}

	@Override
	public void setInventorySlotContents(int slot, ItemStack2 item) {
		// Slot 0 is the held slot, and any slot n above 0 maps to armor slot n - 1.
		if (slot == 0) {
			this.inventory.mainInventory[this.inventory.currentSlot] = item;
		} else {
			this.inventory.armorInventory[slot - 1] = item;
		}
	}
}
