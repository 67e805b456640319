/*
 * Describes an explosion: a centre, a strength, a list of affected block positions and a motion
 * vector. write sends the centre as floats. It encodes each block as three signed bytes relative
 * to the centre truncated to ints, and read rebuilds absolute BlockPos2 values from the same
 * truncated centre. The two methods must agree on that origin and on the field order.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class ExplosionPacket implements Packet2 {
    private float motionZ;
    private List records;
    private float motionY;
    private double x;
    private double z;
    private float strength;
    private float motionX;
    private double y;

    public double getZ() {
        return this.z;
    }

    public List getRecords() {
        return this.records;
    }

    public float getMotionZ() {
        return this.motionZ;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.x = (double) buf.readFloat();
        this.y = (double) buf.readFloat();
        this.z = (double) buf.readFloat();
        this.strength = buf.readFloat();
        int i;
        i = buf.readInt();
        // Capacity is capped at readable bytes divided by 3, the size of one record, so a large
        // declared count cannot preallocate more than the buffer could hold.
        this.records = Lists.newArrayListWithCapacity(Math.min(i, buf.readableBytes() / 3));
        // The int cast truncates toward zero, e.g. x = 10.7 gives 10, and offset -2 then yields
        // block x 8.
        int j = (int) this.x;
        int k = (int) this.y;
        int l = (int) this.z;

        for (int i1 = 0; i1 < i; ++i1) {
            int j1 = buf.readByte() + j;
            int k1 = buf.readByte() + k;
            int l1 = buf.readByte() + l;
            this.records.add(new BlockPos2(j1, k1, l1));
        }

        this.motionX = buf.readFloat();
        this.motionY = buf.readFloat();
        this.motionZ = buf.readFloat();
    }

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public ExplosionPacket() {
    }

    public float getStrength() {
        return this.strength;
    }

    public double getY() {
        return this.y;
    }

    public double getX() {
        return this.x;
    }

    public float getMotionY() {
        return this.motionY;
    }

    public ExplosionPacket(double x, double y, double z, float strength, List records, SpawnLocation motion) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.strength = strength;
        // Copies the list into a new one, so later changes to the caller's list do not alter the
        // packet.
        this.records = Lists.newArrayList(records);
        // A null motion leaves all three motion components at 0.
        if (motion != null) {
            this.motionX = (float) motion.x;
            this.motionY = (float) motion.y;
            this.motionZ = (float) motion.z;
        }

    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeFloat((float) this.x);
        buf.writeFloat((float) this.y);
        buf.writeFloat((float) this.z);
        buf.writeFloat(this.strength);
        buf.writeInt(this.records.size());
        // Offsets are taken from the same truncated origin as read; only offsets from -128 to 127
        // survive the signed readByte.
        int i = (int) this.x;
        int j = (int) this.y;
        int k = (int) this.z;
        Iterator iterator = this.records.iterator();
        // iterator1 and iterator are the same object, so the loop advances a single iterator.
        Iterator iterator1 = iterator;

        while (iterator1.hasNext()) {
            BlockPos2 blockpos = (BlockPos2) iterator.next();
            iterator1 = iterator;
            int l = blockpos.getX() - i;
            int i1 = blockpos.getY() - j;
            int j1 = blockpos.getZ() - k;
            buf.writeByte(l);
            buf.writeByte(i1);
            buf.writeByte(j1);
        }

        buf.writeFloat(this.motionX);
        buf.writeFloat(this.motionY);
        buf.writeFloat(this.motionZ);
    }

    public float getMotionX() {
        return this.motionX;
    }

    // the names the client handler uses for these
    public List getAffectedBlocks() {
        return this.getRecords();
    }
}
