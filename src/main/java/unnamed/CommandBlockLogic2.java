/*
 * Ties command-block logic to its CommandBlock, taking world and position from that block. Setting
 * a command marks the block through addToWorld, updateCommand asks the world to update the block,
 * and the reported position is the block centre.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

class CommandBlockLogic2 extends CommandBlockLogic
{
    final CommandBlock block;
    
    CommandBlockLogic2(final CommandBlock first) {
        super();
        this.block = first;
    }
    
    @Override
    public int getType() {
        return 0;
    }
    
    @Override
    public void setCommand(final String s) {
        super.setCommand(s);
        this.block.addToWorld();
    }
    
    @Override
    public void readCommandData(final ByteBuf byteBuf) {
        // Appends the block's x, y and z to the buffer as three ints, in that order.
        byteBuf.writeInt(this.block.pos.getX());
        byteBuf.writeInt(this.block.pos.getY());
        byteBuf.writeInt(this.block.pos.getZ());
    }
    
    @Override
    public void updateCommand() {
        this.block.getWorld().markBlockForUpdate(this.block.pos);
    }
    
    @Override
    public Entity2 getSender() {
        // There is no entity sender, so callers get null.
        return null;
    }
    
    @Override
    public SpawnLocation getPlayerPosition() {
        return new SpawnLocation(this.block.pos.getX() + 0.5, this.block.pos.getY() + 0.5, this.block.pos.getZ() + 0.5);
    }
    
    @Override
    public World getWorld() {
        return this.block.getWorld();
    }
    
    @Override
    public BlockPos2 getCommandBlockPos() {
        return this.block.pos;
    }
}
