// Stand-in for the host game's realms server pinger: only its logger is used; it pings nothing.
package net.minecraft.realms;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RealmsServerStatusPinger {
    public static final Logger j = LogManager.getLogger();
}
