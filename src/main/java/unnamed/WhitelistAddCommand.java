/*
 * Server command that adds a named profile to the whitelist. It is only offered while the
 * whitelist is enabled and the sender passes the base permission check at level 3. It needs
 * exactly one non-empty name; it fails with a command error if the name cannot be resolved to a
 * profile, and notifies operators after adding it.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

import net.minecraft.client.resources.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.biome.WorldChunkManager;

public class WhitelistAddCommand extends CommandBase {
    @Override
    public boolean canCommandSenderUseCommand(CommandSender sender) {
        // Both conditions must hold: while the whitelist is disabled, the command is unusable even
        // for senders with permission.
        return MinecraftServer.M().an().getWhitelist().isWhitelistEnabled() && super.canCommandSenderUseCommand(sender);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        try {
            // Zero arguments, two or more arguments, or one empty string all end in
            // WrongUsageException.
            if(args.length == 1 && args[0].length() > 0) {
                MinecraftServer server = MinecraftServer.M();
                GameProfile profile = server.an().getWhitelist().getProfileByName(args[0]);
                // A name that does not resolve to a profile throws an error holding the given
                // name, and nothing is added.
                if(profile == null) {
                    throw new CommandException2(Feature.decode(Language.e("")), new Object[]{args[0]});
                } else {
                    server.an().addWhitelist(profile);
                    // Operators are only told after the profile has been added.
                    notifyOperators(sender, this, SpawnConfig.xorDecodeHigh(WorldChunkManager.H("")), new Object[]{args[0]});
                }
            } else {
                throw new WrongUsageException(SpawnConfig.xorDecodeHigh(WorldChunkManager.H("")), new Object[0]);
            }
        } catch (Throwable thrown) {
            // Every throwable, including the command exceptions above, is passed on unchanged, so
            // callers see the original type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getUsage(CommandSender sender) {
        return Feature.decode(Language.e(""));
    }

    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
        // Suggests whitelisted names only for the first argument; for any other position it
        // returns null.
        return args.length == 1?this.getCompletions(args, MinecraftServer.M().an().getWhitelist().getWhitelistedNames()):null;
    }

    @Override
    public String getName() {
        return Feature.decode(WorldChunkManager.H(""));
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }

    // Rethrows checked command exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The method never
        // returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
