package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.values.Value;

import java.awt.Color;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.optifine.Mipmaps;
import net.minecraft.realms.RealmsLevelSummary;
import net.minecraft.util.Cartesian;

import org.lwjgl.opengl.GL11;

import unnamed.BlockPos2;
import unnamed.Entity2;
import unnamed.EntityFishHook;
import unnamed.GameClient;
import unnamed.GlStateManager2;
import unnamed.InventoryItemRenderer;
import unnamed.ItemStack2;
import unnamed.Material2;
import unnamed.ModelSource;
import unnamed.UpdateKind;

public class Animations
  extends Module
{
  public static Value<Boolean> smoothing;
  public static GameClient mc = GameClient.getInstance();
  public static InventoryItemRenderer itemRenderer = mc.getRenderItem();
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
  
  public static int setupItemTransform(EntityFishHook ien, double x, double y, double z, float rotationYaw, ModelSource mainModel)
  {
    ItemStack2 stack = ien.getItemStack();
    if (stack.getItem() == null) {
      return 0;
    }
    boolean isInGuiRendering = mainModel.isGui3d();
    int copiesToRender = getStackCopies(stack);
    float offsetZComp = 0.25F;
    GlStateManager2.translate((float)x, (float)y + 0.0F + offsetZComp, (float)z);
    float floatRotation = 0.0F;
    if ((isInGuiRendering) || (mc.getRenderManager().worldInfo != null) && (mc.getRenderManager().worldInfo.fancyGraphics))
    {
      GlStateManager2.rotate(floatRotation, 0.0F, 1.0F, 0.0F);
    }
    if (!isInGuiRendering)
    {
      float timeD2 = 0.0F;
      float timeD4 = 0.0F;
      float timeD8 = -0.046875F;
      GlStateManager2.translate(timeD2 * (copiesToRender - 1) * 0.5F, timeD4 * (copiesToRender - 1) * 0.5F, timeD8 * (copiesToRender - 1) * 0.5F);
    }
    GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
    return copiesToRender;
  }
  
  public static int getStackCopies(ItemStack2 itemstack)
  {
    int i = 1;
    if (itemstack.stackSize > 48)
    {
      i = 5;
    }
    else if (itemstack.stackSize > 32)
    {
      i = 4;
    }
    else if (itemstack.stackSize > 16)
    {
      i = 3;
    }
    else if (itemstack.stackSize > 1)
    {
      i = 2;
    }
    return i;
  }
  
  public static void renderDroppedItem(Entity2 entity, double x, double y, double z, float pt, float rap)
  {
    timeDelta = (System.nanoTime() - startTime) / 3000000.0D;
    if (!mc.inGameHasFocus) {
      timeDelta = 0.0D;
    }
    EntityFishHook entityitem = (EntityFishHook)entity;
    ItemStack2 itemstack = entityitem.getItemStack();
    if (itemstack.getItem() == null) {
      return;
    }
    boolean bb = false;
    if (UpdateKind.BLOCKS != null)
    {
      mc.getRenderManager().game.bindTexture(UpdateKind.BLOCKS);
      mc.getRenderManager().game.getTexture(UpdateKind.BLOCKS).setFilter(false, false);
      bb = true;
    }
    GlStateManager2.enableRescaleNormal();
    GlStateManager2.setAlphaFunc(516, 0.1F);
    GlStateManager2.enableBlend();
    GlStateManager2.tryBlendFuncSeparate(770, 771, 1, 0);
    GlStateManager2.pushMatrix();
    ModelSource ibakedmodel = itemRenderer.getRenderCache().getItemModel(itemstack);
    int i = setupItemTransform(entityitem, x, y, z, rap, ibakedmodel);
    BlockPos2 b_1 = new BlockPos2(entityitem);
    if (entityitem.rotationPitch > 360.0F) {
      entityitem.rotationPitch = 0.0F;
    }
    if ((entityitem != null) && (!Double.isNaN(entityitem.posX)) && (!Double.isNaN(entityitem.posY)) && (!Double.isNaN(entityitem.posZ)) && (entityitem.worldObj != null))
    {
      if (entityitem.onGround)
      {
        // Turn a resting item toward the nearest quarter turn
        if ((entityitem.rotationPitch != 0.0F) && (entityitem.rotationPitch != 90.0F) && (entityitem.rotationPitch != 180.0F) && (entityitem.rotationPitch != 270.0F))
        {
          double xp1 = absolute(entityitem.rotationPitch);
          double xp2 = absolute(entityitem.rotationPitch - 90.0F);
          double xn1 = absolute(entityitem.rotationPitch - 180.0F);
          double xn2 = absolute(entityitem.rotationPitch - 270.0F);
          if ((xp1 <= xp2) && (xp1 <= xn1) && (xp1 <= xn2)) {
            entityitem.rotationPitch = (entityitem.rotationPitch < 0.0F ? (float)(entityitem.rotationPitch + timeDelta) : (float)(entityitem.rotationPitch - timeDelta));
          } else if ((xp2 < xp1) && (xp2 <= xn1) && (xp2 <= xn2)) {
            entityitem.rotationPitch = (entityitem.rotationPitch - 90.0F < 0.0F ? (float)(entityitem.rotationPitch + timeDelta) : (float)(entityitem.rotationPitch - timeDelta));
          } else if ((xn1 < xp2) && (xn1 < xp1) && (xn1 <= xn2)) {
            entityitem.rotationPitch = (entityitem.rotationPitch - 180.0F < 0.0F ? (float)(entityitem.rotationPitch + timeDelta) : (float)(entityitem.rotationPitch - timeDelta));
          } else if ((xn2 < xp2) && (xn2 < xn1) && (xn2 < xp1)) {
            entityitem.rotationPitch = (entityitem.rotationPitch - 270.0F < 0.0F ? (float)(entityitem.rotationPitch + timeDelta) : (float)(entityitem.rotationPitch - timeDelta));
          }
        }
      }
      else
      {
        // Spin while airborne, slower in water or lava
        BlockPos2 b_2 = new BlockPos2(entityitem);
        b_2.add(0, 1, 0);
        Material2 mat1 = entityitem.worldObj.getBlockState(b_2).getBlock().getMaterial();
        Material2 mat2 = entityitem.worldObj.getBlockState(b_1).getBlock().getMaterial();
        boolean isInWater = entityitem.isInsideOfMaterial(Material2.water);
        boolean isInLava = entityitem.isInLava();
        entityitem.rotationPitch = ((isInWater | (mat1 == Material2.water) | (mat2 == Material2.water) | isInLava) ? (float)(entityitem.rotationPitch + timeDelta / 4.0D) : (float)(entityitem.rotationPitch + timeDelta * 2.0D));
      }
    }
    GL11.glRotatef(entityitem.rotationYaw, 0.0F, 1.0F, 0.0F);
    GL11.glRotatef(entityitem.rotationPitch + 90.0F, 1.0F, 0.0F, 0.0F);
    for (int j = 0; j < i; j++) {
      if (ibakedmodel.isGui3d())
      {
        GlStateManager2.pushMatrix();
        GlStateManager2.scale(0.5F, 0.5F, 0.5F);
        itemRenderer.renderModel(itemstack, ibakedmodel);
        GlStateManager2.popMatrix();
      }
      else
      {
        GlStateManager2.pushMatrix();
        if ((j > 0) && (isOffsetEnabled()))
        {
          float offsetY = 0.0F;
          float offsetX = 0.0F;
          float offsetZ = 0.046875F * j;
          GlStateManager2.translate(offsetY, offsetX, offsetZ);
        }
        itemRenderer.renderModel(itemstack, ibakedmodel);
        if (!isOffsetEnabled())
        {
          float forward = 0.0F;
          float side = 0.0F;
          float top = 0.046875F;
          GlStateManager2.translate(forward, side, top);
        }
        GlStateManager2.popMatrix();
      }
    }
    GlStateManager2.popMatrix();
    GlStateManager2.disableRescaleNormal();
    GlStateManager2.disableBlend();
    mc.getRenderManager().game.bindTexture(UpdateKind.BLOCKS);
    if (bb) {
      mc.getRenderManager().game.getTexture(UpdateKind.BLOCKS).release();
    }
  }
  
  public static byte passByte(ItemStack2 itemStack, byte b)
  {
    return b;
  }
  
  public static byte echoByte(ItemStack2 itemStack, byte b)
  {
    return b;
  }
  
  public static double absolute(float param1)
  {
    return param1 > 0.0F ? param1 : -param1;
  }
}
