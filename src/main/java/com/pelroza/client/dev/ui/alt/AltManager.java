package com.pelroza.client.dev.ui.alt;

import java.util.ArrayList;
import java.util.List;

public class AltManager {
	private List<Alt> alts;
	private Alt selectedAlt;

	public Alt getSelectedAlt() {
		return selectedAlt;
	}

	public void resetAlts() {
		this.alts = new ArrayList<>();
	}
	
	public List<Alt> getAlts() {
		return alts;
	}
	
	public void setSelectedAlt(Alt selectedAlt) {
		this.selectedAlt = selectedAlt;
	}

	// XORs the characters from the end backwards, alternating between two keys
	public static String unmask(String text) {
		int unusedKey = (2 ^ 5) << 4 ^ 1 << 1;
		char[] chars = new char[text.length()];
		int secondKey = (3 ^ 5) << 4 ^ 2 << 1;
		int firstKey = 4 << 4 ^ 5;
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
		int unusedKey = 2 << 3 ^ (2 ^ 5);
		char[] chars = new char[text.length()];
		int secondKey = 4 << 3;
		int firstKey = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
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

	public static String decode(String text) {
		return text;
	}

	public static String xorDecodeReversed(String text) {
		return text;
	}
}
