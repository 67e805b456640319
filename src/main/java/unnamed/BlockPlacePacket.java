/*
 * Serializes an int entity id, two enum ids as single bytes and a name string, in that order, and
 * reads them back in the same order, so write and read must change together. The alias getters at
 * the end return the same four fields under other names.
 */
package unnamed;

public class BlockPlacePacket implements Packet2 {
   private SpawnCategory data;
   private ChatComponent mode;
   private int entityId;
   private GraphicsMode kind;

   public SpawnCategory getData() {
      return this.data;
   }

   public ChatComponent getMode() {
      return this.mode;
   }

   public int getEntityId() {
      return this.entityId;
   }

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public BlockPlacePacket() {}

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeInt(this.entityId);
      buffer.writeByte(this.kind.getId());
      buffer.writeByte(this.mode.getId());
      buffer.writeString(this.data.getName());
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.entityId = buffer.readInt();
      // Both ids are read unsigned, 0 to 255, matching the single byte that write emits for each.
      this.kind = GraphicsMode.byId(buffer.readUnsignedByte());
      this.mode = ChatComponent.byId(buffer.readUnsignedByte());
      // The name is capped at 16 characters on read; a name that byName does not match leaves
      // null, which is replaced by DEFAULT so a decoded packet always has a value here.
      this.data = SpawnCategory.byName(buffer.readString(16));
      if (this.data == null) {
         this.data = SpawnCategory.DEFAULT;
      }

   }

   public BlockPlacePacket(int entityId, GraphicsMode kind, SpawnCategory data, ChatComponent mode) {
      this.entityId = entityId;
      this.kind = kind;
      this.mode = mode;
      this.data = data;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.visit((PacketVisitor)visitor);
   }

   public GraphicsMode getKind() {
      return this.kind;
   }

    // the names the client handler uses for these
    public int getDimension() {
        return this.getEntityId();
    }

    public GraphicsMode getDifficulty() {
        return this.getKind();
    }

    public SpawnCategory getWorldType() {
        return this.getData();
    }

    public ChatComponent getGameType() {
        return this.getMode();
    }
}
