/*
 * Holds two ints sent as one byte each, first and then second, in both read and write. Handlers
 * see them as getWindowId and getButton, which return first and second.
 */
package unnamed;

public class PairBytePacket implements Packet2 {
   private int second;
   private int first;

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeByte(this.first);
      buffer.writeByte(this.second);
   }

   public PairBytePacket(int first, int second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   public int getFirst() {
      return this.first;
   }

   public int getSecond() {
      return this.second;
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.first = buffer.readByte();
      this.second = buffer.readByte();
   }

   public PairBytePacket() {
   }

   // the names its handlers use for these
   public int getWindowId() {
      return this.getFirst();
   }

   public int getButton() {
      return this.getSecond();
   }
}
