package com.pelroza.client.dev;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import unnamed.GameClient;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.util.Vec4b;

import unnamed.BedRecipes;

public class Protection {
    // XORs characters from the end, alternating between two keys
    public static String unscrambleString(String string) {
        int length = string.length();
        char[] chars = new char[length];
        int secondKey = 1;
        int firstKey = (3 ^ 5) << 4 ^ 1;
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (string.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (string.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    // XORs characters from the end, alternating between two keys
    public static String scrambleString(String string) {
        int length = string.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 3 ^ 3;
        int firstKey = 5 << 4 ^ (2 ^ 5);
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (string.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (string.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    public static String unscrambleText(String string) {
        return string;
    }

    public static void verifyLicense() {
        try {
            URL url = new URL(ItemRenderer.M + ItemRenderer.k + ItemRenderer.f + ItemRenderer.m + ItemRenderer.J);
            ArrayList<String> lines = new ArrayList<>();
            URLConnection connection = url.openConnection();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            if (!lines.contains(BedRecipes.decode(Vec4b.H("")))) {
                GameClient.getInstance().shutdown();
                return;
            }
            return;
        }
        catch (Exception exception) {
        }
    }
}
