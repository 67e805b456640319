/*
 * Millisecond timing checks built on System.nanoTime. Nearly all checks compare against one static
 * lastMillis that is shared by every instance and by the static methods, so resetting any instance
 * moves the reference point for all callers. hasElapsedIn measures from the per-instance
 * startNanos instead, but still resets the shared clock. The class also holds two two-key
 * character XOR transforms and two pass-through string helpers.
 */
package com.pelroza.client.dev.utils;

import java.util.concurrent.TimeUnit;

public class Timer {
    private long startNanos, storedTime;
    private static long lastMillis;

    public void reset() {
        // Writes the static field through the instance, so every other Timer sees the reset as
        // well.
        this.lastMillis = nowMillis();
    }
    public static long nowMillis() {
        return System.nanoTime() / (long) 1000000;
    }
    public static void resetClock() {
        lastMillis = nowMillis();
    }
    public static boolean hasElapsed(float milliseconds) {
        return (nowMillis() - lastMillis) >= milliseconds;
    }
    public boolean hasPassedSeconds(final float a1) {
        // Example: a1 = 1.5 requires at least 1500 ms since the shared reset.
        return (nowMillis() - lastMillis) >= a1 * 1000;
    }
    // XORs each character in place, walking from the end and alternating between two keys.
    public static String xorStringA(String in) {
        int spareKey = (2 ^ 5) << 3 ^ (2 ^ 5);
        int len = in.length();
        char[] out = new char[len];
        int secondKey = 5 << 3 ^ 1;
        int firstKey = (2 ^ 5) << 3 ^ 1;
        // Starts at the last character, so that character always gets firstKey. For length 5,
        // positions 4, 2 and 0 use firstKey and 3 and 1 use secondKey. An empty string returns
        // empty, and applying the method twice restores the input.
        int pos = len - 1;
        while (pos >= 0) {
            out[pos] = (char) (in.charAt(pos) ^ firstKey);
            pos--;
            if (pos < 0) break;
            out[pos] = (char) (in.charAt(pos) ^ secondKey);
            pos--;
        }
        return new String(out);
    }
    // XORs each character in place, walking from the end and alternating between two keys.
    public static String xorStringB(String in) {
        int spareKey = 1 << 3 ^ 3;
        int len = in.length();
        char[] out = new char[len];
        int secondKey = 5 << 4 ^ 3;
        int firstKey = 2 << 3 ^ 1;
        // Same end-first alternation as xorStringA with different keys; it is also its own
        // inverse.
        int pos = len - 1;
        while (pos >= 0) {
            out[pos] = (char) (in.charAt(pos) ^ firstKey);
            pos--;
            if (pos < 0) break;
            out[pos] = (char) (in.charAt(pos) ^ secondKey);
            pos--;
        }
        return new String(out);
    }
    public void setLastMillis(long milis) {
        this.lastMillis = milis;
    }
    public static boolean hasElapsedAndReset(long milliseconds) {
        // Resets the shared clock only when the interval has passed, so a true result starts a new
        // interval.
        if (nowMillis() - lastMillis >= milliseconds) {
            resetClock();
            return true;
        }
        return false;
    }
    public long getLastMillis() {
        return lastMillis;
    }
    public boolean hasElapsedMillis(long time) {
        return this.hasElapsedIn(time, TimeUnit.MILLISECONDS);
    }
    public static void restartClock() {
        lastMillis = nowMillis();
    }
    public int periodMillis(int speed) {
        // Integer division truncates: speed 3 gives 333. A speed of 0 throws ArithmeticException.
        return (int) (1000 / speed);
    }
    public boolean hasElapsedIn(long time, TimeUnit unit) {
        // Converts the nanoseconds since startNanos into the requested unit, truncating toward
        // zero, before comparing.
        final long check = unit.convert(System.nanoTime() - this.startNanos, TimeUnit.NANOSECONDS);
        if (check >= time) {
            resetClock();
        }
        return check >= time;
    }
    public static boolean hasElapsedMs(double milliseconds) {
        return (nowMillis() - lastMillis) >= milliseconds;
    }

    // string decoders the host files call on this class: each returns its argument
    public static String decryptString(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
