/*
 * Draws a full-screen progress display (a tiled, tinted background, an optional progress bar and
 * two centered lines of text) and then pushes the frame to the window. setTitle and setActionBar
 * store the main line and reset the projection; setSubtitle stores the second line and forces an
 * immediate redraw. setTimes does the drawing, at most once per 100 ms, into the RenderTarget when
 * framebuffers are supported and then blits it; otherwise it draws straight to the screen.
 * setTimes, setupProjection and setSubtitle first check game.running: in cancellable mode they
 * return quietly, otherwise they throw InvalidStateError.
 */
package unnamed;

public class LoadingScreenRenderer implements TitleSender {
   private RenderTarget renderer;
   private GameClient game;
   private String secondaryText = "";
   private ScaledDisplay scaledResolution;
   /**
    * Set false by setTitle and true by setActionBar. It decides whether calls made while the game
    * is stopped return quietly or throw.
    */
   private boolean cancellable;
   /**
    * Holds the GameClient.getSystemTime value of the last drawn frame. setSubtitle zeroes it so
    * that the throttle lets a draw through.
    */
   private long lastUpdateMillis;
   private String primaryText;

   @Override
   public void setTimes(int progress) {
      if(!this.game.running) {
         if(this.cancellable) {
            return;
         }

         throw new InvalidStateError();
      } else {
         long now;
         // redraw at most every 100 ms
         if((now = GameClient.getSystemTime()) - this.lastUpdateMillis < 100L) {
            return;
         } else {
            this.lastUpdateMillis = now;
            // A new ScaledDisplay is built on every frame, so a change in display size is picked
            // up here.
            ScaledDisplay resolution = new ScaledDisplay(this.game, this.game.displayWidth, this.game.displayHeight);
            int scaleFactor = resolution.getScaleFactor();
            int width = resolution.getWidth();
            int height = resolution.getHeight();
            // With a framebuffer, the RenderTarget is cleared. Without one, the screen is cleared
            // here, and again with a different mask once the projection is set.
            if(GlCompat.isFramebufferSupported()) {
               this.renderer.clear();
            } else {
               GlStateManager2.clear(256);
            }

            this.renderer.bindFramebuffer(false);
            GlStateManager2.setMatrixMode(5889);
            GlStateManager2.loadIdentity();
            GlStateManager2.setOrtho(0.0D, (double)resolution.getScaledWidth(), (double)resolution.getScaledHeight(), 0.0D, 100.0D, 300.0D);
            GlStateManager2.setMatrixMode(5888);
            GlStateManager2.loadIdentity();
            GlStateManager2.translate(0.0F, 0.0F, -200.0F);
            if(!GlCompat.isFramebufferSupported()) {
               GlStateManager2.clear(16640);
            }

            SharedTessellator tessellator;
            BufferBuilder buffer = (tessellator = SharedTessellator.getInstance()).getBuffer();
            this.game.getTextureManager().bindTexture(GuiDrawUtils.widgetTexture);
            // The texture coordinates are the screen size divided by 32, so at width 320 u runs
            // from 0 to 10 across the screen. The quad is tinted with 0x404040.
            float tileSize = 32.0F;
            buffer.beginQuads();
            buffer.setColorRgb(4210752);
            buffer.addVertexWithUv(0.0D, (double)height, 0.0D, 0.0D, (double)((float)height / tileSize));
            buffer.addVertexWithUv((double)width, (double)height, 0.0D, (double)((float)width / tileSize), (double)((float)height / tileSize));
            buffer.addVertexWithUv((double)width, 0.0D, 0.0D, (double)((float)width / tileSize), 0.0D);
            buffer.addVertexWithUv(0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
            tessellator.flush();
            if(progress >= 0) {
               // The bar is 100 units wide, centered horizontally and 16 below the middle. Width
               // 320 with progress 40 gives a 0x808080 strip from 110 to 210 and a 0x80FF80 fill
               // from 110 to 150. Progress above 100 draws the fill past the end of the strip.
               int barLeft = width / 2 - 50;
               int barTop = height / 2 + 16;
               GlStateManager2.disableTexture2D();
               buffer.beginQuads();
               buffer.setColorRgb(8421504);
               buffer.addVertex((double)barLeft, (double)barTop, 0.0D);
               buffer.addVertex((double)barLeft, (double)(barTop + 2), 0.0D);
               buffer.addVertex((double)(barLeft + 100), (double)(barTop + 2), 0.0D);
               buffer.addVertex((double)(barLeft + 100), (double)barTop, 0.0D);
               buffer.setColorRgb(8454016);
               buffer.addVertex((double)barLeft, (double)barTop, 0.0D);
               buffer.addVertex((double)barLeft, (double)(barTop + 2), 0.0D);
               buffer.addVertex((double)(barLeft + progress), (double)(barTop + 2), 0.0D);
               buffer.addVertex((double)(barLeft + progress), (double)barTop, 0.0D);
               tessellator.flush();
               GlStateManager2.enableTexture2D();
            }

            GlStateManager2.enableBlend();
            GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
            // Both lines are 0xFFFFFF and centered by (width - textWidth) / 2. The first sits 20
            // above the middle and the second 4 below it.
            this.game.fontRenderer.drawString(this.primaryText, (float)((width - this.game.fontRenderer.getStringWidth(this.primaryText)) / 2), (float)(height / 2 - 4 - 16), 16777215);
            this.game.fontRenderer.drawString(this.secondaryText, (float)((width - this.game.fontRenderer.getStringWidth(this.secondaryText)) / 2), (float)(height / 2 - 4 + 8), 16777215);
            this.renderer.unbindFramebuffer();
            if(GlCompat.isFramebufferSupported()) {
               // The target is drawn at pixel size, which is the scaled size multiplied by
               // scaleFactor.
               this.renderer.draw(width * scaleFactor, height * scaleFactor);
            }

            // Thread.yield after presenting lets other threads run between frames. Any exception
            // it throws is ignored.
            this.game.updateDisplay();

            try {
               Thread.yield();
            } catch (Exception e) {
            }

         }
      }
   }

   @Override
   public void setTitle(String text) {
      this.cancellable = false;
      this.setupProjection(text);
   }

   @Override
   public void setActionBar(String text) {
      this.cancellable = true;
      this.setupProjection(text);
   }

   /**
    * Does nothing; the text and bar change only through the other calls.
    */
   @Override
   public void clear() {
   }

   public LoadingScreenRenderer(GameClient game) {
      this.primaryText = "";
      this.lastUpdateMillis = GameClient.getSystemTime();
      this.game = game;
      // Computed only once, so the framebuffer branch of setupProjection keeps using the display
      // size from construction.
      this.scaledResolution = new ScaledDisplay(game, game.displayWidth, game.displayHeight);
      // An offscreen target sized to the display at construction; setTimes draws into it and then
      // blits it.
      this.renderer = new RenderTarget(game.displayWidth, game.displayHeight, false);
      this.renderer.setFilter(9728);
   }

   private void setupProjection(String text) {
      // The text is stored before the running check, so it is kept even when the call then returns
      // or throws.
      this.primaryText = text;
      if(!this.game.running) {
         if(this.cancellable) {
            return;
         }

         throw new InvalidStateError();
      } else {
         GlStateManager2.clear(256);
         GlStateManager2.setMatrixMode(5889);
         GlStateManager2.loadIdentity();
         // The framebuffer branch sets an ortho of getWidth and getHeight times the scale factor.
         // The other branch uses the scaled size of a new ScaledDisplay.
         if(GlCompat.isFramebufferSupported()) {
            int scaleFactor = this.scaledResolution.getScaleFactor();
            GlStateManager2.setOrtho(0.0D, (double)(this.scaledResolution.getWidth() * scaleFactor), (double)(this.scaledResolution.getHeight() * scaleFactor), 0.0D, 100.0D, 300.0D);
         } else {
            ScaledDisplay resolution = new ScaledDisplay(this.game, this.game.displayWidth, this.game.displayHeight);
            GlStateManager2.setOrtho(0.0D, (double)resolution.getScaledWidth(), (double)resolution.getScaledHeight(), 0.0D, 100.0D, 300.0D);
         }

         GlStateManager2.setMatrixMode(5888);
         GlStateManager2.loadIdentity();
         GlStateManager2.translate(0.0F, 0.0F, -200.0F);
      }
   }

   @Override
   public void setSubtitle(String text) {
      if(!this.game.running) {
         if(this.cancellable) {
            return;
         }

         throw new InvalidStateError();
      } else {
         // Zeroing before setTimes(-1) gets past the 100 ms throttle, so the new line shows at
         // once. Zeroing again afterwards lets the next setTimes call draw as well.
         this.lastUpdateMillis = 0L;
         this.secondaryText = text;
         this.setTimes(-1);
         this.lastUpdateMillis = 0L;
      }
   }
}
