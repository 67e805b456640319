package com.pelroza.client.dev.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

public final class MathUtils{
	private static final Random random = new Random();

	public static double round(double value, int places) {
		if (places < 0) throw new IllegalArgumentException();

		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(places, RoundingMode.HALF_UP);
		return bd.doubleValue();
	}

	
	public static int randomIntInRange(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}
	
	public static float clamp(float num, float min, float max) {
		return num < min ? min : num > max ? max : num;
	}
	
	public static Random getRandom() {
		return random;
	}

	// Jaro-style similarity from common characters and transpositions.
	public static float similarity(String Name1, String Name2) {
		int maxDistance = Math.min(Name1.length(), Name2.length()) / 2 + Math.min(Name1.length(), Name2.length()) % 2;
		StringBuffer common1 = commonCharacters(Name1, Name2, maxDistance);
		StringBuffer common2 = commonCharacters(Name2, Name1, maxDistance);
		
		if (common1.length() == 0 || common2.length() == 0) return 0;
		if (common1.length() != common2.length()) return 0;

		int transpositions = 0;
		for (int i = 0; i < common1.length(); i++) {
			if (common1.charAt(i) != common2.charAt(i)) transpositions++;
		}
		transpositions /= 2;

		int common = common1.length();
		return ((float) common / Name1.length() + (float) common / Name2.length() + (float) (common - transpositions) / common) / 3.0F;
	}
	
	public static float randomFloat() {
		return random.nextFloat();
	}
	
	public static int randomBelow(int i) {
		return random.nextInt(i);
	}
	
	private static StringBuffer commonCharacters(String Name, String Name2, int maxDistance) {
		StringBuffer returnCommons = new StringBuffer();
		StringBuffer CopyOfS2 = new StringBuffer(Name2);
		int NameLen = Name.length();
		int Name2Len = Name2.length();
		for (int i = 0; i < NameLen; i++) {
			char ch = Name.charAt(i);
			boolean found = false;
			for (int j = Math.max(0, i - maxDistance); !found && j < Math.min(i + maxDistance, Name2Len - 1); j++) {
				if (CopyOfS2.charAt(j) != ch) continue;
				found = true;
				returnCommons.append(ch);
				CopyOfS2.setCharAt(j, '\u0000');
			}
		}
		return returnCommons;
	}
}
