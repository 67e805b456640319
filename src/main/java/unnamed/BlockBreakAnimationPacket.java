/*
 * Sends a breaker's id, a block position and a break progress value. read mirrors write in the
 * same order: a varint id, the position, then one unsigned byte.
 */
package unnamed;

public class BlockBreakAnimationPacket implements Packet2
{
  private BlockPos2 pos;
  private int progress;
  private int breakerId;
  
  public BlockPos2 getPos()
  {
    return this.pos;
  }
  
  public BlockBreakAnimationPacket() {}
  
  public BlockBreakAnimationPacket(int breakerId, BlockPos2 pos, int progress)
  {
    this.breakerId = breakerId;
    this.pos = pos;
    this.progress = progress;
  }
  
  public int getProgress()
  {
    return this.progress;
  }
  
  public int getBreakerId()
  {
    return this.breakerId;
  }
  
  public void read(PacketBuffer buf)
  {
    this.breakerId = buf.readVarInt();
    this.pos = buf.readBlockPos();
    // Progress travels as one byte, so values outside 0..255 lose their high bits on write and
    // come back in 0..255.
    this.progress = buf.readUnsignedByte();
  }
  
  public void write(PacketBuffer buf)
  {
    buf.writeVarInt(this.breakerId);
    buf.writeBlockPos(this.pos);
    buf.writeByte(this.progress);
  }
  
  public void handle(PacketVisitor visitor)
  {
    visitor.visit(this);
  }
  
  /**
   * Casts and forwards, so the visitor must also be a PacketVisitor.
   */
  public void handle(ComponentVisitor visitor)
  {
    handle((PacketVisitor)visitor);
  }
}
