/*
 * Describes a particle burst: type, long-distance flag, position, per-axis offsets, speed, count
 * and extra int arguments. write sends the particle id and the fixed fields, then as many VarInt
 * arguments as the type declares. read replaces an unknown id with EnumParticleTypes.DEFAULT and
 * reads the argument count of the type it ends up with.
 */
package unnamed;

public class ParticlePacket implements Packet2 {
    private boolean longDistance;
    private float xOffset;
    private EnumParticleTypes particle;
    private float z;
    private int[] data;
    private float zOffset;
    private float x;
    private float speed;
    private float y;
    private int count;
    private float yOffset;

    @Override
    public void write(PacketBuffer buf) {
        buf.writeInt(this.particle.getParticleID());
        buf.writeBoolean(this.longDistance);
        buf.writeFloat(this.x);
        buf.writeFloat(this.y);
        buf.writeFloat(this.z);
        buf.writeFloat(this.xOffset);
        buf.writeFloat(this.yOffset);
        buf.writeFloat(this.zOffset);
        buf.writeFloat(this.speed);
        buf.writeInt(this.count);

        // Exactly getArgumentCount entries are sent; a shorter data array throws
        // ArrayIndexOutOfBoundsException, and extra entries are ignored.
        for (int i = 0, j = this.particle.getArgumentCount(); i < j; ++i) {
            buf.writeVarInt(this.data[i]);
        }

    }

    public float getSpeed() {
        return this.speed;
    }

    public EnumParticleTypes getParticle() {
        return this.particle;
    }

    public double getX() {
        return (double) this.x;
    }

    public float getYOffset() {
        return this.yOffset;
    }

    public double getY() {
        return (double) this.y;
    }

    public double getZ() {
        return (double) this.z;
    }

    public int getCount() {
        return this.count;
    }

    public int[] getData() {
        return this.data;
    }

    public boolean isLongDistance() {
        return this.longDistance;
    }

    public float getZOffset() {
        return this.zOffset;
    }

    public ParticlePacket(EnumParticleTypes particle, boolean longDistance, float x, float y, float z, float xOffset, float yOffset, float zOffset, float speed, int count, int... data) {
        this.particle = particle;
        this.longDistance = longDistance;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.zOffset = zOffset;
        this.speed = speed;
        this.count = count;
        // The varargs array is stored as is, so a caller passing an array shares it with the
        // packet.
        this.data = data;
    }

    public ParticlePacket() {
    }

    public float getXOffset() {
        return this.xOffset;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.particle = EnumParticleTypes.getParticleById(buf.readInt());
        if (this.particle == null) {
            this.particle = EnumParticleTypes.DEFAULT;
        }

        this.longDistance = buf.readBoolean();
        this.x = buf.readFloat();
        this.y = buf.readFloat();
        this.z = buf.readFloat();
        this.xOffset = buf.readFloat();
        this.yOffset = buf.readFloat();
        this.zOffset = buf.readFloat();
        this.speed = buf.readFloat();
        this.count = buf.readInt();
        // data is sized by the particle's argument count, so getData always returns exactly that
        // many values after read.
        this.data = new int[this.particle.getArgumentCount()];

        for (int i = 0, j = this.particle.getArgumentCount(); i < j; ++i) {
            this.data[i] = buf.readVarInt();
        }

    }

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    // the names the client handler uses for these
    public float getOffsetX() {
        return this.getXOffset();
    }

    public float getOffsetY() {
        return this.getYOffset();
    }

    public float getOffsetZ() {
        return this.getZOffset();
    }

    public EnumParticleTypes getParticleType() {
        return this.getParticle();
    }

    public int[] getArguments() {
        return this.getData();
    }
}
