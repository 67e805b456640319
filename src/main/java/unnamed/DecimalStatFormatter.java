/*
 * Scales the raw value by 0.1 and renders it with StatBase's shared decimal format, so 25 becomes
 * 2.5.
 */
package unnamed;

final class DecimalStatFormatter implements StatFormatter {
    @Override
    public String format(final int value) {
        return StatBase.DECIMAL_FORMAT.format(value * 0.1);
    }
}
