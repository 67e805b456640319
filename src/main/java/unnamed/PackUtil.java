/*
 * Moves ARGB pixel data between Java arrays, images and the currently bound OpenGL 2D texture,
 * builds mipmap chains and provides a checkerboard fallback texture. Every upload goes through one
 * shared direct IntBuffer. uploadBuffer copies a slice into it, converting to grayscale when the
 * game setting is on, and the callers then pass it to glTexSubImage2D in row chunks. The upload
 * and parameter helpers act on whichever texture is bound, so the public entry points call
 * bindTexture or allocateTextureLevels first. generateMipmaps builds the per-level arrays that
 * uploadMipmaps sends level by level.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import lombok.SneakyThrows;

import net.minecraft.inventory.Container;
import net.minecraft.item.crafting.RecipesBanners;
import net.minecraft.network.NettyEncryptionTranslator;
import net.minecraft.world.gen.structure.StructureVillagePieces;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class PackUtil {
   private static final Logger logger = LogManager.getLogger();
   /**
    * Shared staging buffer of 4194304 ints. Every upload loop sizes its chunks to fit it, and all
    * uploads reuse it.
    */
   private static final IntBuffer pixelBuffer = BufferUtil.createIntBuffer(4194304);
   public static final DynamicTexture missingTexture = new DynamicTexture(16, 16);
   public static final int[] missingTextureData = missingTexture.getPixels();
   /**
    * Four-int scratch array for the useGamma branch of blendMipmapPixel. It is assigned at the end
    * of the static block, after the field initializers above have run.
    */
   private static final int[] blendBuffer;

   private static void uploadPixels(int[] pixels, int length) {
      uploadBuffer(pixels, 0, length);
   }

   public static int generateTextureId() {
      return GlStateManager2.generateTexture();
   }

   public static void allocateTexture(int glId, int width, int height) {
      allocateTextureLevels(glId, 0, width, height);
   }

   public static int uploadImage(int glId, BufferedImage bufferedImage) {
      return uploadImage(glId, bufferedImage, false, false);
   }

   /**
    * Averages a 2x2 block into one pixel. Without useGamma, each channel, alpha included, goes
    * through averageChannel. With useGamma, samples whose top byte is zero add nothing to the
    * sums, yet each sum is still divided by four, and alpha below 96 becomes 0. Example: one
    * opaque white sample and three transparent ones give an alpha average of 0.25, and
    * 0.25^(1/2.2)*255 truncates to 135, which is kept.
    */
   private static int blendMipmapPixel(int c0, int c1, int c2, int c3, boolean useGamma) {
      boolean result = useGamma;
      int a;
      if(!result) {
         a = averageChannel(c0, c1, c2, c3, 24);
         int r = averageChannel(c0, c1, c2, c3, 16);
         int g = averageChannel(c0, c1, c2, c3, 8);
         int b = averageChannel(c0, c1, c2, c3, 0);
         return a << 24 | r << 16 | g << 8 | b;
      } else {
         blendBuffer[0] = c0;
         blendBuffer[1] = c1;
         blendBuffer[2] = c2;
         blendBuffer[3] = c3;
         float alphaSum = 0.0F;
         float redSum = 0.0F;
         float greenSum = 0.0F;
         float blueSum = 0.0F;

         for(int count = 0; count < 4; ++count) {
            if(blendBuffer[count] >> 24 != 0) {
               alphaSum += (float)Math.pow((double)((float)(blendBuffer[count] >> '\u0018' & 255) / 255.0F), 2.2D);
               redSum += (float)Math.pow((double)((float)(blendBuffer[count] >> 16 & 255) / 255.0F), 2.2D);
               greenSum += (float)Math.pow((double)((float)(blendBuffer[count] >> 8 & 255) / 255.0F), 2.2D);
               blueSum += (float)Math.pow((double)((float)(blendBuffer[count] >> 0 & 255) / 255.0F), 2.2D);
            }
         }

         float alphaAvg = alphaSum / 4.0F;
         float redAvg = redSum / 4.0F;
         float greenAvg = greenSum / 4.0F;
         float blueAvg = blueSum / 4.0F;
         int alpha = (int)(Math.pow((double)alphaAvg, 0.45454545454545453D) * 255.0D);
         int red = (int)(Math.pow((double)redAvg, 0.45454545454545453D) * 255.0D);
         int green = (int)(Math.pow((double)greenAvg, 0.45454545454545453D) * 255.0D);
         int blue = (int)(Math.pow((double)blueAvg, 0.45454545454545453D) * 255.0D);
         if(alpha < 96) {
            alpha = 0;
         }

         return alpha << 24 | red << 16 | green << 8 | blue;
      }
   }

   public static int uploadImage(int glId, BufferedImage bufferedImage, boolean blur, boolean clamp) {
      allocateTexture(glId, bufferedImage.getWidth(), bufferedImage.getHeight());
      return uploadImageAt(glId, bufferedImage, 0, 0, blur, clamp);
   }

   private static void uploadMipmapLevel(int level, int[] pixelArray, int width, int height, int xOffset, int yOffset, boolean blur, boolean clamp, boolean extended) {
      // Rows per chunk, so that width*rows fits the staging buffer. For example, width 4096 gives
      // 1024 rows, so a 4096x2048 level uploads as two chunks starting at rows 0 and 1024.
      int maxRows = 4194304 / width;
      setFilterMode(blur, extended);
      setWrapMode(clamp);

      for(int offset = 0; offset < width * height; offset += width * maxRows) {
         int row = offset / width;
         // The last chunk is cut down to the rows that remain.
         int rows = Math.min(maxRows, height - row);
         int count = width * rows;
         uploadBuffer(pixelArray, offset, count);
         GL11.glTexSubImage2D(3553, level, xOffset, yOffset + row, width, rows, 32993, 33639, pixelBuffer);
      }

   }

   private static void setBlur(boolean blur) {
      setFilterMode(blur, false);
   }

   /**
    * Gamma-aware mean of one 8-bit channel: each value is normalised and raised to 2.2, the four
    * are averaged, and the mean is raised to 1/2.2 and scaled back. Example: two 0s and two 255s
    * give 0.5, and 0.5^(1/2.2)*255 is about 186, not the linear 127.
    */
   private static int averageChannel(int c0, int c1, int c2, int c3, int channelOffset) {
      float a = (float)Math.pow((double)((float)(c0 >> channelOffset & 255) / 255.0F), 2.2D);
      float b = (float)Math.pow((double)((float)(c1 >> channelOffset & 255) / 255.0F), 2.2D);
      float c = (float)Math.pow((double)((float)(c2 >> channelOffset & 255) / 255.0F), 2.2D);
      float d = (float)Math.pow((double)((float)(c3 >> channelOffset & 255) / 255.0F), 2.2D);
      return (int)((float)Math.pow((double)(a + b + c + d) * 0.25D, 0.45454545454545453D) * 255.0D);
   }

   public static void deleteTexture(int glId) {
      GlStateManager2.deleteTexture(glId);
   }

   /**
    * Same chunking as uploadMipmapLevel, but each band of rows is read from the image with getRGB
    * into a chunk-sized array. It always uses a non-mipmapped filter, since only level 0 is
    * written.
    */
   private static void uploadImageData(BufferedImage bufferedImage, int xOffset, int yOffset, boolean blur, boolean clamp) {
      int width = bufferedImage.getWidth();
      int height = bufferedImage.getHeight();
      int maxRows = 4194304 / width;
      int[] rowPixels = new int[maxRows * width];
      setBlur(blur);
      setWrapMode(clamp);

      for(int offset = 0; offset < width * height; offset += width * maxRows) {
         int row = offset / width;
         int rows = Math.min(maxRows, height - row);
         int count = width * rows;
         bufferedImage.getRGB(0, row, width, rows, rowPixels, 0, width);
         uploadPixels(rowPixels, count);
         GL11.glTexSubImage2D(3553, 0, xOffset, yOffset + row, width, rows, 32993, 33639, pixelBuffer);
      }

   }

   /**
    * Writes into level 0 at the offset without reallocating, so the region has to lie inside
    * storage allocated earlier.
    */
   public static int uploadImageAt(int glId, BufferedImage bufferedImage, int xOffset, int yOffset, boolean blur, boolean clamp) {
      bindTexture(glId);
      uploadImageData(bufferedImage, xOffset, yOffset, blur, clamp);
      return glId;
   }

   private static void setWrapMode(boolean clamp) {
      if(clamp) {
         GL11.glTexParameteri(3553, 10242, 10496);
         GL11.glTexParameteri(3553, 10243, 10496);
      } else {
         GL11.glTexParameteri(3553, 10242, 10497);
         GL11.glTexParameteri(3553, 10243, 10497);
      }

   }

   /**
    * Returns levels+1 arrays. Level 0 is pixels[0]. Each later level is taken from pixels when
    * that entry is non-null, or otherwise built by 2x2 blending of the previous level. pixels
    * needs at least levels+1 entries, and size is the level-0 width.
    */
   public static int[][] generateMipmaps(int levels, int size, int[][] pixels) {
      int[][] mipmapArrays = new int[levels + 1][];
      mipmapArrays[0] = pixels[0];
      if(levels > 0) {
         boolean useGamma = false;

         int pixelArray;
         for(pixelArray = 0; pixelArray < pixels.length; ++pixelArray) {
            // If any of the first pixels.length entries of level 0 has a zero top byte, every
            // generated level uses the useGamma blend.
            if(pixels[0][pixelArray] >> 24 == 0) {
               useGamma = true;
               break;
            }
         }

         for(pixelArray = 1; pixelArray <= levels; ++pixelArray) {
            if(pixels[pixelArray] != null) {
               mipmapArrays[pixelArray] = pixels[pixelArray];
            } else {
               int[] prevArray = mipmapArrays[pixelArray - 1];
               int[] newArray = new int[prevArray.length >> 2];
               // Example: size 16 at level 1 gives newWidth 8. A 256-entry previous level yields
               // 64 entries, so newHeight is 8 and prevWidth is 16.
               int newWidth = size >> pixelArray;
               int newHeight = newArray.length / newWidth;
               int prevWidth = newWidth << 1;

               for(int x = 0; x < newWidth; ++x) {
                  for(int y = 0; y < newHeight; ++y) {
                     // Top-left sample of the source block. x=1, y=2 with prevWidth 16 gives
                     // 2*(1+32)=66, so the four samples are 66, 67, 82 and 83.
                     int prevIndex = 2 * (x + y * prevWidth);
                     newArray[x + y * newWidth] = blendMipmapPixel(prevArray[prevIndex + 0], prevArray[prevIndex + 1], prevArray[prevIndex + 0 + prevWidth], prevArray[prevIndex + 1 + prevWidth], useGamma);
                  }
               }

               mipmapArrays[pixelArray] = newArray;
            }
         }
      }

      return mipmapArrays;
   }

   /**
    * blur chooses linear over nearest filtering. extended changes only the minification filter, to
    * a mipmapped one, and uploadMipmaps sets it when it sends more than one level.
    */
   private static void setFilterMode(boolean blur, boolean extended) {
      if(blur) {
         GL11.glTexParameteri(3553, 10241, extended?9987:9729);
         GL11.glTexParameteri(3553, 10240, 9729);
      } else {
         GL11.glTexParameteri(3553, 10241, extended?9986:9728);
         GL11.glTexParameteri(3553, 10240, 9728);
      }

   }

   /**
    * Binds glId, then reads back levels 0 to maxMipmapLevel and writes each level to its own file,
    * named from fileName and the level number.
    */
   public static void saveTextureToFile(String fileName, int glId, int maxMipmapLevel, int originalWidth, int originalHeight) {
      bindTexture(glId);
      GL11.glPixelStorei(3333, 1);
      GL11.glPixelStorei(3317, 1);

      for(int level = 0; level <= maxMipmapLevel; ++level) {
         File file = new File(fileName + Container.e("") + level + "");
         // Each level is the original size shifted right by the level number, e.g. 64x32 at level
         // 2 is 16x8.
         int levelWidth = originalWidth >> level;
         int levelHeight = originalHeight >> level;
         int size = levelWidth * levelHeight;
         IntBuffer buffer = BufferUtils.createIntBuffer(size);
         int[] data = new int[size];
         GL11.glGetTexImage(3553, level, 32993, 33639, buffer);
         buffer.get(data);
         BufferedImage image = new BufferedImage(levelWidth, levelHeight, 2);
         image.setRGB(0, 0, levelWidth, levelHeight, data, 0, levelWidth);

         // A failed write is only logged, and the remaining levels are still attempted.
         try {
            ImageIO.write(image, RecipesBanners.e(NettyEncryptionTranslator.H("")), file);
            logger.debug(Container.e(StructureVillagePieces.e("")), new Object[]{file.getAbsolutePath()});
         } catch (IOException e) {
            logger.debug(RecipesBanners.e(NettyEncryptionTranslator.H("")), e);
         }
      }

   }

   /**
    * Returns w*h ARGB ints in row-major order; readImage closes the stream. An IOException from
    * the resource lookup reaches the caller.
    */
   public static int[] loadPixels(ResourceManager resourceManager, ResourceLocation2 texLocation) throws IOException {
      Resource resource = resourceManager.getResource(texLocation);
      BufferedImage bufferedImage = readImage(resource.openStream());
      int w = bufferedImage.getWidth();
      int h = bufferedImage.getHeight();
      int[] nPixels = new int[w * h];
      bufferedImage.getRGB(0, 0, w, h, nPixels, 0, w);
      return nPixels;
   }

   /**
    * Deletes glId, binds it again and allocates empty storage for levels 0 to levels, halving the
    * size per level. For example, 64x64 with levels 2 gives 64, 32 and 16. A negative levels value
    * skips both the parameters and the allocation.
    */
   public static void allocateTextureLevels(int glId, int levels, int width, int height) {
      deleteTexture(glId);
      bindTexture(glId);
      if(levels >= 0) {
         GL11.glTexParameteri(3553, 33085, levels);
         GL11.glTexParameterf(3553, 33082, 0.0F);
         GL11.glTexParameterf(3553, 33083, (float)levels);
         GL11.glTexParameterf(3553, 34049, 0.0F);
      }

      for(int mipmapLevel = 0; mipmapLevel <= levels; ++mipmapLevel) {
         GL11.glTexImage2D(3553, mipmapLevel, 6408, width >> mipmapLevel, height >> mipmapLevel, 0, 32993, 33639, (IntBuffer)null);
      }

   }

   public static int[] toGrayscale(int[] pixels) {
      int[] newPixels = new int[pixels.length];

      for(int i = 0; i < pixels.length; ++i) {
         newPixels[i] = toGrayscalePixel(pixels[i]);
      }

      return newPixels;
   }

   /**
    * Sends pixelArrays[level] to that mip level, shifting width, height and offsets right by the
    * level. For example, width 16 at xOffset 32 becomes width 4 at xOffset 8 on level 2.
    */
   public static void uploadMipmaps(int[][] pixelArrays, int width, int height, int xOffset, int yOffset, boolean blur, boolean clamp) {
      for(int level = 0; level < pixelArrays.length; ++level) {
         int mipWidth = width >> level;
         int mipHeight = height >> level;
         int mipXOffset = xOffset >> level;
         int mipYOffset = yOffset >> level;
         uploadMipmapLevel(level, pixelArrays[level], mipWidth, mipHeight, mipXOffset, mipYOffset, blur, clamp, pixelArrays.length > 1);
      }

   }

   /**
    * Replaces level 0 from the array with blur and clamp both off.
    */
   public static void uploadTextureData(int glId, int[] pixelArray, int width, int height) {
      bindTexture(glId);
      uploadMipmapLevel(0, pixelArray, width, height, 0, 0, false, false, false);
   }

   static void bindTexture(int glId) {
      GlStateManager2.bindTexture(glId);
   }

   /**
    * Fills the staging buffer from pixels starting at offset for length ints, then rewinds it to
    * position 0 with limit length for glTexSubImage2D. With grayscale on, the whole source array
    * is converted before the slice is copied.
    */
   private static void uploadBuffer(int[] pixels, int offset, int length) {
      int[] pixelArray = pixels;
      if(GameClient.getInstance().gameSettings.grayscale) {
         pixelArray = toGrayscale(pixels);
      }

      pixelBuffer.clear();
      pixelBuffer.put(pixelArray, offset, length);
      pixelBuffer.position(0).limit(length);
   }

   public static int toGrayscalePixel(int pixel) {
      int alpha = pixel >> 24 & 255;
      int red = pixel >> 16 & 255;
      int green = pixel >> 8 & 255;
      int blue = pixel & 255;
      // Traced: red 200, green 100, blue 50 become red 124, green 130 and blue 95, with alpha
      // kept.
      int grayRed = (red * 30 + green * 59 + blue * 11) / 100;
      int grayGreen = (red * 30 + green * 70) / 100;
      int grayBlue = (red * 30 + blue * 70) / 100;
      return alpha << 24 | grayRed << 16 | grayGreen << 8 | grayBlue;
   }

   @SneakyThrows
   public static BufferedImage readImage(InputStream inputStream) {
      try {
         return ImageIO.read(inputStream);
      } finally {
         IOUtils.closeQuietly(inputStream);
      }
   }

   /**
    * Swaps row r with row height-1-r in place through a one-row buffer. With an odd height the
    * middle row stays put: height 5 swaps rows 0 and 4, then 1 and 3, and leaves row 2.
    */
   public static void flipVertically(int[] pixelArray, int width, int height) {
      int[] temp = new int[width];
      int halfHeight = height / 2;

      for(int row = 0; row < halfHeight; ++row) {
         System.arraycopy(pixelArray, row * width, temp, 0, width);
         System.arraycopy(pixelArray, (height - 1 - row) * width, pixelArray, row * width, width);
         System.arraycopy(temp, 0, pixelArray, (height - 1 - row) * width, width);
      }

   }

   static {
      int[] checker1 = new int[]{-524040, -524040, -524040, -524040, -524040, -524040, -524040, -524040};
      int[] checker2 = new int[]{-16777216, -16777216, -16777216, -16777216, -16777216, -16777216, -16777216, -16777216};
      int halfChecker = checker1.length;

      int xOffset;
      // Fills the 16x16 fallback in quadrants. Rows 0 to 7 take checker1 then checker2 in each
      // half-row, and rows 8 to 15 take the reverse, giving a 2x2 checkerboard of 8x8 squares.
      for(xOffset = 0; xOffset < 16; ++xOffset) {
         System.arraycopy(xOffset < halfChecker?checker1:checker2, 0, missingTextureData, xOffset * 16, halfChecker);
         System.arraycopy(xOffset < halfChecker?checker2:checker1, 0, missingTextureData, xOffset * 16 + halfChecker, halfChecker);
      }

      // Uploads the filled fallback once, when the class initializes.
      missingTexture.upload();
      blendBuffer = new int[4];
   }
}
