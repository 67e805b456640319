/*
 * Immutable holder for the game, assets and resource-pack directories and a version id string,
 * with static helpers. unscramble and decode XOR each character against one of two keys, and
 * reverseXorDecode returns its argument.
 */
package unnamed;

import java.io.File;

public class Directories {
   public final File gameDirectory;
   public final File assetsDirectory;
   public final File resourcePackDirectory;
   public final String versionId;

   /**
    * Stores the references as given; no path is checked, created or resolved here.
    */
   public Directories(File gameDirectory, File assetsDirectory, File resourcePackDirectory, String versionId) {
      super();
      this.gameDirectory = gameDirectory;
      this.assetsDirectory = assetsDirectory;
      this.resourcePackDirectory = resourcePackDirectory;
      this.versionId = versionId;
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String unscramble(String input) {
      int secondaryKey = (3 ^ 5) << 4 ^ 3 << 1;
      int length = input.length();
      char[] chars = new char[length];
      int primaryKey = 2 << 3 ^ 1;

      int index;
      // Each pass of the loop fills up to two slots from the end toward the start, so the key is
      // picked by distance from the last character, not from index 0. For length 5, indexes 4, 2
      // and 0 use primaryKey and indexes 3 and 1 use secondaryKey.
      for(index = length - 1; index >= 0; ) {
         int position = index--;
         chars[position] = (char)(input.charAt(position) ^ primaryKey);
         if (index < 0) {
            break;
         }

         int pairedPosition = index--;
         chars[pairedPosition] = (char)(input.charAt(pairedPosition) ^ secondaryKey);
      }

      return new String(chars);
   }

   // XOR-decodes from the last character backwards, alternating two keys
   public static String decode(String input) {
      int secondaryKey = 4 << 4 ^ (2 ^ 5);
      int length = input.length();
      char[] chars = new char[length];
      int primaryKey = 4 << 3 ^ 3;

      int index;
      for(index = length - 1; index >= 0; ) {
         int position = index--;
         chars[position] = (char)(input.charAt(position) ^ primaryKey);
         if (index < 0) {
            break;
         }

         int pairedPosition = index--;
         chars[pairedPosition] = (char)(input.charAt(pairedPosition) ^ secondaryKey);
      }

      return new String(chars);
   }

   public static String reverseXorDecode(String s) {
      return s;
   }
}
