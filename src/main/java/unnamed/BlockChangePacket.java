/*
 * Sends one block position together with the block state found there. The state goes on the wire
 * as its id in Block3.stateIds, and the receiver maps that id back to a state.
 */
package unnamed;

public class BlockChangePacket
  implements Packet2
{
  private BlockPos2 pos;
  private BlockState block;
  
  public void handle(PacketVisitor visitor)
  {
    visitor.visit(this);
  }
  
  public BlockChangePacket() {}
  
  public BlockChangePacket(World world, BlockPos2 pos)
  {
    this.pos = pos;
    // Snapshots the state when the packet is built, so later world changes are not reflected when
    // it is written.
    this.block = world.getBlockState(pos);
  }
  
  public void handle(ComponentVisitor visitor)
  {
    handle((PacketVisitor)visitor);
  }
  
  public void write(PacketBuffer buf)
  {
    buf.writeBlockPos(this.pos);
    buf.writeVarInt(Block3.stateIds.getId(this.block));
  }
  
  public BlockState getBlock()
  {
    return this.block;
  }
  
  public void read(PacketBuffer buf)
  {
    this.pos = buf.readBlockPos();
    // The registry lookup result is cast to BlockState, so stateIds must map its ids to BlockState
    // values.
    this.block = ((BlockState)Block3.stateIds.getById(buf.readVarInt()));
  }
  
  public BlockPos2 getPos()
  {
    return this.pos;
  }

    // the names the client handler uses for these
    public BlockState getState() {
        return this.getBlock();
    }
}
