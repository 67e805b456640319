package com.pelroza.client.dev.utils;

import java.io.File;
import java.util.ArrayList;

import unnamed.GameClient;
import unnamed.PlayerEntity;
import unnamed.TimeText;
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
	
	public boolean isFriend(PlayerEntity en){
		String playerName = TimeText.stripColorCodes(en.getName());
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
			if(GameClient.getMinecraft().player.connection.getPlayerInfo((String) friends.get(i)) != null){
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
