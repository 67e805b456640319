/*
 * Writes a block model's quads into a vertex buffer for world rendering and draws quads directly
 * for item rendering. renderBlockModel prepares the block and goes through renderBlockSafely,
 * which picks the smooth-lit path (renderModelFaces) only when smooth lighting is enabled, the
 * block has zero light opacity and the model wants ambient occlusion; otherwise it picks the flat
 * path (renderModel). Both paths visit the quads of every facing, skipping sides that
 * shouldSideRender rejects when checkSides is true, and then the general quads. The flat path uses
 * one packed light per face. The smooth path runs computeFaceBounds and then AoFaceCalculator for
 * each quad, reusing one bounds array, BitSet and calculator across the call.
 */
package unnamed;

import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.renderer.block.model.BlockPart;

public class BlockModelRenderer {
    /**
     * Returns true if at least one facing list or the general list was written; the BitSet is only
     * used by the general-quad pass, which is the only call that sets computeBounds.
     */
    public boolean renderModel(SpawnQuery world, ModelSource model, Block3 block, BlockPos2 pos, BufferBuilder buffer, boolean checkSides) {
        boolean rendered = false;
        BitSet bits = new BitSet(3);

        EnumFacing2[] facings;
        int count = (facings = EnumFacing2.values()).length;

        for (int index = 0; index < count; ++index) {
            EnumFacing2 enumfacing = facings[index];
            List list = model.getFaceQuads(enumfacing);

            if (!list.isEmpty()) {
                BlockPos2 blockpos = pos.offset(enumfacing);

                if (!checkSides || block.shouldSideRender(world, blockpos, enumfacing)) {
                    // Flat lighting samples the neighbouring cell the face points into, so all
                    // quads of that facing share one light value.
                    int i = block.getPackedLight(world, blockpos);
                    renderFaceQuads(world, block, pos, enumfacing, i, false, buffer, list, bits);
                    rendered = true;
                }
            }
        }

        List list1 = model.getGeneralQuads();

        if (list1.size() > 0) {
            // General quads have no single facing, so the face is null and light is -1;
            // renderFaceQuads replaces the light for each quad from its own face.
            renderFaceQuads(world, block, pos, null, -1, true, buffer, list1, bits);
            rendered = true;
        }

        return rendered;
    }

    public static String unscrambleText(String a) {
        int length = a.length();
        char[] chars = new char[length];
        int secondKey = 4 << 3 ^ (3 ^ 5);
        int firstKey = 5 << 3;

        // walks backwards, alternating between the two XOR keys
        for (int i = length - 1; i >= 0; ) {
            chars[i] = (char) (a.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (a.charAt(i) ^ secondKey);
            i--;
        }

        return new String(chars);
    }

    /**
     * Draws every facing's quads and the general quads without side culling, since an item has no
     * world neighbours; the scale factors are passed through unchanged.
     */
    public void renderFaces(ModelSource model, float scale, float scaleX, float scaleY, float scaleZ) {
        EnumFacing2[] facings;
        int count = (facings = EnumFacing2.values()).length;

        for (int index = 0; index < count; ++index) {
            EnumFacing2 enumfacing = facings[index];
            List<BakedQuad> list = model.getFaceQuads(enumfacing);
            this.renderQuadsScaled(scale, scaleX, scaleY, scaleZ, list);
        }

        List<BakedQuad> list1 = model.getGeneralQuads();
        this.renderQuadsScaled(scale, scaleX, scaleY, scaleZ, list1);
    }

    /**
     * prepareForRender runs before any quad is read, and side checks are always on for world
     * rendering.
     */
    public boolean renderBlockModel(SpawnQuery world, ModelSource model, BlockState state, BlockPos2 pos, BufferBuilder buffer) {
        Block3 block = state.getBlock();
        block.prepareForRender(world, pos);
        boolean flag = true;
        return this.renderBlockSafely(world, model, state, pos, buffer, flag);
    }

    /**
     * Each vertex takes 7 ints, with x, y and z stored as float bits at offsets 0, 1 and 2, so the
     * loop reads four vertices from the first 28 ints. The min/max seeds of 32 and -32 are
     * replaced by the first vertex read.
     */
    private void computeFaceBounds(Block3 block, int[] vertexData, EnumFacing2 face, float[] bounds, BitSet bits) {
        float f = 32.0F;
        float f1 = 32.0F;
        float f2 = 32.0F;
        float f3 = -32.0F;
        float f4 = -32.0F;
        float f5 = -32.0F;

        for (int i1 = 0; i1 < 4; ++i1) {
            float f6 = Float.intBitsToFloat(vertexData[i1 * 7]);
            float f7 = Float.intBitsToFloat(vertexData[i1 * 7 + 1]);
            float f8 = Float.intBitsToFloat(vertexData[i1 * 7 + 2]);
            f = Math.min(f, f6);
            f1 = Math.min(f1, f7);
            f2 = Math.min(f2, f8);
            f3 = Math.max(f3, f6);
            f4 = Math.max(f4, f7);
            f5 = Math.max(f5, f8);
        }

        // The first block of entries holds the min or max coordinate for each facing's index, and
        // the second block, offset by the number of facings, holds 1 minus that value, so the
        // array must be twice the facing count long. A null array updates only the bits.
        if (bounds != null) {
            bounds[EnumFacing2.WEST.getIndex()] = f;
            bounds[EnumFacing2.EAST.getIndex()] = f3;
            bounds[EnumFacing2.DOWN.getIndex()] = f1;
            bounds[EnumFacing2.UP.getIndex()] = f4;
            bounds[EnumFacing2.NORTH.getIndex()] = f2;
            bounds[EnumFacing2.SOUTH.getIndex()] = f5;
            bounds[EnumFacing2.WEST.getIndex() + EnumFacing2.values().length] = 1.0F - f;
            bounds[EnumFacing2.EAST.getIndex() + EnumFacing2.values().length] = 1.0F - f3;
            bounds[EnumFacing2.DOWN.getIndex() + EnumFacing2.values().length] = 1.0F - f1;
            bounds[EnumFacing2.UP.getIndex() + EnumFacing2.values().length] = 1.0F - f4;
            bounds[EnumFacing2.NORTH.getIndex() + EnumFacing2.values().length] = 1.0F - f2;
            bounds[EnumFacing2.SOUTH.getIndex() + EnumFacing2.values().length] = 1.0F - f5;
        }

        // Coordinates within 1e-4 of 0 or 1 count as lying on the block boundary.
        float f9 = 1.0E-4F;
        float f10 = 0.9999F;

        // Bit 1 is set when either in-plane axis falls short of the full 0..1 range; bit 0 is set
        // when the quad is flat along the face axis and either touches the face plane or the block
        // is full-shaped. Example: a DOWN quad at y = 0 spanning x 0.25 to 0.75 sets both bits,
        // since 0.25 >= 1e-4. A facing matching no case leaves the bits unchanged.
        switch (face) {
            case DOWN:
                bits.set(1, f >= f9 || f2 >= f9 || f3 <= f10 || f5 <= f10);
                bits.set(0, (f1 < f9 || block.isFullShape()) && f1 == f4);
                break;

            case UP:
                bits.set(1, f >= f9 || f2 >= f9 || f3 <= f10 || f5 <= f10);
                bits.set(0, (f4 > f10 || block.isFullShape()) && f1 == f4);
                break;

            case NORTH:
                bits.set(1, f >= f9 || f1 >= f9 || f3 <= f10 || f4 <= f10);
                bits.set(0, (f2 < f9 || block.isFullShape()) && f2 == f5);
                break;

            case SOUTH:
                bits.set(1, f >= f9 || f1 >= f9 || f3 <= f10 || f4 <= f10);
                bits.set(0, (f5 > f10 || block.isFullShape()) && f2 == f5);
                break;

            case WEST:
                bits.set(1, f1 >= f9 || f2 >= f9 || f4 <= f10 || f5 <= f10);
                bits.set(0, (f < f9 || block.isFullShape()) && f == f3);
                break;

            case EAST:
                bits.set(1, f1 >= f9 || f2 >= f9 || f4 <= f10 || f5 <= f10);
                bits.set(0, (f3 > f10 || block.isFullShape()) && f == f3);
                break;
        }
    }

    /**
     * When computeBounds is true, the incoming light is ignored and recomputed per quad from that
     * quad's own face.
     */
    private void renderFaceQuads(SpawnQuery world, Block3 block, BlockPos2 pos, EnumFacing2 face, int light, boolean computeBounds, BufferBuilder buffer, List<BakedQuad> quads, BitSet bits) {
        double d0 = pos.getX();
        double d1 = pos.getY();
        double d2 = pos.getZ();
        Mode offsetMode;

        // Offset blocks get a jitter derived only from x and z, so the whole column shifts alike.
        // A 4-bit field f maps to (f / 15 - 0.5) * 0.5 for x and z, from -0.25 at 0 to 0.25 at 15,
        // and to (f / 15 - 1) * 0.2 for y, from -0.2 to 0.
        if ((offsetMode = block.getOffsetMode()) != Mode.NONE) {
            long i = pos.getX() * 3129871 ^ pos.getZ() * 116129781L;
            long j = i * i * 42317861L + i * 11L;
            d0 += ((double)((float)(j >> 16 & 15L) / 15.0F) - 0.5D) * 0.5D;
            d2 += ((double)((float)(j >> 24 & 15L) / 15.0F) - 0.5D) * 0.5D;

            if (offsetMode == Mode.XYZ) {
                d1 += ((double)((float)(j >> 20 & 15L) / 15.0F) - 1.0D) * 0.2D;
            }
        }

        Iterator iterator = quads.iterator();

        while (iterator.hasNext()) {
            BakedQuad quad = (BakedQuad) iterator.next();

            if (computeBounds) {
                computeFaceBounds(block, quad.getVertexData(), quad.getFace(), null, bits);
                // Bit 0 from computeFaceBounds picks the cell in front of a quad lying on the face
                // plane; otherwise the block's own cell supplies the light.
                light = bits.get(0) ? block.getPackedLight(world, pos.offset(quad.getFace())) : block.getPackedLight(world, pos);
            }

            // Vertex data is appended first, since the lightmap, colour and position calls that
            // follow apply to the vertices just written.
            buffer.putVertices(quad.getVertexData());
            buffer.putLightmap(light, light, light, light);

            if (quad.hasTintIndex()) {
                int k = block.getColor(world, pos, quad.getTintIndex());

                if (GameRenderer.anaglyphEnabled) {
                    k = PackUtil.toGrayscalePixel(k);
                }

                // Each 8-bit channel is scaled to 0..1; e.g. 0xFF8000 gives 1.0, about 0.502 and
                // 0.0. The same colour goes to all four vertex slots, index 4 down to 1.
                float f = (float) (k >> 16 & 255) / 255.0F;
                float f1 = (float) (k >> 8 & 255) / 255.0F;
                float f2 = (float) (k & 255) / 255.0F;
                buffer.putColorAt(f, f1, f2, 4);
                buffer.putColorAt(f, f1, f2, 3);
                buffer.putColorAt(f, f1, f2, 2);
                buffer.putColorAt(f, f1, f2, 1);
            }

            // The per-block translation, including any jitter, is applied after the colours to the
            // four vertices just added.
            buffer.putPosition(d0, d1, d2);
        }
    }

    public boolean renderBlockSafely(SpawnQuery world, ModelSource model, BlockState state, BlockPos2 pos, BufferBuilder buffer, boolean checkSides) {
        // The path choice is computed outside the try so the crash report can record it.
        boolean flag = GameClient.isSmoothLightingEnabled() && state.getBlock().getLightOpacity() == 0 && model.isAmbientOcclusion();

        try {
            Block3 block = state.getBlock();
            return flag ? this.renderModelFaces(world, model, block, pos, buffer, checkSides) : this.renderModel(world, model, block, pos, buffer, checkSides);
        } catch (Throwable throwable) {
            // Any failure while rendering, including errors, is wrapped into a crash report
            // carrying the block position, the state and the smooth-lighting flag, and is rethrown
            // as WrappedException.
            CrashReport crashreport = CrashReport.wrapThrowable(throwable, BlockPart.e(MovementInput2.decryptBackward("")));
            CrashReport2 crashreportcategory = crashreport.addCategory(CameraSmoother.decodeText(StringDecoder.decode("")));
            String detailName = MovementInput2.decryptBackward("");
            CrashReport2.addBlockStateDetails(crashreportcategory, pos, state);
            crashreportcategory.addDetail(BlockPart.e(detailName), Boolean.valueOf(flag));
            throw new WrappedException(crashreport);
        }
    }

    public boolean renderModelFaces(SpawnQuery world, ModelSource model, Block3 block, BlockPos2 pos, BufferBuilder buffer, boolean checkSides) {
        boolean flag = false;
        // The buffer is started once per block, before any quad is written.
        buffer.begin(983055);
        // Sized to twice the facing count, matching the two index blocks computeFaceBounds writes;
        // it is shared by every quad in this call because each quad overwrites it before it is
        // read.
        float[] afloat = new float[EnumFacing2.values().length * 2];
        BitSet bitset = new BitSet(3);
        AoFaceCalculator aofacecalculator = new AoFaceCalculator(this);

        EnumFacing2[] facings;
        int count = (facings = EnumFacing2.values()).length;

        for (int index = 0; index < count; ++index) {
            EnumFacing2 enumfacing = facings[index];
            List<BakedQuad> list = model.getFaceQuads(enumfacing);

            if (!list.isEmpty()) {
                BlockPos2 blockpos = pos.offset(enumfacing);

                if (!checkSides || block.shouldSideRender(world, blockpos, enumfacing)) {
                    this.renderFaceQuadsAo(world, block, pos, buffer, list, afloat, bitset, aofacecalculator);
                    flag = true;
                }
            }
        }

        List<BakedQuad> list1 = model.getGeneralQuads();

        if (list1.size() > 0) {
            this.renderFaceQuadsAo(world, block, pos, buffer, list1, afloat, bitset, aofacecalculator);
            flag = true;
        }

        return flag;
    }

    /**
     * Applies a 90 degree turn about the Y axis before drawing. The state's colour, converted to
     * grayscale in anaglyph mode, is split into 0..1 channels that tint only quads that have a
     * tint index.
     */
    public void renderItemModel(ModelSource model, BlockState state, float brightness, boolean skipColorSetup) {
        Block3 block = state.getBlock();
        block.beginItemRender();
        GlStateManager2.rotate(90.0F, 0.0F, 1.0F, 0.0F);
        int i = block.getColorForState(block.getStateIndex(state));

        if (GameRenderer.anaglyphEnabled) {
            i = PackUtil.toGrayscalePixel(i);
        }

        float f = (float) (i >> 16 & 255) / 255.0F;
        float f1 = (float) (i >> 8 & 255) / 255.0F;
        float f2 = (float) (i & 255) / 255.0F;

        // Unless the caller has set up colour itself, the brightness is set as the GL colour with
        // full alpha.
        if (!skipColorSetup) {
            GlStateManager2.setColor4(brightness, brightness, brightness, 1.0F);
        }

        this.renderFaces(model, brightness, f, f1, f2);
    }

    /**
     * faceBrightness is the shared bounds array, and bits and aoFaceCalculator are also reused
     * across all quads.
     */
    private void renderFaceQuadsAo(SpawnQuery world, Block3 block, BlockPos2 pos, BufferBuilder buffer, List<BakedQuad> quads, float[] faceBrightness, BitSet bits, AoFaceCalculator aoFaceCalculator) {
        double d0 = pos.getX();
        double d1 = pos.getY();
        double d2 = pos.getZ();
        Mode offsetMode;

        if ((offsetMode = block.getOffsetMode()) != Mode.NONE) {
            // Same jitter mapping as in renderFaceQuads, but the hash comes from
            // MathHelper2.hashCoordinates with y fixed at 0.
            long i = MathHelper2.hashCoordinates(pos.getX(), 0, pos.getZ());
            d0 += ((double)((float)(i >> 16 & 15L) / 15.0F) - 0.5D) * 0.5D;
            d2 += ((double)((float)(i >> 24 & 15L) / 15.0F) - 0.5D) * 0.5D;

            if (offsetMode == Mode.XYZ) {
                d1 += ((double)((float)(i >> 20 & 15L) / 15.0F) - 1.0D) * 0.2D;
            }
        }

        Iterator iterator = quads.iterator();

        while (iterator.hasNext()) {
            BakedQuad bakedquad = (BakedQuad) iterator.next();
            // Order matters: computeFaceBounds fills the bounds and bits that
            // computeVertexLighting reads next, and the calculator's arrays are read right after.
            this.computeFaceBounds(block, bakedquad.getVertexData(), bakedquad.getFace(), faceBrightness, bits);
            aoFaceCalculator.computeVertexLighting(world, block, pos, bakedquad.getFace(), faceBrightness, bits);
            buffer.putVertices(bakedquad.getVertexData());
            buffer.putLightmap(aoFaceCalculator.colors[0], aoFaceCalculator.colors[1], aoFaceCalculator.colors[2], aoFaceCalculator.colors[3]);

            if (bakedquad.hasTintIndex()) {
                int j = block.getColor(world, pos, bakedquad.getTintIndex());

                if (GameRenderer.anaglyphEnabled) {
                    j = PackUtil.toGrayscalePixel(j);
                }

                float f = (float) (j >> 16 & 255) / 255.0F;
                float f1 = (float) (j >> 8 & 255) / 255.0F;
                float f2 = (float) (j & 255) / 255.0F;
                // The index argument runs from 4 down to 1 as the vertex slot runs from 0 to 3.
                // Tinted quads multiply each vertex's AO shade into the tint, while untinted quads
                // below use the shade as a gray colour.
                buffer.putColorAt(aoFaceCalculator.shades[0] * f, aoFaceCalculator.shades[0] * f1, aoFaceCalculator.shades[0] * f2, 4);
                buffer.putColorAt(aoFaceCalculator.shades[1] * f, aoFaceCalculator.shades[1] * f1, aoFaceCalculator.shades[1] * f2, 3);
                buffer.putColorAt(aoFaceCalculator.shades[2] * f, aoFaceCalculator.shades[2] * f1, aoFaceCalculator.shades[2] * f2, 2);
                buffer.putColorAt(aoFaceCalculator.shades[3] * f, aoFaceCalculator.shades[3] * f1, aoFaceCalculator.shades[3] * f2, 1);
            } else {
                buffer.putColorAt(aoFaceCalculator.shades[0], aoFaceCalculator.shades[0], aoFaceCalculator.shades[0], 4);
                buffer.putColorAt(aoFaceCalculator.shades[1], aoFaceCalculator.shades[1], aoFaceCalculator.shades[1], 3);
                buffer.putColorAt(aoFaceCalculator.shades[2], aoFaceCalculator.shades[2], aoFaceCalculator.shades[2], 2);
                buffer.putColorAt(aoFaceCalculator.shades[3], aoFaceCalculator.shades[3], aoFaceCalculator.shades[3], 1);
            }

            buffer.putPosition(d0, d1, d2);
        }
    }

    /**
     * Same backward alternating XOR scheme as unscrambleText, with its own pair of keys.
     */
    public static String unscrambleName(String a) {
        int length = a.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 3 ^ 1;
        int firstKey = 3 << 3 ^ (2 ^ 5);

        // walks backwards, alternating between the two XOR keys
        for (int i = length - 1; i >= 0; ) {
            chars[i] = (char) (a.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (a.charAt(i) ^ secondKey);
            i--;
        }

        return new String(chars);
    }

    /**
     * Each quad is started, filled and flushed through the shared tessellator on its own, so no
     * quad waits for the rest of the list.
     */
    private void renderQuadsScaled(float scale, float scaleX, float scaleY, float scaleZ, List<BakedQuad> quads) {
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        Iterator iterator = quads.iterator();

        while (iterator.hasNext()) {
            BakedQuad bakedquad = (BakedQuad) iterator.next();
            buffer.beginQuads();
            buffer.setState(EntryTables.ALT_ENTRIES);
            buffer.putVertices(bakedquad.getVertexData());

            if (bakedquad.hasTintIndex()) {
                // Tinted quads receive the tint channels scaled by the brightness, and untinted
                // quads receive the brightness alone; e.g. brightness 0.8 with a red channel of
                // 0.5 passes 0.4.
                buffer.setOffset(scaleX * scale, scaleY * scale, scaleZ * scale);
            } else {
                buffer.setOffset(scale, scale, scale);
            }

            // The normal comes from the integer direction vector of the quad's facing.
            Vector3i vec3i = bakedquad.getFace().getDirectionVec();
            buffer.setNormalCompressed(vec3i.getX(), vec3i.getY(), vec3i.getZ());
            tessellator.flush();
        }
    }
}
