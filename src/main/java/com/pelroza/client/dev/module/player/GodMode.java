package com.pelroza.client.dev.module.player;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;

import java.awt.Color;

import unnamed.ClientPlayerEntity;
import net.minecraft.crash.CrashReportCategory;
import unnamed.PositionLookPacket;
import net.minecraft.util.ResourceLocation;

import unnamed.Directories;
import unnamed.StringDecoder;

public class GodMode extends Module {
	private long lastTeleportTime = -1L;
	public GodMode() {
        super(Directories.reverseXorDecode(CrashReportCategory.H("")), 0, Category.PLAYER, true, new Color(255, 165, 0).getRGB());
		final String tag = ResourceLocation.e("");
        this.setTag(StringDecoder.decode(tag));
	}

	@Override
	public void onEvent(Event event) {
        if (event instanceof EventPreMotion) {
            // Sends a position 1.5 blocks below the player at most once per second
            if (this.lastTeleportTime + 1000L < System.currentTimeMillis() || this.lastTeleportTime == -1L) {
                this.mc.player.connection.sendPacket(new PositionLookPacket(this.mc.player.posX, ((ClientPlayerEntity)this.mc.player).posY - 1.5, ((ClientPlayerEntity)this.mc.player).posZ, mc.player.onGround));
                this.lastTeleportTime = System.currentTimeMillis();
            }
        }
	}
}
