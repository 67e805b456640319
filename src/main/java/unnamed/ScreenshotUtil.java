/*
 * Captures the current frame into an image file in a subfolder of the game directory and returns a
 * chat component describing the result. Pixels come from the framebuffer's texture when
 * framebuffers are supported, and from the screen otherwise. They are flipped vertically, copied
 * into a BufferedImage and written with ImageIO. The file name is the caller's, or else a
 * timestamp made unique by a numbered suffix. Any exception is logged and returned as a failure
 * component that carries its message.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import net.minecraft.client.model.ModelBase;
import net.minecraft.world.gen.feature.WorldGenerator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class ScreenshotUtil {
   /**
    * Reused across calls and replaced, together with pixelArray, only when its capacity is below
    * the pixel count; both are created at the same size.
    */
   private static IntBuffer pixelBuffer;
   private static final DateFormat timestampFormat;
   private static int[] pixelArray;

   public static Component takeScreenshot(File gameDirectory, String fileName, int width, int height, RenderTarget framebuffer) {
      try {
         File screenshotDir;
         (screenshotDir = new File(gameDirectory, StringDecoder.decryptStringB(MetadataSerializer.unmaskPrimary("")))).mkdir();
         if(GlCompat.isFramebufferSupported()) {
            // With a framebuffer the whole texture is read, and that can be larger than the
            // visible area, so the width and height passed in are replaced by the texture size.
            width = framebuffer.textureWidth;
            height = framebuffer.textureHeight;
         }

         int pixelCount = width * height;
         if(pixelBuffer == null || pixelBuffer.capacity() < pixelCount) {
            pixelBuffer = BufferUtils.createIntBuffer(pixelCount);
            pixelArray = new int[pixelCount];
         }

         // Pack and unpack alignment of 1 keeps rows tightly packed, so pixel (x, y) is at index
         // y*width+x whatever the width.
         GL11.glPixelStorei(3333, 1);
         GL11.glPixelStorei(3317, 1);
         pixelBuffer.clear();
         if(GlCompat.isFramebufferSupported()) {
            GlStateManager2.bindTexture(framebuffer.textureId);
            // Reading as BGRA with a reversed 8_8_8_8 int type packs each pixel into one ARGB int,
            // which is the layout BufferedImage.setRGB expects.
            GL11.glGetTexImage(3553, 0, 32993, 33639, pixelBuffer);
         } else {
            GL11.glReadPixels(0, 0, width, height, 32993, 33639, pixelBuffer);
         }

         pixelBuffer.get(pixelArray);
         // OpenGL returns the bottom row first, so the array is passed through
         // PackUtil.flipVertically before the image is built.
         PackUtil.flipVertically(pixelArray, width, height);
         Object unusedValue = null;
         BufferedImage image;
         if(GlCompat.isFramebufferSupported()) {
            // Type 1 is TYPE_INT_RGB, so alpha is dropped. Only width by height of the texture is
            // copied, starting at row textureHeight - height: with textureHeight 512 and height
            // 480, rows 32 to 511 become image rows 0 to 479.
            image = new BufferedImage(framebuffer.width, framebuffer.height, 1);
            int offsetY = framebuffer.textureHeight - framebuffer.height;

            for(int y = offsetY; y < framebuffer.textureHeight; ++y) {
               for(int x = 0; x < framebuffer.width; ++x) {
                  image.setRGB(x, y - offsetY, pixelArray[y * framebuffer.textureWidth + x]);
               }
            }
         } else {
            (image = new BufferedImage(width, height, 1)).setRGB(0, 0, width, height, pixelArray, 0, width);
         }

         File screenshotFile;
         if(fileName == null) {
            screenshotFile = uniqueScreenshotFile(screenshotDir);
         } else {
            screenshotFile = new File(screenshotDir, fileName);
         }

         ImageIO.write(image, WorldGenerator.H(ModelBase.H_3("")), screenshotFile);
         Component link;
         (link = new ConstantTextValue(screenshotFile.getName())).getStyle().setClickEvent(new TypedName(ComponentType.OPEN_FILE, screenshotFile.getAbsolutePath()));
         link.getStyle().setBold(Boolean.valueOf(true));
         return new FormattedComponent(StringDecoder.decryptStringB(MetadataSerializer.unmaskPrimary("")), link);
      } catch (Exception e) {
         logger.warn(WorldGenerator.H(ModelBase.H_3("")), e);
         return new FormattedComponent(StringDecoder.decryptStringB(MetadataSerializer.unmaskPrimary("")), e.getMessage());
      }
   }

   public static Component takeScreenshotDefault(File gameDirectory, int width, int height, RenderTarget framebuffer) {
      return takeScreenshot(gameDirectory, (String)null, width, height, framebuffer);
   }

   /**
    * Tries the timestamp alone first, then the timestamp with a decoded separator and 2, 3 and so
    * on, until a name is not taken. This gives two shots with the same timestamp separate files.
    */
   private static File uniqueScreenshotFile(File directory) {
      String timestamp = timestampFormat.format(new Date()).toString();
      int attempt = 1;

      File file;
      while((file = new File(directory, timestamp + (attempt == 1?"":new StringBuilder().insert(0, WorldGenerator.H(MetadataSerializer.unmaskPrimary(""))).append(attempt).toString()) + "")).exists()) {
         ++attempt;
      }

      return file;
   }

   private static final Logger logger = LogManager.getLogger();

   static {
      timestampFormat = new SimpleDateFormat(WorldGenerator.H(ModelBase.H_3("")));
   }
}
