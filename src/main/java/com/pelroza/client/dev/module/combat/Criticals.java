package com.pelroza.client.dev.module.combat;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventPacketSent;
import com.pelroza.client.dev.event.events.EventPreMotion;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.values.ArrayValue;

import java.awt.Color;

import unnamed.ClientPlayerEntity;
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

      if((sent.getPacket() instanceof EntityPositionPacket)) {

        EntityPositionPacket packet = (EntityPositionPacket) sent.getPacket();

        if(packet.getAction() == PlayerStatus.ATTACK) {

          packet.resolve(mc.world);

          if(!this.shouldCrit()) {
            return;
          }

          if(modeValue.getSelected().toString().equals(ClickEvent.H(ModelPart.xorDecodeAlt("")))) {
            mc.player.jump();
            ((ClientPlayerEntity) mc.player).motionY -= 0.30000001192092896D;
          }

          if(modeValue.getSelected().toString().equals(ChunkLoader.e(RealmsEditBox.e("")))) {
            mc.player.jump();
          }

          if(modeValue.getSelected().toString().equals(ClickEvent.H(ModelPart.xorDecodeAlt("")))) {
            // Small raised position packets followed by the original height
            mc.player.connection.sendPacket(new PositionLookPacket(mc.player.posX, ((ClientPlayerEntity) mc.player).posY + 0.05000000074505806D, ((ClientPlayerEntity) mc.player).posZ, false));
            mc.player.connection.sendPacket(new PositionLookPacket(mc.player.posX, ((ClientPlayerEntity) mc.player).posY, ((ClientPlayerEntity) mc.player).posZ, false));
            mc.player.connection.sendPacket(new PositionLookPacket(mc.player.posX, ((ClientPlayerEntity) mc.player).posY + 0.012511000037193298D, ((ClientPlayerEntity) mc.player).posZ, false));
            mc.player.connection.sendPacket(new PositionLookPacket(mc.player.posX, ((ClientPlayerEntity) mc.player).posY, ((ClientPlayerEntity) mc.player).posZ, false));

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

    boolean isSprinting = mc.player.isInLava();
    boolean inLiquid = mc.player.isInWater();
    boolean onGround = mc.player.onGround;
    boolean canCrit  = this.ticks >= this.delay;
    boolean blocksAbove = mc.world.getCollidingBoundingBoxes(mc.player, mc.player.getEntityBoundingBox().offset(0.0D, 0.062511D, 0.0D)).isEmpty();
    boolean inVehicle = ((ClientPlayerEntity)mc.player).ridingEntity != null;

    ++this.ticks;

    return !isSprinting && !inLiquid && blocksAbove && !inVehicle && onGround && canCrit;
  }

  public Criticals() {
    super(ChunkLoader.e(RealmsEditBox.e("")), 0, Category.COMBAT, true, (new Color(255, 0, 0)).getRGB());
    modeValue = new ArrayValue<>(this, ClickEvent.H(ModelPart.xorDecodeAlt("")), 0, ChunkLoader.e(RealmsEditBox.e("")), ClickEvent.H(ModelPart.xorDecodeAlt("")), ChunkLoader.e(RealmsEditBox.e("")));
  }
}
