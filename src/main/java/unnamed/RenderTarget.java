package unnamed;

import java.nio.ByteBuffer;

import net.minecraft.client.main.Main;
import net.minecraft.optifine.CacheLocalByte;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;

public class RenderTarget {
   public int textureWidth;
   public int depthBufferId;
   public boolean hasDepth;   // If the framebuffer has a depth buffer attached.
   public int filter;
   public int textureId;
   public int textureHeight;
   public int width;
   public int height;
   public float[] clearColor;
   public int framebufferId;

   public void bindTexture() {
      if (GlCompat.isFramebufferSupported()) {
         GlStateManager2.bindTexture(this.textureId);
      }
   }

   public void bindFramebuffer(boolean setViewport) {
      if (GlCompat.isFramebufferSupported()) {
         GlCompat.bindFramebuffer(GlCompat.framebufferTarget, this.framebufferId);

         if (setViewport) {
            GlStateManager2.setViewport(0, 0, this.width, this.height);
         }
      }
   }

   public void clear() {
      this.bindFramebuffer(true);

      GlStateManager2.setClearColor(this.clearColor[0], this.clearColor[1], this.clearColor[2], this.clearColor[3]);

      int mask = GL11.GL_COLOR_BUFFER_BIT;
      if (this.hasDepth) {
         GlStateManager2.setClearDepth(1.0D);
         mask |= GL11.GL_DEPTH_BUFFER_BIT;
      }

      GlStateManager2.clear(mask);
      this.unbindFramebuffer();
   }

   public void drawTexture(int screenWidth, int screenHeight, boolean blend) {
      if (!GlCompat.isFramebufferSupported()) {
         return;
      }

      GlStateManager2.setColorMask(true, true, true, false);
      GlStateManager2.disableDepthTest();
      GlStateManager2.setDepthMask(false);
      GlStateManager2.setMatrixMode(GL11.GL_PROJECTION);
      GlStateManager2.loadIdentity();
      GlStateManager2.setOrtho(0.0D, screenWidth, screenHeight, 0.0D, 1000.0D, 3000.0D);
      GlStateManager2.setMatrixMode(GL11.GL_MODELVIEW);
      GlStateManager2.loadIdentity();
      GlStateManager2.translate(0.0F, 0.0F, -2000.0F);
      GlStateManager2.setViewport(0, 0, screenWidth, screenHeight);
      GlStateManager2.enableTexture2D();
      GlStateManager2.disableLighting();
      GlStateManager2.disableAlphaTest();

      if (blend) {
         GlStateManager2.disableBlend();
         GlStateManager2.enableColorMaterial();
      }

      GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
      this.bindTexture();

      float screenW = screenWidth;
      float screenH = screenHeight;
      float scaleU = (float) this.width / this.textureWidth;
      float scaleV = (float) this.height / this.textureHeight;

      SharedTessellator renderBuffer = SharedTessellator.getInstance();
      BufferBuilder builder = renderBuffer.getBuffer();
      builder.beginQuads();
      builder.setColorRgb(-1);
      builder.addVertexWithUv(0.0D, screenH, 0.0D, 0.0D, 0.0D);
      builder.addVertexWithUv(screenW, screenH, 0.0D, scaleU, 0.0D);
      builder.addVertexWithUv(screenW, 0.0D, 0.0D, scaleU, scaleV);
      builder.addVertexWithUv(0.0D, 0.0D, 0.0D, 0.0D, scaleV);
      renderBuffer.flush();

      this.unbindTexture();
      GlStateManager2.setDepthMask(true);
      GlStateManager2.setColorMask(true, true, true, true);
   }

   /**
    * Sets the framebuffer's clear color. All framebuffers' clear colors default to (1, 1, 1, 0).
    *
    * @param red   clear color red component
    * @param green clear color green component
    * @param blue  clear color blue component
    * @param alpha clear color alpha component
    */
   public void setClearColor(float red, float green, float blue, float alpha) {
      this.clearColor[0] = red;
      this.clearColor[1] = green;
      this.clearColor[2] = blue;
      this.clearColor[3] = alpha;
   }

   /**
    * Creates a new framebuffer.
    *
    * @param width    framebuffer width
    * @param height   framebuffer height
    * @param useDepth if the framebuffer will have a depth buffer
    */
   public RenderTarget(int width, int height, boolean useDepth) {
      this.hasDepth = useDepth;
      this.framebufferId = -1;
      this.textureId = -1;
      this.depthBufferId = -1;
      clearColor = new float[4];
      clearColor[0] = clearColor[1] = clearColor[2] = 1.0F;
      clearColor[3] = 0.0F;

      this.resize(width, height);
   }

   /**
    * Sets the framebuffer texture's minimum/magnification filter. All framebuffers default to {@link GL11#GL_NEAREST}.
    *
    * @param newFilter the OpenGL filter mode
    */
   public void setFilter(int newFilter) {
      if (GlCompat.isFramebufferSupported()) {
         this.filter = newFilter;
         GlStateManager2.bindTexture(this.textureId);
         GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, newFilter);
         GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, newFilter);
         GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
         GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
         GlStateManager2.bindTexture(0);
      }
   }

   public void delete() {
      if (!GlCompat.isFramebufferSupported()) {
         return;
      }

      this.unbindTexture();
      this.unbindFramebuffer();

      if (this.depthBufferId > -1) {
         GlCompat.deleteRenderbuffer(this.depthBufferId);
         this.depthBufferId = -1;
      }

      if (this.textureId > -1) {
         PackUtil.deleteTexture(this.textureId);
         this.textureId = -1;
      }

      if (this.framebufferId > -1) {
         GlCompat.bindFramebuffer(GlCompat.framebufferTarget, 0);
         GlCompat.deleteFramebuffer(this.framebufferId);
         this.framebufferId = -1;
      }
   }

   public void unbindTexture() {
      if (GlCompat.isFramebufferSupported()) {
         GlStateManager2.bindTexture(0);
      }
   }

   public void unbindFramebuffer() {
      if (GlCompat.isFramebufferSupported()) {
         GlCompat.bindFramebuffer(GlCompat.framebufferTarget, 0);
      }
   }

   public static String decodeStringA(String encoded) {
      int unusedKey = 2 << 3 ^ 2;
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = 2 ^ 5;
      int index = length - 1;
      int firstKey = 1 << 3 ^ (2 ^ 5);
      // XOR characters from the end, alternating between the two keys
      while (index >= 0) {
         chars[index] = (char) (encoded.charAt(index) ^ firstKey);
         index--;
         if (index < 0) {
            break;
         }
         chars[index] = (char) (encoded.charAt(index) ^ secondKey);
         index--;
      }
      return new String(chars);
   }

   /**
    * Allocates framebuffer attachments using the given dimensions. The allocated textures will
    * have a minimum/magnification filter of {@link GL11#GL_NEAREST}.
    *
    * @param width  framebuffer width
    * @param height framebuffer height
    */
   public void allocate(int width, int height) {
      this.width = width;
      this.height = height;
      this.textureWidth = width;
      this.textureHeight = height;

      if (!GlCompat.isFramebufferSupported()) {
         this.clear();
         return;
      }

      // Create framebuffer
      this.framebufferId = GlCompat.genFramebuffer();

      this.textureId = PackUtil.generateTextureId();

      // Create depth renderbuffer if requested
      if (this.hasDepth) {
         this.depthBufferId = GlCompat.genRenderbuffer();
      }

      this.setFilter(GL11.GL_NEAREST);
      GlStateManager2.bindTexture(this.textureId);
      GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, this.textureWidth, this.textureHeight,
              0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);

      GlCompat.bindFramebuffer(GlCompat.framebufferTarget, this.framebufferId);
      GlCompat.framebufferTexture2D(GlCompat.framebufferTarget, GlCompat.colorAttachment0,
              GL11.GL_TEXTURE_2D, this.textureId, 0);

      if (this.hasDepth) {
         GlCompat.bindRenderbuffer(GlCompat.renderbufferTarget, this.depthBufferId);
         GlCompat.renderbufferStorage(GlCompat.renderbufferTarget, GL14.GL_DEPTH_COMPONENT24,
                 this.textureWidth, this.textureHeight);
         GlCompat.framebufferRenderbuffer(
                 GlCompat.framebufferTarget,
                 GlCompat.depthAttachment,
                 GlCompat.renderbufferTarget,
                 this.depthBufferId
         );
      }

      this.clear();
      this.unbindTexture();
   }

   /**
    * Draws the framebuffer texture to the screen.
    *
    * @param width  framebuffer width
    * @param height framebuffer height
    */
   public void draw(int width, int height) {
      this.drawTexture(width, height, true);
   }

   /**
    * Resizes/reallocates the framebuffer and its attachments using new dimensions. Every resize operation
    * will <i>delete the existing attachments and create new ones</i>, therefore use this function sparingly.
    *
    * @param width  new framebuffer width
    * @param height new framebuffer height
    */
   public void resize(int width, int height) {
      if (!GlCompat.isFramebufferSupported()) {
         this.width = width;
         this.height = height;
         return;
      }

      GlStateManager2.enableDepthTest();

      if (this.framebufferId >= 0) {
         this.delete();
      }

      this.allocate(width, height);
      this.checkStatus();
      GlCompat.bindFramebuffer(GlCompat.framebufferTarget, 0);
   }

   /**
    * Checks the framebuffer's status. If the status is not complete, an exception will be thrown.
    */
   public void checkStatus() {
      int status = GlCompat.checkFramebufferStatus(GlCompat.framebufferTarget);
      if (status == GlCompat.framebufferCompleteStatus) {
         return;
      }

      if (status == GlCompat.framebufferIncompleteAttachment) {
         throw new RuntimeException(CacheLocalByte.H(Layer.decodeSwap("")));
      } else if (status == GlCompat.framebufferIncompleteMissingAttachment) {
         throw new RuntimeException(PlayerController.unscrambleString(Main.e("")));
      } else if (status == GlCompat.depthAttachment) {
         throw new RuntimeException(CacheLocalByte.H(Layer.decodeSwap("")));
      } else if (status == GlCompat.framebufferIncompleteReadBuffer) {
         throw new RuntimeException(PlayerController.unscrambleString(Main.e("")));
      } else {
         throw new RuntimeException(CacheLocalByte.H(Layer.decodeSwap("")) + status);
      }
   }

   public static String decodeStringB(String encoded) {
      int unusedKey = 5 << 3 ^ (3 ^ 5);
      int length = encoded.length();
      char[] chars = new char[length];
      int secondKey = (3 ^ 5) << 3;
      int index = length - 1;
      int firstKey = 4 << 4 ^ 5 << 1;
      // XOR characters from the end, alternating between the two keys
      while (index >= 0) {
         chars[index] = (char) (encoded.charAt(index) ^ firstKey);
         index--;
         if (index < 0) {
            break;
         }
         chars[index] = (char) (encoded.charAt(index) ^ secondKey);
         index--;
      }
      return new String(chars);
   }
}
