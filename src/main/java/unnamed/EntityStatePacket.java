/*
 * Holds an entity id, a mode and its flag, a signed extra byte, a kind, an unsigned level byte, a
 * name and a visibility flag, and writes them in that order. The mode and the flag share one byte
 * on the wire, so write packs them and read unpacks them together. The alias getters at the end
 * return the same fields under other names; getMaxPlayers and getViewDistance both return level.
 */
package unnamed;

public class EntityStatePacket implements Packet2 {
   private int entityId;
   private int extra;
   private boolean flagged;
   private SpawnCategory data;
   private int level;
   private ChatComponent mode;
   private GraphicsMode kind;
   private boolean visible;

   public ChatComponent getMode() {
      return this.mode;
   }

   public boolean isFlagged() {
      return this.flagged;
   }

   public SpawnCategory getData() {
      return this.data;
   }

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public boolean isVisible() {
      return this.visible;
   }

   public int getLevel() {
      return this.level;
   }

   public EntityStatePacket() {}

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeInt(this.entityId);
      // Mode ids must stay below 8 to leave bit 3 free; mode id 1 with flagged true writes 1 | 8 =
      // 9.
      int modeId = this.mode.getId();
      if (this.flagged) {
         modeId |= 8;
      }

      buffer.writeByte(modeId);
      // extra comes back through the signed readByte, so values from -128 to 127 round-trip, for
      // example -1.
      buffer.writeByte(this.extra);
      buffer.writeByte(this.kind.getId());
      // level is read back unsigned, so values 0 to 255 round-trip.
      buffer.writeByte(this.level);
      buffer.writeString(this.data.getName());
      buffer.writeBoolean(this.visible);
   }

   public int getExtra() {
      return this.extra;
   }

   public EntityStatePacket(int entityId, ChatComponent mode, boolean flagged, int extra, GraphicsMode kind, int level, SpawnCategory data, boolean visible) {
      this.entityId = entityId;
      this.extra = extra;
      this.kind = kind;
      this.mode = mode;
      this.level = level;
      this.flagged = flagged;
      this.data = data;
      this.visible = visible;
   }

   public GraphicsMode getKind() {
      return this.kind;
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.entityId = buffer.readInt();
      short modeByte;
      // bit 3 carries the flag, the remaining bits the mode id
      this.flagged = ((modeByte = buffer.readUnsignedByte()) & 8) == 8;
      // Masking with -9 clears bit 3: a byte of 9 gives flagged true and mode id 9 & -9 = 1.
      this.mode = ChatComponent.byId(modeByte &= -9);
      this.extra = buffer.readByte();
      this.kind = GraphicsMode.byId(buffer.readUnsignedByte());
      this.level = buffer.readUnsignedByte();
      // The name is capped at 16 characters on read, and an unmatched name falls back to DEFAULT.
      this.data = SpawnCategory.byName(buffer.readString(16));
      if (this.data == null) {
         this.data = SpawnCategory.DEFAULT;
      }

      // visible is the last field, matching its position at the end of write.
      this.visible = buffer.readBoolean();
   }

   public int getEntityId() {
      return this.entityId;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.visit((PacketVisitor)visitor);
   }

    // the names the client handler uses for these
    public ChatComponent getGameType() {
        return this.getMode();
    }

    public int getDimension() {
        return this.getExtra();
    }

    public GraphicsMode getDifficulty() {
        return this.getKind();
    }

    public boolean isHardcore() {
        return this.isFlagged();
    }

    public int getMaxPlayers() {
        return this.getLevel();
    }

    public SpawnCategory getWorldType() {
        return this.getData();
    }

    public boolean isReducedDebugInfo() {
        return this.isVisible();
    }

    public int getViewDistance() {
        return this.getLevel();
    }
}
