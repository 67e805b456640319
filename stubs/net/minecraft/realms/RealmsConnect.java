// Stand-in for the host game's realms connect step: holds the screen it came from, whether it was aborted and its connection; it connects to nothing.
package net.minecraft.realms;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import unnamed.PacketConnection;

public class RealmsConnect {
    public static final Logger j = LogManager.getLogger();
    public final RealmsScreen B;
    public volatile boolean i;
    private PacketConnection connection;

    public RealmsConnect(RealmsScreen lastScreen) {
        this.B = lastScreen;
    }

    public static PacketConnection access$100(RealmsConnect connect) {
        return connect.connection;
    }

    public static PacketConnection access$102(RealmsConnect connect, PacketConnection connection) {
        connect.connection = connection;
        return connection;
    }

    public void abort() {
        this.i = true;
    }
}
