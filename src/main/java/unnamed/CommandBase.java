/*
 * Base for commands, with static helpers that parse ints, longs, doubles, booleans and coordinates
 * from argument strings and throw a command exception carrying a message key and the offending
 * value when input is bad or out of range. Lookup helpers find players, entities, items and
 * enchantments by selector, UUID, name or registry location. Completion helpers filter candidates
 * by the prefix being typed, and join helpers build strings and chat components. Instances default
 * to permission level 4, no aliases and no completions, and sort by name. Operator notifications
 * go to a static MessageLogger once one is set.
 */
package unnamed;

import com.google.common.base.Functions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.primitives.Doubles;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import lombok.SneakyThrows;

import net.minecraft.client.gui.GuiUtilRenderComponents;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.village.Village;
import net.minecraft.world.gen.structure.StructureBoundingBox;

public abstract class CommandBase
  implements ICommand
{
  /**
   * Stays null until setCommandListener is called; until then notifyOperatorsAtLevel drops every
   * message.
   */
  private static MessageLogger commandListener;
  
  /**
   * Checks only a lower bound, with Integer.MAX_VALUE as the upper, so parseIntMin("0", 1) throws.
   */
  public static int parseIntMin(String in, int min)
    throws SimpleCommandException
  {
    return parseIntBounded(in, min, Integer.MAX_VALUE);
  }
  
  public static long parseLong(String heck)
    throws SimpleCommandException
  {
    try
    {
      // Any NumberFormatException is rethrown as a command exception with the raw input as its
      // argument.
      return Long.parseLong(heck);
    }
    catch (NumberFormatException ex)
    {
      throw new SimpleCommandException(PlayerControllerMP.e(Village.H_10("")), new Object[] { heck });
    }
  }
  
  public static double parseDoubleRelative(double base, String relative, boolean centerOnBlock)
    throws SimpleCommandException
  {
    // Uses the fixed ±30,000,000 range, checked against the final value including base.
    return parseDoubleRelativeBounded(base, relative, -30000000, 30000000, centerOnBlock);
  }
  
  public int getRequiredPermissionLevel()
  {
    // This level is passed to canUseCommand; subclasses override it to allow lower levels.
    return 4;
  }
  
  public static String joinCollection(Collection collection)
  {
    // toArray(new String[...]) needs every element to be a String, or Java throws
    // ArrayStoreException; joinObjects(Collection) takes any element type.
    return joinObjects(collection.toArray(new String[collection.size()]));
  }
  
  /**
   * Returns a SpawnRange holding the absolute value (offset plus base when relative), the offset
   * itself and the relative flag. The range check applies to the offset alone: with base 10 and a
   * relative offset of 5, 5 is checked and 15 is returned.
   */
  public static SpawnRange parseCoordinate(double base, String input, int min, int max, boolean centerOnBlock)
    throws SimpleCommandException
  {
    boolean isRelative;
    if (isRelative = input.startsWith(GuiUtilRenderComponents.H("")))
    {
      // A NaN base cannot anchor a relative value, so it is rejected before any parsing.
      if (Double.isNaN(base)) {
        throw new SimpleCommandException(PlayerControllerMP.e(StructureBoundingBox.e("")), new Object[] { Double.valueOf(base) });
      }
    }
    double in = 0.0D;
    // A bare relative prefix skips parsing and leaves the offset at 0, so the result is just base.
    if ((!isRelative) || (input.length() > 1))
    {
      boolean center = input.contains(GuiUtilRenderComponents.H(Village.H_10("")));
      if (isRelative) {
        input = input.substring(1);
      }
      in += parseDouble(input);
      // Only a plain absolute value without the marker substring gets the half-block shift: "3"
      // with centerOnBlock becomes 3.5.
      if ((!center) && (!isRelative) && (centerOnBlock)) {
        in += 0.5D;
      }
    }
    // Passing 0 for both min and max turns the bounds check off.
    if ((min != 0) || (max != 0)) {
      if (in < min) {
        throw new SimpleCommandException(PlayerControllerMP.e(StructureBoundingBox.e("")), new Object[] { Double.valueOf(in), Integer.valueOf(min) });
      }
      if (in > max) {
        throw new SimpleCommandException(GuiUtilRenderComponents.H(Village.H_10("")), new Object[] { Double.valueOf(in), Integer.valueOf(max) });
      }
    }
    return new SpawnRange(in + (isRelative ? base : 0.0D), in, isRelative);
  }
  
  @Override
  public boolean canCommandSenderUseCommand(CommandSender player)
  {
    // The sender decides, given this command's required level and name.
    return player.canUseCommand(getRequiredPermissionLevel(), getName());
  }
  
  @SneakyThrows
  public static ServerPlayer getPlayerEntity(CommandSender sender, String name) throws TimerException
  {
    // Lookup order: selector first, then UUID, then plain name; the first non-null match wins.
    ServerPlayer entityplayermp = SelectorParser.selectPlayer(sender, name);
    if (entityplayermp == null) {
      try
      {
        entityplayermp = MinecraftServer.M().an().H(UUID.fromString(name));
      }
      catch (IllegalArgumentException ex) {
        // name is not a UUID
      }
    }
    // Reached with null when the name is not in UUID format or no player has that UUID.
    if (entityplayermp == null) {
      entityplayermp = MinecraftServer.M().an().H_7(name);
    }
    if (entityplayermp == null) {
      // Callers such as getEntityName catch this exception to mean no such player.
      throw new TimerException();
    }
    return entityplayermp;
  }
  
  public static Block2 getItemByName(CommandSender sender, String name)
    throws SimpleCommandException
  {
    ResourceLocation2 resourcelocation = new ResourceLocation2(name);
    // A registry miss gives null, which is turned into an exception carrying the parsed location.
    Block2 item = (Block2)Block2.registry.getObject(resourcelocation);
    if (item == null) {
      throw new SimpleCommandException(GuiUtilRenderComponents.H(StructureBoundingBox.e("")), new Object[] { resourcelocation });
    }
    return item;
  }
  
  @Override
  public int compareTo(Object commandBase)
  {
    // The argument is cast to ICommand, so comparing with anything else throws ClassCastException.
    return compareCommands((ICommand)commandBase);
  }
  
  public static void notifyOperators(CommandSender sender, ICommand command, String text, Object... args)
  {
    // Forwards with flag value 0.
    notifyOperatorsAtLevel(sender, command, 0, text, args);
  }
  
  public static void notifyOperatorsAtLevel(CommandSender sender, ICommand command, int flags, String text, Object... args)
  {
    if (commandListener != null) {
      commandListener.logMessage(sender, command, flags, text, args);
    }
  }
  
  public static boolean parseBoolean(String input)
    throws CommandException2
  {
    // Matching uses equals, so it is exact and case-sensitive; two strings are accepted for true
    // and two for false, and anything else throws with the input.
    if ((input.equals(PlayerControllerMP.e(Village.H_10("")))) || (input.equals(GuiUtilRenderComponents.H(StructureBoundingBox.e(""))))) {
      return true;
    }
    if ((input.equals(PlayerControllerMP.e(Village.H_10("")))) || (input.equals(StructureBoundingBox.e("")))) {
      return false;
    }
    throw new CommandException2(GuiUtilRenderComponents.H(Village.H_10("")), new Object[] { input });
  }
  
  public static List getEntityList(CommandSender sender, String args) throws NoiseTextureException
  {
    // Selector syntax yields every matching Entity2; anything else yields a one-element list from
    // getEntity, which throws rather than returning an empty list.
    return SelectorParser.matchesSelector(args) ? SelectorParser.select(sender, args, Entity2.class) : Lists.newArrayList(new Entity2[] { getEntity(sender, args) });
  }
  
  public static ServerPlayer asPlayer(CommandSender sender)
    throws TimerException
  {
    // Only a ServerPlayer sender passes; any other sender, such as a console, gets the exception.
    if ((sender instanceof ServerPlayer)) {
      return (ServerPlayer)sender;
    }
    throw new TimerException(GuiUtilRenderComponents.H(StructureBoundingBox.e("")));
  }
  
  @SneakyThrows
  public static String getEntityName(CommandSender sender, String target) throws NoiseTextureException
  {
    try
    {
      // Resolution chain: a player gives its name; otherwise an entity gives its UUID string;
      // otherwise the raw target is returned, unless it is selector syntax, in which case the
      // entity failure is rethrown.
      ServerPlayer entityplayermp = getPlayerEntity(sender, target);
      return entityplayermp.getName();
    }
    catch (TimerException playerNotFound)
    {
      try
      {
        Entity2 entity = getEntity(sender, target);
        return entity.getUniqueId().toString();
      }
      catch (NoiseTextureException entityNotFound)
      {
        if (SelectorParser.matchesSelector(target)) {
          throw entityNotFound;
        }
      }
    }
    return target;
  }
  
  public static SpawnRange parseCoordinateValue(double base, String input, boolean centerOnBlock)
    throws SimpleCommandException
  {
    // Same ±30,000,000 bounds as parseDoubleRelative, but returns the offset-and-flag SpawnRange
    // form.
    return parseCoordinate(base, input, -30000000, 30000000, centerOnBlock);
  }
  
  public static Component buildChatComponent(CommandSender sender, String[] args, int startIndex, boolean runConcurrent)
    throws TimerException
  {
    // Starts empty, so a startIndex at or past args.length returns an empty component.
    Component ischatcomponent = new ConstantTextValue("");
    for (int i = startIndex; i < args.length; i++)
    {
      if (i > startIndex) {
        // Puts the separator before every argument except the first.
        ischatcomponent.appendText(PlayerControllerMP.e(Village.H_10("")));
      }
      Component ischatcomponent1 = new ConstantTextValue(args[i]);
      // When the flag is true, each argument is tried as a selector; a selector that matches
      // nothing throws, while a plain word that matches nothing stays literal text.
      if (runConcurrent)
      {
        Component ischatcomponent2 = SelectorParser.selectEntity(sender, args[i]);
        if (ischatcomponent2 == null)
        {
          if (SelectorParser.matchesSelector(args[i])) {
            throw new TimerException();
          }
        }
        else {
          ischatcomponent1 = ischatcomponent2;
        }
      }
      ischatcomponent.addChild(ischatcomponent1);
    }
    return ischatcomponent;
  }
  
  public static Block3 getEnchantmentByName(CommandSender sender, String enchantmentName)
    throws SimpleCommandException
  {
    ResourceLocation2 resourcelocation = new ResourceLocation2(enchantmentName);
    // Two separate failure cases with different messages: the key is absent, or it is present but
    // maps to null.
    if (!Block3.blockRegistry.containsKey(resourcelocation)) {
      throw new SimpleCommandException(PlayerControllerMP.e(StructureBoundingBox.e("")), new Object[] { resourcelocation });
    }
    Block3 enchantment = (Block3)Block3.blockRegistry.get(resourcelocation);
    if (enchantment == null) {
      throw new SimpleCommandException(GuiUtilRenderComponents.H(Village.H_10("")), new Object[] { resourcelocation });
    }
    return enchantment;
  }
  
  public static int parseInt(String text)
    throws SimpleCommandException
  {
    try
    {
      return Integer.parseInt(text);
    }
    catch (NumberFormatException ex)
    {
      throw new SimpleCommandException(PlayerControllerMP.e(StructureBoundingBox.e("")), new Object[] { text });
    }
  }
  
  public static Entity2 getEntity(CommandSender sender, String target) throws NoiseTextureException
  {
    return getEntityOfType(sender, target, Entity2.class);
  }
  
  @Override
  public List getAliases()
  {
    return Collections.emptyList();
  }
  
  public static double parseDoubleBounded(String input, double min, double max)
    throws SimpleCommandException
  {
    // Both bounds are inclusive: a value equal to min or max is returned.
    double d0 = parseDouble(input);
    if (d0 < min) {
      throw new SimpleCommandException(PlayerControllerMP.e(Village.H_10("")), new Object[] { Double.valueOf(d0), Double.valueOf(min) });
    }
    if (d0 > max) {
      throw new SimpleCommandException(GuiUtilRenderComponents.H(StructureBoundingBox.e("")), new Object[] { Double.valueOf(d0), Double.valueOf(max) });
    }
    return d0;
  }
  
  public static List getCompletions(String[] args, Collection collection)
  {
    // The last argument is the prefix being completed, so args must not be empty.
    String s = args[(args.length - 1)];
    List list = Lists.newArrayList();
    if (!collection.isEmpty())
    {
      Iterator iterator = Iterables.transform(collection, Functions.toStringFunction()).iterator();
      while (iterator.hasNext())
      {
        String s1 = (String)iterator.next();
        // startsWithIgnoreCase(s, s1) asks whether candidate s1 begins with typed prefix s.
        if (!startsWithIgnoreCase(s, s1)) {
          continue;
        }
        list.add(s1);
      }
      // Only when no full string form matches, ResourceLocation2 entries are matched by their path
      // alone but added in full string form.
      if (list.isEmpty())
      {
        iterator = collection.iterator();
        while (iterator.hasNext())
        {
          Object object = iterator.next();
          if (((object instanceof ResourceLocation2)) && (startsWithIgnoreCase(s, ((ResourceLocation2)object).getPath()))) {
            list.add(String.valueOf(object));
          }
        }
      }
    }
    return list;
  }
  
  public static List getBlockPosCompletions(String[] args, int index, BlockPos2 pos)
  {
    // The index names the X argument; for example with index 2 and four args the last position is
    // 3, i.e. index + 1, so Y is suggested. Positions outside the three coordinates return null.
    if (pos == null) {
      return null;
    }
    String s1;
    if (args.length - 1 == index) {
      s1 = Integer.toString(pos.getX());
    } else if (args.length - 1 == index + 1) {
      s1 = Integer.toString(pos.getY());
    } else {
      if (args.length - 1 != index + 2) {
        return null;
      }
      s1 = Integer.toString(pos.getZ());
    }
    return Lists.newArrayList(new String[] { s1 });
  }
  
  public static Component buildChatComponentFrom(CommandSender sender, String[] args, int startIndex)
    throws TimerException
  {
    return buildChatComponent(sender, args, startIndex, false);
  }
  
  public static String joinFrom(String[] astring, int start)
  {
    StringBuilder stringbuilder = new StringBuilder();
    for (int i = start; i < astring.length; i++)
    {
      if (i > start) {
        // The separator goes between elements only, never at the ends; a start at or past the
        // length gives an empty string.
        stringbuilder.append(PlayerControllerMP.e(Village.H_10("")));
      }
      String s = astring[i];
      stringbuilder.append(s);
    }
    return stringbuilder.toString();
  }
  
  public static double parseDoubleMin(String input, double min)
    throws SimpleCommandException
  {
    // Only a lower bound; Double.MAX_VALUE serves as the upper.
    return parseDoubleBounded(input, min, Double.MAX_VALUE);
  }
  
  public static void setCommandListener(MessageLogger iadminlogger)
  {
    commandListener = iadminlogger;
  }
  
  public static int parseIntBounded(String input, int min, int max)
    throws SimpleCommandException
  {
    // Both bounds are inclusive.
    int i = parseInt(input);
    if (i < min) {
      throw new SimpleCommandException(PlayerControllerMP.e(StructureBoundingBox.e("")), new Object[] { Integer.valueOf(i), Integer.valueOf(min) });
    }
    if (i > max) {
      throw new SimpleCommandException(GuiUtilRenderComponents.H(Village.H_10("")), new Object[] { Integer.valueOf(i), Integer.valueOf(max) });
    }
    return i;
  }
  
  @Override
  public List addTabCompletionOptions(CommandSender sender, String[] args, BlockPos2 pos)
  {
    // Null means this command offers no suggestions unless a subclass overrides it.
    return null;
  }
  
  public static boolean startsWithIgnoreCase(String attempt, String target)
  {
    // Compares attempt's length of characters, ignoring case; an attempt longer than target never
    // matches, and an empty attempt matches everything.
    return target.regionMatches(true, 0, attempt, 0, attempt.length());
  }
  
  public static Component joinChatComponents(List components)
  {
    Component ischatcomponent = new ConstantTextValue("");
    for (int i = 0; i < components.size(); i++)
    {
      if (i > 0) {
        // The last join gets its own separator: for three components the result is c0, separator
        // A, c1, separator B, c2. One component gets no separator.
        if (i == components.size() - 1) {
          ischatcomponent.appendText(PlayerControllerMP.e(StructureBoundingBox.e("")));
        }
        else if (i > 0) {
          ischatcomponent.appendText(GuiUtilRenderComponents.H(Village.H_10("")));
        }
      }
      ischatcomponent.addChild((Component)components.get(i));
    }
    return ischatcomponent;
  }
  
  public static List getCompletionsVarargs(String[] args, String... potential)
  {
    return getCompletions(args, Arrays.asList(potential));
  }
  
  @Override
  public boolean isUsernameIndex(String[] astring, int i)
  {
    return false;
  }
  
  public static String joinObjects(Object[] inputs)
  {
    StringBuilder stringbuilder = new StringBuilder();
    for (int i = 0; i < inputs.length; i++)
    {
      // Each element's toString is called, so a null element throws NullPointerException.
      String s = inputs[i].toString();
      if (i > 0) {
        if (i == inputs.length - 1) {
          stringbuilder.append(GuiUtilRenderComponents.H(StructureBoundingBox.e("")));
        } else {
          stringbuilder.append(PlayerControllerMP.e(Village.H_10("")));
        }
      }
      stringbuilder.append(s);
    }
    return stringbuilder.toString();
  }
  
  @SneakyThrows
  public static Entity2 getEntityOfType(CommandSender sender, String target, Class targetClass)
  {
    // Lookup order: selector of the given class, player by name, entity by UUID on the server,
    // then player by UUID; a target that is neither found nor a valid UUID throws with a message.
    Entity2 entity = SelectorParser.selectSingle(sender, target, targetClass);
    MinecraftServer server = MinecraftServer.M();
    if (entity == null) {
      entity = server.an().H_7(target);
    }
    if (entity == null) {
      try
      {
        UUID uuid = UUID.fromString(target);
        entity = server.a(uuid);
        if (entity == null) {
          entity = server.an().H(uuid);
        }
      }
      catch (IllegalArgumentException ex)
      {
        throw new NoiseTextureException(GuiUtilRenderComponents.H(StructureBoundingBox.e("")));
      }
    }
    // The final type check makes a name or UUID hit of the wrong class fail too, e.g. a player
    // found by name when targetClass excludes players.
    if ((entity == null) || (!targetClass.isAssignableFrom(entity.getClass()))) {
      throw new NoiseTextureException();
    }
    return entity;
  }
  
  @SneakyThrows
  public static double parseDouble(String text)
  {
    try
    {
      double d0 = Double.parseDouble(text);
      // Double.parseDouble accepts text such as "NaN" and "Infinity", so this finite check is what
      // rejects them.
      if (!Doubles.isFinite(d0)) {
        throw new SimpleCommandException(PlayerControllerMP.e(Village.H_10("")), new Object[] { text });
      }
      return d0;
    }
    catch (NumberFormatException ex)
    {
      throw new SimpleCommandException(GuiUtilRenderComponents.H(StructureBoundingBox.e("")), new Object[] { text });
    }
  }
  
  public static long parseLongBounded(String ayylmao, long min, long max)
    throws SimpleCommandException
  {
    // Both bounds are inclusive.
    long i = parseLong(ayylmao);
    if (i < min) {
      throw new SimpleCommandException(PlayerControllerMP.e(Village.H_10("")), new Object[] { Long.valueOf(i), Long.valueOf(min) });
    }
    if (i > max) {
      throw new SimpleCommandException(GuiUtilRenderComponents.H(StructureBoundingBox.e("")), new Object[] { Long.valueOf(i), Long.valueOf(max) });
    }
    return i;
  }
  
  @SneakyThrows
  public static String getEntityNameOrInput(CommandSender sender, String target)
  {
    try
    {
      // Players only: a failed selector rethrows the not-found exception, and any other unmatched
      // text is returned unchanged.
      ServerPlayer entityplayermp = getPlayerEntity(sender, target);
      return entityplayermp.getName();
    }
    catch (TimerException playerNotFound)
    {
      if (SelectorParser.matchesSelector(target)) {
        throw playerNotFound;
      }
    }
    return target;
  }
  
  public int compareCommands(ICommand commandBase)
  {
    // Uses String.compareTo, so the ordering is case-sensitive and uppercase names sort before
    // lowercase.
    return getName().compareTo(commandBase.getName());
  }
  
  /**
   * Unlike parseCoordinate, base is added before the range check: base 100 with a relative offset
   * of 5 gives 105, and 105 is what is checked and returned.
   */
  public static double parseDoubleRelativeBounded(double base, String input, int min, int max, boolean centerOnBlock)
    throws SimpleCommandException
  {
    boolean isRelative;
    if (isRelative = input.startsWith(PlayerControllerMP.e(Village.H_10("")))) {
      if (Double.isNaN(base)) {
        throw new SimpleCommandException(GuiUtilRenderComponents.H(StructureBoundingBox.e("")), new Object[] { Double.valueOf(base) });
      }
    }
    double in = isRelative ? base : 0.0D;
    if ((!isRelative) || (input.length() > 1)) {
      boolean center = input.contains(PlayerControllerMP.e(Village.H_10("")));
      if (isRelative) {
        input = input.substring(1);
      }
      in += parseDouble(input);
      // As in parseCoordinate, only plain absolute input without the marker is shifted: "7" with
      // centerOnBlock gives 7.5.
      if ((!center) && (!isRelative) && (centerOnBlock)) {
        in += 0.5D;
      }
    }
    if ((min != 0) || (max != 0)) {
      if (in < min) {
        throw new SimpleCommandException(GuiUtilRenderComponents.H(StructureBoundingBox.e("")), new Object[] { Double.valueOf(in), Integer.valueOf(min) });
      }
      if (in > max) {
        throw new SimpleCommandException(PlayerControllerMP.e(Village.H_10("")), new Object[] { Double.valueOf(in), Integer.valueOf(max) });
      }
    }
    return in;
  }
  
  public static BlockPos2 parseBlockPos(CommandSender sender, String[] args, int startIndex, boolean centerOnBlock)
    throws SimpleCommandException
  {
    BlockPos2 blockpos = sender.getPosition();
    // Reads three args from startIndex, so args needs at least startIndex + 3 entries. Y is
    // bounded 0–256 and never centered, while X and Z follow centerOnBlock.
    return new BlockPos2(parseDoubleRelativeBounded(blockpos.getX(), args[startIndex], -30000000, 30000000, centerOnBlock), parseDoubleRelativeBounded(blockpos.getY(), args[(startIndex + 1)], 0, 256, false), parseDoubleRelativeBounded(blockpos.getZ(), args[(startIndex + 2)], -30000000, 30000000, centerOnBlock));
  }

  // the names its commands and callers also use
  public String getCommandName() {
    return CommandException2.xorDecodeA("");
  }

  public String getCommandUsage(CommandSender sender) {
    return CommandException2.xorDecodeA("");
  }

  public String getName() {
    // getCommandName feeds getName, which compareCommands and the permission check use.
    return this.getCommandName();
  }

  public String getUsage(CommandSender sender) {
    return this.getCommandUsage(sender);
  }

  public static void calculateOperatorLevel(CommandSender sender, ICommand command, String text, Object... args) {
    // Forwards to notifyOperators at flag level 0; nothing is calculated here.
    notifyOperators(sender, command, text, args);
  }

  public static PlayerEntity getPlayer(CommandSender sender, String name) throws CommandException2 {
    // The not-found TimerException from getPlayerEntity escapes by way of its @SneakyThrows.
    return getPlayerEntity(sender, name);
  }

  public static String joinCollection(Object[] elements) {
    return joinObjects(elements);
  }

  public static String joinObjects(Collection elements) {
    // Plain toArray() gives Object[], so any element type works, with toString used for each.
    return joinObjects(elements.toArray());
  }

  public static List getCompletionsVarargs(String[] args, Collection options) {
    return getCompletions(args, options);
  }

  public static List getCompletions(String[] args, String first, String... rest) {
    // first is placed ahead of rest, so it is matched and suggested first.
    List<String> options = Lists.newArrayList(first);
    options.addAll(Arrays.asList(rest));
    return getCompletions(args, options);
  }

  public static List getCompletions(String[] args, String[] options) {
    // A String[] argument resolves to the String... overload of getCompletionsVarargs, which wraps
    // it with Arrays.asList.
    return getCompletionsVarargs(args, options);
  }

  public static List getMatchingCompletions(String[] args, String[] options) {
    return getCompletionsVarargs(args, options);
  }

  public static List getListOfStringsMatchingLastWord(String[] args, String[] options) {
    return getCompletionsVarargs(args, options);
  }

  public static List completeKeywords(String[] args, String[] options) {
    return getCompletionsVarargs(args, options);
  }

  public static Component buildMessageFromArgs(CommandSender sender, String[] args, int startIndex, boolean resolveSelectors) throws CommandException2 {
    // The flag is passed through as buildChatComponent's selector-resolution switch.
    return buildChatComponent(sender, args, startIndex, resolveSelectors);
  }

  public static String buildString(String[] args, int start) {
    // Same result as joinFrom.
    return joinFrom(args, start);
  }
}
