package com.pelroza.client.dev.module.combat;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPacketSent;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.values.ArrayValue;

import java.awt.Color;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.event.ClickEvent;
import unnamed.EntityPositionPacket;
import unnamed.PlayerStatus;
import unnamed.PositionLookPacket;
import net.minecraft.realms.RealmsEditBox;
import net.minecraft.world.chunk.storage.ChunkLoader;

import unnamed.ModelPart;

public class Criticals extends Module {

  public int delay = 1;
  private int ticks;
  public static ArrayValue<String> modeValue;

  @Override
  public void onDisable()
  {
    this.ticks = 0;
  }

  @Override
  public void onEvent(Event event) {

    if((event instanceof EventPacketSent)) {

      EventPacketSent sent = (EventPacketSent) event;

      if((sent.H_3() instanceof EntityPositionPacket)) {

        EntityPositionPacket packet = (EntityPositionPacket) sent.H_3();

        if(packet.H() == PlayerStatus.ATTACK) {

          packet.H(mc.b);

          if(!this.shouldCrit()) {
            return;
          }

          if(modeValue.getSelected().toString().equals(ClickEvent.H(ModelPart.xorDecodeAlt("")))) {
            mc.ia.a_3();
            ((EntityPlayerSP) mc.ia).f -= 0.30000001192092896D;
          }

          if(modeValue.getSelected().toString().equals(ChunkLoader.e(RealmsEditBox.e("")))) {
            mc.ia.a_3();
          }

          if(modeValue.getSelected().toString().equals(ClickEvent.H(ModelPart.xorDecodeAlt("")))) {
            // Small raised position packets followed by the original height
            mc.ia.z_4.H(new PositionLookPacket(mc.ia.s, ((EntityPlayerSP) mc.ia).B + 0.05000000074505806D, ((EntityPlayerSP) mc.ia).I, false));
            mc.ia.z_4.H(new PositionLookPacket(mc.ia.s, ((EntityPlayerSP) mc.ia).B, ((EntityPlayerSP) mc.ia).I, false));
            mc.ia.z_4.H(new PositionLookPacket(mc.ia.s, ((EntityPlayerSP) mc.ia).B + 0.012511000037193298D, ((EntityPlayerSP) mc.ia).I, false));
            mc.ia.z_4.H(new PositionLookPacket(mc.ia.s, ((EntityPlayerSP) mc.ia).B, ((EntityPlayerSP) mc.ia).I, false));

            if(this.ticks >= this.delay) {
              this.ticks = 0;
            }
          }
        }
      }
    } else if((event instanceof EventPreMotion)) {

      this.setSuffix(ChunkLoader.e(RealmsEditBox.e("")) + modeValue.getSelected());
    }

  }

  private boolean shouldCrit() {

    boolean isSprinting = mc.ia.p();
    boolean inLiquid = mc.ia.J_3();
    boolean onGround = mc.ia.u;
    boolean canCrit  = this.ticks >= this.delay;
    boolean blocksAbove = mc.b.D(mc.ia, mc.ia.H_18().B(0.0D, 0.062511D, 0.0D)).isEmpty();
    boolean inVehicle = ((EntityPlayerSP)mc.ia).c != null;

    ++this.ticks;

    return !isSprinting && !inLiquid && blocksAbove && !inVehicle && onGround && canCrit;
  }

  public Criticals() {
    super(ChunkLoader.e(RealmsEditBox.e("")), 0, Category.m, true, (new Color(255, 0, 0)).getRGB());
    modeValue = new ArrayValue<>(this, ClickEvent.H(ModelPart.xorDecodeAlt("")), 0, ChunkLoader.e(RealmsEditBox.e("")), ClickEvent.H(ModelPart.xorDecodeAlt("")), ChunkLoader.e(RealmsEditBox.e("")));
  }
}
