/*
 * Packet carrying a position index as one byte and a name string of up to 16 characters. It is
 * read and written in that order.
 */
package unnamed;

public class TextPacket2 implements Packet2 {
    private String text;
    private int index;

    public TextPacket2() {
    }

    public TextPacket2(int indexIn, ScoreCriteria setting) {
        this.index = indexIn;

        // A null setting sends an empty name in place of a key.
        if (setting == null) {
            this.text = "";
        } else {
            this.text = setting.getKey();
        }
    }

    @Override
    public void read(PacketBuffer buf) {
        this.index = buf.readByte();
        this.text = buf.readString(16);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByte(this.index);
        buf.writeString(this.text);
    }

    public void visit(PacketVisitor handler) {
        handler.visit(this);
    }

    public int getIndex() {
        return this.index;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public void handle(ComponentVisitor handler) {
        visit((PacketVisitor)handler);
    }

    // the names the client handler uses for these
    public String getObjectiveName() {
        return this.getText();
    }

    public int getPosition() {
        return this.getIndex();
    }
}
