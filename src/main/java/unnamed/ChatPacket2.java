/*
 * Packet carrying a named entry and a type code. The name and the type code are sent every time.
 * The key and the value follow only when the type is 0 or 2, and read mirrors that layout.
 */
package unnamed;

public class ChatPacket2 implements Packet2 {
	private String name;
	private Value2 value;
	private int valueType;
	private String key;

	public ChatPacket2() {
	}

	/**
	 * name is taken from setting.getKey() and key from setting.getName(), so the fields hold the
	 * opposite of what their getters' names suggest.
	 */
	public ChatPacket2(ScoreCriteria setting, int valueTypeIn) {
		this.name = setting.getKey();
		this.key = setting.getName();
		this.value = setting.getDefinition().getValue();
		this.valueType = valueTypeIn;
	}

	@Override
	public void read(PacketBuffer buf) {
		this.name = buf.readString(16);
		this.valueType = buf.readByte();

		// For any other type code, key and value are not read and keep their earlier contents,
		// which are null on a new packet.
		if (this.valueType == 0 || this.valueType == 2) {
			this.key = buf.readString(32);
			this.value = Value2.fromString(buf.readString(16));
		}
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeString(this.name);
		buf.writeByte(this.valueType);

		if (this.valueType == 0 || this.valueType == 2) {
			buf.writeString(this.key);
			// The value is sent as its text and rebuilt on read through Value2.fromString.
			buf.writeString(this.value.getText());
		}
	}

	public void visit(PacketVisitor handler) {
		handler.visit(this);
	}

	public String getName() {
		return this.name;
	}

	public String getKey() {
		return this.key;
	}

	public Value2 getValue() {
		return this.value;
	}

	public int getValueType() {
		return this.valueType;
	}

	@Override
	public void handle(ComponentVisitor handler) {
		visit((PacketVisitor) handler);
	}

    // the names the client handler uses for these
    public int getAction() {
        return this.getValueType();
    }

    public String getDisplayName() {
        return this.getKey();
    }

    public Value2 getRenderType() {
        return this.getValue();
    }
}
