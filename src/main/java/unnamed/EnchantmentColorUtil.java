/*
 * Turns an integer of bit flags into potion-effect lists, colours and labels. Each potion id maps
 * through primaryKeys and secondaryKeys to an expression string. getEnchantmentList scores these
 * strings with parseRange and scoreEnchant against the bits to decide which effects apply, for how
 * long and at what amplifier. getAverageColor blends the chosen effects' liquid colours,
 * getColorCached memoises that blend, and getTier with labelTable turns five of the bits into a
 * label. parseEnchantmentString and applyBitOp edit the flag integer itself; after the static
 * block fills the two expression maps at class load, only colorCache changes.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.data.IMetadataSerializer;

import wellevia.client.HFNoiseTexture;

public class EnchantmentColorUtil {
    /**
     * Potion id to the expression whose positive score turns that effect on and gives its level
     * count; a potion with no entry here never appears in a list.
     */
    private static final Map primaryKeys = Maps.newHashMap();
    /**
     * Potion id to the expression that gives the amplifier; an absent entry or a negative score
     * means amplifier 0.
     */
    private static final Map secondaryKeys = Maps.newHashMap();
    /**
     * Flag integer to packed colour, written only by getColorCached for the list without instant
     * potions; entries are never removed.
     */
    private static final Map colorCache = Maps.newHashMap();
    /**
     * getLevelName indexes this with getTier, which yields 0 to 31, so it needs at least 32
     * entries.
     */
    private static final String[] labelTable = new String[] {HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H("")), HFNoiseTexture.H(EncodedText.unpack("")), TextDecoder.decode(IMetadataSerializer.H(""))};
    public static final String labelNull = null;
    /**
     * These blank finals are each assigned once in the static block; Java rejects the class if one
     * is left unassigned there.
     */
    public static final String labelI;
    public static final String labelC;
    public static final String labelLow;
    public static final String labelM;
    public static final String labelE;
    public static final String labelK;
    public static final String labelL;
    public static final String labelA;
    public static final String labelMid;
    public static final String labelCap;
    public static final String labelB;
    public static final String labelH;
    public static final String labelJ;

    /**
     * The list is created on the first match, so the result is null rather than empty when no
     * potion qualifies; getAverageColor treats null like an empty collection.
     */
    public static List getEnchantmentList(int bits, boolean includePositive) {
        ArrayList list = null;
        Potion2[] potions1 = Potion2.potionTypes;
        int potionsLength = potions1.length;

        for(int j = 0; j < potionsLength; ++j) {
            Potion2 potion = potions1[j];
            // Null slots in the potion table are skipped, and instant potions count only when
            // includePositive is true.
            if (potion != null && (!potion.isInstant() || includePositive)) {
                String mid = (String)primaryKeys.get(potion.getId());
                int lower = -1;
                // lower is the primary score, used as the level count; a score of zero or less
                // leaves the potion out.
                if (mid != null && (lower = parseRange(mid, 0, mid.length(), bits)) > 0) {
                    int upper = 0;
                    mid = (String)secondaryKeys.get(potion.getId());
                    // A negative secondary score is clamped so the amplifier never drops below 0.
                    if (mid != null && (upper = parseRange(mid, 0, mid.length(), bits)) < 0) {
                        upper = 0;
                    }

                    int duration = 0;
                    if (potion.isReady()) {
                        duration = 1;
                    } else {
                        // Level 1 gives 1200*3 = 3600; level 2 gives 1200*(6+2) = 9600, and an
                        // amplifier of 1 halves that to 4800 through the shift.
                        duration = 1200 * (lower * 3 + (lower - 1) * 2);
                        duration >>= upper;
                        duration = (int)Math.round((double)duration * potion.getAttributeAmount());
                        if (isBitSet(bits, 14)) {
                            // With bit 14 set, 3600 becomes round(2700 + 0.5) = 2701.
                            duration = (int)Math.round((double)duration * 0.75D + 0.5D);
                        }
                    }

                    if (list == null) {
                        list = Lists.newArrayList();
                    }

                    // upper becomes the amplifier, and bit 14 also flags the effect through
                    // setHidden.
                    PotionEffectState pei = new PotionEffectState(potion.getId(), duration, upper);
                    if (isBitSet(bits, 14)) {
                        pei.setHidden(true);
                    }

                    list.add(pei);
                }
            }
        }

        return list;
    }

    /**
     * Returns true when every effect is ambient, which includes an empty collection; the loop
     * returns false at the first effect that is not ambient.
     */
    public static boolean allEnabled(Collection effects) {
        Iterator iterator = effects.iterator();

        PotionEffectState eff;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            eff = (PotionEffectState)iterator.next();
        } while(eff.isAmbient());

        return false;
    }

    public static int getAverageColor(Collection effects) {
        int renderColor = 0;
        // A null or empty collection gets the fixed default colour below, but a collection whose
        // effects all lack particles returns 0.
        if (effects != null && !effects.isEmpty()) {
            float totalRed = 0.0F;
            float totalGreen = 0.0F;
            float totalBlue = 0.0F;
            float numEffects = 0.0F;
            Iterator iterator = effects.iterator();

            while(true) {
                PotionEffectState eff;
                do {
                    if (!iterator.hasNext()) {
                        if (numEffects == 0.0F) {
                            return 0;
                        } else {
                            totalRed /= numEffects;
                            totalGreen /= numEffects;
                            totalBlue /= numEffects;
                            renderColor = (int)(totalRed * 255.0F) << 16 | (int)(totalGreen * 255.0F) << 8 | (int)(totalBlue * 255.0F);
                            return renderColor;
                        }
                    }

                    // Effects that do not show particles are skipped without being counted.
                    eff = (PotionEffectState)iterator.next();
                } while(!eff.isShowParticles());

                Potion2 potion = Potion2.potionTypes[eff.getPotionId()];
                int liquidColor = potion.getLiquidColor();

                // Each effect is counted amplifier+1 times to weight stronger effects: 0xFF0000 at
                // amplifier 1 plus 0x0000FF at amplifier 0 gives red 2/3 and blue 1/3, so (int)
                // 170 and 85 pack to 0xAA0055.
                for(int i = 0; i <= eff.getAmplifier(); ++i) {
                    totalRed += (float)(liquidColor >> 16 & 255) / 255.0F;
                    totalGreen += (float)(liquidColor >> 8 & 255) / 255.0F;
                    totalBlue += (float)(liquidColor >> 0 & 255) / 255.0F;
                    ++numEffects;
                }
            }
        } else {
            return 3694022;
        }
    }

    // Evaluates a requirement expression against the bits; '|' separates alternatives, '&' requires both sides.
    private static int parseRange(String data, int start, int end, int bits) {
        // A start past the string, a negative end or an empty range scores 0.
        if (start >= data.length()) {
            return 0;
        } else if (end >= 0 && start < end) {
            // '|' is searched across the whole range before '&', so in a&b|c the split happens at
            // '|' and the '&' part is scored as one side.
            int marker = data.indexOf(124, start);
            if (marker >= 0 && marker < end) {
                int first = parseRange(data, start, marker - 1, bits);
                // The first positive score wins; otherwise the second counts only if positive, so
                // negative scores never escape an alternative.
                if (first > 0) {
                    return first;
                } else {
                    int second = parseRange(data, marker + 1, end, bits);
                    return second > 0 ? second : 0;
                }
            } else {
                marker = data.indexOf(38, start);
                if (marker >= 0 && marker < end) {
                    int first = parseRange(data, start, marker - 1, bits);
                    if (first <= 0) {
                        return 0;
                    } else {
                        int second = parseRange(data, marker + 1, end, bits);
                        if (second <= 0) {
                            return 0;
                        } else {
                            // Both sides must be positive, and the larger score is returned.
                            return first > second ? first : second;
                        }
                    }
                } else {
                    // A term is a number, optionally preceded by '!' (score 1 when that bit is
                    // clear), '-' (negate the score) or '=', '>', '<' (compare the number with the
                    // count of set bits), and optionally followed by '*' and a multiplier digit;
                    // '+' or the next operator closes the term and adds its score.
                    int result = 0;
                    boolean readComparator = false;
                    boolean readNumber = false;
                    boolean readEnable = false;
                    boolean readMultiplier = false;
                    boolean readDisable = false;
                    int comparator = -1;
                    int checkValue = 0;
                    int multiplier = 0;

                    for(int i = start; i < end; ++i) {
                        char chr = data.charAt(i);
                        if (chr >= 48 && chr <= 57) {
                            if (readComparator) {
                                // Only one digit is kept as the multiplier; a later digit replaces
                                // it.
                                multiplier = chr - 48;
                                readNumber = true;
                            } else {
                                // Digits before '*' build a decimal bit number or count, so "12"
                                // means 12.
                                checkValue = checkValue * 10 + (chr - 48);
                                readEnable = true;
                            }
                        } else if (chr == 42) {
                            readComparator = true;
                        } else if (chr == 33) {
                            if (readEnable) {
                                result += scoreEnchant(readDisable, readNumber, readMultiplier, comparator, checkValue, multiplier, bits);
                                readEnable = false;
                                readComparator = false;
                                readNumber = false;
                                readMultiplier = false;
                                multiplier = 0;
                                checkValue = 0;
                                comparator = -1;
                            }

                            readDisable = true;
                        } else if (chr == 45) {
                            if (readEnable) {
                                result += scoreEnchant(readDisable, readNumber, readMultiplier, comparator, checkValue, multiplier, bits);
                                readDisable = false;
                                readEnable = false;
                                readComparator = false;
                                readNumber = false;
                                readMultiplier = false;
                                multiplier = 0;
                                checkValue = 0;
                                comparator = -1;
                            }

                            readMultiplier = true;
                        } else if (chr != 61 && chr != 60 && chr != 62) {
                            if (chr == 43 && readEnable) {
                                result += scoreEnchant(readDisable, readNumber, readMultiplier, comparator, checkValue, multiplier, bits);
                                readMultiplier = readDisable = false;
                                readEnable = false;
                                readComparator = false;
                                readNumber = false;
                                multiplier = 0;
                                checkValue = 0;
                                comparator = -1;
                            }
                        } else {
                            if (readEnable) {
                                result += scoreEnchant(readDisable, readNumber, readMultiplier, comparator, checkValue, multiplier, bits);
                                readMultiplier = readDisable = false;
                                readEnable = false;
                                readComparator = false;
                                readNumber = false;
                                multiplier = 0;
                                checkValue = 0;
                                comparator = -1;
                            }

                            // Comparator codes match scoreEnchant: 0 for equal, 1 for greater, 2
                            // for less.
                            if (chr == 61) {
                                comparator = 0;
                            } else if (chr == 60) {
                                comparator = 2;
                            } else if (chr == 62) {
                                comparator = 1;
                            }
                        }
                    }

                    // Flushes the last term: "2+4*3" with bits 2 and 4 set scores 1 + 1*3 = 4.
                    if (readEnable) {
                        result += scoreEnchant(readDisable, readNumber, readMultiplier, comparator, checkValue, multiplier, bits);
                    }

                    return result;
                }
            }
        } else {
            return 0;
        }
    }

    private static int bitCount(int bits) {
        int count;
        // Each pass clears the lowest set bit, so 20 (10100) takes two passes; a negative argument
        // skips the loop and yields 0.
        for(count = 0; bits > 0; bits &= bits - 1) {
            ++count;
        }

        return count;
    }

    private static int bitNotSet(int bits, int val) {
        return isBitSet(bits, val) ? 0 : 1;
    }

    private static int bitValue(int bits, int val) {
        return isBitSet(bits, val) ? 1 : 0;
    }

    private static int scoreEnchant(boolean reverse, boolean check, boolean enable, int match, int checkValue, int multiplier, int givenValue) {
        int result = 0;
        // '!' takes priority over any comparator, and with no comparator the score is just whether
        // the bit is set.
        if (reverse) {
            result = bitNotSet(givenValue, checkValue);
        } else if (match == -1) {
            result = bitValue(givenValue, checkValue);
        } else if (match == 0 && bitCount(givenValue) == checkValue) {
            result = 1;
        } else if (match == 1 && bitCount(givenValue) > checkValue) {
            result = 1;
        } else if (match == 2 && bitCount(givenValue) < checkValue) {
            result = 1;
        }

        // check comes from a digit read after '*' and enable from a preceding '-', so "-4*3" with
        // bit 4 set scores 1*3, negated to -3.
        if (check) {
            result *= multiplier;
        }

        if (enable) {
            result *= -1;
        }

        return result;
    }

    public static int getTier(int ench) {
        // Packs bits 5 down to 1 into a five-bit number with bit 5 highest; bit 0 and bits above 5
        // are ignored, so 34 (bits 5 and 1) gives 17. It matches encodeBits(ench, 5, 4, 3, 2, 1).
        int value = bitValue(ench, 5) << 4 | bitValue(ench, 4) << 3 | bitValue(ench, 3) << 2 | bitValue(ench, 2) << 1 | bitValue(ench, 1);
        return value;
    }

    public static String getLevelName(int ench) {
        int tier = getTier(ench);
        return labelTable[tier];
    }

    public static int getColorCached(int ench, boolean forPool) {
        // forPool true includes instant potions and is recomputed on every call; only the false
        // case is cached.
        int fallback = forPool ? 1 : 0;
        if (fallback == 0) {
            if (colorCache.containsKey(ench)) {
                return (Integer)colorCache.get(ench);
            } else {
                int color = getAverageColor(getEnchantmentList(ench, false));
                colorCache.put(ench, color);
                return color;
            }
        } else {
            return getAverageColor(getEnchantmentList(ench, true));
        }
    }

    // Applies the bit operations written in str ('-' clears, '!' toggles, '&' requires a bit) to bits.
    public static int parseEnchantmentString(int bits, String str) {
        // A number alone sets its bit, and an operator applies to the number that follows it; with
        // bits 5 (101), "-0+1" clears bit 0 to get 4, then sets bit 1 to get 6.
        int start = 0;
        int end = str.length();
        boolean copy = false;
        boolean neg = false;
        boolean set = false;
        boolean keep = false;
        int number = 0;

        for(int i = start; i < end; ++i) {
            char c = str.charAt(i);
            if (c >= 48 && c <= 57) {
                number = number * 10 + (c - 48);
                copy = true;
            } else {
                // Each operator first applies any pending number with the flags gathered so far,
                // then sets its own flag for the next term.
                if (c == 33) {
                    if (copy) {
                        bits = applyBitOp(bits, number, neg, set, keep);
                        copy = false;
                        neg = false;
                        set = false;
                        keep = false;
                        number = 0;
                    }

                    set = true;
                } else if (c == 45) {
                    if (copy) {
                        bits = applyBitOp(bits, number, neg, set, keep);
                        copy = false;
                        neg = false;
                        set = false;
                        keep = false;
                        number = 0;
                    }

                    neg = true;
                } else if (c == 43) {
                    if (copy) {
                        bits = applyBitOp(bits, number, neg, set, keep);
                        copy = false;
                        neg = false;
                        set = false;
                        keep = false;
                        number = 0;
                    }
                } else if (c == 38 && copy) {
                    bits = applyBitOp(bits, number, neg, set, keep);
                    copy = false;
                    neg = false;
                    set = false;
                    keep = false;
                    number = 0;
                }

                // keep is set after the flush so that it applies to the number after '&', not the
                // one before.
                if (c == 38) {
                    keep = true;
                }
            }
        }

        if (copy) {
            bits = applyBitOp(bits, number, neg, set, keep);
        }

        // Only the low 15 bits survive, so "15" on 0 sets 0x8000 and returns 0.
        return bits & 0x7fff;
    }

    private static int applyBitOp(int bits, int value, boolean neg, boolean set, boolean keep) {
        // keep outranks neg, and neg outranks set; a required bit that is clear returns 0, which
        // wipes every bit, and any later operations then act on 0.
        if (keep) {
            if (!isBitSet(bits, value)) {
                return 0;
            }
        } else if (neg) {
            // Java uses only the low five bits of a shift count, so a value of 33 acts on bit 1;
            // isBitSet behaves the same way.
            bits &= ~(1 << value);
        } else if (set) {
            if ((bits & 1 << value) == 0) {
                bits |= 1 << value;
            } else {
                bits &= ~(1 << value);
            }
        } else {
            bits |= 1 << value;
        }

        return bits;
    }

    public static boolean isBitSet(int base, int pos) {
        return (base & 1 << pos) != 0;
    }

    public static int encodeBits(int bits, int b0, int b1, int b2, int b3, int b4) {
        // b0 becomes the most significant of the five result bits and b4 the least.
        return (isBitSet(bits, b0) ? 16 : 0) | (isBitSet(bits, b1) ? 8 : 0) | (isBitSet(bits, b2) ? 4 : 0) | (isBitSet(bits, b3) ? 2 : 0) | (isBitSet(bits, b4) ? 1 : 0);
    }

    static {
        // Static initialisers run in textual order, so the maps declared above already exist here;
        // moving those declarations below this block would leave them null.
        labelI = "";
        // Keys are potion ids, so a second put for the same potion would replace the first
        // expression.
        primaryKeys.put(Potion2.regenerationBoost.getId(), HFNoiseTexture.H(EncodedText.unpack("")));
        labelC = "";
        primaryKeys.put(Potion2.fireResistance.getId(), TextDecoder.decode(IMetadataSerializer.H("")));
        labelLow = "";
        primaryKeys.put(Potion2.jumpBoost.getId(), HFNoiseTexture.H(EncodedText.unpack("")));
        labelM = "";
        primaryKeys.put(Potion2.invisibility.getId(), TextDecoder.decode(IMetadataSerializer.H("")));
        labelE = "";
        primaryKeys.put(Potion2.speed.getId(), HFNoiseTexture.H(EncodedText.unpack("")));
        labelK = "";
        primaryKeys.put(Potion2.weakness.getId(), TextDecoder.decode(IMetadataSerializer.H("")));
        primaryKeys.put(Potion2.harm.getId(), HFNoiseTexture.H(EncodedText.unpack("")));
        primaryKeys.put(Potion2.potionR.getId(), TextDecoder.decode(IMetadataSerializer.H("")));
        labelL = "";
        primaryKeys.put(Potion2.damageBoost.getId(), HFNoiseTexture.H(EncodedText.unpack("")));
        labelA = "";
        primaryKeys.put(Potion2.regeneration.getId(), TextDecoder.decode(IMetadataSerializer.H("")));
        primaryKeys.put(Potion2.poison.getId(), HFNoiseTexture.H(EncodedText.unpack("")));
        labelMid = "";
        primaryKeys.put(Potion2.waterBreathing.getId(), TextDecoder.decode(IMetadataSerializer.H("")));
        labelCap = "";
        primaryKeys.put(Potion2.blindness.getId(), HFNoiseTexture.H(EncodedText.unpack("")));
        labelB = "";
        // Only the potions listed here get a secondary expression; all others keep amplifier 0 in
        // getEnchantmentList.
        secondaryKeys.put(Potion2.fireResistance.getId(), TextDecoder.decode(IMetadataSerializer.H("")));
        secondaryKeys.put(Potion2.unused6.getId(), HFNoiseTexture.H(EncodedText.unpack("")));
        secondaryKeys.put(Potion2.damageBoost.getId(), TextDecoder.decode(IMetadataSerializer.H("")));
        secondaryKeys.put(Potion2.regenerationBoost.getId(), HFNoiseTexture.H(EncodedText.unpack("")));
        secondaryKeys.put(Potion2.harm.getId(), TextDecoder.decode(IMetadataSerializer.H("")));
        secondaryKeys.put(Potion2.invisibility.getId(), HFNoiseTexture.H(EncodedText.unpack("")));
        secondaryKeys.put(Potion2.unused8.getId(), TextDecoder.decode(IMetadataSerializer.H("")));
        secondaryKeys.put(Potion2.speed.getId(), HFNoiseTexture.H(EncodedText.unpack("")));
        secondaryKeys.put(Potion2.blindness.getId(), TextDecoder.decode(IMetadataSerializer.H("")));
        labelH = "";
        labelJ = "";
    }

    // the brewing labels of the ingredient items (hidden like the labels above)
    public static final String sugarEffect = "";
    /**
     * As final Strings with constant initialisers, these are compile-time constants, inlined into
     * any class that reads them.
     */
    public static final String ghastTearEffect = "";
    public static final String spiderEyeEffect = "";
    public static final String fermentedSpiderEyeEffect = "";
    public static final String speckledMelonEffect = "";
    public static final String blazePowderEffect = "";
    public static final String magmaCreamEffect = "";
    public static final String redstoneEffect = "";
    public static final String glowstoneEffect = "";
    public static final String gunpowderEffect = "";
    public static final String goldenCarrotEffect = "";
    public static final String rabbitFootEffect = "";
}
