/*
 * Server command at permission level 2 that reads one argument and maps it to a GraphicsMode. It
 * hands the mode to the object returned by MinecraftServer.M() and notifies operators with the
 * mode's translation key. Its name, usage, messages and accepted words come from helper string
 * calls. parseMode compares the argument, ignoring case, against a pair of strings for each of
 * four modes, and otherwise parses an integer from 0 to 3 for GraphicsMode.fromIndex.
 */
package unnamed;

import com.pelroza.client.dev.utils.FileUtils;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.MouseFilter;

import wellevia.client.SMath;

public class ModeCommand extends CommandBase {

    @Override
    public String getName() {
        return EffectSet.xorDecodeA(FileUtils.e(""));
    }

    @Override
    public String getUsage(CommandSender sender) {
        return MouseFilter.e(SMath.H(""));
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        try {
            // With no argument, a SyntaxException is thrown instead of choosing a default mode.
            if (args.length <= 0) {
                throw new SyntaxException(EffectSet.xorDecodeA(FileUtils.e("")));
            } else {
                GraphicsMode mode = this.parseMode(args[0]);
                MinecraftServer.M().a(mode);
                this.notifyOperators(sender, this, MouseFilter.e(SMath.H("")), new FormattedComponent(mode.getTranslationKey()));
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked SimpleCommandException from parseMode, leaves
            // execute unwrapped.
            throw rethrow(thrown);
        }
    }

    protected GraphicsMode parseMode(String name) throws SimpleCommandException {
        // Pairs are tested in order FIRST, SECOND, THIRD, FOURTH; the first match wins, and only
        // an unmatched name reaches the bounded integer parse.
        return name.equalsIgnoreCase(MouseFilter.e(FileUtils.e(""))) || name.equalsIgnoreCase("") ?
               GraphicsMode.FIRST : (!name.equalsIgnoreCase(EffectSet.xorDecodeA(SMath.H("")))
                                 && !name.equalsIgnoreCase("") ? (!name.equalsIgnoreCase(MouseFilter.e(FileUtils.e(""))) && !name.equalsIgnoreCase(EffectSet.xorDecodeA(""))
                                                                   ? (!name.equalsIgnoreCase(MouseFilter.e(SMath.H(""))) && !name.equalsIgnoreCase("")
                                                                      ? GraphicsMode.fromIndex(this.parseIntBounded(name, 0, 3)) : GraphicsMode.FOURTH) : GraphicsMode.THIRD) : GraphicsMode.SECOND);
    }

    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
        // Offers four words for the first argument only; every other position returns null.
        return args.length == 1 ? getCompletionsVarargs(args, new String[] {MouseFilter.e(FileUtils.e("")),
                                                        EffectSet.xorDecodeA(SMath.H("")), MouseFilter.e(FileUtils.e("")), EffectSet.xorDecodeA(SMath.H(""))}) : null;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is not checked at run time, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
