/*
 * Background thread that keeps sending one fixed announcement, built from a message and a port, as
 * a datagram to port 4445 at an address resolved from a fixed string, with 1.5 seconds between
 * sends. IntegratedServer.publishLan starts it, and that class's shutdown paths call interrupt().
 * The static parsePort and parseMotd read the port and message back out of received text for
 * LanServerList.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.texture.Stitcher;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LanServerPinger extends Thread
{
    private static final Logger logger;
    private final String message;
    private final String portText;
    /**
     * A second stop signal next to the interrupt flag, needed because sleep's InterruptedException
     * clears that flag.
     */
    private boolean running;
    private final DatagramSocket socket;
    /**
     * Separate from LanThreads.threadIdCounter, so pinger and listener threads are numbered
     * independently.
     */
    private static final AtomicInteger threadIdCounter;
    
    public LanServerPinger(final String message, final String portText) throws SocketException {
        super(Stitcher.e(ScrambleText.decode("")) + LanServerPinger.threadIdCounter.incrementAndGet());
        this.running = true;
        this.message = message;
        this.portText = portText;
        this.setDaemon(true);
        // An unbound socket on an ephemeral local port, used only for sending.
        this.socket = new DatagramSocket();
    }
    
    @Override
    public void run() {
        final String message = this.message;
        // Built and encoded with the platform default charset once, since message and port never
        // change.
        final byte[] array = buildAnnouncement(message, this.portText).getBytes();
        while (!this.isInterrupted() && this.running) {
            try {
                // Resolved again on every pass, so each send uses the current resolution of the
                // name.
                final InetAddress byName = InetAddress.getByName(MaskText.reveal(Main.e("")));
                final DatagramPacket packet = new DatagramPacket(array, array.length, byName, 4445);
                this.socket.send(packet);
            }
            catch (IOException e) {
                LanServerPinger.logger.warn(Stitcher.e(ScrambleText.decode("")) + e.getMessage());
                // The first send failure is logged and ends the thread.
                return;
            }
            try {
                // An interrupt during sleep is swallowed and clears the interrupt flag; the loop
                // still stops because interrupt() also set running to false.
                sleep(1500L);
            }
            catch (InterruptedException ex) {
            }
        }
    }
    
    @Override
    public void interrupt() {
        super.interrupt();
        this.running = false;
    }
    
    public static String buildAnnouncement(final String motd, final String port) {
        return MaskText.reveal(Main.e("")) + motd + Stitcher.e(ScrambleText.decode("")) + port + MaskText.reveal(Main.e(""));
    }
    
    public static String parsePort(final String text) {
        final int index;
        // Text without the opening marker has no port.
        if ((index = text.indexOf(MaskText.reveal(ScrambleText.decode("")))) < 0) {
            return null;
        }
        if (text.indexOf(Stitcher.e(Main.e("")), index + MaskText.reveal(ScrambleText.decode("")).length()) >= 0) {
            return null;
        }
        final int start;
        if ((start = text.indexOf(Stitcher.e(Main.e("")), index + MaskText.reveal(ScrambleText.decode("")).length())) < 0) {
            return null;
        }
        final int end;
        // indexOf starting past start returns -1 or a position after start, so < start is true
        // only when no closing marker follows.
        if ((end = text.indexOf(Stitcher.e(Main.e("")), start + MaskText.reveal(ScrambleText.decode("")).length())) < start) {
            return null;
        }
        return text.substring(start + Stitcher.e(Main.e("")).length(), end);
    }
    
    public static String parseMotd(final String text) {
        final int index;
        if ((index = text.indexOf(MaskText.reveal(ScrambleText.decode("")))) < 0) {
            // Text without the opening marker gives a fixed fallback instead of null, so callers
            // always get a string.
            return Stitcher.e(Main.e(""));
        }
        final int end;
        // A search starting past index returns -1 or a position beyond index, so < index means the
        // closing marker is missing.
        if ((end = text.indexOf(MaskText.reveal(ScrambleText.decode("")), index + Stitcher.e(Main.e("")).length())) < index) {
            return MaskText.reveal(ScrambleText.decode(""));
        }
        return text.substring(index + Stitcher.e(Main.e("")).length(), end);
    }
    
    static {
        logger = LogManager.getLogger();
        threadIdCounter = new AtomicInteger(0);
    }
}
