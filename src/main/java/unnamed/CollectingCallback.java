/*
 * Copies sprites from a registry into the baker's textureSprites map. For each location in the
 * given set, accept looks up its sprite and stores it under that same location, replacing any
 * earlier entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

class CollectingCallback implements ImageCallback
{
    final BlockModelBaker outer;
    final Set keys;
    
    CollectingCallback(BlockModelBaker modelbaker, Set iterable)
    {
        outer = modelbaker;
        keys = iterable;
    }
    
    @Override
    public void accept(UpdateKind iregistry)
    {
        for (Iterator iterator = keys.iterator(); iterator.hasNext();)
        {
            // Every element of the raw set must be a ResourceLocation2, or this cast throws
            // ClassCastException.
            ResourceLocation2 resourcelocation = (ResourceLocation2) iterator.next();
            AbstractAnimatedTexture textureatlassprite = iregistry.getSprite(resourcelocation);
            outer.textureSprites.put(resourcelocation, textureatlassprite);
        }
    }
}
