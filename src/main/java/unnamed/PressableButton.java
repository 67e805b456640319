/*
 * A 20×20 latching button that picks its texture cell from six ButtonIcon states: pressed or
 * released, each either disabled, hovered or plain. The pressed flag changes only through
 * setPressed, so the owner sets it and drawing reads it each frame.
 */
package unnamed;

public class PressableButton extends ButtonWidget {
   private boolean pressed = false;

   public PressableButton(int buttonId, int x, int y) {
      super(buttonId, x, y, 20, 20, "");
   }

   public void setPressed(boolean b) {
      this.pressed = b;
   }

   @Override
   public void drawButton(GameClient mc, int mouseX, int mouseY) {
      if(this.visible) {
         mc.getTextureManager().bindTexture(buttonTextures);
         GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
         boolean hovered = mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
         ButtonIcon texture;
         PressableButton button;
         PressableButton button2;
         if(this.pressed) {
            // Disabled comes before hover in both branches, so a disabled button under the pointer
            // shows the disabled icon.
            if(!this.enabled) {
               texture = ButtonIcon.PRESSED_DISABLED;
               button = this;
               button2 = button;
            } else if(hovered) {
               texture = ButtonIcon.PRESSED_HOVER;
               button = this;
               button2 = button;
            } else {
               texture = ButtonIcon.PRESSED;
               button = this;
               button2 = button;
            }
         } else if(!this.enabled) {
            texture = ButtonIcon.RELEASED_DISABLED;
            button = this;
            button2 = button;
         } else if(hovered) {
            texture = ButtonIcon.RELEASED_HOVER;
            button = this;
            button2 = button;
         } else {
            texture = ButtonIcon.RELEASED;
            button = this;
            button2 = button;
         }

         // button and button2 are both this in every branch, so the quad is drawn at this button's
         // position using the chosen icon's U and V.
         button.drawTexturedQuad(button2.xPosition, this.yPosition, texture.getU(), texture.getV(), this.width, this.height);
      }
   }

   public boolean isPressed() {
      return this.pressed;
   }
}
