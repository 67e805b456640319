/*
 * Packs sprite slots into one atlas that grows from zero size: addSprite collects slots, stitch
 * sorts them largest first and puts each into an existing top-level PackingNode or a new column to
 * the right or row below, and buildSprites tells every placed sprite its atlas size, position and
 * rotation. usedWidth and usedHeight hold the atlas bounds and are final only after stitch, so
 * buildSprites must follow it. A slot that fits nowhere within maxWidth and maxHeight stops stitch
 * with a StitchException.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.item.crafting.RecipesIngots;
import net.minecraft.util.Vec4b;

public class TexturePacker {
   private final int maxWidth;
   private final int maxHeight;
   private final int mipmapLevels;
   private final boolean powerOfTwo;
   /**
    * SpriteSlot overrides neither equals nor hashCode, so each addSprite call adds a distinct
    * entry.
    */
   private final Set sprites = Sets.newHashSetWithExpectedSize(256);
   /**
    * Top-level columns and rows in the order they were grown; buildSprites reads leaves in this
    * order.
    */
   private final List nodes = Lists.newArrayListWithCapacity(256);
   private int usedWidth;
   private int usedHeight;
   private final int sizeLimit;

   public TexturePacker(int maxWidth, int maxHeight, boolean powerOfTwo, int sizeLimit, int mipmapLevels) {
      this.mipmapLevels = mipmapLevels;
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
      this.powerOfTwo = powerOfTwo;
      this.sizeLimit = sizeLimit;
   }

   // Rounds value up to the next multiple of 2^shift
   static int roundUp(int value, int shift) {
      // Example: value 17 with shift 2 gives power 4 and remainder 1, so (4 + 1) << 2 = 20; 16
      // stays 16, and shift 0 returns value unchanged.
      int power = 1 << shift;
      int remainder = value & power - 1;
      int roundUp = remainder == 0 ? 0 : 1;
      return (value >> shift) + roundUp << shift;
   }

   public void addSprite(AbstractAnimatedTexture sprite) {
      SpriteSlot slot = new SpriteSlot(sprite, this.mipmapLevels);
      if (this.sizeLimit > 0) {
         slot.limitSize(this.sizeLimit);
      }

      this.sprites.add(slot);
   }

   public void stitch() {
      SpriteSlot[] slots = (SpriteSlot[])this.sprites.toArray(new SpriteSlot[this.sprites.size()]);
      // Sorting uses SpriteSlot.compareTo, so large slots are placed before small ones fill the
      // gaps.
      Arrays.sort(slots);
      SpriteSlot[] sortedSlots = slots;
      int count = slots.length;

      for(int index = 0; index < count; ++index) {
         SpriteSlot slot = sortedSlots[index];
         // The first slot that cannot be placed ends stitching; later slots are not tried.
         if (!this.placeSprite(slot)) {
            String message = String.format(Vec4b.e(RecipesIngots.H("")), slot.getSprite().getIconName(), slot.getSprite().getIconWidth(), slot.getSprite().getIconHeight());
            throw new StitchException(slot, message);
         }
      }

      // Rounding comes after all placement, so positions stay as placed while buildSprites passes
      // the rounded size.
      if (this.powerOfTwo) {
         this.usedWidth = MathHelper2.nextPowerOfTwo(this.usedWidth);
         this.usedHeight = MathHelper2.nextPowerOfTwo(this.usedHeight);
      }

   }

   public int getUsedWidth() {
      return this.usedWidth;
   }

   public int getUsedHeight() {
      return this.usedHeight;
   }

   // Tries every existing node in both orientations before growing the atlas
   private boolean placeSprite(SpriteSlot slot) {
      // Each node is tried with the slot as is, then rotated; the second rotate restores the
      // orientation, so the next node and placeInNode start from the original one.
      for(int index = 0; index < this.nodes.size(); ++index) {
         if (((PackingNode)this.nodes.get(index)).insert2(slot)) {
            return true;
         }

         slot.rotate();
         if (((PackingNode)this.nodes.get(index)).insert2(slot)) {
            return true;
         }

         slot.rotate();
      }

      return this.placeInNode(slot);
   }

   // Grows the atlas to the right or downward with a new node holding the slot
   private boolean placeInNode(SpriteSlot slot) {
      // minSide is the growth step tested against each limit; maxSide later checks that the other
      // dimension can still take the slot's long side.
      int minSide = Math.min(slot.getScaledHeight(), slot.getScaledWidth());
      boolean empty = this.usedWidth == 0 && this.usedHeight == 0;
      boolean growRight;
      if (this.powerOfTwo) {
         int widthPow = MathHelper2.nextPowerOfTwo(this.usedWidth);
         int heightPow = MathHelper2.nextPowerOfTwo(this.usedHeight);
         int grownWidthPow = MathHelper2.nextPowerOfTwo(this.usedWidth + minSide);
         int grownHeightPow = MathHelper2.nextPowerOfTwo(this.usedHeight + minSide);
         boolean widthFits = grownWidthPow <= this.maxWidth;
         boolean heightFits = grownHeightPow <= this.maxHeight;
         if (!widthFits && !heightFits) {
            return false;
         }

         // If only one side would reach a larger power of two, the side that keeps its size grows;
         // otherwise the atlas grows right while width fits and its padded width is not the
         // larger.
         boolean widthChanges = widthPow != grownWidthPow;
         boolean heightChanges = heightPow != grownHeightPow;
         if (widthChanges ^ heightChanges) {
            growRight = !widthChanges;
         } else {
            growRight = widthFits && widthPow <= heightPow;
         }
      } else {
         boolean widthFits = this.usedWidth + minSide <= this.maxWidth;
         boolean heightFits = this.usedHeight + minSide <= this.maxHeight;
         if (!widthFits && !heightFits) {
            return false;
         }

         // Example: used 32x16, limits 64x64, minSide 16: both fit, but usedWidth 32 exceeds
         // usedHeight 16, so the atlas grows downward.
         growRight = widthFits && (empty || this.usedWidth <= this.usedHeight);
      }

      int maxSide = Math.max(slot.getScaledHeight(), slot.getScaledWidth());
      if (MathHelper2.nextPowerOfTwo((growRight ? this.usedHeight : this.usedWidth) + maxSide) > (growRight ? this.maxHeight : this.maxWidth)) {
         return false;
      } else {
         PackingNode node;
         // A new column is as tall as the atlas and as wide as the slot's short side, after
         // rotating so getScaledHeight is the short side; an atlas with no height yet takes it
         // from the long side.
         if (growRight) {
            if (slot.getScaledHeight() > slot.getScaledWidth()) {
               slot.rotate();
            }

            if (this.usedHeight == 0) {
               this.usedHeight = slot.getScaledWidth();
            }

            node = new PackingNode(this.usedWidth, 0, slot.getScaledHeight(), this.usedHeight);
            this.usedWidth += slot.getScaledHeight();
         } else {
            // A new row spans the current width at the bottom and is as tall as the slot's
            // getScaledWidth.
            node = new PackingNode(0, this.usedHeight, this.usedWidth, slot.getScaledWidth());
            this.usedHeight += slot.getScaledWidth();
         }

         node.insert2(slot);
         this.nodes.add(node);
         return true;
      }
   }

   public List buildSprites() {
      List leaves = Lists.newArrayList();

      PackingNode node;
      // Leaves come from each top-level node in growth order, with each node's occupied
      // descendants visited depth-first.
      for(Iterator iterator = this.nodes.iterator(); iterator.hasNext(); node.collectLeaves(leaves)) {
         node = (PackingNode)iterator.next();
      }

      List result = Lists.newArrayList();
      Iterator leafIterator = leaves.iterator();

      while(leafIterator.hasNext()) {
         PackingNode leaf = (PackingNode)leafIterator.next();
         SpriteSlot slot = leaf.getSprite();
         AbstractAnimatedTexture sprite = slot.getSprite();
         // Every sprite gets the final atlas size, which is why this must run after stitch.
         sprite.initSprite(this.usedWidth, this.usedHeight, leaf.getX(), leaf.getY(), slot.isRotated());
         result.add(sprite);
      }

      return result;
   }

   // Reverses the XOR scrambling of obfuscated string literals
   public static String unscramble(String encoded) {
      int unusedKey = 2 << 3 ^ 5;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = (3 ^ 5) << 3;
      int firstKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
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
      int unusedKey = (3 ^ 5) << 3 ^ 1;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 4;
      int firstKey = 3 << 3 ^ 5;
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
