package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.Protection;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.values.ArrayValue;
import com.pelroza.client.dev.ui.values.Value;

import java.awt.Color;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.resources.data.IMetadataSerializer;
import unnamed.PositionLookPacket;

import org.lwjgl.input.Keyboard;

import unnamed.DistanceComparator;
import unnamed.GeneratorSettings;

public class Flight extends Module {
	private Value<Boolean> spoofJump;
	private ArrayValue<String> mode = new ArrayValue<String>(this, DistanceComparator.encode(IMetadataSerializer.H("")), 0,
			GeneratorSettings.decodeReversed(Protection.scrambleString("")), DistanceComparator.encode(IMetadataSerializer.H("")));

	public static float flySpeed = 0.3f;

	public Flight() {
		super(GeneratorSettings.decodeReversed(Protection.scrambleString("")), Keyboard.KEY_F, Category.MOVEMENT, true,
				new Color(100, 149, 237).getRGB());
		spoofJump = new Value<Boolean>(this, GeneratorSettings.decodeReversed(Protection.scrambleString("")), true);
	}

	@Override
	public void onEvent(Event event) {
		if (event instanceof EventPreMotion) {

			setSuffix(DistanceComparator.encode(IMetadataSerializer.H("")) + mode.getSelected());

			mc.ia.Y.m = false;

			if (mode.getSelected().toString().equals(GeneratorSettings.decodeReversed(Protection.scrambleString("")))) {
				mc.ia.ma *= 1.0;
				((EntityPlayerSP) mc.ia).f = -0.03127;
				mc.ia.Da *= 1.0;
			}

			if (mode.getSelected().toString().equals(DistanceComparator.encode(IMetadataSerializer.H("")))) {

				mc.ia.ma = 0.0;
				((EntityPlayerSP) mc.ia).f = 0.0;
				mc.ia.Da = 0.0;
				mc.ia.T = flySpeed;

				if (mc.La) {
					if (Keyboard.isKeyDown(mc.da.NB.h)) {
						((EntityPlayerSP) mc.ia).f += flySpeed / 2.0f;
					} else if (Keyboard.isKeyDown(mc.da.gB.h)) {
						((EntityPlayerSP) mc.ia).f -= flySpeed / 2.0f;
					}
				}
			}

		}
	}

	@Override
	public void onEnable() {

		if (spoofJump.getValue()) {
			for (int i = 0; i < 10; i++) {
				mc.ia.z_4
						.H(new PositionLookPacket(mc.ia.s, ((EntityPlayerSP) mc.ia).B + 1.01, ((EntityPlayerSP) mc.ia).I, false));
				mc.ia.z_4
						.H(new PositionLookPacket(mc.ia.s, ((EntityPlayerSP) mc.ia).B, ((EntityPlayerSP) mc.ia).I, false));
			}

			mc.ia.z_4
					.H(new PositionLookPacket(mc.ia.s, ((EntityPlayerSP) mc.ia).B + 0.1, ((EntityPlayerSP) mc.ia).I, false));
		}
	}

	@Override
	public void onDisable() {
		mc.ia.Y.m = false;
		super.onDisable();
	}

}
