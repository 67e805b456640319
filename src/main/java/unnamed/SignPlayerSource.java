package unnamed;

/**
 * Command sender that runs a sign's click commands as a player. The entity, name, display name and
 * world come from the player, while the position and block-centre vector come from the sign.
 * Messages are dropped and every command is allowed. Command result data is passed to the sign's
 * commandLogic with this sender.
 */
class SignPlayerSource implements CommandSender
{
    final Sign sign;
    final PlayerEntity player;
    
    @Override
    public Entity2 getEntity() {
        return (Entity2)this.player;
    }
    
    @Override
    public SpawnLocation getPositionVector() {
        return new SpawnLocation(this.sign.pos.getX() + 0.5, this.sign.pos.getY() + 0.5, this.sign.pos.getZ() + 0.5);
    }
    
    @Override
    public void addMessage(final Component chatComponent) {
    }
    
    @Override
    public boolean canSendFeedback() {
        return false;
    }
    
    @Override
    public World getWorld() {
        return this.player.world;
    }
    
    @Override
    public String getName() {
        return this.player.getName();
    }
    
    @Override
    public boolean canUseCommand(final int permLevel, final String commandName) {
        return true;
    }
    
    @Override
    public BlockPos2 getPosition() {
        return this.sign.pos;
    }
    
    @Override
    public void setContainerData(final CommandResultType type, final int amount) {
        this.sign.commandLogic.applyModifier(this, type, amount);
    }
    
    @Override
    public Component getDisplayName() {
        return this.player.getDisplayName();
    }
    
    SignPlayerSource(final Sign sign, final PlayerEntity player) {
        this.sign = sign;
        this.player = player;
    }
}
