/*
 * Owns one GL array buffer. upload binds it, stores the bytes and unbinds it, and draw issues
 * glDrawArrays with the count from the last upload, which starts at 0. The class also holds two
 * character-XOR string helpers.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.opengl.GL11;

public class VertexBuffer {
   private final AnimationFrames format;
   private int bufferId;
   private int vertexCount;

   public VertexBuffer(AnimationFrames format) {
      this.format = format;
      this.bufferId = GlCompat.genBuffer();
   }

   public void delete() {
      if(this.bufferId >= 0) {
         GlCompat.deleteBuffer(this.bufferId);
         // -1 marks the buffer as freed, so a second delete does nothing.
         this.bufferId = -1;
      }

   }

   public void draw(int mode) {
      // Draws from whatever arrays are set up when it is called; this method binds nothing.
      GL11.glDrawArrays(mode, 0, this.vertexCount);
   }

   public void bindVbo() {
      GlCompat.bindBuffer(GlCompat.arrayBufferTarget, this.bufferId);
   }

   public void upload(ByteBuffer byteBuffer, int vertexCount) {
      this.bindVbo();
      GlCompat.bufferData(GlCompat.arrayBufferTarget, byteBuffer, '\u88e4');
      this.unbindVbo();
      // The stored count is the given count divided by format.getTotalTime(). A zero divisor would
      // throw.
      this.vertexCount = vertexCount / format.getTotalTime();
   }

   public void unbindVbo() {
      GlCompat.bindBuffer(GlCompat.arrayBufferTarget, 0);
   }

   // XORs the characters from the last one backwards, alternating between two keys
   public static String unscramble(String text) {
      // The last character always uses key, the one before it alternateKey, and so on. Length 3
      // uses key, alternateKey, key for indexes 2, 1 and 0.
      int length = text.length();
      char[] chars = new char[length];
      int alternateKey = (2 ^ 5) << 4 ^ 3;
      int key = 2 ^ 5;
      int index = length - 1;

      while(index >= 0) {
         chars[index] = (char)(text.charAt(index) ^ key);
         --index;
         if(index < 0) {
            break;
         }

         chars[index] = (char)(text.charAt(index) ^ alternateKey);
         --index;
      }

      return new String(chars);
   }

   // Same scheme as unscramble, with a different pair of keys
   public static String unscrambleAlt(String text) {
      int length = text.length();
      char[] chars = new char[length];
      int alternateKey = 5 << 3 ^ 2;
      int key = 2 << 3 ^ 3;
      int index = length - 1;

      while(index >= 0) {
         chars[index] = (char)(text.charAt(index) ^ key);
         --index;
         if(index < 0) {
            break;
         }

         chars[index] = (char)(text.charAt(index) ^ alternateKey);
         --index;
      }

      return new String(chars);
   }

    /**
     * Returns its argument unchanged, as decodeStringB does.
     */
    public static String decodeStringA(String s) {
        return s;
    }

    public static String decodeStringB(String s) {
        return s;
    }
}
