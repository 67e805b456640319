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

import net.minecraft.world.chunk.storage.NibbleArrayReader;

import org.lwjgl.opengl.GL11;

import wellevia.client.ShaderProgramData;

import unnamed.ContainerScreen;
import unnamed.GameClient;
import unnamed.InventoryItemRenderer;
import unnamed.ItemStack2;
import unnamed.Material2;
import unnamed.Potion2;
import unnamed.PotionEffectState;
import unnamed.Translations;
import unnamed.ars;
import unnamed.fz;

public class Hud
  extends Module
{
  private static Value<Boolean> showPotions;
  private static Value<Boolean> showArmor;
  private static Value<Boolean> showModules;
  private static InventoryItemRenderer itemRenderer;
  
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
      for (iterator = mc.player.getActivePotionEffects().iterator(); iterator.hasNext();)
      {
        PotionEffectState potion = (PotionEffectState)iterator.next();
        String PType = Translations.translate(potion.getName());
        Potion2 type = Potion2.potionTypes[potion.getPotionID()];
        if (potion.getAmplifier() == 0) {
          ShaderProgramData.H(fz.e(""));
        } else if (potion.getAmplifier() == 1) {
          NibbleArrayReader.e(ars.H(""));
        } else if (potion.getAmplifier() == 2) {
          ShaderProgramData.H(fz.e(""));
        } else if (potion.getAmplifier() == 3) {
          NibbleArrayReader.e(ars.H(""));
        }
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.getTextureManager().bindTexture(ContainerScreen.inventoryBackground);
        if (type.hasStatusIcon())
        {
          int index = type.getStatusIconIndex();
          OGLRender.drawTexturedRect(2 + spacer, 1, 0 + index % 8 * 18, 198 + index / 8 * 18, 18, 18);
        }
        mc.fontRenderer.drawString(Potion2.getPotionLocalizedName(potion), spacer, 20, -1);
        spacer += 25;
      }
    }
    if (((Boolean)showArmor.getValue()).booleanValue()) {
      if (GameClient.getInstance().playerController.shouldDrawHUD())
      {
        GL11.glPushMatrix();
        int yD = 1;
        List<ItemStack2> stuff = new ArrayList();
        boolean doShit = ((mc.player.isEntityAlive()) && (mc.player.isInsideOfMaterial(Material2.water)));
        int spacer2 = spacer > 2 ? 30 : 2;
        for (int i = 3; i >= 0; i--)
        {
          ItemStack2 armer = mc.player.inventory.armorInventory[i];
          if (armer != null) {
            stuff.add(armer);
          }
        }
        if (mc.player.getHeldItem() != null) {
          stuff.add(mc.player.getHeldItem());
        }
        for (ItemStack2 errs : stuff) {
          if (mc.world != null)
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
    itemRenderer = new InventoryItemRenderer(mc.renderEngine, mc.getModelManager());
  }
}
