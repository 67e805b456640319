package unnamed;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.model.PositionTextureVertex;
import net.minecraft.client.resources.ResourcePackFileNotFoundException;

import org.apache.commons.lang3.ArrayUtils;

class ServerPingListener implements PongVisitor {
	private boolean done;
	private long startTime;
	final ServerData2 serverData;
	final PacketConnection connection;
	final ServerPinger pinger;

	@Override
	public void visit(Component reason) {
		if (!this.done) {
			ServerPinger.logger.error(PositionTextureVertex.e(BoundingBox.decodeString("")) + this.serverData.ip + ResourcePackFileNotFoundException.e(ServerAddress2.decodeString("")) + reason.getUnformattedTextForChat());
			this.serverData.statusText = ScoreComparison.RED + PositionTextureVertex.e(BoundingBox.decodeString(""));
			this.serverData.motd = "";
			this.pinger.connectToServer(this.serverData);
		}
	}

	@Override
	public void accept(StatusResponsePacket packet) {
		ServerStatus status = packet.getStatus();

		if (status.getDescription() != null) {
			this.serverData.statusText = status.getDescription().getFormattedText();
		} else {
			this.serverData.statusText = "";
		}

		if (status.getVersion() != null) {
			this.serverData.version = status.getVersion().getName();
			this.serverData.protocolVersion = status.getVersion().getProtocol();
		} else {
			this.serverData.version = "Old";
			this.serverData.protocolVersion = 0;
		}

		if (status.getPlayers() != null) {
			this.serverData.motd = ScoreComparison.GRAY + "" + status.getPlayers().getOnlinePlayerCount() + "" + ScoreComparison.DARK_GRAY + ResourcePackFileNotFoundException.e(ServerAddress2.decodeString("")) + ScoreComparison.GRAY + status.getPlayers().getMaxPlayers();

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

					stringbuilder.append(PositionTextureVertex.e(BoundingBox.decodeString(""))).append(status.getPlayers().getOnlinePlayerCount() - status.getPlayers().getPlayerProfiles().length).append(ResourcePackFileNotFoundException.e(ServerAddress2.decodeString("")));
				}

				this.serverData.icon = stringbuilder.toString();
			}
		} else {
			this.serverData.motd = ScoreComparison.DARK_GRAY + PositionTextureVertex.e(BoundingBox.decodeString(""));
		}

		if (status.getFavicon() != null) {
			String favicon;

			if ((favicon = status.getFavicon()).startsWith(ResourcePackFileNotFoundException.e(ServerAddress2.decodeString("")))) {
				this.serverData.setResourcePack(favicon.substring(PositionTextureVertex.e(BoundingBox.decodeString("")).length()));
			} else {
				ServerPinger.logger.error(ResourcePackFileNotFoundException.e(ServerAddress2.decodeString("")));
			}
		} else {
			this.serverData.setResourcePack((String) null);
		}

		this.startTime = GameClient.getSystemTime();
		this.connection.sendPacket(new PingPacket(this.startTime));
		this.done = true;
	}

	@Override
	public void accept(PongPacket packet) {
		long sentTime = this.startTime;
		long now = GameClient.getSystemTime();
		this.serverData.pingTime = now - sentTime;
		this.connection.sendPacket(new ConstantTextValue(PositionTextureVertex.e(BoundingBox.decodeString(""))));
	}

	ServerPingListener(ServerPinger pinger, ServerData2 serverData, PacketConnection connection) {
		this.pinger = pinger;
		this.serverData = serverData;
		this.connection = connection;
		this.done = false;
		this.startTime = 0L;
	}
}
