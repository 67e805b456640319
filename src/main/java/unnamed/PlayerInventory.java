/*
 * Holds a player's items in a 36-slot main array, a 4-slot armor array and a separate off-hand
 * stack. currentSlot picks one of the first 9 main slots as the held item. The container methods
 * share one index space: 0–35 address main slots and 36 upward map onto armor. addItemStack places
 * damaged items whole into an empty slot, and otherwise calls storePartialStack repeatedly to
 * merge into matching stacks or fill new slots. writeToNBT and readFromNBT store each slot as a
 * byte, with main slots as 0–35 and armor as 100–103.
 */
package unnamed;

import net.minecraft.optifine.PlayerItemModel;
import net.minecraft.world.chunk.NibbleArray;

public class PlayerInventory implements ItemContainer {
	/**
	 * Each one-line method here forwards to a method below under another name; for example
	 * decrStackSize is takeItem, so it uses the shared main-then-armor index.
	 */
	public Component createNbt() { return this.getDisplayName(); }
	public int getFirstSlot() { return this.getPropertyCount(); }
	public void setItemStack(ItemStack2 stack) { this.setOffHand(stack); }
	public void setInventorySlot(int slot, ItemStack2 stack) { this.insertAt(slot, stack); }
	public boolean consumeInventoryItem(Block2 item) { return this.consumeOne(item); }
	public void dropAllItems() { this.dropAll(); }
	public boolean addItemStackToInventory(ItemStack2 stack) { return this.addItemStack(stack); }
	public boolean addItem(ItemStack2 stack) { return this.addItemStack(stack); }
	public boolean containsItem(ItemStack2 stack) { return this.hasItemStack(stack); }
	public ItemStack2 getStackInSlot(int slot) { return this.getItem(slot); }
	public void setInventorySlotContents(int slot, ItemStack2 stack) { this.insertAt(slot, stack); }
	public void setStackInSlot(int slot, ItemStack2 stack) { this.insertAt(slot, stack); }
	public void setStack(int slot, ItemStack2 stack) { this.insertAt(slot, stack); }
	public ItemStack2 decrStackSize(int slot, int count) { return this.takeItem(slot, count); }
	public ItemStack2 getCurrentItemStack() { return this.getCurrentItem(); }
	public ItemStack2 getHeldItem() { return this.getCurrentItem(); }
	public ItemStack2 getArmorInSlot(int slot) { return this.getArmorStack(slot); }
	public ItemStack2 armorItemInSlot(int slot) { return this.getArmorStack(slot); }
	public float getStrVsBlock(Block3 block) { return this.getDestroySpeed(block); }
	public ItemStack2 getItemStack() { return this.getOffHand(); }
	public void setCursorStack(ItemStack2 stack) { this.setOffHand(stack); }
	/**
	 * A null entry means an empty slot; readFromNBT replaces both arrays with fresh ones rather
	 * than clearing them.
	 */
	public ItemStack2[] mainInventory;
	public ItemStack2[] armorInventory;
	public boolean	dirty;
	/**
	 * Kept outside both arrays, so index-based container methods, NBT saving, dropAll and copyFrom
	 * never touch it; removeItems and the get/set pair do.
	 */
	private ItemStack2	offHand;

	public PlayerEntity player;
	/**
	 * Selected hotbar index; scrollHotbar keeps it in 0..8, and getDestroySpeed indexes
	 * mainInventory with it directly.
	 */
	public int currentSlot;

	/**
	 * Scans main, then armor, then the off hand and returns how many matching items were counted.
	 * A null item, damage of -1 or less, or a null tag each match anything. With amount 0 it only
	 * counts; with a negative amount every match is removed.
	 */
	public int removeItems(Block2 item, int damage, int amount, CompoundTag nbtTag) {
		int itemsRemoved = 0;
		int i;
		for(i = 0; i < this.mainInventory.length; ++i) {
			ItemStack2 stack = this.mainInventory[i];
			if(stack != null && (item == null || stack.getItem() == item) && (damage <= -1 || stack.getItemDamage() == damage) && (nbtTag == null || DataCompareCommand.nbtMatches(nbtTag, stack.getTagCompound(), true))) {
				// Caps each take at what is still owed; e.g. amount 10 over stacks of 6 and 8
				// takes 6, then min(4, 8) = 4, leaving 4 behind and returning 10.
				int itemCount = amount <= 0 ? stack.stackSize : Math.min(amount - itemsRemoved, stack.stackSize);
				itemsRemoved += itemCount;
				if(amount != 0) {
					this.mainInventory[i].stackSize -= itemCount;
					if(this.mainInventory[i].stackSize == 0) {
						this.mainInventory[i] = null;
					}
					if(amount > 0 && itemsRemoved >= amount) {
						return itemsRemoved;
					}
				}
			}
		}
		for(i = 0; i < this.armorInventory.length; ++i) {
			ItemStack2 stack = this.armorInventory[i];
			if(stack != null && (item == null || stack.getItem() == item) && (damage <= -1 || stack.getItemDamage() == damage) && (nbtTag == null || DataCompareCommand.nbtMatches(nbtTag, stack.getTagCompound(), false))) {
				int itemCount = amount <= 0 ? stack.stackSize : Math.min(amount - itemsRemoved, stack.stackSize);
				itemsRemoved += itemCount;
				if(amount != 0) {
					this.armorInventory[i].stackSize -= itemCount;
					if(this.armorInventory[i].stackSize == 0) {
						this.armorInventory[i] = null;
					}
					if(amount > 0 && itemsRemoved >= amount) {
						return itemsRemoved;
					}
				}
			}
		}
		// The off hand is checked last, so an early return on a mismatch skips nothing.
		if(this.offHand != null) {
			if(item != null && this.offHand.getItem() != item) {
				return itemsRemoved;
			}
			if(damage > -1 && this.offHand.getItemDamage() != damage) {
				return itemsRemoved;
			}
			if(nbtTag != null && !DataCompareCommand.nbtMatches(nbtTag, this.offHand.getTagCompound(), false)) {
				return itemsRemoved;
			}
			int itemCount = amount <= 0 ? this.offHand.stackSize : Math.min(amount - itemsRemoved, this.offHand.stackSize);
			itemsRemoved += itemCount;
			if(amount != 0) {
				this.offHand.stackSize -= itemCount;
				if(this.offHand.stackSize == 0) {
					this.offHand = null;
				}
				if(amount > 0 && itemsRemoved >= amount) {
					return itemsRemoved;
				}
			}
		}
		return itemsRemoved;
	}

	public PlayerInventory(PlayerEntity player) {
		this.mainInventory = new ItemStack2[36];
		this.armorInventory = new ItemStack2[4];
		this.player = player;
	}

	/**
	 * Only main slots are searched; -1 means the main inventory is full.
	 */
	public int getFirstEmptySlot() {
		for(int i = 0; i < this.mainInventory.length; ++i) {
			if(this.mainInventory[i] == null) {
				return i;
			}
		}
		return -1;
	}


	/**
	 * Matches on item alone, ignoring damage.
	 */
	private int findItemSlot(Block2 item) {
		for(int i = 0; i < this.mainInventory.length; ++i) {
			if(this.mainInventory[i] != null && this.mainInventory[i].getItem() == item) {
				return i;
			}
		}
		return -1;
	}

	private int findSlotWithDamage(Block2 item, int meta) {
		for(int i = 0; i < this.mainInventory.length; ++i) {
			if(this.mainInventory[i] != null && this.mainInventory[i].getItem() == item && this.mainInventory[i].getItemDamage() == meta) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Moves as much of the stack as fits into one slot and returns the count left over; the caller
	 * must store that result, since the stack's own size is not changed here.
	 */
	private int storePartialStack(ItemStack2 stack) {
		Block2 item = stack.getItem();
		int itemCount = stack.stackSize;
		int slotIndex = this.findMergeableSlot(stack);
		if(slotIndex < 0) {
			slotIndex = this.getFirstEmptySlot();
		}
		if(slotIndex < 0) {
			return itemCount;
		} else {
			// A new empty slot gets a zero-size stack with the same damage and a copy of the tag,
			// which is then filled below.
			if(this.mainInventory[slotIndex] == null) {
				this.mainInventory[slotIndex] = new ItemStack2(item , 0, stack.getItemDamage());
				if(stack.hasTagCompound()) {
					this.mainInventory[slotIndex].setTagCompound((CompoundTag)stack.getTagCompound().copy());
				}
			}
			int soloStackSize = itemCount;
			// The amount moved is capped by both the item's max stack size and getLimit (64); e.g.
			// 20 items onto a slot holding 50 with a max of 64 moves 14 and returns 6.
			if(itemCount > this.mainInventory[slotIndex].getMaxStackSize() - this.mainInventory[slotIndex].stackSize) {
				soloStackSize = this.mainInventory[slotIndex].getMaxStackSize() - this.mainInventory[slotIndex].stackSize;
			}
			if(soloStackSize > this.getLimit() - this.mainInventory[slotIndex].stackSize) {
				soloStackSize = this.getLimit() - this.mainInventory[slotIndex].stackSize;
			}
			if(soloStackSize == 0) {
				return itemCount;
			} else {
				itemCount -= soloStackSize;
				this.mainInventory[slotIndex].stackSize += soloStackSize;
				this.mainInventory[slotIndex].cooldown = 5;
				return itemCount;
			}
		}
	}

	public ItemStack2 getCurrentItem() {
		// Returns null whenever currentSlot is outside the 9 hotbar slots.
		return currentSlot < 9 && currentSlot >= 0 ? this.mainInventory[currentSlot] : null;
	}

	public static int getHotbarSize() {
		return 9;
	}

	/**
	 * Only the sign matters: any positive amount steps one slot down and any negative one up,
	 * wrapping around 9; e.g. slot 0 with amount 3 becomes -1, then 8.
	 */
	public void scrollHotbar(int slotAmount) {
		if(slotAmount > 0) {
			slotAmount = 1;
		}
		if(slotAmount < 0) {
			slotAmount = -1;
		}
		for(this.currentSlot -= slotAmount;this.currentSlot < 0;this.currentSlot += 9) {
			;
		}
		while(this.currentSlot >= 9) {
			this.currentSlot -= 9;
		}
	}

	private int findMergeableSlot(ItemStack2 stack) {
		for(int i = 0; i < this.mainInventory.length; ++i) {
			// Mergeable means same item, splittable, below both the max stack size and 64, same
			// damage if damageable, and equal tags.
			if(this.mainInventory[i] != null && this.mainInventory[i].getItem() == stack.getItem() && this.mainInventory[i].canSplit() && this.mainInventory[i].stackSize < this.mainInventory[i].getMaxStackSize() && this.mainInventory[i].stackSize < this.getLimit() && (!this.mainInventory[i].isDamageable() || this.mainInventory[i].getItemDamage() == stack.getItemDamage()) && ItemStack2.areTagsEqual(this.mainInventory[i], stack)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Appends one compound per non-empty slot, tagging armor with index + 100 so readFromNBT can
	 * tell the arrays apart.
	 */
	public ListTag writeToNBT(ListTag nbtTagList) {
		CompoundTag nbtTagCompound;
		int i;
		for(i = 0; i < this.mainInventory.length; ++i) {
			if(this.mainInventory[i] != null) {
				nbtTagCompound = new CompoundTag();
				nbtTagCompound.putByte(SpawnRange.unscrambleA(NibbleArray.e("")), (byte)i);
				this.mainInventory[i].writeToNBT(nbtTagCompound);
				nbtTagList.appendTag(nbtTagCompound);
			}
		}
		for(i = 0; i < this.armorInventory.length; ++i) {
			if(this.armorInventory[i] != null) {
				nbtTagCompound = new CompoundTag();
				nbtTagCompound.putByte(PlayerItemModel.H(BakedQuad.unscrambleName("")), (byte)(i + 100));
				this.armorInventory[i].writeToNBT(nbtTagCompound);
				nbtTagList.appendTag(nbtTagCompound);
			}
		}
		return nbtTagList;
	}

	public void readFromNBT(ListTag inventoryList) {
		this.mainInventory = new ItemStack2[36];
		this.armorInventory = new ItemStack2[4];
		for(int i = 0; i < inventoryList.size(); ++i) {
			CompoundTag tag = inventoryList.getCompound(i);
			// The byte is masked to 0..255, so armor's 100–103 read back unsigned; a slot outside
			// both ranges, or a stack that fails to load, is dropped.
			int slot = tag.getByte(PlayerItemModel.H(NibbleArray.e(""))) & 255;
			ItemStack2 stack;
			if((stack = ItemStack2.loadFromNBT(tag)) != null) {
				if(slot >= 0 && slot < this.mainInventory.length) {
					this.mainInventory[slot] = stack;
				}
				if(slot >= 100 && slot < this.armorInventory.length + 100) {
					this.armorInventory[slot - 100] = stack;
				}
			}
		}
	}

	public float getDestroySpeed(Block3 block) {
		float speed = 1F;
		// Starts at 1 and is scaled by the held stack's strength, so an empty hand yields 1.
		if(this.mainInventory[this.currentSlot] != null) {
			speed *= this.mainInventory[this.currentSlot].getStrengthVsBlock(block);
		}
		return speed;
	}

	public boolean canHarvestBlock(Block3 block) {
		// If the material is not always harvestable, the held stack (read through the shared
		// index) must support the block.
		if(block.getMaterial2().canAlwaysHarvest()) {
			return true;
		} else {
			ItemStack2 stack;
			return (stack = this.getItem(this.currentSlot)) != null ? stack.isBlockSupported(block) : false;
		}
	}

	public int getArmorValue() {
		int armorCount = 0;
		for(int i = 0; i < this.armorInventory.length; ++i) {
			// Only ColoredItem pieces count, each adding its durability field.
			if(this.armorInventory[i] != null && this.armorInventory[i].getItem() instanceof ColoredItem) {
				armorCount += ((ColoredItem)this.armorInventory[i].getItem()).durability;
			}
		}
		return armorCount;
	}

	public void damageArmor(float amount) {
		// Each piece takes a quarter of the damage, floored at 1 and then truncated; e.g. 6 gives
		// 1.5 and so 1, while 10 gives 2.
		if((amount = amount / 4F) < 1F) {
			amount = 1F;
		}
		for(int i = 0; i < this.armorInventory.length; ++i) {
			if(this.armorInventory[i] != null && this.armorInventory[i].getItem() instanceof ColoredItem) {
				this.armorInventory[i].onPlayerUse((int)amount, this.player);
				if(this.armorInventory[i].stackSize == 0) {
					this.armorInventory[i] = null;
				}
			}
		}
	}

	/**
	 * Drops and clears main and armor slots through the player; the off-hand stack stays.
	 */
	public void dropAll() {
		int i;
		for(i = 0; i < this.mainInventory.length; ++i) {
			if(this.mainInventory[i] != null) {
				this.player.dropItemWithOptions(this.mainInventory[i], true, false);
				this.mainInventory[i] = null;
			}
		}
		for(i = 0; i < this.armorInventory.length; ++i) {
			if(this.armorInventory[i] != null) {
				this.player.dropItemWithOptions(this.armorInventory[i], true, false);
				this.armorInventory[i] = null;
			}
		}
	}

	/**
	 * Empties every main and armor slot; the off hand is not touched.
	 */
	@Override
	public void markDirty() {
		int i;
		for(i = 0; i < this.mainInventory.length; ++i) {
			this.mainInventory[i] = null;
		}
		for(i = 0; i < this.armorInventory.length; ++i) {
			this.armorInventory[i] = null;
		}
	}

	/**
	 * Selects the item if it already sits in the hotbar. If not, and createNewItem is set, it may
	 * move to an empty hotbar slot and put a new stack there. Found outside the hotbar without
	 * createNewItem, nothing changes.
	 */
	public void pickItem(Block2 item , int meta, boolean useSlotWithDamage, boolean createNewItem) {
		ItemStack2 stack = this.getCurrentItem();
		int slot = useSlotWithDamage ? this.findSlotWithDamage(item, meta) : this.findItemSlot(item);
		if(slot >= 0 && slot < 9) {
			this.currentSlot = slot;
		} else if(createNewItem && item != null) {
			slot = this.getFirstEmptySlot();
			if(slot >= 0 && slot < 9) {
				this.currentSlot = slot;
			}
			// The current slot is replaced unless it holds an enchantable stack that is also the
			// first slot matching its own item and metadata.
			if(stack == null || !stack.canBeEnchanted() || this.findSlotWithDamage(stack.getItem(), stack.getMetadata()) != this.currentSlot) {
				int count = 1;
				// An existing matching stack elsewhere gives its count to the new stack and
				// receives the old contents of currentSlot, so nothing is duplicated.
				if((slot = this.findSlotWithDamage(item, meta)) >= 0) {
					count = this.mainInventory[slot].stackSize;
					this.mainInventory[slot] = this.mainInventory[this.currentSlot];
				}
				this.mainInventory[this.currentSlot] = new ItemStack2(item, count, meta);
			}
		}
	}

	/**
	 * Checks armor before main using isSameItemDamage; the off hand is not checked.
	 */
	public boolean hasItemStack(ItemStack2 stack) {
		int i;
		for(i = 0; i < this.armorInventory.length; ++i) {
			if(this.armorInventory[i] != null && this.armorInventory[i].isSameItemDamage(stack)) {
				return true;
			}
		}
		for(i = 0; i < this.mainInventory.length; ++i) {
			if(this.mainInventory[i] != null && this.mainInventory[i].isSameItemDamage(stack)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int getLimit() {
		return 64;
	}

	@Override
	public boolean canStore(PlayerEntity player) {
		// Refuses when the owner is dying or the viewer's squared distance exceeds 64, i.e.
		// farther than 8 blocks.
		return this.player.dying ? false : (player.getDistanceSq(this.player) > 64D ? false : true);
	}

	@Override
	public void addToWorld() {
		this.dirty = true;
	}

	@Override
	public void addViewer(PlayerEntity player) {

	}

	@Override
	public void removeViewer(PlayerEntity player) {

	}

	public boolean hasItem(Block2 item) {
		return this.findItemSlot(item) < 0 ? false : true;
	}

	/**
	 * Takes one item from the first matching main slot and clears the slot when it reaches zero.
	 */
	public boolean consumeOne(Block2 item) {
		int slot;
		if((slot = this.findItemSlot(item)) < 0) {
			return false;
		} else {
			if(--this.mainInventory[slot].stackSize <= 0) {
				this.mainInventory[slot] = null;
			}
			return true;
		}
	}

	public boolean addItemStack(ItemStack2 itemStack) {
		// A null stack, a zero count or a null item is rejected without change. Otherwise the
		// caller's stackSize is rewritten to whatever did not fit.
		if(itemStack != null && itemStack.stackSize != 0 && itemStack.getItem() != null) {
			try {
				int itemDamage;
				if(itemStack.isItemDamaged()) {
					// Damaged items are never merged: a copy goes whole into the first empty slot.
					// If the inventory is full and abilities.needsNewTarget is set, the stack is
					// zeroed and reported as added anyway.
					itemDamage = this.getFirstEmptySlot();
					if(itemDamage >= 0) {
						this.mainInventory[itemDamage] = ItemStack2.copyOrNull(itemStack);
						this.mainInventory[itemDamage].cooldown = 5;
						itemStack.stackSize = 0;
						return true;
					} else {
						if(this.player.abilities.needsNewTarget) {
							itemStack.stackSize = 0;
							return true;
						} else {
							return false;
						}
					}
				} else {
					// Each pass fills one slot, and the loop repeats while items remain and the
					// last pass made progress; e.g. 100 items into an empty inventory leave 36
					// after one pass and 0 after the next.
					do {
						itemDamage = itemStack.stackSize;
						itemStack.stackSize = this.storePartialStack(itemStack);
					} while(itemStack.stackSize > 0 && itemStack.stackSize < itemDamage);
					if(itemStack.stackSize == itemDamage && this.player.abilities.needsNewTarget) {
						itemStack.stackSize = 0;
						return true;
					} else {
						// True if any items were placed, even only part of the stack.
						return itemStack.stackSize < itemDamage;
					}
				}
			} catch(Throwable e) {
				CrashReport report = CrashReport.wrapThrowable(e, SpawnRange.unscrambleA(BakedQuad.unscrambleName("")));
				CrashReport2 section = report.addCategory(PlayerItemModel.H(NibbleArray.e("")));
				section.addDetail(SpawnRange.unscrambleA(BakedQuad.unscrambleName("")), Integer.valueOf(Block2.getIdFor(itemStack.getItem())));
				section.addDetail(PlayerItemModel.H(NibbleArray.e("")), Integer.valueOf(itemStack.getItemDamage()));
				section.addDetail(SpawnRange.unscrambleA(BakedQuad.unscrambleName("")), new ItemNameCallable(this, itemStack));
				throw new WrappedException(report);
			}
		} else {
			return false;
		}
	}

	@Override
	public void setProperty(int id, int value) {

	}

	@Override
	public int getLimitFor(int id) {
		return 0;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public Component getDisplayName() {
		// isEmpty returns false in this class, so the FormattedComponent branch is taken here.
		return (Component)(this.isEmpty() ? new ConstantTextValue(this.getName()) : new FormattedComponent(this.getName()));
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public int size2() {
		// The 4 matches the armor array, in line with the index mapping in getItem.
		return this.mainInventory.length + 4;
	}

	@Override
	public ItemStack2 getItem(int id) {
		// Indices from 36 upward shift into armor with no bounds check, so a negative index or one
		// past 39 throws ArrayIndexOutOfBoundsException.
		ItemStack2[] ib = this.mainInventory;
		if(id >= ib.length) {
			id -= ib.length;
			ib = this.armorInventory;
		}
		return ib[id];
	}

	@Override
	public ItemStack2 takeItem(int from, int to) {
		ItemStack2[] armor = this.mainInventory;
		if(from >= this.mainInventory.length) {
			armor = this.armorInventory;
			from -= this.mainInventory.length;
		}
		if(armor[from] != null) {
			ItemStack2 obj;
			if(armor[from].stackSize <= to) {
				obj = armor[from];
				armor[from] = null;
				return obj;
			}
			obj = armor[from].splitStack(to);
			if(armor[from].stackSize == 0) {
				armor[from] = null;
			}
			return obj;
		}
		return null;
	}

	@Override
	public ItemStack2 peekItem(int slot) {
		ItemStack2 stack;
		ItemStack2[] armor = this.mainInventory;
		if(slot >= this.mainInventory.length) {
			armor = this.armorInventory;
			slot -= this.mainInventory.length;
		}
		if(armor[slot] != null) {
			stack = armor[slot];
			armor[slot] = null;
			return stack;
		}
		return null;
	}

	@Override
	public void insertAt(int slot, ItemStack2 stack) {
		ItemStack2[] target = this.mainInventory;
		if(slot >= target.length) {
			slot -= target.length;
			target = this.armorInventory;
		}
		target[slot] = stack;
	}

	@Override
	public String getName() {
		return SpawnRange.unscrambleA(BakedQuad.unscrambleName(""));
	}

	@Override
	public boolean canAccept(int index, ItemStack2 stack) {
		return true;
	}

	public void setOffHand(ItemStack2 offhand) {
		this.offHand = offhand;
	}

	public ItemStack2 getOffHand() {
		return this.offHand;
	}

	/**
	 * Takes a raw armor index 0..3, not the shared index.
	 */
	public ItemStack2 getArmorStack(int armorType) {
		return this.armorInventory[armorType];
	}

	/**
	 * Updates each main stack, passing its slot and whether it is selected; armor is not ticked.
	 */
	public void inventoryTick() {
		for(int i = 0; i < this.mainInventory.length; ++i) {
			if(this.mainInventory[i] != null) {
				this.mainInventory[i].onUpdate(this.player.world, this.player , i , this.currentSlot == i);
			}
		}
	}

	/**
	 * Copies each main and armor slot with copyOrNull, and the selected slot; the off hand is not
	 * copied.
	 */
	public void copyFrom(PlayerInventory PlayerInventory) {
		for(int i = 0; i < this.mainInventory.length; ++i) {
			this.mainInventory[i] = ItemStack2.copyOrNull(PlayerInventory.mainInventory[i]);
		}
		for(int i = 0; i < this.armorInventory.length; ++i) {
			this.armorInventory[i] = ItemStack2.copyOrNull(PlayerInventory.armorInventory[i]);
		}
		this.currentSlot = PlayerInventory.currentSlot;
	}
}
