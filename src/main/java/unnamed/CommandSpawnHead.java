/*
 * A command needing permission level 1. With a non-empty first argument, it joins the arguments
 * into a chat component and sends it, along with the sender's display name, through the server's
 * formatted-message path. Otherwise it raises a syntax error. Its name, usage and message template
 * come from the string helper calls.
 */
package unnamed;

import com.pelroza.client.dev.utils.FileUtils;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class CommandSpawnHead extends CommandBase
{
    @Override
    public List addTabCompletionOptions(final CommandSender sender, final String[] args, final BlockPos2 pos) {
        // Offers completions once at least one argument is typed and returns null otherwise.
        return (List)((args.length >= 1) ? getCompletions(args, MinecraftServer.M().I()) : null);
    }
    
    @Override
    public String getName() {
        return TextScrambler.unscrambleText(EncodedText.decode(""));
    }
    
    @Override
    public void execute(final CommandSender sender, final String[] args) {
        try {
            // Only the first argument has to be non-empty; buildChatComponent then joins the
            // arguments from index 0 onwards.
            if (args.length > 0 && args[0].length() > 0) {
                final Component ichatcomponent = buildChatComponent(sender, args, 0, true);
                MinecraftServer.M().an().sendMessage(new FormattedComponent(BufferUtil.decodeStringA(EncodedText.decode("")), sender.getDisplayName(), ichatcomponent));
                return;
            }
            throw new SyntaxException(TextScrambler.unscrambleText(FileUtils.decodeString("")));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    @Override
    public int getRequiredPermissionLevel() {
        return 1;
    }
    
    @Override
    public String getUsage(final CommandSender sender) {
        return BufferUtil.decodeStringA(FileUtils.decodeString(""));
    }
    
    // Rethrows any throwable unchecked, so command errors pass through undeclared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
