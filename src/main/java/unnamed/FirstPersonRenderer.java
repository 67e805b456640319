/*
 * Draws the first-person view of the held item or bare arm, plus full-screen overlays for when the
 * player's eye position is inside blocks or fluids. Each tick updateEquipProgress moves
 * equipProgress toward 1 or 0, and it swaps itemToRender only once the old item has been lowered.
 * Each frame renderFirstPerson interpolates that progress with partialTicks, then picks a
 * transform chain from the item and its use action. renderHand draws the overlays on their own
 * path with alpha test enabled. Transforms sit inside matching pushMatrix/popMatrix pairs, and the
 * overlays reset the colour, blend and depth state they change before returning.
 */
package unnamed;

import net.minecraft.util.Util;

import org.lwjgl.opengl.GL11;

public class FirstPersonRenderer {
    /**
     * Stack currently drawn. It lags behind the inventory selection until updateEquipProgress has
     * lowered the old one below 0.1, and it is null for an empty hand.
     */
    private ItemStack2 itemToRender;
    /**
     * Raise amount, from 0 (lowered) to 1 (fully up), stepped by at most 0.4 per update;
     * prevEquipProgress keeps the previous update's value so frames can interpolate between the
     * two.
     */
    private float equipProgress;
    private float prevEquipProgress;
    private final GameClient game;
    private final EntityRenderDispatcher2 entityRenderers;
    private final InventoryItemRenderer itemRenderer;
    private int lastSlot = -1;
    /**
     * Texture bound under the map quad in renderItemMap.
     */
    private static final ResourceLocation2 mapTexture = new ResourceLocation2(Util.H(TextDecoder.decode("")));
    /**
     * Texture scrolled across the screen in renderFireOverlay.
     */
    private static final ResourceLocation2 fireTexture = new ResourceLocation2(StringUnwrapper.decode(StringDecoder.decode("")));

    public FirstPersonRenderer(GameClient game) {
        this.game = game;
        entityRenderers = game.getEntityRenderDispatcher();
        itemRenderer = game.getItemRenderer();
    }

    /**
     * The block overlay is drawn only while the player canBeCollided. Unless spectating, the FLUID
     * overlay and the water panels are checked separately, so both can draw in the same frame.
     */
    public void renderHand(float partialTicks) {
        GlStateManager2.enableAlphaTest();
        if (game.player.canBeCollided()) {
            // Starts from the block at the player's own position. Any probed corner holding a
            // normal cube replaces it, and the last such corner wins.
            BlockPos2 playerPos = new BlockPos2(game.player);
            BlockState state = game.world.getBlockState(playerPos);
            PlayerEntity player = game.player;

            // Probe the eight corners around the player's eyes for a solid block
            for (int corner = 0; corner < 8; ++corner) {
                // Bits 0, 1 and 2 of corner pick the sign on x, y and z. For corner 5 (binary 101)
                // the offsets are +0.4*width on x, -0.05 on y and +0.4*width on z, all measured
                // around eye height.
                double x = player.posX + (double) (((float) ((corner >> 0) % 2) - 0.5F) * player.width * 0.8F);
                double y = player.posY + (double) (((float) ((corner >> 1) % 2) - 0.5F) * 0.1F);
                double z = player.posZ + (double) (((float) ((corner >> 2) % 2) - 0.5F) * player.width * 0.8F);
                BlockPos2 cornerPos = new BlockPos2(x, y + (double) player.getEyeHeight(), z);
                BlockState cornerState = game.world.getBlockState(cornerPos);

                if (cornerState.getBlock().isNormalCube()) {
                    state = cornerState;
                }
            }

            // Only blocks whose getLightOpacity is not -1 get the overlay; the sprite is the model
            // texture for that exact block state.
            if (state.getBlock().getLightOpacity() != -1) {
                AbstractAnimatedTexture sprite = game.getBlockRendererDispatcher().getBlockModelShapes().getTexture(state);
                this.renderBlockOverlay(partialTicks, sprite);
            }
        }

        if (!game.player.isSpectator()) {
            if (game.player.isInsideOf(Material2.FLUID)) {
                this.renderFireOverlay(partialTicks);
            }

            if (game.player.isInsideWater()) {
                this.renderMapPanels(partialTicks);
            }
        }

        GlStateManager2.disableAlphaTest();
    }

    /**
     * The rotations exist only inside this push/pop pair, so they orient the lighting set up by
     * LightingSetup while leaving the matrix unchanged for later drawing.
     */
    private void applyRotation(float pitch, float yaw) {
        GlStateManager2.pushMatrix();
        GlStateManager2.rotate(pitch, 1.0F, 0.0F, 0.0F);
        GlStateManager2.rotate(yaw, 0.0F, 1.0F, 0.0F);
        LightingSetup.setupLighting();
        GlStateManager2.popMatrix();
    }

    // Draws the texture of the block the player's view is inside of as a dark quad
    private void renderBlockOverlay(float partialTicks, AbstractAnimatedTexture sprite) {
        game.getTextureManager().bindTexture(UpdateKind.BLOCK_ATLAS);
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        // A 0.1 grey tint at half alpha darkens the sprite. Colour is reset to opaque white at the
        // end so later draws are not tinted.
        GlStateManager2.setColor4(0.1F, 0.1F, 0.1F, 0.5F);
        GlStateManager2.pushMatrix();
        float left = -1.0F;
        float right = 1.0F;
        float bottom = -1.0F;
        float top = 1.0F;
        float depth = -0.5F;
        float minU = sprite.getMinU();
        float maxU = sprite.getMaxU();
        float minV = sprite.getMinV();
        float maxV = sprite.getMaxV();
        buffer.beginQuads();
        // The quad spans -1..1 at depth -0.5 in the current matrix, with maxU on the left edge, so
        // the sprite appears mirrored horizontally.
        buffer.addVertexWithUv(left, bottom, depth, maxU, maxV);
        buffer.addVertexWithUv(right, bottom, depth, minU, maxV);
        buffer.addVertexWithUv(right, top, depth, minU, minV);
        buffer.addVertexWithUv(left, top, depth, maxU, minV);
        tessellator.flush();
        GlStateManager2.popMatrix();
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * useTime counts up from the in-use duration, corrected by partialTicks. useRatio is that
     * count over the item's maximum use duration, and the bob is |sin(useTime/4*pi)|*0.1, so its
     * peaks come every 4 units of useTime.
     */
    private void applyEatTransform(AbstractClientPlayer player, float partialTicks) {
        float useTime = (float) player.getItemInUseDuration() - partialTicks + 1.0F;
        float useRatio = useTime / (float) this.itemToRender.getMaxItemUseDuration();
        float bob = MathHelper2.absFloat(MathHelper2.sinTable(useTime / 4.0F * 3.1415927F) * 0.1F);

        // Bobbing stops for the last fifth of the use, once useRatio reaches 0.8.
        if (useRatio >= 0.8F) {
            bob = 0.0F;
        }

        GlStateManager2.translate(0.0F, bob, 0.0F);
        // progress stays near 1 for most of the use and drops sharply only at the end. At a ratio
        // of 0.9, 0.9^27 is about 0.058, giving progress 0.94; at a ratio of 1 it is 0 and all the
        // offsets vanish.
        float progress = 1.0F - (float) Math.pow((double) useRatio, 27.0D);
        GlStateManager2.translate(progress * 0.6F, progress * -0.5F, progress * 0.0F);
        GlStateManager2.rotate(progress * 90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager2.rotate(progress * 10.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager2.rotate(progress * 30.0F, 0.0F, 0.0F, 1.0F);
    }

    /**
     * Sets the right-hand rest position and drops the item by 0.6 per unit of equip (0 is fully
     * raised, 1 fully lowered). With swing 0 both cosines are 1, giving -20, -20 and -80 degree
     * turns; with swing 1 both are -1, which reverses those turns. The item is then scaled to 0.4.
     */
    private void applyBlockTransform(float equip, float swing) {
        GlStateManager2.translate(0.56F, -0.52F, -0.71999997F);
        GlStateManager2.translate(0.0F, equip * -0.6F, 0.0F);
        GlStateManager2.rotate(45.0F, 0.0F, 1.0F, 0.0F);
        float swingYaw = MathHelper2.cosTable(swing * swing * 3.1415927F);
        float swingRoll = MathHelper2.cosTable(MathHelper2.sqrtFloat(swing) * 3.1415927F);
        GlStateManager2.rotate(swingYaw * -20.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager2.rotate(swingRoll * -20.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager2.rotate(swingRoll * -80.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager2.scale(0.4F, 0.4F, 0.4F);
    }

    private void setLightmap(AbstractClientPlayer player) {
        // The combined value carries its low 16 bits and its high bits as two separate coordinates
        // for texture unit 1. For 0x00F000F0, both come out as 240.
        int light = game.world.getCombinedLight(new BlockPos2(player.posX, player.posY + (double) player.getEyeHeight(), player.posZ), 0);
        float blockLight = (float) (light & 65535);
        float skyLight = (float) (light >> 16);
        GlCompat.multiTexCoord2f(GlCompat.textureUnit1, blockLight, skyLight);
    }

    /**
     * Left-arm pose used by the map view. The push/pop pair keeps its fixed rotations from
     * reaching the right arm or the map quad drawn afterwards.
     */
    private void renderArmModel(PlayerRenderer renderer) {
        GlStateManager2.pushMatrix();
        GlStateManager2.rotate(92.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager2.rotate(45.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager2.rotate(41.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager2.translate(-0.3F, -1.1F, 0.45F);
        renderer.renderLeftArm(game.player);
        GlStateManager2.popMatrix();
    }

    /**
     * Right-arm pose used by the map view, isolated by its own push/pop pair for the same reason
     * as renderArmModel.
     */
    private void renderPlayerArm(PlayerRenderer renderer) {
        GlStateManager2.pushMatrix();
        GlStateManager2.rotate(54.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager2.rotate(64.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager2.rotate(-62.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager2.translate(0.25F, -0.85F, 0.75F);
        renderer.renderRightArm(game.player);
        GlStateManager2.popMatrix();
    }

    /**
     * Binds the texture from player.getCapeLocation before the arms draw, so both arm models use
     * it. Nothing is drawn for an invisible player.
     */
    private void renderHandItem(AbstractClientPlayer player) {
        game.getTextureManager().bindTexture(player.getCapeLocation());
        PlayerRenderer renderer = (PlayerRenderer) this.entityRenderers.getEntityRenderer(game.player);

        if (!player.isInvisible()) {
            this.renderPlayerArm(renderer);
            this.renderArmModel(renderer);
        }
    }

    /**
     * A null stack draws nothing. When isEntityVisible is true, the item is drawn at double size,
     * with depth writes turned off if its block is on the TRANSLUCENT layer; setDepthMask(true)
     * runs after the draw for any TRANSLUCENT block.
     */
    public void renderItem(EntityLivingBase2 entity, ItemStack2 stack, TransformType transform) {
        if (stack != null) {
            Block3 block = Block3.getBlockFromItem(stack.getItem());
            GlStateManager2.pushMatrix();

            boolean visible = this.itemRenderer.isEntityVisible(stack);
            if (visible) {
                GlStateManager2.scale(2.0F, 2.0F, 2.0F);

                if (this.isMapItem(block)) {
                    GlStateManager2.setDepthMask(false);
                }
            }

            this.itemRenderer.renderWithState(stack, entity, transform);

            if (this.isMapItem(block)) {
                GlStateManager2.setDepthMask(true);
            }

            GlStateManager2.popMatrix();
        }
    }

    /**
     * Returns true only for an item that maps to a block whose render layer is TRANSLUCENT; a null
     * block gives false.
     */
    private boolean isMapItem(Block3 block) {
        return block != null && block.getRenderLayer() == BlockRenderLayer.TRANSLUCENT;
    }

    public void renderFirstPerson(float partialTicks) {
        // specificItemRotation is the lowered amount. With prevEquipProgress 0.6, equipProgress
        // 1.0 and partialTicks 0.5, it is 1 - 0.8 = 0.2.
        float specificItemRotation = 1.0F - (this.prevEquipProgress + (this.equipProgress - this.prevEquipProgress) * partialTicks);
        AbstractClientPlayer result = game.player;
        float swing = result.getSwingProgress(partialTicks);
        // Pitch and yaw are interpolated between the previous and current tick so the hand moves
        // smoothly between ticks.
        float pitch = result.prevRotationPitch + (result.rotationPitch - result.prevRotationPitch) * partialTicks;
        float yaw = result.prevRotationYaw + (result.rotationYaw - result.prevRotationYaw) * partialTicks;
        // Order matters here: lighting, lightmap and sway are set before the push, so the sway
        // rotation also stays in effect after the popMatrix at the end.
        this.applyRotation(pitch, yaw);
        this.setLightmap(result);
        this.applyPlayerSway((ClientPlayerEntity) result, partialTicks);
        GlStateManager2.enableRescaleNormal();
        GlStateManager2.pushMatrix();

        // A MAP item gets its own layout with both arms. Any other item gets the idle swing when
        // not in use, or a pose chosen by its use action. An empty hand draws the bare arm unless
        // the player is invisible.
        if (this.itemToRender != null) {
            if (this.itemToRender.getItem() == RegistryEntries.MAP) {
                this.renderItemMap(result, pitch, specificItemRotation, swing);
            } else if (result.getItemInUseDuration() <= 0) {
                this.applySwayRotation(swing);
                this.applyBlockTransform(specificItemRotation, swing);
            } else {
                EnumAction action = this.itemToRender.getUseAction();
                // Every use action starts from applyBlockTransform with no swing. EAT and DRINK
                // first add the eating motion, BOW follows with the draw pull, and BLOCK follows
                // with a fixed turn.
                switch (action) {
                    case NONE:
                        this.applyBlockTransform(specificItemRotation, 0.0F);
                        break;

                    case EAT:
                    case DRINK:
                        this.applyEatTransform(result, partialTicks);
                        this.applyBlockTransform(specificItemRotation, 0.0F);
                        break;

                    case BOW:
                        this.applyBlockTransform(specificItemRotation, 0.0F);
                        this.applyMapTransform(partialTicks, result);
                        break;

                    case BLOCK:
                        this.applyBlockTransform(specificItemRotation, 0.0F);
                        this.applyHandTransform();
                }
            }

            this.renderItem(result, this.itemToRender, TransformType.FIRST_PERSON);
        } else if (!result.isInvisible()) {
            this.renderEmptyHand(result, specificItemRotation, swing);
        }

        GlStateManager2.popMatrix();
        GlStateManager2.disableRescaleNormal();
        LightingSetup.disableLighting();
    }

    /**
     * Extra pose applied after applyBlockTransform for the BLOCK use action: it shifts the item
     * left and up, then turns it about Y, X and Y again.
     */
    private void applyHandTransform() {
        GlStateManager2.translate(-0.5F, 0.2F, 0.0F);
        GlStateManager2.rotate(30.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager2.rotate(-80.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager2.rotate(60.0F, 0.0F, 1.0F, 0.0F);
    }

    private void applyMapTransform(float partialTicks, AbstractClientPlayer player) {
        GlStateManager2.rotate(-18.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager2.rotate(-12.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager2.rotate(-8.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager2.translate(-0.9F, 0.2F, 0.0F);
        // useTime is how long the item has been used so far, counted as the maximum duration minus
        // the interpolated remaining duration.
        float useTime = (float) this.itemToRender.getMaxItemUseDuration() - ((float) player.getItemInUseDuration() - partialTicks + 1.0F);
        float pull = useTime / 20.0F;
        // The pull eases as (p*p + 2p)/3 and is capped at 1. useTime 10 gives p 0.5 and a pull of
        // (0.25 + 1)/3 ≈ 0.417; useTime 20 reaches exactly 1.
        pull = (pull * pull + pull * 2.0F) / 3.0F;

        if (pull > 1.0F) {
            pull = 1.0F;
        }

        // At a pull of 0.1 or less there is no shake. Above that, a cosine of the use time, scaled
        // by pull - 0.1, nudges Y by 0.01 times that amount.
        if (pull > 0.1F) {
            float shake = MathHelper2.cosTable((useTime - 0.1F) * 1.3F);
            float strength = pull - 0.1F;
            float offset = shake * strength;
            GlStateManager2.translate(offset * 0.0F, offset * 0.01F, offset * 0.0F);
        }

        GlStateManager2.translate(pull * 0.0F, pull * 0.0F, pull * 0.1F);
        // A full pull moves the item 0.1 along Z and stretches it to 1.2 times its depth.
        GlStateManager2.scale(1.0F, 1.0F, 1.0F + pull * 0.2F);
    }

    /**
     * Rotates by a tenth of the gap between the current view angle and the interpolated
     * renderPitch and renderYaw. With rotationYaw 30 and renderYaw 10, the hand turns 2 degrees
     * about Y.
     */
    private void applyPlayerSway(ClientPlayerEntity player, float partialTicks) {
        float renderPitch = player.prevRenderPitch + (player.renderPitch - player.prevRenderPitch) * partialTicks;
        float renderYaw = player.prevRenderYaw + (player.renderYaw - player.prevRenderYaw) * partialTicks;
        GlStateManager2.rotate((player.rotationPitch - renderPitch) * 0.1F, 1.0F, 0.0F, 0.0F);
        GlStateManager2.rotate((player.rotationYaw - renderYaw) * 0.1F, 0.0F, 1.0F, 0.0F);
    }

    public void updateEquipProgress() {
        // The old value is saved first so renderFirstPerson can interpolate from it during the
        // next frames.
        this.prevEquipProgress = this.equipProgress;
        PlayerEntity playerInstance = game.player;
        ItemStack2 currentItem = playerInstance.inventory.getCurrentItem();
        boolean changed = false;

        // With both stacks present, a change means isEquivalentTo fails. Otherwise it means
        // exactly one of the two is null; both null counts as no change.
        if (this.itemToRender != null && currentItem != null) {
            if (!this.itemToRender.isEquivalentTo(currentItem)) {
                changed = true;
            }
        } else {
            changed = this.itemToRender != null || currentItem != null;
        }

        float maxStep = 0.4F;
        // The target is 0 after a change and 1 otherwise, and each step is clamped to ±0.4. From
        // 1.0 after a change the progress goes 0.6, 0.2, then 0.0.
        float step = MathHelper2.clampFloat((changed ? 0.0F : 1.0F) - this.equipProgress, -maxStep, maxStep);
        this.equipProgress += step;

        // The held stack is replaced only once the progress has sunk below 0.1, so the old item
        // finishes lowering before the new one starts rising.
        if (this.equipProgress < 0.1F) {
            this.itemToRender = currentItem;
            lastSlot = playerInstance.inventory.currentSlot;
        }
    }

    public void resetEquipProgress() {
        this.equipProgress = 0.0F;
    }

    public void resetEquipState() {
        this.equipProgress = 0.0F;
    }

    /**
     * Maps pitch to a 0..1 curve for the map. Pitch 0 gives 1.1, clamped to 1, so the sine is 0
     * and the result 0.5. Pitch 22.5 gives 0.6 and a result of about 0.025. Pitch 90 clamps to 0
     * and gives 0.5 again.
     */
    private float calculateSwing(float pitch) {
        float angle = 1.0F - pitch / 45.0F + 0.1F;
        angle = MathHelper2.clampFloat(angle, 0.0F, 1.0F);
        angle = -MathHelper2.sinTable(angle * 3.1415927F) * 0.5F + 0.5F;
        return angle;
    }

    /**
     * Applies the swing offsets, lowers the view by equip and mapAngle, and draws both arms under
     * the current matrix. It then adds the swing rotations, scales and flips, and draws a textured
     * quad with the map contents on top.
     */
    private void renderItemMap(AbstractClientPlayer player, float pitch, float equip, float swing) {
        float offsetX = -0.4F * MathHelper2.cosTable(MathHelper2.sqrtFloat(swing) * 3.1415927F);
        float offsetY = 0.2F * MathHelper2.cosTable(MathHelper2.sqrtFloat(swing) * 3.1415927F * 2.0F);
        float offsetZ = -0.2F * MathHelper2.cosTable(swing * 3.1415927F);
        GlStateManager2.translate(offsetX, offsetY, offsetZ);
        float mapAngle = this.calculateSwing(pitch);
        GlStateManager2.translate(0.0F, 0.04F, -0.72F);
        GlStateManager2.translate(0.0F, equip * -1.2F, 0.0F);
        GlStateManager2.translate(0.0F, mapAngle * -0.5F, 0.0F);
        GlStateManager2.rotate(90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager2.rotate(mapAngle * -85.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager2.rotate(0.0F, 1.0F, 0.0F, 0.0F);
        this.renderHandItem(player);
        float swingYaw = MathHelper2.cosTable(swing * swing * 3.1415927F);
        float swingRoll = MathHelper2.cosTable(MathHelper2.sqrtFloat(swing) * 3.1415927F);
        GlStateManager2.rotate(swingYaw * -20.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager2.rotate(swingRoll * -20.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager2.rotate(swingRoll * -80.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager2.scale(0.38F, 0.38F, 0.38F);
        GlStateManager2.rotate(90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager2.rotate(180.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager2.rotate(0.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager2.translate(-1.0F, -1.0F, 0.0F);
        // After the 1/64 scale, the quad running from -7 to 135 on each axis covers about 2.2
        // units. The -1 translate is applied before the scale, so it shifts the quad in unscaled
        // units.
        GlStateManager2.scale(0.015625F, 0.015625F, 0.015625F);
        game.getTextureManager().bindTexture(mapTexture);
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        GL11.glNormal3f(0.0F, 0.0F, -1.0F);
        buffer.beginQuads();
        // The border widens the quad 7 units past the 0..128 square on every side.
        byte border = 7;
        buffer.addVertexWithUv(0 - border, 128 + border, 0.0D, 0.0D, 1.0D);
        buffer.addVertexWithUv(128 + border, 128 + border, 0.0D, 1.0D, 1.0D);
        buffer.addVertexWithUv(128 + border, 0 - border, 0.0D, 1.0D, 0.0D);
        buffer.addVertexWithUv(0 - border, 0 - border, 0.0D, 0.0D, 0.0D);
        tessellator.flush();
        // Map data is looked up by the held stack's metadata; when none exists, only the textured
        // quad is drawn.
        MapData mapData = FilledMapItem.getMapData(this.itemToRender.getMetadata(), game.world);

        if (mapData != null) {
            game.mapItemRenderer.getMapRenderer().renderMap(mapData, false);
        }
    }

    /**
     * With swing 0 the offset is (-0.4, 0.2, -0.2). At swing 1, cos(pi) = -1 and cos(2pi) = 1 give
     * (0.4, 0.2, 0.2).
     */
    private void applySwayRotation(float swing) {
        float offsetX = -0.4F * MathHelper2.cosTable(MathHelper2.sqrtFloat(swing) * 3.1415927F);
        float offsetY = 0.2F * MathHelper2.cosTable(MathHelper2.sqrtFloat(swing) * 3.1415927F * 2.0F);
        float offsetZ = -0.2F * MathHelper2.cosTable(swing * 3.1415927F);
        GlStateManager2.translate(offsetX, offsetY, offsetZ);
    }

    /**
     * Tinted by the player's brightness at half alpha and blended by source alpha. Colour and
     * blend are reset after the flush.
     */
    private void renderFireOverlay(float partialTicks) {
        game.getTextureManager().bindTexture(fireTexture);
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        float brightness = game.player.getBrightness(partialTicks);
        GlStateManager2.setColor4(brightness, brightness, brightness, 0.5F);
        GlStateManager2.enableBlend();
        GlStateManager2.setBlendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
        GlStateManager2.pushMatrix();
        // UVs span 4 units in each direction across the quad, so the texture covers it four times
        // per axis.
        float textureScale = 4.0F;
        float left = -1.0F;
        float right = 1.0F;
        float bottom = -1.0F;
        float top = 1.0F;
        float depth = -0.5F;
        // The texture scrolls with the player's view direction
        float offsetU = -((ClientPlayerEntity) game.player).rotationYaw / 64.0F;
        float offsetV = game.player.rotationPitch / 64.0F;
        buffer.beginQuads();
        buffer.addVertexWithUv(left, bottom, depth, textureScale + offsetU, textureScale + offsetV);
        buffer.addVertexWithUv(right, bottom, depth, 0.0F + offsetU, textureScale + offsetV);
        buffer.addVertexWithUv(right, top, depth, 0.0F + offsetU, 0.0F + offsetV);
        buffer.addVertexWithUv(left, top, depth, textureScale + offsetU, 0.0F + offsetV);
        tessellator.flush();
        GlStateManager2.popMatrix();
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager2.disableBlend();
    }

    /**
     * Draws two quads, each 1 unit square, with the depth test set to ALWAYS and depth writes off,
     * so they draw over everything. Both settings are restored to LEQUAL and on at the end.
     */
    private void renderMapPanels(float partialTicks) {
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder buffer = tessellator.getBuffer();
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 0.9F);
        GlStateManager2.setDepthFunc(GL11.GL_ALWAYS);
        GlStateManager2.setDepthMask(false);
        GlStateManager2.enableBlend();
        GlStateManager2.setBlendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, 1, 0);
        float size = 1.0F;

        for (int side = 0; side < 2; ++side) {
            GlStateManager2.pushMatrix();
            AbstractAnimatedTexture sprite = game.getTextureMapBlocks().getAtlasSprite(Util.H(TextDecoder.decode("")));
            game.getTextureManager().bindTexture(UpdateKind.BLOCK_ATLAS);
            float minU = sprite.getMinU();
            float maxU = sprite.getMaxU();
            float minV = sprite.getMinV();
            float maxV = sprite.getMaxV();
            float left = (0.0F - size) / 2.0F;
            float right = left + size;
            float bottom = 0.0F - size / 2.0F;
            float top = bottom + size;
            float depth = -0.5F;
            // Side 0 gives a factor of -1: the quad is shifted +0.24 in X and turned -10 degrees
            // about Y. Side 1 gives +1: it is shifted -0.24 and turned +10.
            GlStateManager2.translate((float) (-(side * 2 - 1)) * 0.24F, -0.3F, 0.0F);
            GlStateManager2.rotate((float) (side * 2 - 1) * 10.0F, 0.0F, 1.0F, 0.0F);
            buffer.beginQuads();
            buffer.addVertexWithUv(left, bottom, depth, maxU, maxV);
            buffer.addVertexWithUv(right, bottom, depth, minU, maxV);
            buffer.addVertexWithUv(right, top, depth, minU, minV);
            buffer.addVertexWithUv(left, top, depth, maxU, minV);
            tessellator.flush();
            GlStateManager2.popMatrix();
        }

        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager2.disableBlend();
        GlStateManager2.setDepthMask(true);
        GlStateManager2.setDepthFunc(GL11.GL_LEQUAL);
    }

    /**
     * Bare-arm layout: swing offsets larger than those of applySwayRotation, the same equip drop
     * as applyBlockTransform, then a fixed pose before the PlayerRenderer draws the right arm with
     * the texture from getCapeLocation.
     */
    private void renderEmptyHand(AbstractClientPlayer player, float equip, float swing) {
        GlStateManager2.translate(-0.3F * MathHelper2.cosTable(MathHelper2.sqrtFloat(swing) * 3.1415927F),
                0.4F * MathHelper2.cosTable(MathHelper2.sqrtFloat(swing) * 3.1415927F * 2.0F),
                -0.4F * MathHelper2.cosTable(swing * 3.1415927F));
        GlStateManager2.translate(0.64000005F, -0.6F, -0.71999997F);
        GlStateManager2.translate(0.0F, equip * -0.6F, 0.0F);
        GlStateManager2.rotate(45.0F, 0.0F, 1.0F, 0.0F);
        float swingRoll = MathHelper2.cosTable(swing * swing * 3.1415927F);
        // At swing 0 the cosine is 1, giving a 70-degree turn about Y; at swing 1 it is -1, giving
        // -70.
        GlStateManager2.rotate(MathHelper2.cosTable(MathHelper2.sqrtFloat(swing) * 3.1415927F) * 70.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager2.rotate(swingRoll * -20.0F, 0.0F, 0.0F, 1.0F);
        game.getTextureManager().bindTexture(player.getCapeLocation());
        GlStateManager2.translate(-1.0F, 3.6F, 3.5F);
        GlStateManager2.rotate(120.0F, 0.0F, 0.0F, 1.0F);
        GlStateManager2.rotate(200.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager2.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager2.scale(1.0F, 1.0F, 1.0F);
        GlStateManager2.translate(5.6F, 0.0F, 0.0F);
        ((PlayerRenderer) this.entityRenderers.getEntityRenderer(game.player)).renderRightArm(game.player);
    }
}
