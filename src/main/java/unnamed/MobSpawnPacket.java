/*
 * Carries the spawn of a living entity: its id, its registry type id, position as coordinates
 * times 32, three byte angles, a clamped velocity and the entity's synced data entries. A packet
 * built from an entity keeps a reference to the entity's data store and writes all entries from
 * it; a packet filled by read holds the decoded entry list instead. getWatchers serves both sides,
 * falling back to the store's entries and caching them on the first call. Unlike
 * EntitySpawnPacket, the velocity is always computed and always serialized.
 */
package unnamed;

import java.util.List;

public class MobSpawnPacket
implements Packet2 {
    private int z;
    private int velocityZ;
    /**
     * Holds the decoded entries on the receiving side, or the lazily fetched list on the sending
     * side.
     */
    private List watchers;
    private int x;
    private byte yaw;
    private byte headYaw;
    private byte pitch;
    private int velocityX;
    private int velocityY;
    /**
     * Set only by the entity constructor; write reads from it.
     */
    private SyncedDataStore metadata;
    private int entityId;
    private int y;
    private int data;

    @Override
    public void read(PacketBuffer packetBuffer) {
        this.entityId = packetBuffer.readVarInt();
        // Masking with 0xFF keeps type ids 128 to 255 non-negative after a signed byte read; write
        // masks the same way.
        this.data = packetBuffer.readByte() & 0xFF;
        this.x = packetBuffer.readInt();
        this.y = packetBuffer.readInt();
        this.z = packetBuffer.readInt();
        this.yaw = packetBuffer.readByte();
        this.pitch = packetBuffer.readByte();
        this.headYaw = packetBuffer.readByte();
        this.velocityX = packetBuffer.readShort();
        this.velocityY = packetBuffer.readShort();
        this.velocityZ = packetBuffer.readShort();
        this.watchers = SyncedDataStore.readEntries(packetBuffer);
    }

    public byte getPitch() {
        return this.pitch;
    }

    public int getX() {
        return this.x;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getData() {
        return this.data;
    }

    /**
     * On a constructed packet, watchers starts null, so the first call fetches and caches the
     * store's entries; on a read packet, the decoded list is returned.
     */
    public List getWatchers() {
        if (this.watchers == null) {
            this.watchers = this.metadata.getAll();
        }
        return this.watchers;
    }

    public int getZ() {
        return this.z;
    }

    public int getVelocityY() {
        return this.velocityY;
    }

    public int getVelocityX() {
        return this.velocityX;
    }

    public byte getYaw() {
        return this.yaw;
    }

    public int getY() {
        return this.y;
    }

    @Override
    public void handle(ComponentVisitor componentVisitor) {
        this.accept((PacketVisitor)componentVisitor);
    }

    public void accept(PacketVisitor packetVisitor) {
        packetVisitor.visit(this);
    }

    @Override
    public void write(PacketBuffer packetBuffer) {
        packetBuffer.writeVarInt(this.entityId);
        packetBuffer.writeByte(this.data & 0xFF);
        packetBuffer.writeInt(this.x);
        packetBuffer.writeInt(this.y);
        packetBuffer.writeInt(this.z);
        packetBuffer.writeByte(this.yaw);
        packetBuffer.writeByte(this.pitch);
        packetBuffer.writeByte(this.headYaw);
        packetBuffer.writeShort(this.velocityX);
        packetBuffer.writeShort(this.velocityY);
        packetBuffer.writeShort(this.velocityZ);
        // Entries come from the live data store at write time, not from the cached watchers list.
        this.metadata.writeAll(packetBuffer);
    }

    public MobSpawnPacket(EntityLivingBase2 entity) {
        this.entityId = entity.getEntityId();
        // The registry id is cut to a byte here and restored to the range 0..255 by the mask in
        // read.
        this.data = (byte)EntityRegistry2.getIdOf(entity);
        this.x = MathHelper2.floorDoubleToInt(entity.posX * 32.0);
        this.y = MathHelper2.floorDoubleToInt(entity.posY * 32.0);
        this.z = MathHelper2.floorDoubleToInt(entity.posZ * 32.0);
        // The byte cast truncates toward zero and keeps the low 8 bits; for example, 270 degrees
        // gives 192, stored as -64.
        this.yaw = (byte)(entity.rotationPitch * 256.0f / 360.0f);
        this.pitch = (byte)(entity.rotationYaw * 256.0f / 360.0f);
        this.headYaw = (byte)(entity.yaw * 256.0f / 360.0f);
        // Clamped to [-3.9, 3.9] and scaled by 8000 as in EntitySpawnPacket; for example, motionZ
        // 4.2 sends 31200.
        double limit = 3.9;
        double motionX = entity.motionX;
        double motionY = entity.motionY;
        double motionZ = entity.motionZ;
        if (motionX < -limit) {
            motionX = -limit;
        }
        if (motionY < -limit) {
            motionY = -limit;
        }
        if (motionZ < -limit) {
            motionZ = -limit;
        }
        if (motionX > limit) {
            motionX = limit;
        }
        if (motionY > limit) {
            motionY = limit;
        }
        if (motionZ > limit) {
            motionZ = limit;
        }
        this.velocityX = (int)(motionX * 8000.0);
        this.velocityY = (int)(motionY * 8000.0);
        this.velocityZ = (int)(motionZ * 8000.0);
        this.metadata = entity.getDataWatcher();
    }

    /**
     * Used before read, which fills watchers but never metadata.
     */
    public MobSpawnPacket() {
    }

    public byte getHeadYaw() {
        return this.headYaw;
    }

    public int getVelocityZ() {
        return this.velocityZ;
    }

    // the names the client handler uses for these
    public int getEntityType() {
        return this.getData();
    }

    public List getWatchedObjects() {
        return this.getWatchers();
    }
}
