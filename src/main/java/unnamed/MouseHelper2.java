/*
 * Tracks mouse movement and switches between grabbed and released cursor states through LWJGL. Two
 * string decoders sit alongside the mouse code. readDelta stores the latest movement in the public
 * delta fields, and grabMouse clears them.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

public class MouseHelper2 {
    /**
     * Movement read by the last readDelta call, or zero right after grabMouse.
     */
    public int mouseDeltaX;
    public int mouseDeltaY;

    // XOR-decodes a string from its end, alternating between two keys
    public static String decodeStringA(String input) {
        int unusedKey = (2 ^ 5) << 3 ^ 5;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ 3;
        int index = length - 1;

        // The walk goes backward from the last index, using firstKey on the last character and
        // secondKey on the one before it. The inner break ends odd-length input at index 0.
        for(int firstKey = (3 ^ 5) << 4; index >= 0; --index) {
            chars[index] = (char)(input.charAt(index) ^ firstKey);
            --index;
            if (index < 0) {
                break;
            }

            chars[index] = (char)(input.charAt(index) ^ secondKey);
        }

        return new String(chars);
    }

    // XOR-decodes a string from its end, alternating between two keys
    public static String decodeStringB(String input) {
        int unusedKey = 3 << 3;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = 1 << 3 ^ 5;
        int index = length - 1;

        // Same backward alternating walk as decodeStringA, with its own pair of keys.
        for(int firstKey = (2 ^ 5) << 3 ^ (2 ^ 5); index >= 0; --index) {
            chars[index] = (char)(input.charAt(index) ^ firstKey);
            --index;
            if (index < 0) {
                break;
            }

            chars[index] = (char)(input.charAt(index) ^ secondKey);
        }

        return new String(chars);
    }

    public void readDelta() {
        // LWJGL's getDX and getDY report the movement since their previous call, so each readDelta
        // consumes what has built up.
        this.mouseDeltaX = Mouse.getDX();
        this.mouseDeltaY = Mouse.getDY();
    }

    public void releaseMouse() {
        // The cursor is moved to the window centre before grabbing is turned off, so it appears in
        // a predictable spot.
        Mouse.setCursorPosition(Display.getWidth() / 2, Display.getHeight() / 2);
        Mouse.setGrabbed(false);
    }

    public void grabMouse() {
        Mouse.setGrabbed(true);
        // The deltas are zeroed so movement from before the grab is not applied.
        this.mouseDeltaX = 0;
        this.mouseDeltaY = 0;
    }
}
