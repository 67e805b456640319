/*
 * Carries a name and a raw byte payload. write emits the name and then the payload's bytes with no
 * length prefix, so read takes every byte left in the buffer as the payload. Both sides cap the
 * payload at 32767 bytes: the constructor checks the writer index and read checks the remaining
 * count.
 */
package unnamed;

import java.io.IOException;

import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.optifine.FileDownloadThread;
import net.minecraft.realms.RealmsMth;

public class ResourceDataPacket implements Packet2 {
   private String name;
   private PacketBuffer data;

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeString(this.name);
      buffer.writeBytes(this.data);
   }

   public String getName() {
      return this.name;
   }

   public PacketBuffer getData() {
      return this.data;
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   public ResourceDataPacket() {
   }

   @Override
   public void read(PacketBuffer buffer) throws IOException {
      this.name = buffer.readString(20);
      // Because the payload has no length field, anything that follows it in the same buffer is
      // taken into data as well.
      int readable = buffer.readableBytes();
      // A 40000-byte remainder fails with an IOException; exactly 32767 bytes, or none at all, is
      // accepted.
      if (readable >= 0 && readable <= 32767) {
         this.data = new PacketBuffer(buffer.readBytes(readable));
      } else {
         throw new IOException(FileDownloadThread.e(EntityJumpHelper.H("")));
      }
   }

   public ResourceDataPacket(String name, PacketBuffer data) {
      this.name = name;
      this.data = data;
      // The check uses writerIndex, the number of bytes written into data, not the number still
      // readable.
      if (data.writerIndex() > 32767) {
         throw new IllegalArgumentException(RealmsMth.e(CombatEntry2.decryptStringE("")));
      }
   }
}
