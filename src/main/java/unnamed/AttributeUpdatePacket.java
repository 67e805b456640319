/*
 * Carries the attribute entries of one entity as a list of AttributeSnapshot objects. It is either
 * built from a collection of AttributeMap values, or created empty and then filled by read. write
 * emits the entity id and the entry count, then for each entry its name, base value and modifiers.
 * Dispatch goes through PacketVisitor rather than PacketHandler.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.pelroza.client.dev.ui.texture.Texture;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;

public class AttributeUpdatePacket implements Packet2 {
   private int entityId;
   /**
    * Shared by both construction paths; read appends to this list rather than replacing it, so a
    * second read adds more entries.
    */
   private final List attributes = Lists.newArrayList();

   public List getAttributes() {
      return this.attributes;
   }

   public AttributeUpdatePacket(int entityId, Collection source) {
      this.entityId = entityId;
      Iterator iterator = source.iterator();

      while(iterator.hasNext()) {
         // Every element must be an AttributeMap, or this cast throws ClassCastException.
         AttributeMap attribute = (AttributeMap)iterator.next();
         this.attributes.add(new AttributeSnapshot(this, attribute.getAttribute().getName(), attribute.getBaseValue(), attribute.getModifiers()));
      }

   }

   public int getEntityId() {
      return this.entityId;
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   @Override
   public void handle(ComponentVisitor visitor) {
      // The visitor must also be a PacketVisitor, or the cast throws ClassCastException.
      this.accept((PacketVisitor)visitor);
   }

   public AttributeUpdatePacket() {
   }

   @Override
   public void read(PacketBuffer buffer) {
      this.entityId = buffer.readVarInt();
      // The entry count is a plain int, matching writeInt in write, while the per-entry modifier
      // count is a VarInt.
      int count = buffer.readInt();

      for(int index = 0; index < count; ++index) {
         // Each entry is read as name, base value and modifier count, then per modifier a UUID, an
         // amount double and an operation byte; write emits exactly this order.
         String name = buffer.readString(64);
         double baseValue = buffer.readDouble();
         List modifiers = Lists.newArrayList();
         int modifierCount = buffer.readVarInt();

         for(int modifierIndex = 0; modifierIndex < modifierCount; ++modifierIndex) {
            UUID uuid = buffer.readUuid();
            // Only the UUID, amount and operation come from the buffer; the modifier's name
            // argument is produced by this call, not read from the wire.
            modifiers.add(new AttributeModifier2(uuid, BaseAttributeMap.H_3(Texture.decodeTextAlt("")), buffer.readDouble(), buffer.readByte()));
         }

         this.attributes.add(new AttributeSnapshot(this, name, baseValue, modifiers));
      }

   }

   @Override
   public void write(PacketBuffer buffer) {
      buffer.writeVarInt(this.entityId);
      buffer.writeInt(this.attributes.size());
      Iterator iterator = this.attributes.iterator();

      while(iterator.hasNext()) {
         AttributeSnapshot snapshot = (AttributeSnapshot)iterator.next();
         buffer.writeString(snapshot.getName());
         buffer.writeDouble(snapshot.getBaseValue());
         buffer.writeVarInt(snapshot.getModifiers().size());
         Iterator modifierIterator = snapshot.getModifiers().iterator();

         while(modifierIterator.hasNext()) {
            // Every modifier in every snapshot is cast to AttributeModifier2, so collections
            // handed to the constructor must hold only that type.
            AttributeModifier2 modifier = (AttributeModifier2)modifierIterator.next();
            buffer.writeUuid(modifier.getUuid());
            buffer.writeDouble(modifier.getAmount());
            buffer.writeByte(modifier.getOperation());
         }
      }

   }

    public List getSnapshots() {
        return this.getAttributes();
    }
}
