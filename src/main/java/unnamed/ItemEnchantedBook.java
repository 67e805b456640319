/*
 * Enchanted book item that keeps its enchantments on the stack's tag compound as a list of
 * compound tags, each holding an id and a level. storeEnchantment reads that list through
 * getStoredEnchantments, merges in one entry and writes the list back. Tooltips, rarity and
 * creative listings read the list the same way, and createLoot builds randomly enchanted books as
 * weighted GroupEntry values. The five one-line methods at the top forward to these methods.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import net.minecraft.client.renderer.block.statemap.BlockStateMapper;
import net.minecraft.item.crafting.RecipesDyes;

public class ItemEnchantedBook extends Block2
{
    public ItemStack2 getEnchantedItemStack(final EnchantmentData enchantmentData) { return this.createEnchantedBook(enchantmentData); }
    public void addStoredEnchantment(final ItemStack2 book, final EnchantmentData enchantmentData) { this.storeEnchantment(book, enchantmentData); }
    public GroupEntry getRandom(final Random random) { return this.randomLoot(random); }
    public GroupEntry getRandomEntry(final Random random) { return this.randomLoot(random); }
    public GroupEntry createRandomEntry(final Random rand, final int minItemCount, final int maxItemCount, final int weight) { return this.createLoot(rand, minItemCount, maxItemCount, weight); }
    @Override
    public boolean canHarvestWith(final ItemStack2 stack) {
        return true;
    }
    
    public ItemStack2 createEnchantedBook(final EnchantmentData enchantmentData) {
        final ItemStack2 itemStack;
        storeEnchantment(itemStack = new ItemStack2(this), enchantmentData);
        return itemStack;
    }
    
    public ListTag getStoredEnchantments(final ItemStack2 itemStack) {
        final CompoundTag compound;
        // Type 9 is the NBT list tag type, so a missing key or a tag of any other type yields a
        // fresh empty list.
        if ((compound = itemStack.getTagCompound()) != null && compound.hasTagOfType(RecipesDyes.e(BlockStateMapper.H("")), 9)) {
            return (ListTag)compound.get(ServerAddress2.decodeXorShiftB(SessionData.xorDecode("")));
        }
        // This empty list is not attached to the stack; a caller that changes it must store it
        // back, as storeEnchantment does.
        return new ListTag();
    }
    
    public void storeEnchantment(final ItemStack2 book, final EnchantmentData enchantmentData) {
        final ListTag storedEnchantments = this.getStoredEnchantments(book);
        boolean b = true;
        for (int i = 0; i < storedEnchantments.size(); ++i) {
            final CompoundTag compound;
            // Entries are matched by enchantment id, and this method keeps at most one entry per
            // id.
            if ((compound = storedEnchantments.getCompound(i)).getShort("") == enchantmentData.enchantment.id) {
                // Only a higher level replaces the stored one: a stored 2 with a new 3 becomes 3,
                // while a new 1 leaves 2 in place.
                if (compound.getShort(RecipesDyes.e(BlockStateMapper.H(""))) < enchantmentData.level) {
                    compound.putShort(ServerAddress2.decodeXorShiftB(SessionData.xorDecode("")), (short)enchantmentData.level);
                }
                b = false;
                break;
            }
        }
        // No entry with this id was found, so a new id and level pair is appended.
        if (b) {
            final CompoundTag compound2 = new CompoundTag();
            final String h = BlockStateMapper.H("");
            compound2.putShort("", (short)enchantmentData.enchantment.id);
            compound2.putShort(RecipesDyes.e(h), (short)enchantmentData.level);
            storedEnchantments.add(compound2);
        }
        // The tag compound is created on demand before the list is put back under its key.
        if (!book.hasTagCompound()) {
            book.setTagCompound(new CompoundTag());
        }
        book.getTagCompound().put(ServerAddress2.decodeXorShiftB(SessionData.xorDecode("")), storedEnchantments);
    }
    
    public GroupEntry randomLoot(final Random random) {
        // Returns one book per entry, with weight 1.
        return this.createLoot(random, 1, 1, 1);
    }
    
    @Override
    public void addInformation(final ItemStack2 stack, final PlayerEntity player, final List tooltip, final boolean b) {
        super.addInformation(stack, player, tooltip, b);
        final ListTag storedEnchantments;
        if ((storedEnchantments = this.getStoredEnchantments(stack)) != null) {
            for (int i = 0; i < storedEnchantments.size(); ++i) {
                // Ids with no registered enchantment are skipped rather than shown.
                final int short1 = storedEnchantments.getCompound(i).getShort("");
                final short short2 = storedEnchantments.getCompound(i).getShort(RecipesDyes.e(BlockStateMapper.H("")));
                if (Enchantment2.getById(short1) != null) {
                    tooltip.add(Enchantment2.getById(short1).getFullName(short2));
                }
            }
        }
    }
    
    public GroupEntry createLoot(final Random rand, final int minItemCount, final int maxItemCount, final int weight) {
        final ItemStack2 itemStack = new ItemStack2(RegistryEntries.ENCHANTED_BOOK, 1, 0);
        // addRandomEnchantment is given level 30 for every loot book.
        EnchantmentHelper.addRandomEnchantment(rand, itemStack, 30);
        return new GroupEntry(itemStack, minItemCount, maxItemCount, weight);
    }
    
    @Override
    public EnumRarity getPushReaction(final ItemStack2 stack) {
        // Any stored enchantment makes the book RARE; an empty book takes the parent's rarity.
        if (this.getStoredEnchantments(stack).size() > 0) {
            return EnumRarity.RARE;
        }
        return super.getPushReaction(stack);
    }
    
    public void addEnchantmentBooks(final Enchantment2 enchantmentIn, final List subItems) {
        // Adds one book per level from getMinLevel to getMaxLevel inclusive, e.g. a range of 1 to
        // 3 gives three books.
        for (int i = enchantmentIn.getMinLevel(); i <= enchantmentIn.getMaxLevel(); ++i) {
            subItems.add(this.createEnchantedBook(new EnchantmentData(enchantmentIn, i)));
        }
    }
    
    @Override
    public boolean canPlaceIn(final ItemStack2 stack) {
        return false;
    }
}
