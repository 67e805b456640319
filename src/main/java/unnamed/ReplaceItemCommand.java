/*
 * A server command that puts an item stack into a named slot, either in the container of a block
 * entity or in an entity's inventory. execute lets args[0] pick the form. It then parses a slot
 * name, an item, an optional count from 1 to 64, an optional meta and optional tag text. The stack
 * is written through ItemContainer.insertAt or Entity2.replaceItemInInventory, and the command
 * stat records the count. Slot names are turned into slot numbers through the static slotIds
 * table. Tab completion offers mode words, player names, slot names or item registry keys, chosen
 * by argument count and the mode word.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.ResourcePackFileNotFoundException;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.server.MinecraftServer;

public class ReplaceItemCommand extends CommandBase {
	/**
	 * Maps slot name to slot number. It is filled once in the static initializer and afterwards
	 * only read, by parseSlot and tab completion.
	 */
	private static final Map slotIds = Maps.newHashMap();

	@Override
	public int getRequiredPermissionLevel() {
		// Level 2 is needed to run this command.
		return 2;
	}

	@Override
	public String getName() {
		return ResourcePackFileNotFoundException.e(PathNavigate.H(""));
	}

	@Override
	public String getUsage(CommandSender sender) {
		return ResourcePackFileNotFoundException.e(MessageHistory.decodeXorB(""));
	}

	@Override
	public void execute(CommandSender sender, String[] args) throws CommandException2 {
		if (args.length < 1) {
			throw new WrongUsageException(EntityJumpHelper.e(MessageHistory.decodeXorB("")));
		} else {
			boolean isBlock;

			// One mode word selects the entity form with the target at args[1]; another selects
			// the block form with x y z at args[1..3]; any other word is a usage error.
			if (args[0].equals(ResourcePackFileNotFoundException.e(PathNavigate.H("")))) {
				isBlock = false;
			} else {
				if (!args[0].equals(EntityJumpHelper.e(MessageHistory.decodeXorB("")))) {
					throw new WrongUsageException(ResourcePackFileNotFoundException.e(PathNavigate.H("")));
				}

				isBlock = true;
			}

			int argIndex;

			// The block form needs mode, x, y, z, slot and item, which is 6 words, and puts the
			// slot word at index 4. The entity form needs mode, entity, slot and item, which is 4
			// words, with the slot at index 2.
			if (isBlock) {
				if (args.length < 6) {
					throw new WrongUsageException(EntityJumpHelper.e(MessageHistory.decodeXorB("")));
				} else {
					argIndex = 4;
				}
			} else if (args.length < 4) {
				throw new WrongUsageException(ResourcePackFileNotFoundException.e(PathNavigate.H("")));
			} else {
				argIndex = 2;
			}

			// After this, argIndex points at the item word.
			int slot = this.parseSlot(args[argIndex++]);
			Block2 item;

			// An item name that fails to resolve is still accepted as no item if
			// Block3.getBlockByName gives air for it; any other failure is rethrown.
			try {
				item = getItemByName(sender, args[argIndex]);
			} catch (SimpleCommandException exception) {
				Block3 block = Block3.getBlockByName(args[argIndex]);
				if (block != Blocks2.air) {
					throw exception;
				}
				item = null;
			}

			// Steps past the item word to the optional count.
			++argIndex;
			// The count is bounded to 1..64 and defaults to 1; the meta defaults to 0.
			int count = args.length > argIndex ? parseIntBounded(args[argIndex++], 1, 64) : 1;
			int meta = args.length > argIndex ? parseInt(args[argIndex++]) : 0;
			ItemStack2 stack = new ItemStack2(item, count, meta);

			// All remaining words are joined into one text and parsed as tag data; a parse failure
			// becomes a command error that carries the parser's message.
			if (args.length > argIndex) {
				String tagJson = buildChatComponentFrom(sender, args, argIndex).getUnformattedTextForChat();

				try {
					stack.setTagCompound(SnbtParser.parse(tagJson));
				} catch (TagParseException exception) {
					throw new CommandException2(EntityJumpHelper.e(MessageHistory.decodeXorB("")), new Object[]{exception.getMessage()});
				}
			}

			// A stack with no item is passed on as null.
			if (stack.getItem() == null) {
				stack = null;
			}

			if (isBlock) {
				// The affected count is zeroed first, so any exception below leaves it at 0; it is
				// raised to count only at the end.
				sender.setCommandStat(CommandResultType.AFFECTED_ITEMS, 0);
				BlockPos2 pos = parseBlockPos(sender, args, 1, false);
				World world = sender.getEntityWorld();
				BlockEntity blockEntity = world.getBlockEntity(pos);

				if (blockEntity == null || !(blockEntity instanceof ItemContainer)) {
					throw new CommandException2(ResourcePackFileNotFoundException.e(PathNavigate.H("")), new Object[]{Integer.valueOf(pos.getX()), Integer.valueOf(pos.getY()), Integer.valueOf(pos.getZ())});
				}

				ItemContainer inventory = (ItemContainer) blockEntity;

				// A slot number outside the container is skipped with no error, and the command
				// still reports success.
				if (slot >= 0 && slot < inventory.size2()) {
					inventory.insertAt(slot, stack);
				}
			} else {
				Entity2 entity = getEntity(sender, args[1]);
				sender.setCommandStat(CommandResultType.AFFECTED_ITEMS, 0);

				// For players, the container is synced both before and after the replacement.
				if (entity instanceof PlayerEntity) {
					((PlayerEntity) entity).defaultWatcher.detectAndSendChanges();
				}

				// A false result raises an error that names the slot, the count, and the stack's
				// chat text or a fixed text when the stack is null.
				if (!entity.replaceItemInInventory(slot, stack)) {
					throw new CommandException2(EntityJumpHelper.e(MessageHistory.decodeXorB("")), new Object[]{Integer.valueOf(slot), Integer.valueOf(count), stack == null ? ResourcePackFileNotFoundException.e(PathNavigate.H("")) : stack.getChatComponent()});
				}

				if (entity instanceof PlayerEntity) {
					((PlayerEntity) entity).defaultWatcher.detectAndSendChanges();
				}
			}

			sender.setCommandStat(CommandResultType.AFFECTED_ITEMS, count);
			notifyOperators(sender, this, EntityJumpHelper.e(MessageHistory.decodeXorB("")), new Object[]{Integer.valueOf(slot), Integer.valueOf(count), stack == null ? ResourcePackFileNotFoundException.e(PathNavigate.H("")) : stack.getChatComponent()});
		}
	}

	/**
	 * Unknown names raise a command error that carries the name; for example, with a prefix P from
	 * the table, P3 of the first range returns 3.
	 */
	private int parseSlot(String slot) throws CommandException2 {
		if (!slotIds.containsKey(slot)) {
			throw new CommandException2(EntityJumpHelper.e(MessageHistory.decodeXorB("")), new Object[]{slot});
		} else {
			return ((Integer) slotIds.get(slot)).intValue();
		}
	}

	@Override
	public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
		// Returns null when no argument position matches.
		return args.length == 1
				? getCompletionsVarargs(args, new String[]{ResourcePackFileNotFoundException.e(PathNavigate.H("")), EntityJumpHelper.e(MessageHistory.decodeXorB(""))})
				: (args.length == 2 && args[0].equals(ResourcePackFileNotFoundException.e(PathNavigate.H("")))
						? getCompletionsVarargs(args, this.getPlayerNames())
						: (args.length == 3 && args[0].equals(EntityJumpHelper.e(MessageHistory.decodeXorB(""))) || args.length == 5 && args[0].equals(ResourcePackFileNotFoundException.e(PathNavigate.H("")))
								? getCompletions(args, slotIds.keySet())
								: (args.length == 4 && args[0].equals(EntityJumpHelper.e(MessageHistory.decodeXorB(""))) || args.length == 6 && args[0].equals(ResourcePackFileNotFoundException.e(PathNavigate.H("")))
										? getCompletions(args, Block2.registry.getKeys())
										: null)));
	}

	@Override
	public boolean isUsernameIndex(String[] args, int index) {
		// Only index 1, in the form given by the matching mode word, is treated as a username.
		return args.length > 0 && args[0].equals(EntityJumpHelper.e(MessageHistory.decodeXorB(""))) && index == 1;
	}

	protected String[] getPlayerNames() {
		return MinecraftServer.M().I();
	}

	static {
		// Each loop maps a prefix plus an index to a slot range: 0-53, 0-8, 9-35 (P0 gives 9, P26
		// gives 35), 200-226, 300-307 and 500-514. After the loops, eight single names map to
		// 99-103, 400, 401 and 499.
		int index;
		for (index = 0; index < 54; ++index) {
			slotIds.put(EntityJumpHelper.e(MessageHistory.decodeXorB("")) + index, Integer.valueOf(index));
		}

		for (index = 0; index < 9; ++index) {
			slotIds.put(ResourcePackFileNotFoundException.e(PathNavigate.H("")) + index, Integer.valueOf(index));
		}

		for (index = 0; index < 27; ++index) {
			slotIds.put(EntityJumpHelper.e(MessageHistory.decodeXorB("")) + index, Integer.valueOf(9 + index));
		}

		for (index = 0; index < 27; ++index) {
			slotIds.put(ResourcePackFileNotFoundException.e(PathNavigate.H("")) + index, Integer.valueOf(200 + index));
		}

		for (index = 0; index < 8; ++index) {
			slotIds.put(EntityJumpHelper.e(MessageHistory.decodeXorB("")) + index, Integer.valueOf(300 + index));
		}

		for (index = 0; index < 15; ++index) {
			slotIds.put(ResourcePackFileNotFoundException.e(PathNavigate.H("")) + index, Integer.valueOf(500 + index));
		}

		slotIds.put(EntityJumpHelper.e(MessageHistory.decodeXorB("")), Integer.valueOf(99));
		slotIds.put(ResourcePackFileNotFoundException.e(PathNavigate.H("")), Integer.valueOf(103));
		slotIds.put(EntityJumpHelper.e(MessageHistory.decodeXorB("")), Integer.valueOf(102));
		slotIds.put(ResourcePackFileNotFoundException.e(PathNavigate.H("")), Integer.valueOf(101));
		slotIds.put(EntityJumpHelper.e(MessageHistory.decodeXorB("")), Integer.valueOf(100));
		slotIds.put(ResourcePackFileNotFoundException.e(PathNavigate.H("")), Integer.valueOf(400));
		slotIds.put(EntityJumpHelper.e(MessageHistory.decodeXorB("")), Integer.valueOf(401));
		slotIds.put(ResourcePackFileNotFoundException.e(PathNavigate.H("")), Integer.valueOf(499));
	}
}
