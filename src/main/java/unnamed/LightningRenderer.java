/*
 * Draws a lightning bolt as untextured, additively blended strips whose jagged path comes from the
 * bolt's seed. renderLightning first walks a seeded Random over eight segments to build the trunk
 * offsets. For each of four width layers it then replays the same seed to draw the trunk and two
 * side branches, drawing each segment as a five-step strip flushed on its own. Texturing and
 * lighting are switched off before drawing and restored afterwards, which is why getTexture can
 * return null.
 */
package unnamed;

import java.util.Random;

public class LightningRenderer extends EntityRendererBase {
    public LightningRenderer(EntityRenderDispatcher2 renderManager) {
        super(renderManager);
    }

    @Override
    public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        renderLightning((LightningBolt) entity, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceLocation2 getTexture(LightningBolt bolt) {
        return null;
    }

    @Override
    protected ResourceLocation2 getEntityTexture(Entity2 entity) {
        return getTexture((LightningBolt) entity);
    }

    public void renderLightning(LightningBolt bolt, double x, double y, double z, float entityYaw, float partialTicks) {
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        GlStateManager2.disableTexture2D();
        GlStateManager2.disableLighting();
        GlStateManager2.enableBlend();
        // 770 is GL_SRC_ALPHA and 1 is GL_ONE, so each translucent layer adds its light onto what
        // lies behind it.
        GlStateManager2.setBlendFunc(770, 1);
        double[] xOffsets = new double[8];
        double[] zOffsets = new double[8];
        double sumX = 0.0D;
        double sumZ = 0.0D;
        Random random = new Random(bolt.seed);
        int segment;
        // Stores each offset before adding a step of -5..5 per axis, so index 7 holds 0, index 0
        // holds the sum of seven steps, and sumX/sumZ end one step further.
        for (int i = segment = 7; i >= 0; --i) {
            xOffsets[i] = sumX;
            zOffsets[i] = sumZ;
            sumX += random.nextInt(11) - 5;
            sumZ += random.nextInt(11) - 5;
        }
        int branch;
        for (int branchi = branch = 0; branchi < 4; branchi = ++branch) {
            // Every layer reseeds with the same value, so all four layers draw the same path and
            // overlap as widening shells.
            Random brandom = new Random(bolt.seed);
            int subBranch;
            for (int j = subBranch = 0; j < 3; j = ++subBranch) {
                int k = 7;
                int l = 0;
                // The trunk spans segments 7 down to 0, while side branch s spans 7-s down to 5-s:
                // s=1 covers 6,5,4 and s=2 covers 5,4,3.
                if (subBranch > 0) {
                    k = 7 - subBranch;
                }
                if (subBranch > 0) {
                    l = k - 2;
                }
                // The start offsets are shifted by the final sum, so a trunk starting at k=7
                // begins at -sumX, -sumZ.
                double d9 = xOffsets[k] - sumX;
                double d10 = zOffsets[k] - sumZ;
                int yIndex;
                for (int sub = yIndex = k; sub >= l; --sub) {
                    double d11 = d9;
                    double d12 = d10;
                    if (subBranch == 0) {
                        d9 += brandom.nextInt(11) - 5;
                        d10 += brandom.nextInt(11) - 5;
                    } else {
                        // Side branches wander further, -15..15 per step against -5..5 for the
                        // trunk.
                        d9 += brandom.nextInt(31) - 15;
                        d10 += brandom.nextInt(31) - 15;
                    }
                    buffer.begin(5);
                    float f = 0.5F;
                    buffer.setColor4f(f * 0.9F, f * 0.9F, f * 1.0F, 0.3F);
                    // Half-width grows by 0.2 per layer (0.1, 0.3, 0.5, 0.7); trunk widths also
                    // scale with height, e.g. layer 0 at sub 7 gives 0.1*1.7=0.17.
                    double d2 = 0.1 + branch * 0.2;
                    if (subBranch == 0) {
                        d2 *= sub * 0.1 + 1.0;
                    }
                    double d3 = 0.1 + branch * 0.2;
                    if (subBranch == 0) {
                        d3 *= (sub - 1) * 0.1 + 1.0;
                    }
                    int vert;
                    // Steps 0 to 3 walk the corners of a square and step 4 repeats corner 0,
                    // closing a tube of lower/upper vertex pairs around the segment.
                    for (int ratio = vert = 0; ratio < 5; ++ratio) {
                        double d4 = x + 0.5 - d2;
                        double d5 = z + 0.5 - d2;
                        if (ratio == 1 || ratio == 2) {
                            d4 += d2 * 2.0;
                        }
                        if (ratio == 2 || ratio == 3) {
                            d5 += d2 * 2.0;
                        }
                        double d6 = x + 0.5 - d3;
                        double d7 = z + 0.5 - d3;
                        if (ratio == 1 || ratio == 2) {
                            d6 += d3 * 2.0;
                        }
                        if (ratio == 2 || ratio == 3) {
                            d7 += d3 * 2.0;
                        }
                        // Each segment is 16 units tall; the lower end uses the new offset and the
                        // upper end the previous one, so consecutive segments meet.
                        buffer.addVertex(d6 + d9, y + sub * 16, d7 + d10);
                        buffer.addVertex(d4 + d11, y + (sub + 1) * 16, d5 + d12);
                    }
                    tessellator.flush();
                }
            }
        }
        GlStateManager2.disableBlend();
        GlStateManager2.enableLighting();
        GlStateManager2.enableTexture2D();
    }
}
