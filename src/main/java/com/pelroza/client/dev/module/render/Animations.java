package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.values.Value;

import java.awt.Color;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.optifine.Mipmaps;
import net.minecraft.realms.RealmsLevelSummary;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Cartesian;

import org.lwjgl.opengl.GL11;

public class Animations
  extends Module
{
  public static Value<Boolean> smoothing;
  public static Minecraft mc = Minecraft.H_32();
  public static RenderItem itemRenderer = mc.H_30();
  public static double timeDelta;
  public static Value<Boolean> spinItems;
  public static Value<Boolean> blockBounce;
  public static long startTime;
  
  @Override
  public void onEvent(Event event) {}
  
  public Animations()
  {
    super(Mipmaps.e(BaseAttributeMap.e("")), 0, Category.RENDER, true, new Color(153, 50, 204).getRGB());
    spinItems = new Value(this, Cartesian.e(RealmsLevelSummary.H("")), Boolean.valueOf(false));
    smoothing = new Value(this, Mipmaps.e(BaseAttributeMap.e("")), Boolean.valueOf(true));
    blockBounce = new Value(this, Cartesian.e(RealmsLevelSummary.H("")), Boolean.valueOf(false));
  }
  
  public static boolean isOffsetEnabled()
  {
    return true;
  }
  
  public static int setupItemTransform(EntityItem ien, double x, double y, double z, float rotationYaw, IBakedModel mainModel)
  {
    ItemStack stack = ien.H_39();
    if (stack.H_8() == null) {
      return 0;
    }
    boolean isInGuiRendering = mainModel.H();
    int copiesToRender = getStackCopies(stack);
    float offsetZComp = 0.25F;
    GlStateManager.e((float)x, (float)y + 0.0F + offsetZComp, (float)z);
    float floatRotation = 0.0F;
    if ((isInGuiRendering) || (mc.H_3().m != null) && (mc.H_3().m.LB))
    {
      GlStateManager.H(floatRotation, 0.0F, 1.0F, 0.0F);
    }
    if (!isInGuiRendering)
    {
      float timeD2 = 0.0F;
      float timeD4 = 0.0F;
      float timeD8 = -0.046875F;
      GlStateManager.e(timeD2 * (copiesToRender - 1) * 0.5F, timeD4 * (copiesToRender - 1) * 0.5F, timeD8 * (copiesToRender - 1) * 0.5F);
    }
    GlStateManager.e(1.0F, 1.0F, 1.0F, 1.0F);
    return copiesToRender;
  }
  
  public static int getStackCopies(ItemStack itemstack)
  {
    int i = 1;
    if (itemstack.B > 48)
    {
      i = 5;
    }
    else if (itemstack.B > 32)
    {
      i = 4;
    }
    else if (itemstack.B > 16)
    {
      i = 3;
    }
    else if (itemstack.B > 1)
    {
      i = 2;
    }
    return i;
  }
  
  public static void renderDroppedItem(Entity entity, double x, double y, double z, float pt, float rap)
  {
    timeDelta = (System.nanoTime() - startTime) / 3000000.0D;
    if (!mc.La) {
      timeDelta = 0.0D;
    }
    EntityItem entityitem = (EntityItem)entity;
    ItemStack itemstack = entityitem.H_39();
    if (itemstack.H_8() == null) {
      return;
    }
    boolean bb = false;
    if (TextureMap.L != null)
    {
      mc.H_3().c.e(TextureMap.L);
      mc.H_3().c.H(TextureMap.L).H(false, false);
      bb = true;
    }
    GlStateManager.E();
    GlStateManager.H(516, 0.1F);
    GlStateManager.g();
    GlStateManager.e(770, 771, 1, 0);
    GlStateManager.H_4();
    IBakedModel ibakedmodel = itemRenderer.H().H(itemstack);
    int i = setupItemTransform(entityitem, x, y, z, rap, ibakedmodel);
    BlockPos b_1 = new BlockPos(entityitem);
    if (entityitem.Ha > 360.0F) {
      entityitem.Ha = 0.0F;
    }
    if ((entityitem != null) && (!Double.isNaN(entityitem.s)) && (!Double.isNaN(entityitem.B)) && (!Double.isNaN(entityitem.I)) && (entityitem.P != null))
    {
      if (entityitem.u)
      {
        // Turn a resting item toward the nearest quarter turn
        if ((entityitem.Ha != 0.0F) && (entityitem.Ha != 90.0F) && (entityitem.Ha != 180.0F) && (entityitem.Ha != 270.0F))
        {
          double xp1 = absolute(entityitem.Ha);
          double xp2 = absolute(entityitem.Ha - 90.0F);
          double xn1 = absolute(entityitem.Ha - 180.0F);
          double xn2 = absolute(entityitem.Ha - 270.0F);
          if ((xp1 <= xp2) && (xp1 <= xn1) && (xp1 <= xn2)) {
            entityitem.Ha = (entityitem.Ha < 0.0F ? (float)(entityitem.Ha + timeDelta) : (float)(entityitem.Ha - timeDelta));
          } else if ((xp2 < xp1) && (xp2 <= xn1) && (xp2 <= xn2)) {
            entityitem.Ha = (entityitem.Ha - 90.0F < 0.0F ? (float)(entityitem.Ha + timeDelta) : (float)(entityitem.Ha - timeDelta));
          } else if ((xn1 < xp2) && (xn1 < xp1) && (xn1 <= xn2)) {
            entityitem.Ha = (entityitem.Ha - 180.0F < 0.0F ? (float)(entityitem.Ha + timeDelta) : (float)(entityitem.Ha - timeDelta));
          } else if ((xn2 < xp2) && (xn2 < xn1) && (xn2 < xp1)) {
            entityitem.Ha = (entityitem.Ha - 270.0F < 0.0F ? (float)(entityitem.Ha + timeDelta) : (float)(entityitem.Ha - timeDelta));
          }
        }
      }
      else
      {
        // Spin while airborne, slower in water or lava
        BlockPos b_2 = new BlockPos(entityitem);
        b_2.H(0, 1, 0);
        Material mat1 = entityitem.P.H_3(b_2).H_4().H_22();
        Material mat2 = entityitem.P.H_3(b_1).H_4().H_22();
        boolean isInWater = entityitem.H(Material.w);
        boolean isInLava = entityitem.p();
        entityitem.Ha = ((isInWater | (mat1 == Material.w) | (mat2 == Material.w) | isInLava) ? (float)(entityitem.Ha + timeDelta / 4.0D) : (float)(entityitem.Ha + timeDelta * 2.0D));
      }
    }
    GL11.glRotatef(entityitem.j_2, 0.0F, 1.0F, 0.0F);
    GL11.glRotatef(entityitem.Ha + 90.0F, 1.0F, 0.0F, 0.0F);
    for (int j = 0; j < i; j++) {
      if (ibakedmodel.H())
      {
        GlStateManager.H_4();
        GlStateManager.D(0.5F, 0.5F, 0.5F);
        itemRenderer.H(itemstack, ibakedmodel);
        GlStateManager.e_3();
      }
      else
      {
        GlStateManager.H_4();
        if ((j > 0) && (isOffsetEnabled()))
        {
          float offsetY = 0.0F;
          float offsetX = 0.0F;
          float offsetZ = 0.046875F * j;
          GlStateManager.e(offsetY, offsetX, offsetZ);
        }
        itemRenderer.H(itemstack, ibakedmodel);
        if (!isOffsetEnabled())
        {
          float forward = 0.0F;
          float side = 0.0F;
          float top = 0.046875F;
          GlStateManager.e(forward, side, top);
        }
        GlStateManager.e_3();
      }
    }
    GlStateManager.e_3();
    GlStateManager.l();
    GlStateManager.d();
    mc.H_3().c.e(TextureMap.L);
    if (bb) {
      mc.H_3().c.H(TextureMap.L).H_4();
    }
  }
  
  public static byte passByte(ItemStack itemStack, byte b)
  {
    return b;
  }
  
  public static byte echoByte(ItemStack itemStack, byte b)
  {
    return b;
  }
  
  public static double absolute(float param1)
  {
    return param1 > 0.0F ? param1 : -param1;
  }
}
