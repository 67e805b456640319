// Stand-in for the host game's command sender: whoever a command runs for (an entity, a sign, a command block, the server); each alias its callers use leads to one plain answer.
package unnamed;

public interface CommandSender {
    default String getName() {
        return CommandException2.xorDecodeA("");
    }

    default Component getDisplayName() {
        return new ConstantTextValue(this.getName());
    }

    /**
     * Drops the message by default in this stub, while the host game's interface has no default
     * bodies, so every sender there must deliver messages itself.
     */
    default void sendMessage(Component component) {
    }

    default void addChatMessage(Component component) {
        this.sendMessage(component);
    }

    default void addMessage(Component component) {
        this.sendMessage(component);
    }

    /**
     * Refuses every permission level and command by default in this stub, while in the host game
     * each kind of sender makes its own decision.
     */
    default boolean canUseCommand(int permLevel, String commandName) {
        return false;
    }

    default BlockPos2 getPosition() {
        return null;
    }

    default BlockPos2 getBlockPos() {
        return this.getPosition();
    }

    default SpawnLocation getPositionVector() {
        return null;
    }

    default SpawnLocation getPosVec() {
        return this.getPositionVector();
    }

    default World getWorld() {
        return null;
    }

    default World getEntityWorld() {
        return this.getWorld();
    }

    default Entity2 getEntity() {
        return null;
    }

    default Entity2 getSender() {
        return this.getEntity();
    }

    default SpawnLocation getPlayerPosition() {
        return this.getPositionVector();
    }

    default BlockPos2 getCommandBlockPos() {
        return this.getPosition();
    }

    default Component getFormattedName() {
        return this.getDisplayName();
    }

    default boolean isAllowedToExecute() {
        return this.sendsFeedback();
    }

    default boolean sendsFeedback() {
        return false;
    }

    default boolean canSendFeedback() {
        return this.sendsFeedback();
    }

    default boolean isAllowedOnServer() {
        return this.sendsFeedback();
    }

    default void setCommandStat(CommandResultType type, int amount) {
    }

    default void setCommandResult(CommandResultType type, int amount) {
        this.setCommandStat(type, amount);
    }

    default void setResult(CommandResultType type, int amount) {
        this.setCommandStat(type, amount);
    }

    default void setPermission(CommandResultType type, int amount) {
        this.setCommandStat(type, amount);
    }

    default void setContainerData(CommandResultType type, int amount) {
        this.setCommandStat(type, amount);
    }

    default void playSound(CommandResultType type, int amount) {
        this.setCommandStat(type, amount);
    }
}
