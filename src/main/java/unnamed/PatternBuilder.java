/*
 * Builds a StructurePattern from layers of equal-sized text grids and a map from characters to
 * block predicates. Callers run create, add one or more layers with aisle, bind each character
 * with where, then call build. aisle records each new character with a null predicate, and build
 * refuses to go on while any character is still null. Space is bound in advance to a predicate
 * that accepts anything, so it acts as a wildcard, and the first layer fixes the row count and row
 * length that every later layer must repeat.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.world.Teleporter;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class PatternBuilder
{
    private int height;
    private int width;
    /**
     * Each entry is the String[] passed to one aisle call, stored without copying. build later
     * indexes it as layer, then row, then column.
     */
    private final List layers = Lists.newArrayList();
    private static final Joiner JOINER = Joiner.on(ItemModelCache.decodeStringReverse(StitchException.unscrambleXor("")));
    /**
     * Maps each character to its predicate. A null value marks a character that an aisle used but
     * where has not yet bound.
     */
    private final Map predicatesByChar = Maps.newHashMap();

    private PatternBuilder()
    {
        this.predicatesByChar.put(Character.valueOf(' '), Predicates.alwaysTrue());
    }

    /**
     * May run before or after the aisle that uses the character. A later call replaces the earlier
     * predicate, including the wildcard for space, and binding null leaves the character counted
     * as unmapped at build time.
     */
    public PatternBuilder where(char symbol, Predicate predicate)
    {
        this.predicatesByChar.put(Character.valueOf(symbol), predicate);
        return this;
    }

    public StructurePattern build()
    {
        return new StructurePattern(this.buildPredicates());
    }

    /**
     * Collects every character still mapped to null and reports them all in one
     * IllegalStateException. A build with unbound characters therefore fails before any array is
     * allocated.
     */
    private void checkAllCharsMapped()
    {
        List list = Lists.newArrayList();
        Iterator iterator = this.predicatesByChar.entrySet().iterator();

        while (true) {
        	if (iterator.hasNext()) {
        		Map.Entry entry = (Map.Entry) iterator.next();

        		if (entry.getValue() == null)
        		{
        			list.add(entry.getKey());
        		}

        		continue;
        	}

        	if (!list.isEmpty())
        	{
        		throw new IllegalStateException(ItemModelCache.decodeStringReverse(Teleporter.H("")) + JOINER.join(list) + WeightedBuilder.decodeKey(StitchException.unscrambleXor("")));
        	}

        	return;
        }
    }

    public static PatternBuilder create()
    {
        return new PatternBuilder();
    }

    public PatternBuilder aisle(String... pattern)
    {
        // Rejects a null or empty layer, and a layer whose first row is null or empty.
        if (!ArrayUtils.isEmpty(pattern) && !StringUtils.isEmpty(pattern[0]))
        {
            // Only the first layer sets the dimensions. For example, aisle("ab", "cd") fixes
            // height 2 and width 2, after which aisle("abc") fails the row-count check.
            if (this.layers.isEmpty())
            {
                this.height = pattern.length;
                this.width = pattern[0].length();
            }

            if (pattern.length != this.height)
            {
                throw new IllegalArgumentException(ItemModelCache.decodeStringReverse(StitchException.unscrambleXor("")) + this.height + WeightedBuilder.decodeKey(Teleporter.H("")) + pattern.length + ItemModelCache.decodeStringReverse(StitchException.unscrambleXor("")));
            }
            else
            {
                String[] rows = pattern;
                int rowCount = pattern.length;

                for (int rowIndex = 0; rowIndex < rowCount; ++rowIndex)
                {
                    String s = rows[rowIndex];

                    // Every row, the first one included, must match the width taken from the first
                    // layer's first row.
                    if (s.length() != this.width)
                    {
                        throw new IllegalArgumentException(WeightedBuilder.decodeKey(Teleporter.H("")) + this.width + ItemModelCache.decodeStringReverse(StitchException.unscrambleXor("")) + s.length() + WeightedBuilder.decodeKey(Teleporter.H("")));
                    }
                    
                    char[] symbols = s.toCharArray();
                    int symbolCount = symbols.length;

                    for (int symbolIndex = 0; symbolIndex < symbolCount; ++symbolIndex)
                    {
                        char element = symbols[symbolIndex];

                        // Uses containsKey rather than get, so characters already bound by where
                        // keep their predicate and only unseen characters get the null
                        // placeholder.
                        if (!this.predicatesByChar.containsKey(Character.valueOf(element)))
                        {
                            this.predicatesByChar.put(Character.valueOf(element), (Predicate)null);
                        }
                    }
                }

                // Reached only after every row passes. A layer that fails partway is not added,
                // but the new characters from its earlier rows stay registered as null.
                this.layers.add(pattern);
                return this;
            }
        }
        else
        {
            throw new IllegalArgumentException(WeightedBuilder.decodeKey(Teleporter.H("")));
        }
    }

    /**
     * Produces a layers × height × width array by looking up each cell's character. With no aisle
     * calls, every size is 0 and the array is empty.
     */
    private Predicate[][][] buildPredicates()
    {
        // Must run first so that no cell of the array receives a null predicate.
        this.checkAllCharsMapped();
        Predicate[][][] array = (Predicate[][][])((Predicate[][][])Array.newInstance(Predicate.class, new int[] {this.layers.size(), this.height, this.width}));

        for (int i = 0; i < this.layers.size(); ++i)
        {
            for (int j = 0; j < this.height; ++j)
            {
                for (int k = 0; k < this.width; ++k)
                {
                    array[i][j][k] = (Predicate)this.predicatesByChar.get(Character.valueOf(((String[])this.layers.get(i))[j].charAt(k)));
                }
            }
        }

        return array;
    }
}
