/*
 * Pairs keys with values in iteration order into a map. It also holds two string decoders of the
 * same shape that differ only in their keys.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class MapUtils {
   /**
    * The two iterators advance in step, and a repeated key keeps its later value. Fewer values
    * than keys makes values.next() throw NoSuchElementException partway through. Extra values
    * throw after every key is stored. For example, keys [a,b] with values [1,2,3] store a=1 and
    * b=2, then throw.
    */
   public static Map zipInto(Iterable keys, Iterable values, Map target) {
      Iterator valueIterator = values.iterator();
      Iterator keyIterator = keys.iterator();

      while(keyIterator.hasNext()) {
         target.put(keyIterator.next(), valueIterator.next());
      }

      if (valueIterator.hasNext()) {
         throw new NoSuchElementException();
      } else {
         return target;
      }
   }

   // XORs the characters from the end, alternating between two keys
   public static String decodeLow(String encoded) {
      // For four characters, indexes 3 and 1 use 24 and indexes 2 and 0 use 120. XOR undoes
      // itself, so encoding and decoding are the same operation.
      int length = encoded.length();
      char[] chars = new char[length];
      int otherKey = 120;
      int lastKey = 24;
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

   // XORs the characters from the end, alternating between two keys
   public static String decodeHigh(String encoded) {
      // Same scheme: 100 goes to the last character and every second one before it, and 52 goes to
      // the rest.
      int length = encoded.length();
      char[] chars = new char[length];
      int otherKey = 52;
      int lastKey = 100;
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

   public static Map zip(Iterable keys, Iterable values) {
      // A LinkedHashMap keeps the entries in the order of the keys.
      return zipInto(keys, values, Maps.newLinkedHashMap());
   }
}
