package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.optifine.RangeListInt;
import net.minecraft.profiler.PlayerUsageSnooper;
import net.minecraft.realms.RealmsMth;
import net.minecraft.world.DifficultyInstance;

import org.lwjgl.input.Mouse;

abstract class SortableListBase extends ScrollingList {
   protected int sortColumn;
   protected int sortDirection;
   protected int hoveredColumn;
   protected List items;
   protected Comparator comparator;
   final ModeSelectScreen screen;

   protected SortableListBase(ModeSelectScreen par1StatsGeneral, GameClient par2Minecraft) {
      super(par2Minecraft, par1StatsGeneral.width, par1StatsGeneral.height, 32, par1StatsGeneral.height - 64, 20);
      this.screen = par1StatsGeneral;
      this.hoveredColumn = -1;
      this.sortColumn = -1;
      this.setSelectable(false);
      this.setHeaderPadding(true, 20);
   }

   @Override
   protected void selectItem(int par1, boolean par2, int par3, int par4) {}

   @Override
   protected boolean isItemSelected(int par1) {
      return false;
   }

   @Override
   protected void drawHeader(int par1, int par2, SharedTessellator par3Tessellator) {
      if(!Mouse.isButtonDown(0)) {
         this.hoveredColumn = -1;
      }

      if(this.hoveredColumn == 0) {
         this.screen.drawIconQuad(par1 + 115 - 18, par2 + 1, 0, 0);
      } else {
         this.screen.drawIconQuad(par1 + 115 - 18, par2 + 1, 0, 18);
      }

      if(this.hoveredColumn == 1) {
         this.screen.drawIconQuad(par1 + 165 - 18, par2 + 1, 0, 0);
      } else {
         this.screen.drawIconQuad(par1 + 165 - 18, par2 + 1, 0, 18);
      }

      if(this.hoveredColumn == 2) {
         this.screen.drawIconQuad(par1 + 215 - 18, par2 + 1, 0, 0);
      } else {
         this.screen.drawIconQuad(par1 + 215 - 18, par2 + 1, 0, 18);
      }

      if(this.sortColumn != -1) {
         int iconX = 79;
         int iconU = 18;
         if(this.sortColumn == 1) {
            iconX = 129;
         } else if(this.sortColumn == 2) {
            iconX = 179;
         }

         if(this.sortDirection == 1) {
            iconU = 36;
         }

         this.screen.drawIconQuad(par1 + iconX, par2 + 1, iconU, 0);
      }

   }

   @Override
   protected void onHeaderPressed(int par1, int par2) {
      this.hoveredColumn = -1;
      if(par1 >= 79 && par1 < 115) {
         this.hoveredColumn = 0;
      } else if(par1 >= 129 && par1 < 165) {
         this.hoveredColumn = 1;
      } else if(par1 >= 179 && par1 < 215) {
         this.hoveredColumn = 2;
      }

      if(this.hoveredColumn >= 0) {
         this.sortBy(this.hoveredColumn);
         this.minecraft.getSoundHandler().playSound(OverlayLayer2.ofScale(new ResourceLocation2(PlayerUsageSnooper.H(DifficultyInstance.e(""))), 1.0F));
      }

   }

   @Override
   protected final int getItemCount() {
      return this.items.size();
   }

   protected final ItemStat getItem(int par1) {
      return (ItemStat)this.items.get(par1);
   }

   protected abstract String getColumnTitle(int column);

   protected void drawItemName(StatBase par1StatCrafting, int par2, int par3, boolean par4) {
      if(par1StatCrafting != null) {
         String text = par1StatCrafting.format(this.screen.inventory.getStatValue(par1StatCrafting));
         this.screen.drawString(this.screen.fontRenderer, text, par2 - this.screen.fontRenderer.getStringWidth(text), par3 + 5, par4?16777215:9474192);
      } else {
         String text = RangeListInt.e(RealmsMth.H_3(""));
         this.screen.drawString(this.screen.fontRenderer, text, par2 - this.screen.fontRenderer.getStringWidth(text), par3 + 5, par4?16777215:9474192);
      }

   }

   @Override
   protected void onSelect(int par1, int par2) {
      if(par2 >= this.top && par2 <= this.bottom) {
         int slot = this.getItemAt(par1, par2);
         int left = this.width / 2 - 92 - 16;
         String title;
         if(slot >= 0) {
            if(par1 < left + 40 || par1 > left + 40 + 20) {
               return;
            }

            ItemStat stat = this.getItem(slot);
            this.drawTooltip(stat, par1, par2);
         } else {
            String tooltip = "";
            if(par1 >= left + 115 - 18 && par1 <= left + 115) {
               title = this.getColumnTitle(0);
            } else if(par1 >= left + 165 - 18 && par1 <= left + 165) {
               title = this.getColumnTitle(1);
            } else {
               if(par1 < left + 215 - 18 || par1 > left + 215) {
                  return;
               }

               title = this.getColumnTitle(2);
            }

            tooltip = new StringBuilder().insert(0, "").append(LocalizedText.format(title, new Object[0])).toString().trim();
            if(tooltip.length() > 0) {
               int tooltipX = par1 + 12;
               int tooltipY = par2 - 12;
               int textWidth = this.screen.fontRenderer.getStringWidth(tooltip);
               this.screen.drawGradientRect(tooltipX - 3, tooltipY - 3, tooltipX + textWidth + 3, tooltipY + 8 + 3, -1073741824, -1073741824);
               this.screen.fontRenderer.drawString(tooltip, (float)tooltipX, (float)tooltipY, -1);
            }

         }
      }
   }

   protected void drawTooltip(ItemStat par1, int par2, int par3) {
      if(par1 != null) {
         Block2 item = par1.getItem();
         String unlocalizedName = (new ItemStack2(item)).getUnlocalizedName();
         String tooltip = new StringBuilder().insert(0, "").append(LocalizedText.format(new StringBuilder().insert(0, unlocalizedName).append(PlayerUsageSnooper.H(DifficultyInstance.e(""))).toString(), new Object[0])).toString().trim();
         if(tooltip.length() > 0) {
            int tooltipX = par2 + 12;
            int tooltipY = par3 - 12;
            int textWidth = this.screen.fontRenderer.getStringWidth(tooltip);
            this.screen.drawGradientRect(tooltipX - 3, tooltipY - 3, tooltipX + textWidth + 3, tooltipY + 8 + 3, -1073741824, -1073741824);
            this.screen.fontRenderer.drawString(tooltip, (float)tooltipX, (float)tooltipY, -1);
         }

      }
   }

   @Override
   protected void refreshItems() {
      this.screen.refresh2();
   }

   protected void sortBy(int par1) {
      if(par1 != this.sortColumn) {
         this.sortColumn = par1;
         this.sortDirection = -1;
      } else if(this.sortDirection == -1) {
         this.sortDirection = 1;
      } else {
         this.sortColumn = -1;
         this.sortDirection = 0;
      }

      Collections.sort(this.items, this.comparator);
   }
}
