/*
 * Puts an item into a named player's inventory; arguments are player, item, an optional count from
 * 1 to 64, an optional data value and optional tag text. If the inventory takes items, a pickup
 * sound plays. A stack is then dropped at the player, either the leftover items or, when
 * everything fit, a one-item stack, and the sender gets the success count. Requires permission
 * level 2.
 */
package unnamed;

import java.util.List;

import net.minecraft.realms.RealmsLevelSummary;
import net.minecraft.server.MinecraftServer;

public class GiveCommand extends CommandBase {

    protected String[] getOnlinePlayerNames() {
        return MinecraftServer.M().I();
    }
    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] astring, BlockPos2 blockpos) {
        // The first argument completes player names, the second item registry keys, and later ones
        // nothing.
        return astring.length == 1 ? getCompletionsVarargs(astring, this.getOnlinePlayerNames())
        : astring.length == 2 ? getCompletions(astring, Block2.registry.getKeys()) : null;
    }

    @Override
    public String getName() {
        return ServerPlayers.decryptXorAlt(AiTaskBase.decodeStringAlt(""));
    }

    @Override
    public boolean isUsernameIndex(String[] astring, int i) {
        // Marks args[0] as the player selector position.
        return i == 0;
    }

    @Override
    public String getUsage(CommandSender sender) {
        return RealmsLevelSummary.e(LocalizedText.xorTextSecondary(""));
    }

    @Override
    public void execute(CommandSender sender, String[] args) throws CommandException2 {
        if (args.length < 2) throw new WrongUsageException(ServerPlayers.decryptXorAlt(AiTaskBase.decodeStringAlt("")));
        else {
            PlayerEntity entityplayer = getPlayerEntity(sender, args[0]);
            Block2 item = getItemByName(sender, args[1]);
            int count = args.length >= 3 ? parseIntBounded(args[2], 1, 64) : 1;
            // The data value has no bounds check and defaults to 0.
            int j = args.length >= 4 ? parseInt(args[3]) : 0;
            ItemStack2 itemstack = new ItemStack2(item, count, j);
            if (args.length >= 5) {
                // Joins every argument from index 4 on, so the tag text may contain spaces.
                String s2 = buildChatComponentFrom(sender, args, 4).getUnformattedText();
                try {
                    CompoundTag nbttagcompound = SnbtParser.parse(s2);
                    itemstack.setTagCompound(nbttagcompound);
                } catch (TagParseException nbtexception) {
                    throw new CommandException2(RealmsLevelSummary.e(LocalizedText.xorTextSecondary("")), nbtexception.getMessage());
                }
            }
            boolean flag = entityplayer.inventory.addItemStack(itemstack);
            if (flag) {
                entityplayer.world.playSound((Entity2) entityplayer, ServerPlayers.decryptXorAlt(AiTaskBase.decodeStringAlt("")), 0.2f,
                ((entityplayer.getRandom().nextFloat() - entityplayer.getRandom().nextFloat()) * 0.7f + 1.0f) * 2.0f);
                entityplayer.defaultWatcher.flush();
            }
            // When the whole stack was absorbed, its size is reset to 1 and dropped with the
            // default pickup delay, and the full count is reported.
            if (flag && itemstack.stackSize <= 0) {
                itemstack.stackSize = 1;
                sender.setResult(CommandResultType.SUCCESS_COUNT, count);
                EntityFishHook entityitem = entityplayer.dropItem(itemstack, false);
                if (entityitem != null) 
                    entityitem.setDefaultPickupDelay();
            } else {
                // stackSize now holds what did not fit: count 64 with 10 left reports 54, and
                // those 10 drop with no pickup delay and the player as owner.
                sender.setResult(CommandResultType.SUCCESS_COUNT, count - itemstack.stackSize);
                EntityFishHook entityitem1 = entityplayer.dropItem(itemstack, false);
                if (entityitem1 != null) {
                    entityitem1.setNoPickupDelay();
                    entityitem1.setOwner(entityplayer.getName());
                }
            }
            // The notice always uses the requested count, not the amount actually added.
            notifyOperators(sender, this, RealmsLevelSummary.e(LocalizedText.xorTextSecondary("")),
             itemstack.getChatComponent(), count, entityplayer.getName());
        }
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }
}
