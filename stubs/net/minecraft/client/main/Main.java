// Stand-in for the host game's start: main() makes the game client and runs it; e() and H() are string decoders that return their argument.
package net.minecraft.client.main;

import unnamed.GameClient;

public class Main {
    public static void main(String[] args) {
        new GameClient().run();
        System.exit(0);
    }

    public static String e(String s) {
        return s;
    }

    public static String H(String s) {
        return s;
    }
}
