/*
 * Handles status-ping replies for one server address: it copies the online player count into the
 * shared RealmsServerPing, answers with a PingPacket, and closes the connection once the pong
 * arrives.
 */
package unnamed;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.realms.Realms;
import net.minecraft.realms.RealmsServerPing;
import net.minecraft.realms.RealmsServerStatusPinger;
import net.minecraft.world.gen.FlatGeneratorInfo;

public class PingResponseListener implements PongVisitor  {
    final RealmsServerStatusPinger pinger;
    final RealmsServerPing serverPing;
    final PacketConnection connection;
    final String address;
    private boolean responded;

    public PingResponseListener(RealmsServerStatusPinger pinger, RealmsServerPing serverPing, PacketConnection connection, String address) {
        this.pinger = pinger;
        this.serverPing = serverPing;
        this.connection = connection;
        this.address = address;
        this.responded = false;
    }

    @Override
    public void accept(StatusResponsePacket packet) {
        // The count is written only when the status carries player data, otherwise serverPing.i
        // keeps its previous value; the PingPacket and the responded flag follow regardless.
        ServerStatus status = packet.getStatus();
        if (status.getPlayers() != null) {
            this.serverPing.i = String.valueOf(status.getPlayers().getOnline());
        }

        this.connection.send(new PingPacket(Realms.H_4()));
        this.responded = true;
    }

    @Override
    public void accept(PongPacket packet) {
        this.connection.close(new ConstantTextValue(ScaledResolution.H(FlatGeneratorInfo.e(""))));
    }

    @Override
    public void visit(Component reason) {
        // Logged only when no status response came first, so a disconnect after a normal exchange
        // stays silent.
        if (!this.responded) {
            RealmsServerStatusPinger.j.error(ScaledResolution.H(PingTextMask.unmask("")) + this.address + PingTextCipher.decode(FlatGeneratorInfo.e("")) + reason.getUnformattedTextForChat());
        }

    }
}
