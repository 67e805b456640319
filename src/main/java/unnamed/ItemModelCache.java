/*
 * Maps items to baked models by item id and metadata, falling back to a per-item resolver and then
 * to the baker's missing model. registerModel keeps the VariantLocation in unbakedModels and its
 * baked result in modelCache under the same key. That lets rebuildModelCache clear and re-bake
 * every registered location through the same ModelManager. Resolver results are fetched on each
 * lookup and never cached. Two static character-XOR helpers sit alongside.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public class ItemModelCache
{
    /**
     * Baked models keyed by computeCacheKey; rebuildModelCache rebuilds this map entirely from
     * unbakedModels.
     */
    private final Map modelCache = Maps.newHashMap();
    private final Map unbakedModels = Maps.newHashMap();
    private final ModelManager modelBaker;
    /**
     * Per-item fallbacks, consulted only when no cached model exists for that item and metadata.
     */
    private final Map modelResolvers = Maps.newHashMap();

    public ItemModelCache(ModelManager modelBaker)
    {
        this.modelBaker = modelBaker;
    }

    // XOR-decodes the text from its last character backwards with two alternating keys
    public static String decodeString(String input)
    {
        int shift = 5 << 3;
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = 5 << 3 ^ (3 ^ 5);
        int firstKey = 3 << 3 ^ (2 ^ 5);

        // firstKey goes on the last character and the keys alternate going backwards. With length
        // 3, indexes 2 and 0 use firstKey and index 1 uses secondKey; with length 2, index 0 uses
        // secondKey. An empty input gives an empty string.
        for (int index = length - 1; index >= 0; --index)
        {
            chars[index] = (char) (input.charAt(index) ^ firstKey);
            --index;

            if (index < 0)
            {
                break;
            }

            chars[index] = (char) (input.charAt(index) ^ secondKey);
        }

        return new String(chars);
    }

    // XOR-decodes the text from its last character backwards with two alternating keys
    public static String decodeStringReverse(String input)
    {
        int length = input.length();
        char[] chars = new char[length];
        int secondKey = 2 << 3 ^ (3 ^ 5);
        int firstKey = 5 << 4 ^ 1 << 1;

        // Same alternation as decodeString: the parity of the length decides which key index 0
        // gets.
        for (int index = length - 1; index >= 0; --index)
        {
            chars[index] = (char) (input.charAt(index) ^ firstKey);
            --index;

            if (index < 0)
            {
                break;
            }

            chars[index] = (char) (input.charAt(index) ^ secondKey);
        }

        return new String(chars);
    }

    public AbstractAnimatedTexture getModel(Block2 item)
    {
        return this.getModelForMeta(item, 0);
    }

    public AbstractAnimatedTexture getModelForMeta(Block2 item, int meta)
    {
        return this.getItemModel(new ItemStack2(item, 1, meta)).getOverrides();
    }

    /**
     * Resolver output goes through modelBaker.getModel on every call without being stored, so
     * repeated lookups of resolver-backed items re-query the baker.
     */
    public ModelSource getItemModel(ItemStack2 stack)
    {
        Block2 item = stack.getItem();
        ModelSource model = this.getCachedModel(item, this.getItemMetadata(stack));

        if (model == null)
        {
            ItemModelResolver resolver = (ItemModelResolver) this.modelResolvers.get(item);

            if (resolver != null)
            {
                model = this.modelBaker.getModel(resolver.resolveModel(stack));
            }
        }

        if (model == null)
        {
            model = this.modelBaker.getMissingModel();
        }

        return model;
    }

    /**
     * Returns 0 whenever isStackValid is true; otherwise the item damage becomes the metadata part
     * of the key.
     */
    protected int getItemMetadata(ItemStack2 stack)
    {
        return stack.isStackValid() ? 0 : stack.getItemDamage();
    }

    protected ModelSource getCachedModel(Block2 item, int meta)
    {
        return (ModelSource) this.modelCache.get(this.computeCacheKey(item, meta));
    }

    public ModelManager getModelBaker()
    {
        return this.modelBaker;
    }

    /**
     * Clearing first drops entries that are no longer in unbakedModels; every registered location
     * is then baked again by modelBaker.
     */
    public void rebuildModelCache()
    {
        this.modelCache.clear();
        Iterator iterator = this.unbakedModels.entrySet().iterator();

        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            this.modelCache.put(entry.getKey(), this.modelBaker.getModel((VariantLocation) entry.getValue()));
        }
    }

    public void registerModel(Block2 item, int meta, VariantLocation location)
    {
        this.unbakedModels.put(this.computeCacheKey(item, meta), location);
        // Both maps get the same key, so a later rebuild reproduces this entry.
        this.modelCache.put(this.computeCacheKey(item, meta), this.modelBaker.getModel(location));
    }

    /**
     * Id 5 with meta 3 gives 5 << 16 | 3 = 327683. Keys stay distinct only while meta is within
     * 0..65535.
     */
    private int computeCacheKey(Block2 item, int meta)
    {
        return Block2.getIdFor(item) << 16 | meta;
    }

    public void registerResolver(Block2 item, ItemModelResolver resolver)
    {
        this.modelResolvers.put(item, resolver);
    }
}
