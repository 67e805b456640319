/*
 * Holds a session's key, player name, player UUID text and access token, all set at construction,
 * and turns them into a session string or an authlib GameProfile. It also has two static helpers
 * that rewrite a string with XOR from its end, alternating between two keys.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.util.UUIDTypeAdapter;

import java.util.UUID;

import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.TupleIntJsonSerializable;

public class SessionProfile {
   private final String playerName;
   private final String playerUuid;
   private final AccessToken accessToken;
   private final String sessionKey;

   public String getSessionKey() {
      return this.sessionKey;
   }

   public String toSessionString() {
      // Builds a decoded prefix, then playerUuid, a decoded separator and playerName; a null field
      // shows up as the text null.
      return new StringBuilder().insert(0, MarkerDecoder.decodeMarker(NBTUtil.H(""))).append(this.playerUuid).append(TupleIntJsonSerializable.e(UiLayer.decodeOddXorB(""))).append(this.playerName).toString();
   }

   // XOR-decodes the string from its end, alternating between two keys
   public static String decodeText(String text) {
      int unusedKey = (2 ^ 5) << 4 ^ (2 ^ 5);
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
      int index;
      int cursor = index = length - 1;
      // Uses the same scheme as InvalidStateError's helpers with different keys. For a 3-character
      // string, indices 2 and 0 use firstKey and index 1 uses secondKey, and an empty string comes
      // back empty.
      int firstKey = (3 ^ 5) << 3 ^ (2 ^ 5);
      for(; cursor >= 0; cursor = index) {
         int position = index;
         char decoded = (char)(text.charAt(position) ^ firstKey);
         index--;
         chars[position] = decoded;
         if(index < 0) {
            break;
         }

         int nextPosition = index;
         char next = text.charAt(nextPosition);
         index--;
         chars[nextPosition] = (char)(next ^ secondKey);
      }

      return new String(chars);
   }

   public AccessToken getAccessToken() {
      return this.accessToken;
   }

   // XOR-decodes the string from its end, alternating between two keys
   public static String encodeText(String text) {
      int unusedKey = 5 << 3 ^ (3 ^ 5);
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = 5 << 3 ^ 3;
      int index;
      int cursor = index = length - 1;
      // The keys differ from decodeText's, so the two methods do not undo each other; each one is
      // undone only by running it again.
      int firstKey = (3 ^ 5) << 4 ^ (2 ^ 5);
      for(; cursor >= 0; cursor = index) {
         int position = index;
         char current = text.charAt(position);
         index--;
         chars[position] = (char)(current ^ firstKey);
         if(index < 0) {
            break;
         }

         int nextPosition = index;
         index--;
         chars[nextPosition] = (char)(text.charAt(nextPosition) ^ secondKey);
      }

      return new String(chars);
   }

   public String getPlayerUuid() {
      return this.playerUuid;
   }

   /**
    * The access token text goes through AccessToken.fromString here; the other three strings are
    * stored as given.
    */
   public SessionProfile(String sessionKey, String playerName, String playerUuid, String accessTokenText) {
      this.sessionKey = sessionKey;
      this.playerName = playerName;
      this.playerUuid = playerUuid;
      this.accessToken = AccessToken.fromString(accessTokenText);
   }

   /**
    * Parses the playerName field (the constructor's second argument) as the UUID and uses
    * sessionKey (the first argument) as the profile name. UUIDTypeAdapter.fromString accepts the
    * 32-hex-digit form without dashes. Text that fails to parse throws IllegalArgumentException,
    * which produces a profile with a null UUID.
    */
   public GameProfile toGameProfile() {
      try {
         UUID uuid = UUIDTypeAdapter.fromString(this.getPlayerName());
         return new GameProfile(uuid, this.getSessionKey());
      } catch (IllegalArgumentException e) {
         return new GameProfile((UUID)null, this.getSessionKey());
      }
   }

   public String getPlayerName() {
      return this.playerName;
   }
}
