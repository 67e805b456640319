package com.pelroza.client.dev.module;

import com.pelroza.client.dev.Client;
import com.pelroza.client.dev.event.Listener;
import com.pelroza.client.dev.ui.values.Value;
import com.pelroza.client.dev.utils.font.PelrozaTTF;

import unnamed.GameClient;
import net.minecraft.client.main.Main;
import net.minecraft.entity.boss.BossStatus;
import net.minecraft.optifine.RandomMobsProperties;

import unnamed.StringDecoderB;

public abstract class Module implements Listener, Comparable<Module> {
	private String name,tag;
	Value<Integer> keyValue;

	private String suffix = "";
	
	private boolean enabled;

	public static GameClient mc = GameClient.getMinecraft();
	private int keyCode;
	private boolean visible;
	
	private int color = -1;
	private Category category;
	
	private String description;
	
	public Module(String name, int keyValue, boolean visible){
		this.name = name;
		this.keyValue = new Value<Integer>(this, RandomMobsProperties.e(StringDecoderB.decode("")), keyValue);
		this.visible = visible;
	}
	
	public Module(String name,int keyValue, Category category, boolean visible, int color){
		this.name = name;
		this.keyValue = new Value<Integer>(this, BossStatus.H(Main.e("")), keyValue);
		this.category = category;
		this.visible = visible;
		this.color = color;
	}
	
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
	
	public int getColor() {
		return color;
	}

	private int listOffset;

	public int getListOffset() {
		return listOffset;
	}
	
	public void setKeyValue(int v) {
		this.keyValue.setValue(v);
    }
	
	public void toggle() {
		enabled = !enabled;
		if (enabled) {
			Client.getInstance().getEventManager().register(this);
			onEnable();
		} else {
			Client.getInstance().getEventManager().unregister(this);
			onDisable();
		}
    }
	
	public int getKeyCode() {
		return keyCode;
	}
	
	public String getSuffix() {
		return suffix;
	}
	
	public final boolean isCategory(Category category) {
	    return category == getCategory();
	}

	public static boolean asBoolean(boolean input) {
		if (input == true) {
			return true;
		} else if(input == false) {
			return false;
		}
		return false;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (isEnabled())
			onEnable();
		else
			onDisable();
	}

	public void onEnable(){

	}

	public void onUpdate() {

	}

	public void onDisable(){

	}

	public String getName() {
		return name;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	public Value<Integer> getKeyValue() {
		return keyValue;
	}

	
	public Category getCategory() {
		return category;
	}

	
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	
	
	
	
	public boolean isEnabled() {
		return enabled;
	}

	
	// wider rendered names sort first
	@Override
	public int compareTo(Module m) {
		try
		{
			if (PelrozaTTF.fontRenderer18_63.getStringWidth(m.getName()) > PelrozaTTF.fontRenderer18_63.getStringWidth(this.getName())) {
				return 1;
			}
			if (PelrozaTTF.fontRenderer18_63.getStringWidth(this.getName()) > PelrozaTTF.fontRenderer18_63.getStringWidth(m.getName())) {
				return -1;
			}
		}
		catch (Exception localException)
		{
		}
		if (PelrozaTTF.fontRenderer18_63.getStringWidth(m.getName()) > PelrozaTTF.fontRenderer18_63.getStringWidth(this.getName())) {
			return 1;
		}
		if (PelrozaTTF.fontRenderer18_63.getStringWidth(this.getName()) > PelrozaTTF.fontRenderer18_63.getStringWidth(m.getName())) {
			return -1;
		}
		return 0;
	}
	

}
