/*
 * Draws Painting entities as a grid of 16-unit tiles, each tile a thin box. The front face samples
 * the painting's own region of the texture, with UVs divided by 256, and the back and edges use
 * fixed texture areas. doRender translates, rotates by yaw and scales by 1/16 before calling
 * renderTiledCube, so 16 model units span one block. Each tile takes its lightmap from the block
 * behind its centre through applyLightmap.
 */
package unnamed;

public class TileRenderer extends EntityRenderer {
  private static final ResourceLocation2 texture = new ResourceLocation2(DirectionalBounds.xorDecodeB(VillagePieces2.xorDecodeSwap("")));

  public TileRenderer(EntityRenderDispatcher2 renderManagerIn) {
    super(renderManagerIn);
  }

  /**
   * f and f1 centre the grid on the origin, so a width of 32 spans x -16..16. f2 is half the
   * depth, which makes the box one unit thick. The other constants are fixed UV bounds for the
   * back, top and bottom, and the sides.
   */
  private void renderTiledCube(Painting entity, int width, int height, int atlasX, int atlasY) {
    float f = (float) (-width) / 2.0F;
    float f1 = (float) (-height) / 2.0F;
    float f2 = 0.5F;
    float f3 = 0.75F;
    float f4 = 0.8125F;
    float f5 = 0.0F;
    float f6 = 0.0625F;
    float f7 = 0.75F;
    float f8 = 0.8125F;
    float f9 = 0.001953125F;
    float f10 = 0.001953125F;
    float f11 = 0.7519531F;
    float f12 = 0.7519531F;
    float f13 = 0.0F;
    float f14 = 0.0625F;
    int col;

    // col is 0, so both loops start at 0. width/16 is integer division: a width of 32 with a
    // height of 16 gives 2 by 1 tiles, and any remainder is dropped.
    for (int column = col = 0; column < width / 16; ++column) {
      for (int row = col; row < height / 16; ++row) {
        float f17 = f + (float) ((column + 1) * 16);
        float f18 = f + (float) (column * 16);
        float f19 = f1 + (float) ((row + 1) * 16);
        float f20 = f1 + (float) (row * 16);
        // Light is sampled at the tile centre.
        this.applyLightmap(entity, (f17 + f18) / 2.0F, (f19 + f20) / 2.0F);
        // Front U runs from the right edge of the region. With atlasX 0 and width 32, column 0
        // samples u 16/256..32/256.
        float f21 = (float) (atlasX + width - column * 16) / 256.0F;
        float f22 = (float) (atlasX + width - (column + 1) * 16) / 256.0F;
        float f23 = (float) (atlasY + height - row * 16) / 256.0F;
        float f24 = (float) (atlasY + height - (row + 1) * 16) / 256.0F;
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder vertexbuffer = tessellator.getBuffer();
        // Each tile emits six faces of four vertices each and is flushed on its own, so it draws
        // with the lightmap set just before it.
        vertexbuffer.beginQuads();
        vertexbuffer.setNormal(0.0F, 0.0F, -1.0F);
        vertexbuffer.addVertexWithUv(f17, f20, -f2, f22, f23);
        vertexbuffer.addVertexWithUv(f18, f20, -f2, f21, f23);
        vertexbuffer.addVertexWithUv(f18, f19, -f2, f21, f24);
        vertexbuffer.addVertexWithUv(f17, f19, -f2, f22, f24);
        vertexbuffer.setNormal(0.0F, 0.0F, 1.0F);
        vertexbuffer.addVertexWithUv(f17, f19, f2, f3, f5);
        vertexbuffer.addVertexWithUv(f18, f19, f2, f4, f5);
        vertexbuffer.addVertexWithUv(f18, f20, f2, f4, f6);
        vertexbuffer.addVertexWithUv(f17, f20, f2, f3, f6);
        // f9 equals f10, so the top and bottom faces sample a single line of texels; f11 and f12
        // do the same for the sides.
        vertexbuffer.setNormal(0.0F, 1.0F, 0.0F);
        vertexbuffer.addVertexWithUv(f17, f19, -f2, f7, f9);
        vertexbuffer.addVertexWithUv(f18, f19, -f2, f8, f9);
        vertexbuffer.addVertexWithUv(f18, f19, f2, f8, f10);
        vertexbuffer.addVertexWithUv(f17, f19, f2, f7, f10);
        vertexbuffer.setNormal(0.0F, -1.0F, 0.0F);
        vertexbuffer.addVertexWithUv(f17, f20, f2, f7, f9);
        vertexbuffer.addVertexWithUv(f18, f20, f2, f8, f9);
        vertexbuffer.addVertexWithUv(f18, f20, -f2, f8, f10);
        vertexbuffer.addVertexWithUv(f17, f20, -f2, f7, f10);
        vertexbuffer.setNormal(-1.0F, 0.0F, 0.0F);
        vertexbuffer.addVertexWithUv(f17, f19, f2, f12, f13);
        vertexbuffer.addVertexWithUv(f17, f20, f2, f12, f14);
        vertexbuffer.addVertexWithUv(f17, f20, -f2, f11, f14);
        vertexbuffer.addVertexWithUv(f17, f19, -f2, f11, f13);
        vertexbuffer.setNormal(1.0F, 0.0F, 0.0F);
        vertexbuffer.addVertexWithUv(f18, f19, -f2, f12, f13);
        vertexbuffer.addVertexWithUv(f18, f20, -f2, f12, f14);
        vertexbuffer.addVertexWithUv(f18, f20, f2, f11, f14);
        vertexbuffer.addVertexWithUv(f18, f19, f2, f11, f13);
        tessellator.flush();
      }
    }
  }

  @Override
  public void renderEntity(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
    doRender((Painting) entity, x, y, z, entityYaw, partialTicks);
  }

  public void doRender(Painting entity, double x, double y, double z, float entityYaw, float partialTicks) {
    // The push and pop keep these transforms local, and the base renderEntity runs after the pop,
    // without them.
    GlStateManager2.pushMatrix();
    GlStateManager2.translateDouble(x, y, z);
    GlStateManager2.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
    GlStateManager2.enableRescaleNormal();
    this.bindEntityTexture(entity);
    EnumArt entitypainting$enumart = entity.paintingType;
    // The 1/16 scale makes a 16-unit-wide painting span one block.
    GlStateManager2.scale(0.0625F, 0.0625F, 0.0625F);
    this.renderTiledCube(entity, entitypainting$enumart.width, entitypainting$enumart.height, entitypainting$enumart.textureU, entitypainting$enumart.textureV);
    GlStateManager2.disableRescaleNormal();
    GlStateManager2.popMatrix();
    super.renderEntity(entity, x, y, z, entityYaw, partialTicks);
  }

  /**
   * u and v are the tile centre in model units, and dividing by 16 gives block offsets. Height
   * always uses v. The horizontal axis depends on facing: EAST is +x, WEST is -x, NORTH is -z and
   * SOUTH is +z. Any other facing leaves the floored position.
   */
  private void applyLightmap(Painting entity, float u, float v) {
    int i = MathHelper2.floorDoubleToInt(entity.posX);
    int j = MathHelper2.floorDoubleToInt(entity.posY + (double) (v / 16.0F));
    int k = MathHelper2.floorDoubleToInt(entity.posZ);
    EnumFacing2 enumfacing;

    if ((enumfacing = entity.facing) == EnumFacing2.EAST)
      i = MathHelper2.floorDoubleToInt(entity.posX + (double) (u / 16.0F));

    if (enumfacing == EnumFacing2.NORTH)
      k = MathHelper2.floorDoubleToInt(entity.posZ - (double) (u / 16.0F));

    if (enumfacing == EnumFacing2.WEST)
      i = MathHelper2.floorDoubleToInt(entity.posX - (double) (u / 16.0F));

    if (enumfacing == EnumFacing2.SOUTH)
      k = MathHelper2.floorDoubleToInt(entity.posZ + (double) (u / 16.0F));

    int packed;
    // Combined light splits into low and high 16 bits, as in applyBrightness.
    int j1 = (packed = this.renderManager.world.getCombinedLight(new BlockPos2(i, j, k), 0)) % 65536;
    int k1 = packed / 65536;
    GlCompat.multiTexCoord2f(GlCompat.textureUnit1, j1, k1);
    // The colour is reset to white before each tile is drawn.
    GlStateManager2.setColor3(1.0F, 1.0F, 1.0F);
  }

  protected ResourceLocation2 getTexture(Painting entity) {
    return texture;
  }

  /**
   * Returns the location of an entity's texture.
   */
  @Override
  protected ResourceLocation2 getEntityTexture(Entity2 entity) {
    return this.getTexture((Painting) entity);
  }
}
