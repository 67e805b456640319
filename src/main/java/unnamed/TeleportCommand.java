/*
 * Runs another command on behalf of a chosen entity at a given position, optionally only when the
 * block at a second position matches. execute resolves the entity from args[0] and the position
 * from args[1..3], then checks the optional block condition. It joins the remaining arguments into
 * a command string and passes it, with a DelegatingContext, to getEntryIndex on the registry from
 * MinecraftServer.M().O(). Tab completion follows the same argument layout.
 */
package unnamed;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class TeleportCommand extends CommandBase
{
    @Override
    public boolean isUsernameIndex(final String[] array, final int n) {
        // Only argument 0 is treated as a player name.
        if (n == 0) {
            return true;
        }
        return false;
    }
    
    @Override
    public String getName() {
        return BufferBuilder.decodeXorD(RenderChunk.xorDecodeReverse(""));
    }
    
    @Override
    public String getUsage(final CommandSender commandSender) {
        return ResourcePackEntry.xorTextA(ScoreCriteria.unscrambleString(""));
    }
    
    @Override
    public List addTabCompletionOptions(final CommandSender commandSender, final String[] array, final BlockPos2 blockPos) {
        // Completions depend on the argument count. One argument completes from
        // MinecraftServer.M().I(), and 2..4 complete coordinates from index 1. Six to eight
        // complete coordinates from index 5 when args[4] equals a computed keyword. Nine complete
        // block registry keys when args[4] equals a second computed keyword. Any other count
        // returns null.
        if (array.length == 1) {
            return getCompletions(array, MinecraftServer.M().I());
        }
        if (array.length > 1 && array.length <= 4) {
            return getBlockPosCompletions(array, 1, blockPos);
        }
        if (array.length > 5 && array.length <= 8) {
            if (ResourcePackEntry.xorTextA(RenderChunk.xorDecodeReverse("")).equals(array[4])) {
                return getBlockPosCompletions(array, 5, blockPos);
            }
        }
        if (array.length == 9 && BufferBuilder.decodeXorD(ScoreCriteria.unscrambleString("")).equals(array[4])) {
            return getCompletions(array, Block2.registry.getKeys());
        }
        return null;
    }
    
    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged,
        // and callers can write throw rethrowUnchecked(t).
        throw (T) thrown;
    }
    
    @Override
    public void execute(final CommandSender commandSender, final String[] args) {
        try {
            if (args.length < 5) {
                throw new WrongUsageException(ResourcePackEntry.xorTextA(RenderChunk.xorDecodeReverse("")));
            }
            final Entity2 entity = getEntityOfType(commandSender, args[0], Entity2.class);
            final Entity2 entity2 = entity;
            // Coordinates are parsed against the entity's own position, so relative forms resolve
            // from where the entity stands.
            final double doubleRelative = parseDoubleRelative(entity.posX, args[1], false);
            final double doubleRelative2 = parseDoubleRelative(entity.posY, args[2], false);
            final double doubleRelative3 = parseDoubleRelative(entity.posZ, args[3], false);
            final BlockPos2 blockPos = new BlockPos2(doubleRelative, doubleRelative2, doubleRelative3);
            int n = 4;
            // optional condition: the block (and metadata, if not negative) at the given position must match
            if (BufferBuilder.decodeXorD(ScoreCriteria.unscrambleString("")).equals(args[4]) && args.length > 10) {
                final World entityWorld = commandSender.getEntityWorld();
                final double doubleRelative4 = parseDoubleRelative(doubleRelative, args[5], false);
                final double doubleRelative5 = parseDoubleRelative(doubleRelative2, args[6], false);
                final double doubleRelative6 = parseDoubleRelative(doubleRelative3, args[7], false);
                final Block3 enchantmentByName = getEnchantmentByName(commandSender, args[8]);
                // Metadata is limited to -1..15, and -1 skips the metadata comparison so that any
                // state of the named block matches.
                final int parseIntBounded = parseIntBounded(args[9], -1, 15);
                final BlockState blockState = entityWorld.getBlockState(new BlockPos2(doubleRelative4, doubleRelative5, doubleRelative6));
                if (blockState.getBlock() != enchantmentByName || (parseIntBounded >= 0 && blockState.getBlock().getMetaFromState(blockState) != parseIntBounded)) {
                    throw new CommandException2(ResourcePackEntry.xorTextA(RenderChunk.xorDecodeReverse("")), BufferBuilder.decodeXorD(ScoreCriteria.unscrambleString("")), entity2.getName());
                }
                n = 10;
            }
            final String command = joinFrom(args, n);
            final DelegatingContext delegatingContext = new DelegatingContext(this, entity2, commandSender, blockPos, doubleRelative, doubleRelative2, doubleRelative3);
            final EntityRegistry o = MinecraftServer.M().O();
            try {
                // A result below 1 counts as failure. Any throwable inside this try, including the
                // one thrown here, becomes a CommandException2 carrying the command text and the
                // entity's name.
                if (o.getEntryIndex(delegatingContext, command) < 1) {
                    throw new CommandException2(ResourcePackEntry.xorTextA(RenderChunk.xorDecodeReverse("")), command);
                }
            }
            catch (Throwable t) {
                throw new CommandException2(BufferBuilder.decodeXorD(ScoreCriteria.unscrambleString("")), command, entity2.getName());
            }
        }
        catch (Throwable t) {
            // Every throwable, checked ones included, leaves execute unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(t);
        }
    }
    
    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }
}
