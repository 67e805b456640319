/*
 * Server command that sets a player's spawn point and reports the change to operators. The first
 * argument is a player name, and arguments two to four are block coordinates. With no arguments,
 * the command acts on the sender at the sender's own position. With a name but no coordinates, it
 * uses that player's current position.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.server.MinecraftServer;

public class CommandPlayerData extends CommandBase {

	@Override
	public boolean isUsernameIndex(String[] args, int index) {
		if (index == 0) {
			return true;
		}
		return false;
	}

	@Override
	public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
		// One argument is completed as a player name. Two to four arguments are completed as
		// coordinates starting at index 1. Any other count gets null, meaning no suggestions.
		return args.length == 1 ? getCompletions(args, MinecraftServer.M().I())
				: args.length > 1 && args.length <= 4 ? getBlockPosCompletions(args, 1, pos) : null;
	}

	@Override
	public String getName() {
		return Slot2.decodeStringForward(QuadBatch.decodeString(""));
	}

	@Override
	public String getUsage(CommandSender sender) {
		return BlockPartRotation.e(WrappedException.unscrambleCause(""));
	}

	@Override
	public void execute(CommandSender sender, String[] args) throws SimpleCommandException, TimerException, SyntaxException {
		// Zero arguments or four or more are accepted. One to three arguments would give a name
		// with a partial coordinate set, so they are rejected as a syntax error.
		if (args.length > 0 && args.length < 4) {
			throw new SyntaxException(Slot2.decodeStringForward(QuadBatch.decodeString("")));
		}

		ServerPlayer entityplayermp;
		if (args.length > 0) {
			entityplayermp = getPlayerEntity(sender, args[0]);
		} else {
			entityplayermp = asPlayer(sender);
		}

		BlockPos2 blockpos;
		if (args.length > 3) {
			blockpos = parseBlockPos(sender, args, 1, true);
		} else {
			blockpos = (entityplayermp).getPosition();
		}

		// The spawn point and notification happen only when the player has a connection. Otherwise
		// the command ends without output.
		if ((entityplayermp).connection != null) {
			entityplayermp.setSpawnPoint(blockpos, true);
			notifyOperators(sender, this, BlockPartRotation.e(WrappedException.unscrambleCause("")),
					new Object[] { entityplayermp.getName(), Integer.valueOf(blockpos.getX()), Integer.valueOf(blockpos.getY()),
							Integer.valueOf(blockpos.getZ()) });
		}
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}
}
