/*
 * Runs a connection attempt for a RealmsConnect on its own thread. It resolves the host, opens a
 * PacketConnection, installs a LoginHandler, then sends a handshake and a login-start packet.
 * Between steps it re-reads realmsConnect.i and stops as soon as that is true. On failure it logs
 * the error and passes a DisconnectedRealmsScreen to Realms.H. Two static helpers rebuild strings
 * by XORing characters with alternating keys.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

import net.minecraft.realms.DisconnectedRealmsScreen;
import net.minecraft.realms.Realms;
import net.minecraft.realms.RealmsConnect;

import wellevia.client.SVertexBuilder;

public class RealmsConnectThread extends Thread {
    final RealmsConnect realmsConnect;
    final String host;
    final int port;

    public RealmsConnectThread(RealmsConnect realmsConnect, String threadName, String host, int port) {
        super(threadName);
        this.realmsConnect = realmsConnect;
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        InetAddress address = null;

        try {
            address = InetAddress.getByName(this.host);
            if (this.realmsConnect.i) {
                return;
            }

            // The connection from PacketConnection.connect goes to access$102; every later step
            // works on what access$100 returns.
            RealmsConnect.access$102(this.realmsConnect, PacketConnection.connect(address, this.port));
            if (this.realmsConnect.i) {
                return;
            }

            RealmsConnect.access$100(this.realmsConnect).setHandler(new LoginHandler(RealmsConnect.access$100(this.realmsConnect), GameClient.getInstance(), this.realmsConnect.B.getProxy()));
            if (this.realmsConnect.i) {
                return;
            }

            RealmsConnect.access$100(this.realmsConnect).send(new HandshakePacket(47, this.host, this.port, ConnectionState.LOGIN));
            if (this.realmsConnect.i) {
                return;
            }

            RealmsConnect.access$100(this.realmsConnect).send(new LoginStartPacket(GameClient.getInstance().getSession().toGameProfile()));
        } catch (UnknownHostException e) {
            // The flag is checked here too, so a failure after it turns true produces neither a
            // log entry nor a screen.
            if (this.realmsConnect.i) {
                return;
            }

            RealmsConnect.j.error(ConnectTextCipher.decode(ConnectTextMask.unmask("")), e);
            Realms.H(new DisconnectedRealmsScreen(this.realmsConnect.B, ConnectErrorCipher.decode(SVertexBuilder.e("")), new FormattedComponent(ConnectTextCipher.decode(ConnectTextMask.unmask("")), ConnectErrorCipher.decode(SVertexBuilder.e("")) + this.host + ConnectTextCipher.decode(ConnectTextMask.unmask("")))));
        } catch (Exception e) {
            if (this.realmsConnect.i) {
                return;
            }

            RealmsConnect.j.error(ConnectErrorCipher.decode(SVertexBuilder.e("")), e);
            String message = e.toString();
            // address is non-null only when getByName succeeded; then the address text, a decoded
            // separator and the port are joined, and every match of that pattern is removed from
            // the message.
            if (address != null) {
                String hostAndPort = address.toString() + ConnectTextCipher.decode("") + this.port;
                message = message.replaceAll(hostAndPort, "");
            }

            Realms.H(new DisconnectedRealmsScreen(this.realmsConnect.B, ConnectErrorCipher.decode(ConnectTextMask.unmask("")), new FormattedComponent(ConnectTextCipher.decode(SVertexBuilder.e("")), message)));
        }
    }

    // XORs the characters from the end backwards, alternating between two keys.
    public static String decodeSwapped(String encoded) {
        char[] chars = new char[encoded.length()];
        int secondKey = 5 << 3;
        int firstKey = 4 << 4 ^ (2 << 2 ^ 1);
        int index = encoded.length() - 1;

        while (index >= 0) {
            // Java evaluates the array index before the right side, so chars[index] is the slot
            // being read; the last character gets key 73 (64 ^ 9), the one before it 40, and so
            // on.
            chars[index] = (char) (encoded.charAt(index--) ^ firstKey);
            if (index < 0) break;
            chars[index] = (char) (encoded.charAt(index--) ^ secondKey);
        }

        return new String(chars);
    }

    // XORs the characters from the end backwards, alternating between two keys.
    public static String decodeInterleaved(String encoded) {
        int unusedKey = 5 << 3;
        char[] chars = new char[encoded.length()];
        int secondKey = 5 << 4 ^ (3 << 2 ^ 1);
        int index = encoded.length() - 1;

        while (index >= 0) {
            // Shifts bind tighter than ^, so this key is 16 ^ 3 = 19 and secondKey is 80 ^ 13 =
            // 93; for a three-character input, positions 2 and 0 use 19 and position 1 uses 93.
            chars[index] = (char) (encoded.charAt(index--) ^ 2 << 3 ^ 3);
            if (index < 0) break;
            chars[index] = (char) (encoded.charAt(index--) ^ secondKey);
        }

        return new String(chars);
    }
}
