/*
 * Acts as a command sender that reports stored coordinates and a stored block position. It takes
 * its name, display name, world, entity and sounds from the given entity. Permission checks and
 * chat messages are forwarded to the wrapped sender. Every field is set once in the constructor,
 * and each getter returns a field or calls through to one.
 */
package unnamed;

import net.minecraft.optifine.CacheLocalByte;
import net.minecraft.optifine.HttpUtils;
import net.minecraft.server.MinecraftServer;

class DelegatingContext implements CommandSender {

    final double posX;
    final double posZ;
    final CommandSender delegate;
    final double posY;
    final ICommand owner;
    final BlockPos2 blockPos;
    final Entity2 entity;

    @Override
    public Component getDisplayName() {
        return entity.getDisplayName();
    }

    @Override
    public BlockPos2 getBlockPos() {
        return blockPos;
    }

    @Override
    public boolean canUseCommand(int permLevel, String commandName) {
        // Permission is decided entirely by the wrapped sender, not by the entity.
        return delegate.canUseCommand(permLevel, commandName);
    }

    @Override
    public void sendMessage(Component component) {
        delegate.sendMessage(component);
    }

    @Override
    public boolean isAllowedOnServer() {
        // without a running server this is always allowed; otherwise the first world's setting decides
        MinecraftServer server = MinecraftServer.getServer();
        if (server != null && !server.c[0].getGameRules().getBoolean(CacheLocalByte.H(HttpUtils.e("")))) return false;
        return true;
    }

    @Override
    public String getName() {
        return entity.getName();
    }

    @Override
    public World getWorld() {
        return entity.world;
    }

    @Override
    public Entity2 getEntity() {
        return entity;
    }

    @Override
    public SpawnLocation getPosVec() {
        // A new SpawnLocation is built from the stored coordinates on each call, and these
        // coordinates need not match blockPos.
        return new SpawnLocation(posX, posY, posZ);
    }

    @Override
    public void playSound(CommandResultType experiencePointsType, int experience) {
        entity.playSound(experiencePointsType, experience);
    }

    /**
     * Arguments are stored as given with no null checks. A null entity makes getName,
     * getDisplayName, getWorld and playSound throw a NullPointerException.
     */
    DelegatingContext(ICommand context, Entity2 entity, CommandSender icommandsender, BlockPos2 sourcePos, double posX, double posY, double posZ) {
        this.owner = context;
        this.entity = entity;
        this.delegate = icommandsender;
        this.blockPos = sourcePos;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
    }
}
