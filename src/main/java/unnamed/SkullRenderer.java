/*
 * Draws a head model for a block entity. renderSkull reads the mounting direction and a
 * sixteen-step rotation from the block entity and passes them to renderSkullModel.
 * renderSkullModel picks a texture by skull type, or a crack texture for a destroy stage, then
 * places the model on the floor or against a wall and renders it. Setting a dispatcher also
 * publishes the renderer in the static field instance.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

import net.minecraft.client.util.QuadComparator;
import net.minecraft.profiler.PlayerUsageSnooper;
import net.minecraft.util.MinecraftError;

public class SkullRenderer extends BaseEntityRenderer {

    private static final ResourceLocation2 skeletonTextures = new ResourceLocation2(PlayerUsageSnooper.H(MinecraftError.e("")));
    private static final ResourceLocation2 witherSkeletonTextures = new ResourceLocation2(LanServerInfo.scramble(QuadComparator.H("")));
    private static final ResourceLocation2 zombieTextures;
    private static final ResourceLocation2 creeperTextures;

    public static SkullRenderer instance;

    private final HeadModel2 humanoidHead = new HumanoidHeadModel();

    private final HeadModel2 skeletonHead = new HeadModel2(0, 0, 64, 32);

    @Override
    public void setDispatcher(EntityRenderDispatcher rendererDispatcher) {
        super.setDispatcher(rendererDispatcher);
        instance = this;
    }

    public void renderSkull(SkullTileEntity skull, double x, double y, double z, float f, int destroyStage) {
        // Only the low three metadata bits hold the facing.
        EnumFacing2 enumfacing = EnumFacing2.byIndex(skull.getBlockMetadata() & 7);
        // Rotation comes in sixteenths of a turn: 4 becomes 4 * 360 / 16 = 90 degrees.
        float f1 = (float) (skull.getRotation() * 360) / 16.0F;
        this.renderSkullModel((float) x, (float) y, (float) z, enumfacing, f1, skull.getSkullType(), skull.getPlayerProfile(), destroyStage);
    }

    /**
     * Render this Renderer's TileEntity.
     */
    @Override
    public void doRender(BlockEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage) {
        renderSkull((SkullTileEntity) tileEntity, x, y, z, partialTicks, destroyStage);
    }

    public void renderSkullModel(final float offsetX, final float offsetY, final float offsetZ, final EnumFacing2 facing, final float rotationX, final int skullTypeID, final GameProfile gameProfile, final int destroyStage) {
        ModelBase2 modelbase = this.skeletonHead;

        // With a destroy stage, the crack texture replaces the skull texture. The texture matrix
        // (5890, GL_TEXTURE) is scaled 4 by 2 and offset by 1/16, then modelview (5888) is
        // reselected. The matching pop comes at the end.
        if (destroyStage >= 0) {
            this.bindTexture(DESTROY_STAGES[destroyStage]);
            GlStateManager2.setMatrixMode(5890);
            GlStateManager2.pushMatrix();
            GlStateManager2.scale(4.0F, 2.0F, 1.0F);
            GlStateManager2.translate(0.0625F, 0.0625F, 0.0625F);
            GlStateManager2.setMatrixMode(5888);
        } else {
            // Unknown type ids fall back to the skeleton texture; types 2 and 3 switch to the
            // humanoid head model.
            switch (skullTypeID) {
                case 0:
                default:
                    this.bindTexture(skeletonTextures);
                    break;
                case 1:
                    this.bindTexture(witherSkeletonTextures);
                    break;
                case 2:
                    this.bindTexture(zombieTextures);
                    modelbase = this.humanoidHead;
                    break;
                case 3:
                    modelbase = this.humanoidHead;
                    // A null profile keeps the default skin. Otherwise a cached skin is used, or a
                    // default chosen by the profile's UUID.
                    ResourceLocation2 resourcelocation = DefaultSkinResolver.getDefaultLocation();

                    if (gameProfile != null) {
                        GameClient minecraft = GameClient.getInstance();
                        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = minecraft.getSkinManager().loadSkinFromCache(gameProfile);

                        if (map.containsKey(MinecraftProfileTexture.Type.SKIN)) {
                            resourcelocation = minecraft.getSkinManager().loadSkin(map.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN);
                        } else {
                            resourcelocation = DefaultSkinResolver.getLocation(PlayerEntity.getUUID(gameProfile));
                        }
                    }

                    this.bindTexture(resourcelocation);
                    break;
                case 4:
                    this.bindTexture(creeperTextures);
                    break;
            }
        }

        GlStateManager2.pushMatrix();
        GlStateManager2.disableCull();
        float rotationZ = rotationX;

        // A wall head is raised 0.25 and set 0.26 in from one block face, with a fixed yaw that
        // replaces rotationX. A floor head (UP) is centered and keeps rotationX. Example: SOUTH
        // translates by (x + 0.5, y + 0.25, z + 0.26) with yaw 180.
        if (facing != EnumFacing2.UP) {
            switch (facing) {
                case NORTH:
                    GlStateManager2.translate(offsetX + 0.5F, offsetY + 0.25F, offsetZ + 0.74F);
                    break;
                case SOUTH:
                    GlStateManager2.translate(offsetX + 0.5F, offsetY + 0.25F, offsetZ + 0.26F);
                    rotationZ = 180.0F;
                    break;
                case WEST:
                    GlStateManager2.translate(offsetX + 0.74F, offsetY + 0.25F, offsetZ + 0.5F);
                    rotationZ = 270.0F;
                    break;
                default:
                    GlStateManager2.translate(offsetX + 0.26F, offsetY + 0.25F, offsetZ + 0.5F);
                    rotationZ = 90.0F;
                    break;
            }
        } else {
            GlStateManager2.translate(offsetX + 0.5F, offsetY, offsetZ + 0.5F);
        }
        final float scale = 0.0625F;
        GlStateManager2.enableRescaleNormal();
        // Mirrors X and Y; rescale-normal keeps lighting normals unit length under this scaling.
        GlStateManager2.scale(-1.0F, -1.0F, 1.0F);
        GlStateManager2.enableAlphaTest();
        modelbase.render(null, 0.0F, 0.0F, 0.0F, rotationZ, 0.0F, scale);

        GlStateManager2.popMatrix();

        // Undoes the texture-matrix push made for the destroy stage at the start.
        if (destroyStage >= 0) {
            GlStateManager2.setMatrixMode(5890);
            GlStateManager2.popMatrix();
            GlStateManager2.setMatrixMode(5888);
        }
    }

    static {
        // Runs after the field initializers above, completing the four skull textures.
        zombieTextures = new ResourceLocation2(PlayerUsageSnooper.H(MinecraftError.e("")));
        creeperTextures = new ResourceLocation2(LanServerInfo.scramble(QuadComparator.H("")));
    }
}
