/*
 * Draws banner block entities. renderBanner places and turns the banner model by block type and
 * metadata, sways the flag using world time and position, and binds a texture built from the
 * banner's pattern layers. Textures come from a static cache keyed by pattern key and shared by
 * every renderer instance. Each entry records when it was last used, so that once 256 keys are
 * held, entries idle for over a minute are deleted from the texture manager and dropped.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.pelroza.client.dev.ui.alt.Alt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.model.BlockPartRotation;
import net.minecraft.realms.RealmsServerPing;

public class BannerRenderer extends BaseEntityRenderer {

    /**
     * Maps a pattern key to its CachedBannerTexture; getBannerTexture keeps it at no more than 256
     * entries.
     */
    private static final Map bannerCache = Maps.newHashMap();
    private BannerModel bannerModel = new BannerModel();
    /**
     * Base texture handed to every LayeredTexture beneath the pattern layers.
     */
    private static final ResourceLocation2 defaultTexture = new ResourceLocation2(BlockPartRotation.e(LaunchConfig.xorDecode("")));

    @Override
    public void doRender(BlockEntity te, double x, double y, double z, float partialTicks,
            int destroyStage) {
        TileEntityBanner banner = (TileEntityBanner) te;
        renderBanner(banner, x, y, z, partialTicks, destroyStage);
    }

    public void renderBanner(TileEntityBanner banner, double x, double y, double z, float partialTicks, int destroyStage) {
        // Without a world the banner is drawn as standing, with metadata 0 and time 0.
        boolean hasWorld = banner.getWorld() != null;
        boolean isStanding = !hasWorld || banner.getBlockType() == Blocks2.STANDING_BANNER;
        int meta = hasWorld ? banner.getBlockMetadata() : 0;
        long totalTime = hasWorld ? banner.getWorld().getTotalWorldTime() : 0L;

        GlStateManager2.pushMatrix();
        float scale = 0.6666667F;
        float rotation;

        if (isStanding) {
            GlStateManager2.translate((float) x + 0.5F, (float) y + 0.75F * scale, (float) z + 0.5F);
            // Metadata counts sixteenths of a turn: meta 4 gives 4*360/16 = 90 degrees.
            rotation = (float) (meta * 360) / 16.0F;
            GlStateManager2.rotate(-rotation, 0.0F, 1.0F, 0.0F);
            this.bannerModel.pole.showModel = true;
        } else {
            rotation = 0.0F;

            // Wall banners map metadata 2, 4 and 5 to 180, 90 and -90 degrees; any other value,
            // such as 3, keeps 0.
            if (meta == 2) {
                rotation = 180.0F;
            }

            if (meta == 4) {
                rotation = 90.0F;
            }

            if (meta == 5) {
                rotation = -90.0F;
            }

            GlStateManager2.translate((float) x + 0.5F, (float) y - 0.25F * scale, (float) z + 0.5F);
            GlStateManager2.rotate(-rotation, 0.0F, 1.0F, 0.0F);
            // Applied after the rotation, so the offset is in the banner's own turned frame.
            GlStateManager2.translate(0.0F, -0.3125F, -0.4375F);
            this.bannerModel.pole.showModel = false;
        }

        BlockPos2 pos = banner.getPos();
        // Position terms put neighbouring banners out of step; at (1,2,3), time 100 and
        // partialTicks 0.5 the offset is 7+18+39+100.5 = 164.5. The flag tilt then swings between
        // -0.0225π and -0.0025π.
        float waveOffset = (float) (pos.getX() * 7 + pos.getY() * 9 + pos.getZ() * 13) + totalTime + partialTicks;
        this.bannerModel.flag.rotateX = (-0.0125F + 0.01F * MathHelper2.sinTable(waveOffset * 3.1415927F * 0.02F)) * 3.1415927F;
        GlStateManager2.enableRescaleNormal();
        ResourceLocation2 texture = this.getBannerTexture(banner);

        // A null texture (empty pattern key or full cache) skips the model draw, but colour and
        // the outer matrix are still restored.
        if (texture != null) {
            this.bindTexture(texture);
            GlStateManager2.pushMatrix();
            // Negative Y and Z scale mirrors the model on those axes; the inner push/pop keeps
            // this scale off the outer matrix.
            GlStateManager2.scale(scale, -scale, -scale);
            this.bannerModel.render();
            GlStateManager2.popMatrix();
        }

        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager2.popMatrix();
    }

    /**
     * Returns null for an empty pattern key or when the cache is still full after eviction;
     * otherwise loads on a miss, and stamps lastAccess on every hit or load.
     */
    private ResourceLocation2 getBannerTexture(TileEntityBanner banner) {
        String key = banner.getPatternKey();
        if (key.isEmpty()) {
            return null;
        }

        CachedBannerTexture entry = (CachedBannerTexture) bannerCache.get(key);
        if (entry == null) {
            // Eviction runs only on a miss with 256 or more entries; the second check refuses to
            // grow past the cap if nothing was old enough.
            if (bannerCache.size() >= 256) {
                long now = System.currentTimeMillis();

                // Drop textures not used for more than a minute.
                for (Iterator it = bannerCache.keySet().iterator(); it.hasNext();) {
                    String k = (String) it.next();
                    CachedBannerTexture old = (CachedBannerTexture) bannerCache.get(k);
                    if (now - old.lastAccess > 60000L) {
                        GameClient.getInstance().getTextureManager().deleteTexture(old.texture);
                        it.remove();
                    }
                }

                if (bannerCache.size() >= 256) {
                    return null;
                }
            }

            List patterns = banner.getPatterns();
            List dyeColors = banner.getPatternColors();
            List layers = Lists.newArrayList();

            for (Iterator it = patterns.iterator(); it.hasNext();) {
                BannerPattern pattern = (BannerPattern) it.next();
                // One layer name per pattern, from a decoded prefix and the pattern id; the colour
                // list goes to LayeredTexture as it is.
                layers.add(RealmsServerPing.H(Alt.xorDecodeReversed("")) + pattern.getPatternId() + "");
            }

            entry = new CachedBannerTexture();
            // The pattern key itself becomes the texture location, so equal keys share one loaded
            // texture.
            entry.texture = new ResourceLocation2(key);
            GameClient.getInstance().getTextureManager().loadTexture(
                    entry.texture, new LayeredTexture(defaultTexture, layers, dyeColors));
            bannerCache.put(key, entry);
        }

        entry.lastAccess = System.currentTimeMillis();
        return entry.texture;
    }

}
