/*
 * Wraps one sprite for packing: it keeps the icon's own size, an optional down-scale and a
 * rotation flag, and reports its packed size rounded up to the mipmap grid. The packer sorts slots
 * through compareTo and flips rotation while trying placements, and PackingNode compares
 * getScaledHeight with node width and getScaledWidth with node height.
 */
package unnamed;

import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.shader.ShaderGroup;

import com.pelroza.client.dev.ui.values.ValueManager;

public class SpriteSlot implements Comparable {
   private final AbstractAnimatedTexture sprite;
   private final int width;
   private final int height;
   /**
    * Starts true when the grid-rounded height exceeds the rounded width; rotate toggles it.
    */
   private boolean rotated;
   /**
    * Stays 1 unless limitSize shrinks it.
    */
   private float scale = 1.0F;
   private final int mipmapLevels;

   public SpriteSlot(AbstractAnimatedTexture sprite, int mipmapLevels) {
      this.sprite = sprite;
      this.width = sprite.getIconWidth();
      this.height = sprite.getIconHeight();
      this.mipmapLevels = mipmapLevels;
      this.rotated = TexturePacker.roundUp(this.height, mipmapLevels) > TexturePacker.roundUp(this.width, mipmapLevels);
   }

   public AbstractAnimatedTexture getSprite() {
      return this.sprite;
   }

   public int getScaledWidth() {
      // Uses the icon height when not rotated and the width when rotated, scaled and rounded up to
      // a multiple of 2^mipmapLevels; an icon 16 wide and 32 tall with 2 levels starts rotated, so
      // this returns 16 and getScaledHeight returns 32.
      return TexturePacker.roundUp(this.rotated ? (int)((float)this.width * this.scale) : (int)((float)this.height * this.scale), this.mipmapLevels);
   }

   public int getScaledHeight() {
      return TexturePacker.roundUp(this.rotated ? (int)((float)this.height * this.scale) : (int)((float)this.width * this.scale), this.mipmapLevels);
   }

   public void rotate() {
      this.rotated = !this.rotated;
   }

   public boolean isRotated() {
      return this.rotated;
   }

   public int compareSize(SpriteSlot other) {
      // Orders larger slots first: scaled width descending, then scaled height descending, then
      // icon name ascending, with a null name before a non-null one.
      if (this.getScaledWidth() == other.getScaledWidth()) {
         if (this.getScaledHeight() == other.getScaledHeight()) {
            if (this.sprite.getIconName() == null) {
               return other.sprite.getIconName() == null ? 0 : -1;
            } else {
               return this.sprite.getIconName().compareTo(other.sprite.getIconName());
            }
         } else {
            return this.getScaledHeight() < other.getScaledHeight() ? 1 : -1;
         }
      } else {
         return this.getScaledWidth() < other.getScaledWidth() ? 1 : -1;
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(LongHashMap2.decodeXorC(BlockModelShapes.e("")));
      builder.append(this.width);
      builder.append(ValueManager.decodeString(ShaderGroup.e_4("")));
      builder.append(this.height);
      builder.append('}');
      return builder.toString();
   }

   public void limitSize(int limit) {
      // Only when both sides exceed the limit, scale shrinks the shorter side to it: a 64x32 icon
      // with limit 16 gets 0.5 and packs as 32x16 before grid rounding.
      if (this.width > limit && this.height > limit) {
         this.scale = (float)limit / (float)Math.min(this.width, this.height);
      }

   }

   @Override
   public int compareTo(Object other) {
      return this.compareSize((SpriteSlot)other);
   }

   // Reverses the XOR scrambling of obfuscated string literals
   public static String unscramble(String encoded) {
      int unusedKey = (3 ^ 5) << 4 ^ 4 << 1;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = (3 ^ 5) << 4 ^ (2 ^ 5);
      int firstKey = 5 << 3 ^ (2 ^ 5);
      // Walks backward from the last character, XOR-ing alternately with firstKey and secondKey
      // down to index 0.
      int index = length - 1;
      while (index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         index--;
         if (index < 0) {
            break;
         }
         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         index--;
      }
      return new String(chars);
   }

   // Reverses the XOR scrambling of obfuscated string literals
   public static String unscrambleXor(String encoded) {
      int unusedKey = 5 << 4 ^ (2 ^ 5) << 1;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 5;
      int firstKey = 4 << 4 ^ (2 ^ 5) << 1;
      // Same walk as unscramble with its own key pair.
      int index = length - 1;
      while (index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ firstKey);
         index--;
         if (index < 0) {
            break;
         }
         chars[index] = (char)(encoded.charAt(index) ^ secondKey);
         index--;
      }
      return new String(chars);
   }
}
