/*
 * Runs on its own thread to open a connection for a ConnectingScreen. It resolves the host, stores
 * the new connection on the screen, installs a login handler, then sends the handshake followed by
 * the login-start packet. The screen's cancelled flag is checked before any work and again before
 * any failure is reported, so a screen the user has left is not replaced by an error screen. A
 * failure is logged and shown as a DisconnectScreen that leads back to the screen's parent.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

import net.minecraft.optifine.Mipmaps;

class ConnectThread extends Thread {
    final int port;
    final String host;
    final ConnectingScreen screen;

    @Override
    public void run() {
        InetAddress inetaddress = null;

        try {
            // If the user cancelled before this thread ran, nothing has been opened yet, so the
            // thread just ends.
            if (screen.cancelled) {
                return;
            }

            inetaddress = InetAddress.getByName(this.host);
            // The connection becomes visible to the screen as soon as it is assigned, and the
            // screen's tick code starts using any non-null value, before the handler and packets
            // below are set.
            screen.connection = PacketConnection.connect(inetaddress, this.port);
            screen.connection.setHandler(new LoginHandler(screen.connection, screen.minecraft, screen.parent));
            // The handshake must go before the login-start packet. It carries the host and port as
            // given and asks for the LOGIN state.
            screen.connection.sendPacket(new HandshakePacket(47, this.host, this.port, ConnectionState.LOGIN));
            screen.connection.sendPacket(new LoginStartPacket(screen.minecraft.getSession().toGameProfile()));
        } catch (UnknownHostException e) {
            // No address exists in this case, so the user sees fixed text and nothing is stripped
            // from an exception message.
            if (screen.cancelled) {
                return;
            }

            ConnectingScreen.LOGGER.error(Mipmaps.e(IntHashMap2.xorDecodeB("")), e);
            screen.minecraft.displayScreen(new DisconnectScreen(screen.parent, ProxyAuthenticator.xorDecode(ResourceLocation2.unscrambleReversed("")), new FormattedComponent(Mipmaps.e(IntHashMap2.xorDecodeB("")), ProxyAuthenticator.xorDecode(ResourceLocation2.unscrambleReversed("")))));
        } catch (Exception e) {
            if (screen.cancelled) {
                return;
            }

            ConnectingScreen.LOGGER.error(Mipmaps.e(IntHashMap2.xorDecodeB("")), e);
            String s = e.toString();
            // inetaddress is non-null only if resolution succeeded. Then the text made of the
            // address, a separator and the port is cut out of the exception message. replaceAll
            // reads that text as a regular expression.
            if (inetaddress != null) {
                String s1 = inetaddress + ProxyAuthenticator.xorDecode(ResourceLocation2.unscrambleReversed("")) + this.port;
                s = s.replaceAll(s1, "");
            }

            screen.minecraft.displayScreen(new DisconnectScreen(screen.parent, Mipmaps.e(IntHashMap2.xorDecodeB("")), new FormattedComponent(ProxyAuthenticator.xorDecode(ResourceLocation2.unscrambleReversed("")), s)));
        }

    }

    ConnectThread(ConnectingScreen parent, String name, String ip, int port) {
        super(name);
        this.screen = parent;
        this.host = ip;
        this.port = port;
    }
}
