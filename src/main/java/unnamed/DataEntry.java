/*
 * Holds one synced value: its slot, a type id and the current value. Its dirty flag starts true,
 * so a new entry counts as changed. The decode helpers use the same backward alternating-key loop
 * as AttributeModifier2.
 */
package unnamed;

public class DataEntry {
   private final int slot;
   /**
    * Package-private, so SyncedDataStore.setUpdated can set it directly. getDirtyEntries clears it
    * when collecting the entry.
    */
   boolean dirty;
   private Object value;
   /**
    * Type id from SyncedDataStore's class table, 0 to 7. It selects the payload format when the
    * entry is written.
    */
   private final int type;

   public DataEntry(int type, int slot, Object value) {
      this.slot = slot;
      this.value = value;
      this.type = type;
      this.dirty = true;
   }

   public int getSlot() {
      return this.slot;
   }

   public void setValue(Object value) {
      this.value = value;
   }

   public Object getValue() {
      return this.value;
   }

   public int getType() {
      return this.type;
   }

   public boolean isDirty() {
      return this.dirty;
   }

   public void setDirty(boolean dirty) {
      this.dirty = dirty;
   }

   // XOR-decodes the string from its last character backwards, alternating two keys
   public static String decode(String encoded) {
      int spareKey = (3 ^ 5) << 4 ^ 1;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 5 << 4 ^ (2 << 2 ^ 3);
      int firstKey = 1 << 3 ^ 5;

      // For odd lengths the break leaves index 0 keyed with firstKey. For even lengths index 0
      // takes secondKey.
      for(int index = length - 1; index >= 0; ) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         index--;
         if(index < 0) {
            break;
         }

         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         index--;
      }

      return new String(chars);
   }

   // XOR-decodes the string from its last character backwards, alternating two keys
   public static String decodeAlt(String encoded) {
      int spareKey = 3 << 3 ^ 1;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = (3 ^ 5) << 4 ^ 4 << 1;
      int firstKey = (2 ^ 5) << 4;

      for(int index = length - 1; index >= 0; ) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         index--;
         if(index < 0) {
            break;
         }

         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         index--;
      }

      return new String(chars);
   }
}
