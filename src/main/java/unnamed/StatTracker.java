/*
 * Keeps one StatValue per stat in a concurrent map, which holds both int counters and JSON
 * payloads. getStatValue reads 0 for an absent entry, and the achievement checks treat any value
 * above 0 as unlocked. addStat uses the parent chain to decide whether an achievement may be
 * increased.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class StatTracker {
    /**
     * Keyed by stat object. ConcurrentHashMap rejects null keys, so a null stat throws
     * NullPointerException in every accessor.
     */
    protected final Map<StatBase, StatValue> statValues = Maps.newConcurrentMap();

    /**
     * Walking down from the last index, offsets 0, 2, 4 from the end use c and offsets 1, 3, 5 use
     * xor. For length 3, indexes 2 and 0 take c and index 1 takes xor. XOR undoes itself, so
     * running the output through again returns the input.
     */
    public static String decode(String key) {
        int i = 5 << 4 ^ (3 << 2 ^ 3);
        char[] chars = new char[key.length()];
        int xor = 2 << 3 ^ 1;
        int c = 5 << 4 ^ 5;

        // Decodes from the end, alternating the two keys
        for (int z = chars.length - 1; z >= 0; z--) {
            chars[z] = (char) (key.charAt(z) ^ c);
            if (--z < 0) {
                break;
            }
            chars[z] = (char) (key.charAt(z) ^ xor);
        }

        return new String(chars);
    }

    public void setStatValue(PlayerEntity player, StatBase stat, int value) {
        StatValue statValue = (StatValue) this.statValues.get(stat);

        // Creates the entry on the first write.
        if (statValue == null) {
            statValue = new StatValue();
            this.statValues.put(stat, statValue);
        }

        statValue.setIntValue(value);
    }

    /**
     * Uses the same back-to-front alternation as decode with its own pair of keys, x on the last
     * character.
     */
    public static String decodeAlternate(String key) {
        int i = (2 ^ 5) << 3 ^ (3 ^ 5);
        char[] chars = new char[key.length()];
        int xor = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
        int x = (2 ^ 5) << 4 ^ 4 << 1;

        for (int z = chars.length - 1; z >= 0; z--) {
            chars[z] = (char) (key.charAt(z) ^ x);
            if (--z < 0) {
                break;
            }
            chars[z] = (char) (key.charAt(z) ^ xor);
        }

        return new String(chars);
    }

    public void addStat(PlayerEntity player, StatBase stat, int amount) {
        // When H_4() is true the stat is cast to Achievement, which throws ClassCastException for
        // any other type, and an achievement that cannot be unlocked gets no increase. Otherwise
        // the amount is added to the current value, so 5 + 3 stores 8; the int sum wraps on
        // overflow.
        if (stat.H_4() && !this.canUnlock((Achievement) stat)) {
            return;
        }

        this.setStatValue(player, stat, this.getStatValue(stat) + amount);
    }

    public boolean canUnlock(Achievement achievement) {
        return achievement.parent == null || this.hasAchievement(achievement.parent);
    }

    /**
     * Returns 0 for an achievement already held. Otherwise it counts unheld ancestors from the
     * parent upward, stopping at the first held one. With parent B and grandparent C both unheld
     * the answer is 2; if only C is held it is 1.
     */
    public int countLockedParents(Achievement achievement) {
        if (this.hasAchievement(achievement)) {
            return 0;
        }

        int i = 0;

        for (Achievement parent = achievement.parent; parent != null && !this.hasAchievement(parent); parent = parent.parent) {
            ++i;
        }

        return i;
    }

    public JsonSerializable getStatJson(StatBase stat) {
        StatValue statValue = (StatValue) this.statValues.get(stat);

        return statValue != null ? statValue.getJsonValue() : null;
    }

    /**
     * A negative stored value counts as not held, the same as an absent entry.
     */
    public boolean hasAchievement(Achievement achievement) {
        return this.getStatValue(achievement) > 0;
    }

    /**
     * Creates the entry if needed and returns its argument unchanged.
     */
    public JsonSerializable setStatJson(StatBase stat, JsonSerializable jsonSerializable) {
        StatValue statValue = (StatValue) this.statValues.get(stat);

        if (statValue == null) {
            statValue = new StatValue();
            this.statValues.put(stat, statValue);
        }

        statValue.setJsonValue(jsonSerializable);
        return jsonSerializable;
    }

    public int readStat(StatBase stat) {
        return this.getStatValue(stat);
    }

    public int getStatValue(StatBase stat) {
        StatValue statValue = (StatValue) this.statValues.get(stat);

        return statValue == null ? 0 : statValue.getIntValue();
    }

    public static String unscrambleAlt(String s) {
        return s;
    }

    public static String unscrambleText(String s) {
        return s;
    }
}
