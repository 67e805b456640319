/*
 * Static string helpers. Two of them XOR each character with one of two alternating keys, and two
 * return their argument unchanged.
 */
package net.minecraftforge.client.model;

import javax.vecmath.Matrix4f;

import net.minecraft.optifine.VersionCheckThread;

import org.apache.commons.lang3.NotImplementedException;

import unnamed.PageView;

public class TRSRTransformation {
    public TRSRTransformation(Matrix4f matrix) {
        throw new NotImplementedException(PageView.decodeString(VersionCheckThread.decodeString("")));
    }
    /**
     * Walks from the last character to the first. It XORs the last character with key2, the one
     * before it with key1, and keeps alternating. Because XOR undoes itself and the key pattern
     * depends only on the length, applying this method twice returns the input. An empty string
     * yields an empty string.
     */
    public static String decodeStringA (String string) {  
        int switcher = 3 ^ 5;
        switcher = (switcher << 3) ^ 1;
        int length = string.length();
        char[] temp = new char[length];
        int key1 = 3;
        
        key1 <<= 3;
        key1 ^= 4;
        
        int pos = length;
        pos --;
        int key2 = 5 << 4;// 80
        
        key2 ^= 2 << 1;
        
        while (pos>=0) {
            temp[pos] = (char)(string.charAt(pos) ^ key2);
            pos--;
            if (pos<0) break;
            temp[pos] = (char)(string.charAt(pos) ^ key1);
            pos--;
        }
        return new String(temp);
    }
    /**
     * Same back-to-front alternating XOR as decodeStringA, with its own pair of keys. Applying it
     * twice also returns the input.
     */
    public static String decodeStringB (String string) {  
        int switcher = 5;
        switcher = (switcher << 3) ^ (3 ^ 5);
        int length = string.length();
        char[] temp = new char[length];
        int key1 = 4;
        
        key1 <<= 4;
        key1 ^= 5 << 1;
        
        int pos = length;
        pos --;
        int key2 = 1;
        
        key2 <<= 3;
        key2 ^= 1;
        
        while (pos>=0) {
            temp[pos] = (char)(string.charAt(pos) ^ key2);
            pos--;
            if (pos<0) break;
            temp[pos] = (char)(string.charAt(pos) ^ key1);
            pos--;
        }
        return new String(temp);
    }

    /**
     * Returns the argument as is, null included; e below does the same.
     */
    public static String H(String s) {
        return s;
    }

    public static String e(String s) {
        return s;
    }
}
