/*
 * Builds a two-column list of game-option buttons from a flat option array, pairing entries 0–1,
 * 2–3 and so on into PairedRowEntry rows. Slider options get a SliderButton2; other options get an
 * OptionButton labelled with the current option text. All rows are built once in the constructor,
 * and each is 400 pixels wide.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class PairedRowList extends AbstractEntryList {
   private final List entries = Lists.newArrayList();

   @Override
   public PairedRowEntry getEntry(int index) {
      return (PairedRowEntry)this.entries.get(index);
   }

   @Override
   public int getRowWidth() {
      return 400;
   }

   @Override
   protected int getItemCount() {
      return this.entries.size();
   }

   private ButtonWidget createOptionButton(GameClient mc, int x, int y, GameOption option) {
      if(option == null) {
         return null;
      } else {
         int id = option.getId();
         return option.isSlider()?new SliderButton2(id, x, y, option):new OptionButton(id, x, y, option, mc.gameSettings.getOptionText(option));
      }
   }

   @Override
   protected int getHeaderBottom() {
      return super.getHeaderBottom() + 32;
   }

   public PairedRowList(GameClient mc, int width, int height, int top, int bottom, int slotHeight, GameOption... options) {
      super(mc, width, height, top, bottom, slotHeight);
      this.allowOverscroll = false;

      for(int i = 0; i < options.length; i += 2) {
         GameOption first = options[i];
         // With an odd count the last row's second option is null; e.g. 5 options make 3 rows, and
         // the last row has one button.
         GameOption second = i < options.length - 1?options[i + 1]:null;
         // The columns start at width/2 - 155 and width/2 + 5, each 150 wide, which leaves a
         // 10-pixel gap between them.
         ButtonWidget buttonFirst = this.createOptionButton(mc, width / 2 - 155, 0, first);
         ButtonWidget buttonSecond = this.createOptionButton(mc, width / 2 - 155 + 160, 0, second);
         this.entries.add(new PairedRowEntry(buttonFirst, buttonSecond));
      }

   }
}
