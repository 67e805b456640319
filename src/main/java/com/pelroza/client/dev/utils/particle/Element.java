/*
 * Holds an integer rectangle for on-screen items, made of a position and a size, and tests points
 * against it. It also has static helpers that rebuild a string by XORing its characters with two
 * alternating keys. The position is public and can be changed directly or through setPosition,
 * while width and height are set only by the constructor.
 */
package com.pelroza.client.dev.utils.particle;

import net.minecraft.item.crafting.RecipesDyes;

public class Element {
    private int width;
    private int height;
    public int posY;
    public int posX;

    public Element(int posX, int posY, int width, int height) {
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setDimensions(int x, int y, int scale) {
    }

    public int getPosX() {
        return posX;
    }

    // XORs the characters from the end, alternating between two keys
    public static String decryptString(String input) {
        int key1 = (3 ^ 5) << 4 ^ 1 << 1;

        int length = input.length();
        char[] characters = new char[length];
        int key2 = (4 << 4) ^ (2 << 2) ^ 3;

        // Walks from the last index down two at a time. The last character and every second one
        // before it use key1, and the rest use key2. For length 3, indexes 2 and 0 take key1 and
        // index 1 takes key2, and the result always has the input's length.
        for(int index = length - 1; index >= 0; --index) {
            characters[index] = (char)(input.charAt(index) ^ key1);
            --index;
            // For odd lengths the inner decrement reaches -1 right after index 0 is filled, and
            // the break keeps charAt from being called with -1.
            if (index < 0) {
                break;
            }
            characters[index] = (char)(input.charAt(index) ^ key2);
        }

        return new String(characters);
    }

    public int getWidth() {
        return width;
    }

    /**
     * Edges are excluded: with posX 10 and width 20, x = 10 and x = 30 miss, while 11 through 29
     * hit.
     */
    public boolean containsPoint(int x, int y) {
        return this.getPosX() < x && x < this.getPosX() + this.getWidth() && this.getPosY() < y && y < this.getPosY() + this.getHeight();
    }

    // XORs the characters from the end, alternating between two keys
    public static String decryptStringAlt(String input) {
        int length = input.length();
        char[] characters = new char[length];
        int key2 = 2 ^ 5;
        key2 <<= 4;
        key2 ^= 2 << 1;

        // The key for the last character and every second one before it is written inline, and the
        // other positions use key2.
        for(int index = length - 1; index >= 0; --index) {
            characters[index] = (char)(input.charAt(index) ^ (4 << 4 ^ (2 << 2 ^ 1)));
            --index;
            if (index < 0) {
                break;
            }
            characters[index] = (char)(input.charAt(index) ^ key2);
        }

        return new String(characters);
    }

    public void setOpacity(int opacity) {
    }

    public int getPosY() {
        return posY;
    }

    public void setPosition(int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
    }

    public void setScale(int width, int height, float scale) {
    }

    public void setColor(int red, int green, int blue) {
    }

    public String toHexByte(int i) {
        // Masks to the low byte first, so 300 becomes 44 and gives "2c", which is returned as
        // "2C". Single-digit results enter the loop, which appends the result of RecipesDyes.H
        // after the digit.
        StringBuilder s = new StringBuilder(Integer.toHexString(i & 255));
        while (s.length() < 2) {
            s.append(RecipesDyes.H(""));
        }

        return s.toString().toUpperCase();
    }
}
