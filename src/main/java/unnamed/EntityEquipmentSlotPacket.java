/*
 * Carries an id and an item stack, written as a short followed by the stack. The constructor keeps
 * item.copy() rather than the passed stack, and a null item stays null. getSlotId and getStack
 * return the same two fields.
 */
package unnamed;

public class EntityEquipmentSlotPacket implements Packet2 {
   private int entityId;
   private ItemStack2 item;

   public ItemStack2 getItem() {
      return this.item;
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   public EntityEquipmentSlotPacket(int entityId, ItemStack2 item) {
      this.entityId = entityId;
      this.item = item != null ? item.copy() : null;
   }

   public EntityEquipmentSlotPacket() {
   }

   @Override
   public void write(PacketBuffer buffer) {
      // Only a short is sent for the id, and read restores it with readShort.
      buffer.writeShort(this.entityId);
      buffer.writeItemStack(this.item);
   }

   public int getEntityId() {
      return this.entityId;
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.entityId = buffer.readShort();
      this.item = buffer.readItemStack();
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   // the names its handlers use for these
   public int getSlotId() {
      return this.getEntityId();
   }

   public ItemStack2 getStack() {
      return this.getItem();
   }
}
