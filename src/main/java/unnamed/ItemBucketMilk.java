/*
 * Item with two variants, damage 0 and damage 1, listed in the tools tab. getSubBlocks adds one
 * stack of each, and getNameWithPrefix chooses between two names.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.renderer.BlockFluidRenderer;

public class ItemBucketMilk extends Block2
{
    public ItemBucketMilk()
    {
        this.setTranslucent(true);
        this.setLightOpacity(0);
        this.setMaterial(CreativeTab.tabTools);
    }

    public String getNameWithPrefix(ItemStack2 par1ItemStack)
    {
        // Only damage exactly 1 takes the first name; 0 and any other value take the second.
        return par1ItemStack.getItemDamage() == 1 ? ChunkBuffer.xorDecodeSecond(BlockFluidRenderer.e("")) : ModelBox.e(Village2.decryptStringB(""));
    }

    public void getSubBlocks(Block2 par1, CreativeTab par2CreativeTabs, List par3List)
    {
        par3List.add(new ItemStack2(par1, 1, 0));
        par3List.add(new ItemStack2(par1, 1, 1));
    }
}
