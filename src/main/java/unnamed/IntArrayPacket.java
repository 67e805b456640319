/*
 * Carries a list of ints as a VarInt count followed by one VarInt per value.
 */
package unnamed;

public class IntArrayPacket implements Packet2 {
   private int[] values;

   @Override
   public void handle(ComponentVisitor visitor) {
      this.visit((PacketVisitor)visitor);
   }

   /**
    * The varargs array is stored as given, so later changes to a caller's array show up in the
    * packet.
    */
   public IntArrayPacket(int ... values) {
      this.values = values;
   }

   @Override
   public void read(PacketBuffer buffer) {
      // The count is taken from the buffer first and sizes the array; bytes 2, 3, 7 yield {3, 7}.
      this.values = new int[buffer.readVarInt()];

      for(int index = 0; index < this.values.length; ++index) {
         this.values[index] = buffer.readVarInt();
      }

   }

   public int[] getValues() {
      return this.values;
   }

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public IntArrayPacket() {}

   @Override
   public void write(PacketBuffer buffer) {
      // An empty array writes just a count of 0.
      buffer.writeVarInt(this.values.length);

      for(int index = 0; index < this.values.length; ++index) {
         buffer.writeVarInt(this.values[index]);
      }

   }

    // the names the client handler uses for these
    public int[] getEntityIds() {
        return this.getValues();
    }
}
