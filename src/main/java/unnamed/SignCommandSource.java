/*
 * Command sender standing for the sign itself, used by Sign.readFromNBT to resolve line
 * components. It has no entity, sends no feedback, drops messages and result data, allows every
 * command, and takes its world and block position from the sign. Its position vector is the block
 * centre (+0.5 on each axis).
 */
package unnamed;

import net.minecraft.util.Rotations;
import net.minecraft.world.chunk.storage.ChunkLoader;

class SignCommandSource implements CommandSender
{
    final Sign sign;
    
    @Override
    public void addMessage(final Component chatComponent) {
    }
    
    @Override
    public void setContainerData(final CommandResultType type, final int amount) {
    }
    
    SignCommandSource(final Sign sign) {
        this.sign = sign;
    }
    
    @Override
    public Entity2 getEntity() {
        return null;
    }
    
    @Override
    public String getName() {
        return Rotations.e(ChunkLoader.H(""));
    }
    
    @Override
    public boolean canSendFeedback() {
        return false;
    }
    
    @Override
    public boolean canUseCommand(final int permLevel, final String commandName) {
        return true;
    }
    
    @Override
    public World getWorld() {
        return this.sign.world;
    }
    
    @Override
    public SpawnLocation getPositionVector() {
        return new SpawnLocation(this.sign.pos.getX() + 0.5, this.sign.pos.getY() + 0.5, this.sign.pos.getZ() + 0.5);
    }
    
    @Override
    public BlockPos2 getPosition() {
        return this.sign.pos;
    }
    
    @Override
    public Component getDisplayName() {
        return (Component)new ConstantTextValue(this.getName());
    }
}
