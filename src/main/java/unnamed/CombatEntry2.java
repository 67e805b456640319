/*
 * Holds one immutable damage record that CombatTracker2 creates for each hit: the damage source,
 * the tick, health, weight, an optional source name and a score. The tracker reads these getters
 * when it picks a killer and builds a death message, and the class also carries two static string
 * unmasking helpers.
 */
package unnamed;

public class CombatEntry2 {
    private final float weight;
    private final int id;
    private final float score;
    private final String sourceName;
    private final float health;
    private final DamageSource type;

    public Component getAttackerComponent() {
        // Damage with no true source yields null, and the tracker treats null as having no
        // attacker to name.
        if (this.getType().getTrueSource() == null) {
            return null;
        }
        return this.getType().getTrueSource().getDisplayName();
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public CombatEntry2(DamageSource damageSource, int time, float health, float weight, String sourceName, float score) {
        this.type = damageSource;
        this.id = time;
        this.weight = weight;
        this.health = health;
        this.sourceName = sourceName;
        this.score = score;
    }

    public DamageSource getType() {
        return this.type;
    }

    // Unmasks the string from its end, alternating two XOR masks.
    public static String decryptStringE(String input) {
        int index;
        int unusedMask = (2 ^ 5) << 3 ^ 1;
        char[] chars = new char[input.length()];
        int secondMask = 3 ^ 5;
        int cursor = index = chars.length - 1;
        int firstMask = 5 << 4 ^ (2 << 2 ^ 1);
        // Walks backwards two characters per pass: the last index gets firstMask, the one before
        // it gets secondMask, and so on. For length 3, indexes 2 and 0 use firstMask and index 1
        // uses secondMask, while an empty input skips the loop.
        while (cursor >= 0) {
            chars[index] = (char)(input.charAt(index) ^ firstMask);
            if (--index < 0) break;
            chars[index] = (char)(input.charAt(index) ^ secondMask);
            cursor = --index;
        }
        return new String(chars);
    }

    public boolean isEntityAttacker() {
        return this.type.getTrueSource() instanceof EntityLivingBase2;
    }

    // Unmasks the string from its end, alternating two XOR masks.
    public static String decryptStringF(String input) {
        int index;
        int unusedMask = 3 << 3 ^ 2;
        char[] chars = new char[input.length()];
        int secondMask = (2 ^ 5) << 4 ^ 4 << 1;
        int cursor = index = chars.length - 1;
        int firstMask = 5 << 4 ^ (2 ^ 5) << 1;
        while (cursor >= 0) {
            chars[index] = (char)(input.charAt(index) ^ firstMask);
            if (--index < 0) break;
            chars[index] = (char)(input.charAt(index) ^ secondMask);
            cursor = --index;
        }
        return new String(chars);
    }

    public float getScore() {
        // Thorns damage reports the largest float, so in the tracker's scan it outranks any
        // fall-distance score and always clears the above-5 threshold.
        if (this.type == DamageSource.thornsSource) {
            return Float.MAX_VALUE;
        }
        return this.score;
    }

    public float getWeight() {
        return this.weight;
    }
}
