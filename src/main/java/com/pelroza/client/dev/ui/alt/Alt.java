package com.pelroza.client.dev.ui.alt;

public class Alt {
	private final String username;
	private final String password;
	private String displayName = "";

	// XORs the characters from the end backwards, alternating between two keys
	public static String unmask(String text) {
		int unusedKey = 5 << 4;
		char[] chars = new char[text.length()];
		int secondKey = (3 ^ 5) << 4 ^ 5;
		int firstKey = 3 << 3 ^ 2;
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

	// XORs the characters from the end backwards, alternating between two keys
	public static String unscramble(String text) {
		int unusedKey = (3 ^ 5) << 3 ^ (3 ^ 5);
		char[] chars = new char[text.length()];
		int secondKey = (2 ^ 5) << 3 ^ 3;
		int firstKey = (2 ^ 5) << 3 ^ 4;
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

	public String getDisplayName() {
		return displayName;
	}
	
	public String getPassword() {
		return password;
	}
	
	public Alt(final String username, final String password) {
		this(username, password,"");
	}
	public Alt(final String username, final String password, final String alias) {
		this.username = username;
		this.password = password;
		this.displayName = alias;
	}

	public String getUsername() {
		return username;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public static String xorDecodeReversed(String text) {
		return text;
	}

	public static String xorDecode(String text) {
		return text;
	}
}
