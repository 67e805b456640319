// Stand-in for the authlib library's agent: the game a profile lookup is for.
package com.mojang.authlib;

public class Agent {
    public static final Agent MINECRAFT = new Agent();

    private Agent() {
    }
}
