/*
 * Sends an ItemTemplate constant, then a BlockPos2, then an EnumFacing2, and dispatches to
 * PacketHandler.handle(EntityEffectPacket2). The getStatus, getPosition and getFacing aliases
 * return the same three fields under the names handlers use.
 */
package unnamed;

public class EntityEffectPacket2 implements Packet2 {
   private BlockPos2 value;
   private ItemTemplate entity;
   private EnumFacing2 effect;

   public BlockPos2 getValue() {
      return this.value;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      // Throws ClassCastException unless the visitor is a PacketHandler.
      this.accept((PacketHandler)visitor);
   }

   public EntityEffectPacket2(ItemTemplate entity, BlockPos2 value, EnumFacing2 effect) {
      this.entity = entity;
      this.value = value;
      this.effect = effect;
   }

   public EntityEffectPacket2() {
   }

   public EnumFacing2 getEffect() {
      return this.effect;
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeEnum(this.entity);
      buffer.writeBlockPos(this.value);
      // The facing goes out as its index in one byte. read turns it back with
      // EnumFacing2.fromIndex on an unsigned byte, so getIndex and fromIndex must map the same
      // way.
      buffer.writeByte(this.effect.getIndex());
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.entity = (ItemTemplate)buffer.readEnum(ItemTemplate.class);
      this.value = buffer.readBlockPos();
      this.effect = EnumFacing2.fromIndex(buffer.readUnsignedByte());
   }

   public ItemTemplate getEntity() {
      return this.entity;
   }

   // the names its handlers use for these
   public ItemTemplate getStatus() {
      return this.getEntity();
   }

   public BlockPos2 getPosition() {
      return this.getValue();
   }

   public EnumFacing2 getFacing() {
      return this.getEffect();
   }
}
