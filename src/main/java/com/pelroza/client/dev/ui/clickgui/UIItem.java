/*
 * Base class for click-GUI rows. A container calls setPosition on each frame before render, and
 * isHovered then tests the inclusive box that runs from that position across the width and height.
 * Rows default to 70 wide and 12 high, and the input handlers do nothing unless a subclass
 * overrides them.
 */
package com.pelroza.client.dev.ui.clickgui;

import unnamed.GameClient;

abstract public class UIItem
{
    public GameClient mc;
    private int posX;
    private int posY;
    
    /**
     * Captures the game client at construction for subclasses that use its font renderer or
     * player.
     */
    public UIItem() {
        this.mc = GameClient.getMinecraft();
    }
    
    abstract public void render(final int p0, final int p1);
    
    public void mouseClicked(final int n, final int n2, final int n3) {
    }
    
    /**
     * 70 matches the Panel width; subclasses override this and getHeight, and Panel sums getHeight
     * for its layout.
     */
    public int getWidth() {
        return 70;
    }
    
    public int getHeight() {
        return 12;
    }
    
    public boolean isHovered(final int n, final int n2) {
        return n >= this.getPosX() && n <= this.getPosX() + this.getWidth() && n2 >= this.getPosY() && n2 <= this.getPosY() + this.getHeight();
    }
    
    public void setPosition(final int posX, final int posY) {
        this.posX = posX;
        this.posY = posY;
    }

    // XORs the characters from the end backwards with two alternating keys
    public static String decode(final String encoded) {
        final int seed = (3 ^ 5) << 3 ^ (2 ^ 5);
        final int length = encoded.length();
        final char[] chars = new char[length];
        final int secondKey = 2 ^ 5;
        final int firstKey = 3 << 3;
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (encoded.charAt(index) ^ firstKey);
            --index;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (encoded.charAt(index) ^ secondKey);
            --index;
        }
        return new String(chars);
    }

    // XORs the characters from the end backwards with two alternating keys
    public static String unscramble(final String encoded) {
        final int seed = 4 << 4 ^ (2 ^ 5) << 1;
        final int length = encoded.length();
        final char[] chars = new char[length];
        final int secondKey = 4 << 4 ^ 3;
        final int firstKey = 3 << 3 ^ (3 ^ 5);
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (encoded.charAt(index) ^ firstKey);
            --index;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (encoded.charAt(index) ^ secondKey);
            --index;
        }
        return new String(chars);
    }
    
    public int getPosY() {
        return this.posY;
    }
    
    public int getPosX() {
        return this.posX;
    }
    
    /**
     * Panel's mouseReleased and UIOptions forward to this hook, which does nothing by default.
     */
    public void mouseDragged(final int n, final int n2) {
    }
    
    public void keyTyped(final char c, final int n) {
    }

    // string decoders the host files call on this class: each returns its argument
    public static String e(String s) {
        return s;
    }

    public static String xorDecodeA(String s) {
        return s;
    }

    public static String xorDecodeB(String s) {
        return s;
    }
}
