/*
 * Keeps an entity's synchronised values in numbered slots, which register caps at 31; each slot is
 * a DataEntry whose value class maps to a type id from 0 to 7. Slots are registered once and then
 * changed through set, which notifies the owning entity and marks both the entry and the store
 * dirty. getDirtyEntries collects and clears those marks, so only changes are reported. writeList,
 * writeAll and readEntries share one wire format: a header byte and a payload per entry, then a
 * final 127. updateAll applies a decoded list back onto registered slots.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import net.minecraft.entity.EntityBodyHelper;

import org.apache.commons.lang3.ObjectUtils;

public class SyncedDataStore {
   /**
    * Alternate names that forward to the methods below. removeWatchedObject removes nothing; it
    * only marks the slot for resending through setUpdated.
    */
   public void updateWatchedObjects(List list) { this.updateAll(list); }
   public void addObject(int slot, Object value) { this.register(slot, value); }
   public void add(int slot, Object value) { this.register(slot, value); }
   public void addWatchedObject(int slot, Object value) { this.register(slot, value); }
   public void addWatchedObjectByType(int slot, int type) { this.registerPlaceholder(slot, type); }
   public void updateObject(int slot, Object value) { this.set(slot, value); }
   public void updateWatchedObject(int slot, Object value) { this.set(slot, value); }
   public void removeWatchedObject(int slot) { this.setUpdated(slot); }
   public byte getWatchableObjectByte(int slot) { return this.getByte(slot); }
   public byte getWatchedByte(int slot) { return this.getByte(slot); }
   public short getWatchedShort(int slot) { return this.getShort(slot); }
   public int getWatchableObjectInt(int slot) { return this.getInt(slot); }
   public int getWatchedInt(int slot) { return this.getInt(slot); }
   public int getInteger(int slot) { return this.getInt(slot); }
   public float getWatchableObjectFloat(int slot) { return this.getFloat(slot); }
   public ItemStack2 getWatchedItem(int slot) { return this.getItem(slot); }
   public Vec3f getWatchedObject(int slot) { return this.getVec3(slot); }
   /**
    * Maps slot number to DataEntry; puts and iteration are guarded by lock.
    */
   private final Map entries = Maps.newHashMap();
   /**
    * Store-wide flag that getDirtyEntries checks first. It is set by set, setUpdated and
    * updateAll.
    */
   private boolean dirty;
   /**
    * Maps class to wire type id. Lookup uses the value's exact class, so register rejects a
    * subclass of a listed type.
    */
   private static final Map typeIds = Maps.newHashMap();
   private ReadWriteLock lock = new ReentrantReadWriteLock();
   /**
    * True until the first register or registerPlaceholder call, and never reset afterwards.
    */
   private boolean empty = true;
   /**
    * Entity told of each slot change by set and updateAll.
    */
   private final Entity2 listener;

   static {
      typeIds.put(Byte.class, Integer.valueOf(0));
      typeIds.put(Short.class, Integer.valueOf(1));
      typeIds.put(Integer.class, Integer.valueOf(2));
      typeIds.put(Float.class, Integer.valueOf(3));
      typeIds.put(String.class, Integer.valueOf(4));
      typeIds.put(ItemStack2.class, Integer.valueOf(5));
      typeIds.put(BlockPos2.class, Integer.valueOf(6));
      typeIds.put(Vec3f.class, Integer.valueOf(7));
   }

   public SyncedDataStore(Entity2 owner) {
      this.listener = owner;
   }

   public void register(int slot, Object value) {
      // A null value throws NullPointerException here, before any other check.
      Integer type = (Integer)typeIds.get(value.getClass());
      if(type == null) {
         throw new IllegalArgumentException(ComponentUtil.decodeReverse(GeneratorSettings.decodeForward("")) + value.getClass());
      } else if(slot > 31) {
         throw new IllegalArgumentException(EntityBodyHelper.H(NbtKeyUtil.decodeXorB("")) + slot + ComponentUtil.decodeReverse(GeneratorSettings.decodeForward("")) + 31 + EntityBodyHelper.H(NbtKeyUtil.decodeXorB("")));
      } else if(this.entries.containsKey(Integer.valueOf(slot))) {
         throw new IllegalArgumentException(ComponentUtil.decodeReverse(GeneratorSettings.decodeForward("")) + slot + EntityBodyHelper.H(NbtKeyUtil.decodeXorB("")));
      } else {
         DataEntry entry = new DataEntry(type.intValue(), slot, value);
         this.lock.writeLock().lock();
         this.entries.put(Integer.valueOf(slot), entry);
         this.lock.writeLock().unlock();
         this.empty = false;
      }
   }

   public void registerPlaceholder(int slot, int type) {
      // Unlike register, this makes no type, range or duplicate check, so it replaces any entry
      // already in the slot. The value stays null until set or updateAll supplies one.
      DataEntry entry = new DataEntry(type, slot, (Object)null);
      this.lock.writeLock().lock();
      this.entries.put(Integer.valueOf(slot), entry);
      this.lock.writeLock().unlock();
      this.empty = false;
   }

   public byte getByte(int slot) {
      // The slot must be registered: an unknown slot makes getEntry return null and this call
      // throw NullPointerException. A value of another class throws ClassCastException.
      return ((Byte)this.getEntry(slot).getValue()).byteValue();
   }

   public short getShort(int slot) {
      return ((Short)this.getEntry(slot).getValue()).shortValue();
   }

   public int getInt(int slot) {
      return ((Integer)this.getEntry(slot).getValue()).intValue();
   }

   public float getFloat(int slot) {
      return ((Float)this.getEntry(slot).getValue()).floatValue();
   }

   public String getString(int slot) {
      return (String)this.getEntry(slot).getValue();
   }

   public ItemStack2 getItem(int slot) {
      return (ItemStack2)this.getEntry(slot).getValue();
   }

   public Vec3f getVec3(int slot) {
      return (Vec3f)this.getEntry(slot).getValue();
   }

   private DataEntry getEntry(int slot) {
      this.lock.readLock().lock();

      DataEntry entry;
      try {
         // Any failure during the lookup is wrapped in a crash report that records the slot.
         entry = (DataEntry)this.entries.get(Integer.valueOf(slot));
      } catch (Throwable e) {
         CrashReport report = CrashReport.wrapThrowable(e, ComponentUtil.decodeReverse(GeneratorSettings.decodeForward("")));
         report.addCategory(EntityBodyHelper.H(NbtKeyUtil.decodeXorB("")))
               .addDetail(ComponentUtil.decodeReverse(GeneratorSettings.decodeForward("")), Integer.valueOf(slot));
         throw new WrappedException(report);
      }

      this.lock.readLock().unlock();
      return entry;
   }

   public void set(int slot, Object value) {
      DataEntry entry = this.getEntry(slot);
      // ObjectUtils.notEqual handles nulls, so setting the same value again, or null over null,
      // changes nothing and notifies no one.
      if(ObjectUtils.notEqual(value, entry.getValue())) {
         entry.setValue(value);
         this.listener.onDataChanged(slot);
         entry.setDirty(true);
         this.dirty = true;
      }

   }

   /**
    * Forces the slot into the next dirty list without changing its value.
    */
   public void setUpdated(int slot) {
      this.getEntry(slot).dirty = true;
      this.dirty = true;
   }

   /**
    * Static, so it can write a list from getDirtyEntries, which is null when nothing changed; a
    * null list writes only the terminator.
    */
   public static void writeList(List list, PacketBuffer buffer) {
      if(list != null) {
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            DataEntry entry = (DataEntry)iterator.next();
            writeEntry(buffer, entry);
         }
      }

      // 127 marks the end of the entry list
      buffer.writeByte(127);
   }

   /**
    * Writes every entry, dirty or not, and leaves all dirty flags as they are.
    */
   public void writeAll(PacketBuffer buffer) {
      this.lock.readLock().lock();
      Iterator iterator = this.entries.values().iterator();

      while(iterator.hasNext()) {
         DataEntry entry = (DataEntry)iterator.next();
         writeEntry(buffer, entry);
      }

      this.lock.readLock().unlock();
      buffer.writeByte(127);
   }

   private static void writeEntry(PacketBuffer buffer, DataEntry entry) {
      // header byte: type in the top 3 bits, slot in the low 5 bits
      int header = (entry.getType() << 5 | entry.getSlot() & 31) & 255;
      // For an Integer (type 2) in slot 16, the header is 2<<5 | 16 = 80.
      buffer.writeByte(header);
      switch(entry.getType()) {
      case 0:
         buffer.writeByte(((Byte)entry.getValue()).byteValue());
         break;
      case 1:
         buffer.writeShort(((Short)entry.getValue()).shortValue());
         break;
      case 2:
         buffer.writeInt(((Integer)entry.getValue()).intValue());
         break;
      case 3:
         buffer.writeFloat(((Float)entry.getValue()).floatValue());
         break;
      case 4:
         buffer.writeString((String)entry.getValue());
         break;
      case 5:
         buffer.writeItemStack((ItemStack2)entry.getValue());
         break;
      case 6:
         // BlockPos2 and Vec3f are written as three ints or three floats in x, y, z order, and
         // readEntries reads them back in that order.
         BlockPos2 pos = (BlockPos2)entry.getValue();
         buffer.writeInt(pos.getX());
         buffer.writeInt(pos.getY());
         buffer.writeInt(pos.getZ());
         break;
      case 7:
         Vec3f vec = (Vec3f)entry.getValue();
         buffer.writeFloat(vec.getX());
         buffer.writeFloat(vec.getY());
         buffer.writeFloat(vec.getZ());
      }

   }

   /**
    * Returns null, not an empty list, when the first byte is the 127 terminator.
    */
   public static List readEntries(PacketBuffer buffer) {
      List result = null;

      for(int header = buffer.readByte(); header != 127; header = buffer.readByte()) {
         if(result == null) {
            result = Lists.newArrayList();
         }

         // Reverses the header: 80 gives type (80&224)>>5 = 2 and slot 80&31 = 16. The masks also
         // recover both fields from a negative byte: -96 gives type 5 and slot 0.
         int type = (header & 224) >> 5;
         int slot = header & 31;
         Object entry = null;
         switch(type) {
         case 0:
            entry = new DataEntry(type, slot, Byte.valueOf(buffer.readByte()));
            break;
         case 1:
            entry = new DataEntry(type, slot, Short.valueOf(buffer.readShort()));
            break;
         case 2:
            entry = new DataEntry(type, slot, Integer.valueOf(buffer.readInt()));
            break;
         case 3:
            entry = new DataEntry(type, slot, Float.valueOf(buffer.readFloat()));
            break;
         case 4:
            // 32767 is passed as the maximum string length to accept.
            entry = new DataEntry(type, slot, buffer.readString(32767));
            break;
         case 5:
            entry = new DataEntry(type, slot, buffer.readItemStack());
            break;
         case 6:
            int x = buffer.readInt();
            int y = buffer.readInt();
            int z = buffer.readInt();
            entry = new DataEntry(type, slot, new BlockPos2(x, y, z));
            break;
         case 7:
            float fx = buffer.readFloat();
            float fy = buffer.readFloat();
            float fz = buffer.readFloat();
            entry = new DataEntry(type, slot, new Vec3f(fx, fy, fz));
         }

         result.add(entry);
      }

      return result;
   }

   /**
    * Copies each decoded value onto the registered entry with the same slot and notifies the owner
    * for each one; unknown slots are skipped. Entry dirty flags are left untouched, while the
    * store flag is set.
    */
   public void updateAll(List list) {
      this.lock.writeLock().lock();
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         DataEntry incoming = (DataEntry)iterator.next();
         DataEntry existing = (DataEntry)this.entries.get(Integer.valueOf(incoming.getSlot()));
         if(existing != null) {
            existing.setValue(incoming.getValue());
            this.listener.onDataChanged(incoming.getSlot());
         }
      }

      this.lock.writeLock().unlock();
      this.dirty = true;
   }

   public boolean isEmpty() {
      return this.empty;
   }

   public boolean isDirty() {
      return this.dirty;
   }

   public void clearDirty() {
      this.dirty = false;
   }

   /**
    * Returns null when no slots are registered. Otherwise it returns the stored DataEntry objects
    * themselves, in HashMap iteration order.
    */
   public List getAll() {
      List result = null;
      this.lock.readLock().lock();

      DataEntry entry;
      // The list is created on the first entry. The loop's update clause adds each entry after the
      // body has made sure the list exists.
      for(Iterator iterator = this.entries.values().iterator(); iterator.hasNext(); result.add(entry)) {
         entry = (DataEntry)iterator.next();
         if(result == null) {
            result = Lists.newArrayList();
         }
      }

      this.lock.readLock().unlock();
      return result;
   }

   /**
    * Returns the changed entries and clears their flags, so each change is reported once. Returns
    * null when the store flag is off or no entry is dirty. The store flag is cleared in every
    * case.
    */
   public List getDirtyEntries() {
      List result = null;
      if(this.dirty) {
         this.lock.readLock().lock();
         Iterator iterator = this.entries.values().iterator();

         while(iterator.hasNext()) {
            DataEntry entry = (DataEntry)iterator.next();
            if(entry.isDirty()) {
               entry.setDirty(false);
               if(result == null) {
                  result = Lists.newArrayList();
               }

               result.add(entry);
            }
         }

         this.lock.readLock().unlock();
      }

      this.dirty = false;
      return result;
   }
}
