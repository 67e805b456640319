/*
 * Carries an id byte, a channel string, a chat component and a flags byte. An extra int appears on
 * the wire only for one particular channel value. write and read each compare the channel against
 * a decoded constant and must agree on it, or the stream falls out of step. The trailing methods
 * are aliases that return the same fields under the handler's names.
 */
package unnamed;

import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.optifine.IntArray;

public class CustomPayloadPacket implements Packet2 {
	private Component payload;
	private String channel;
	private int id;
	private int flags;
	private int extra;

	public CustomPayloadPacket(int id, String channel, Component payload) {
		// flags default to 0, and so does extra.
		this(id, channel, payload, 0);
	}

	public Component getPayload() {
		return payload;
	}

	public int getFlags() {
		return flags;
	}

	public String getChannel() {
		return channel;
	}

	public int getExtra() {
		return extra;
	}

	public void handle(PacketVisitor visitor) {
		visitor.visit(this);
	}

	public int getId() {
		return id;
	}

	public boolean hasFlags() {
		// True only for a positive value. Since read yields 0..255, any non-zero value read from
		// the stream counts.
		return flags > 0;
	}

	public void handle(ComponentVisitor visitor) {
		this.handle((PacketVisitor) visitor);
	}

	public void write(PacketBuffer buf) {
		buf.writeByte(this.id);
		buf.writeString(this.channel);
		buf.writeChatComponent(this.payload);
		buf.writeByte(this.flags);
		// The extra int follows only for the matching channel. For other channels it is neither
		// written nor read, so extra stays 0 on a decoded packet.
		if (this.channel.equals(ViewFrustum.e(BaseAttributeMap.e("")))) {
			buf.writeInt(this.extra);
		}

	}

	public CustomPayloadPacket(int id, String channel, Component payload, int flags) {
		this.id = id;
		this.channel = channel;
		this.payload = payload;
		this.flags = flags;
	}

	/**
	 * Sets extra after delegating to the four-argument constructor; extra is only sent for the
	 * matching channel.
	 */
	public CustomPayloadPacket(int id, String channel, Component payload, int flags, int extra) {
		this(id, channel, payload, flags);
		this.extra = extra;
	}

	public CustomPayloadPacket() {
	}

	public void read(PacketBuffer buf) {
		this.id = buf.readUnsignedByte();
		// The channel is read with a maximum length of 32.
		this.channel = buf.readString(32);
		this.payload = buf.readChatComponent();
		this.flags = buf.readUnsignedByte();
		// Makes the same channel test as write through a separate decoder. Both must yield the
		// same name for the packet to round-trip.
		if (this.channel.equals(VertexArrayRenderer.decodeString(IntArray.H("")))) {
			this.extra = buf.readInt();
		}

	}

    // the names the client handler uses for these
    public int getWindowId() {
        return this.getId();
    }

    public String getGuiId() {
        return this.getChannel();
    }

    public Component getTitle() {
        return this.getPayload();
    }

    public int getSlotCount() {
        return this.getFlags();
    }

    public int getEntityId() {
        return this.getExtra();
    }

    public boolean hasSlots() {
        return this.hasFlags();
    }
}
