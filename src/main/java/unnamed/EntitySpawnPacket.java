/*
 * Carries the spawn of a generic entity: its id, a type byte, position as coordinates times 32,
 * angles packed into bytes, an int data value and, only when that value is positive, a clamped
 * velocity. The entity constructor derives every field from an Entity2, while the no-arg
 * constructor leaves all fields zero for read to fill. write and read must keep the same field
 * order and the same dataCount test, because the three velocity shorts are in the stream only when
 * dataCount > 0. handle casts the visitor to PacketVisitor and dispatches through accept to its
 * EntitySpawnPacket overload.
 */
package unnamed;

public class EntitySpawnPacket
implements Packet2 {
    /**
     * Position fields hold world coordinates times 32, converted with
     * MathHelper2.floorDoubleToInt; for example, posX 10.5 gives 336.
     */
    private int x;
    private int pitch;
    private int velocityY;
    private int yaw;
    private int z;
    private int dataCount;
    private int entityId;
    private int y;
    private int velocityZ;
    private int type;
    private int velocityX;

    public int getDataCount() {
        return this.dataCount;
    }

    public void setVelocityY(int n) {
        this.velocityY = n;
    }

    public int getY() {
        return this.y;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public void accept(PacketVisitor packetVisitor) {
        packetVisitor.visit(this);
    }

    @Override
    public void handle(ComponentVisitor componentVisitor) {
        this.accept((PacketVisitor)componentVisitor);
    }

    /**
     * dataCount gates velocity: at 0 or below, velocityX/Y/Z stay 0 and are neither computed nor
     * serialized.
     */
    public EntitySpawnPacket(Entity2 entity, int type, int dataCount) {
        this.entityId = entity.getEntityId();
        this.x = MathHelper2.floorDoubleToInt(entity.posX * 32.0);
        this.y = MathHelper2.floorDoubleToInt(entity.posY * 32.0);
        this.z = MathHelper2.floorDoubleToInt(entity.posZ * 32.0);
        // Angles in degrees are mapped so that a full turn is 256 steps; for example, 90 degrees
        // gives 64.
        this.yaw = MathHelper2.floorToInt(entity.rotationYaw * 256.0f / 360.0f);
        this.pitch = MathHelper2.floorToInt(entity.rotationPitch * 256.0f / 360.0f);
        this.type = type;
        this.dataCount = dataCount;
        if (dataCount > 0) {
            double motionX = entity.motionX;
            double motionY = entity.motionY;
            double motionZ = entity.motionZ;
            // Each motion component is clamped to [-3.9, 3.9] before it is scaled by 8000, so the
            // largest magnitude, 31200, fits in a signed short for writeShort. For example,
            // motionY -5.0 becomes -3.9 and then -31200, and 0.25 becomes 2000. The int cast
            // truncates toward zero.
            double limit = 3.9;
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
        }
    }

    public int getPitch() {
        return this.pitch;
    }

    public int getVelocityX() {
        return this.velocityX;
    }

    public int getType() {
        return this.type;
    }

    public void setVelocityX(int n) {
        this.velocityX = n;
    }

    @Override
    public void read(PacketBuffer packetBuffer) {
        this.entityId = packetBuffer.readVarInt();
        this.type = packetBuffer.readByte();
        this.x = packetBuffer.readInt();
        this.y = packetBuffer.readInt();
        this.z = packetBuffer.readInt();
        this.yaw = packetBuffer.readByte();
        this.pitch = packetBuffer.readByte();
        // dataCount is a full int on the wire, while type takes a single byte.
        this.dataCount = packetBuffer.readInt();
        if (this.dataCount > 0) {
            this.velocityX = packetBuffer.readShort();
            this.velocityY = packetBuffer.readShort();
            this.velocityZ = packetBuffer.readShort();
        }
    }

    public int getYaw() {
        return this.yaw;
    }

    public int getX() {
        return this.x;
    }

    public void setX(int n) {
        this.x = n;
    }

    public void setDataCount(int n) {
        this.dataCount = n;
    }

    public void setZ(int n) {
        this.z = n;
    }

    public int getVelocityZ() {
        return this.velocityZ;
    }

    /**
     * Used before read; every field starts at 0.
     */
    public EntitySpawnPacket() {
    }

    /**
     * Passes a dataCount of 0, so no velocity is captured or sent.
     */
    public EntitySpawnPacket(Entity2 entity, int type) {
        this(entity, type, 0);
    }

    public void setVelocityZ(int n) {
        this.velocityZ = n;
    }

    public void setY(int n) {
        this.y = n;
    }

    @Override
    public void write(PacketBuffer packetBuffer) {
        packetBuffer.writeVarInt(this.entityId);
        packetBuffer.writeByte(this.type);
        packetBuffer.writeInt(this.x);
        packetBuffer.writeInt(this.y);
        packetBuffer.writeInt(this.z);
        packetBuffer.writeByte(this.yaw);
        packetBuffer.writeByte(this.pitch);
        packetBuffer.writeInt(this.dataCount);
        if (this.dataCount > 0) {
            packetBuffer.writeShort(this.velocityX);
            packetBuffer.writeShort(this.velocityY);
            packetBuffer.writeShort(this.velocityZ);
        }
    }

    public int getZ() {
        return this.z;
    }

    public int getVelocityY() {
        return this.velocityY;
    }

    // the names the client handler uses for these
    public int getData() {
        return this.getDataCount();
    }

    /**
     * Same effect as setDataCount; a positive value makes write append the three velocity shorts.
     */
    public void setData(int data) {
        this.dataCount = data;
    }

    public void setSpeedX(int n) {
        this.setVelocityX(n);
    }

    public void setSpeedY(int n) {
        this.setVelocityY(n);
    }

    public void setSpeedZ(int n) {
        this.setVelocityZ(n);
    }
}
