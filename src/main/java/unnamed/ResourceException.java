/*
 * IOException for resource loading that keeps a list of ErrorEntry objects plus a description.
 * addEntry and addDetail always work on the entry at the front of the list, and addEntry also
 * pushes a new empty entry there, so the entry made by the constructor drifts to the end.
 * getMessage reads that last entry, so the message shows the first key ever added. wrap turns any
 * Exception into this type, and the two static helpers undo a reversed alternating-XOR encoding of
 * strings.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class ResourceException extends IOException
{
    /**
     * Never empty: both constructors add one ErrorEntry, and entries are only ever inserted, so
     * get(size - 1) in getMessage cannot fail.
     */
    private final List entries;
    private final String description;

    @Override
    public String getMessage() {
        // Built from a fixed lead text, the last entry, a fixed separator and the description.
        // Example: new ResourceException("x") gives [E0]; addEntry("a") sets E0's prefix to "a"
        // and gives [E1, E0]; addEntry("b") sets E1's prefix and gives [E2, E1, E0]; the message
        // still uses E0, carrying "a".
        return EffectEntry.xorDecodeA(MapDecoration.decodeXorAlt("")) + this.entries.get(this.entries.size() - 1) + BufferSetHolder.decodeString(ItemListBuilder.decodeText("")) + this.description;
    }

    public ResourceException(final String message, final Throwable cause) {
        super(cause);
        this.entries = Lists.newArrayList();
        this.entries.add(new ErrorEntry());
        this.description = message;
    }

    /**
     * The key goes to the current front entry, then a fresh entry takes its place, so later
     * addDetail calls attach to the new front and not to the entry just keyed.
     */
    public void addEntry(final String entryKey) {
        ((ErrorEntry)this.entries.get(0)).prefix = entryKey;
        this.entries.add(0, new ErrorEntry());
    }

    /**
     * An existing ResourceException is returned unchanged, keeping its entries; any other
     * exception is wrapped as the cause, with its own message as the description.
     */
    public static ResourceException wrap(final Exception exception) {
        if (exception instanceof ResourceException) {
            return (ResourceException)exception;
        }
        String s = exception.getMessage();
        if (exception instanceof FileNotFoundException) {
            // For a missing file the exception's message is replaced by a fixed text.
            s = BufferSetHolder.decodeString(MapDecoration.decodeXorAlt(""));
        }
        return new ResourceException(s, exception);
    }

    // Walks the string from the end, XOR-ing the characters with two alternating keys.
    public static String unscramble(final String s) {
        final int n = 2 << 3;
        final int length = s.length();
        final char[] value = new char[length];
        final int n2 = (2 ^ 5) << 4 ^ 5;
        int n3 = length - 1;
        while (n3 >= 0) {
            final int n4 = n3;
            final char c = s.charAt(n4);
            --n3;
            value[n4] = (char)(c ^ (5 << 3 ^ (3 ^ 5)));
            if (n3 < 0) {
                break;
            }
            final int n5 = n3;
            --n3;
            value[n5] = (char)(s.charAt(n5) ^ n2);
        }
        return new String(value);
    }

    /**
     * Goes to the front entry only, that is, the one added by the latest addEntry call or by the
     * constructor if none was made.
     */
    public void addDetail(final String detail) {
        ((ErrorEntry)this.entries.get(0)).prepend(detail);
    }

    /**
     * Same as the other constructor but with no cause.
     */
    public ResourceException(final String message) {
        this.entries = Lists.newArrayList();
        this.entries.add(new ErrorEntry());
        this.description = message;
    }

    // Walks the string from the end, XOR-ing the characters with two alternating keys.
    public static String unscrambleReversed(final String s) {
        final int n = 3 << 3 ^ 1;
        final int length = s.length();
        final char[] value = new char[length];
        final int n2 = 3 ^ 5;
        int n3 = length - 1;
        while (n3 >= 0) {
            final int n4 = n3;
            final char c = s.charAt(n4);
            --n3;
            value[n4] = (char)(c ^ (3 << 3 ^ 4));
            if (n3 < 0) {
                break;
            }
            final int n5 = n3;
            value[n5] = (char)(s.charAt(n5) ^ n2);
            --n3;
        }
        return new String(value);
    }
}
