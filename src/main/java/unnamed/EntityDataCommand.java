/*
 * A command, needing permission level 2, that finds an entity from its first argument. It can also
 * check that entity's saved tag data against a tag written in the remaining arguments. With no
 * tag, or a tag that matches, it tells operators about the entity; a bad tag or a mismatch throws
 * a CommandException2 instead.
 */
package unnamed;

import java.util.List;

import net.minecraft.item.crafting.RecipesTools;
import net.minecraft.network.ServerStatusResponse;
import net.minecraft.server.MinecraftServer;
import net.minecraft.village.VillageDoorInfo;

public class EntityDataCommand extends CommandBase {
    @Override
    public String getCommandName() {
        return ServerStatusResponse.e(VillageDoorInfo.H(""));
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public List addTabCompletionOptions(final CommandSender sender, final String[] args, final BlockPos2 pos) {
        // Only the first argument gets completions; any later position returns null.
        return (args.length == 1) ? getCompletions(args, MinecraftServer.M().I()) : null;
    }

    @Override
    public String getCommandUsage(final CommandSender sender) {
        return RecipesTools.H(UiScreen.decodeOddXor(""));
    }

    @Override
    public boolean isUsernameIndex(final String[] args, final int index) {
        // Marks only index 0 as the argument that holds the entity or player name.
        return index == 0;
    }

    @Override
    public void execute(final CommandSender server, final String[] sender) throws CommandException2 {
        if (sender.length < 1) {
            throw new WrongUsageException(ServerStatusResponse.e(VillageDoorInfo.H("")));
        }
        final Entity2 entity = getEntity(server, sender[0]);
        CompoundTag compound = null;
        if (sender.length >= 2) {
            try {
                // Every argument from index 1 onward is joined back into one string before
                // parsing, so a tag with spaces survives.
                compound = SnbtParser.parse(joinFrom(sender, 1));
            } catch (TagParseException ex) {
                throw new CommandException2(RecipesTools.H(UiScreen.decodeOddXor("")), ex.getMessage());
            }
        }
        if (compound != null) {
            final CompoundTag nbttagcompound2 = new CompoundTag();
            // Writes the entity's current data into a fresh compound, so the comparison sees its
            // live state.
            entity.writeEntityToNBT(nbttagcompound2);
            // The third argument is passed as true; the entity must match the parsed compound or
            // the command fails with the entity's name.
            if (!DataCompareCommand.nbtMatches(compound, nbttagcompound2, true)) {
                throw new CommandException2(ServerStatusResponse.e(VillageDoorInfo.H("")), entity.getName());
            }
        }
        notifyOperators(server, this, RecipesTools.H(UiScreen.decodeOddXor("")), entity.getName());
    }
}
