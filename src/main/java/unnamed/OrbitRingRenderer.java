/*
 * Draws a beam for each beam segment of a TileEntityBeacon. Each segment gets an inner set of
 * rotating faces drawn with blending off and depth writes on. An outer fixed square shell follows,
 * alpha-blended with no depth writes. Segments stack upward, each starting at the top of the one
 * before. Scroll and rotation come from world time plus partialTicks, and nothing is drawn while
 * beam progress is zero or below.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.multiplayer.ServerData;

import org.lwjgl.opengl.GL11;

public class OrbitRingRenderer extends BaseEntityRenderer {

    /**
     * Bound for every segment and set to repeat, so V coordinates outside 0..1 tile it along the
     * beam.
     */
    private static final ResourceLocation2 ringTexture = new ResourceLocation2(ServerData.e(ChunkPrimer2.decodeForward("")));

    @Override
    public void doRender(BlockEntity te, double x, double y, double z, float partialTicks, int destroyStage) {
        TileEntityBeacon beacon = (TileEntityBeacon) te;
        renderRings(beacon, x, y, z, partialTicks, destroyStage);
    }

    public void renderRings(TileEntityBeacon beacon, double x, double y, double z, float partialTicks, int destroyStage) {
        float beamProgress = beacon.getBeamProgress();
        // 516 is GL_GREATER, so fragments with alpha at or below 0.1 are discarded; the 0.125
        // vertex alpha passes.
        GlStateManager2.setAlphaFunc(516, 0.1F);

        if (beamProgress > 0.0F) {
            SharedTessellator tess = SharedTessellator.getInstance();
            BufferBuilder wr = tess.getBuffer();
            List segments = beacon.getBeamSegments();
            int segIdx = 0;

            for (int i = 0; i < segments.size(); ++i) {
                NbtKeyLookup segment = (NbtKeyLookup) segments.get(i);
                // segIdx is the segment's bottom and height its top, in blocks above y; segments
                // of heights 3 and 5 span 0..3 and then 3..8.
                int height = segIdx + segment.getHeight();

                this.bindTexture(ringTexture);
                // 3553 is GL_TEXTURE_2D, 10242 and 10243 are the S and T wrap modes, and 10497 is
                // GL_REPEAT.
                GL11.glTexParameterf(3553, 10242, 10497.0F);
                GL11.glTexParameterf(3553, 10243, 10497.0F);
                GlStateManager2.disableLighting();
                GlStateManager2.disableCull();
                GlStateManager2.disableBlend();
                GlStateManager2.setDepthMask(true);
                // Source alpha with additive one for colour, though blending stays off during this
                // first pass.
                GlStateManager2.setBlendFuncSeparate(770, 1, 1, 0);

                float time = beacon.getWorld().getTotalWorldTime() + partialTicks;
                // Texture scroll from t: t = 10 gives -2 - floor(-1) = -1, and t = 15 gives -3 -
                // floor(-1.5) = -1.
                float speed = -time * 0.2F - MathHelper2.floorToInt(-time * 0.1F);
                // Rotation in radians, falling by 0.0375 per tick.
                double angle = time * 0.025 * -1.5;

                wr.beginQuads();
                double innerRadius = 0.2;
                // Each pair is an X and Z offset for one corner at distance 0.2 from the block
                // centre (0.5, 0.5), at angle plus 3π/4, π/4, 5π/4 and 7π/4, so the four corners
                // form a square that turns with angle.
                double outerRadius = 0.5 + Math.cos(angle + 2.356194490192345) * innerRadius;
                double outerZ = 0.5 + Math.sin(angle + 2.356194490192345) * innerRadius;
                double innerRadius2 = 0.5 + Math.cos(angle + 0.7853981633974483) * innerRadius;
                double innerZ2 = 0.5 + Math.sin(angle + 0.7853981633974483) * innerRadius;
                double outerRadius2 = 0.5 + Math.cos(angle + 3.9269908169872414) * innerRadius;
                double outerZ2 = 0.5 + Math.sin(angle + 3.9269908169872414) * innerRadius;
                double innerRadius3 = 0.5 + Math.cos(angle + 5.497787143782138) * innerRadius;
                double innerZ3 = 0.5 + Math.sin(angle + 5.497787143782138) * innerRadius;
                double vMax = -1.0F + speed;
                // The V span grows with segment height and beamProgress, stretched by 0.5/0.2 =
                // 2.5; height 4 at full progress spans 10 units above vMax.
                double vMin = segment.getHeight() * beamProgress * (0.5 / innerRadius) + vMax;

                // Every four vertices make one quad; the four quads join opposite and adjacent
                // corners between segIdx and height.
                wr.setColor4f(segment.getColor()[0], segment.getColor()[1], segment.getColor()[2], 0.125F);
                wr.addVertexWithUv(x + outerRadius, y + height, z + outerZ, 1.0, vMin);
                wr.addVertexWithUv(x + outerRadius, y + segIdx, z + outerZ, 1.0, vMax);
                wr.addVertexWithUv(x + innerRadius2, y + segIdx, z + innerZ2, 0.0, vMax);
                wr.addVertexWithUv(x + innerRadius2, y + height, z + innerZ2, 0.0, vMin);
                wr.addVertexWithUv(x + innerRadius3, y + height, z + innerZ3, 1.0, vMin);
                wr.addVertexWithUv(x + innerRadius3, y + segIdx, z + innerZ3, 1.0, vMax);
                wr.addVertexWithUv(x + outerRadius2, y + segIdx, z + outerZ2, 0.0, vMax);
                wr.addVertexWithUv(x + outerRadius2, y + height, z + outerZ2, 0.0, vMin);
                wr.addVertexWithUv(x + innerRadius2, y + height, z + innerZ2, 1.0, vMin);
                wr.addVertexWithUv(x + innerRadius2, y + segIdx, z + innerZ2, 1.0, vMax);
                wr.addVertexWithUv(x + innerRadius3, y + segIdx, z + innerZ3, 0.0, vMax);
                wr.addVertexWithUv(x + innerRadius3, y + height, z + innerZ3, 0.0, vMin);
                wr.addVertexWithUv(x + outerRadius2, y + height, z + outerZ2, 1.0, vMin);
                wr.addVertexWithUv(x + outerRadius2, y + segIdx, z + outerZ2, 1.0, vMax);
                wr.addVertexWithUv(x + outerRadius, y + segIdx, z + outerZ, 0.0, vMax);
                wr.addVertexWithUv(x + outerRadius, y + height, z + outerZ, 0.0, vMin);
                // The inner pass is flushed before the state switches to blended and
                // depth-read-only for the shell.
                tess.flush();
                GlStateManager2.enableBlend();
                // 770 and 771 are source alpha and one minus source alpha, so colour blends
                // normally by alpha.
                GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
                GlStateManager2.setDepthMask(false);
                wr.beginQuads();
                wr.setColor4f(segment.getColor()[0], segment.getColor()[1], segment.getColor()[2], 0.125F);
                // Fixed corners from 0.2 to 0.8 on X and Z, unrotated, wider than the rotating
                // corners, which stay within 0.2 of the centre.
                double cx1 = 0.2;
                double cy1 = 0.2;
                double cx2 = 0.8;
                double cy2 = 0.2;
                double cx3 = 0.2;
                double cy3 = 0.8;
                double cx4 = 0.8;
                double cy4 = 0.8;
                double minU = 0.0;
                double maxU = 1.0;
                double minV = -1.0F + speed;
                // No 2.5 factor here: height 4 at full progress spans 4 V units.
                double maxV = segment.getHeight() * beamProgress + minV;

                wr.addVertexWithUv(x + cx1, y + height, z + cy1, maxU, maxV);
                wr.addVertexWithUv(x + cx1, y + segIdx, z + cy1, maxU, minV);
                wr.addVertexWithUv(x + cx2, y + segIdx, z + cy2, minU, minV);
                wr.addVertexWithUv(x + cx2, y + height, z + cy2, minU, maxV);
                wr.addVertexWithUv(x + cx4, y + height, z + cy4, maxU, maxV);
                wr.addVertexWithUv(x + cx4, y + segIdx, z + cy4, maxU, minV);
                wr.addVertexWithUv(x + cx3, y + segIdx, z + cy3, minU, minV);
                wr.addVertexWithUv(x + cx3, y + height, z + cy3, minU, maxV);
                wr.addVertexWithUv(x + cx2, y + height, z + cy2, maxU, maxV);
                wr.addVertexWithUv(x + cx2, y + segIdx, z + cy2, maxU, minV);
                wr.addVertexWithUv(x + cx4, y + segIdx, z + cy4, minU, minV);
                wr.addVertexWithUv(x + cx4, y + height, z + cy4, minU, maxV);
                wr.addVertexWithUv(x + cx3, y + height, z + cy3, maxU, maxV);
                wr.addVertexWithUv(x + cx3, y + segIdx, z + cy3, maxU, minV);
                wr.addVertexWithUv(x + cx1, y + segIdx, z + cy1, minU, minV);
                wr.addVertexWithUv(x + cx1, y + height, z + cy1, minU, maxV);
                tess.flush();
                // The next segment starts where this one ended.
                segIdx = height;
                GlStateManager2.enableLighting();
                GlStateManager2.enableTexture2D();
                GlStateManager2.setDepthMask(true);
            }
        }
    }

}
