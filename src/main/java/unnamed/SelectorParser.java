/*
 * Parses entity selector strings into a selector type and a map of string arguments, then turns
 * the arguments into Guava predicates and gathers the matching entities. select matches the whole
 * string, requires permission level 1, rejects unregistered type names with an error message, and
 * picks the worlds to search. For each world it builds the predicate list and gathers entities
 * through applyFilters, then sorts and trims the merged list once in sortAndLimit. selectSingle,
 * selectPlayer and selectEntity wrap select. matchesSelector and isUnlimited reuse the same
 * pattern and argument parsing without searching.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.model.PositionTextureVertex;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.optifine.ReflectorForge;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.server.MinecraftServer;

public class SelectorParser
{
    /**
     * Whole-selector pattern: group 1 is the selector type and group 2 is the argument text handed
     * to parseKeyValues.
     */
    private static final Pattern selectorPattern = Pattern.compile(ScoreObjective.e(ReflectorForge.e("")));
    /**
     * Keys whose presence narrows the search to the sender's world in getCandidates; the set is
     * filled in the static block.
     */
    private static final Set flagKeys;
    /**
     * Matches positional arguments: group 1 is the value, and the end of the last match marks
     * where key/value parsing begins.
     */
    private static final Pattern argPattern = Pattern.compile(PositionTextureVertex.e(EntityJumpHelper.H("")));
    /**
     * Matches key/value arguments: group 1 is the key and group 2 is the value.
     */
    private static final Pattern keyPattern = Pattern.compile(ScoreObjective.e(ReflectorForge.e("")));

    /**
     * Keeps only keys that start with a prefix and are longer than a given length, strips the
     * prefix, and stores each value parsed as an int with 1 as the fallback.
     */
    public static Map filterPrefixed(Map source)
    {
        Map filtered = Maps.newHashMap();
        Iterator worldserver = source.keySet().iterator();

        while (worldserver.hasNext())
        {
            String s = (String)worldserver.next();

            // Both conditions must hold, so a key that has the prefix but fails the length test is
            // left out of the result.
            if (s.startsWith(ScoreObjective.e(ReflectorForge.e(""))) && s.length() > PositionTextureVertex.e(EntityJumpHelper.H("")).length())
            {
                filtered.put(s.substring((ScoreObjective.e(ReflectorForge.e(""))).length()), MathHelper2.parseIntOrDefault((String)source.get(s), 1));
            }
        }

        return filtered;
    }

    /**
     * Returns a component listing the entities which match the provided selector, or null if none match.
     */
    public static Component selectEntity(CommandSender seed, String selector)
    {
        List entities = select(seed, selector, Entity2.class);

        if (entities.isEmpty())
        {
            return null;
        }
        else
        {
            List components = Lists.newArrayList();
            Iterator iterator = entities.iterator();

            while (iterator.hasNext())
            {
                Entity2 entity = (Entity2)iterator.next();
                // Display names are joined in the order select returned the entities, so they
                // follow its sorting and limit.
                components.add(entity.getDisplayName());
            }

            return CommandBase.joinChatComponents(components);
        }
    }

    /**
     * Each coordinate comes from its argument when that key is present and otherwise from the
     * sender's position.
     */
    private static BlockPos2 parseVector(Map params, BlockPos2 pos)
    {
        return new BlockPos2(getIntOrDefault(params, "", pos.getX()), getIntOrDefault(params, "", pos.getY()), getIntOrDefault(params, "", pos.getZ()));
    }

    /**
     * Builds a block-aligned box from pos that spans the signed offsets: a negative offset extends
     * toward lower coordinates, and the upper corner gets +1 so the end block is included.
     * Example: pos.x = 10 with x = -2 gives 8 to 11, and x = 2 gives 10 to 13.
     */
    private static AxisAlignedBB2 expandBox(BlockPos2 pos, int x, int y, int z)
    {
        boolean flag = x < 0;
        boolean flag1 = y < 0;
        boolean flag2 = z < 0;
        int i = pos.getX() + (flag ? x : 0);
        int j = pos.getY() + (flag1 ? y : 0);
        int k = pos.getZ() + (flag2 ? z : 0);
        int l = pos.getX() + (flag ? 0 : x) + 1;
        int i1 = pos.getY() + (flag1 ? 0 : y) + 1;
        int j1 = pos.getZ() + (flag2 ? 0 : z) + 1;
        return new AxisAlignedBB2(i, j, k, l, i1, j1);
    }

    /**
     * Adds a RangedEntityPredicate only when at least one of the two bounds is given; each bound
     * defaults to -1, so any value of -1 or below counts as unset.
     */
    private static List parseCounts(Map params)
    {
        List list = Lists.newArrayList();
        int i = getIntOrDefault(params, "", -1);
        int j = getIntOrDefault(params, "", -1);

        if (i > -1 || j > -1)
        {
            list.add(new RangedEntityPredicate(i, j));
        }

        return list;
    }

    private static Map parseKeyValues(String data)
    {
        Map hashmap = Maps.newHashMap();

        // Null argument text yields an empty map.
        if (data == null)
        {
            return hashmap;
        }
        else
        {
            // j counts positional matches, and k keeps the end of the last one, staying -1 when
            // there is none.
            int j = 0;
            int k = -1;
            Matcher matcher = argPattern.matcher(data);

            // Leading arguments are positional and map to fixed keys
            while (matcher.find())
            {
                String feedback = null;

                // Only the first four positional matches get a key; any later match leaves
                // feedback null and is dropped.
                switch (j++)
                {
                    case 0:
                        feedback = "";
                        break;

                    case 1:
                        feedback = "";
                        break;

                    case 2:
                        feedback = "";
                        break;

                    case 3:
                        feedback = "";
                }

                // An empty value still takes up its position but stores nothing.
                if (feedback != null && matcher.group(1).length() > 0)
                {
                    hashmap.put(feedback, matcher.group(1));
                }

                k = matcher.end();
            }

            // What follows the last positional match, or the whole text when none matched, is
            // scanned for key/value pairs. A later pair overwrites an earlier value with the same
            // key, including a positional one.
            if (k < data.length())
            {
                Matcher matcher1 = keyPattern.matcher(k == -1 ? data : data.substring(k));

                while (matcher1.find())
                {
                    hashmap.put(matcher1.group(1), matcher1.group(2));
                }
            }

            return hashmap;
        }
    }

    /**
     * Returns the one player that matches the given selector and args. Returns null if no match or more than one
     * match.
     */
    public static ServerPlayer selectPlayer(CommandSender seed, String selector)
    {
        return (ServerPlayer)selectSingle(seed, selector, ServerPlayer.class);
    }

    /**
     * Wraps all prefixed integer arguments from filterPrefixed in a single ScorePredicate, and
     * adds nothing when there are none.
     */
    private static List parseNbt(Map params)
    {
        List list = Lists.newArrayList();
        Map map = filterPrefixed(params);

        if (map != null && map.size() > 0)
        {
            list.add(new ScorePredicate(map));
        }

        return list;
    }

    /**
     * Returns true when the type argument is absent or names a registered entity once one leading
     * marker character is removed. Otherwise it sends an error component to the sender and returns
     * false, which makes select return an empty list.
     */
    private static boolean checkAllowed(CommandSender seed, Map params)
    {
        String s = getString(params, "");

        if (s != null && s.startsWith(PositionTextureVertex.e("")))
        {
            s = s.substring(1);
        }

        if (s != null && !EntityRegistry2.isRegisteredName(s))
        {
            FormattedComponent component = new FormattedComponent(ScoreObjective.e(EntityJumpHelper.H("")), s);
            component.getStyle().setColor(ScoreComparison.ERROR_COLOR);
            seed.sendMessage(component);
            return false;
        }
        else
        {
            return true;
        }
    }

    private static int getIntOrDefault(Map params, String fail, int standard)
    {
        // An absent key returns standard directly, and a present value goes through
        // parseIntOrDefault with the same fallback.
        return params.containsKey(fail) ? MathHelper2.parseIntOrDefault((String)params.get(fail), standard) : standard;
    }

    /**
     * Each of the two angle pairs adds a predicate when either of its bounds is present.
     */
    private static List parseAngles(Map params)
    {
        List list = Lists.newArrayList();

        if (params.containsKey(PositionTextureVertex.e(ReflectorForge.e(""))) || params.containsKey(""))
        {
            // A missing lower bound becomes 0 and a missing upper bound 359, and both are
            // normalised by wrapAngle, so 400 becomes 40 and -30 becomes 330.
            int i = wrapAngle(getIntOrDefault(params, ScoreObjective.e(EntityJumpHelper.H("")), 0));
            int j = wrapAngle(getIntOrDefault(params, "", 359));
            list.add(new YRangePredicate(i, j));
        }

        if (params.containsKey(PositionTextureVertex.e(ReflectorForge.e(""))) || params.containsKey(""))
        {
            int k = wrapAngle(getIntOrDefault(params, ScoreObjective.e(EntityJumpHelper.H("")), 0));
            int l = wrapAngle(getIntOrDefault(params, "", 359));
            list.add(new HeightRangePredicate(k, l));
        }

        return list;
    }

    /**
     * No predicate is added unless a position exists and at least one bound is non-negative.
     */
    private static List parseDistance(Map params, BlockPos2 pos)
    {
        List list = Lists.newArrayList();
        int i = getIntOrDefault(params, "", -1);
        int j = getIntOrDefault(params, "", -1);

        if (pos == null || j < 0 && i < 0)
        {
            return list;
        }
        else
        {
            // Each bound is passed along with its square, so an unset bound of -1 arrives with a
            // square of 1.
            list.add(new PositionRangePredicate(pos, i, i * i, j, j * j));
            return list;
        }
    }

    /**
     * A leading marker character is removed and recorded in flag, which goes to
     * NameFilterPredicate with the remaining name.
     */
    private static List parseName(Map params)
    {
        List list = Lists.newArrayList();
        String s = getString(params, PositionTextureVertex.e(EntityJumpHelper.H("")));
        boolean flag = s != null && s.startsWith(ScoreObjective.e(ReflectorForge.e("")));

        if (flag)
        {
            s = s.substring(1);
        }

        if (s != null)
        {
            list.add(new NameFilterPredicate(s, flag));
        }

        return list;
    }

    /**
     * Built the same way as parseName, but reads a different key and produces a
     * NameMatchPredicate.
     */
    private static List parseTeam(Map params)
    {
        List list = Lists.newArrayList();
        String s = getString(params, PositionTextureVertex.e(EntityJumpHelper.H("")));
        boolean flag = s != null && s.startsWith(ScoreObjective.e(ReflectorForge.e("")));

        if (flag)
        {
            s = s.substring(1);
        }

        if (s != null)
        {
            list.add(new NameMatchPredicate(s, flag));
        }

        return list;
    }

    private static List parseLevel(Map params)
    {
        List list = Lists.newArrayList();
        // The default is the id of ChatComponent.DEFAULT, so an argument equal to that id adds no
        // predicate, just like omitting it.
        int i = getIntOrDefault(params, "", ChatComponent.DEFAULT.getId());

        if (i != ChatComponent.DEFAULT.getId())
        {
            list.add(new TypeMatchPredicate(i));
        }

        return list;
    }

    public static boolean matchesSelector(String selector)
    {
        // matches() requires the whole string to fit the pattern, not just a prefix of it.
        Matcher matcher = selectorPattern.matcher(selector);
        return matcher.matches();
    }

    /**
     * Returns a list of entities which match the provided selector and args.
     */
    public static List select(CommandSender exact, String selector, Class type)
    {
        Matcher matcher = selectorPattern.matcher(selector);

        // Both a full match and the sender passing canUseCommand at level 1 are required;
        // otherwise the result is an empty list.
        if (matcher.matches() && exact.canUseCommand(1, EntityJumpHelper.H("")))
        {
            Map map = parseKeyValues(matcher.group(2));

            if (!checkAllowed(exact, map))
            {
                return Collections.emptyList();
            }
            else
            {
                String s = matcher.group(1);
                // The search position is the sender's position, overridden per coordinate by the
                // arguments.
                BlockPos2 blockpos = parseVector(map, exact.getPosition());
                List list = getCandidates(exact, map);
                List arraylist = Lists.newArrayList();

                // For each candidate world the parse helpers run again to build a fresh predicate
                // list, and the results of all worlds are merged before one sort-and-limit pass.
                for (Object candidate : list)
                {
                    // Null entries in the world list are skipped.
                    World worldserver = (World)candidate;

                    if (worldserver != null)
                    {
                        List list2 = Lists.newArrayList();
                        list2.addAll(parseType(map, s));
                        list2.addAll(parseCounts(map));
                        list2.addAll(parseLevel(map));
                        list2.addAll(parseName(map));
                        list2.addAll(parseNbt(map));
                        list2.addAll(parseTeam(map));
                        list2.addAll(parseDistance(map, blockpos));
                        list2.addAll(parseAngles(map));
                        arraylist.addAll(applyFilters(map, type, list2, s, worldserver, blockpos));
                    }
                }

                return sortAndLimit(arraylist, map, exact, type, s, blockpos);
            }
        }
        else
        {
            return Collections.emptyList();
        }
    }

    /**
     * Returns null both when nothing matches and when more than one entity matches.
     */
    public static Entity2 selectSingle(CommandSender seed, String selector, Class type)
    {
        List list = select(seed, selector, type);
        return list.size() == 1 ? (Entity2)list.get(0) : null;
    }

    /**
     * Chooses how to gather entities. With a position, the offset arguments select an expandBox
     * box; without offsets, a non-negative distance l selects a cube from pos - l to pos + l + 1,
     * so l = 3 at x = 10 spans 7 to 14. Other cases scan all players or all entities of the world.
     */
    private static List applyFilters(Map params, Class classToCheck, List predicates, String targetSelector, World world, BlockPos2 pos)
    {
        List list = Lists.newArrayList();
        String s = getString(params, "");
        // flag and flag1 compare the selector type against fixed values, and flag1 also needs a
        // type argument.
        boolean flag = !targetSelector.equals("");
        boolean flag1 = targetSelector.equals("") && s != null;
        int i = getIntOrDefault(params, "", 0);
        int j = getIntOrDefault(params, "", 0);
        int k = getIntOrDefault(params, "", 0);
        int l = getIntOrDefault(params, "", -1);
        Predicate predicate = Predicates.and(predicates);
        // predicate1 adds the alive check; only the getPlayers calls that take plain predicate
        // skip it.
        Predicate predicate1 = Predicates.and(Predicates2.alivePredicate, predicate);

        // flag3 compares player count with entity count: with 1600 loaded entities it holds only
        // when fewer than 100 players exist.
        if (pos != null)
        {
            // Scanning the smaller list is cheaper when it is much shorter than the full entity list
            boolean flag3 = world.playerEntities.size() < world.loadedEntities.size() / 16;

            // The offset box branch below is taken when any of these three keys is present.
            if (!params.containsKey("") && !params.containsKey("") && !params.containsKey(""))
            {
                if (l >= 0)
                {
                    AxisAlignedBB2 axisalignedbb = new AxisAlignedBB2(pos.getX() - l, pos.getY() - l, pos.getZ() - l, pos.getX() + l + 1, pos.getY() + l + 1, pos.getZ() + l + 1);

                    // Players are scanned instead of the box only when flag and flag3 hold and
                    // flag1 does not, and the predicate still carries the alive check.
                    if (flag && flag3 && !flag1)
                    {
                        list.addAll(world.getPlayers(classToCheck, predicate1));
                    }
                    else
                    {
                        list.addAll(world.getEntitiesWithinBox(classToCheck, axisalignedbb, predicate1));
                    }
                }
                else if (targetSelector.equals(""))
                {
                    list.addAll(world.getPlayers(classToCheck, predicate));
                }
                else if (!targetSelector.equals("") && (!targetSelector.equals("") || flag1))
                {
                    list.addAll(world.getEntities(classToCheck, predicate1));
                }
                else
                {
                    list.addAll(world.getPlayers(classToCheck, predicate1));
                }
            }
            else
            {
                // Offsets default to 0, which gives a one-block box at pos.
                AxisAlignedBB2 axisalignedbb1 = expandBox(pos, i, j, k);

                if (flag && flag3 && !flag1)
                {
                    // The box becomes an extra BlockPositionPredicate because the player scan is
                    // not bounded by it.
                    Predicate predicate2 = new BlockPositionPredicate(axisalignedbb1);
                    list.addAll(world.getPlayers(classToCheck, Predicates.and(predicate1, predicate2)));
                }
                else
                {
                    list.addAll(world.getEntitiesWithinBox(classToCheck, axisalignedbb1, predicate1));
                }
            }
        }
        else if (targetSelector.equals(""))
        {
            list.addAll(world.getPlayers(classToCheck, predicate));
        }
        else if (!targetSelector.equals("") && (!targetSelector.equals("") || flag1))
        {
            list.addAll(world.getEntities(classToCheck, predicate1));
        }
        else
        {
            list.addAll(world.getPlayers(classToCheck, predicate1));
        }

        return list;
    }

    /**
     * Returns true if the given Map contains any of the flag keys.
     */
    private static boolean hasSortKey(Map params)
    {
        Iterator iterator = flagKeys.iterator();
        String s;

        // Stops at the first flag key found in params; an empty flagKeys set returns false.
        do
        {
            if (!iterator.hasNext())
            {
                return false;
            }

            s = (String)iterator.next();
        }
        while (!params.containsKey(s));

        return true;
    }

    /**
     * A leading marker character on the type argument is removed and recorded in flag. A
     * StringMatchPredicate for the name is added when the branch test passes; otherwise a
     * PlayerEntityPredicate is added only when flag1 holds, and nothing is added in the remaining
     * case.
     */
    private static List parseType(Map params, String targetSelector)
    {
        List list = Lists.newArrayList();
        String s = getString(params, "");
        boolean flag = s != null && s.startsWith(PositionTextureVertex.e(""));

        if (flag)
        {
            s = s.substring(1);
        }

        boolean flag1 = !targetSelector.equals("");
        boolean flag2 = targetSelector.equals("") && s != null;

        if ((s == null || !targetSelector.equals("")) && !flag2)
        {
            if (flag1)
            {
                list.add(new PlayerEntityPredicate());
            }
        }
        else
        {
            list.add(new StringMatchPredicate(s, flag));
        }

        return list;
    }

    /**
     * The result is always in 0 to 359. The remainder is taken first and negatives are shifted up
     * by 360, while a value of 160 or more is shifted down and then back up to where it started.
     * Example: 725 gives 5 and -30 gives 330.
     */
    public static int wrapAngle(int angle)
    {
        angle %= 360;

        if (angle >= 160)
        {
            angle -= 360;
        }

        if (angle < 0)
        {
            angle += 360;
        }

        return angle;
    }

    private static String getString(Map params, String key)
    {
        return (String)params.get(key);
    }

    /**
     * Returns the world(s) which the selector arguments should target.
     */
    private static List getCandidates(CommandSender seed, Map params)
    {
        List list = Lists.newArrayList();

        // Any flag key narrows the search to the sender's world; otherwise every element of the
        // array reached through MinecraftServer is added.
        if (hasSortKey(params))
        {
            list.add(seed.getWorld());
        }
        else
        {
            Collections.addAll(list, MinecraftServer.M().c);
        }

        return list;
    }

    /**
     * Sorts and limits the given List of Entities.
     */
    private static List sortAndLimit(List entities, Map params, CommandSender executor, Class type, String selectorType, BlockPos2 pos)
    {
        // The count defaults to 1 for selector types other than the two checked, and to 0 for
        // those two, which means no limit.
        int i = getIntOrDefault(params, "", !selectorType.equals("") && !selectorType.equals("") ? 1 : 0);

        // Selector types in the checked set are sorted with ItemSorter relative to pos, one other
        // type is shuffled, and the rest keep gathering order.
        if (!selectorType.equals("") && !selectorType.equals("") && !selectorType.equals(""))
        {
            if (selectorType.equals(""))
            {
                Collections.shuffle(entities);
            }
        }
        else if (pos != null)
        {
            Collections.sort(entities, new ItemSorter(pos));
        }

        Entity2 entity = executor.getEntity();

        // When exactly one result is wanted, the executing entity is chosen over the others if it
        // matched and has the requested class.
        if (entity != null && type.isAssignableFrom(entity.getClass()) && i == 1 && entities.contains(entity) && !"".equals(selectorType))
        {
            entities = Lists.newArrayList(new Entity2[] {entity});
        }

        if (i != 0)
        {
            // A negative count reverses the order first, so -2 keeps the last two entities of the
            // sorted list.
            if (i < 0)
            {
                Collections.reverse(entities);
            }

            // subList returns a view of the list, and min() stops the end index from passing the
            // number of matches.
            entities = entities.subList(0, Math.min(Math.abs(i), entities.size()));
        }

        return entities;
    }

    /**
     * Returns true when the parsed count, using the same default as sortAndLimit, is anything
     * other than 1; a selector that does not match gives false.
     */
    public static boolean isUnlimited(String selector)
    {
        Matcher matcher = selectorPattern.matcher(selector);

        if (matcher.matches())
        {
            Map map = parseKeyValues(matcher.group(2));
            String s = matcher.group(1);
            int i = !"".equals(s) && !"".equals(s) ? 1 : 0;

            if (getIntOrDefault(map, "", i) != 1)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * The flag key set is built once, when the class loads.
     */
    static
    {
        flagKeys = Sets.newHashSet(new String[] {"", "", "", "", "", "", "", ""});
    }
}
