/*
 * Carries a channel name and an opaque payload buffer. write sends the channel string then the
 * payload bytes. read takes the channel and treats every byte still readable as the payload. Both
 * the reading path and the constructor reject payloads over 1048576 bytes, by IOException and
 * IllegalArgumentException respectively.
 */
package unnamed;

import com.pelroza.client.dev.ui.clickgui.UIItem;

import java.io.IOException;

import net.minecraft.util.ClassInheratanceMultiMap;
import net.minecraft.world.GameRules;

public class CustomPayloadPacket2 implements Packet2 {
    private PacketBuffer data;
    private String channel;

    public String getChannel() {
        return this.channel;
    }

    public PacketBuffer getData() {
        return this.data;
    }

    public CustomPayloadPacket2() {
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(this.channel);
        buf.writeBytes(this.data);
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void handle(ComponentVisitor visitor) {
        this.accept((PacketVisitor) visitor);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // The channel name is read with a limit of 20.
        this.channel = buf.readStringFromBuffer(20);
        int i;
        // All remaining readable bytes become the payload, so this must be the last thing read
        // from the buffer.
        if ((i = buf.readableBytes()) >= 0 && i <= 1048576) {
            this.data = new PacketBuffer(buf.readBytes(i));
        } else {
            throw new IOException(QuadDistanceComparator.decodeStringA(GameRules.D("")));
        }
    }

    public CustomPayloadPacket2(String channel, PacketBuffer data) {
        this.channel = channel;
        this.data = data;
        // The limit is checked against the payload's writer index, i.e. the bytes written into it,
        // after the fields are assigned.
        if (data.writerIndex() > 1048576) {
            throw new IllegalArgumentException(UIItem.xorDecodeA(ClassInheratanceMultiMap.e("")));
        }
    }
}
