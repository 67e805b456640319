/*
 * Sends an entity id and a value as VarInts with a PacketType constant between them. Both
 * constructors take the id from an Entity2, and the two-argument form sets the value to 0. read
 * follows the same order: id, kind, value.
 */
package unnamed;

public class PacketIntPair implements Packet2 {
   private int value;
   private int id;
   private PacketType kind;

   public PacketIntPair(Entity2 entity, PacketType kind) {
      this(entity, kind, 0);
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeVarInt(this.id);
      buffer.writeEnum(this.kind);
      buffer.writeVarInt(this.value);
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   public int getValue() {
      return this.value;
   }

   public PacketType getKind() {
      return this.kind;
   }

   public PacketIntPair() {
   }

   @Override
   public void read(PacketBuffer buffer) {
      Class enumClass = PacketType.class;
      this.id = buffer.readVarInt();
      this.kind = (PacketType)buffer.readEnum(enumClass);
      this.value = buffer.readVarInt();
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   public PacketIntPair(Entity2 entity, PacketType kind, int value) {
      this.id = entity.getEntityId();
      this.kind = kind;
      this.value = value;
   }
}
