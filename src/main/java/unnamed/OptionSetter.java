/*
 * Receives widget value changes keyed by widget id, with one method for each value type.
 */
package unnamed;

public interface OptionSetter {
   void setString(int id, String value);

   void setBoolean(int id, boolean value);

   void setFloat(int id, float value);
}
