/*
 * Implements a chat command that sends a message from the sender to one named player and echoes it
 * back to the sender. Tab completion draws candidate names from a list obtained from the running
 * server. Execution checks the argument count, resolves the target, builds one message from the
 * remaining words, and wraps it in two bold, same-coloured components: one naming the sender goes
 * to the target, and one naming the target goes back to the sender.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.renderer.StitcherException;
import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.optifine.VersionCheckThread;
import net.minecraft.server.MinecraftServer;

public class CommandLinkEntities extends CommandBase {
    @Override
    public int getRequiredPermissionLevel() {
        return 0;
    }

    @Override
    public String getName() {
        return NibbleArray2.decodeStringB(BlockPartRotation.H(""));
    }

    @Override
    public boolean isUsernameIndex(String[] args, int index) {
        // Only index 0, the target's name, is reported as a username argument.
        if (index == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public List getAliases() {
        return Arrays.asList(new String[] {"", VersionCheckThread.e(StitcherException.H(""))});
    }

    @Override
    public String getUsage(CommandSender sender) {
        return VersionCheckThread.e(BlockPartRotation.H(""));
    }

    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
        return getCompletions(args, MinecraftServer.M().I());
    }

    @Override
    public void execute(CommandSender sender, String[] args) throws TimerException, WrongUsageException {
        // A target plus at least one word of message are required, so a single argument fails with
        // a usage error.
        if (args.length < 2) {
            throw new WrongUsageException(VersionCheckThread.e(StitcherException.H("")));
        }

        PlayerEntity entityplayer;
        // Messaging oneself is rejected by comparing the resolved player with the sender by
        // identity.
        if ((entityplayer = getPlayerEntity(sender, args[0])) == sender) {
            throw new TimerException(NibbleArray2.decodeStringB(BlockPartRotation.H("")));
        }

        // Words from index 1 onward form the message, and the last flag is true when the sender is
        // not a player entity.
        Component msg = buildChatComponent(sender, args, 1, !(sender instanceof PlayerEntity));
        FormattedComponent sendMsg = new FormattedComponent(VersionCheckThread.e(StitcherException.H("")), sender.getDisplayName(), msg.copy());
        FormattedComponent receiveMsg = new FormattedComponent(NibbleArray2.decodeStringB(BlockPartRotation.H("")), entityplayer.getDisplayName(), msg.copy());
        sendMsg.getStyle().setColor(ScoreComparison.parts).setBold(true);
        receiveMsg.getStyle().setColor(ScoreComparison.parts).setBold(true);
        // The target receives the component carrying the sender's name, and the sender receives
        // the one carrying the target's name.
        entityplayer.sendMessage(sendMsg);
        sender.sendMessage(receiveMsg);
    }
}
