/*
 * Carries a block position, two unsigned bytes and a block type. write and read use the same field
 * order (position, byte1, byte2, block id), which lets a packet round-trip. handle passes the
 * packet to a visitor. The ComponentVisitor overload casts to PacketVisitor and forwards, so the
 * visitor it gets must also be a PacketVisitor.
 */
package unnamed;

public class BlockActionPacket
  implements Packet2
{
  private BlockPos2 pos;
  private int byte2;
  private int byte1;
  private Block3 blockType;
  
  public int getByte1()
  {
    return this.byte1;
  }
  
  public BlockActionPacket() {}
  
  public Block3 getBlockType()
  {
    return this.blockType;
  }
  
  public void write(PacketBuffer buf)
  {
    buf.writeBlockPos(this.pos);
    buf.writeByte(this.byte1);
    buf.writeByte(this.byte2);
    // Only the low 12 bits of the block id are sent, so an id of 4097 goes out as 1; read applies
    // the same mask.
    buf.writeVarInt(Block3.getIdFromBlock(this.blockType) & 0xFFF);
  }
  
  public void handle(PacketVisitor visitor)
  {
    visitor.visit(this);
  }
  
  public int getByte2()
  {
    return this.byte2;
  }
  
  public void read(PacketBuffer buf)
  {
    this.pos = buf.readBlockPos();
    // Both bytes are read unsigned, so they come back in 0..255 whatever was passed to the
    // constructor.
    this.byte1 = buf.readUnsignedByte();
    this.byte2 = buf.readUnsignedByte();
    this.blockType = Block3.getBlockById(buf.readVarInt() & 0xFFF);
  }
  
  public void handle(ComponentVisitor visitor)
  {
    handle((PacketVisitor)visitor);
  }
  
  public BlockActionPacket(BlockPos2 pos, Block3 blockType, int byte1, int byte2)
  {
    this.pos = pos;
    this.byte1 = byte1;
    this.byte2 = byte2;
    this.blockType = blockType;
  }
  
  public BlockPos2 getPos()
  {
    return this.pos;
  }

    // the names the client handler uses for these
    public Block3 getBlock() {
        return this.getBlockType();
    }

    public int getData1() {
        return this.getByte1();
    }

    public int getData2() {
        return this.getByte2();
    }
}
