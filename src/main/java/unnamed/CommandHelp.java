/*
 * Runs a paged help listing and supplies first-argument completion from the command map's keys.
 * execute takes the sorted entries from getSortedItems and turns the optional first argument into
 * a zero-based page. It then sends a header with the page and page count, one usage line per entry
 * on that page, and a footer on the first page when the sender is a PlayerEntity. When the
 * argument is not a valid page, getCommandMap is consulted, so a command name yields that
 * command's usage as a WrongUsageException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class CommandHelp extends CommandBase {
    @Override
    public List addTabCompletionOptions(CommandSender sender, final String[] array, final BlockPos2 pos) {
        // Only the first argument is completed, using every key of the command map; later
        // arguments get null.
        if (array.length == 1) {
            final Set set = this.getCommandMap().keySet();
            return getCompletionsVarargs(array, (String[]) set.toArray(new String[set.size()]));
        }
        return null;
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 0;
    }

    @Override
    public String getUsage(final CommandSender sender) {
        return BufferSetHolder.decodeText(IterableUtils.decodeLow(""));
    }

    protected Map getCommandMap() {
        return MinecraftServer.M().O().getEntryMap();
    }

    @Override
    public void execute(final CommandSender sender, final String[] array) throws CommandException2 {
        final List sortedItems = this.getSortedItems(sender);
        // commands shown per help page
        final int n = 7;
        // Highest zero-based page index; e.g. 20 entries give (20-1)/7 = 2, so pages 1 to 3. With
        // no entries the division truncates to 0.
        final int n2 = (sortedItems.size() - " ".length()) / n;
        int n3 = "".length();
        try {
            // The argument is one-based and bounded to 1..n2+1, then shifted to zero-based; no
            // argument means the first page.
            n3 = ((array.length == 0) ? "".length() : (parseIntBounded(array[0], " ".length(), n2 + " ".length()) - " ".length()));
        }
        catch (SimpleCommandException ex) {
            final ICommand command;
            if ((command = (ICommand) this.getCommandMap().get(array[0])) != null) {
                throw new WrongUsageException(command.getUsage(sender));
            }
            // A numeric argument that was out of range rethrows the original parse error; any
            // other text ends in ChatFormatException.
            if (MathHelper2.parseIntOrDefault(array[0], -" ".length()) != -" ".length()) {
                throw ex;
            }
            throw new ChatFormatException();
        }
        // Exclusive end index; e.g. page 3 of 20 entries runs from 14 to min(21, 20) = 20.
        final int min = Math.min((n3 + " ".length()) * n, sortedItems.size());
        final FormattedComponent chatComponentTranslation = new FormattedComponent(BufferSetHolder.decodeText(ElementRotation.unscrambleC("")), n3 + " ".length(), n2 + " ".length());
        chatComponentTranslation.getStyle().setPrimaryFlag(ScoreComparison.needsNewTarget);
        sender.sendMessage(chatComponentTranslation);
        for (int i = n3 * n; i < min; ++i) {
            final ICommand command = (ICommand) sortedItems.get(i);
            final FormattedComponent chatComponentTranslation2 = new FormattedComponent(command.getUsage(sender));
            chatComponentTranslation2.getStyle().setChildren(new TypedName(ComponentType.TEXT, new StringBuilder().insert(0, BufferBuilder.decodeXorD("")).append(command.getName()).append(BufferSetHolder.decodeText(IterableUtils.decodeLow(""))).toString()));
            sender.sendMessage(chatComponentTranslation2);
        }
        if (n3 == 0 && sender instanceof PlayerEntity) {
            final FormattedComponent chatComponentTranslation3 = new FormattedComponent(BufferBuilder.decodeXorD(ElementRotation.unscrambleC("")));
            chatComponentTranslation3.getStyle().setPrimaryFlag(ScoreComparison.footerFlag);
            sender.sendMessage(chatComponentTranslation3);
        }
    }

    @Override
    public String getName() {
        return BufferBuilder.decodeXorD(IterableUtils.decodeLow(""));
    }

    @Override
    public List getAliases() {
        return Arrays.asList(BufferSetHolder.decodeText(ElementRotation.unscrambleC("")));
    }

    protected List getSortedItems(final CommandSender sender) {
        final List h = MinecraftServer.M().O().getEntriesFor(sender);
        // Sorts in place by natural order, so the elements must be Comparable at runtime or a
        // ClassCastException is thrown.
        Collections.sort((List<Comparable>)h);
        return h;
    }
}
