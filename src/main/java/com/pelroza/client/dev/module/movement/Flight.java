package com.pelroza.client.dev.module.movement;

import com.pelroza.client.dev.Protection;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.values.ArrayValue;
import com.pelroza.client.dev.ui.values.Value;

import java.awt.Color;

import unnamed.ClientPlayerEntity;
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

			mc.player.abilities.flying = false;

			if (mode.getSelected().toString().equals(GeneratorSettings.decodeReversed(Protection.scrambleString("")))) {
				mc.player.motionX *= 1.0;
				((ClientPlayerEntity) mc.player).motionY = -0.03127;
				mc.player.motionZ *= 1.0;
			}

			if (mode.getSelected().toString().equals(DistanceComparator.encode(IMetadataSerializer.H("")))) {

				mc.player.motionX = 0.0;
				((ClientPlayerEntity) mc.player).motionY = 0.0;
				mc.player.motionZ = 0.0;
				mc.player.airSpeed = flySpeed;

				if (mc.inGameHasFocus) {
					if (Keyboard.isKeyDown(mc.gameSettings.keyJump.getKeyCode())) {
						((ClientPlayerEntity) mc.player).motionY += flySpeed / 2.0f;
					} else if (Keyboard.isKeyDown(mc.gameSettings.keySneak.getKeyCode())) {
						((ClientPlayerEntity) mc.player).motionY -= flySpeed / 2.0f;
					}
				}
			}

		}
	}

	@Override
	public void onEnable() {

		if (spoofJump.getValue()) {
			for (int i = 0; i < 10; i++) {
				mc.player.connection
						.sendPacket(new PositionLookPacket(mc.player.posX, ((ClientPlayerEntity) mc.player).posY + 1.01, ((ClientPlayerEntity) mc.player).posZ, false));
				mc.player.connection
						.sendPacket(new PositionLookPacket(mc.player.posX, ((ClientPlayerEntity) mc.player).posY, ((ClientPlayerEntity) mc.player).posZ, false));
			}

			mc.player.connection
					.sendPacket(new PositionLookPacket(mc.player.posX, ((ClientPlayerEntity) mc.player).posY + 0.1, ((ClientPlayerEntity) mc.player).posZ, false));
		}
	}

	@Override
	public void onDisable() {
		mc.player.abilities.flying = false;
		super.onDisable();
	}

}
