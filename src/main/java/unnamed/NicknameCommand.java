/*
 * Server command that disconnects a named player, using a decoded default message or text from the
 * rest of the arguments, and then notifies operators. It needs permission level 3. Any failure,
 * including the syntax and missing-player exceptions, leaves execute through rethrow without being
 * wrapped.
 */
package unnamed;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.chunk.ChunkPrimer;

public class NicknameCommand extends CommandBase {
    @Override
    public String getName() {
        return CombatTracker2.decryptStringG(PropertyRegistry.decodeXorB(""));
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        try {
            // A missing first argument, or one only one character long, throws SyntaxException.
            if (args.length > 0 && args[0].length() > 1) {
                ServerPlayer player = MinecraftServer.M().an().H_7(args[0]);
                String nickname = CombatTracker2.decryptStringG(PropertyRegistry.decodeXorB(""));
                boolean custom = false;
                // A null player lookup throws TimerException before anything is disconnected.
                if (player == null) {
                    throw new TimerException();
                } else {
                    // A second argument switches to custom text: every argument from index 1
                    // onward becomes the message. The custom flag picks which notification key is
                    // sent.
                    if (args.length >= 2) {
                        nickname = buildChatComponentFrom(sender, args, 1).getUnformattedText();
                        custom = true;
                    }

                    player.connection.disconnect(nickname);
                    if (custom) {
                        // The custom notice passes both the player name and the message. The
                        // default one below passes only the name.
                        notifyOperators(sender, this, ChunkPrimer.H(ItemListBuilder.decodeString("")), new Object[]{player.getName(), nickname});
                    } else {
                        notifyOperators(sender, this, CombatTracker2.decryptStringG(PropertyRegistry.decodeXorB("")), new Object[]{player.getName()});
                    }

                }
            } else {
                throw new SyntaxException(ChunkPrimer.H(ItemListBuilder.decodeString("")));
            }
        } catch (Throwable thrown) {
            // Catching Throwable and rethrowing the same object lets checked exceptions escape
            // without being declared.
            throw rethrow(thrown);
        }
    }

    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
        // Completions are offered once at least one argument exists; otherwise null is returned.
        return args.length >= 1 ? getCompletions(args, MinecraftServer.M().I()) : null;
    }

    @Override
    public String getUsage(CommandSender sender) {
        return ChunkPrimer.H(ItemListBuilder.decodeString(""));
    }

    // Rethrows any throwable without it having to be declared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
