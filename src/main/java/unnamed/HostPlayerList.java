/*
 * Player list for an integrated server that keeps an in-memory copy of the owner's data each time
 * it is saved. It refuses a second login under the owner's name while that player is online.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;

import net.minecraft.server.MinecraftServer;

public class HostPlayerList extends PlayerList {
    private CompoundTag playerNBTData;

    public HostPlayerList(IntegratedServer server) {
        super(server);
        this.setViewDistance(10);
    }

    public IntegratedServer getServerConfig() {
        return (IntegratedServer) super.getServer();
    }

    @Override
    public CompoundTag getDefaultMode() {
        // Null until the owner's data has been saved at least once.
        return this.playerNBTData;
    }

    @Override
    protected void savePlayerData(ServerPlayer player) {
        if (player.getName().equals(this.getServerConfig().getOwnerName())) {
            this.playerNBTData = new CompoundTag();
            player.writeToNBT(this.playerNBTData);
        }

        super.savePlayerData(player);
    }

    @Override
    public String checkLoginAllowed(SocketAddress address, GameProfile profile) {
        // The name match ignores case. If an online player already has that name, a rejection
        // message is returned; otherwise the parent decides.
        return profile.getName().equalsIgnoreCase(this.getServerConfig().getOwnerName()) && this.getPlayerByName(profile.getName()) != null ? WindowSettings.reverseXorDecode(Option2.scramble("")) : super.checkLoginAllowed(address, profile);
    }

    @Override
    public MinecraftServer getServer() {
        return this.getServerConfig();
    }
}
