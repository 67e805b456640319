package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventRenderIn3D;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.alt.AltLoginThread;
import com.pelroza.client.dev.ui.values.ArrayValue;
import com.pelroza.client.dev.ui.values.Value;
import com.pelroza.client.dev.utils.EntityHelper;
import com.pelroza.client.dev.utils.OGLRender;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

import unnamed.AbstractBreedable;
import unnamed.Entity2;
import unnamed.HostileMob;
import unnamed.PlayerEntity;
import unnamed.WorldClient2;
import unnamed.aov;
import unnamed.aow;
import unnamed.ary;

public class ESP
  extends Module
{
  public static ArrayValue<String> modeValue;
  public static Value<Boolean> animals;
  public static Value<Boolean> players;
  public static Value<Boolean> mobs;
  private static int phase = 0;
  private static float colorR = 0.33F;
  private static float colorB = 0.33F;
  private static float colorG = 0.34F;
  
  @Override
  public void onEvent(Event a)
  {
    if ((a instanceof EventRenderIn3D))
    {
      setSuffix(aov.H(aow.e("")) + modeValue.getSelected());
      
      float[] colors = nextRainbowColor();
      for (Object object : ((WorldClient2) this.mc.world).loadedEntityList) {
        Entity2 entity = (Entity2) object;
        if (((entity instanceof PlayerEntity)) && (entity != this.mc.player))
        {
          double[] renderPos = EntityHelper.getRenderPos(entity);
          if (modeValue.getSelected().toString().equals(AltLoginThread.xorDecodeReversed(ary.e(""))))
          {
            if (Client.getFriendList().isFriend((PlayerEntity) entity))
            {
              drawOutline(entity, renderPos[0], renderPos[1], renderPos[2], colors[0], colors[1], colors[2], 1.0F);
            } else if (entity.hurtResistantTime > 0)
            {
              drawOutline(entity, renderPos[0], renderPos[1], renderPos[2], 0.98039216F, 0.0F, 0.0F, 1.0F);
            }
            else
            {
              drawOutline(entity, renderPos[0], renderPos[1], renderPos[2], 0.39215687F, 0.6F, 0.78431374F, 1.0F);
            }
          }
        }
      }
    }
  }
  
  public static boolean isTarget(Entity2 entity)
  {
    return (((Boolean)players.getValue()).booleanValue()) && ((entity instanceof PlayerEntity)) || (((Boolean)mobs.getValue()).booleanValue()) && ((entity instanceof HostileMob)) || (((Boolean)animals.getValue()).booleanValue()) && ((entity instanceof AbstractBreedable));
  }
  
  public void drawOutline(Entity2 entity, double x, double y, double z, float red, float green, float blue, float alpha)
  {
    GL11.glPushMatrix();
    GL11.glTranslated(x, y, z);
    GL11.glNormal3f(0.0F, 0.0F, 0.0F);
    GL11.glRotatef(-this.mc.getRenderManager().entityYaw, 0.0F, 1.0F, 0.0F);
    GL11.glScaled(-0.1D, -0.1D, 0.1D);
    GL11.glDisable(2896);
    GL11.glDisable(2929);
    GL11.glEnable(3042);
    GL11.glBlendFunc(770, 771);
    GL11.glDepthMask(true);
    OGLRender.drawColoredRect(4.0D, -20.0D, 7.0D, -19.5D, red, green, blue, alpha);
    OGLRender.drawColoredRect(-7.0D, -20.0D, -4.0D, -19.5D, red, green, blue, alpha);
    OGLRender.drawColoredRect(6.5D, -20.0D, 7.0D, -17.5D, red, green, blue, alpha);
    OGLRender.drawColoredRect(-7.0D, -20.0D, -6.5D, -17.5D, red, green, blue, alpha);
    
    OGLRender.drawColoredRect(-7.0D, 2.5D, -4.0D, 3.0D, red, green, blue, alpha);
    OGLRender.drawColoredRect(4.0D, 2.5D, 7.0D, 3.0D, red, green, blue, alpha);
    OGLRender.drawColoredRect(-7.0D, 0.5D, -6.5D, 3.0D, red, green, blue, alpha);
    OGLRender.drawColoredRect(6.5D, 0.5D, 7.0D, 3.0D, red, green, blue, alpha);
    
    OGLRender.drawRect(7.0D, -20.0D, 7.300000190734863D, -17.5D, -2147483648);
    OGLRender.drawRect(-7.300000190734863D, -20.0D, -7.0D, -17.5D, -2147483648);
    OGLRender.drawRect(4.0D, -20.299999237060547D, 7.300000190734863D, -20.0D, -2147483648);
    OGLRender.drawRect(-7.300000190734863D, -20.299999237060547D, -4.0D, -20.0D, -2147483648);
    OGLRender.drawRect(-7.0D, 3.0D, -4.0D, 3.299999952316284D, -2147483648);
    OGLRender.drawRect(4.0D, 3.0D, 7.0D, 3.299999952316284D, -2147483648);
    OGLRender.drawRect(-7.300000190734863D, 0.5D, -7.0D, 3.299999952316284D, -2147483648);
    OGLRender.drawRect(7.0D, 0.5D, 7.300000190734863D, 3.299999952316284D, -2147483648);
    
    GL11.glDisable(3042);
    GL11.glEnable(2929);
    
    GL11.glPopMatrix();
  }
  
  public ESP()
  {
    super(aov.H(ary.e("")), 0, Category.RENDER, true, new Color(153, 50, 204).getRGB());
    setTag(AltLoginThread.xorDecodeReversed(aow.e("")));
    
    modeValue = new ArrayValue(this, aov.H(aow.e("")), 0, AltLoginThread.xorDecodeReversed(ary.e("")), aov.H(aow.e("")));
    
    players = new Value(this, AltLoginThread.xorDecodeReversed(ary.e("")), Boolean.valueOf(true));
    animals = new Value(this, aov.H(aow.e("")), Boolean.valueOf(false));
    mobs = new Value(this, AltLoginThread.xorDecodeReversed(ary.e("")), Boolean.valueOf(false));
  }
  
  public static float[] nextRainbowColor()
  {
    if (phase == 0)
    {
      colorR = (float)(colorR + 0.01D);
      colorB = (float)(colorB - 0.01D);
      if (colorR >= 0.9D) {
        phase++;
      }
    }
    else if (phase == 1)
    {
      colorG = (float)(colorG + 0.01D);
      colorR = (float)(colorR - 0.01D);
      if (colorG >= 0.9D) {
        phase++;
      }
    }
    else
    {
      colorB = (float)(colorB + 0.01D);
      colorG = (float)(colorG - 0.01D);
      if (colorB >= 0.9D) {
        phase = 0;
      }
    }
    return new float[] { colorR, colorG, colorB };
  }
}
