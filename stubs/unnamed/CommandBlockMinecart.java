// Stand-in for the host game's minecart with a command block: a minecart of its kind.
package unnamed;

public class CommandBlockMinecart extends AbstractMinecart {
    public CommandBlockMinecart(World world) {
        super(world);
    }

    public CommandBlockMinecart(World world, double x, double y, double z) {
        super(world);
        this.setPosition(x, y, z);
    }

    @Override
    public EntityMinecartType getMinecartType() {
        return EntityMinecartType.COMMAND_BLOCK;
    }

    private final CommandBlockLogic commandBlockLogic = null;

    public CommandBlockLogic getCommandBlockLogic() {
        return this.commandBlockLogic;
    }
}
