/*
 * Builds a sortable list of block statistics for ModeSelectScreen and draws each row as an item
 * slot followed by three value columns. The constructor walks ObjectRegistry.blockStatList. It
 * keeps a stat when the stat, or the itemStats or craftStats entry at the same block id, has a
 * value above zero in the owner's inventory. It then installs an ItemStatComparator for sorting.
 * Rows and header share the column x offsets 115, 165 and 215.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;

import net.minecraft.realms.RealmsAnvilLevelStorageSource;
import net.minecraft.world.gen.layer.GenLayer;

class SlotListWidget extends SortableListBase
{
	/** The screen that owns this list. */
	final ModeSelectScreen owner;

	public SlotListWidget(ModeSelectScreen statsIn, GameClient mcIn)
	{
		super(statsIn, mcIn);
		this.owner = statsIn;
		this.items = Lists.newArrayList();
		Iterator iterator = ObjectRegistry.blockStatList.iterator();
		// only list entries that have a non-zero value for the entry itself or one of its related entries
		while (iterator.hasNext())
		{
			ItemStat stat = (ItemStat) iterator.next();
			boolean used = false;
			// The block id indexes the parallel itemStats and craftStats arrays; the checks below
			// skip null entries there.
			int id = Block2.getIdFor(stat.getItem());
			if (statsIn.inventory.getStatValue(stat) > 0)
			{
				used = true;
			}
			else if (ObjectRegistry.itemStats[id] != null && statsIn.inventory.getStatValue(ObjectRegistry.itemStats[id]) > 0)
			{
				used = true;
			}
			else if (ObjectRegistry.craftStats[id] != null && statsIn.inventory.getStatValue(ObjectRegistry.craftStats[id]) > 0)
			{
				used = true;
			}
			if (!used)
			{
				continue;
			}
			this.items.add(stat);
		}
		// The comparator is created only after items has been filled and is given both this list
		// and the screen.
		this.comparator = new ItemStatComparator(this, statsIn);
	}

	@Override
	protected void drawItem(int slotIndex, int xPos, int yPos, int heightIn, int mouseXIn, int mouseYIn)
	{
		boolean alt;
		Block2 block;
		ItemStat statbase = this.getItem(slotIndex);
		block = statbase.getItem();
		// The slot is drawn 40 pixels in, followed by the craftStats, itemStats and own-stat
		// values at 115, 165 and 215, matching the header icon columns.
		this.owner.drawItemSlot(xPos + 40, yPos, block);
		int i = Block2.getIdFor(block);
		// alt is true on even rows and is passed to each of the three drawItemName calls.
		alt = slotIndex % 2 == 0;
		this.drawItemName(ObjectRegistry.craftStats[i], xPos + 115, yPos, alt);
		this.drawItemName(ObjectRegistry.itemStats[i], xPos + 165, yPos, alt);
		this.drawItemName(statbase, xPos + 215, yPos, alt);
	}

	@Override
	protected String getColumnTitle(int index)
	{
		// Index 1 has its own title; 0 and every other index return the same expression.
		if (index == 0)
		{
			return GenLayer.H(RealmsAnvilLevelStorageSource.e(""));
		}
		else
		{
			if (index == 1)
			{
				return ServerVersion.decryptXor(DataEntry.decodeAlt(""));
			}
			else
			{
				return GenLayer.H(RealmsAnvilLevelStorageSource.e(""));
			}
		}
	}

	@Override
	protected void drawHeader(int xIn, int yIn, SharedTessellator tessellatorIn)
	{
		super.drawHeader(xIn, yIn, tessellatorIn);
		// Each column icon comes from row v = 18 of the icon texture at u = 18, 36 and 54, drawn
		// 18 pixels left of its column offset. The hovered column's icon is shifted one pixel
		// right and one down.
		if (this.hoveredColumn == 0)
		{
			this.owner.drawIconQuad(xIn + 115 - 18 + 1, yIn + 1 + 1, 18, 18);
		}
		else
		{
			this.owner.drawIconQuad(xIn + 115 - 18, yIn + 1, 18, 18);
		}
		if (this.hoveredColumn == 1)
		{
			this.owner.drawIconQuad(xIn + 165 - 18 + 1, yIn + 1 + 1, 36, 18);
		}
		else
		{
			this.owner.drawIconQuad(xIn + 165 - 18, yIn + 1, 36, 18);
		}
		if (this.hoveredColumn == 2)
		{
			this.owner.drawIconQuad(xIn + 215 - 18 + 1, yIn + 1 + 1, 54, 18);
		}
		else
		{
			this.owner.drawIconQuad(xIn + 215 - 18, yIn + 1, 54, 18);
		}
	}
}
