/*
 * A 150×20 slider that keeps its position as a fraction from 0 to 1 and maps it linearly onto
 * minValue..maxValue. A press moves the knob to the pointer and starts dragging. mouseDragged also
 * draws the knob and follows the pointer until mouseReleased clears the flag. A press, a drag,
 * setValue, or setValueAndNotify with notify rebuilds the label and sends the mapped value to the
 * OptionSetter under the button id.
 */
package unnamed;

import net.minecraft.client.renderer.ChestRenderer;

public class SliderButton extends ButtonWidget {
   private final OptionSetter options;
   private float sliderValue;
   public boolean dragging;
   private String prefix;
   private final float maxValue;
   private final float minValue;
   private SliderTextFormatter formatter;

   @Override
   public boolean mousePressed(GameClient mc, int mouseX, int mouseY) {
      if(super.mousePressed(mc, mouseX, mouseY)) {
         // This is the fraction across a track 8 pixels narrower than the button, inset 4 pixels
         // on each side. E.g. x 100, width 150 and pointer 175 give (175 - 104) / 142 = 0.5; the
         // result is then clamped to 0..1.
         this.sliderValue = (float)(mouseX - (this.xPosition + 4)) / (float)(this.width - 8);
         if(this.sliderValue < 0.0F) {
            this.sliderValue = 0.0F;
         }

         if(this.sliderValue > 1.0F) {
            this.sliderValue = 1.0F;
         }

         this.displayString = this.getDisplayString();
         this.options.setFloat(this.id, this.getValue());
         // Setting dragging here lets mouseDragged keep tracking the pointer after the press.
         this.dragging = true;
         return true;
      } else {
         return false;
      }
   }

   /**
    * Takes a raw fraction, not a mapped value, and does not clamp it; setValueAndNotify takes a
    * mapped value instead.
    */
   public void setValue(float value) {
      this.sliderValue = value;
      this.displayString = this.getDisplayString();
      this.options.setFloat(this.id, this.getValue());
   }

   private String getDisplayString() {
      // Without a formatter the label is the localized prefix, a separator string and the raw
      // mapped float; with one, the formatter receives the id, the localized prefix and the mapped
      // value.
      return null == this.formatter?LocalizedText.format(this.prefix, new Object[0]) + StatTracker.unscrambleAlt(ChestRenderer.e("")) + this.getValue():this.formatter.format(this.id, LocalizedText.format(this.prefix, new Object[0]), this.getValue());
   }

   public float getValue() {
      // E.g. min 0, max 10 and fraction 0.5 give 5.0.
      return this.minValue + (this.maxValue - this.minValue) * this.sliderValue;
   }

   public float getSliderValue() {
      return this.sliderValue;
   }

   @Override
   protected int getHoverState(boolean mouseOver) {
      return 0;
   }

   @Override
   protected void mouseDragged(GameClient mc, int mouseX, int mouseY) {
      if(this.visible) {
         if(this.dragging) {
            this.sliderValue = (float)(mouseX - (this.xPosition + 4)) / (float)(this.width - 8);
            if(this.sliderValue < 0.0F) {
               this.sliderValue = 0.0F;
            }

            if(this.sliderValue > 1.0F) {
               this.sliderValue = 1.0F;
            }

            this.displayString = this.getDisplayString();
            this.options.setFloat(this.id, this.getValue());
         }

         GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
         // The knob is drawn as two 4-pixel halves at v 66, the left from u 0 and the right from u
         // 196, forming an 8-pixel knob at the slider's offset.
         this.drawTexturedQuad(this.xPosition + (int)(this.sliderValue * (float)(this.width - 8)), this.yPosition, 0, 66, 4, 20);
         this.drawTexturedQuad(this.xPosition + (int)(this.sliderValue * (float)(this.width - 8)) + 4, this.yPosition, 196, 66, 4, 20);
      }
   }

   @Override
   public void mouseReleased(int mouseX, int mouseY) {
      this.dragging = false;
   }

   public SliderButton(OptionSetter options, int buttonId, int x, int y, String iniPrefix, float minVal, float maxVal, float iniVal, SliderTextFormatter textFormatter) {
      super(buttonId, x, y, 150, 20, "");
      this.sliderValue = 1.0F;
      this.prefix = iniPrefix;
      this.minValue = minVal;
      this.maxValue = maxVal;
      // minVal must differ from maxVal; equal values give a division by zero and a NaN or infinite
      // fraction.
      this.sliderValue = (iniVal - minVal) / (maxVal - minVal);
      this.formatter = textFormatter;
      this.options = options;
      // The constructor builds the label but does not notify the OptionSetter.
      this.displayString = this.getDisplayString();
   }

   public void setValueAndNotify(float value, boolean notify) {
      // Converts a mapped value back to a fraction; e.g. min 0, max 10 and value 2.5 give 0.25.
      // With notify false only the label changes.
      this.sliderValue = (value - this.minValue) / (this.maxValue - this.minValue);
      this.displayString = this.getDisplayString();
      if(notify) {
         this.options.setFloat(this.id, this.getValue());
      }

   }
}
