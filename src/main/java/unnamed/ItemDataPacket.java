/*
 * Carries a chat component together with a mode byte. The single-argument constructor uses mode 1,
 * and read and write both put the component first and the mode second.
 */
package unnamed;

public class ItemDataPacket
  implements Packet2
{
  private byte mode;
  private Component item;
  
  public ItemDataPacket(Component item)
  {
    this(item, (byte)1);
  }
  
  public byte getMode()
  {
    return this.mode;
  }
  
  public void handle(PacketVisitor visitor)
  {
    visitor.visit(this);
  }
  
  public Component getItem()
  {
    return this.item;
  }
  
  public void handle(ComponentVisitor visitor)
  {
    handle((PacketVisitor)visitor);
  }
  
  public void read(PacketBuffer buf)
  {
    this.item = buf.readChatComponent();
    // The mode is read signed, so a sent 200 comes back as -56 and fails isValidMode.
    this.mode = buf.readByte();
  }
  
  /**
   * Only modes 1 and 2 pass, so 0 or 3 fail. isSystemMessage repeats the same test.
   */
  public boolean isValidMode()
  {
    return (this.mode == 1) || (this.mode == 2);
  }
  
  public ItemDataPacket() {}
  
  public void write(PacketBuffer buf)
  {
    buf.writeChatComponent(this.item);
    buf.writeByte(this.mode);
  }
  
  public ItemDataPacket(Component item, byte mode)
  {
    this.item = item;
    this.mode = mode;
  }

    // the names the client handler uses for these
    public byte getType() {
        return this.getMode();
    }

  // the names its handlers use for these
  public Component getMessage() {
    return this.getItem();
  }

  public boolean isSystemMessage() {
    return this.getMode() == 1 || this.getMode() == 2;
  }
}
