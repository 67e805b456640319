package com.pelroza.client.dev.module.player;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventBlockBB;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.clickgui.UIItem;

import java.awt.Color;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import unnamed.PacketIntPair;
import unnamed.PacketType;
import net.minecraft.util.AxisAlignedBB;

import unnamed.LanServerInfo;

public class Freecam extends Module {
    double savedPosX;
    double savedPosY;
    double savedPosZ;

	@Override
	public void onEvent(Event event) {
        if (event instanceof EventBlockBB) {
            ((EventBlockBB)event).setBoundingBox((AxisAlignedBB)null);
        } else if (event instanceof EventPreMotion) {
            EventPreMotion motionEvent = (EventPreMotion)event;
            mc.ia.Y.m = true;
            ((EntityPlayerSP)mc.ia).a = true;
            mc.ia.Y.e(0.1F);
            motionEvent.setCancelled(true);
        }	
	}
    public Freecam() {
    	super(UIItem.xorDecodeA(LanServerInfo.unscramble("")), 0, Category.PLAYER, true, new Color(255, 165, 0).getRGB());
    }

    @Override
    public void onEnable() {
        super.onEnable();
        ((EntityPlayerSP)mc.ia).a = true;
        this.savedPosX = mc.ia.s;
        this.savedPosY = ((EntityPlayerSP)mc.ia).B;
        this.savedPosZ = ((EntityPlayerSP)mc.ia).I;
        // A copy of the player is left behind at the starting position
        EntityOtherPlayerMP fakePlayer = new EntityOtherPlayerMP(this.mc.b, this.mc.ia.H_58());
        fakePlayer.b_3 = this.mc.ia.b_3;
        fakePlayer.S_3 = this.mc.ia.S_3;
        fakePlayer.D(this.savedPosX, ((EntityPlayerSP)mc.ia).H.f, this.savedPosZ, this.mc.ia.j_2, this.mc.ia.Ha);
        fakePlayer.q_2 = this.mc.ia.q_2;
        this.mc.H_7().H(new PacketIntPair(this.mc.ia, PacketType.START_SNEAKING));
        this.mc.b.H(-1, fakePlayer);
    }

    @Override
    public void onDisable() {
        mc.H_7().H(new PacketIntPair(this.mc.ia, PacketType.STOP_SNEAKING));
        mc.ia.Y.m = false;
        ((EntityPlayerSP)mc.ia).a = false;
        mc.b.e_13(-1);
    }
}
