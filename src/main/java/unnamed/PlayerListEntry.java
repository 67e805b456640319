/*
 * Holds one player-list row, a profile, ping, game mode and optional display name, along with the
 * packet that built it. It also provides two static string decoders that XOR characters with
 * alternating keys.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

public class PlayerListEntry {
   private final int ping;
   private final GameProfile profile;
   private final ChatComponent gameMode;
   private final Component displayName;
   /**
    * The packet that created this entry; both PlayerListPacket constructors and its read pass
    * themselves here.
    */
   final PlayerListPacket owner;

   public Component getDisplayName() {
      return this.displayName;
   }

   public ChatComponent getGameMode() {
      return this.gameMode;
   }

   public GameProfile getProfile() {
      return this.profile;
   }

   public PlayerListEntry(PlayerListPacket owner, GameProfile profile, int ping, ChatComponent gameMode, Component displayName) {
      this.owner = owner;
      this.profile = profile;
      this.ping = ping;
      this.gameMode = gameMode;
      this.displayName = displayName;
   }

   public int getPing() {
      return this.ping;
   }

   public static String decodeXor(String text) {
      // Walks from the last character backwards, XORing with (5 << 3) ^ 3 = 43 and 5 in turn; for
      // a length of 3, positions 2 and 0 use 43 and position 1 uses 5.
      byte key = 5;
      char[] chars = new char[text.length()];
      int index;
      boolean remaining = (index = text.length() - 1) >= 0;

      while(remaining) {
         chars[index] = (char)(text.charAt(index--) ^ (key << 3 ^ 3));
         // An odd length ends here, right after the first character has been handled.
         if (index < 0) {
            break;
         }

         chars[index] = (char)(text.charAt(index--) ^ key);
         remaining = index >= 0;
      }

      return new String(chars);
   }

   public static String decodeXorReverse(String text) {
      char[] chars = new char[text.length()];
      int index;
      boolean remaining = (index = text.length() - 1) >= 0;

      while(remaining) {
         // Same backward walk, with keys ((3 ^ 5) << 4) ^ 1 = 97 and (3 << 3) ^ 4 = 28.
         chars[index] = (char)(text.charAt(index--) ^ ((3 ^ 5) << 4 ^ 1));
         if (index < 0) {
            break;
         }

         chars[index] = (char)(text.charAt(index--) ^ (3 << 3 ^ 4));
         remaining = index >= 0;
      }

      return new String(chars);
   }

   /**
    * Returns the ping under another name.
    */
   public int getLatency() {
      return this.getPing();
   }
}
