/*
 * Holds a namespace and path pair, built either from one "namespace:path" string or from two
 * strings. The namespace is lower-cased, or replaced by a helper-supplied default when it is null
 * or empty. equals, hashCode and toString all use both parts, so two instances match only when
 * both strings match. The two static helpers reverse an alternating two-key XOR over a string.
 */
package unnamed;

import net.minecraft.world.gen.structure.StructureVillagePieces;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class ResourceLocation2 {
    protected final String namespace;
    protected final String path;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ResourceLocation2) {
            final ResourceLocation2 minecraftKey = (ResourceLocation2)o;
            if (this.namespace.equals(minecraftKey.namespace) && this.path.equals(minecraftKey.path)) {
                return true;
            }
            return false;
        }
        else {
            return false;
        }
    }

    /**
     * astring needs at least two entries: index 0 is the namespace and index 1 the path. A null
     * path makes Validate.notNull throw NullPointerException after the namespace is already set.
     */
    protected ResourceLocation2(final int unused, final String... astring) {
        // StringUtils.isEmpty treats null and "" alike, so a null namespace from split also takes
        // the default.
        this.namespace = (StringUtils.isEmpty((CharSequence)astring[0]) ? ScoreCriteria.unscrambleText(StructureVillagePieces.e("")) : astring[0].toLowerCase());
        this.path = astring[1];
        Validate.notNull((Object)this.path);
    }

    public ResourceLocation2(final String nameSpace, final String path) {
        this(0, nameSpace, path);
    }

    @Override
    public String toString() {
        return this.namespace + ':' + this.path;
    }

    /**
     * Splits at the first ':' (char 58), and keeps a namespace only when the colon is at index 2
     * or later. "ns:b" gives {"ns", "b"}, while "a:b" and ":b" both give {null, "b"}. With no
     * colon, the whole key becomes the path.
     */
    protected static String[] split(final String key) {
        final String[] astring = { null, key };
        final int i = key.indexOf(58);
        if (i >= 0) {
            astring[1] = key.substring(i + 1, key.length());
            if (i > 1) {
                astring[0] = key.substring(0, i);
            }
        }
        return astring;
    }

    public String getNamespace() {
        return this.namespace;
    }

    // Walks the string from the end, XOR-ing the characters with two alternating keys.
    public static String unscramble(final String s) {
        // Same two-per-pass backward XOR walk as ErrorEntry's helpers, with its own key pair.
        final int n = 5 << 4 ^ (2 << 2 ^ 3);
        final int length = s.length();
        final char[] value = new char[length];
        final int n2 = (2 ^ 5) << 4 ^ 5;
        int n3 = length - 1;
        while (n3 >= 0) {
            final int n4 = n3;
            final char c = s.charAt(n4);
            --n3;
            value[n4] = (char)(c ^ (3 << 3 ^ 3));
            if (n3 < 0) {
                break;
            }
            final int n5 = n3;
            --n3;
            value[n5] = (char)(s.charAt(n5) ^ n2);
        }
        return new String(value);
    }

    // Walks the string from the end, XOR-ing the characters with two alternating keys.
    public static String unscrambleReversed(final String s) {
        // Same walk as unscramble, with a different key pair; the last character takes the first
        // key.
        final int n = (3 ^ 5) << 4 ^ (2 ^ 5);
        final int length = s.length();
        final char[] value = new char[length];
        final int n2 = 2 << 3 ^ 5;
        int n3 = length - 1;
        while (n3 >= 0) {
            final int n4 = n3;
            final char c = s.charAt(n4);
            --n3;
            value[n4] = (char)(c ^ (4 << 4 ^ (3 ^ 5) << 1));
            if (n3 < 0) {
                break;
            }
            final int n5 = n3;
            --n3;
            value[n5] = (char)(s.charAt(n5) ^ n2);
        }
        return new String(value);
    }

    public ResourceLocation2(final String combined) {
        // The leading int selects the varargs constructor, and split always returns a two-entry
        // array, so both indices exist.
        this(0, split(combined));
    }

    @Override
    public int hashCode() {
        // Mixes both fields as 31 * namespace hash + path hash, so instances that are equal by
        // equals always hash alike.
        return 31 * this.namespace.hashCode() + this.path.hashCode();
    }

    public String getPath() {
        return this.path;
    }
}
