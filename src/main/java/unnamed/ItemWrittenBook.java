/*
 * Item whose tooltip and tint come from a sub-compound of its tag. addInformation lists a shape
 * name, two translated colour lists and up to two flag lines. getRenderColor tints pass 1 from an
 * int array of RGB colours that it reads through getTagValue. Colour names come from matching each
 * stored value against ItemDye.dyeColors, and the index of the match becomes the DyeColor
 * metadata.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.optifine.ReflectorForge;

public class ItemWrittenBook extends Block2
{
    @Override
    public void addInformation(final ItemStack2 stack, final PlayerEntity player, final List tooltip, final boolean advanced) {
        final CompoundTag tagValue;
        // Nothing is added when the stack has no tag or the sub-compound is missing.
        if (stack.hasTagCompound() && (tagValue = stack.getTagCompound().getCompound(EffectSet.xorDecodeA(ModelBase.H_3("")))) != null) {
            addInformation(tagValue, tooltip);
        }
    }

    public static void addInformation(final CompoundTag book, final List tooltip) {
        final byte byte1;
        // Byte values from 0 to 4 get a translation key with the number appended; any other value,
        // including a negative one, gets a fallback key.
        if ((byte1 = book.getByte(ReflectorForge.H(EntityLookHelper.H("")))) >= 0 && byte1 <= 4) {
            tooltip.add(Translations.translate(EffectSet.xorDecodeA(ModelBase.H_3("")) + byte1).trim());
        }
        else {
            tooltip.add(Translations.translate(ReflectorForge.H(EntityLookHelper.H(""))).trim());
        }
        final int[] array;
        // An empty or missing array adds no line.
        if ((array = book.getIntArray(EffectSet.xorDecodeA(ModelBase.H_3("")))).length > 0) {
            boolean b = true;
            String s = "";
            final int[] array2 = array;
            for (int length = array.length, i = 0; i < length; ++i) {
                final int n = array2[i];
                // A separator comes before every name except the first, so three colours give
                // name, separator, name, separator, name.
                if (!b) {
                    s += ReflectorForge.H(EntityLookHelper.H(""));
                }
                b = false;
                boolean b2 = false;
                // The array index of the matching value serves as the DyeColor metadata; a value
                // with no match gets a fallback translation instead.
                for (int j = 0; j < ItemDye.dyeColors.length; ++j) {
                    if (n == ItemDye.dyeColors[j]) {
                        b2 = true;
                        s += Translations.translate(EffectSet.xorDecodeA(ModelBase.H_3("")) + DyeColor.byMetadata(j).getUnlocalizedName());
                        break;
                    }
                }
                if (!b2) {
                    s += Translations.translate(ReflectorForge.H(EntityLookHelper.H("")));
                }
            }
            tooltip.add(s);
        }
        final int[] array3;
        if ((array3 = book.getIntArray(EffectSet.xorDecodeA(ModelBase.H_3("")))).length > 0) {
            boolean b3 = true;
            // This second list starts with a translated label before its names.
            String s2 = Translations.translate(ReflectorForge.H(EntityLookHelper.H(""))) + EffectSet.xorDecodeA(ModelBase.H_3(""));
            final int[] array4 = array3;
            for (int length3 = array3.length, k = 0; k < length3; ++k) {
                final int n2 = array4[k];
                if (!b3) {
                    s2 += ReflectorForge.H(EntityLookHelper.H(""));
                }
                b3 = false;
                boolean b4 = false;
                // This is the same lookup as above, over indices 0 to 15.
                for (int l = 0; l < 16; ++l) {
                    if (n2 == ItemDye.dyeColors[l]) {
                        b4 = true;
                        s2 += Translations.translate(EffectSet.xorDecodeA(ModelBase.H_3("")) + DyeColor.byMetadata(l).getUnlocalizedName());
                        break;
                    }
                }
                if (!b4) {
                    s2 += Translations.translate(ReflectorForge.H(EntityLookHelper.H("")));
                }
            }
            tooltip.add(s2);
        }
        // Each true flag adds one translated line.
        if (book.getBoolean(EffectSet.xorDecodeA(ModelBase.H_3("")))) {
            tooltip.add(Translations.translate(ReflectorForge.H(EntityLookHelper.H(""))));
        }
        if (book.getBoolean(EffectSet.xorDecodeA(ModelBase.H_3("")))) {
            tooltip.add(Translations.translate(ReflectorForge.H(EntityLookHelper.H(""))));
        }
    }
    
    @Override
    public int getRenderColor(final ItemStack2 stack, final int pass) {
        // Only pass 1 is tinted; other passes use the parent's colour.
        if (pass == 1) {
            final Tag tagValue;
            if ((tagValue = getTagValue(stack, ReflectorForge.H(ModelBase.H_3("")))) instanceof IntArrayTag) {
                final int[] intArray;
                // A single colour is returned as it is.
                if ((intArray = ((IntArrayTag)tagValue).getIntArray()).length == 1) {
                    return intArray[0];
                }
                // several colours: average each channel
                int n = 0;
                int n2 = 0;
                int n3 = 0;
                final int[] array = intArray;
                for (int length = intArray.length, i = 0; i < length; ++i) {
                    final int n4 = array[i];
                    n += (n4 & 0xFF0000) >> 16;
                    n2 += (n4 & 0xFF00) >> 8;
                    n3 += (n4 & 0xFF) >> 0;
                }
                // Each channel is averaged with integer division, so 0xFF0000 and 0x0000FF give
                // 0x7F007F.
                return n / intArray.length << 16 | n2 / intArray.length << 8 | n3 / intArray.length;
            }
            else {
                // Without an int array, the tint is a fixed default colour.
                return 9079434;
            }
        }
        else {
            return super.getRenderColor(stack, pass);
        }
    }
    
    public static Tag getTagValue(final ItemStack2 itemStack, final String s) {
        final CompoundTag compound;
        // Returns null when the stack has no tag or the sub-compound is absent; otherwise it
        // returns the value stored under s.
        if (itemStack.hasTagCompound() && (compound = itemStack.getTagCompound().getCompound(EffectSet.xorDecodeA(EntityLookHelper.H("")))) != null) {
            return compound.get(s);
        }
        return null;
    }
}
