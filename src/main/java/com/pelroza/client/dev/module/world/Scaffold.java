package com.pelroza.client.dev.module.world;

import com.pelroza.client.dev.Wrapper;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPostMotion;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.event.events.EventSafewalk;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.values.Value;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import unnamed.Block3;
import unnamed.BlockItem;
import unnamed.BlockPos2;
import unnamed.Blocks2;
import unnamed.ClientPlayerEntity;
import unnamed.Entity2;
import unnamed.EnumFacing2;
import unnamed.GameClient;
import unnamed.ItemStack2;
import unnamed.MathHelper2;
import unnamed.SpawnLocation;
import unnamed.ThrownProjectileEntity;
import unnamed.EmptyPacket;
import unnamed.PacketShortValue;
import unnamed.PositionLookPacket;

import org.lwjgl.input.Keyboard;

import unnamed.StringCipher;
import unnamed.TextCipher;
import unnamed.TextDecoder;
import unnamed.StringDecoder;

public class Scaffold extends Module {

	private List<Block3> ignoredBlocks = Arrays.asList(Blocks2.air, Blocks2.water, Blocks2.FLOWING_WATER, Blocks2.lava, Blocks2.FLOWING_LAVA, Blocks2.fire);
	private int towerDelay, heldSlot;
	private BlockData targetBlock;
	public final Value<Boolean> swingSetting, towerSetting = new Value<Boolean>(this, TextDecoder.decode(TextCipher.decrypt("")), false);

	public Scaffold() {
		super(StringDecoder.decode(StringCipher.decrypt("")), 0, Category.WORLD, true, new Color(255, 51, 153).getRGB());
		swingSetting = new Value<Boolean>(this, StringDecoder.decode(StringCipher.decrypt("")), false);
	}
	
	public static float[]  getRotationsToPos(int x, int y, int z) {
        ThrownProjectileEntity entity = new ThrownProjectileEntity(Scaffold.mc.world);
        entity.posX = x + 0.5D;
		entity.posY = y + 0.5D;
		entity.posZ = z + 0.5D;
		return getRotationsTo(entity);
    }
	
public static int countBlocksInHotbar() {
	int i, count = 0;
    for(i = 0; i <= 44; ++i) {
      ItemStack2 is;
      if ((is = mc.player.defaultWatcher.getSlot(i).getStack()) != null && is.getItem() instanceof BlockItem)
        count += is.stackSize; 
    } 
    return count;
  }
	
public static float getPitchTo(final Entity2 parEntity) {
	  final double deltaX = parEntity.posX - mc.player.posX;
      final double deltaZ = parEntity.posZ - ((ClientPlayerEntity) mc.player).posZ;
      final double pitch = -Math.toDegrees(Math.atan((parEntity.posY - 1.6 + parEntity.getEyeHeight() - 0.4 - ((ClientPlayerEntity) mc.player).posY) / MathHelper2.sqrtToFloat(deltaX * deltaX + deltaZ * deltaZ)));
      return -MathHelper2.wrapDegreesFloat(mc.player.rotationPitch - (float) pitch);
   }
	
	public void swingHand() {
		if (swingSetting.getValue()) {
			Wrapper.sendPacket(new EmptyPacket());
		} else {
			mc.player.swingItem();
		}
	}
	
	public static float getYawTo(final Entity2 parEntity) {
	  final double deltaZ;
	  final double deltaX = parEntity.posX - mc.player.posX;
      deltaZ = parEntity.posZ - ((ClientPlayerEntity) mc.player).posZ;
      double yaw;
      if (deltaZ < 0.0 && deltaX < 0.0) {
         yaw = 90.0 + Math.toDegrees(Math.atan(deltaZ / deltaX));
      } else if (deltaZ < 0.0 && deltaX > 0.0) {
         yaw = -90.0 + Math.toDegrees(Math.atan(deltaZ / deltaX));
      } else {
         yaw = Math.toDegrees(-Math.atan(deltaX / deltaZ));
      }

      return MathHelper2.wrapDegreesFloat(-(mc.player.rotationYaw - (float) yaw));
   }
	
public static float[]  getRotationsToFace(int x, int y, int z, EnumFacing2 facing) {
    ThrownProjectileEntity entity = new ThrownProjectileEntity(Scaffold.mc.world);
    entity.posX = x + 0.5D;
    entity.posY = y + 0.5D;
    entity.posZ = z + 0.5D;
    return getRotationsTo(entity);
    }
	
	public static Block3 getBlockAt(int x, int y, int z) {
        return mc.world.getBlockState(new BlockPos2(x, y, z)).getBlock();
    }
	
	private int findHotbarBlockSlot() {
		int i;
		for (i = 36; i < 45; ++i) {
			ItemStack2 is;
			if ((is = mc.player.defaultWatcher.getSlot(i).getStack()) != null && is.getItem() instanceof BlockItem) {
				return i - 36;
			}
		}
		return -1;
	}

	public static float[] getRotationsTo(final Entity2 parEntity) {
	  final float yaw = getYawTo(parEntity);
      final float pitch = getPitchTo(parEntity);
      return new float[]{yaw + mc.player.rotationYaw, pitch + mc.player.rotationPitch};
	}
	
public static BlockData findBlockData(BlockPos2 pos, List ignored) {
    GameClient client = Scaffold.mc;
    GameClient.getInstance();
    if (!ignored.contains(mc.world.getBlockState(pos.add(0, 0, 1)).getBlock())) {
      return new BlockData(pos.add(0, 0, 1), EnumFacing2.NORTH);
    } else if (!ignored.contains(mc.world.getBlockState(pos.add(0, 0, -1)).getBlock())) {
      return new BlockData(pos.add(0, 0, -1), EnumFacing2.SOUTH);
    } else if (!ignored.contains(mc.world.getBlockState(pos.add(1, 0, 0)).getBlock())) {
      return new BlockData(pos.add(1, 0, 0), EnumFacing2.WEST);
    } else if (!ignored.contains(mc.world.getBlockState(pos.add(-1, 0, 0)).getBlock())) {
      return new BlockData(pos.add(-1, 0, 0), EnumFacing2.EAST);
    } else {
      return !ignored.contains(mc.world.getBlockState(pos.add(0, -1, 0)).getBlock()) ? new BlockData(pos.add(0, -1, 0), EnumFacing2.UP) : null;
    }
  }

	@Override
	public void onEvent(Event e) {
		if (e instanceof EventSafewalk) {
			final EventSafewalk event = (EventSafewalk) e;
			event.markSafe();
		}
		if (e instanceof EventPreMotion) {
			final EventPreMotion event = (EventPreMotion) e;
			countBlocksInHotbar();
			setSuffix(TextDecoder.decode(TextCipher.decrypt(""))+ countBlocksInHotbar());
			int slot = findHotbarBlockSlot();
			targetBlock = null;
			heldSlot = -1;
			if (!mc.player.isSneaking()) {
				if (slot != -1) {
					// Project the target position slightly ahead of the player's movement
					double x = Math.cos(Math.toRadians(mc.player.rotationYaw + 90F));
					double z = Math.sin(Math.toRadians(mc.player.rotationYaw + 90F));
					double calcX = mc.player.movementInput.moveForward * 0.4D * x + mc.player.movementInput.moveStrafe * 0.4D * z;
					double calcZ = mc.player.movementInput.moveForward * 0.4D * z - mc.player.movementInput.moveStrafe * 0.4D * x;
					double posX = mc.player.posX + calcX;
					double posY = mc.player.posY - 1.0D;
					double posZ = mc.player.posZ + calcZ;
					BlockPos2 blockPos = new BlockPos2(posX, posY, posZ);
					if (mc.world.getBlockState(blockPos).getBlock() == Blocks2.air) {
						targetBlock = findBlockData(blockPos, ignoredBlocks);
						heldSlot = slot;
						if (targetBlock != null) {
							event.setYaw(getRotationsToFace(targetBlock.pos.getX(), targetBlock.pos.getY(), targetBlock.pos.getZ(), targetBlock.facing)[0]);
							event.setPitch(getRotationsToFace(targetBlock.pos.getX(), targetBlock.pos.getY(), targetBlock.pos.getZ(), targetBlock.facing)[1]);
						}

					}
				}
			}
		}
		if (e instanceof EventPostMotion) {
			// Tower: while the jump key is held, move up one block at a time
			if (Keyboard.isKeyDown(mc.gameSettings.keyJump.getKeyCode()) && towerSetting.getValue()) {
				if (mc.player.onGround && towerDelay <= 0) {
					mc.player.connection.sendPacket(new PositionLookPacket(mc.player.posX, mc.player.posY + 0.42D, mc.player.posZ, false));
					mc.player.connection.sendPacket(new PositionLookPacket(mc.player.posX, mc.player.posY + 0.75D, mc.player.posZ, false));
					mc.player.setPosition(mc.player.posX, mc.player.posY + 1.0D, mc.player.posZ);
					mc.player.motionY = 0;
					towerDelay = 2;
				} else {
					mc.player.motionY = -1;
					mc.player.motionX = 0;
					mc.player.motionZ = 0;
					if (towerDelay > 0) {
						--towerDelay;
					}
				}
			}
			if (targetBlock != null && heldSlot != -1) {
				mc.player.connection.sendPacket(new PacketShortValue(heldSlot));
				if (mc.playerController.interactWithBlock(mc.player, mc.world, mc.player.defaultWatcher.getSlot(36 + heldSlot).getStack(), targetBlock.pos, targetBlock.facing, new SpawnLocation(targetBlock.pos.getX(), targetBlock.pos.getY(), targetBlock.pos.getZ()))) {
					swingHand();
				}
				mc.player.connection.sendPacket(new PacketShortValue(mc.player.inventory.currentSlot));
			}
		}
	}

	public static class BlockData {
		public BlockPos2 pos;
		public EnumFacing2 facing;

		public BlockData(BlockPos2 pos, EnumFacing2 facing) {
			this.pos = pos;
			this.facing = facing;
		}
	}
}
