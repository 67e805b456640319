package com.pelroza.client.dev.module.render;

import com.pelroza.client.dev.Wrapper;
import com.pelroza.client.dev.event.Event;
import com.pelroza.client.dev.event.events.EventDrawScreen;
import com.pelroza.client.dev.module.Category;
import com.pelroza.client.dev.module.ModManager;
import com.pelroza.client.dev.module.Module;
import com.pelroza.client.dev.ui.values.Value;
import com.pelroza.client.dev.utils.OGLRender;
import com.pelroza.client.dev.utils.font.PelrozaTTF;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.StatCollector;
import net.minecraft.world.chunk.storage.NibbleArrayReader;

import org.lwjgl.opengl.GL11;

import wellevia.client.ShaderProgramData;

import unnamed.ars;
import unnamed.fz;

public class Hud
  extends Module
{
  private static Value<Boolean> showPotions;
  private static Value<Boolean> showArmor;
  private static Value<Boolean> showModules;
  private static RenderItem itemRenderer;
  
  @Override
  public void onEvent(Event event)
  {
    if ((event instanceof EventDrawScreen))
    {
      renderModuleList();
      renderPotionsAndArmor();
    }
  }
  
  private static void renderModuleList()
  {
    if (((Boolean)showModules.getValue()).booleanValue())
    {
      List<Module> modList = ModManager.getModules();
      
      int yVerifyX = 2;
      for (Module module : modList) {
        if ((module.isEnabled()) && (module.isVisible()))
        {
          OGLRender.drawBorderedRect(Wrapper.getScaledWidth() - PelrozaTTF.fontRenderer18_63.getStringWidth(new StringBuilder().insert(0, module.getName()).append(module.getSuffix()).toString()) - 4, yVerifyX - 2, Wrapper.getScaledWidth(), yVerifyX + 9, module.getColor(), new Color(0, 0, 0, 150).getRGB());
          
          PelrozaTTF.fontRenderer18_63.drawString(new StringBuilder().insert(0, module.getName()).append(module.getSuffix()).toString(), Wrapper.getScaledWidth() - (PelrozaTTF.fontRenderer18_63.getStringWidth(new StringBuilder().insert(0, module.getName()).append(module.getSuffix()).toString()) + 3 - module.getListOffset()), yVerifyX + 2, module.getColor());
          
          yVerifyX += 10;
        }
      }
    }
  }
  
  private static void renderPotionsAndArmor()
  {
    int spacer = 2;
    Iterator iterator;
    if (((Boolean)showPotions.getValue()).booleanValue()) {
      for (iterator = mc.ia.H_44().iterator(); iterator.hasNext();)
      {
        PotionEffect potion = (PotionEffect)iterator.next();
        String PType = StatCollector.H_3(potion.H());
        Potion type = Potion.h[potion.e_3()];
        if (potion.D_3() == 0) {
          ShaderProgramData.H(fz.e(""));
        } else if (potion.D_3() == 1) {
          NibbleArrayReader.e(ars.H(""));
        } else if (potion.D_3() == 2) {
          ShaderProgramData.H(fz.e(""));
        } else if (potion.D_3() == 3) {
          NibbleArrayReader.e(ars.H(""));
        }
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.H_16().e(GuiContainer.h);
        if (type.e())
        {
          int index = type.D_3();
          OGLRender.drawTexturedRect(2 + spacer, 1, 0 + index % 8 * 18, 198 + index / 8 * 18, 18, 18);
        }
        mc.D.H(Potion.H(potion), spacer, 20, -1);
        spacer += 25;
      }
    }
    if (((Boolean)showArmor.getValue()).booleanValue()) {
      if (Minecraft.H_32().l.i())
      {
        GL11.glPushMatrix();
        int yD = 1;
        List<ItemStack> stuff = new ArrayList();
        boolean doShit = ((mc.ia.M_3()) && (mc.ia.H(Material.w)));
        int spacer2 = spacer > 2 ? 30 : 2;
        for (int i = 3; i >= 0; i--)
        {
          ItemStack armer = mc.ia.b_3.B[i];
          if (armer != null) {
            stuff.add(armer);
          }
        }
        if (mc.ia.D() != null) {
          stuff.add(mc.ia.D());
        }
        for (ItemStack errs : stuff) {
          if (mc.b != null)
          {
            spacer2 += 16;
          }
        }
        GL11.glPopMatrix();
      }
    }
  }
  
  public Hud()
  {
    super(ShaderProgramData.H(fz.e("")), 0, Category.RENDER, false, new Color(153, 50, 204).getRGB());
    showArmor = new Value(this, NibbleArrayReader.e(ars.H("")), Boolean.valueOf(true));
    showPotions = new Value(this, ShaderProgramData.H(fz.e("")), Boolean.valueOf(true));
    showModules = new Value(this, NibbleArrayReader.e(ars.H("")), Boolean.valueOf(true));
    itemRenderer = new RenderItem(mc.Z, mc.za);
  }
}
