/*
 * Gathers every block's state-to-variant mappings. Blocks may be excluded or given their own
 * StateMapper, and getAllVariants walks the block registry using the registered mapper, or a new
 * DefaultStateMapper where none is registered. Both lookups go by object identity. It also holds
 * two static string-decoding helpers.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class StateMapperRegistry {

    private Set excludedBlocks;
    /**
     * Identity-keyed, so only that exact block instance finds its mapper, and registering again
     * replaces it.
     */
    private Map mappers = Maps.newIdentityHashMap();

    public StateMapperRegistry() {
        this.excludedBlocks = Sets.newIdentityHashSet();
    }

    // XORs the characters from the end, alternating between two keys.
    public static String decodeKeyedFirst(String encoded) {
        int key = 5 << 4 ^ (3 << 2 ^ 3);

        int length = encoded.length();
        char[] result = new char[length];
        int keyLeft = 4 << 4 ^ 5;
        int keyRight = 5 << 4 ^ 4 << 1;
        // Index length-1 takes keyRight, the next lower keyLeft, alternating down to index 0.
        int i = length - 1;

        while (i >= 0) {
            result[i] = (char) (encoded.charAt(i--) ^ keyRight);
            if (i < 0) {
                break;
            }
            result[i] = (char) (encoded.charAt(i--) ^ keyLeft);
        }

        return new String(result);
    }

    // XORs the characters from the end, alternating between two keys.
    public static String decodeKeyedSecond(String encoded) {
        int key = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);

        int length = encoded.length();
        char[] result = new char[length];
        int keyA = 1 << 3 ^ 4;
        int keyB = (2 ^ 5) << 3;
        // For length 4, indices 3 and 1 use keyB and indices 2 and 0 use keyA.
        int i = length - 1;

        while (i >= 0) {
            result[i] = (char) (encoded.charAt(i--) ^ keyB);
            if (i < 0) {
                break;
            }
            result[i] = (char) (encoded.charAt(i--) ^ keyA);
        }

        return new String(result);
    }

    public void excludeBlocks(Block3... blocks) {
        Collections.addAll(this.excludedBlocks, blocks);
    }

    public Map getAllVariants() {
        Map variants = Maps.newIdentityHashMap();
        for (Iterator it = Block3.blockRegistry.iterator(); it.hasNext();) {
            Block3 block = (Block3) it.next();
            // Excluded blocks add no entries at all.
            if (!excludedBlocks.contains(block)) {
                StateMapper mapper = (StateMapper) Objects.firstNonNull(mappers.get(block), new DefaultStateMapper());
                // AbstractStateMapper keeps its stateMap across calls, so a mapper shared by
                // several blocks returns all their states each time; with identity keys, putAll
                // just writes those entries again.
                variants.putAll(mapper.getVariantMap(block));
            }
        }

        return variants;
    }

    public void registerMapper(Block3 block, StateMapper mapper) {
        mappers.put(block, mapper);
    }

}
