/*
 * Local player: each tick onUpdate reads the movement input, runs the double-tap and sprint-key
 * logic that drives setSneakingState, toggles flying, charges horse jumps and then runs the
 * inherited update. updatePlayer then reports state to the server, either as look and input
 * packets while riding or through sendMovementPackets. sendMovementPackets fires pre- and
 * post-motion events around the send and lets pre-motion listeners replace the yaw, pitch, Y and
 * on-ground values that are sent, then restores the local ones afterwards. moveEntity lets
 * move-event listeners cancel or rewrite each motion. The GUI methods pick a screen by comparing
 * titles with decoded constant strings.
 */
package unnamed;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.commands.CommandManager;
import com.pelroza.client.dev.event.events.EventMove;
import com.pelroza.client.dev.event.events.EventPostMotion;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.event.events.EventSafewalk;
import com.pelroza.client.dev.event.events.EventSendMessage;

import net.minecraft.client.renderer.ChestRenderer;
import net.minecraft.item.crafting.RecipesDyes;

public class ClientPlayerEntity extends AbstractClientPlayer {
	private boolean reducedDebug;
	public void setReducedDebug(boolean reducedDebug) { this.reducedDebug = reducedDebug; }
	public boolean hasReducedDebug() { return this.reducedDebug; }
	/**
	 * Delegates to setHealthUpdate, which this class overrides with an empty body.
	 */
	public void setPlayerHealth(float health) { this.setHealthUpdate(health); }
	/**
	 * Routed to the three-argument setPositionAndRotation below, which stores experience as
	 * saturation, total as totalExperience and level as foodLevel.
	 */
	public void setExperience(float experience, int total, int level) { this.setPositionAndRotation(experience, total, level); }
	protected GameClient minecraft;
	public final ClientPlayHandler connection;
	public MovementInput2 movementInput;
	/**
	 * lastPosX/Y/Z, lastYaw and lastPitch hold the values last sent in a position or look packet
	 * and are the baseline for the change checks in sendMovementPackets.
	 */
	private double lastPosZ;
	private String message;
	/**
	 * Double-tap window for forward: a first forward press sets it to 7, and onUpdate counts it
	 * down each tick.
	 */
	protected int sprintToggleTimer;
	/**
	 * Horse jump state: a negative value is a cool-down counting up to 0 after release, and a
	 * non-negative value counts the ticks jump has been held.
	 */
	private int jumpCharge;
	private float attackCharge;
	private double lastPosY;
	private final StatTracker stats;
	private double lastPosX;
	/**
	 * Set to 600 by setSneakingState(true) and counted down in onUpdate, which calls
	 * setSneakingState(false) when it reaches 0.
	 */
	public int actionTimer;
	/**
	 * wasSprinting and wasSneaking are the states last reported to the server, so start and stop
	 * packets go out only when the state changes.
	 */
	private boolean wasSprinting;
	private float lastPitch;
	private boolean wasSneaking;
	/**
	 * renderPitch and renderYaw trail the real rotation, closing half the gap each tick in
	 * onUpdateEnd: a yaw of 90 seen from 0 gives 45, then 67.5.
	 */
	public float renderPitch;
	private float lastYaw;
	public float renderYaw;
	public float prevRenderYaw;
	public float prevRenderPitch;
	private boolean hasAttacked;
	public float prevSleepTimer;
	/**
	 * Ramps between 0 and 1 in onUpdate; prevSleepTimer keeps the previous tick's value.
	 */
	public float sleepTimer2;
	private int ticksSincePosUpdate;

	public ClientPlayerEntity(GameClient minecraft, World world, ClientPlayHandler connection, StatTracker stats) {
		super(world, connection.getGameProfile());
		this.connection = connection;
		this.stats = stats;
		this.minecraft = minecraft;
		this.dimension = 0;
	}

	@Override
	public boolean isAllowEdit() {
		return true;
	}

	@Override
	public void addStat(StatBase achievement, int amount) {
		// Null stats are ignored, and only stats marked shown reach the inherited handler.
		if (achievement == null) {
			return;
		}
		if (achievement.shown) {
			super.addStat(achievement, amount);
		}
	}

	@Override
	public void onRespawn() {
		this.connection.sendPacket(new ItemStackPacket3(ConnectionType.PERFORM_RESPAWN));
	}

	public void sendOpenInventoryAction() {
		this.connection.sendPacket(new PacketIntPair(this, PacketType.OPEN_INVENTORY));
	}

	@Override
	protected void damageEntity(DamageSource source, float health) {
		if (this.isInvulnerableTo(source)) {
			return;
		}
		// Subtracts the raw amount from health, with no other reduction applied here.
		this.setHealth(this.getHealth() - health);
	}

	@Override
	public void openTradeGui(Sign furnace) {
		this.minecraft.displayGuiScreen(new SignEditGui(furnace));
	}

	@Override
	public void displayInventory(ItemContainer inventory) {
		// A container that is not a menu provider gets a decoded default id. The checks below run
		// in order and the first match wins. An id that matches none of them and neither of the
		// last two constants opens a chest screen, and one that matches either of those constants
		// opens a dispenser screen.
		String guiId = inventory instanceof MenuProvider ? ((MenuProvider) inventory).getTitle()
				: RecipesDyes.e(ChestRenderer.e(""));
		if (TextScrambler.unscrambleA(WeightedEntry.decodeReversed("")).equals(guiId)) {
			this.minecraft.displayGuiScreen(new ChestGui(this.inventory, inventory));
			return;
		}
		if (RecipesDyes.e(ChestRenderer.e("")).equals(guiId)) {
			this.minecraft.displayGuiScreen(new HopperGui(this.inventory, inventory));
			return;
		}
		if (TextScrambler.unscrambleA(WeightedEntry.decodeReversed("")).equals(guiId)) {
			this.minecraft.displayGuiScreen(new FurnaceGui(this.inventory, inventory));
			return;
		}
		if (RecipesDyes.e(ChestRenderer.e("")).equals(guiId)) {
			this.minecraft.displayGuiScreen(new BrewingStandGui(this.inventory, inventory));
			return;
		}
		if (TextScrambler.unscrambleA(WeightedEntry.decodeReversed("")).equals(guiId)) {
			this.minecraft.displayGuiScreen(new BeaconGui(this.inventory, inventory));
			return;
		}
		if (!RecipesDyes.e(ChestRenderer.e("")).equals(guiId)
				&& !TextScrambler.unscrambleA(WeightedEntry.decodeReversed("")).equals(guiId)) {
			this.minecraft.displayGuiScreen(new ChestGui(this.inventory, inventory));
			return;
		}
		this.minecraft.displayGuiScreen(new DispenserGui(this.inventory, inventory));
	}

	@Override
	public void openSignScreen(Merchant book) {
		this.minecraft.displayGuiScreen(new BookViewGui(this.inventory, book, this.world));
	}

	@Override
	public void handleCommand(MenuProvider locatable) {
		String name = locatable.getTitle();
		// Titles are compared with three decoded constants in order, and a title that matches none
		// of them opens nothing.
		if (TextScrambler.unscrambleA(ChestRenderer.e("")).equals(name)) {
			this.minecraft.displayGuiScreen(new CraftingGui(this.inventory, this.world));
		} else if (RecipesDyes.e(WeightedEntry.decodeReversed(""))
				.equals(name)) {
			this.minecraft.displayGuiScreen(new EnchantingGui(this.inventory, this.world, locatable));
		} else if (TextScrambler.unscrambleA(ChestRenderer.e(""))
				.equals(name)) {
			this.minecraft.displayGuiScreen(new EditSignScreen(this.inventory, this.world));
		}
	}

	@Override
	public void sendChat(Component component) {
		this.minecraft.ingameGui.getChatGui().printChatMessage(component);
	}

	public void attackTarget(float amount) {
		// The first call only sets health to amount. Later calls compare amount with the current
		// health: 20 then 15 gives a difference of 5, applied through damageEntity, ending at 15
		// with full hurt resistance. 20 then 25 sets health to 25 and halves the resistance time,
		// and an equal amount only sets health.
		if (!this.hasAttacked) {
			this.setHealth(amount);
			this.hasAttacked = true;
			return;
		}
		float f = this.getHealth() - amount;
		float f1;
		if (f <= 0.0f) {
			this.setHealth(amount);
			if (f < 0.0f) {
				this.hurtResistantTime = this.maxHurtResistantTime / 2;
			}
		} else {
			this.lastDamage = f;
			f1 = this.getHealth();
			this.setHealth(f1);
			this.hurtResistantTime = this.maxHurtResistantTime;
			this.damageEntity(DamageSource.lava, f);
			this.hurtTime = 10;
			this.deathTime = 10;
		}
	}

	@Override
	public void handleDeath() {
		super.handleDeath();
		this.connection.sendPacket(new EmptyPacket());
	}

	public void setPositionAndRotation(float playerHealth, int experience, int food) {
		this.saturation = playerHealth;
		this.totalExperience = experience;
		this.foodLevel = food;
	}

	@Override
	public void sendClientInfo() {
		this.connection.sendPacket(new PlayerFlagsPacket(this.abilities));
	}

	@Override
	public void openMerchant(EntityCat entityCat, ItemContainer loot) {
		this.minecraft.displayGuiScreen(new HorseInventoryGui(this.inventory, loot, entityCat));
	}

	@Override
	public void sendMessage(Component msg) {
		this.minecraft.ingameGui.getChatGui().printChatMessage(msg);
	}

	public void sendChatMessage(String message) {
		// Input that starts with the command prefix goes only to the command manager, never to the
		// send-message event or the server.
		if (message.startsWith(Character.toString(CommandManager.prefix))) {
			Client.getCommandManager().handleInput(message);
			return;
		}
		// Listeners may cancel the message or replace its text, and the possibly rewritten text is
		// what gets sent.
		EventSendMessage event = Client.getInstance().getEventManager().call(new EventSendMessage(message));
		if (event.isCancelled()) {
			return;
		}
		message = event.getMessage();
		this.connection.sendPacket(new TextPacket3(message));
	}

	@Override
	protected void spawnEntity(EntityFishHook fishEntity) {
	}

	@Override
	public void onUpdateEnd() {
		super.onUpdateEnd();
		// The player copies input into its movement fields and smooths the render rotation only
		// while it is the render view entity.
		if (this.isCurrentPlayer()) {
			this.moveStrafing = this.movementInput.moveStrafe;
			this.moveForward = this.movementInput.moveForward;
			this.jumping = this.movementInput.jump;
			this.prevRenderYaw = this.renderYaw;
			this.prevRenderPitch = this.renderPitch;
			this.renderPitch = (float) ((double) this.renderPitch + (double) (this.rotationPitch - this.renderPitch) * 0.5);
			this.renderYaw = (float) ((double) this.renderYaw + (double) (this.rotationYaw - this.renderYaw) * 0.5);
		}
	}

	protected boolean isCurrentPlayer() {
		return this.minecraft.getRenderViewEntity() == this;
	}

	@Override
	public void onUpdate() {
		if (this.actionTimer > 0) {
			--this.actionTimer;
			if (this.actionTimer == 0) {
				this.setSneakingState(false);
			}
		}
		if (this.sprintToggleTimer > 0) {
			--this.sprintToggleTimer;
		}
		this.prevSleepTimer = this.sleepTimer2;
		// While the sleeping flag is set, an open non-modal screen closes. The first tick from 0
		// adds an effect with a decoded resource location and a random scale in [0.8, 1.2), and
		// the timer rises 0.0125 per tick, reaching 1 after 80 ticks. The flag is cleared every
		// tick, so the timer keeps rising only while something sets it again each tick.
		if (this.sleeping) {
			if (this.minecraft.currentScreen != null && !this.minecraft.currentScreen.isModal()) {
				this.minecraft.displayGuiScreen(null);
			}
			if (this.sleepTimer2 == 0.0f) {
				this.minecraft.getEffectRenderer()
						.addEffect(OverlayLayer2.ofScale(
								new ResourceLocation2(RecipesDyes.e(WeightedEntry.decodeReversed(""))),
								this.rand.nextFloat() * 0.4f + 0.8f));
			}
			this.sleepTimer2 += 0.0125f;
			if (this.sleepTimer2 >= 1.0f) {
				this.sleepTimer2 = 1.0f;
			}
			this.sleeping = false;
		} else if (this.isPotionActive(Potion2.nightVision)
				&& this.getEffect(Potion2.nightVision).getDuration() > 60) {
			this.sleepTimer2 += 0.006666667f;
			if (this.sleepTimer2 > 1.0f) {
				this.sleepTimer2 = 1.0f;
			}
		} else {
			if (this.sleepTimer2 > 0.0f) {
				this.sleepTimer2 -= 0.05f;
			}
			if (this.sleepTimer2 < 0.0f) {
				this.sleepTimer2 = 0.0f;
			}
		}
		if (this.timeUntilPortal > 0) {
			--this.timeUntilPortal;
		}
		// Input from before updateMovement is kept so that press and release edges can be detected
		// below.
		boolean wasJumping = this.movementInput.jump;
		boolean wasSneakPressed = this.movementInput.sneak;
		float sprintThreshold = 0.8f;
		boolean wasMovingForward = this.movementInput.moveForward >= sprintThreshold;
		this.movementInput.updateMovement();
		// Using an item while not riding cuts input to 20% and cancels any pending double-tap
		// window.
		if (this.isUsingItem() && !this.isRiding()) {
			this.movementInput.moveStrafe *= 0.2f;
			this.movementInput.moveForward *= 0.2f;
			this.sprintToggleTimer = 0;
		}
		// Probes the four corners of the footprint, at 0.35 of the width from the centre and half
		// a block above the feet.
		this.pushOutOfBlocks(this.posX - (double) this.width * 0.35, this.getBoundingBox().minY + 0.5,
				this.posZ + (double) this.width * 0.35);
		this.pushOutOfBlocks(this.posX - (double) this.width * 0.35, this.getBoundingBox().minY + 0.5,
				this.posZ - (double) this.width * 0.35);
		this.pushOutOfBlocks(this.posX + (double) this.width * 0.35, this.getBoundingBox().minY + 0.5,
				this.posZ - (double) this.width * 0.35);
		this.pushOutOfBlocks(this.posX + (double) this.width * 0.35, this.getBoundingBox().minY + 0.5,
				this.posZ + (double) this.width * 0.35);
		// The checks below need a food level above 6 or permission to fly.
		boolean canSprint = (float) this.getFoodStats().getFoodLevel() > 6.0f
				|| this.abilities.allowFlying;
		// Forward newly reaching 0.8 on the ground counts as a tap. A second tap within the 7-tick
		// window, or holding the sprint key, calls setSneakingState(true); otherwise the tap opens
		// the window.
		if (this.onGround && !wasSneakPressed && !wasMovingForward && this.movementInput.moveForward >= sprintThreshold && !this.isSneaking()
				&& canSprint && !this.isUsingItem() && !this.isPotionActive(Potion2.hungerBoost)) {
			if (this.sprintToggleTimer > 0 || this.minecraft.gameSettings.keySprint.isPressed()) {
				this.setSneakingState(true);
			} else {
				this.sprintToggleTimer = 7;
			}
		}
		// Holding the sprint key with forward at least 0.8 sets the state directly, without
		// requiring the ground.
		if (!this.isSneaking() && this.movementInput.moveForward >= sprintThreshold && canSprint && !this.isUsingItem()
				&& !this.isPotionActive(Potion2.hungerBoost)
				&& this.minecraft.gameSettings.keySprint.isPressed()) {
			this.setSneakingState(true);
		}
		// The state ends when forward drops below 0.8, the player collides horizontally, or the
		// food-or-flying rule fails.
		if (this.isSneaking() && (this.movementInput.moveForward < sprintThreshold || this.collidedHorizontally || !canSprint)) {
			this.setSneakingState(false);
		}
		if (this.abilities.allowFlying) {
			// Holding the jump key enables flying. Otherwise a fresh jump press sets reviveTimer
			// to 7, and a second press while it is nonzero toggles flying. Each change is reported
			// through sendClientInfo.
			if (this.minecraft.keyJump.isKeyDown()) {
				if (!this.abilities.flying) {
					this.abilities.flying = true;
					this.sendClientInfo();
				}
			} else if (!wasJumping && this.movementInput.jump) {
				if (this.reviveTimer == 0) {
					this.reviveTimer = 7;
				} else {
					this.abilities.flying = !this.abilities.flying;
					this.sendClientInfo();
					this.reviveTimer = 0;
				}
			}
		}
		if (this.abilities.flying && this.isCurrentPlayer()) {
			// Sneak and jump each shift vertical motion by three times the fly speed, so pressing
			// both cancels out.
			if (this.movementInput.sneak) {
				this.motionY -= this.abilities.getFlySpeed() * 3.0f;
			}
			if (this.movementInput.jump) {
				this.motionY += this.abilities.getFlySpeed() * 3.0f;
			}
		}
		if (this.isRidingHorse()) {
			if (this.jumpCharge < 0) {
				++this.jumpCharge;
				if (this.jumpCharge == 0) {
					this.attackCharge = 0.0f;
				}
			}
			// Releasing jump sends the charge and starts a 10-tick cool-down.
			if (wasJumping && !this.movementInput.jump) {
				this.jumpCharge = -10;
				this.sendAttackAction();
			} else if (!wasJumping && this.movementInput.jump) {
				this.jumpCharge = 0;
				this.attackCharge = 0.0f;
			} else if (wasJumping) {
				++this.jumpCharge;
				if (this.jumpCharge < 10) {
					this.attackCharge = (float) this.jumpCharge * 0.1f;
				} else {
					this.attackCharge = 0.8f + 2.0f / (float) (this.jumpCharge - 9) * 0.1f;
				}
			}
		} else {
			this.attackCharge = 0.0f;
		}
		super.onUpdate();
		// Landing while flying, with jump not held, ends flight and reports the change.
		if (this.onGround && this.abilities.flying && !this.minecraft.keyJump.isKeyDown()) {
			this.abilities.flying = false;
			this.sendClientInfo();
		}
	}

	protected void sendAttackAction() {
		this.connection.sendPacket(
				new PacketIntPair(this, PacketType.ATTACK, (int) (this.getAttackCharge() * 100.0f)));
	}

	@Override
	public void updatePlayer() {
		// While the chunk column under the player is not loaded, nothing is updated or sent, not
		// even by the inherited update.
		if (!this.world.isBlockLoaded(new BlockPos2(this.posX, 0.0, this.posZ))) {
			return;
		}
		super.updatePlayer();
		if (this.isRiding()) {
			this.connection.sendPacket(new LookPacket(this.rotationYaw, this.rotationPitch, this.onGround));
			this.connection.sendPacket(new PlayerInputPacket(this.moveStrafing, this.moveForward,
					this.movementInput.jump, this.movementInput.sneak));
		} else {
			this.sendMovementPackets();
		}
	}

	public void sendMovementPackets() {
		EventPreMotion pre = Client.getInstance().getEventManager()
				.call(new EventPreMotion(this.rotationYaw, this.rotationPitch, this.getBoundingBox().minY, this.onGround));
		// A cancelled pre-motion event suppresses every packet here and the post-motion event.
		if (pre.isCancelled()) {
			return;
		}
		float realYaw = this.rotationYaw;
		float realPitch = this.rotationPitch;
		boolean realOnGround = this.onGround;
		// Event values replace rotation and on-ground for the sends below. The real values are
		// restored at the end, with no return in between, so local state is unchanged afterwards.
		this.rotationYaw = pre.getYaw();
		this.rotationPitch = pre.getPitch();
		this.onGround = pre.isOnGround();
		boolean sneaking = this.isSneaking();
		if (sneaking != this.wasSneaking) {
			if (sneaking) {
				this.connection.sendPacket(new PacketIntPair(this, PacketType.START_SNEAKING));
			} else {
				this.connection.sendPacket(new PacketIntPair(this, PacketType.STOP_SNEAKING));
			}
			this.wasSneaking = sneaking;
		}
		boolean sprinting = this.isSprinting();
		if (sprinting != this.wasSprinting) {
			if (sprinting) {
				this.connection.sendPacket(new PacketIntPair(this, PacketType.START_SPRINTING));
			} else {
				this.connection.sendPacket(new PacketIntPair(this, PacketType.STOP_SPRINTING));
			}
			this.wasSprinting = sprinting;
		}
		if (this.isCurrentPlayer()) {
			double dx = this.posX - this.lastPosX;
			double dy = this.getBoundingBox().minY - this.lastPosY;
			double dz = this.posZ - this.lastPosZ;
			double dYaw = this.rotationYaw - this.lastYaw;
			double dPitch = this.rotationPitch - this.lastPitch;
			// Moved means more than 0.03 blocks, because the squared distance must exceed 9.0E-4:
			// steps of 0.02 on x and z give 0.0008, which is not enough. Once ticksSincePosUpdate
			// reaches 20, a position is sent anyway.
			boolean moved = dx * dx + dy * dy + dz * dz > 9.0E-4 || this.ticksSincePosUpdate >= 20;
			boolean rotated = dYaw != 0.0 || dPitch != 0.0;
			if (this.ridingEntity == null) {
				// Picks the smallest packet that carries the changes: position with look, position
				// only, look only, or just the on-ground flag.
				if (moved && rotated) {
					this.connection.sendPacket(new FullLookPacket(this.posX, pre.getY(), this.posZ,
							this.rotationYaw, this.rotationPitch, this.onGround));
				} else if (moved) {
					this.connection.sendPacket(
							new PositionLookPacket(this.posX, pre.getY(), this.posZ, this.onGround));
				} else if (rotated) {
					this.connection.sendPacket(new LookPacket(this.rotationYaw, this.rotationPitch, this.onGround));
				} else {
					this.connection.sendPacket(new MovementPacket(this.onGround));
				}
			} else {
				// While riding, a full packet with motion X and Z and a Y of -999 is sent, and
				// moved is cleared so the last position keeps its value.
				this.connection
						.sendPacket(new FullLookPacket(this.motionX, -999.0, this.motionZ, this.rotationYaw,
								this.rotationPitch, this.onGround));
				moved = false;
			}
			++this.ticksSincePosUpdate;
			if (moved) {
				this.lastPosX = this.posX;
				this.lastPosY = this.getBoundingBox().minY;
				this.lastPosZ = this.posZ;
				this.ticksSincePosUpdate = 0;
			}
			if (rotated) {
				this.lastYaw = this.rotationYaw;
				this.lastPitch = this.rotationPitch;
			}
		}
		this.rotationYaw = realYaw;
		this.rotationPitch = realPitch;
		this.onGround = realOnGround;
		Client.getInstance().getEventManager().call(new EventPostMotion(pre.getYaw(), pre.getPitch()));
	}

	@Override
	public void moveEntity(double x, double y, double z) {
		// Listeners may cancel the move or rewrite its deltas, and the rewritten deltas are what
		// reach the inherited move.
		EventMove move = Client.getInstance().getEventManager().call(new EventMove(x, y, z));
		if (move.isCancelled()) {
			return;
		}
		// asks whether the move keeps the player from walking off edges (sneaking, or a listener marks it safe)
		Client.getInstance().getEventManager().call(new EventSafewalk(this.movementInput != null && this.movementInput.sneak));
		super.moveEntity(move.getX(), move.getY(), move.getZ());
	}

	@Override
	public EntityFishHook dropOneItem(boolean dropAll) {
		ItemTemplate action = dropAll ? ItemTemplate.DROP_ALL_ITEMS : ItemTemplate.DROP_ITEM;
		// Dropping is only requested from the server, using the origin and the downward face;
		// nothing is dropped locally and null is returned.
		this.connection.sendPacket(new EntityEffectPacket2(action, BlockPos2.ORIGIN, EnumFacing2.DOWN));
		return null;
	}

	private boolean isBlockPassable(BlockPos2 blockPos) {
		// Both the block and the one above it must be non-full so that a two-block-tall body fits.
		return !this.world.getBlockState(blockPos).getBlock().isFullCube()
				&& !this.world.getBlockState(blockPos.up()).getBlock().isFullCube();
	}

	// Nudges the player toward the nearest free side when standing inside a full block.
	@Override
	protected boolean pushOutOfBlocks(double x, double y, double z) {
		if (this.noClip) {
			return false;
		}
		BlockPos2 blockPos = new BlockPos2(x, y, z);
		// dx and the reused y parameter hold the fractions of x and z within the block.
		double dx = x - (double) blockPos.getX();
		y = z - (double) blockPos.getZ();
		if (!this.isBlockPassable(blockPos)) {
			int side = -1;
			double closest = 9999.0;
			// Each candidate side must be passable and strictly closer than the best so far, so
			// ties go to the earlier check: dx 0.2 with east and north free picks east at 0.2 over
			// north at 0.8. The chosen side sets a 0.1 motion on x or z, and every path returns
			// false.
			if (this.isBlockPassable(blockPos.east()) && dx < closest) {
				closest = dx;
				side = 0;
			}
			if (this.isBlockPassable(blockPos.north()) && 1.0 - dx < closest) {
				closest = 1.0 - dx;
				side = 1;
			}
			if (this.isBlockPassable(blockPos.west()) && y < closest) {
				closest = y;
				side = 4;
			}
			if (this.isBlockPassable(blockPos.down()) && 1.0 - y < closest) {
				closest = 1.0 - y;
				side = 5;
			}
			float push = 0.1f;
			if (side == 0) {
				this.motionX = -push;
			}
			if (side == 1) {
				this.motionX = push;
			}
			if (side == 4) {
				this.motionZ = -push;
			}
			if (side == 5) {
				this.motionZ = push;
			}
		}
		return false;
	}

	@Override
	public boolean isSprinting() {
		// True while the movement input's sneak flag is set and the player is not in bed; with no
		// input it is false.
		return (this.movementInput != null ? this.movementInput.sneak : false) && !this.inBed;
	}

	@Override
	public void setSneakingState(boolean sneak) {
		super.setSneakingState(sneak);
		this.actionTimer = sneak ? 600 : 0;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return this.message;
	}

	@Override
	public void onCriticalHit(Entity2 entityHit) {
		this.minecraft.particleManager.spawnParticle(entityHit, EnumParticleTypes.CRIT);
	}

	@Override
	public void onEnchantmentCritical(Entity2 entityHit) {
		this.minecraft.particleManager.spawnParticle(entityHit, EnumParticleTypes.CRIT_MAGIC);
	}

	public boolean isRidingHorse() {
		// Only a saddled EntityCat counts.
		return this.ridingEntity != null && this.ridingEntity instanceof EntityCat
				&& ((EntityCat) this.ridingEntity).isSaddled();
	}

	public float getAttackCharge() {
		return this.attackCharge;
	}

	@Override
	public boolean hasPermission(int permissionLevel, String command) {
		// Only levels of 0 or below are granted.
		return permissionLevel <= 0;
	}

	@Override
	public void playSound(String name, float volume, float pitch) {
		this.world.playSound(this.posX, this.posY, this.posZ, name, volume, pitch, false);
	}

	@Override
	public boolean isLocal() {
		return true;
	}

	@Override
	public void interactEntity(Entity2 entity) {
		super.interactEntity(entity);
		if (entity instanceof AbstractMinecart) {
			this.minecraft.getEffectRenderer()
					.addEffect(new TargetTrackingEffect(this, (AbstractMinecart) entity));
		}
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	@Override
	public void resetWatcher() {
		// The active watcher is cast to Menu to read the window id sent to the server, and local
		// state is then reset.
		this.connection.sendPacket(new PacketByteValue(((Menu) this.activeWatcher).windowId));
		this.resetAfterRespawn();
	}

	public void resetAfterRespawn() {
		// Resets locally without any packet: it clears the cursor stack, runs the inherited reset
		// instead of this class's override, and closes the screen.
		this.inventory.setCursorStack(null);
		super.resetWatcher();
		this.minecraft.displayGuiScreen(null);
	}

	@Override
	public void onItemPickup(ItemStack2 picked) {
		if (picked.getItem() == RegistryEntries.WRITABLE_BOOK) {
			this.minecraft.displayGuiScreen(new BookEditScreen(this, picked, true));
		}
	}

	@Override
	public void openSign(CommandBlockLogic signTileEntity) {
		this.minecraft.displayGuiScreen(new ServerEditScreen(signTileEntity));
	}

	@Override
	public BlockPos2 getSpawnPosition() {
		// Shifts the coordinates by half a block before converting them to a block position.
		return new BlockPos2(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5);
	}

	public StatTracker getStatFileWriter() {
		return this.getStats();
	}

	public StatTracker getStats() {
		return this.stats;
	}

	@Override
	public void setHealthUpdate(float health) {
	}
}
