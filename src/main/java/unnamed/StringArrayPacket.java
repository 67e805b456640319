/*
 * Sends an array of strings as a varint count followed by each string. read rebuilds the array in
 * the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringArrayPacket implements Packet2 {
	private String[] strings;

	public void write(PacketBuffer buf) {
		buf.writeVarInt(this.strings.length);
		String[] values;
		int count = (values = this.strings).length;

		for (int index = 0; index < count; ++index) {
			String value = values[index];
			buf.writeString(value);
		}

	}

	public StringArrayPacket(String[] strings) {
		this.strings = strings;
	}

	public void handle(PacketVisitor visitor) {
		visitor.visit(this);
	}

	public String[] getStrings() {
		return strings;
	}

	public StringArrayPacket() {
	}

	public void handle(ComponentVisitor visitor) {
		this.handle((PacketVisitor) visitor);
	}

	public void read(PacketBuffer buf) {
		int count = buf.readVarInt();
		// Rejects a negative count before reading anything; a count of zero gives an empty array.
		if (count < 0) {
			throw new IllegalArgumentException("Negative array size: " + count);
		}

		List<String> values = new ArrayList<String>();

		for (int index = 0; index < count; ++index) {
			// Each string may be up to 32767 characters long on read.
			values.add(buf.readString(32767));
		}

		this.strings = values.toArray(new String[values.size()]);

	}

    // the names the client handler uses for these
    public String[] getMatches() {
        // Alias that returns the same array, not a copy.
        return this.getStrings();
    }
}
