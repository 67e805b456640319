/*
 * Builds a slider label from its id, localized prefix and current mapped value, replacing the
 * default prefix-plus-number text.
 */
package unnamed;

public interface SliderTextFormatter {
   String format(int id, String label, float value);
}
