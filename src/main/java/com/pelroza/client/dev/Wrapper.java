package com.pelroza.client.dev;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import unnamed.Packet2;

public class Wrapper {
    public static Minecraft mc = Minecraft.H_32();

    public static void sendPacket(Packet2 packet) {
        Minecraft.H_32().H_7().H(packet);
    }

    public static String getUsername() {
        if (Minecraft.H_32().La) {
            return mc.ia.H_7();
        }
        return Minecraft.H_32().pa.i;
    }

    public static final ScaledResolution getScaledResolution() {
        return new ScaledResolution(mc, mc.ca, mc.O);
    }

    public static final int getScaleFactor() {
        return Wrapper.getScaledResolution().D();
    }

    public static final int getScaledHeight() {
        return Wrapper.getScaledResolution().e();
    }

    public static final int getScaledWidth() {
        return Wrapper.getScaledResolution().H();
    }
}
