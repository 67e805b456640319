/*
 * Packet carrying an entity id, three fixed-point coordinates, two byte angles and an on-ground
 * flag. The entity constructor derives the encoded values, while the raw constructor takes them as
 * already encoded. read and write use one identical field order.
 */
package unnamed;

public class PlayerLookPacket implements Packet2
{
    private int entityId;
    private int y;
    private int x;
    private int z;
    private byte yaw;
    private byte pitch;
    private boolean onGround;

    public PlayerLookPacket()
    {
    }

    public PlayerLookPacket(Entity2 entity)
    {
        this.entityId = entity.getEntityId();
        // Coordinates are stored in 1/32 units, rounded down: a posX of 10.5 gives 336. The field
        // named y holds posX, x holds posY and z holds posZ, and the getters return the fields by
        // those names.
        this.y = MathHelper2.floorDoubleToInt(entity.posX * 32.0D);
        this.x = MathHelper2.floorDoubleToInt(entity.posY * 32.0D);
        this.z = MathHelper2.floorDoubleToInt(entity.posZ * 32.0D);
        // Degrees are scaled to 256 steps per turn: a yaw of 90 gives 64, and 270 gives 192, which
        // the byte cast stores as -64.
        this.yaw = (byte)((int)(entity.rotationYaw * 256.0F / 360.0F));
        this.pitch = (byte)((int)(entity.rotationPitch * 256.0F / 360.0F));
        this.onGround = entity.onGround;
    }

    public PlayerLookPacket(int entityIdIn, int y, int x, int z, byte yaw, byte pitch, boolean onGround)
    {
        this.entityId = entityIdIn;
        this.y = y;
        this.x = x;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
    }

    @Override
    public void read(PacketBuffer buf)
    {
        this.entityId = buf.readVarInt();
        this.y = buf.readInt();
        this.x = buf.readInt();
        this.z = buf.readInt();
        this.yaw = buf.readByte();
        this.pitch = buf.readByte();
        // The flag is read last, after both angle bytes, matching write.
        this.onGround = buf.readBoolean();
    }

    @Override
    public void write(PacketBuffer buf)
    {
        buf.writeVarInt(this.entityId);
        buf.writeInt(this.y);
        buf.writeInt(this.x);
        buf.writeInt(this.z);
        buf.writeByte(this.yaw);
        buf.writeByte(this.pitch);
        buf.writeBoolean(this.onGround);
    }

    public void visit(PacketVisitor handler)
    {
        handler.visit(this);
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public int getY()
    {
        return this.y;
    }

    public int getX()
    {
        return this.x;
    }

    public int getZ()
    {
        return this.z;
    }

    public byte getYaw()
    {
        return this.yaw;
    }

    public byte getPitch()
    {
        return this.pitch;
    }

    public boolean isOnGround()
    {
        return this.onGround;
    }

    @Override
    public void handle(ComponentVisitor handler) {
        visit((PacketVisitor)handler);
    }
}
