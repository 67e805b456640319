/*
 * Keeps one MapTexture per map name, created on first use by getMapTexture; both renderMap and
 * updateTexture go through that method. clear deletes every registered texture from the texture
 * manager before emptying the map, so the next request builds a fresh one.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.village.MerchantRecipe;

public class MapTextureCache {

	final TextureAtlas textureManager;
    static final ResourceLocation2 backgroundTexture = new ResourceLocation2(MerchantRecipe.H(MapDecoration.decodeXorAlt("")));
    /**
     * Keyed by MapData.name, so two MapData objects with the same name share one texture.
     */
    private final Map textures = Maps.newHashMap();

    public void renderMap(MapData data, boolean spawners)
    {
        final MapTexture maptexture = this.getMapTexture(data);
        maptexture.drawMap(spawners);
    }

    public void updateTexture(MapData data)
    {
        final MapTexture maptexture = this.getMapTexture(data);
        maptexture.updateTexture();
    }

    public MapTextureCache(TextureAtlas aManager) {
		this.textureManager = aManager;
    }

    public void clear()
    {
        final Iterator iterator = this.textures.values().iterator();

        while (iterator.hasNext())
        {
            final MapTexture mapTexture = (MapTexture)iterator.next();
            // Each texture is released through its location before the map entries are dropped.
            this.textureManager.deleteTexture(mapTexture.textureLocation);
        }

        this.textures.clear();
    }

    private MapTexture getMapTexture(MapData data)
    {
        MapTexture maptexture = (MapTexture)this.textures.get(data.name);

        if (maptexture == null)
        {
            maptexture = new MapTexture(this, data);
            this.textures.put(data.name, maptexture);
        }

        return maptexture;
    }
}
