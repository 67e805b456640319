/*
 * Keeps named settings in a TreeMap and exposes each as a string, boolean or int through Setting,
 * which parses the value once when it is stored. The constructor seeds fourteen entries, thirteen
 * boolean and one numeric, whose names and defaults come from string-decoding helpers.
 * exportSettings and importSettings move every entry to and from a CompoundTag as plain strings.
 * Import goes through setValue, so unknown names are added with kind ANY rather than dropped.
 */
package unnamed;

import com.pelroza.client.dev.ui.clickgui.UIItem;
import com.pelroza.client.dev.utils.particle.utils.RenderUtils;

import java.util.Iterator;
import java.util.TreeMap;

import net.minecraft.client.audio.SoundList;
import net.minecraft.optifine.Mipmaps;

public class ConfigStore {
   /**
    * Map from name to Setting; its sorted keys give getSettingNames and exportSettings their
    * natural string order.
    */
   private TreeMap settings;

   /**
    * Only the string form of each setting is written, not its kind, so after a round trip through
    * importSettings only names that already exist here keep their kind.
    */
   public CompoundTag exportSettings() {
      CompoundTag tag = new CompoundTag();
      Iterator names = this.settings.keySet().iterator();

      while(names.hasNext()) {
         String name = (String)names.next();
         Setting setting = (Setting)this.settings.get(name);
         tag.putString(name, setting.getStringValue());
      }

      return tag;
   }

   /**
    * An existing entry keeps its kind and only reparses the value; a new name is created with
    * SettingKind.ANY.
    */
   public void setValue(String name, String value) {
      Setting setting = (Setting)this.settings.get(name);
      if(setting != null) {
         setting.setValue(value);
      } else {
         this.putSetting(name, value, SettingKind.ANY);
      }

   }

   /**
    * Replaces any entry of the same name, discarding its previous kind and value.
    */
   public void putSetting(String name, String value, SettingKind kind) {
      this.settings.put(name, new Setting(value, kind));
   }

   /**
    * A missing name reads as false instead of failing.
    */
   public boolean getBoolean(String name) {
      Setting setting = (Setting)this.settings.get(name);
      if(setting != null) {
         return setting.getBooleanValue();
      } else {
         return false;
      }
   }

   /**
    * Passing SettingKind.ANY matches any existing setting whatever its stored kind; a missing name
    * is always false.
    */
   public boolean isSettingOfKind(String name, SettingKind kind) {
      Setting setting = (Setting)this.settings.get(name);
      if(setting != null && (setting.getType() == kind || kind == SettingKind.ANY)) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * A missing name reads as 0; per Setting.setValue, a value that is neither an int nor "true"
    * also reads as 0.
    */
   public int getInt(String name) {
      Setting setting = (Setting)this.settings.get(name);
      if(setting != null) {
         return setting.getIntValue();
      } else {
         return 0;
      }
   }

   /**
    * All names are computed first, in reverse order, and then the map is filled; TreeMap sorts
    * keys, so the order of insertion does not change iteration order. If two names decoded the
    * same, the later put would replace the earlier entry.
    */
   public ConfigStore() {
      String fourteenthKey = SoundList.e("");
      String thirteenthKey = RenderUtils.decryptStringAlt("");
      String twelfthKey = SoundList.e("");
      String eleventhKey = RenderUtils.decryptStringAlt("");
      String tenthKey = SoundList.e("");
      String ninthKey = RenderUtils.decryptStringAlt("");
      String eighthKey = SoundList.e("");
      String seventhKey = RenderUtils.decryptStringAlt("");
      String sixthKey = SoundList.e("");
      String fifthKey = RenderUtils.decryptStringAlt("");
      String fourthKey = SoundList.e("");
      String thirdKey = RenderUtils.decryptStringAlt("");
      String secondKey = SoundList.e("");
      String firstKey = RenderUtils.decryptStringAlt("");
      this.settings = new TreeMap();
      this.putSetting(Mipmaps.e(firstKey), UIItem.xorDecodeA(SoundList.e("")), SettingKind.BOOLEAN);
      this.putSetting(Mipmaps.e(secondKey), UIItem.xorDecodeA(RenderUtils.decryptStringAlt("")), SettingKind.BOOLEAN);
      this.putSetting(Mipmaps.e(thirdKey), UIItem.xorDecodeA(SoundList.e("")), SettingKind.BOOLEAN);
      this.putSetting(Mipmaps.e(fourthKey), UIItem.xorDecodeA(RenderUtils.decryptStringAlt("")), SettingKind.BOOLEAN);
      this.putSetting(Mipmaps.e(fifthKey), UIItem.xorDecodeA(SoundList.e("")), SettingKind.BOOLEAN);
      this.putSetting(Mipmaps.e(sixthKey), UIItem.xorDecodeA(RenderUtils.decryptStringAlt("")), SettingKind.BOOLEAN);
      this.putSetting(Mipmaps.e(seventhKey), UIItem.xorDecodeA(SoundList.e("")), SettingKind.BOOLEAN);
      this.putSetting(Mipmaps.e(eighthKey), UIItem.xorDecodeA(RenderUtils.decryptStringAlt("")), SettingKind.BOOLEAN);
      this.putSetting(Mipmaps.e(ninthKey), UIItem.xorDecodeA(SoundList.e("")), SettingKind.BOOLEAN);
      this.putSetting(Mipmaps.e(tenthKey), UIItem.xorDecodeA(RenderUtils.decryptStringAlt("")), SettingKind.BOOLEAN);
      this.putSetting(Mipmaps.e(eleventhKey), UIItem.xorDecodeA(SoundList.e("")), SettingKind.BOOLEAN);
      // The only entry seeded as NUMERIC; every other entry here is BOOLEAN.
      this.putSetting(Mipmaps.e(twelfthKey), UIItem.xorDecodeA(RenderUtils.decryptStringAlt("")), SettingKind.NUMERIC);
      this.putSetting(Mipmaps.e(thirteenthKey), UIItem.xorDecodeA(SoundList.e("")), SettingKind.BOOLEAN);
      this.putSetting(Mipmaps.e(fourteenthKey), UIItem.xorDecodeA(RenderUtils.decryptStringAlt("")), SettingKind.BOOLEAN);
   }

   /**
    * A missing name gives the empty string rather than null.
    */
   public String getString(String name) {
      Setting setting = (Setting)this.settings.get(name);
      return setting != null?setting.getStringValue():"";
   }

   public boolean hasSetting(String name) {
      return this.settings.containsKey(name);
   }

   // XORs the characters from the end with two alternating keys
   public static String decryptC(String encoded) {
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = (2 ^ 5) << 4 ^ 2 << 1;
      int firstKey = 1 << 3 ^ 4;
      int index = length - 1;
      while(index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         --index;
         if(index < 0) {
            break;
         }
         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         --index;
      }
      return new String(chars);
   }

   /**
    * Every key is read as a string and passed to setValue, so existing entries keep their kind and
    * new ones become ANY; entries absent from the tag stay as they are.
    */
   public void importSettings(CompoundTag tag) {
      Iterator names = tag.keySet().iterator();

      while(names.hasNext()) {
         String name = (String)names.next();
         String value = tag.getString(name);
         this.setValue(name, value);
      }

   }

   // XORs the characters from the end with two alternating keys
   public static String decryptD(String encoded) {
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 5 << 4 ^ 5;
      int firstKey = 4 << 4 ^ (3 ^ 5) << 1;
      int index = length - 1;
      while(index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         --index;
         if(index < 0) {
            break;
         }
         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         --index;
      }
      return new String(chars);
   }

   /**
    * Returns a new array in the map's sorted key order; changing the array does not touch the map.
    */
   public String[] getSettingNames() {
      return (String[])this.settings.keySet().toArray(new String[0]);
   }

   /**
    * Alias for setValue, including its create-if-missing behaviour.
    */
   public void setGameRule(String name, String value) {
      this.setValue(name, value);
   }
}
