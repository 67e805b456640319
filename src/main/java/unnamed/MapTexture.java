/*
 * Turns one map's colour bytes into a 128x128 texture and draws it. updateTexture fills the
 * DynamicTexture's pixel array from mapData.colors and uploads it. drawMap draws that texture as
 * one quad, then draws the map's decorations from a shared icon atlas. Both use the texture
 * manager held by the owning MapTextureCache.
 */
package unnamed;

class MapTexture {
    private final MapData mapData;
    private final int[] pixels;
    final ResourceLocation2 textureLocation;
    final MapTextureCache manager;
    private final DynamicTexture texture;

    final void drawMap(boolean spawners) {
        // i, j and f are all zero, so the quad spans 0 to 128 on both axes, with UVs covering the
        // whole texture.
        final int i = 0, j = 0;
        final SharedTessellator tessellator = SharedTessellator.getInstance();
        final BufferBuilder worldrenderer = tessellator.getBuffer();
        final float f = 0.0F;
        this.manager.textureManager.bindTexture(this.textureLocation);
        GlStateManager2.enableBlend();
        GlStateManager2.setBlendFuncSeparate(1, 771, 0, 1);
        GlStateManager2.disableAlphaTest();
        worldrenderer.beginQuads();
        worldrenderer.addVertexWithUv(i + 0 + f, j + 128 - f, -0.009999999776482582D, 0.0D, 1.0D);
        worldrenderer.addVertexWithUv(i + 128 - f, j + 128 - f, -0.009999999776482582D, 1.0D, 1.0D);
        worldrenderer.addVertexWithUv(i + 128 - f, j + 0 + f, -0.009999999776482582D, 1.0D, 0.0D);
        worldrenderer.addVertexWithUv(i + 0 + f, j + 0 + f, -0.009999999776482582D, 0.0D, 0.0D);
        tessellator.flush();
        GlStateManager2.enableAlphaTest();
        GlStateManager2.disableBlend();
        this.manager.textureManager.bindTexture(MapTextureCache.backgroundTexture);
        int k = 0;

        // k counts only the icons actually drawn and raises each one by 0.001 in z, so overlapping
        // icons get distinct depths. When spawners is true, only type-1 icons are drawn.
        for (final Object iconObject : this.mapData.icons.values()) {
            final MapDecoration mapdecoration = (MapDecoration) iconObject;
            if (!spawners || mapdecoration.getType() == 1) {
                GlStateManager2.pushMatrix();
                // Coordinates are halved and then shifted by 64, so x = 0 lands at 64, the centre
                // of the map.
                GlStateManager2.translate(i + (float) mapdecoration.getX() / 2.0F + 64.0F, j + (float) mapdecoration.getZ() / 2.0F + 64.0F, -0.02F);
                // Rotation is counted in sixteenths of a turn, so a value of 4 gives 90 degrees.
                GlStateManager2.rotate((float) (mapdecoration.getRotation() * 360) / 16.0F, 0.0F, 0.0F, 1.0F);
                GlStateManager2.scale(4.0F, 4.0F, 3.0F);
                GlStateManager2.translate(-0.125F, 0.125F, 0.0F);
                final byte b0 = mapdecoration.getType();
                // The type picks a cell in a 4x4 atlas grid, with column type % 4 and row type /
                // 4. Type 5 samples from 0.25 to 0.5 on both axes.
                final float f1 = (float) (b0 % 4 + 0) / 4.0F;
                final float f2 = (float) (b0 / 4 + 0) / 4.0F;
                final float f3 = (float) (b0 % 4 + 1) / 4.0F;
                final float f4 = (float) (b0 / 4 + 1) / 4.0F;
                worldrenderer.beginQuads();
                worldrenderer.addVertexWithUv(-1.0D, 1.0D, (float) k * 0.001F, f1, f2);
                worldrenderer.addVertexWithUv(1.0D, 1.0D, (float) k * 0.001F, f3, f2);
                worldrenderer.addVertexWithUv(1.0D, -1.0D, (float) k * 0.001F, f3, f4);
                worldrenderer.addVertexWithUv(-1.0D, -1.0D, (float) k * 0.001F, f1, f4);
                tessellator.flush();
                GlStateManager2.popMatrix();
                ++k;
            }
        }

        GlStateManager2.pushMatrix();
        GlStateManager2.translate(0.0F, 0.0F, -0.04F);
        GlStateManager2.scale(1.0F, 1.0F, 1.0F);
        GlStateManager2.popMatrix();
    }

    final void updateTexture() {
        // fill pixel array from map data colors, then upload to GPU

        for (int i = 0; i < 16384; ++i) {
            // j / 4 picks the MapColor and j & 3 picks its shade. For example, j = 13 gives colour
            // 3, shade 1.
            final int j = this.mapData.colors[i] & 255;

            // Colour 0 gives black with an alpha of 16 or 24, set by the parity of column plus row
            // in a checkerboard. i = 0 gives 16, while i = 1 and i = 128 both give 24.
            if (j / 4 == 0) {
                this.pixels[i] = ((i + i / 128 & 1) * 8 + 16) << 24;
            } else {
                this.pixels[i] = MapColor.byId[j / 4].shade(j & 3);
            }
        }

        this.texture.upload();
    }

    MapTexture(MapTextureCache manager, MapData mapData) {
        this.manager = manager;
        this.mapData = mapData;
        this.texture = new DynamicTexture(128, 128);
        this.pixels = this.texture.getPixels();
        this.textureLocation = manager.textureManager.createUniqueLocation(RenderChunk.xorDecode(TileEntry.decodeString("")) + mapData.name, this.texture);

        for (int i = 0; i < this.pixels.length; ++i) {
            this.pixels[i] = 0;
        }
    }
}
