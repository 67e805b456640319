/*
 * Background thread that receives datagrams on multicast port 4445 and hands each message text and
 * sender address to LanServerList.registerServer. The constructor opens the socket and joins the
 * group, so the listener is subscribed before start() is called. run() loops until interrupted,
 * with a five-second receive timeout so the interrupt check comes round even with no traffic, and
 * on exit it leaves the group and closes the socket. Its thread-name counter and logger come from
 * LanThreads.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

import net.minecraft.village.Village;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.chunk.storage.NibbleArrayReader;

public class LanServerListener extends Thread
{
    private final LanServerList listener;
    private final MulticastSocket socket;
    private final InetAddress group;
    
    public LanServerListener(final LanServerList listener) throws IOException {
        // The shared counter gives each listener thread a distinct name.
        super(Village.e(NibbleArrayReader.H("")) + LanThreads.threadIdCounter.incrementAndGet());
        final String groupAddress = DifficultyInstance.e("");
        this.listener = listener;
        // As a daemon the thread does not keep the JVM running on its own.
        this.setDaemon(true);
        this.socket = new MulticastSocket(4445);
        this.group = InetAddress.getByName(NibbleArrayReader.e(groupAddress));
        // Without the timeout receive would block until a packet came, and the interrupt check
        // would not be reached in the meantime.
        this.socket.setSoTimeout(5000);
        this.socket.joinGroup(this.group);
    }
    
    // XORs the characters from the end, alternating between two keys
    public static String unscramble(final String text) {
        int seed = (2 ^ 5) << 4 ^ 3;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 3 << 3;
        int index;
        int cursor = index = length - 1;
        int firstKey = 2 << 3 ^ 3;
        // Pairs from the end: the last character takes firstKey, the one before it secondKey, and
        // so on down to index 0.
        for (; cursor >= 0; cursor = index) {
            int current = index;
            char ch = (char) (text.charAt(current) ^ firstKey);
            index--;
            chars[current] = ch;
            if (index < 0) {
                break;
            }
            int next = index;
            char nextChar = text.charAt(next);
            index--;
            chars[next] = (char) (nextChar ^ secondKey);
        }
        return new String(chars);
    }
    
    // XORs the characters from the end, alternating between two keys
    public static String unmask(final String text) {
        int seed = 4 << 4 ^ 5;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ 5;
        int index;
        int cursor = index = length - 1;
        int firstKey = 5;
        for (; cursor >= 0; cursor = index) {
            int current = index;
            char ch = text.charAt(current);
            index--;
            chars[current] = (char) (ch ^ firstKey);
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (text.charAt(next) ^ secondKey);
        }
        return new String(chars);
    }
    
    @Override
    public void run() {
        // One 1024-byte buffer is reused for every packet; longer datagrams are cut to it, and
        // each message is copied into a String before the next receive.
        final byte[] array = new byte[1024];
        while (!this.isInterrupted()) {
            final DatagramPacket packet = new DatagramPacket(array, array.length);
            try {
                this.socket.receive(packet);
            }
            catch (SocketTimeoutException ex) {
                // A timeout is the normal idle case and just loops back to the interrupt check.
                continue;
            }
            catch (IOException ex) {
                LanThreads.logger.error(Village.e(DifficultyInstance.e("")), ex);
                // Any other socket error is logged and ends listening, and the cleanup below still
                // runs.
                break;
            }
            // Decoded with the platform default charset, covering only the received length.
            final String message = new String(packet.getData(), packet.getOffset(), packet.getLength());
            LanThreads.logger.debug(packet.getAddress() + NibbleArrayReader.e(NibbleArrayReader.H("")) + message);
            this.listener.registerServer(message, packet.getAddress());
        }
        try {
            // A failure to leave the group is ignored so the socket is still closed.
            this.socket.leaveGroup(this.group);
        }
        catch (IOException ex) {
        }
        this.socket.close();
    }

    public static String unscrambleKey(String s) {
        return s;
    }

    /**
     * Returns its argument unchanged, as unscrambleKey does.
     */
    public static String unscrambleValue(String s) {
        return s;
    }
}
