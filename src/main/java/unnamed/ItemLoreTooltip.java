/*
 * Item that, when used on a block on the server, spawns a FireworkRocketEntity carrying the stack
 * at the exact click point. It also builds tooltip lines from the stack's tag data. addInformation
 * reads a nested compound from the stack tag and may add one translated line holding a byte value.
 * It then expands each compound in a list through ItemWrittenBook.addInformation.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.util.Vec4b;

public class ItemLoreTooltip extends Block2
{
    @Override
    public boolean onBlockActivatedAt(ItemStack2 itemStack, PlayerEntity player, World world, BlockPos2 blockPos, EnumFacing2 playerFacing, float xOffset, float yOffset, float zOffset)
    {
        if (!world.isRemote) {
            // The click offsets are added to the block coordinates so the rocket starts where the
            // face was hit.
            world.spawnEntity(new FireworkRocketEntity(world, blockPos.getX() + xOffset, blockPos.getY() + yOffset, blockPos.getZ() + zOffset, itemStack));

            // The stack shrinks only while the player's abilities have needsNewTarget set to
            // false.
            if (!player.abilities.needsNewTarget) {
                --itemStack.stackSize;
            }

            return true;
        }
        else {
            // The client spawns nothing and returns false.
            return false;
        }
    }

    @Override
    public void addInformation(ItemStack2 itemStack, PlayerEntity player, List list, boolean advanced)
    {
        // A stack without a tag, or whose nested compound is null, adds no lines.
        if (itemStack.hasTagCompound() == false)
            return;
        
        CompoundTag compound1;        
        if ((compound1 = itemStack.getTagCompound().getCompound(LanServerListener.unscrambleKey(Vec4b.H(""))))== null)
           return;

        // The byte line is added only when the key passes hasTagOfType with 99.
        if (compound1.hasTagOfType(CaseInsensitiveMap.xorDecodeA(InvalidStateError.encodeText("")), 99)) {
            String name = LanServerListener.unscrambleKey(Vec4b.H(""));
            list.add(Translations.translate(name) + CaseInsensitiveMap.xorDecodeA(InvalidStateError.encodeText(""))+ compound1.getByte(LanServerListener.unscrambleKey(Vec4b.H(""))));
        }

        ListTag list1;        
        // A null or empty list adds nothing further.
        if ((list1 = compound1.getList(CaseInsensitiveMap.xorDecodeA(InvalidStateError.encodeText("")), 10)) != null && list1.size() > 0) {
            for (int i = 0; i < list1.size(); ++i) {
                CompoundTag nbttagcompound1 = list1.getCompound(i);
                List list2 = Lists.newArrayList();
                ItemWrittenBook.addInformation(nbttagcompound1, list2);

                // Entries that produce no lines are skipped, and the lines of all entries are
                // appended to the tooltip in list order.
                if (list2.size() > 0) {
                    // every line after the first gets a prefix
                    for (int j = 1; j < list2.size(); ++j) {
                        list2.set(j, LanServerListener.unscrambleKey(Vec4b.H("")) + (String)list2.get(j));
                    }

                    list.addAll(list2);
                }
            }
        }
    }
}
