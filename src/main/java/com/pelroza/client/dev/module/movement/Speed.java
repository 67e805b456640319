package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventMove;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.ModManager;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.utils.EntityHelper;
import com.pelroza.client.dev.utils.Timer;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;

import unnamed.ClientPlayerEntity;
import net.minecraft.optifine.ClearWater;
import unnamed.Potion2;
import net.minecraft.world.Teleporter;

import unnamed.AbstractAttributeMap;
import unnamed.CircularBuffer;

public class Speed extends Module {
	private int strafeCounter;
	public double moveSpeed;
	private boolean stopped = false;
	private int boostTicks;
	private Timer strafeTimer = new Timer();
	private boolean flipFlag = true;
	private double lastMoveDistance;
	public int stage;

	public Speed() {
		super(Teleporter.e(ClearWater.H("")), 33, Category.MOVEMENT, true, new Color(100, 149, 237).getRGB());
	}

	@Override
	public void onDisable() {
		this.stage = 0;
	}

	@Override
	public void onEnable() {
		this.boostTicks = 2;
		this.stage = 0;
		this.moveSpeed = this.getBaseSpeed() * 0.800000011920929D;
	}

	public double round(double value, int place) {
		if (place < 0) {
			throw new IllegalArgumentException();
		} else {
			BigDecimal bd = new BigDecimal(value);
			bd = bd.setScale(place, RoundingMode.HALF_UP);
			return bd.doubleValue();
		}
	}

	private double getBaseSpeed() {
		double baseSpeed = 0.2873D;
		if (this.mc.player.isPotionActive(Potion2.fireResistance)) {
			baseSpeed *= 1.0D + 0.2D * (double) (mc.player.getActivePotionEffect(Potion2.fireResistance).getAmplifier() + 1);
		}

		return baseSpeed;
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {

			this.setSuffix(CircularBuffer.decodeXorA(AbstractAttributeMap.decodeLabel("")));
			if (EntityHelper.isOnLiquid() || EntityHelper.isInLiquid()) {
				return;
			}

			if (mc.player.moveForward == 0.0F && mc.player.moveStrafing == 0.0F) {
				if (mc.player.onGround) {
					this.boostTicks = 2;
					this.moveSpeed *= 1.08000004291534423828125D;
					this.stage = 2;
				}
			}

			double xDist = mc.player.posX - mc.player.prevPosX;
			double zDist = ((ClientPlayerEntity) mc.player).posZ - mc.player.prevPosZ;
			this.lastMoveDistance = Math.sqrt(xDist * xDist + zDist * zDist);

		}
		if (event instanceof EventMove) {
			EventMove eventMove = (EventMove) event;
			if (EntityHelper.isOnLiquid() || EntityHelper.isInLiquid()) {
				this.boostTicks = 2;
				return;
			}

			if (EntityHelper.isMovementBlocked() || mc.player.isOnLadder() || mc.player.isRiding()) {
				this.moveSpeed = 0.0D;
				this.stopped = true;
				return;
			}

			if (this.stopped) {
				this.moveSpeed = 0.0D;
				this.stopped = false;
				return;
			}

			if (mc.player.moveForward == 0.0F && mc.player.moveStrafing == 0.0F) {
				if (!EntityHelper.isSlowedDown()) {
					this.moveSpeed = this.getBaseSpeed() * 0.87D;
				} else {
					this.moveSpeed = this.getBaseSpeed() * 0.5D;
				}
				return;
			}

			if (mc.player.onGround) {
				this.stage = 2;
				mc.timer.timerSpeed = 1.0F;

				++this.strafeCounter;
				if (this.strafeCounter > 4) {
					this.strafeCounter = 0;
				}

				if (this.strafeTimer.hasElapsed(3000.0F)) {
					this.flipFlag = !this.flipFlag;
					this.strafeTimer.resetClock();
				}

				((ClientPlayerEntity) mc.player).motionY *= 1.05f;
			}

			// pull the player down when the fractional y position is 0.138
			double rounded = this.round(((ClientPlayerEntity) mc.player).posY - (double) ((int) ((ClientPlayerEntity) mc.player).posY), 3);
			if (rounded == this.round(0.138D, 3)) {
				eventMove.y -= 0.09316090325960147D;
				((ClientPlayerEntity) mc.player).posY -= 0.09316090325960147D;
			}

			if (this.stage == 1 && (mc.player.moveForward != 0.0F || mc.player.moveStrafing != 0.0F)) {
				this.stage = 2;
				this.moveSpeed = 1.35D * this.getBaseSpeed() - 0.010D;
			} else if (this.stage == 2) {
				this.stage = 3;
				if (mc.player.moveForward != 0.0F || mc.player.moveStrafing != 0.0F) {
					((ClientPlayerEntity) mc.player).motionY = 0.4D;
					eventMove.y = 0.4D;
					if (this.boostTicks > 0) {
						--this.boostTicks;

					}

					this.moveSpeed *= 2.149D;
				}
			} else if (this.stage == 3) {
				this.stage = 4;
				double difference = 0.66D * (this.lastMoveDistance - this.getBaseSpeed());
				this.moveSpeed = this.lastMoveDistance - difference;
			} else {
				if (mc.world.getCollidingBoundingBoxes(mc.player, ((ClientPlayerEntity) mc.player).getEntityBoundingBox().offset(0.0D, ((ClientPlayerEntity) mc.player).motionY, 0.0D)).size() > 0 || ((ClientPlayerEntity) mc.player).isCollidedVertically) {
					this.stage = 1;
				}

				this.moveSpeed = this.lastMoveDistance - this.lastMoveDistance / 159.0D;
			}

			this.moveSpeed = Math.max(this.moveSpeed, this.getBaseSpeed());
			float forward = mc.player.movementInput.moveForward;
			float strafe = mc.player.movementInput.moveStrafe;
			float yaw = mc.player.rotationYaw;
			if (forward == 0.0F && strafe == 0.0F) {
				eventMove.x = 0.0D;
				eventMove.z = 0.0D;
			} else if (forward != 0.0F) {
				if (strafe >= 1.0F) {
					yaw += (float) (forward > 0.0F ? -45 : 45);
					strafe = 0.0F;
				} else if (strafe <= -1.0F) {
					yaw += (float) (forward > 0.0F ? 45 : -45);
					strafe = 0.0F;
				}

				if (forward > 0.0F) {
					forward = 1.0F;
				} else if (forward < 0.0F) {
					forward = -1.0F;
				}
			}

			double cos = Math.cos(Math.toRadians((double) (yaw + 90.0F)));
			double sin = Math.sin(Math.toRadians((double) (yaw + 90.0F)));
			double dx = (double) forward * this.moveSpeed * cos + (double) strafe * this.moveSpeed * sin;
			double dz = (double) forward * this.moveSpeed * sin - (double) strafe * this.moveSpeed * cos;
			if ((mc.player.isUsingItem() || mc.player.isBlocking()) && !ModManager.getModuleByClass(NoSlowDown.class).isEnabled()) {
				dx *= 0.4F;
				dz *= 0.4F;
			}
			eventMove.x = (double) forward * this.moveSpeed * cos + (double) strafe * this.moveSpeed * sin;
			eventMove.z = (double) forward * this.moveSpeed * sin - (double) strafe * this.moveSpeed * cos;
			((ClientPlayerEntity) mc.player).stepHeight = 0.6F;
			if (forward == 0.0F && strafe == 0.0F) {
				eventMove.x = 0.0D;
				eventMove.z = 0.0D;
			} else {
				boolean collided = false;
				if (mc.world.getCollidingBoundingBoxes(mc.player, ((ClientPlayerEntity) mc.player).getEntityBoundingBox().expand(0.5D, 0.0D, 0.5D)).size() > 0) {
					collided = true;
				}

				if (forward != 0.0F) {
					if (strafe >= 1.0F) {
						yaw += (float) (forward > 0.0F ? -45 : 45);
						strafe = 0.0F;
					} else if (strafe <= -1.0F) {
						yaw += (float) (forward > 0.0F ? 45 : -45);
						strafe = 0.0F;
					}

					if (forward > 0.0F) {
						forward = 1.0F;
					} else if (forward < 0.0F) {
						forward = -1.0F;
					}
				}
			}
		}
	}
}
