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

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import unnamed.EmptyPacket;
import unnamed.PacketShortValue;
import unnamed.PositionLookPacket;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;

import org.lwjgl.input.Keyboard;

import unnamed.StringCipher;
import unnamed.TextCipher;
import unnamed.TextDecoder;
import unnamed.StringDecoder;

public class Scaffold extends Module {

	private List<Block> ignoredBlocks = Arrays.asList(Blocks.NB, Blocks.Ra, Blocks.xb, Blocks.Ya, Blocks.Da, Blocks.za);
	private int towerDelay, heldSlot;
	private BlockData targetBlock;
	public final Value<Boolean> swingSetting, towerSetting = new Value<Boolean>(this, TextDecoder.decode(TextCipher.decrypt("")), false);

	public Scaffold() {
		super(StringDecoder.decode(StringCipher.decrypt("")), 0, Category.WORLD, true, new Color(255, 51, 153).getRGB());
		swingSetting = new Value<Boolean>(this, StringDecoder.decode(StringCipher.decrypt("")), false);
	}
	
	public static float[]  getRotationsToPos(int x, int y, int z) {
        EntitySnowball entity = new EntitySnowball(Scaffold.mc.b);
        entity.s = x + 0.5D;
		entity.B = y + 0.5D;
		entity.I = z + 0.5D;
		return getRotationsTo(entity);
    }
	
public static int countBlocksInHotbar() {
	int i, count = 0;
    for(i = 0; i <= 44; ++i) {
      ItemStack is;
      if ((is = mc.ia.S_3.H(i).H_8()) != null && is.H_8() instanceof ItemBlock)
        count += is.B; 
    } 
    return count;
  }
	
public static float getPitchTo(final Entity parEntity) {
	  final double deltaX = parEntity.s - mc.ia.s;
      final double deltaZ = parEntity.I - ((EntityPlayerSP) mc.ia).I;
      final double pitch = -Math.toDegrees(Math.atan((parEntity.B - 1.6 + parEntity.D_9() - 0.4 - ((EntityPlayerSP) mc.ia).B) / MathHelper.H_4(deltaX * deltaX + deltaZ * deltaZ)));
      return -MathHelper.H(mc.ia.Ha - (float) pitch);
   }
	
	public void swingHand() {
		if (swingSetting.getValue()) {
			Wrapper.sendPacket(new EmptyPacket());
		} else {
			mc.ia.b_3();
		}
	}
	
	public static float getYawTo(final Entity parEntity) {
	  final double deltaZ;
	  final double deltaX = parEntity.s - mc.ia.s;
      deltaZ = parEntity.I - ((EntityPlayerSP) mc.ia).I;
      double yaw;
      if (deltaZ < 0.0 && deltaX < 0.0) {
         yaw = 90.0 + Math.toDegrees(Math.atan(deltaZ / deltaX));
      } else if (deltaZ < 0.0 && deltaX > 0.0) {
         yaw = -90.0 + Math.toDegrees(Math.atan(deltaZ / deltaX));
      } else {
         yaw = Math.toDegrees(-Math.atan(deltaX / deltaZ));
      }

      return MathHelper.H(-(mc.ia.j_2 - (float) yaw));
   }
	
public static float[]  getRotationsToFace(int x, int y, int z, EnumFacing facing) {
    EntitySnowball entity = new EntitySnowball(Scaffold.mc.b);
    entity.s = x + 0.5D;
    entity.B = y + 0.5D;
    entity.I = z + 0.5D;
    return getRotationsTo(entity);
    }
	
	public static Block getBlockAt(int x, int y, int z) {
        return mc.b.H_3(new BlockPos(x, y, z)).H_4();
    }
	
	private int findHotbarBlockSlot() {
		int i;
		for (i = 36; i < 45; ++i) {
			ItemStack is;
			if ((is = mc.ia.S_3.H(i).H_8()) != null && is.H_8() instanceof ItemBlock) {
				return i - 36;
			}
		}
		return -1;
	}

	public static float[] getRotationsTo(final Entity parEntity) {
	  final float yaw = getYawTo(parEntity);
      final float pitch = getPitchTo(parEntity);
      return new float[]{yaw + mc.ia.j_2, pitch + mc.ia.Ha};
	}
	
public static BlockData findBlockData(BlockPos pos, List ignored) {
    Minecraft client = Scaffold.mc;
    Minecraft.H_32();
    if (!ignored.contains(mc.b.H_3(pos.H(0, 0, 1)).H_4())) {
      return new BlockData(pos.H(0, 0, 1), EnumFacing.k);
    } else if (!ignored.contains(mc.b.H_3(pos.H(0, 0, -1)).H_4())) {
      return new BlockData(pos.H(0, 0, -1), EnumFacing.B);
    } else if (!ignored.contains(mc.b.H_3(pos.H(1, 0, 0)).H_4())) {
      return new BlockData(pos.H(1, 0, 0), EnumFacing.c);
    } else if (!ignored.contains(mc.b.H_3(pos.H(-1, 0, 0)).H_4())) {
      return new BlockData(pos.H(-1, 0, 0), EnumFacing.a);
    } else {
      return !ignored.contains(mc.b.H_3(pos.H(0, -1, 0)).H_4()) ? new BlockData(pos.H(0, -1, 0), EnumFacing.j) : null;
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
			if (!mc.ia.c_5()) {
				if (slot != -1) {
					// Project the target position slightly ahead of the player's movement
					double x = Math.cos(Math.toRadians(mc.ia.j_2 + 90F));
					double z = Math.sin(Math.toRadians(mc.ia.j_2 + 90F));
					double calcX = mc.ia.g_4.i * 0.4D * x + mc.ia.g_4.m * 0.4D * z;
					double calcZ = mc.ia.g_4.i * 0.4D * z - mc.ia.g_4.m * 0.4D * x;
					double posX = mc.ia.s + calcX;
					double posY = mc.ia.B - 1.0D;
					double posZ = mc.ia.I + calcZ;
					BlockPos blockPos = new BlockPos(posX, posY, posZ);
					if (mc.b.H_3(blockPos).H_4() == Blocks.NB) {
						targetBlock = findBlockData(blockPos, ignoredBlocks);
						heldSlot = slot;
						if (targetBlock != null) {
							event.setYaw(getRotationsToFace(targetBlock.pos.D_3(), targetBlock.pos.H_4(), targetBlock.pos.e_3(), targetBlock.facing)[0]);
							event.setPitch(getRotationsToFace(targetBlock.pos.D_3(), targetBlock.pos.H_4(), targetBlock.pos.e_3(), targetBlock.facing)[1]);
						}

					}
				}
			}
		}
		if (e instanceof EventPostMotion) {
			// Tower: while the jump key is held, move up one block at a time
			if (Keyboard.isKeyDown(mc.da.NB.h) && towerSetting.getValue()) {
				if (mc.ia.u && towerDelay <= 0) {
					mc.ia.z_4.H(new PositionLookPacket(mc.ia.s, mc.ia.B + 0.42D, mc.ia.I, false));
					mc.ia.z_4.H(new PositionLookPacket(mc.ia.s, mc.ia.B + 0.75D, mc.ia.I, false));
					mc.ia.D_10(mc.ia.s, mc.ia.B + 1.0D, mc.ia.I);
					mc.ia.f = 0;
					towerDelay = 2;
				} else {
					mc.ia.f = -1;
					mc.ia.ma = 0;
					mc.ia.Da = 0;
					if (towerDelay > 0) {
						--towerDelay;
					}
				}
			}
			if (targetBlock != null && heldSlot != -1) {
				mc.ia.z_4.H(new PacketShortValue(heldSlot));
				if (mc.l.H(mc.ia, mc.b, mc.ia.S_3.H(36 + heldSlot).H_8(), targetBlock.pos, targetBlock.facing, new Vec3(targetBlock.pos.D_3(), targetBlock.pos.H_4(), targetBlock.pos.e_3()))) {
					swingHand();
				}
				mc.ia.z_4.H(new PacketShortValue(mc.ia.b_3.h));
			}
		}
	}

	public static class BlockData {
		public BlockPos pos;
		public EnumFacing facing;

		public BlockData(BlockPos pos, EnumFacing facing) {
			this.pos = pos;
			this.facing = facing;
		}
	}
}
