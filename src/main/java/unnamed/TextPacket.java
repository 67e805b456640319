/*
 * Carries two strings, key and label, written key first. The label is limited to 40 characters
 * both in the constructor and on read, and getUrl and getHash return key and label under other
 * names.
 */
package unnamed;

import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.server.management.LowerStringMap;
import net.minecraft.util.MouseFilter;

public class TextPacket implements Packet2 {
   private String label;
   private String key;

   @Override
   public void handle(ComponentVisitor visitor) {
      this.visit((PacketVisitor)visitor);
   }

   public String getKey() {
      return this.key;
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeString(this.key);
      buffer.writeString(this.label);
   }

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public String getLabel() {
      return this.label;
   }

   public TextPacket(String key, String label) {
      this.key = key;
      this.label = label;
      // Fields are assigned before the check, but a throw means the instance is never returned; a
      // 41-character label throws IllegalArgumentException with the length in its message.
      if (label.length() > 40) {
         throw new IllegalArgumentException(MouseFilter.e(EntityJumpHelper.H("")) + label.length() + LowerStringMap.H(ComponentUtil.decodeXor("")));
      }
   }

   @Override
   public void read(PacketBuffer buffer) {
      // key may be up to 32767 characters, label only 40, matching the constructor's limit.
      this.key = buffer.readString(32767);
      this.label = buffer.readString(40);
   }

   public TextPacket() {}

    public String getUrl() {
        return this.getKey();
    }

    public String getHash() {
        return this.getLabel();
    }
}
