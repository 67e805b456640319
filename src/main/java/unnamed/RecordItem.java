/*
 * Single-stack item that registers itself in a static map at construction and shows a translated
 * name built from its name in the tooltip. Used on a cauldron whose FULL property is false, it
 * fills the cauldron from the stack on the server, fires aux effect 1005 and uses up one item; the
 * client only returns true.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import net.minecraft.client.shader.ShaderLoader;
import net.minecraft.optifine.TextureAnimation;

public class RecordItem extends Block2
{
    /**
     * Static and shared across all instances: keys are a fixed prefix plus each item's name, so a
     * later item with the same name replaces the earlier entry.
     */
    private static final Map registry2 = Maps.newHashMap();
    public final String name2;

    @Override
    public void addInformation(ItemStack2 stack, PlayerEntity playerIn, List tooltip, boolean advanced)
    {
        tooltip.add(this.getDisplayName());
    }

    public String getDisplayName()
    {
        return Translations.translate(ChunkData.xorDecodeA(TextureAnimation.H("")) + this.name2 +
                ShaderLoader.H(AttributeModifier2.decodeAlt("")));
    }

    @Override
    public boolean onBlockActivatedAt(ItemStack2 stack, PlayerEntity playerIn, World worldIn, BlockPos2 pos,
                                    EnumFacing2 side, float hitX, float hitY, float hitZ)
    {
        BlockState iblockstate = worldIn.getBlockState(pos);

        // Only a cauldron whose FULL property is false accepts the item; any other block returns
        // false.
        if (iblockstate.getBlock() == Registry.cauldron && !(Boolean)iblockstate.getValue(BlockCauldron.FULL))
        {
            if (worldIn.isRemote)
            {
                return true;
            }
            else
            {
                ((BlockCauldron) Registry.cauldron).fillFromStack(worldIn, pos, iblockstate, stack);
                worldIn.playAuxSFX(null, 1005, pos, Block2.getIdFor(this));
                --stack.stackSize;
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public EnumRarity getPushReaction(ItemStack2 stack)
    {
        return EnumRarity.BLOCK;
    }

    protected RecordItem(String name)
    {
        this.name2 = name;
        this.maxStackSize = 1;
        this.setMaterial(CreativeTab.tabSearch);
        // The key is prefix plus name, and getByName2 looks up its argument as given, so callers
        // must pass the key in the same prefixed form.
        registry2.put(ShaderLoader.H(TextureAnimation.H("")) + name, this);
    }

    public static RecordItem getByName2(String name)
    {
        // Returns null for a key that was never registered.
        return (RecordItem)registry2.get(name);
    }
}
