package com.pelroza.client.dev.utils;

import java.io.File;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.StringUtils;
import net.minecraft.world.ChunkCoordIntPair;

import unnamed.VanillaRecipes;
import unnamed.StringCodec;
import unnamed.FormatException;

public class FriendList {
	private File friendsFile;
	ArrayList aliases = new ArrayList();
	
	public static ArrayList friends = new ArrayList();

	public void addFriend(String friend, String alias){
		friends.add(friend);
		aliases.add(alias);
		FileUtils.save();
	}
	
	public boolean isFriend(EntityPlayer en){
		String playerName = StringUtils.stripControlCodes(en.H_7());
		if (friends.contains(playerName)) {
			return true;
		} else {
			return false;
		}
	}

	public String decorateMessage(String input){
		if(!friendsFile.exists()) return input;
		
		String output = input;
		for(int i = 0; i < friends.size(); i++) {
			output = output.replaceAll((String) friends.get(i), StringCodec.decode(ChunkCoordIntPair.e("")) + (String) aliases.get(i) + FormatException.expand(VanillaRecipes.unpack("")));
		}
		return output;
	}
	
	public void removeFriend(String friend){
		for(int i = 0; i < friends.size(); i++) {
			if(((String)friends.get(i)).equals(friend)){
				friends.remove(i);
				aliases.remove(i);
				i--;
			}
		}
	}
	
	public String replaceNamesWithAliases(String input) {
		if(!friendsFile.exists()) return input;
		
		String output = input;
		for(int i = 0; i < friends.size(); i++) {
			output = output.replaceAll((String)friends.get(i), (String)aliases.get(i));
		}
		return output;
	}
	
	// Only restores names of friends found in the connection's player info map.
	public String restoreNames(String input){
		if(!friendsFile.exists()) return input;
		String output = input;
		for(int i = 0; i < aliases.size(); i++) {
			if(Minecraft.getMinecraft().thePlayer.sendQueue.playerInfoMap.containsKey(friends.get(i))){
			output = output.replaceAll(FormatException.expand(ChunkCoordIntPair.e("")) + (String) aliases.get(i), (String) friends.get(i));
			}
		}
		System.out.println(output);
		return output;
	}
	
	public boolean isFriendName(String input) {
		return friends.contains(input);
	}
	
	public FriendList() {
		friendsFile = new File(StringCodec.decode(VanillaRecipes.unpack("")));
	}
}
