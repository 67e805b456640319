/*
 * A fixed 20×20 button with no label, drawn from the shared button texture; hovering shows a
 * different part of the texture.
 */
package unnamed;

public class IconButton extends ButtonWidget {
   public IconButton(int buttonId, int x, int y) {
      super(buttonId, x, y, 20, 20, "");
   }

   @Override
   public void drawButton(GameClient mc, int mouseX, int mouseY) {
      if(this.visible) {
         mc.getTextureManager().bindTexture(buttonTextures);
         GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
         boolean hovered = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
         // mouseX is reused as the texture V: 106 normally, or 126 when hovered (106 plus height
         // 20).
         mouseX = 106;
         if(hovered) {
            mouseX += this.height;
         }

         this.drawTexturedQuad(this.xPosition, this.yPosition, 0, mouseX, this.width, this.height);
      }
   }
}
