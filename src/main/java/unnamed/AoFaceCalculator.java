/*
 * Computes smooth-lighting values for the four vertices of one quad and leaves them in the shades
 * and colors arrays, which the renderer reads right after each call. Each call samples the block
 * in front of the face, or the block itself, together with its four side neighbours and up to four
 * diagonal cells. It then averages their AO light values and packed light into four corner values.
 * Depending on the bit flags filled by the renderer's bounds step, each vertex either takes its
 * corner value directly or blends all four corners using products of the quad's bounds.
 */
package unnamed;

import java.util.BitSet;

class AoFaceCalculator {
    /**
     * Per-vertex AO brightness, indexed by the FaceInfo vertex slots; every call to
     * computeVertexLighting overwrites all four entries.
     */
    final float[] shades;
    /**
     * Per-vertex packed light values, filled in the same vertex order as shades and passed
     * straight to putLightmap by the renderer.
     */
    final int[] colors;
    final BlockModelRenderer renderer;

    /**
     * Blends only bits 16-23 and bits 0-7 of each packed value, truncating and masking each
     * weighted sum back to 8 bits; bits 8-15 of the result are always zero. For example, four
     * inputs with upper field 240 and lower field 16 and weights of 0.25 each give 240 and 16
     * again.
     */
    private int blendColors(int color0, int color1, int color2, int color3, float weight0, float weight1, float weight2, float weight3) {
        int i = (int) ((color0 >> 16 & 255) * weight0 + (color1 >> 16 & 255) * weight1 + (color2 >> 16 & 255) * weight2 + (color3 >> 16 & 255) * weight3) & 255;
        int j = (int) ((color0 & 255) * weight0 + (color1 & 255) * weight1 + (color2 & 255) * weight2 + (color3 & 255) * weight3) & 255;
        return i << 16 | j;
    }

    /**
     * A zero input counts as missing and is replaced by the fallback, so unlit neighbours do not
     * darken the corner; the fallback itself is always one of the four terms.
     */
    private int averageColor(int color0, int color1, int color2, int fallback) {
        if (color0 == 0) {
            color0 = fallback;
        }

        if (color1 == 0) {
            color1 = fallback;
        }

        if (color2 == 0) {
            color2 = fallback;
        }

        // Addition binds tighter than the shift, so the sum is divided by four and then masked
        // with 0x00FF00FF, keeping the two 8-bit fields and dropping bits the shift moves down
        // from the upper field. Example: fallback 0x00F000F0 with all three others zero gives 4
        // times that value, shifted back to 0x00F000F0.
        return color0 + color1 + color2 + fallback >> 2 & 16711935;
    }

    public AoFaceCalculator(BlockModelRenderer renderer) {
        this.renderer = renderer;
        shades = new float[4];
        colors = new int[4];
    }

    /**
     * Reads the bounds array and flags that computeFaceBounds filled for the same quad, so it must
     * run after that step; faceBounds needs entries at every index the FaceCorners weight tables
     * name.
     */
    public void computeVertexLighting(SpawnQuery world, Block3 block, BlockPos2 pos, EnumFacing2 face, float[] faceBounds, BitSet boundsFlags) {
        // Bit 0 is set when the quad lies flat on the block's face plane, so lighting is sampled
        // from the cell in front of the face instead of the block's own cell.
        BlockPos2 blockpos = boundsFlags.get(0) ? pos.offset(face) : pos;
        FaceCorners neighborInfo = FaceCorners.forFacing(face);
        BlockPos2 blockpos1 = blockpos.offset(neighborInfo.corners[0]);
        BlockPos2 blockpos2 = blockpos.offset(neighborInfo.corners[1]);
        BlockPos2 blockpos3 = blockpos.offset(neighborInfo.corners[2]);
        BlockPos2 blockpos4 = blockpos.offset(neighborInfo.corners[3]);
        int i = block.getPackedLight(world, blockpos1);
        int j = block.getPackedLight(world, blockpos2);
        int k = block.getPackedLight(world, blockpos3);
        int l = block.getPackedLight(world, blockpos4);
        float f = world.getTile(blockpos1).getBlock().getAoLightValue();
        float f1 = world.getTile(blockpos2).getBlock().getAoLightValue();
        float f2 = world.getTile(blockpos3).getBlock().getAoLightValue();
        float f3 = world.getTile(blockpos4).getBlock().getAoLightValue();
        // These flags test the cell one step further along the face from each side neighbour and
        // decide below whether a diagonal cell is sampled at all.
        boolean flag = world.getTile(blockpos1.offset(face)).getBlock().isOpaqueCube();
        boolean flag1 = world.getTile(blockpos2.offset(face)).getBlock().isOpaqueCube();
        boolean flag2 = world.getTile(blockpos3.offset(face)).getBlock().isOpaqueCube();
        boolean flag3 = world.getTile(blockpos4.offset(face)).getBlock().isOpaqueCube();
        float f5;
        int k1;
        boolean flag7;

        // If neither adjoining flag is set, the corner reuses the first side neighbour's values;
        // otherwise it samples the diagonal cell. The three blocks below repeat this for the other
        // corner pairs, and the flag7/flag8/flag9 copies only carry the second flag of each pair.
        if (!flag2 && !flag) {
            f5 = f;
            k1 = i;
            flag7 = flag3;
        } else {
            BlockPos2 blockpos5 = blockpos1.offset(neighborInfo.corners[2]);
            f5 = world.getTile(blockpos5).getBlock().getAoLightValue();
            k1 = block.getPackedLight(world, blockpos5);
            flag7 = flag3;
        }

        float f6;
        int l1;
        boolean flag8;

        if (!flag7 && !flag) {
            f6 = f;
            l1 = i;
            flag8 = flag2;
        } else {
            BlockPos2 blockpos6 = blockpos1.offset(neighborInfo.corners[3]);
            f6 = world.getTile(blockpos6).getBlock().getAoLightValue();
            l1 = block.getPackedLight(world, blockpos6);
            flag8 = flag2;
        }

        float f7;
        int i2;
        boolean flag9;

        if (!flag8 && !flag1) {
            f7 = f1;
            i2 = j;
            flag9 = flag3;
        } else {
            BlockPos2 blockpos7 = blockpos2.offset(neighborInfo.corners[2]);
            f7 = world.getTile(blockpos7).getBlock().getAoLightValue();
            i2 = block.getPackedLight(world, blockpos7);
            flag9 = flag3;
        }

        float f28;
        int j3;

        if (!flag9 && !flag1) {
            f28 = f1;
            j3 = j;
        } else {
            BlockPos2 blockpos8 = blockpos2.offset(neighborInfo.corners[3]);
            f28 = world.getTile(blockpos8).getBlock().getAoLightValue();
            j3 = block.getPackedLight(world, blockpos8);
        }

        // Centre light comes from the block's own cell, but is taken from the cell in front when
        // the quad sits on the face plane or the block in front is not a full cube.
        int j2 = block.getPackedLight(world, pos);

        if (boundsFlags.get(0) || !world.getTile(pos.offset(face)).getBlock().isFullCube()) {
            j2 = block.getPackedLight(world, pos.offset(face));
        }

        float f4 = boundsFlags.get(0) ? world.getTile(blockpos).getBlock().getAoLightValue() : world.getTile(pos).getBlock().getAoLightValue();
        FaceInfo vertexInfo = FaceInfo.forFacing(face);

        // Bit 1 means the quad does not cover the whole face, so its vertices fall between the
        // sampled corners and need interpolated values.
        if (boundsFlags.get(1) && neighborInfo.useWeights) {
            // Each corner averages two side values, one diagonal value and the centre; e.g. three
            // values of 1.0 and a centre of 0.2 give (1 + 1 + 1 + 0.2) / 4 = 0.8.
            float f17 = (f3 + f + f6 + f4) * 0.25F;
            float f18 = (f2 + f + f5 + f4) * 0.25F;
            float f19 = (f2 + f1 + f7 + f4) * 0.25F;
            float f20 = (f3 + f1 + f28 + f4) * 0.25F;
            // Each weight is the product of two bounds entries chosen by the FaceCorners table;
            // the four weights of one vertex scale the four corner averages in the same order.
            float f8 = faceBounds[neighborInfo.vert0Weights[0].index] * faceBounds[neighborInfo.vert0Weights[1].index];
            float f9 = faceBounds[neighborInfo.vert0Weights[2].index] * faceBounds[neighborInfo.vert0Weights[3].index];
            float f10 = faceBounds[neighborInfo.vert0Weights[4].index] * faceBounds[neighborInfo.vert0Weights[5].index];
            float f11 = faceBounds[neighborInfo.vert0Weights[6].index] * faceBounds[neighborInfo.vert0Weights[7].index];
            float f12 = faceBounds[neighborInfo.vert1Weights[0].index] * faceBounds[neighborInfo.vert1Weights[1].index];
            float f13 = faceBounds[neighborInfo.vert1Weights[2].index] * faceBounds[neighborInfo.vert1Weights[3].index];
            float f14 = faceBounds[neighborInfo.vert1Weights[4].index] * faceBounds[neighborInfo.vert1Weights[5].index];
            float f15 = faceBounds[neighborInfo.vert1Weights[6].index] * faceBounds[neighborInfo.vert1Weights[7].index];
            float f16 = faceBounds[neighborInfo.vert2Weights[0].index] * faceBounds[neighborInfo.vert2Weights[1].index];
            float f21 = faceBounds[neighborInfo.vert2Weights[2].index] * faceBounds[neighborInfo.vert2Weights[3].index];
            float f22 = faceBounds[neighborInfo.vert2Weights[4].index] * faceBounds[neighborInfo.vert2Weights[5].index];
            float f23 = faceBounds[neighborInfo.vert2Weights[6].index] * faceBounds[neighborInfo.vert2Weights[7].index];
            float f24 = faceBounds[neighborInfo.vert3Weights[0].index] * faceBounds[neighborInfo.vert3Weights[1].index];
            float f25 = faceBounds[neighborInfo.vert3Weights[2].index] * faceBounds[neighborInfo.vert3Weights[3].index];
            float f26 = faceBounds[neighborInfo.vert3Weights[4].index] * faceBounds[neighborInfo.vert3Weights[5].index];
            float f27 = faceBounds[neighborInfo.vert3Weights[6].index] * faceBounds[neighborInfo.vert3Weights[7].index];
            shades[vertexInfo.vertex0] = f17 * f8 + f18 * f9 + f19 * f10 + f20 * f11;
            shades[vertexInfo.vertex1] = f17 * f12 + f18 * f13 + f19 * f14 + f20 * f15;
            shades[vertexInfo.vertex2] = f17 * f16 + f18 * f21 + f19 * f22 + f20 * f23;
            shades[vertexInfo.vertex3] = f17 * f24 + f18 * f25 + f19 * f26 + f20 * f27;
            // The packed corner lights are built with the same side and diagonal pairings as the
            // four shade averages above, so each light weight matches its shade weight.
            int i1 = averageColor(l, i, l1, j2);
            int j1 = averageColor(k, i, k1, j2);
            int k2 = averageColor(k, j, i2, j2);
            int i3 = averageColor(l, j, j3, j2);
            colors[vertexInfo.vertex0] = blendColors(i1, j1, k2, i3, f8, f9, f10, f11);
            colors[vertexInfo.vertex1] = blendColors(i1, j1, k2, i3, f12, f13, f14, f15);
            colors[vertexInfo.vertex2] = blendColors(i1, j1, k2, i3, f16, f21, f22, f23);
            colors[vertexInfo.vertex3] = blendColors(i1, j1, k2, i3, f24, f25, f26, f27);
        } else {
            float f17 = (f3 + f + f6 + f4) * 0.25F;
            float f18 = (f2 + f + f5 + f4) * 0.25F;
            float f19 = (f2 + f1 + f7 + f4) * 0.25F;
            float f20 = (f3 + f1 + f28 + f4) * 0.25F;
            colors[vertexInfo.vertex0] = averageColor(l, i, l1, j2);
            colors[vertexInfo.vertex1] = averageColor(k, i, k1, j2);
            colors[vertexInfo.vertex2] = averageColor(k, j, i2, j2);
            colors[vertexInfo.vertex3] = averageColor(l, j, j3, j2);
            shades[vertexInfo.vertex0] = f17;
            shades[vertexInfo.vertex1] = f18;
            shades[vertexInfo.vertex2] = f19;
            shades[vertexInfo.vertex3] = f20;
        }
    }
}
