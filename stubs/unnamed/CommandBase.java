// Stand-in for the host game's command base: the plain defaults every server command shares (permission level, aliases, usage) and the parse, lookup, join and notify helpers its commands call.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public abstract class CommandBase implements ICommand {
    private static MessageLogger commandListener;

    public static void setCommandListener(MessageLogger listener) {
        commandListener = listener;
    }

    public int getRequiredPermissionLevel() {
        return 4;
    }

    public String getCommandName() {
        return "";
    }

    public String getCommandUsage(CommandSender sender) {
        return "";
    }

    @Override
    public String getName() {
        return this.getCommandName();
    }

    @Override
    public String getUsage(CommandSender sender) {
        return this.getCommandUsage(sender);
    }

    @Override
    public List getAliases() {
        return Collections.emptyList();
    }

    @Override
    public boolean canCommandSenderUseCommand(CommandSender sender) {
        return sender.canUseCommand(this.getRequiredPermissionLevel(), this.getName());
    }

    @Override
    public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos) {
        return null;
    }

    @Override
    public boolean isUsernameIndex(String[] args, int index) {
        return false;
    }

    @Override
    public int compareTo(Object other) {
        return this.getName().compareTo(((ICommand) other).getName());
    }

    public static void notifyOperators(CommandSender sender, ICommand command, String message, Object... args) {
        notifyOperators(sender, command, 0, message, args);
    }

    public static void notifyOperators(CommandSender sender, ICommand command, int flags, String message, Object... args) {
        if (commandListener != null) {
            commandListener.logMessage(sender, command, flags, message, args);
        }
    }

    public static void calculateOperatorLevel(CommandSender sender, ICommand command, String message, Object... args) {
        notifyOperators(sender, command, message, args);
    }

    public static int parseInt(String input) throws NumberInvalidException {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException e) {
            throw new NumberInvalidException(CommandException2.xorDecodeA(""), input);
        }
    }

    public static int parseIntMin(String input, int min) throws NumberInvalidException {
        return parseIntBounded(input, min, Integer.MAX_VALUE);
    }

    public static int parseIntBounded(String input, int min, int max) throws NumberInvalidException {
        int value = parseInt(input);
        if (value < min || value > max) {
            throw new NumberInvalidException(CommandException2.xorDecodeA(""), value, min, max);
        }
        return value;
    }

    public static long parseLong(String input) throws NumberInvalidException {
        try {
            return Long.parseLong(input);
        } catch (NumberFormatException e) {
            throw new NumberInvalidException(CommandException2.xorDecodeA(""), input);
        }
    }

    public static long parseLongBounded(String input, long min, long max) throws NumberInvalidException {
        long value = parseLong(input);
        if (value < min || value > max) {
            throw new NumberInvalidException(CommandException2.xorDecodeA(""), value, min, max);
        }
        return value;
    }

    public static double parseDouble(String input) throws NumberInvalidException {
        try {
            return Double.parseDouble(input);
        } catch (NumberFormatException e) {
            throw new NumberInvalidException(CommandException2.xorDecodeA(""), input);
        }
    }

    public static double parseDoubleMin(String input, double min) throws NumberInvalidException {
        return parseDoubleBounded(input, min, Double.MAX_VALUE);
    }

    public static double parseDoubleBounded(String input, double min, double max) throws NumberInvalidException {
        double value = parseDouble(input);
        if (value < min || value > max) {
            throw new NumberInvalidException(CommandException2.xorDecodeA(""), value, min, max);
        }
        return value;
    }

    // a leading '~' makes the number relative to the base
    public static double parseDoubleRelative(double base, String input, boolean centerBlock) throws NumberInvalidException {
        boolean relative = input.length() > 0 && input.charAt(0) == '~';
        String number = relative ? input.substring(1) : input;
        double value = number.isEmpty() ? 0.0D : parseDouble(number);
        if (!relative && centerBlock && number.indexOf('.') < 0) {
            value += 0.5D;
        }
        return relative ? base + value : value;
    }

    public static double parseDoubleRelativeBounded(double base, String input, int min, int max, boolean centerBlock) throws NumberInvalidException {
        double value = parseDoubleRelative(base, input, centerBlock);
        if (min != 0 || max != 0) {
            if (value < min || value > max) {
                throw new NumberInvalidException(CommandException2.xorDecodeA(""), value, min, max);
            }
        }
        return value;
    }

    public static boolean parseBoolean(String input) {
        return Boolean.parseBoolean(input) || input.equals(String.valueOf(1));
    }

    public static BlockPos2 parseBlockPos(CommandSender sender, String[] args, int start, boolean centerBlock) throws NumberInvalidException {
        BlockPos2 origin = sender.getPosition();
        int x = origin == null ? 0 : origin.getX();
        int y = origin == null ? 0 : origin.getY();
        int z = origin == null ? 0 : origin.getZ();
        return new BlockPos2(parseDoubleRelative(x, args[start], centerBlock), parseDoubleRelative(y, args[start + 1], false), parseDoubleRelative(z, args[start + 2], centerBlock));
    }

    public static ServerPlayer asPlayer(CommandSender sender) throws CommandException2 {
        if (sender instanceof ServerPlayer) {
            return (ServerPlayer) sender;
        }
        throw new CommandException2(CommandException2.xorDecodeA(""));
    }

    public static ServerPlayer getPlayerEntity(CommandSender sender, String name) throws CommandException2 {
        MinecraftServer server = MinecraftServer.getServer();
        ServerPlayer player = server == null || server.an() == null ? null : server.an().getPlayerByUsername(name);
        if (player == null) {
            throw new CommandException2(CommandException2.xorDecodeA(""), name);
        }
        return player;
    }

    public static PlayerEntity getPlayer(CommandSender sender, String name) throws CommandException2 {
        return getPlayerEntity(sender, name);
    }

    public static Entity2 getEntity(CommandSender sender, String name) throws CommandException2 {
        return getPlayerEntity(sender, name);
    }

    public static <T extends Entity2> T getEntityOfType(CommandSender sender, String name, Class<? extends T> type) throws CommandException2 {
        Entity2 entity = getEntity(sender, name);
        if (!type.isInstance(entity)) {
            throw new CommandException2(CommandException2.xorDecodeA(""), name);
        }
        return type.cast(entity);
    }

    public static List getEntityList(CommandSender sender, String name) throws CommandException2 {
        return Collections.singletonList(getEntity(sender, name));
    }

    public static String getEntityName(CommandSender sender, String name) throws CommandException2 {
        return name;
    }

    public static String getEntityNameOrInput(CommandSender sender, String name) throws CommandException2 {
        return name;
    }

    public static Block2 getItemByName(CommandSender sender, String name) throws NumberInvalidException {
        return null;
    }

    public static <T> T getEnchantmentByName(CommandSender sender, String name) throws NumberInvalidException {
        return null;
    }

    public static Component buildChatComponentFrom(CommandSender sender, String[] args, int start) throws CommandException2 {
        return buildChatComponent(sender, args, start, false);
    }

    public static Component buildChatComponent(CommandSender sender, String[] args, int start, boolean resolveSelectors) throws CommandException2 {
        return new ConstantTextValue(buildString(args, start));
    }

    public static Component buildMessageFromArgs(CommandSender sender, String[] args, int start, boolean resolveSelectors) throws CommandException2 {
        return buildChatComponent(sender, args, start, resolveSelectors);
    }

    public static String buildString(String[] args, int start) {
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < args.length; ++i) {
            if (i > start) {
                builder.append(' ');
            }
            builder.append(args[i]);
        }
        return builder.toString();
    }

    public static String joinFrom(String[] args, int start) {
        return buildString(args, start);
    }

    public static String joinObjects(Object[] elements) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < elements.length; ++i) {
            if (i > 0) {
                builder.append(',').append(' ');
            }
            builder.append(elements[i]);
        }
        return builder.toString();
    }

    public static String joinCollection(Object[] elements) {
        return joinObjects(elements);
    }

    public static String joinCollection(Collection elements) {
        return joinObjects(elements.toArray());
    }

    public static List getCompletions(String[] args, String... options) {
        return getCompletions(args, Arrays.asList(options));
    }

    public static List getCompletionsVarargs(String[] args, String... options) {
        return getCompletions(args, options);
    }

    public static List getCompletions(String[] args, Collection options) {
        String last = args.length == 0 ? "" : args[args.length - 1];
        List<String> matches = new ArrayList<String>();
        for (Object option : options) {
            String text = String.valueOf(option);
            if (text.regionMatches(true, 0, last, 0, last.length())) {
                matches.add(text);
            }
        }
        return matches;
    }

    public static List getBlockPosCompletions(String[] args, int start, BlockPos2 pos) {
        return Collections.emptyList();
    }
}
