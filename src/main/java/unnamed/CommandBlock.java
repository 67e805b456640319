/*
 * Wraps a CommandBlockLogic2 bound to this entity and hands its saved state to that logic.
 * writeToNBT and readFromNBT handle the base entity data first and then the logic's fields.
 * getUpdatePacket sends that same full tag in an update packet for this position with action id 2.
 */
package unnamed;

public class CommandBlock extends BlockEntity
{
    private final CommandBlockLogic logic;
    
    public CommandBlock() {
        super();
        this.logic = new CommandBlockLogic2(this);
    }
    
    @Override
    public void writeToNBT(final CompoundTag compoundTag) {
        super.writeToNBT(compoundTag);
        this.logic.writeToNbt(compoundTag);
    }
    
    public CommandBlockLogic getCommandLogic() {
        return this.logic;
    }
    
    @Override
    public void readFromNBT(final CompoundTag compoundTag) {
        super.readFromNBT(compoundTag);
        this.logic.readFromNbt(compoundTag);
    }
    
    public EnumStringStore getCommandSender() {
        return this.logic.getResultStats();
    }
    
    @Override
    public Packet2 getUpdatePacket() {
        final CompoundTag compoundTag = new CompoundTag();
        this.writeToNBT(compoundTag);
        return new S35PacketUpdateTileEntity(this.pos, 2, compoundTag);
    }
}
