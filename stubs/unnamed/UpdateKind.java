// Stand-in for the host game's block texture atlas: its sprites by name, its mipmap levels; it stitches nothing.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class UpdateKind extends GlTexture {
    public static final ResourceLocation2 ATLAS_TEXTURE = new ResourceLocation2(ShaderHandle.xorDecodeA(""));
    public static final ResourceLocation2 BLOCKS = ATLAS_TEXTURE;
    public static final ResourceLocation2 BLOCK_ATLAS = ATLAS_TEXTURE;
    public static final ResourceLocation2 BLOCK_TEXTURE = ATLAS_TEXTURE;
    public static final ResourceLocation2 G = ATLAS_TEXTURE;
    public static final ResourceLocation2 TEXTURES = ATLAS_TEXTURE;
    public static final ResourceLocation2 atlasTexture = ATLAS_TEXTURE;
    public static final ResourceLocation2 blocksTexture = ATLAS_TEXTURE;
    public static final ResourceLocation2 missingLocation = new ResourceLocation2(ShaderHandle.xorDecodeA(""));
    private final Map<String, AbstractAnimatedTexture> sprites = new HashMap<>();
    private final AbstractAnimatedTexture missingSprite = new AbstractAnimatedTexture(missingLocation.toString());
    private int mipmapLevels;

    /**
     * Empty here, unlike the host game's atlas, which loads and stitches its sprites; so only
     * getSprite(ResourceLocation2) ever adds a sprite.
     */
    public void load(ResourceManager resourceManager) {
    }

    public void load(ResourceManager resourceManager, ImageCallback callback) {
        callback.accept(this);
    }

    public AbstractAnimatedTexture getSprite(ResourceLocation2 location) {
        return this.sprites.computeIfAbsent(location.toString(), AbstractAnimatedTexture::new);
    }

    public AbstractAnimatedTexture getSprite(String name) {
        return this.getAtlasSprite(name);
    }

    public AbstractAnimatedTexture getAtlasSprite(String name) {
        AbstractAnimatedTexture sprite = this.sprites.get(name);
        return sprite == null ? this.missingSprite : sprite;
    }

    public AbstractAnimatedTexture lookup(String name) {
        return this.getAtlasSprite(name);
    }

    public AbstractAnimatedTexture getTexture(String name) {
        return this.getAtlasSprite(name);
    }

    public AbstractAnimatedTexture getMissingSprite() {
        return this.missingSprite;
    }

    public int getLevels() {
        return this.mipmapLevels;
    }

    public void setLevels(int levels) {
        this.mipmapLevels = levels;
    }

    public void setFiltering(boolean blur, boolean mipmap) {
        this.applyFilter(blur, mipmap);
    }
}
