package com.pelroza.client.dev.module.player;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventBlockBB;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.clickgui.UIItem;

import java.awt.Color;

import unnamed.RemotePlayer;
import unnamed.ClientPlayerEntity;
import unnamed.PacketIntPair;
import unnamed.PacketType;
import unnamed.AxisAlignedBB2;

import unnamed.LanServerInfo;

public class Freecam extends Module {
    double savedPosX;
    double savedPosY;
    double savedPosZ;

	@Override
	public void onEvent(Event event) {
        if (event instanceof EventBlockBB) {
            ((EventBlockBB)event).setBoundingBox((AxisAlignedBB2)null);
        } else if (event instanceof EventPreMotion) {
            EventPreMotion motionEvent = (EventPreMotion)event;
            mc.player.abilities.flying = true;
            ((ClientPlayerEntity)mc.player).noClip = true;
            mc.player.abilities.setFlySpeed(0.1F);
            motionEvent.setCancelled(true);
        }	
	}
    public Freecam() {
    	super(UIItem.xorDecodeA(LanServerInfo.unscramble("")), 0, Category.PLAYER, true, new Color(255, 165, 0).getRGB());
    }

    @Override
    public void onEnable() {
        super.onEnable();
        ((ClientPlayerEntity)mc.player).noClip = true;
        this.savedPosX = mc.player.posX;
        this.savedPosY = ((ClientPlayerEntity)mc.player).posY;
        this.savedPosZ = ((ClientPlayerEntity)mc.player).posZ;
        // A copy of the player is left behind at the starting position
        RemotePlayer fakePlayer = new RemotePlayer(this.mc.world, this.mc.player.getGameProfile());
        fakePlayer.inventory = this.mc.player.inventory;
        fakePlayer.defaultWatcher = this.mc.player.defaultWatcher;
        fakePlayer.setPositionAndRotation(this.savedPosX, ((ClientPlayerEntity)mc.player).getEntityBoundingBox().minY, this.savedPosZ, this.mc.player.rotationYaw, this.mc.player.rotationPitch);
        fakePlayer.rotationYawHead = this.mc.player.rotationYawHead;
        this.mc.getNetHandler().sendPacket(new PacketIntPair(this.mc.player, PacketType.START_SNEAKING));
        this.mc.world.addEntityToWorld(-1, fakePlayer);
    }

    @Override
    public void onDisable() {
        mc.getNetHandler().sendPacket(new PacketIntPair(this.mc.player, PacketType.STOP_SNEAKING));
        mc.player.abilities.flying = false;
        ((ClientPlayerEntity)mc.player).noClip = false;
        mc.world.removeEntityFromWorld(-1);
    }
}
