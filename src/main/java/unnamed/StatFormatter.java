/*
 * Turns a stat's raw integer into display text; StatBase holds shared implementations and
 * delegates its own format to one.
 */
package unnamed;

public interface StatFormatter {
    String format(final int value);
}
