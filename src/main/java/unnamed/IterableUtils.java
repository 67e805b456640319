/*
 * Builds cartesian products of iterables, either as tuples in arrays of a given element type or as
 * lists of Objects. It also holds two string decoders that differ only in their keys.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;

public class IterableUtils {
   private static Iterable wrapAsLists(Iterable tuples) {
      return Iterables.transform(tuples, new ListWrapper());
   }

   // XORs the characters from the end, alternating between two keys
   public static String decodeLow(String encoded) {
      // The last character always takes lastKey, so the key a character gets depends on its
      // distance from the end. For four characters, indexes 3 and 1 use 74 and indexes 2 and 0 use
      // 56. XOR undoes itself, so applying the same keys again gives back the input.
      int length = encoded.length();
      char[] chars = new char[length];
      int otherKey = 56;
      int lastKey = 74;
      int index = length - 1;
      while (index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ lastKey);
         --index;
         // Stops an odd-length string before it reads index -1.
         if (index < 0) {
            break;
         }

         chars[index] = (char)(encoded.charAt(index) ^ otherKey);
         --index;
      }

      return new String(chars);
   }

   /**
    * Drains the source once into a list, then copies it into an array whose runtime element type
    * is the given class.
    */
   private static Object[] toTypedArray(Class type, Iterable source) {
      List list = Lists.newArrayList();

      for(Iterator iterator = source.iterator(); iterator.hasNext(); list.add(iterator.next())) {
      }

      return list.toArray(newTypedArray(type, list.size()));
   }

   static Object[] newTypedArray(Class type, int size) {
      // Array.newInstance makes the array's element type the given class. A primitive class gives
      // a primitive array, which fails the Object[] cast.
      return (Object[])((Object[])Array.newInstance(type, size));
   }

   public static Iterable cartesianProduct(Class type, Iterable sources) {
      // The outer iterable is copied into an array at once. Each inner iterable is read only as
      // the product is walked.
      return new CartesianIterable(type, (Iterable[])toTypedArray(Iterable.class, sources));
   }

   public static Iterable cartesianProductOf(Iterable sources) {
      // Each tuple is a fresh clone from CartesianIterator, so each list view it is wrapped in
      // does not share storage with the others.
      return wrapAsLists(cartesianProduct(Object.class, sources));
   }

   // XORs the characters from the end, alternating between two keys
   public static String decodeHigh(String encoded) {
      // Same scheme with different keys: 108 goes to the last character and every second one
      // before it, and 67 goes to the rest.
      int length = encoded.length();
      char[] chars = new char[length];
      int otherKey = 67;
      int lastKey = 108;
      int index = length - 1;
      while (index >= 0) {
         chars[index] = (char)(encoded.charAt(index) ^ lastKey);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(encoded.charAt(index) ^ otherKey);
         --index;
      }

      return new String(chars);
   }
}
