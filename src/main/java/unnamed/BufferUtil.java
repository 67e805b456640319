/*
 * Static helpers for direct NIO buffers and OpenGL display lists, plus two string decoders. The
 * float and int buffer factories go through createByteBuffer. The allocation and display-list
 * methods are static synchronized, so they share the class lock and never run at the same time on
 * different threads.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import net.minecraft.network.PacketThreadUtil;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class BufferUtil {
   /**
    * Each float or int takes four bytes, so count << 2 gives the byte size. For example, 16 floats
    * need 64 bytes.
    */
   public static FloatBuffer createFloatBuffer(int count) {
      return createByteBuffer(count << 2).asFloatBuffer();
   }

   public static IntBuffer createIntBuffer(int count) {
      return createByteBuffer(count << 2).asIntBuffer();
   }

   // XOR-decodes a string from its end, alternating between two keys
   public static String decodeStringA(String input) {
      int unusedKey = 5 << 3 ^ 4;
      int length = input.length();
      char[] chars = new char[length];
      int secondKey = 1 << 3 ^ (3 ^ 5);
      int index = length - 1;

      // The walk starts at the last index and alternates keys going backward. For a length of 3,
      // index 2 uses firstKey, index 1 uses secondKey and index 0 uses firstKey again. The inner
      // break stops an even-length walk from reading index -1.
      for(int firstKey = 5 << 3; index >= 0; --index) {
         chars[index] = (char)(input.charAt(index) ^ firstKey);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(input.charAt(index) ^ secondKey);
      }

      return new String(chars);
   }

   public static synchronized int createDisplayList(int count) {
      int listId = GL11.glGenLists(count);
      // glGenLists returns 0 when it cannot allocate the requested range, which is the only case
      // that throws.
      if (listId == 0) {
         int errorCode = GL11.glGetError();
         String errorText = PacketThreadUtil.e(JsonHelper.unscrambleAlt(""));
         // The default message is kept when glGetError reports no error. A nonzero code is turned
         // into readable text by GLU.
         if (errorCode != 0) {
            errorText = GLU.gluErrorString(errorCode);
         }

         throw new IllegalStateException(BlockFaceUv.unscrambleF(NbtKeyLookup.decodeStringReversed("")) + count + PacketThreadUtil.e(JsonHelper.unscrambleAlt("")) + errorCode + BlockFaceUv.unscrambleF(NbtKeyLookup.decodeStringReversed("")) + errorText);
      } else {
         return listId;
      }
   }

   public static synchronized void deleteDisplayList(int listId) {
      GL11.glDeleteLists(listId, 1);
   }

   /**
    * The buffer is direct and in native byte order because LWJGL's GL calls read buffers in that
    * form.
    */
   public static synchronized ByteBuffer createByteBuffer(int size) {
      return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
   }

   public static synchronized void deleteDisplayLists(int listId, int count) {
      GL11.glDeleteLists(listId, count);
   }

   // XOR-decodes a string from its end, alternating between two keys
   public static String decodeStringB(String input) {
      int unusedKey = 1 << 3 ^ 2;
      int length = input.length();
      char[] chars = new char[length];
      int secondKey = 2 << 3 ^ (3 ^ 5);
      int index = length - 1;

      // This walk has the same shape as decodeStringA: last index first, keys alternating
      // backward, stopping before index -1.
      for(int firstKey = 3 << 3 ^ (2 ^ 5); index >= 0; --index) {
         chars[index] = (char)(input.charAt(index) ^ firstKey);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char)(input.charAt(index) ^ secondKey);
      }

      return new String(chars);
   }
}
