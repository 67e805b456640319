package com.pelroza.client.dev;

import unnamed.GameClient;
import unnamed.ScaledDisplay;
import unnamed.Packet2;

public class Wrapper {
    public static GameClient mc = GameClient.getInstance();

    public static void sendPacket(Packet2 packet) {
        GameClient.getInstance().getNetHandler().sendPacket(packet);
    }

    public static String getUsername() {
        if (GameClient.getInstance().inGameHasFocus) {
            return mc.player.getName();
        }
        return GameClient.getInstance().session.getSessionKey();
    }

    public static final ScaledDisplay getScaledResolution() {
        return new ScaledDisplay(mc, mc.displayWidth, mc.displayHeight);
    }

    public static final int getScaleFactor() {
        return Wrapper.getScaledResolution().getScaleFactor();
    }

    public static final int getScaledHeight() {
        return Wrapper.getScaledResolution().getHeight();
    }

    public static final int getScaledWidth() {
        return Wrapper.getScaledResolution().getWidth();
    }
}
