/*
 * Handles the replies to a status ping for one server entry and writes them into the shared
 * ServerData2. accept(StatusResponsePacket) fills the MOTD, version, player counts, player list
 * and resource-pack value, then records the time, sends a PingPacket and marks itself done.
 * accept(PongPacket) turns the round trip into pingToServer and closes the connection.
 * visit(Component) acts only before the status has been handled: it logs the reason, puts a red
 * message into the MOTD and passes the entry to pinger.connectToServer.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.model.PositionTextureVertex;
import net.minecraft.client.resources.ResourcePackFileNotFoundException;

import org.apache.commons.lang3.ArrayUtils;

class ServerPingListener implements PongVisitor {
	/**
	 * Set once the status reply is stored; after that, visit does nothing.
	 */
	private boolean done;
	/**
	 * Time the PingPacket was sent; the pong's latency is measured from it.
	 */
	private long startTime;
	final ServerData2 serverData;
	final PacketConnection connection;
	final ServerPinger pinger;

	@Override
	public void visit(Component reason) {
		if (!this.done) {
			ServerPinger.logger.error(PositionTextureVertex.e(BoundingBox.decodeString("")) + this.serverData.serverIP + ResourcePackFileNotFoundException.e(ServerAddress2.decodeString("")) + reason.getUnformattedTextForChat());
			this.serverData.serverMOTD = ScoreComparison.RED + PositionTextureVertex.e(BoundingBox.decodeString(""));
			// Clears the population text so no stale counts are shown beside the failure message.
			this.serverData.populationInfo = "";
			this.pinger.connectToServer(this.serverData);
		}
	}

	@Override
	public void accept(StatusResponsePacket packet) {
		ServerStatus status = packet.getStatus();

		// The text of the getFavicon component becomes the MOTD; when it is null the MOTD is
		// empty.
		if (status.getFavicon() != null) {
			this.serverData.serverMOTD = status.getFavicon().getFormattedText();
		} else {
			this.serverData.serverMOTD = "";
		}

		if (status.getVersion() != null) {
			this.serverData.gameVersion = status.getVersion().getName();
			this.serverData.version = status.getVersion().getProtocol();
		} else {
			// Without version data, the entry shows Old with protocol 0.
			this.serverData.gameVersion = "Old";
			this.serverData.version = 0;
		}

		if (status.getPlayers() != null) {
			this.serverData.populationInfo = ScoreComparison.GRAY + "" + status.getPlayers().getOnlinePlayerCount() + "" + ScoreComparison.DARK_GRAY + ResourcePackFileNotFoundException.e(ServerAddress2.decodeString("")) + ScoreComparison.GRAY + status.getPlayers().getMaxPlayers();

			// Joins the sampled player names with newlines and adds no leading newline.
			if (ArrayUtils.isNotEmpty(status.getPlayers().getPlayerProfiles())) {
				StringBuilder stringbuilder = new StringBuilder();
				GameProfile[] profiles;
				int length = (profiles = status.getPlayers().getPlayerProfiles()).length;
				int i = 0;
				GameProfile gameprofile;

				for (int j = length; i < j; i++) {
					gameprofile = profiles[i];

					if (stringbuilder.length() > 0) {
						stringbuilder.append("\n");
					}

					stringbuilder.append(gameprofile.getName());
				}

				// more players are online than the sample lists
				if (status.getPlayers().getPlayerProfiles().length < status.getPlayers().getOnlinePlayerCount()) {
					if (stringbuilder.length() > 0) {
						stringbuilder.append("\n");
					}

					// Adds a line carrying how many players were not sampled; for example, 10
					// online with 3 sampled adds 7.
					stringbuilder.append(PositionTextureVertex.e(BoundingBox.decodeString(""))).append(status.getPlayers().getOnlinePlayerCount() - status.getPlayers().getPlayerProfiles().length).append(ResourcePackFileNotFoundException.e(ServerAddress2.decodeString("")));
				}

				// playerList is replaced only when the sample is non-empty; otherwise the old
				// value stays.
				this.serverData.playerList = stringbuilder.toString();
			}
		} else {
			this.serverData.populationInfo = ScoreComparison.DARK_GRAY + PositionTextureVertex.e(BoundingBox.decodeString(""));
		}

		if (status.getDescription() != null) {
			String favicon;

			// A description that starts with a fixed marker is stored, minus a fixed-length head,
			// as the resource-pack value. Any other description only logs an error and keeps the
			// old value, and a null description clears it.
			if ((favicon = status.getDescription()).startsWith(ResourcePackFileNotFoundException.e(ServerAddress2.decodeString("")))) {
				this.serverData.setResourcePack(favicon.substring(PositionTextureVertex.e(BoundingBox.decodeString("")).length()));
			} else {
				ServerPinger.logger.error(ResourcePackFileNotFoundException.e(ServerAddress2.decodeString("")));
			}
		} else {
			this.serverData.setResourcePack((String) null);
		}

		// The ping is sent only after the status is stored, and done is set last so that later
		// visit calls are ignored.
		this.startTime = GameClient.getSystemTime();
		this.connection.sendPacket(new PingPacket(this.startTime));
		this.done = true;
	}

	@Override
	public void accept(PongPacket packet) {
		long sentTime = this.startTime;
		long now = GameClient.getSystemTime();
		// Latency is the current time minus startTime; a ping sent at 1000 and answered at 1045
		// gives 45.
		this.serverData.pingToServer = now - sentTime;
		// Closes the connection once the latency is recorded.
		this.connection.closeChannel(new ConstantTextValue(PositionTextureVertex.e(BoundingBox.decodeString(""))));
	}

	ServerPingListener(ServerPinger pinger, ServerData2 serverData, PacketConnection connection) {
		this.pinger = pinger;
		this.serverData = serverData;
		this.connection = connection;
		this.done = false;
		this.startTime = 0L;
	}
}
