/*
 * Sends a string and an optional BlockPos2: the string, a presence boolean, then the position only
 * when it is present. The one-argument constructor leaves the position null, so only the string
 * and false are sent.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public class NamedItemPacket implements Packet2 {
   private BlockPos2 item;
   private String name;

   public BlockPos2 getItem() {
      return this.item;
   }

   @Override
   public void write(PacketBuffer buffer) {
      // StringUtils.substring keeps at most the first 32767 characters, matching the limit read
      // passes to readString; a 40000-character name is cut to 32767.
      buffer.writeString(StringUtils.substring(this.name, 0, 32767));
      boolean hasItem = this.item != null;
      buffer.writeBoolean(hasItem);
      if (hasItem) {
         buffer.writeBlockPos(this.item);
      }

   }

   public NamedItemPacket() {
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   public String getName() {
      return this.name;
   }

   public NamedItemPacket(String name, BlockPos2 item) {
      this.name = name;
      this.item = item;
   }

   public NamedItemPacket(String name) {
      this(name, null);
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.name = buffer.readString(32767);
      // When the flag is false, item is left untouched, which is null on a packet made with the
      // no-argument constructor.
      if (buffer.readBoolean()) {
         this.item = buffer.readBlockPos();
      }

   }
}
