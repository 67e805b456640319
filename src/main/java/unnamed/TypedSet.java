/*
 * Keeps a set of values indexed by class, storing each added value under every registered type it
 * is an instance of, in a HashMultimap that FilteredIterable also reads. The base type's bucket
 * holds every added value that is an instance of the base type and backs size and plain iteration,
 * while ofType returns a live filtered view. A type is registered lazily when resolveType finds
 * that the first registered type in its hierarchy is the base type. registerType then copies the
 * matching values from that bucket, and later adds and removes reach the new bucket as well.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

import net.minecraft.inventory.Container;

import org.apache.commons.lang3.ClassUtils;

public class TypedSet extends AbstractSet {
   private final Class baseType;
   /**
    * An identity set, so types are compared by reference; it contains baseType from construction
    * on.
    */
   private final Set<Class> registeredTypes;
   /**
    * Maps each registered type to its values; FilteredIterable reads this map directly.
    */
   final Multimap valuesByType;

   @Override
   public Iterator iterator() {
      Iterator baseIterator = this.valuesByType.get(this.baseType).iterator();
      return new ItemIterator(this, baseIterator);
   }

   @Override
   public int size() {
      return this.valuesByType.get(this.baseType).size();
   }

   /**
    * The first iteration calls resolveType(type, true), which registers type but returns the base
    * type, so that pass filters the base bucket. Later passes find type itself registered and read
    * its own bucket.
    */
   public Iterable ofType(Class type) {
      return new FilteredIterable(this, type);
   }

   public void registerType(Class type) {
      // Values assignable to type are a subset of the bucket of its first registered ancestor, so
      // scanning that bucket is enough to backfill.
      Iterator candidates = this.valuesByType.get(this.resolveType(type, false)).iterator();

      for (Iterator cursor = candidates; cursor.hasNext(); cursor = candidates) {
         Object value = candidates.next();
         if (type.isAssignableFrom(value.getClass())) {
            this.valuesByType.put(type, value);
         }
      }

      // Added only after the backfill, so on first registration resolveType above cannot return
      // type's own bucket, which is still empty.
      this.registeredTypes.add(type);
   }

   public TypedSet(Class baseType) {
      this.valuesByType = HashMultimap.create();
      this.registeredTypes = Sets.newIdentityHashSet();
      this.baseType = baseType;
      this.registeredTypes.add(baseType);
   }

   // Decodes by XOR-ing characters from the end with two alternating keys
   public static String unscramble(String encoded) {
      // Uses the same backward XOR alternation as JsonHelper.unscramble, with its own masks.
      int unusedMask = 4 << 3 ^ 2;
      int length = encoded.length();
      char[] chars = new char[length];
      int evenMask = 4 << 3 ^ 1;
      int index = length - 1;
      int oddMask = 5 << 3 ^ (2 ^ 5);

      for (int cursor = length - 1; cursor >= 0; cursor = index) {
         chars[index] = (char)(encoded.charAt(index) ^ oddMask);
         index--;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(encoded.charAt(index) ^ evenMask);
         index--;
      }

      return new String(chars);
   }

   protected Class resolveType(Class type, boolean registerIfBase) {
      // ClassUtils.hierarchy starts with type itself and then moves to its superclasses and
      // interfaces, so a type that is already registered resolves to itself. A type with no
      // registered ancestor reaches the IllegalArgumentException below.
      for (Class candidate : ClassUtils.hierarchy(type, ClassUtils.Interfaces.INCLUDE)) {
         if (this.registeredTypes.contains(candidate)) {
            if (candidate == this.baseType && registerIfBase) {
               this.registerType(type);
            }

            return candidate;
         }
      }

      throw new IllegalArgumentException(Container.e(AnimationFrame3.unmaskPrimary("")) + type);
   }

   // Decodes by XOR-ing characters from the end with two alternating keys
   public static String unscrambleAlt(String encoded) {
      int unusedMask = 4 << 3 ^ 3;
      int length = encoded.length();
      char[] chars = new char[length];
      int evenMask = 5 << 4 ^ 5 << 1;
      int index = length - 1;

      for (int cursor = length - 1; cursor >= 0; cursor = index) {
         // The mask for odd positions is written inline in this expression instead of in a local.
         chars[index] = (char)(encoded.charAt(index) ^ (2 ^ 5) << 3 ^ (2 ^ 5));
         index--;
         if (index < 0) {
            break;
         }

         int evenIndex = index;
         index--;
         chars[evenIndex] = (char)(encoded.charAt(evenIndex) ^ evenMask);
      }

      return new String(chars);
   }

   @Override
   public boolean remove(Object value) {
      boolean removed = false;

      for (Class type : this.registeredTypes) {
         if (type.isAssignableFrom(value.getClass())) {
            // |= keeps the result true once any bucket held the value; a value held in no bucket
            // returns false.
            removed |= this.valuesByType.remove(type, value);
         }
      }

      return removed;
   }

   @Override
   public boolean add(Object value) {
      for (Class type : this.registeredTypes) {
         if (type.isAssignableFrom(value.getClass())) {
            this.valuesByType.put(type, value);
         }
      }

      // Reports true even for a duplicate or a value that matches no registered type. HashMultimap
      // ignores a repeated pair, so a duplicate does not grow size.
      return true;
   }
}
