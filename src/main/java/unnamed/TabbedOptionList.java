/*
 * A paged, two-column list of option widgets. buildPages creates one widget per option on every
 * page (a slider, toggle, text field or label, chosen by option type). It stores each widget in
 * rowMap under its option id and collects every text field from all pages in selectableRows.
 * rebuildRows then builds the visible rows for the current page from those same widgets. Changing
 * page rebuilds the rows, hides the old page's widgets, shows the new page's and resets scrolling.
 * A click records the row's lastHandled widget as selected, which keyTyped uses for typing, paste
 * spreading and focus cycling.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class TabbedOptionList extends AbstractEntryList {
   private final List rows = Lists.newArrayList();
   /**
    * Text fields from every page, in page order; they form the cycle used for focus moves and
    * pasting.
    */
   private final List selectableRows;
   /**
    * Each inner array is one page of options, laid out two per row.
    */
   private final Option2[][] pages;
   private GuiDrawUtils selected;
   private OptionSetter options;
   /**
    * Maps an option id to the widget built for it and is shared across all pages.
    */
   private final IntHashMap2 rowMap;
   private int currentPage;

   public DualSlotHandler getRow(int index) {
      return (DualSlotHandler)this.rows.get(index);
   }

   private TextField createTextField(int x, int y, FilteredOption option) {
      TextField field = new TextField(option.getId(), this.mc.fontRenderer, x, y, 150, 20);
      field.setText(option.getName());
      field.setChangeListener(this.options);
      field.setVisible(option.isEnabled());
      field.setValidator(option.getFilter());
      return field;
   }

   public GuiDrawUtils getSelected() {
      return this.selected;
   }

   @Override
   public EntryRow getEntry(int index) {
      return this.getRow(index);
   }

   private void rebuildRows() {
      int buttonId = 0;
      this.rows.clear();

      // The loop counter starts from buttonId, which is 0.
      for(int i = buttonId; i < this.pages[this.currentPage].length; i += 2) {
         Option2 option1 = this.pages[this.currentPage][i];
         Option2 option2 = i < this.pages[this.currentPage].length - 1?this.pages[this.currentPage][i + 1]:null;
         GuiDrawUtils button1 = (GuiDrawUtils)this.rowMap.get(option1.getId());
         GuiDrawUtils button2 = option2 != null?(GuiDrawUtils)this.rowMap.get(option2.getId()):null;
         DualSlotHandler row = new DualSlotHandler(button1, button2);
         this.rows.add(row);
      }

   }

   @Override
   public int getRowWidth() {
      return 400;
   }

   public TabbedOptionList(GameClient mc, int width, int height, int top, int bottom, int slotHeight, OptionSetter options, Option2[]... pages) {
      super(mc, width, height, top, bottom, slotHeight);
      this.rowMap = new IntHashMap2();
      this.selectableRows = Lists.newArrayList();
      this.options = options;
      this.pages = pages;
      this.allowOverscroll = false;
      this.buildPages();
      // buildPages also fills rows with the pairs from every page; rebuildRows clears them and
      // keeps only the current page, so these two calls must run in this order.
      this.rebuildRows();
   }

   public void keyTyped(char t, int keyCode) {
      // Keys are handled only when the selected widget is a TextField.
      if(this.selected instanceof TextField) {
         TextField text = (TextField)this.selected;
         if(InteractiveScreen.isPasteKey(keyCode)) {
            String data = InteractiveScreen.getClipboardString();
            // String.split treats the separator as a regular expression.
            String[] split = data.split(ItemRenderHelper.decodeXorA(AnimationFrame3.unmaskPrimary("")));
            // Spread the pasted parts over the following text fields, stopping once back at the start.
            int startIndex = this.selectableRows.indexOf(this.selected);
            int index = startIndex;

            for(int part = 0; part < split.length; ++part) {
               String string = split[part];
               ((TextField)this.selectableRows.get(index)).setText(string);
               // E.g. with 4 fields, selection at index 2 and 5 parts, fields 2, 3, 0 and 1 are
               // filled, then the index returns to 2 and the fifth part is dropped.
               if(index == this.selectableRows.size() - 1) {
                  index = 0;
               } else {
                  ++index;
               }

               if(index == startIndex) {
                  break;
               }
            }
         } else if(keyCode == 15) {
            // Key code 15 moves focus to the neighbouring text field, which can be on another
            // page.
            text.setFocused(false);
            int i = this.selectableRows.indexOf(this.selected);
            // Shift moves backward and wraps from the first field to the last; otherwise focus
            // moves forward and wraps from the last to the first.
            if(InteractiveScreen.isShiftKeyDown()) {
               if(i == 0) {
                  i = this.selectableRows.size() - 1;
               } else {
                  --i;
               }
            } else if(i == this.selectableRows.size() - 1) {
               i = 0;
            } else {
               ++i;
            }

            this.selected = (GuiDrawUtils)this.selectableRows.get(i);
            text = (TextField)this.selected;
            text.setFocused(true);
            // Scrolls so the newly focused field can be seen. E.g. bottom 200, field y 190 and
            // slotHeight 25 give j 215, so the scroll grows by 15; a field above top sets
            // scrollAmount to its y.
            int j = text.yPosition + this.slotHeight;
            int k = text.yPosition;
            if(j > this.bottom) {
               this.scrollAmount += (float)(j - this.bottom);
            } else if(k < this.top) {
               this.scrollAmount = (float)k;
            }
         } else {
            text.textboxKeyTyped(t, keyCode);
         }
      }

   }

   private ToggleButton createToggle(int x, int y, ToggleOption option) {
      ToggleButton button = new ToggleButton(this.options, option.getId(), x, y, option.getName(), option.isChecked());
      button.visible = option.isEnabled();
      return button;
   }

   public int getPageCount() {
      return this.pages.length;
   }

   private GuiDrawUtils createWidget(Option2 option, int xOffset, boolean alignLeft) {
      // RangedOption gives a slider, ToggleOption a toggle, FilteredOption a text field and
      // SimpleOption a label, each at x = width/2 - 155 + xOffset; a null option or any other type
      // gives null.
      return option instanceof RangedOption?this.createSlider(this.width / 2 - 155 + xOffset, 0, (RangedOption)option):(option instanceof ToggleOption?this.createToggle(this.width / 2 - 155 + xOffset, 0, (ToggleOption)option):(option instanceof FilteredOption?this.createTextField(this.width / 2 - 155 + xOffset, 0, (FilteredOption)option):(option instanceof SimpleOption?this.createLabel(this.width / 2 - 155 + xOffset, 0, (SimpleOption)option, alignLeft):null)));
   }

   private void setWidgetVisible(GuiDrawUtils widget, boolean visible) {
      // A null widget fails every instanceof test and is left alone.
      if(widget instanceof ButtonWidget) {
         ((ButtonWidget)widget).visible = visible;
      } else if(widget instanceof TextField) {
         ((TextField)widget).setVisible(visible);
      } else if(widget instanceof MultiLineLabel) {
         ((MultiLineLabel)widget).visible = visible;
      }

   }

   private SliderButton createSlider(int x, int y, RangedOption option) {
      // getOffsetX, getOffsetY and getOffsetZ supply the minimum, maximum and initial value, and
      // getShape supplies the formatter.
      SliderButton slider = new SliderButton(this.options, option.getId(), x, y, option.getName(), option.getOffsetX(), option.getOffsetY(), option.getOffsetZ(), option.getShape());
      slider.visible = option.isEnabled();
      return slider;
   }

   private MultiLineLabel createLabel(int x, int y, SimpleOption option, boolean alignLeft) {
      MultiLineLabel label;
      if(alignLeft) {
         // A label with no partner spans width - 2x; e.g. width 420 puts x at 55, so the label is
         // 310 wide and centred.
         label = new MultiLineLabel(this.mc.fontRenderer, option.getId(), x, y, this.width - x * 2, 20, -1);
      } else {
         label = new MultiLineLabel(this.mc.fontRenderer, option.getId(), x, y, 150, 20, -1);
      }

      label.visible = option.isEnabled();
      label.addLine(option.getName());
      label.setCentered();
      return label;
   }

   private void buildPages() {
      Option2[][] allPages = this.pages;
      int pageCount = allPages.length;

      for(int pageIndex = 0; pageIndex < pageCount; ++pageIndex) {
         Option2[] page = allPages[pageIndex];

         for(int i = 0; i < page.length; i += 2) {
            Option2 option1 = page[i];
            Option2 option2 = i < page.length - 1?page[i + 1]:null;
            // Each widget's alignLeft is true when its partner is null, so a lone label gets the
            // wide layout.
            GuiDrawUtils button1 = this.createWidget(option1, 0, option2 == null);
            GuiDrawUtils button2 = this.createWidget(option2, 160, option1 == null);
            DualSlotHandler row = new DualSlotHandler(button1, button2);
            this.rows.add(row);
            // Null widgets are skipped; only text fields join selectableRows, in page order.
            if(option1 != null && button1 != null) {
               this.rowMap.put(option1.getId(), button1);
               if(button1 instanceof TextField) {
                  this.selectableRows.add((TextField)button1);
               }
            }

            if(option2 != null && button2 != null) {
               this.rowMap.put(option2.getId(), button2);
               if(button2 instanceof TextField) {
                  this.selectableRows.add((TextField)button2);
               }
            }
         }
      }

   }

   @Override
   protected int getHeaderBottom() {
      return super.getHeaderBottom() + 32;
   }

   @Override
   public int getItemCount() {
      return this.rows.size();
   }

   @Override
   public boolean mouseClicked(int x, int y, int b) {
      // The base click dispatch runs first, and row.lastHandled is read afterwards.
      boolean superReturn = super.mouseClicked(x, y, b);
      int itemAt = this.getItemAt(x, y);
      if(itemAt >= 0) {
         DualSlotHandler row = this.getRow(itemAt);
         // The previous text field loses focus when the selection moves to a different widget.
         if(this.selected != row.lastHandled && this.selected != null && this.selected instanceof TextField) {
            ((TextField)this.selected).setFocused(false);
         }

         this.selected = row.lastHandled;
      }

      return superReturn;
   }

   public void nextPage() {
      // Does nothing on the last page. Otherwise it rebuilds the rows, swaps widget visibility and
      // scrolls back to the top.
      if(this.currentPage < this.pages.length - 1) {
         int oldPage = this.currentPage;
         ++this.currentPage;
         this.rebuildRows();
         this.switchPage(oldPage, this.currentPage);
         this.scrollAmount = 0.0F;
      }

   }

   public void previousPage() {
      // Does nothing on the first page; otherwise it follows the same steps as nextPage.
      if(this.currentPage > 0) {
         int oldPage = this.currentPage;
         --this.currentPage;
         this.rebuildRows();
         this.switchPage(oldPage, this.currentPage);
         this.scrollAmount = 0.0F;
      }

   }

   private void switchPage(int oldPage, int newPage) {
      Option2[] oldOptions = this.pages[oldPage];
      int count = oldOptions.length;

      int index;
      for(index = 0; index < count; ++index) {
         Option2 option = oldOptions[index];
         if(option != null) {
            this.setWidgetVisible((GuiDrawUtils)this.rowMap.get(option.getId()), false);
         }
      }

      Option2[] newOptions = this.pages[newPage];
      count = newOptions.length;

      // Every widget on the new page is made visible, whatever its option's isEnabled value was
      // when it was created.
      for(index = 0; index < count; ++index) {
         Option2 option = newOptions[index];
         if(option != null) {
            this.setWidgetVisible((GuiDrawUtils)this.rowMap.get(option.getId()), true);
         }
      }

   }

   public int getCurrentPage() {
      return this.currentPage;
   }

   public GuiDrawUtils getWidget(int id) {
      return (GuiDrawUtils)this.rowMap.get(id);
   }
}
