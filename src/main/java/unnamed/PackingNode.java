/*
 * Packs rectangles by splitting free space: each node covers one region of the atlas and either
 * holds a single SpriteSlot on an exact fit or is split into child regions, which insert2 tries in
 * turn until one accepts. TexturePacker keeps the top-level nodes, calls insert2 to place slots,
 * then reads the results through collectLeaves, getX and getY. Nodes are only added, never
 * removed, so a placed slot keeps its position.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.optifine.WorldServerMultiOF;

public class PackingNode {
   /**
    * Set only on an exact fit; once non-null, the node rejects every later insert.
    */
   private SpriteSlot sprite;
   private final int x;
   private final int y;
   private final int width;
   private final int height;
   /**
    * Created by the first insert that does not fill the node exactly; its first entry is cut to
    * exactly that slot's size.
    */
   private List children;

   public PackingNode(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
   }

   public int getX() {
      return this.x;
   }

   public int getY() {
      return this.y;
   }

   // Places the slot in this node or splits the free space into child nodes
   public boolean insert2(SpriteSlot slot) {
      // The slot's scaled height is matched against this node's width and its scaled width against
      // the node's height, so these getters must keep this pairing.
      if (this.sprite != null) {
         return false;
      } else {
         int slotHeight = slot.getScaledHeight();
         int slotWidth = slot.getScaledWidth();
         if (slotHeight <= this.width && slotWidth <= this.height) {
            if (slotHeight == this.width && slotWidth == this.height) {
               this.sprite = slot;
               return true;
            } else {
               if (this.children == null) {
                  this.children = Lists.newArrayListWithCapacity(1);
                  // The first child sits at the node's corner with the slot's exact size, so the
                  // child loop below places the slot there on this same call.
                  this.children.add(new PackingNode(this.x, this.y, slotHeight, slotWidth));
                  int spareWidth = this.width - slotHeight;
                  int spareHeight = this.height - slotWidth;
                  // Example: a 16x16 node and a slot of scaled height 8 and width 4 leave
                  // spareWidth 8 and spareHeight 12; max(16,8)=16 is not below max(16,12)=16, so
                  // the first branch adds an 8x12 strip below the slot and an 8x16 column to its
                  // right.
                  if (spareHeight > 0 && spareWidth > 0) {
                     // Chooses between a short strip below the slot plus a full-height column
                     // beside it, or a short strip beside it plus a full-width strip below, by
                     // which layout's larger piece is longer.
                     if (Math.max(this.height, spareWidth) >= Math.max(this.width, spareHeight)) {
                        this.children.add(new PackingNode(this.x, this.y + slotWidth, slotHeight, spareHeight));
                        this.children.add(new PackingNode(this.x + slotHeight, this.y, spareWidth, this.height));
                     } else {
                        this.children.add(new PackingNode(this.x + slotHeight, this.y, spareWidth, slotWidth));
                        this.children.add(new PackingNode(this.x, this.y + slotWidth, this.width, spareHeight));
                     }
                  } else if (spareWidth == 0) {
                     this.children.add(new PackingNode(this.x, this.y + slotWidth, slotHeight, spareHeight));
                  } else if (spareHeight == 0) {
                     this.children.add(new PackingNode(this.x + slotHeight, this.y, spareWidth, slotWidth));
                  }
               }

               // Children are tried in creation order and the first that accepts wins; if none
               // does, false lets the caller try another node.
               Iterator iterator = this.children.iterator();

               PackingNode child;
               do {
                  if (!iterator.hasNext()) {
                     return false;
                  }

                  child = (PackingNode)iterator.next();
               } while(!child.insert2(slot));

               return true;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public String toString() {
      // Prints the bounds, the held slot and the children list, whose own toString recurses into
      // each child.
      StringBuilder builder = new StringBuilder();
      builder.append(WorldServerMultiOF.e(EntityLookHelper.H("")));
      builder.append(this.x);
      builder.append(ScoreCriteria.decodeString(Main.e("")));
      builder.append(this.y);
      builder.append(WorldServerMultiOF.e(EntityLookHelper.H("")));
      builder.append(this.width);
      builder.append(ScoreCriteria.decodeString(Main.e("")));
      builder.append(this.height);
      builder.append(WorldServerMultiOF.e(EntityLookHelper.H("")));
      builder.append(this.sprite);
      builder.append(ScoreCriteria.decodeString(Main.e("")));
      builder.append(this.children);
      builder.append('}');
      return builder.toString();
   }

   /**
    * Pre-order walk in child order; a node holding a sprite is added and its children are not
    * visited.
    */
   public void collectLeaves(List leaves) {
      if (this.sprite != null) {
         leaves.add(this);
      } else if (this.children != null) {
         Iterator iterator = this.children.iterator();

         while(iterator.hasNext()) {
            PackingNode child = (PackingNode)iterator.next();
            child.collectLeaves(leaves);
         }
      }

   }

   public SpriteSlot getSprite() {
      return this.sprite;
   }

   // Reverses the XOR scrambling of obfuscated string literals
   public static String unscramble(String encoded) {
      int unusedKey = (2 ^ 5) << 4 ^ 2 << 1;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 5 << 4 ^ (3 ^ 5) << 1;
      int firstKey = 3 << 3 ^ 3;
      // Walks backward from the last character, XOR-ing it with firstKey and the one before with
      // secondKey, alternating down to index 0; the break ends odd-length input.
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
      int unusedKey = (2 ^ 5) << 4;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 4 << 4 ^ 2 << 1;
      int firstKey = 5 << 4 ^ (3 << 2 ^ 1);
      // Same backward alternating walk as unscramble, with its own key pair.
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
