package com.pelroza.client.dev.ui.alt;

import com.pelroza.client.dev.Client;
import com.mojang.authlib.Agent;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;
import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

import java.net.Proxy;

import net.minecraft.client.resources.Language;
import net.minecraft.optifine.RandomMobsProperties;
import net.minecraft.util.Vec4b;
import net.minecraft.world.ChunkCoordIntPair;

import unnamed.GameClient;
import unnamed.SessionProfile;

public class AltLoginThread extends Thread {
	

	private final String password, username;
	private final GameClient mc = GameClient.getInstance();

	private String status;

	// XORs the characters from the end backwards, alternating between two keys
	public static String unmask(String text) {
		int unusedKey = 3 << 3 ^ 4;
		char[] chars = new char[text.length()];
		int secondKey = 4 << 4;
		int firstKey = 4 << 4 ^ (2 << 2 ^ 3);
		int index = text.length() - 1;
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}
			chars[index] = (char) (text.charAt(index) ^ secondKey);
			index--;
		}
		return new String(chars);
	}

	public AltLoginThread(final String username, final String password) {
		super(ChunkCoordIntPair.H(Language.e("")));
		status = RandomMobsProperties.H_3("");

		this.username = username;
		this.password = password;
	}

	// XORs the characters from the end backwards, alternating between two keys
	public static String unscramble(String text) {
		int unusedKey = (2 ^ 5) << 3 ^ 4;
		char[] chars = new char[text.length()];
		int secondKey = 2 << 3 ^ 4;
		int firstKey = (2 ^ 5) << 3 ^ 5;
		int index = text.length() - 1;
		while (index >= 0) {
			chars[index] = (char) (text.charAt(index) ^ firstKey);
			index--;
			if (index < 0) {
				break;
			}
			chars[index] = (char) (text.charAt(index) ^ secondKey);
			index--;
		}
		return new String(chars);
	}
	
    public String getStatus() {
		return status;
	}
	public void setStatus(final String status) {
		this.status = status;
	}
	
	@Override
	public void run() {
		if (password.equals("")) {
			mc.session = new SessionProfile(username, "", "", ChunkCoordIntPair.H(RandomMobsProperties.H_3("")));
			status = Vec4b.e(Language.e("")) + username + ChunkCoordIntPair.H(RandomMobsProperties.H_3(""));
			return;
		}
		status = "";
		
		final SessionProfile auth;
		
		if ((auth = authenticate(username, password) )== null) {
			status = "";
			return;
		}

		Client.getInstance().getAltManager().setSelectedAlt(new Alt(username, password));
		status = Vec4b.e(Language.e("")) + auth.getSessionKey() + ChunkCoordIntPair.H(RandomMobsProperties.H_3(""));
		mc.session = auth;
}
	
	private final SessionProfile authenticate(final String username, final String password) {
		final YggdrasilAuthenticationService authentication = new YggdrasilAuthenticationService(Proxy.NO_PROXY, "");
		final YggdrasilUserAuthentication auth = (YggdrasilUserAuthentication) authentication.createUserAuthentication(Agent.MINECRAFT);

		auth.setUsername(username);
		auth.setPassword(password);
		try {
			auth.logIn();

			return new SessionProfile(auth.getSelectedProfile().getName(), auth.getSelectedProfile().getId().toString(), auth.getAuthenticatedToken(), Vec4b.e(Language.e("")));
		} catch (AuthenticationException ignored) {
			return null;
		}
	}

	public static String xorDecode(String text) {
		return text;
	}

	public static String xorDecodeReversed(String text) {
		return text;
	}
}
