/*
 * Holds one cached banner texture location and its last-use time in milliseconds.
 */
package unnamed;

class CachedBannerTexture {

    public ResourceLocation2 texture;
    public long lastAccess;

}
