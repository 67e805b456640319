/*
 * Encodes three bytes, two shorts and an item stack in a fixed interleaved order that read and
 * write share. The constructor stores nbt.copy() rather than the caller's stack. Aliases such as
 * getWindowId and getSlotId expose the same fields under the names handlers use.
 */
package unnamed;

public class EntityEquipmentPacket2 implements Packet2 {
   private int damage;
   private short data;
   private ItemStack2 nbt;
   private int slot;
   private int entityId;
   private int count;

   public int getEntityId() {
      return this.entityId;
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.entityId = buffer.readByte();
      this.damage = buffer.readShort();
      this.count = buffer.readByte();
      this.data = buffer.readShort();
      this.slot = buffer.readByte();
      this.nbt = buffer.readItemStack();
   }

   public short getData() {
      return this.data;
   }

   public ItemStack2 getNbt() {
      return this.nbt;
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      this.accept((PacketHandler)visitor);
   }

   public int getCount() {
      return this.count;
   }

   public void accept(PacketHandler handler) {
      handler.handle(this);
   }

   public EntityEquipmentPacket2() {
   }

   public EntityEquipmentPacket2(int entityId, int damage, int count, int slot, ItemStack2 nbt, short data) {
      this.entityId = entityId;
      this.damage = damage;
      this.count = count;
      // A null stack stays null instead of being copied, so write then passes null to
      // writeItemStack.
      this.nbt = nbt != null ? nbt.copy() : null;
      this.data = data;
      this.slot = slot;
   }

   public int getSlot() {
      return this.slot;
   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeByte(this.entityId);
      buffer.writeShort(this.damage);
      buffer.writeByte(this.count);
      buffer.writeShort(this.data);
      buffer.writeByte(this.slot);
      buffer.writeItemStack(this.nbt);
   }

   public int getDamage() {
      return this.damage;
   }

   // the names its handlers use for these
   public int getWindowId() {
      return this.getEntityId();
   }

   /**
    * The alias names map crosswise onto the stored fields: slot id is damage, button is count,
    * mode is slot, and action number is data.
    */
   public int getSlotId() {
      return this.getDamage();
   }

   public int getUsedButton() {
      return this.getCount();
   }

   public int getMode() {
      return this.getSlot();
   }

   public ItemStack2 getClickedItem() {
      return this.getNbt();
   }

   public short getActionNumber() {
      return this.getData();
   }
}
