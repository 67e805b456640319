/*
 * Changes a player's experience, or their food level when the amount argument ends in a suffix,
 * and tells operators what changed. The first argument is the amount and the optional second names
 * the target player, who defaults to the sender. The value held before the change is set as the
 * query result. Operators are notified with the unsigned amount and the player's name. Tab
 * completion and isUsernameIndex both treat argument index 1 as the username.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.renderer.ViewFrustum;
import net.minecraft.client.renderer.block.model.BlockPart;
import net.minecraft.server.MinecraftServer;

import wellevia.client.SVertexBuilder;

public class CommandScoreAdd extends CommandBase {
	@Override
	public String getName() {
		return "";
	}

	/**
	 * Returns the requiredPermissionLevel of this command
	 */
	@Override
	public int getRequiredPermissionLevel() {
		return 2;
	}

	/**
	 * Gets the usage string for the command.
	 */
	@Override
	public String getUsage(CommandSender sender) {
		return ViewFrustum.e(SVertexBuilder.e(""));
	}

	/**
	 * Callback when the command is invoked
	 */
	@Override
	public void execute(CommandSender sender, String[] args)
			throws CommandException2 {
		// With no arguments a SyntaxException is thrown before any player is looked up.
		if (args.length <= 0) {
			throw new SyntaxException(
					ViewFrustum.e(BlockPart.H("")));
		} else {
			String amountArg = args[0];
			boolean hasSuffix = amountArg.endsWith("")
					|| amountArg.endsWith(StringCodec.xorDecode(SVertexBuilder
							.e("")));

			// A one-character argument is not stripped and goes to parseInt whole.
			if (hasSuffix && amountArg.length() > 1) {
				amountArg = amountArg.substring(0, amountArg.length() - 1);
			}

			int amount = parseInt(amountArg);

			// The sign is kept in negative and amount becomes its magnitude, so -5 gives negative
			// = true and amount = 5.
			boolean negative = amount < 0;
			String message;

			if (negative) {
				amount *= -1;
			}

			PlayerEntity pld = args.length > 1 ? this.getPlayerEntity(
					sender, args[1])
					: this.asPlayer(sender);

			if (hasSuffix) {
				sender.setCommandResult(
						CommandResultType.QUERY_RESULT, pld.foodLevel);

				if (negative) {
					pld.addFood(-amount);
					message = ViewFrustum.e(
							BlockPart.H(""));
					notifyOperators(
							sender,
							this,
							message,
							new Object[] { Integer.valueOf(amount),
									pld.getName() });
				} else {
					pld.addFood(amount);
					message = StringCodec.xorDecode(SVertexBuilder
							.e(""));
					notifyOperators(
							sender,
							this,
							message,
							new Object[] { Integer.valueOf(amount),
									pld.getName() });
				}
			} else {
				sender.setCommandResult(
						CommandResultType.QUERY_RESULT,
						pld.totalExperience);

				// Only experience rejects a negative amount, and it does so after the query result
				// has already been set.
				if (negative) {
					throw new CommandException2(
							ViewFrustum.e(BlockPart
									.H("")));
				}

				pld.addExperience(amount);
				message = StringCodec.xorDecode(SVertexBuilder
						.e(""));
				notifyOperators(
						sender,
						this,
						message,
						new Object[] { Integer.valueOf(amount),
								pld.getName() });
			}
		}
	}

	/**
	 * Returns the tab completion options for the given arguments
	 */
	@Override
	public List addTabCompletionOptions(CommandSender sender,
			String[] args, BlockPos2 pos) {
		// Completions are offered only while the second argument is typed, in line with
		// isUsernameIndex, and every other position gets null.
		return args.length == 2 ? getCompletions(args,
				this.getUsernames()) : null;
	}

	protected String[] getUsernames() {
		return MinecraftServer.M().I();
	}

	/**
	 * Return whether the specified command parameter index is a
	 * username parameter.
	 */
	@Override
	public boolean isUsernameIndex(String[] args, int index) {
		return index == 1;
	}
}
