/*
 * Base for inventory windows: it keeps an ordered slot list, routes each player click through
 * slotClick, and reports slot changes to listeners. slotClick dispatches on mode; mode 5 runs a
 * three-step drag that spreads the carried stack, the one from inventory.getOffHand(), across
 * chosen slots, and any other mode cancels a drag in progress. Slots must be added through addSlot
 * so slots and inventoryStacks stay the same length, since detectAndSendChanges compares them
 * index by index. Static helpers check stack compatibility and turn container fullness into a 0 to
 * 15 signal.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.client.resources.data.AnimationFrame;

import wellevia.client.MultiTexID;

public abstract class Menu
{
    /**
     * Most of these one-line methods forward to the main implementations below, so overriding a
     * target also changes its alias.
     */
    public void putStacksInSlots(ItemStack2[] stacks) { this.putStacks(stacks); }
    public ItemStack2 transferStackInSlot(PlayerEntity player, int index) { return this.getStackInSlot(player, index); }
    public void setProperty(int id, int data) { this.onSlotChange(id, data); }
    /**
     * Always true here; slotClick's own checks call the static three-argument canMergeSlot
     * instead.
     */
    public boolean canMergeSlot(ItemStack2 stack, ItemSlot slot) { return true; }
    public boolean getCanCraft(PlayerEntity player) { return this.canDrag(player); }
    public void setCanCraft(PlayerEntity player, boolean canCraft) { this.setCanDrag(player, canCraft); }
    public void putStackInSlot(int index, ItemStack2 stack) { this.setSlotStack(index, stack); }
    public boolean enchantItem(PlayerEntity player, int index) { return false; }
    public static String e(String s) { return s; }
    public static String decode(String s) { return s; }
    public static String decodeString(String s) { return s; }
    public static String decodeText(String s) { return s; }
    public static int calcRedstone(BlockEntity tileEntity) { return getRedstoneSignal(tileEntity); }
    public static int calculateRedstone(BlockEntity tileEntity) { return getRedstoneSignal(tileEntity); }
    public static int calcRedstoneFromInventory(BlockEntity tileEntity) { return getRedstoneSignal(tileEntity); }
    public static int calculatePower(ItemContainer container) { return calculateRedstoneFromInventory(container); }
    public static int calculateComparatorLevel(ItemContainer container) { return calculateRedstoneFromInventory(container); }
    public void updateWatchers() { this.detectAndSendChanges(); }
    public void updateContainer() { this.detectAndSendChanges(); }
    public void flush() { this.detectAndSendChanges(); }
    public void onInventoryChanged(ItemContainer container) { this.onCraftMatrixChanged(container); }
    public void updateProgressBar(int id, int data) { this.onSlotChange(id, data); }
    public short getNextTransactionId(PlayerInventory inventory) { return this.nextTransactionId(inventory); }
    public boolean canStore(PlayerEntity player) { return this.canInteractWith(player); }
    public ItemSlot getSlotFromInventory(ItemContainer container, int index) { return this.getSlotFor(container, index); }
    /** the list of slots in this Container. */
    public List slots = Lists.newArrayList();
    /**
     * Parallel to slots: entry i holds a copy of slot i's stack as last reported to listeners,
     * starting as null.
     */
    public List inventoryStacks = Lists.newArrayList();
    /**
     * A list of listeners that should be updated when this Container changes
     */
    protected List listeners;
    public int windowId;
    /**
     * a counter used to generate transaction ids for the players inventory
     */
    private short transactionCounter;
    /**
     * Drag step: 0 idle, 1 collecting slots, 2 finishing; resetDrag returns it to 0.
     */
    private int dragState;
    /**
     * Button read from the packed value when a drag starts; it selects how distributeItems sizes
     * each slot's share.
     */
    private int dragButton = -1;
    /**
     * Slots chosen during a drag; being a set, passing over the same slot twice adds it once.
     */
    private final Set dragSlots = Sets.newHashSet();
    /**
     * Players listed here fail canDrag; setCanDrag adds or removes them.
     */
    private Set nonDraggablePlayers = Sets.newHashSet();

    /**
     * Returns true if the player can "drag-split" items into this slot, returns true by default. Called to check if
     * the slot can be added to a list of Slots to split the held ItemStack across.
     */
    public boolean canDragIntoSlot(ItemSlot slot)
    {
        return true;
    }

    public ItemSlot getSlot(int index)
    {
        // The index goes straight to the list, so one outside the slot range throws
        // IndexOutOfBoundsException.
        return (ItemSlot)this.slots.get(index);
    }

    /**
     * Called when the container is closed.
     */
    public void onContainerClosed(PlayerEntity player)
    {
        // The carried stack is dropped into the world when the window closes, then cleared.
        PlayerInventory inventory = player.inventory;

        if (inventory.getOffHand() != null)
        {
            player.dropItem(inventory.getOffHand(), false);
            inventory.setOffHand(null);
        }
    }

    public void onCraftMatrixChanged(ItemContainer container)
    {
        this.detectAndSendChanges();
    }

    public Menu()
    {
        this.listeners = Lists.newArrayList();
    }

    public void putStacks(ItemStack2[] stacks)
    {
        // Entry i of the array fills slot i; an array longer than the slot list runs past the last
        // slot and throws.
        for (int i = 0; i < stacks.length; ++i)
        {
            this.getSlot(i).putStack(stacks[i]);
        }
    }

    public void onSlotChange(int id, int data) {}

    /**
     * Packs a drag state (low two bits) and a drag button into one value
     */
    public static int packQuickCraft(int state, int button)
    {
        // Example: packQuickCraft(2, 1) = 2 | 1 << 2 = 6, and unpackState(6) gives 2 while
        // unpackButton(6) gives 1; inputs above 3 lose their high bits.
        return state & 3 | (button & 3) << 2;
    }

    public static int unpackState(int packed)
    {
        return packed & 3;
    }

    /**
     * unpacks the button clicked
     */
    public static int unpackButton(int packed)
    {
        return packed >> 2 & 3;
    }

    /**
     * Determine if the player has permission to drag onto another slot
     */
    public boolean canDrag(PlayerEntity player)
    {
        return !this.nonDraggablePlayers.contains(player);
    }

    public short nextTransactionId(PlayerInventory inventory)
    {
        // Pre-increment makes the first id 1; as a short it wraps to negative after 32767.
        ++this.transactionCounter;
        return this.transactionCounter;
    }

    /**
     * Returns the drag to idle; dragButton keeps its old value until the next drag starts.
     */
    protected void resetDrag()
    {
        this.dragState = 0;
        this.dragSlots.clear();
    }

    public boolean canDragIntoMode(PlayerEntity player, int index)
    {
        return false;
    }

    /**
     * Handles one click and returns a copy of the slot's stack before the change for modes 0 and 1
     * when the slot held something, otherwise null. Modes: 0 plain click, 1 transfer, 2 swap with
     * inventory position 0 to 8, 3 creative copy, 4 drop from slot, 5 drag step, 6 gather matching
     * stacks.
     */
    public ItemStack2 slotClick(int slotId, int mouseButtonClicked, int mode, PlayerEntity playerIn)
    {
        ItemStack2 result = null;
        PlayerInventory inventory = playerIn.inventory;

        if (mode == 5)
        {
            // Only repeating the current step or moving from 1 to 2 is accepted; any other change
            // cancels the drag, so an idle menu given state 1 resets, while state 0 then state 0
            // starts a drag.
            int previousDragState = this.dragState;
            this.dragState = unpackState(mouseButtonClicked);

            if ((previousDragState != 1 || this.dragState != 2) && previousDragState != this.dragState)
            {
                this.resetDrag();
            }
            else if (inventory.getOffHand() == null)
            {
                this.resetDrag();
            }
            else if (this.dragState == 0)
            {
                // Starting step: button 2 is allowed only in creative mode, per
                // isValidQuickcraftType.
                this.dragButton = unpackButton(mouseButtonClicked);

                if (isValidQuickcraftType(this.dragButton, playerIn))
                {
                    this.dragState = 1;
                    this.dragSlots.clear();
                }
                else
                {
                    this.resetDrag();
                }
            }
            else if (this.dragState == 1)
            {
                ItemSlot slot = (ItemSlot)this.slots.get(slotId);

                // A slot joins only while the carried count exceeds the slots already chosen, so
                // each can get at least one item; with 3 carried, a fourth slot is refused.
                if (slot != null && canMergeSlot(slot, inventory.getOffHand(), true) && slot.isItemValid(inventory.getOffHand()) && inventory.getOffHand().stackSize > this.dragSlots.size() && this.canDragIntoSlot(slot))
                {
                    this.dragSlots.add(slot);
                }
            }
            else if (this.dragState == 2)
            {
                // Final step: each chosen slot's share is computed from the full carried count,
                // not from what earlier slots left.
                if (!this.dragSlots.isEmpty())
                {
                    ItemStack2 remaining = inventory.getOffHand().copy();
                    // Counts down as items are placed and becomes the new carried count.
                    int remainingCount = inventory.getOffHand().stackSize;
                    Iterator iterator = this.dragSlots.iterator();

                    while (iterator.hasNext())
                    {
                        ItemSlot slot = (ItemSlot)iterator.next();

                        if (slot != null && canMergeSlot(slot, inventory.getOffHand(), true) && slot.isItemValid(inventory.getOffHand()) && inventory.getOffHand().stackSize >= this.dragSlots.size() && this.canDragIntoSlot(slot))
                        {
                            ItemStack2 placed = remaining.copy();
                            int existing = slot.hasStack() ? slot.getStack().stackSize : 0;
                            // Example with button 0: 10 carried over 3 slots gives each
                            // floor(10/3) = 3, and a slot already holding 2 is set to 5.
                            distributeItems(this.dragSlots, this.dragButton, placed, existing);

                            // Caps at the item's max and then at the slot's limit, both counting
                            // the items already in the slot.
                            if (placed.stackSize > placed.getMaxStackSize())
                            {
                                placed.stackSize = placed.getMaxStackSize();
                            }

                            if (placed.stackSize > slot.getSlotStackLimit(placed))
                            {
                                placed.stackSize = slot.getSlotStackLimit(placed);
                            }

                            // Charges only the added items: a slot set to 5 that held 2 costs 3;
                            // three empty slots taking 3 each from 10 leave 1 carried.
                            remainingCount -= placed.stackSize - existing;
                            slot.putStack(placed);
                        }
                    }

                    remaining.stackSize = remainingCount;

                    // Nothing left means the carried stack is cleared rather than kept at zero or
                    // below.
                    if (remaining.stackSize <= 0)
                    {
                        remaining = null;
                    }

                    inventory.setOffHand(remaining);
                }

                // The drag ends after the final step whether or not any slot was chosen.
                this.resetDrag();
            }
            else
            {
                this.resetDrag();
            }
        }
        else if (this.dragState != 0)
        {
            // Any non-drag click during a drag only cancels the drag and does nothing else.
            this.resetDrag();
        }
        else
        {
            ItemStack2 stack;
            ItemSlot slot;
            int amount;

            if ((mode == 0 || mode == 1) && (mouseButtonClicked == 0 || mouseButtonClicked == 1))
            {
                // -999 is a click outside every slot: button 0 drops the whole carried stack,
                // button 1 drops one item.
                if (slotId == -999)
                {
                    if (inventory.getOffHand() != null)
                    {
                        if (mouseButtonClicked == 0)
                        {
                            playerIn.dropItem(inventory.getOffHand(), true);
                            inventory.setOffHand(null);
                        }

                        if (mouseButtonClicked == 1)
                        {
                            playerIn.dropItem(inventory.getOffHand().splitStack(1), true);

                            if (inventory.getOffHand().stackSize == 0)
                            {
                                inventory.setOffHand(null);
                            }
                        }
                    }
                }
                else if (mode == 1)
                {
                    if (slotId < 0)
                    {
                        // Other negative ids are ignored and return null.
                        return null;
                    }

                    slot = (ItemSlot)this.slots.get(slotId);

                    if (slot != null && slot.canTakeStack(playerIn))
                    {
                        // getStackInSlot is the transfer hook; the base version only returns the
                        // slot's stack, and its copy becomes this call's result.
                        stack = this.getStackInSlot(playerIn, slotId);

                        if (stack != null)
                        {
                            Block2 item = stack.getItem();
                            result = stack.copy();

                            // If the slot still holds the same item after the transfer, the click
                            // repeats through shiftClick, which calls slotClick again in mode 1.
                            if (slot.getStack() != null && slot.getStack().getItem() == item)
                            {
                                this.shiftClick(slotId, mouseButtonClicked, true, playerIn);
                            }
                        }
                    }
                }
                else
                {
                    if (slotId < 0)
                    {
                        return null;
                    }

                    slot = (ItemSlot)this.slots.get(slotId);

                    if (slot != null)
                    {
                        // Plain click, split by whether the slot and the carried stack are empty.
                        stack = slot.getStack();
                        ItemStack2 heldStack = inventory.getOffHand();

                        if (stack != null)
                        {
                            result = stack.copy();
                        }

                        if (stack == null)
                        {
                            if (heldStack != null && slot.isItemValid(heldStack))
                            {
                                // Button 0 places the whole carried stack and button 1 places one
                                // item, both capped at the slot's limit.
                                amount = mouseButtonClicked == 0 ? heldStack.stackSize : 1;

                                if (amount > slot.getSlotStackLimit(heldStack))
                                {
                                    amount = slot.getSlotStackLimit(heldStack);
                                }

                                if (heldStack.stackSize >= amount)
                                {
                                    slot.putStack(heldStack.splitStack(amount));
                                }

                                if (heldStack.stackSize == 0)
                                {
                                    inventory.setOffHand(null);
                                }
                            }
                        }
                        else if (slot.canTakeStack(playerIn))
                        {
                            if (heldStack == null)
                            {
                                // Taking: button 1 takes half rounded up, so a slot of 7 gives 4
                                // and keeps 3.
                                amount = mouseButtonClicked == 0 ? stack.stackSize : (stack.stackSize + 1) / 2;
                                inventory.setOffHand(slot.takeStack(amount));

                                // If the taking emptied the slot's stack, the slot is set to null
                                // so it reads as empty.
                                if (stack.stackSize == 0)
                                {
                                    slot.putStack(null);
                                }

                                slot.onSlotUpdate(playerIn, inventory.getOffHand());
                            }
                            else if (slot.isItemValid(heldStack))
                            {
                                // Same item, damage and tags: the carried stack is added on top.
                                if (stack.getItem() == heldStack.getItem() && stack.getItemDamage() == heldStack.getItemDamage() && ItemStack2.areTagsEqual(stack, heldStack))
                                {
                                    amount = mouseButtonClicked == 0 ? heldStack.stackSize : 1;

                                    // Limited by both the slot's room and the item's max stack:
                                    // with 60 in the slot, 10 carried and both limits 64, 4 move
                                    // and 6 stay carried.
                                    if (amount > slot.getSlotStackLimit(heldStack) - stack.stackSize)
                                    {
                                        amount = slot.getSlotStackLimit(heldStack) - stack.stackSize;
                                    }

                                    if (amount > heldStack.getMaxStackSize() - stack.stackSize)
                                    {
                                        amount = heldStack.getMaxStackSize() - stack.stackSize;
                                    }

                                    heldStack.splitStack(amount);

                                    if (heldStack.stackSize == 0)
                                    {
                                        inventory.setOffHand(null);
                                    }

                                    stack.stackSize += amount;
                                }
                                else if (heldStack.stackSize <= slot.getSlotStackLimit(heldStack))
                                {
                                    slot.putStack(heldStack);
                                    inventory.setOffHand(stack);
                                }
                            }
                            else if (stack.getItem() == heldStack.getItem() && heldStack.getMaxStackSize() > 1 && (!stack.isDamageable() || stack.getItemDamage() == heldStack.getItemDamage()) && ItemStack2.areTagsEqual(stack, heldStack))
                            {
                                // Slot refuses the carried item but it matches and stacks: the
                                // slot's whole stack joins the carried one only if the total fits
                                // the max stack size, with no partial pull.
                                amount = stack.stackSize;

                                if (amount > 0 && amount + heldStack.stackSize <= heldStack.getMaxStackSize())
                                {
                                    heldStack.stackSize += amount;
                                    stack = slot.takeStack(amount);

                                    if (stack.stackSize == 0)
                                    {
                                        slot.putStack(null);
                                    }

                                    slot.onSlotUpdate(playerIn, inventory.getOffHand());
                                }
                            }
                        }

                        // Called for every click that reached a slot, even when nothing moved.
                        slot.onSlotChanged();
                    }
                }
            }
            else if (mode == 2 && mouseButtonClicked >= 0 && mouseButtonClicked < 9)
            {
                slot = (ItemSlot)this.slots.get(slotId);

                if (slot.canTakeStack(playerIn))
                {
                    stack = inventory.getArmorStack(mouseButtonClicked);
                    // A direct swap works when that inventory position is empty, or when the slot
                    // belongs to the player's inventory and accepts its stack; otherwise a free
                    // inventory position is needed to park the displaced stack.
                    boolean canSwap = stack == null || slot.inventory == inventory && slot.isItemValid(stack);
                    amount = -1;

                    if (!canSwap)
                    {
                        amount = inventory.getFirstEmptySlot();
                        canSwap |= amount > -1;
                    }

                    if (slot.hasStack() && canSwap)
                    {
                        ItemStack2 slotStack = slot.getStack();
                        inventory.setStack(mouseButtonClicked, slotStack.copy());

                        // If the inventory stack cannot go into the slot, it moves to the free
                        // position and the slot is emptied; otherwise the two stacks trade places.
                        if ((slot.inventory != inventory || !slot.isItemValid(stack)) && stack != null)
                        {
                            if (amount > -1)
                            {
                                inventory.addItemStack(stack);
                                slot.takeStack(slotStack.stackSize);
                                slot.putStack(null);
                                slot.onSlotUpdate(playerIn, slotStack);
                            }
                        }
                        else
                        {
                            slot.takeStack(slotStack.stackSize);
                            slot.putStack(stack);
                            slot.onSlotUpdate(playerIn, slotStack);
                        }
                    }
                    else if (!slot.hasStack() && stack != null && slot.isItemValid(stack))
                    {
                        // Slot empty: the inventory stack moves into the slot and its position is
                        // cleared.
                        inventory.setStack(mouseButtonClicked, null);
                        slot.putStack(stack);
                    }
                }
            }
            else if (mode == 3 && playerIn.abilities.isCreativeMode && inventory.getOffHand() == null && slotId >= 0)
            {
                slot = (ItemSlot)this.slots.get(slotId);

                if (slot != null && slot.hasStack())
                {
                    stack = slot.getStack().copy();
                    // Creative only, with nothing carried: picks up a copy of the slot's stack at
                    // its max size, leaving the slot untouched.
                    stack.stackSize = stack.getMaxStackSize();
                    inventory.setOffHand(stack);
                }
            }
            else if (mode == 4 && inventory.getOffHand() == null && slotId >= 0)
            {
                slot = (ItemSlot)this.slots.get(slotId);

                if (slot != null && slot.hasStack() && slot.canTakeStack(playerIn))
                {
                    // Mode 4 with nothing carried: button 0 drops one item, any other button the
                    // whole stack.
                    stack = slot.takeStack(mouseButtonClicked == 0 ? 1 : slot.getStack().stackSize);
                    slot.onSlotUpdate(playerIn, stack);
                    playerIn.dropItem(stack, true);
                }
            }
            else if (mode == 6 && slotId >= 0)
            {
                slot = (ItemSlot)this.slots.get(slotId);
                stack = inventory.getOffHand();

                // Gathers only when something is carried and the clicked slot has nothing to take;
                // button 0 scans forward from the first slot, others backward from the last.
                if (stack != null && (slot == null || !slot.hasStack() || !slot.canTakeStack(playerIn)))
                {
                    amount = mouseButtonClicked == 0 ? 0 : this.slots.size() - 1;
                    int step = mouseButtonClicked == 0 ? 1 : -1;

                    // first pass skips full stacks, second pass takes from them too
                    for (int pass = 0; pass < 2; ++pass)
                    {
                        // Each pass stops once the carried stack is full.
                        for (int index = amount; index >= 0 && index < this.slots.size() && stack.stackSize < stack.getMaxStackSize(); index += step)
                        {
                            ItemSlot other = (ItemSlot)this.slots.get(index);

                            if (other.hasStack() && canMergeSlot(other, stack, true) && other.canTakeStack(playerIn) && this.isSlotInMode(stack, other))
                            {
                                ItemStack2 otherStack = other.getStack();

                                if (pass != 0 || otherStack.stackSize != otherStack.getMaxStackSize())
                                {
                                    // Moves as much as fits: carrying 50 of 64 from a slot of 20
                                    // moves 14.
                                    int moved = Math.min(stack.getMaxStackSize() - stack.stackSize, otherStack.stackSize);
                                    ItemStack2 taken = other.takeStack(moved);
                                    stack.stackSize += moved;

                                    if (taken.stackSize <= 0)
                                    {
                                        other.putStack(null);
                                    }

                                    other.onSlotUpdate(playerIn, taken);
                                }
                            }
                        }
                    }
                }

                // Only this mode calls detectAndSendChanges itself.
                this.detectAndSendChanges();
            }
        }

        return result;
    }

    /**
     * Merges the stack into the slots from startIndex to endIndex. scanBackward=false goes from first to last and true
     * from last to first
     */
    protected boolean mergeItemStack(ItemStack2 stackIn, int startIndex, int endIndex, boolean scanBackward)
    {
        boolean merged = false;
        int index = startIndex;

        if (scanBackward)
        {
            index = endIndex - 1;
        }

        ItemSlot slot;
        ItemStack2 existing;

        // First pass, for stackable items only: top up matching stacks (same item, same damage if
        // damageable, equal tags) in scan order.
        if (stackIn.isStackable())
        {
            while (stackIn.stackSize > 0 && (!scanBackward && index < endIndex || scanBackward && index >= startIndex))
            {
                slot = (ItemSlot)this.slots.get(index);
                existing = slot.getStack();

                if (existing != null && existing.getItem() == stackIn.getItem() && (!stackIn.isDamageable() || stackIn.getItemDamage() == existing.getItemDamage()) && ItemStack2.areTagsEqual(stackIn, existing))
                {
                    // Example: 20 into a slot of 50 with max 64 totals 70, too many, so the slot
                    // becomes 64 and 6 stay in stackIn.
                    int total = existing.stackSize + stackIn.stackSize;

                    if (total <= stackIn.getMaxStackSize())
                    {
                        stackIn.stackSize = 0;
                        existing.stackSize = total;
                        slot.onSlotChanged();
                        merged = true;
                    }
                    else if (existing.stackSize < stackIn.getMaxStackSize())
                    {
                        stackIn.stackSize -= stackIn.getMaxStackSize() - existing.stackSize;
                        existing.stackSize = stackIn.getMaxStackSize();
                        slot.onSlotChanged();
                        merged = true;
                    }
                }

                if (scanBackward)
                {
                    --index;
                }
                else
                {
                    ++index;
                }
            }
        }

        // Second pass: the whole remainder goes into the first empty slot found in the same
        // direction; endIndex is exclusive in both passes.
        if (stackIn.stackSize > 0)
        {
            if (scanBackward)
            {
                index = endIndex - 1;
            }
            else
            {
                index = startIndex;
            }

            while (!scanBackward && index < endIndex || scanBackward && index >= startIndex)
            {
                slot = (ItemSlot)this.slots.get(index);
                existing = slot.getStack();

                if (existing == null)
                {
                    slot.putStack(stackIn.copy());
                    slot.onSlotChanged();
                    stackIn.stackSize = 0;
                    merged = true;
                    break;
                }

                if (scanBackward)
                {
                    --index;
                }
                else
                {
                    ++index;
                }
            }
        }

        // True if any items moved; stackIn is changed in place, so callers read its size for what
        // is left.
        return merged;
    }

    public ItemStack2 getStackInSlot(PlayerEntity player, int index)
    {
        ItemSlot slot;
        // Base transfer hook: returns the slot's stack, or null for a null slot, without moving
        // anything.
        return (slot = (ItemSlot)this.slots.get(index)) != null ? slot.getStack() : null;
    }

    protected void shiftClick(int slotId, int mouseButtonClicked, boolean shift, PlayerEntity player)
    {
        this.slotClick(slotId, mouseButtonClicked, 1, player);
    }

    public static boolean isValidQuickcraftType(int type, PlayerEntity player)
    {
        // Types 0 and 1 are always valid, 2 only for a creative player, and anything else is
        // refused.
        return type == 0 ? true : (type == 1 ? true : type == 2 && player.abilities.isCreativeMode);
    }

    protected ItemSlot addSlot(ItemSlot slot)
    {
        // Records the slot's index in slot.amount and pads inventoryStacks with null, so the new
        // slot's stack is compared against null on the next detectAndSendChanges.
        slot.amount = this.slots.size();
        this.slots.add(slot);
        this.inventoryStacks.add(null);
        return slot;
    }

    public void detectAndSendChanges()
    {
        for (int i = 0; i < this.slots.size(); ++i)
        {
            ItemStack2 current = ((ItemSlot)this.slots.get(i)).getStack();
            ItemStack2 previous = (ItemStack2)this.inventoryStacks.get(i);

            // A copy is stored rather than the live stack, so changes made in place to the slot's
            // stack still show up as differences.
            if (!ItemStack2.areItemsEqual(previous, current))
            {
                previous = current == null ? null : current.copy();
                this.inventoryStacks.set(i, previous);

                for (int j = 0; j < this.listeners.size(); ++j)
                {
                    ((ContainerListener)this.listeners.get(j)).sendSlotContents(this, i, previous);
                }
            }
        }
    }

    public boolean isSlotInMode(ItemStack2 stack, ItemSlot slot)
    {
        return true;
    }

    /**
     * Args: slotID, itemStack to put in slot
     */
    public void setSlotStack(int index, ItemStack2 stack)
    {
        this.getSlot(index).putStack(stack);
    }

    public abstract boolean canInteractWith(PlayerEntity player);

    /**
     * Sets the stack size for one drag slot by drag button, then adds the count already in the slot
     */
    public static void distributeItems(Set dragSlots, int button, ItemStack2 stack, int existing)
    {
        switch (button)
        {
            case 0:
                // Button 0 splits evenly and floors, so 10 over 3 slots gives 3 each; button 1
                // gives 1; button 2 gives the item's max stack size.
                stack.stackSize = MathHelper2.floorToInt((float)stack.stackSize / (float)dragSlots.size());
                break;

            case 1:
                stack.stackSize = 1;
                break;

            case 2:
                stack.stackSize = stack.getItem().getMaxStackSize();
        }

        // The slot's existing count is added last, so caps the caller applies include it.
        stack.stackSize += existing;
    }

    /**
     * Checks if it's possible to add the given itemstack to the given slot.
     */
    public static boolean canMergeSlot(ItemSlot slot, ItemStack2 stack, boolean ignoreSize)
    {
        // An absent or empty slot always accepts.
        boolean canMerge = slot == null || !slot.hasStack();

        if (slot != null && slot.hasStack() && stack != null && stack.matchesStack(slot.getStack()) && ItemStack2.areTagsEqual(slot.getStack(), stack))
        {
            // With ignoreSize true only the slot's own count is checked: slot 60, stack 10, max 64
            // passes, while false checks 70 and fails.
            canMerge |= slot.getStack().stackSize + (ignoreSize ? 0 : stack.stackSize) <= stack.getMaxStackSize();
        }

        return canMerge;
    }

    public static int calculateRedstoneFromInventory(ItemContainer container)
    {
        if (container == null)
        {
            return 0;
        }
        else
        {
            int filled = 0;
            float fullness = 0.0F;

            for (int i = 0; i < container.size2(); ++i)
            {
                ItemStack2 stack = container.getItem(i);

                if (stack != null)
                {
                    // Each stack adds its fill ratio against the smaller of the container's limit
                    // and its own max.
                    fullness += (float)stack.stackSize / (float)Math.min(container.getLimit(), stack.getMaxStackSize());
                    ++filled;
                }
            }

            fullness /= (float)container.size2();
            // Average fill times 14, floored, plus 1 if any stack exists: empty gives 0, all slots
            // full gives 15, and one half stack in 27 slots gives floor(0.26) + 1 = 1.
            return MathHelper2.floorToInt(fullness * 14.0F) + (filled > 0 ? 1 : 0);
        }
    }

    public void addListener(ContainerListener listener)
    {
        // A listener may be added only once; a second add throws.
        if (this.listeners.contains(listener))
        {
            throw new IllegalArgumentException(AnimationFrame.e(MultiTexID.e("")));
        }
        else
        {
            this.listeners.add(listener);
            // A new listener gets the full contents first, then detectAndSendChanges reports any
            // pending changes.
            listener.sendAllContents(this, this.getInventory());
            this.detectAndSendChanges();
        }
    }

    public void removeListener(ContainerListener listener)
    {
        this.listeners.remove(listener);
    }

    public List getInventory()
    {
        List stacks = Lists.newArrayList();

        for (int i = 0; i < this.slots.size(); ++i)
        {
            stacks.add(((ItemSlot)this.slots.get(i)).getStack());
        }

        return stacks;
    }

    public ItemSlot getSlotFor(ItemContainer container, int index)
    {
        for (int i = 0; i < this.slots.size(); ++i)
        {
            ItemSlot slot;
            // Returns the first slot that isSameSlot matches to this container and index, or null.
            if ((slot = (ItemSlot)this.slots.get(i)).isSameSlot(container, index))
            {
                return slot;
            }
        }

        return null;
    }

    public static int getRedstoneSignal(BlockEntity tileEntity)
    {
        // Block entities that are not containers give 0.
        return tileEntity instanceof ItemContainer ? calculateRedstoneFromInventory((ItemContainer)tileEntity) : 0;
    }

    public void setCanDrag(PlayerEntity player, boolean canDrag)
    {
        if (canDrag)
        {
            this.nonDraggablePlayers.remove(player);
        }
        else
        {
            this.nonDraggablePlayers.add(player);
        }
    }

    /**
     * XORs the characters from the end backwards, alternating between two keys.
     */
    public static String decodeA(String input)
    {
        int i = (2 ^ 5) << 3;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
        int firstKey = 4 << 4 ^ (2 << 2 ^ 1);
        int index = length - 1;

        while (index >= 0)
        {
            chars[index] = (char) (input.charAt(index) ^ firstKey);
            index--;

            if (index < 0)
            {
                break;
            }

            chars[index] = (char) (input.charAt(index) ^ secondKey);
            index--;
        }

        return new String(chars);
    }

    /**
     * XORs the characters from the end backwards, alternating between two keys.
     */
    public static String decodeB(String input)
    {
        int i = 1 << 3 ^ 2;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
        int firstKey = 2 << 3 ^ 2;
        int index = length - 1;

        while (index >= 0)
        {
            chars[index] = (char) (input.charAt(index) ^ firstKey);
            index--;

            if (index < 0)
            {
                break;
            }

            chars[index] = (char) (input.charAt(index) ^ secondKey);
            index--;
        }

        return new String(chars);
    }
}
