/*
 * Collects string parts for an error message. prepend inserts at index 0, so parts end up in the
 * reverse order of the calls. toString joins the parts with a separator and puts prefix in front
 * when prefix is set, or a fixed lead-in when it is not. The two static helpers reverse an
 * alternating two-key XOR over a string.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ThreadSafeBoundList;
import net.minecraft.world.gen.structure.StructureStart;

import org.apache.commons.lang3.StringUtils;

public class ErrorEntry
{
    private final List parts;
    String prefix;

    // Walks the string from the end, XOR-ing the characters with two alternating keys.
    public static String unscramble(final String s) {
        // Indices run from length-1 down to 0, two per pass; the check after the first decrement
        // ends odd-length strings at index 0. The output has the input's length, and running it
        // again restores the input, since XOR is its own inverse.
        final int n = 4 << 4 ^ (2 ^ 5);
        final int length = s.length();
        final char[] value = new char[length];
        final int n2 = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
        int n3 = length - 1;
        while (n3 >= 0) {
            final int n4 = n3;
            final char c = s.charAt(n4);
            --n3;
            value[n4] = (char)(c ^ ((3 ^ 5) << 4 ^ 5));
            if (n3 < 0) {
                break;
            }
            final int n5 = n3;
            --n3;
            value[n5] = (char)(s.charAt(n5) ^ n2);
        }
        return new String(value);
    }

    public String joinParts() {
        return StringUtils.join((Iterable)this.parts, JsonUtils.e(""));
    }

    // Walks the string from the end, XOR-ing the characters with two alternating keys.
    public static String unscrambleReversed(final String s) {
        // Same two-per-pass walk as unscramble, with a different key pair; the last character
        // always takes the first key.
        final int n = 4 << 4 ^ (3 << 2 ^ 3);
        final int length = s.length();
        final char[] value = new char[length];
        final int n2 = (2 ^ 5) << 3 ^ (2 ^ 5);
        int n3 = length - 1;
        while (n3 >= 0) {
            final int n4 = n3;
            final char c = s.charAt(n4);
            --n3;
            value[n4] = (char)(c ^ (2 << 3 ^ (2 ^ 5)));
            if (n3 < 0) {
                break;
            }
            final int n5 = n3;
            final char c2 = s.charAt(n5);
            --n3;
            value[n5] = (char)(c2 ^ n2);
        }
        return new String(value);
    }

    @Override
    public String toString() {
        // Handles four cases. Prefix with no parts gives the prefix alone. Prefix with parts puts
        // a separator between prefix and joined parts. No prefix and no parts gives a fixed text.
        // No prefix with parts puts a fixed text before the join.
        return (this.prefix != null) ? (this.parts.isEmpty() ? this.prefix : (this.prefix + StructureStart.H("") + this.joinParts())) : (this.parts.isEmpty() ? StructureStart.H(BlockPartRotation.H("")) : (JsonUtils.e(ThreadSafeBoundList.e("")) + this.joinParts()));
    }

    ErrorEntry() {
        this.prefix = null;
        this.parts = Lists.newArrayList();
    }

    final void prepend(final String part) {
        // Calling prepend("a") and then prepend("b") leaves parts as [b, a]; each insert shifts
        // the existing elements along by one.
        this.parts.add(0, part);
    }
}
