/*
 * Renders the raw value with StatBase's US-locale integer format, which groups thousands, so
 * 1234567 becomes "1,234,567".
 */
package unnamed;

final class IntegerStatFormatter implements StatFormatter {
    @Override
    public String format(final int value) {
        return StatBase.INTEGER_FORMAT.format(value);
    }
}
