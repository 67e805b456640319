/*
 * Abstract team-like key whose subclasses supply the name, styles, flags and child collection.
 * Alias getters forward to those abstract members under the names a team class uses. Two static
 * helpers share one backward, two-mask XOR walk.
 */
package unnamed;

import java.util.Collection;

public abstract class AbstractModelKey {

   public abstract RenderType getModel();

   /**
    * Equality is by reference only: null gives false, the same instance gives true, and any other
    * instance gives false even if its fields are identical.
    */
   public boolean matches(AbstractModelKey other) {
      if (other == null) {
         return false;
      } else if (this == other) {
         return true;
      } else {
         return false;
      }
   }

   public abstract boolean isVisible();

   public abstract boolean isSolid();

   public abstract RenderType getParent();

   public abstract String getName();

   public abstract Collection getChildren();

   public abstract String lookup(String name);

   /**
    * Walks from the last char backward, XORing it with mask3 and the char before with mask2, then
    * alternating. For length 3, indexes 2 and 0 use mask3 and index 1 uses mask2. An empty input
    * yields an empty string.
    */
   public static String xorDecodeEven(String s) {
      int mask1 = (2 << 3) ^ (2 ^ 5);
      int mask2 = (3 ^ 5) << 4 ^ 1;
      int mask3 = (2 ^ 5) << 3 ^ 3;

      char[] chars = new char[s.length()];
      for (int i = chars.length - 1; i >= 0; i--) {
         chars[i] = (char) (s.charAt(i) ^ mask3);
         i--;
         if (i < 0)
            break;
         chars[i] = (char) (s.charAt(i) ^ mask2);
      }

      return new String(chars);
   }

   /**
    * Same walk as xorDecodeEven, but the last char takes mask2 and the one before takes mask3.
    */
   public static String xorDecodeOdd(String s) {
      int mask1 = ((3 ^ 5) << 3) ^ 4;
      int mask2 = 5 << 4 ^ 1 << 1;
      int mask3 = 4 << 4 ^ 4 << 1;

      char[] chars = new char[s.length()];
      for (int i = chars.length - 1; i >= 0; i--) {
         chars[i] = (char) (s.charAt(i) ^ mask2);
         i--;
         if (i < 0)
            break;
         chars[i] = (char) (s.charAt(i) ^ mask3);
      }

      return new String(chars);
   }

   // the names the team class declares these by
   public String getKey() {
      return this.getName();
   }

   /**
    * Forwards to isSolid, not isVisible.
    */
   public boolean getVisible() {
      return this.isSolid();
   }

   public RenderType getPrimaryStyle() {
      return this.getModel();
   }

   public RenderType getSecondaryStyle() {
      return this.getParent();
   }

   /**
    * Returns the same value as getSecondaryStyle, since both forward to getParent.
    */
   public RenderType getDeathMessageVisibility() {
      return this.getParent();
   }
}
