/*
 * Holds one setting's kind plus its value parsed at once into string, boolean, int and double
 * forms, so the getters only read fields. Each setValue replaces the string and boolean forms. The
 * int falls back to 1 for "true" and 0 otherwise, while a value that does not parse as a double
 * leaves the previous double.
 */
package unnamed;

class Setting {
   private final SettingKind type;
   private String stringValue;
   private boolean booleanValue;
   private int intValue;
   private double doubleValue;

   public int getIntValue() {
      return this.intValue;
   }

   public String getStringValue() {
      return this.stringValue;
   }

   public void setValue(String value) {
      this.stringValue = value;
      this.booleanValue = Boolean.parseBoolean(value);
      this.intValue = this.booleanValue ? 1 : 0;

      try {
         this.intValue = Integer.parseInt(value);
      } catch (NumberFormatException e) {
         // not an integer, keeps the value derived from the boolean
      }

      try {
         this.doubleValue = Double.parseDouble(value);
      } catch (NumberFormatException e) {
         // not a number, keeps the previous value
      }

   }

   public SettingKind getType() {
      return this.type;
   }

   public boolean getBooleanValue() {
      return this.booleanValue;
   }

   public Setting(String value, SettingKind kind) {
      this.type = kind;
      this.setValue(value);
   }
}
