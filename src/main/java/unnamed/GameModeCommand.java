/*
 * Sets a player's game mode from a name or a number, then clears their fall distance and reports
 * the change. execute needs at least one argument: the first picks the mode through parseGameMode,
 * and the optional second names the target, else asPlayer(sender) supplies it. Operators at level
 * 1 get one message form when the target is the sender and another carrying the target's name
 * otherwise.
 */
package unnamed;

import java.util.List;

import net.minecraft.pathfinding.PathFinder;
import net.minecraft.server.MinecraftServer;

public class GameModeCommand extends CommandBase
{
    protected String[] getPlayerNames()
    {
        return MinecraftServer.M().I();
    }

    @Override
    public boolean isUsernameIndex(String[] arguments, int index)
    {
        // Marks the second argument as the one that holds a player name.
        return index == 1;
    }

    @Override
    public String getUsage(CommandSender sender)
    {
        return PathFinder.e(ChunkBuffer.xorDecodeFirst(""));
    }

    @Override
    public void execute(CommandSender sender, String[] arguments) throws SimpleCommandException, TimerException, SyntaxException
    {
        if (arguments.length <= 0)
        {
            throw new SyntaxException(PlayerListEntry.decodeXorReverse(QuadModel.decodeXorReversed("")));
        }
        else
        {
            ChatComponent gamemodeforplayer = this.parseGameMode(sender, arguments[0]);
            PlayerEntity entityplayer = arguments.length >= 2 ? getPlayerEntity(sender, arguments[1]) : asPlayer(sender);
            entityplayer.setGameType(gamemodeforplayer);
            // Reset after the mode change so the player does not carry over fall distance built up
            // before it.
            entityplayer.fallDistance = 0.0F;

            // The chat message to the target is sent only when this world game rule is true.
            if (sender.getEntityWorld().getGameRules().getBoolean(PathFinder.e(ChunkBuffer.xorDecodeFirst(""))))
            {
                entityplayer.addChatMessage(new FormattedComponent(PlayerListEntry.decodeXorReverse(QuadModel.decodeXorReversed(""))));
            }

            // The mode's getName() is appended to a decoded prefix, and the result is passed to
            // both notification forms.
            FormattedComponent chatcomponenttranslation = new FormattedComponent(new StringBuilder().insert(0, PathFinder.e(ChunkBuffer.xorDecodeFirst(""))).append(gamemodeforplayer.getName()).toString());

            // Compares by reference, so naming yourself as the target still takes the
            // self-notification branch.
            if (entityplayer != sender)
            {
                notifyOperatorsAtLevel(sender, this, 1, PlayerListEntry.decodeXorReverse(QuadModel.decodeXorReversed("")), new Object[] {entityplayer.getName(), chatcomponenttranslation});
            }
            else
            {
                notifyOperatorsAtLevel(sender, this, 1, PathFinder.e(ChunkBuffer.xorDecodeFirst("")), new Object[] {chatcomponenttranslation});
            }
        }
    }

    @Override
    public String getName()
    {
        return PlayerListEntry.decodeXorReverse(QuadModel.decodeXorReversed(""));
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        // Level 2 is needed to run the command, while the notices go out at level 1.
        return 2;
    }

    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos)
    {
        // The first argument completes from four fixed entries and the second from getPlayerNames;
        // any other argument count gets null.
        return args.length == 1 ? getCompletionsVarargs(args, new String[] {"", "", "", ""}): (args.length == 2 ? getCompletionsVarargs(args, this.getPlayerNames()) : null);
    }

    protected ChatComponent parseGameMode(CommandSender sender, String modeName) throws SimpleCommandException
    {
        // Each mode matches its getName() or one alternate string, ignoring case, tested in the
        // order survival, creative, adventure, spectator.
        if (!modeName.equalsIgnoreCase(ChatComponent.SURVIVAL.getName()) && !modeName.equalsIgnoreCase(PathFinder.e("")))
        {
            if (!modeName.equalsIgnoreCase(ChatComponent.CREATIVE.getName()) && !modeName.equalsIgnoreCase(""))
            {
                if (!modeName.equalsIgnoreCase(ChatComponent.ADVENTURE.getName()) && !modeName.equalsIgnoreCase(""))
                {
                    // Anything else must parse as an integer from 0 to
                    // ChatComponent.values().length - 2, which SpawnConfig.typeOf turns into a
                    // mode; for instance, five enum values would allow 0 to 3.
                    return !modeName.equalsIgnoreCase(ChatComponent.SPECTATOR.getName()) && !modeName.equalsIgnoreCase("") ? SpawnConfig.typeOf(parseIntBounded(modeName, 0, ChatComponent.values().length - 2)) : ChatComponent.SPECTATOR;
                }
                else
                {
                    return ChatComponent.ADVENTURE;
                }
            }
            else
            {
                return ChatComponent.CREATIVE;
            }
        }
        else
        {
            return ChatComponent.SURVIVAL;
        }
    }
}
