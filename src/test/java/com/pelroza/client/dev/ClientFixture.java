package com.pelroza.client.dev;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import licence.LicenceServer;
import unnamed.GameClient;
import unnamed.IngameHud;
import unnamed.PackConfig;

/** The game as its start leaves it, without a window: the licence server stand-in refuses, then the in-game overlay. */
public final class ClientFixture {
    public static GameClient mc;
    public static Throwable initError;

    public static synchronized GameClient start() throws Exception {
        if (mc != null) {
            return mc;
        }
        HttpServer licence = LicenceServer.start(0);
        System.setProperty("licence.url", "http://127.0.0.1:" + licence.getAddress().getPort() + "/");
        mc = new GameClient();
        mc.gameDir = Files.createTempDirectory("client").toFile();
        mc.gameSettings = mc.settings = new PackConfig(mc, mc.gameDir);
        mc.keyJump = mc.gameSettings.keyJump;
        try {
            Client.getInstance().init();
        } catch (ExceptionInInitializerError error) {
            // past the commands, the modules' HUD reaches the item class, which reads a UUID from a hidden string
            initError = error;
        }
        licence.stop(0);
        mc.ingameGui = new IngameHud(mc);
        return mc;
    }

    private ClientFixture() {
    }
}
