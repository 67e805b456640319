/*
 * Sends a short string, a slot byte, a ChatVisibility mode as its id byte, a visibility boolean
 * and an unsigned score byte, in the same order for read and write. read asks readString for at
 * most 7 characters and maps the mode byte through ChatVisibility.byId. write sends mode.getId(),
 * so byId and getId must map the same way.
 */
package unnamed;

public class ScoreboardPacket2 implements Packet2 {
   private boolean visible;
   private String objective;
   private int score;
   private int slot;
   private ChatVisibility mode;

   public String getObjective() {
      return this.objective;
   }

   public ScoreboardPacket2() {
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   public int getScore() {
      return this.score;
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.objective = buffer.readString(7);
      this.slot = buffer.readByte();
      this.mode = ChatVisibility.byId(buffer.readByte());
      this.visible = buffer.readBoolean();
      // Read as unsigned, unlike the signed readByte calls used for slot and mode.
      this.score = buffer.readUnsignedByte();
   }

   public ScoreboardPacket2(String objective, int slot, ChatVisibility mode, boolean visible, int score) {
      this.objective = objective;
      this.slot = slot;
      this.mode = mode;
      this.visible = visible;
      this.score = score;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeString(this.objective);
      buffer.writeByte(this.slot);
      // mode must be non-null here, or getId throws NullPointerException.
      buffer.writeByte(this.mode.getId());
      buffer.writeBoolean(this.visible);
      buffer.writeByte(this.score);
   }

   public boolean isVisible() {
      return this.visible;
   }

   public ChatVisibility getMode() {
      return this.mode;
   }
}
