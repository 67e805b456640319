/*
 * Lets the user either pick one of a fixed set of presets from a scrolling list or type a settings
 * string, then hands the typed text back to the screen that opened it. The static block fills one
 * shared preset list when the class loads. initComponents builds the text field, the list and two
 * buttons, and seeds the field from the parent's current settings string. Key and click events
 * reach the text field before the superclass, and mouse input is also forwarded to the list. The
 * confirm button's enabled state is only re-evaluated when refreshConfirmButton is called.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.renderer.entity.RenderManager;

import org.lwjgl.input.Keyboard;

public class ChoiceWithTextScreen extends InteractiveScreen {
	/**
	 * Created in initComponents; hasValidInput reads its selectedIndex, so it must exist before
	 * the button state is refreshed.
	 */
	PresetListSlot selectionList;
   /** The title drawn centered at the top of the screen. */
   protected String title = ChatLine.H("");
   private String hintText;
   private String infoText;
   private ButtonWidget confirmButton;
   private VideoSettingsScreen parentScreen;
   TextField inputField;
   /**
    * Shared by every instance and filled once by the static initializer; hasValidInput accepts a
    * list index only inside its bounds.
    */
   static final List entries = Lists.newArrayList();
   
   @Override
   public void handleMouseInput() {
      super.handleMouseInput();
      this.selectionList.handleMouseInput();
   }

   @Override
   protected void keyTyped(char par1, int par2) {
      // The text field gets each key first; only keys it does not consume reach the superclass.
      if(!this.inputField.textboxKeyTyped(par1, par2)) {
         super.keyTyped(par1, par2);
      }

   }

   @Override
   public void initComponents() {
      this.buttonList.clear();
      // Lets a held key repeat in the text field; onClose turns repeats back off.
      Keyboard.enableRepeatEvents(true);
      this.title = LocalizedText.format(NibbleArray2.decodeStringB(RenderManager.H("")), new Object[0]);
      this.hintText = LocalizedText.format(PrioritizedLabel.decodeXor(ChatLine.H("")), new Object[0]);
      this.infoText = LocalizedText.format(NibbleArray2.decodeStringB(RenderManager.H("")), new Object[0]);
      // Field id 2 sits 50 pixels in from each side, so on a 400-pixel-wide screen it is 300 wide,
      // starting at x 50.
      this.inputField = new TextField(2, this.fontRenderer, 50, 40, this.width - 100, 20);
      this.selectionList = new PresetListSlot(this);
      this.inputField.setMaxStringLength(2000);
      // Seeded from the parent's current settings, so confirming without edits loads the same
      // string back.
      this.inputField.setText(this.parentScreen.getSettingsString());
      // Both 100-wide buttons sit 27 pixels above the bottom with a 5-pixel gap around the centre:
      // on a 320-wide screen, confirm (id 0) spans x 58 to 158 and cancel (id 1) starts at 163.
      this.buttonList.add(this.confirmButton = new ButtonWidget(0, this.width / 2 - 102, this.height - 27, 100, 20, LocalizedText.format(PrioritizedLabel.decodeXor(ChatLine.H("")), new Object[0])));
      this.buttonList.add(new ButtonWidget(1, this.width / 2 + 3, this.height - 27, 100, 20, LocalizedText.format(NibbleArray2.decodeStringB(RenderManager.H("")), new Object[0])));
      // Comes last because it reads both selectionList and inputField.
      this.refreshConfirmButton();
   }

   public ChoiceWithTextScreen(VideoSettingsScreen par1GuiCreateFlatWorld) {
      this.parentScreen = par1GuiCreateFlatWorld;
   }

   private boolean hasValidInput() {
      // True when the selection is an index inside entries (so -1 fails), or when the field holds
      // at least two characters: with no selection, "ab" passes and "a" does not.
      return this.selectionList.selectedIndex > -1 && this.selectionList.selectedIndex < entries.size() || this.inputField.getText().length() > 1;
   }

   @Override
   public void onUpdate() {
      this.inputField.updateCursorCounter();
      super.onUpdate();
   }

   public void refreshConfirmButton() {
      this.confirmButton.enabled = this.hasValidInput();
   }

   @Override
   protected void mouseClicked(int par1, int par2, int par3) {
      // The field sees every click before the superclass handles it, including clicks that land on
      // buttons.
      this.inputField.mouseClicked(par1, par2, par3);
      super.mouseClicked(par1, par2, par3);
   }

   @Override
   public void onClose() {
      Keyboard.enableRepeatEvents(false);
   }

   @Override
   protected void onButtonClicked(ButtonWidget par1GuiButton) {
      switch(par1GuiButton.id) {
      case 0:
         // Only the field text goes to the parent; selectionList is not read here.
         this.parentScreen.loadSettings(this.inputField.getText());
         this.minecraft.displayScreen(this.parentScreen);
         return;
      case 1:
         // Returns to the parent without applying anything; any other id does nothing.
         this.minecraft.displayScreen(this.parentScreen);
      default:
      }
   }

   @Override
   public void drawButtons(int par1, int par2, float par3) {
	   this.refresh2();
      this.selectionList.drawScreen(par1, par2, par3);
      // 16777215 is 0xFFFFFF and 10526880 below is 0xA0A0A0. The hint sits at y 30, just above the
      // field at y 40, and the info text at y 70, below it.
      this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 8, 16777215);
      this.drawString(this.fontRenderer, this.hintText, 50, 30, 10526880);
      this.drawString(this.fontRenderer, this.infoText, 50, 70, 10526880);
      this.inputField.drawTextBox();
      // The superclass draws last, on top of the list and the text.
      super.drawButtons(par1, par2, par3);
   }

   static {
      // Each of the seven presets is built the same way: a parsed settings value, a resource
      // location and a localized name. Adding them in this order fixes their list indices at 0 to
      // 6.
      GameSettings par0Layer1 = GameSettings.parse(PrioritizedLabel.decodeXor(ChatLine.H("")));
      ResourceLocation2 par1Layer1 = new ResourceLocation2(NibbleArray2.decodeStringB(RenderManager.H("")));
      entries.add(new WorldPreset(LocalizedText.format(PrioritizedLabel.decodeXor(ChatLine.H("")), new Object[0]), par1Layer1, par0Layer1));
      par0Layer1 = GameSettings.parse(NibbleArray2.decodeStringB(RenderManager.H("")));
      par1Layer1 = new ResourceLocation2(PrioritizedLabel.decodeXor(ChatLine.H("")));
      entries.add(new WorldPreset(LocalizedText.format(NibbleArray2.decodeStringB(RenderManager.H("")), new Object[0]), par1Layer1, par0Layer1));
      par0Layer1 = GameSettings.parse(PrioritizedLabel.decodeXor(ChatLine.H("")));
      par1Layer1 = new ResourceLocation2(NibbleArray2.decodeStringB(RenderManager.H("")));
      entries.add(new WorldPreset(LocalizedText.format(PrioritizedLabel.decodeXor(ChatLine.H("")), new Object[0]), par1Layer1, par0Layer1));
      par0Layer1 = GameSettings.parse(NibbleArray2.decodeStringB(RenderManager.H("")));
      par1Layer1 = new ResourceLocation2(PrioritizedLabel.decodeXor(ChatLine.H("")));
      entries.add(new WorldPreset(LocalizedText.format(NibbleArray2.decodeStringB(RenderManager.H("")), new Object[0]), par1Layer1, par0Layer1));
      par0Layer1 = GameSettings.parse(PrioritizedLabel.decodeXor(ChatLine.H("")));
      par1Layer1 = new ResourceLocation2(NibbleArray2.decodeStringB(RenderManager.H("")));
      entries.add(new WorldPreset(LocalizedText.format(PrioritizedLabel.decodeXor(ChatLine.H("")), new Object[0]), par1Layer1, par0Layer1));
      par0Layer1 = GameSettings.parse(NibbleArray2.decodeStringB(RenderManager.H("")));
      par1Layer1 = new ResourceLocation2(PrioritizedLabel.decodeXor(ChatLine.H("")));
      entries.add(new WorldPreset(LocalizedText.format(NibbleArray2.decodeStringB(RenderManager.H("")), new Object[0]), par1Layer1, par0Layer1));
      par0Layer1 = GameSettings.parse(PrioritizedLabel.decodeXor(ChatLine.H("")));
      par1Layer1 = new ResourceLocation2(NibbleArray2.decodeStringB(RenderManager.H("")));
      entries.add(new WorldPreset(LocalizedText.format(PrioritizedLabel.decodeXor(ChatLine.H("")), new Object[0]), par1Layer1, par0Layer1));
   }
}
