/*
 * Describes a player for spawning on the receiver: entity id, profile UUID, fixed-point position,
 * packed angles, held item id and synced data entries. The sending side builds the packet from a
 * PlayerEntity and writes the data store directly. The reading side gets a parsed list instead,
 * which getMetadataList returns.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

public class SpawnObjectPacket implements Packet2 {
	private int entityId;
	private int fixedX;
	private int fixedY;
	private UUID uuid;
	private SyncedDataStore metadata;
	private int fixedZ;
	private List metadataList;
	private byte pitch;
	private byte yaw;
	private int data;

	public byte getYaw() {
		return this.yaw;
	}

	public SpawnObjectPacket() {
	}

	public int getZ() {
		return this.fixedZ;
	}

	public SpawnObjectPacket(PlayerEntity player) {
		this.entityId = player.getEntityId();
		this.uuid = player.getGameProfile().getId();
		// Position is stored in 1/32-block fixed point, floored: posX 10.5 gives 336, and -0.01
		// gives -1.
		this.fixedX = MathHelper2.floorDoubleToInt(player.posX * 32.0D);
		this.fixedY = MathHelper2.floorDoubleToInt(player.posY * 32.0D);
		this.fixedZ = MathHelper2.floorDoubleToInt(player.posZ * 32.0D);
		// Angles become steps of 1/256 of a turn, truncated and then narrowed to a byte. Yaw 90
		// gives 64; yaw 270 gives 192, which wraps to -64.
		this.yaw = (byte) ((int) (player.rotationYaw * 256.0F / 360.0F));
		this.pitch = (byte) ((int) (player.rotationPitch * 256.0F / 360.0F));
		ItemStack2 heldItem = player.inventory.getCurrentItem();
		// 0 means no held item; otherwise the value is the item's id, which write sends as a
		// short.
		this.data = heldItem == null ? 0 : Block2.getIdFor(heldItem.getItem());
		this.metadata = player.getDataWatcher();
	}

	public byte getPitch() {
		return this.pitch;
	}

	public int getData() {
		return this.data;
	}

	public UUID getUuid() {
		return this.uuid;
	}

	public int getEntityId() {
		return this.entityId;
	}

	public int getY() {
		return this.fixedY;
	}

	/**
	 * On a constructed packet, fetches the entries from the data store once and caches them. After
	 * read, returns the list parsed from the stream.
	 */
	public List getMetadataList() {
		if (this.metadataList == null) {
			this.metadataList = this.metadata.getAll();
		}

		return this.metadataList;
	}

	public void read(PacketBuffer buf) {
		this.entityId = buf.readVarInt();
		this.uuid = buf.readUuid();
		this.fixedX = buf.readInt();
		this.fixedY = buf.readInt();
		this.fixedZ = buf.readInt();
		this.yaw = buf.readByte();
		this.pitch = buf.readByte();
		// data was written as a short and is read signed, so ids above 32767 come back negative.
		this.data = buf.readShort();
		this.metadataList = SyncedDataStore.readEntries(buf);
	}

	public void write(PacketBuffer buf) {
		buf.writeVarInt(this.entityId);
		buf.writeUuid(this.uuid);
		buf.writeInt(this.fixedX);
		buf.writeInt(this.fixedY);
		buf.writeInt(this.fixedZ);
		buf.writeByte(this.yaw);
		buf.writeByte(this.pitch);
		buf.writeShort(this.data);
		// The metadata goes last, written straight from the store, matching readEntries at the end
		// of read.
		this.metadata.writeAll(buf);
	}

	public void handle(PacketVisitor visitor) {
		visitor.visit(this);
	}

	public int getX() {
		return this.fixedX;
	}

	public void handle(ComponentVisitor visitor) {
		this.handle((PacketVisitor) visitor);
	}

    // the names the client handler uses for these
    public java.util.UUID getPlayerUuid() {
        return this.getUuid();
    }

    public int getCurrentItem() {
        return this.getData();
    }

    public java.util.List getWatchedObjects() {
        return this.getMetadataList();
    }
}
