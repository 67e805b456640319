/*
 * Draws an item frame entity and the item it holds. doRender moves to the centre of the hanging
 * block, turns to the frame's yaw and draws the frame model: the map variant when a filled map is
 * shown, otherwise the item variant. It then steps 7/16 forward and calls renderItem. renderItem
 * draws a filled map as a flat 128-unit picture, or the item through the shared item renderer, and
 * refreshes the compass sprite when the item is a compass. A name label is drawn last, in
 * untransformed coordinates, and only while the viewer is in range.
 */
package unnamed;

import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.texture.Stitcher;
import net.minecraft.entity.ai.EntityJumpHelper;

import org.lwjgl.opengl.GL11;

public class RenderItemFrame extends EntityRenderer {
   /**
    * Bound as the background before a map's contents are drawn.
    */
   private static final ResourceLocation2 frameTexture = new ResourceLocation2(EntityJumpHelper.e(ComponentUtil.decodeXor("")));
   private final GameClient minecraft = GameClient.getInstance();
   /**
    * Model variants chosen per frame in doRender, the map one only when the displayed item is a
    * filled map.
    */
   private final VariantLocation mapModel;
   private final VariantLocation itemModel;
   /**
    * Draws non-map items. It also decides whether an item needs an extra 180° turn.
    */
   private InventoryItemRenderer itemRenderer;

   @Override
   protected ResourceLocation2 getEntityTexture(Entity2 entity) {
      return getEntityTexture((ItemFrame)entity);
   }

   @Override
   public void doRender(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
      this.doRender((ItemFrame)entity, x, y, z, entityYaw, partialTicks);
   }

   /**
    * Expects the matrix to be already centred on the frame face. All transforms here are pushed
    * and popped, so they do not leak to the caller.
    */
   private void renderItem(ItemFrame itemFrame) {
      ItemStack2 itemstack = itemFrame.getDisplayedItem();
      if (itemstack != null) {
         // Wraps the stack in a throwaway entity placed at the origin so the stack can be drawn
         // like a dropped item.
         EntityFishHook entityitem = new EntityFishHook(itemFrame.world, 0.0D, 0.0D, 0.0D, itemstack);
         EntityFishHook entityitem1 = entityitem;
         Block2 item = entityitem.getItemStack().getItem();
         // A count of one and zero hover keep the framed item as a single still object.
         entityitem.getItemStack().stackSize = 1;
         entityitem.hoverStart = 0.0F;
         GlStateManager2.pushMatrix();
         GlStateManager2.disableLighting();
         // Frame rotation is counted in eighths of a turn, so each step is 45°. Maps snap to
         // quarter turns: a rotation of 5 becomes 5 % 4 = 1, then 2, giving 90°. Any other item at
         // 5 turns 225°.
         int i = itemFrame.getRotation();
         if (item == RegistryEntries.FILLED_MAP) {
            i %= 4;
            i *= 2;
         }

         GlStateManager2.rotate((float)i * 360.0F / 8.0F, 0.0F, 0.0F, 1.0F);
         if (item == RegistryEntries.FILLED_MAP) {
            this.renderManager.game.bindTexture(frameTexture);
            // Maps are flipped upright, scaled to 1/128 and shifted by -64 so a 128×128 map sits
            // centred on the frame. They are also pushed one unit toward the viewer so they do not
            // overlap the backing.
            GlStateManager2.rotate(180.0F, 0.0F, 0.0F, 1.0F);
            float f2 = 0.0078125F;
            GlStateManager2.scale(0.0078125F, 0.0078125F, 0.0078125F);
            GlStateManager2.translate(-64.0F, -64.0F, 0.0F);
            MapData mapdata = RegistryEntries.FILLED_MAP.getMapData(entityitem1.getItemStack(), itemFrame.world);
            GlStateManager2.translate(0.0F, 0.0F, -1.0F);
            // A map whose data cannot be found draws only its background texture.
            if (mapdata != null) {
               this.minecraft.mapItemRenderer.getMapRenderer().renderMap(mapdata, true);
            }
         } else {
            AbstractAnimatedTexture textureatlassprite = null;
            if (item == RegistryEntries.COMPASS) {
               textureatlassprite = this.minecraft.getTextureMap().getTexture(RotatingAnimatedTexture.textureName);
               this.minecraft.getTextureManager().bindTexture(UpdateKind.ATLAS_TEXTURE);
               if (textureatlassprite instanceof RotatingAnimatedTexture) {
                  RotatingAnimatedTexture textureclock = (RotatingAnimatedTexture)textureatlassprite;
                  RotatingAnimatedTexture sprite = textureclock;
                  // The shared compass sprite's rotation and velocity are saved and zeroed, so
                  // updateRotation starts from rest for this frame's position and facing. They are
                  // then put back so the sprite's own state is left as it was. Facing index 1
                  // gives 180 + 90 = 270, which wraps to -90.
                  double d0 = sprite.rotation;
                  double d1 = sprite.velocity;
                  sprite.rotation = 0.0D;
                  sprite.velocity = 0.0D;
                  textureclock.updateRotation(itemFrame.world, (double)itemFrame.posX, (double)itemFrame.posZ, MathHelper2.wrapDegreesFloat(180 + itemFrame.facing.getHorizontalIndex() * 90), false, true);
                  sprite.rotation = d0;
                  textureclock.velocity = d1;
               } else {
                  // Any other sprite type is dropped so that no animation update runs for it after
                  // drawing.
                  textureatlassprite = null;
               }
            }

            GlStateManager2.scale(0.5F, 0.5F, 0.5F);
            // Items that fail isEntityVisible, and skulls, are spun half a turn about Y.
            if (!this.itemRenderer.isEntityVisible(entityitem1.getItemStack()) || item instanceof SkullItem2) {
               GlStateManager2.rotate(180.0F, 0.0F, 1.0F, 0.0F);
            }

            // Attributes are pushed so that the item lighting setup and teardown do not change the
            // state seen by later renderers.
            GlStateManager2.pushAllAttribs();
            LightingSetup.setupLighting();
            this.itemRenderer.renderItem(entityitem1.getItemStack());
            LightingSetup.disableLighting();
            GlStateManager2.popAttrib();
            // Only the compass branch can leave this non-null. Updating after the draw moves the
            // sprite off the frame-specific angle again.
            if (textureatlassprite != null && textureatlassprite.getFrameCount() > 0) {
               textureatlassprite.updateAnimation();
            }
         }

         GlStateManager2.enableLighting();
         GlStateManager2.popMatrix();
      }
   }

   /**
    * No entity texture is supplied; doRender binds the block atlas itself.
    */
   protected ResourceLocation2 getEntityTexture(ItemFrame itemFrame) {
      return null;
   }

   /**
    * Draws only with the GUI on, when the displayed item has a custom name, and when the
    * dispatcher's player field is this frame. Distance is compared squared: a limit of 64 means a
    * squared distance under 4096.
    */
   protected void renderName(ItemFrame itemFrame, double x, double y, double z) {
      if (GameClient.isGuiEnabled() && itemFrame.getDisplayedItem() != null && itemFrame.getDisplayedItem().hasCustomName() && this.renderManager.player == itemFrame) {
         // About 0.0267 world units per font pixel.
         float f = 0.016666668F * 1.6F;
         double d0 = itemFrame.getDistanceSqToEntity(this.renderManager.entity);
         float f1 = itemFrame.isShortRange() ? 32.0F : 64.0F;
         if (d0 < (double)(f1 * f1)) {
            String s = itemFrame.getDisplayedItem().getDisplayName();
            if (itemFrame.isShortRange()) {
               FontRenderer2 fontrenderer = this.getFontRenderer();
               GlStateManager2.pushMatrix();
               GlStateManager2.translate((float)x + 0.0F, (float)y + itemFrame.height + 0.5F, (float)z);
               GL11.glNormal3f(0.0F, 1.0F, 0.0F);
               // Turning by the negated view yaw and then the pitch keeps the label facing the
               // camera, and the negative X/Y scale keeps the text from being mirrored or upside
               // down.
               GlStateManager2.rotate(-this.renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
               GlStateManager2.rotate(this.renderManager.entityPitch, 1.0F, 0.0F, 0.0F);
               GlStateManager2.scale(-f, -f, f);
               GlStateManager2.disableLighting();
               // Dividing by f lifts the label 0.25 world units after the scale has been applied.
               GlStateManager2.translate(0.0F, 0.25F / f, 0.0F);
               // Depth writes stay off while the translucent background is drawn, so the text
               // drawn next is not hidden by it. Blend 770/771 is
               // GL_SRC_ALPHA/GL_ONE_MINUS_SRC_ALPHA.
               GlStateManager2.setDepthMask(false);
               GlStateManager2.enableBlend();
               GlStateManager2.setBlendFunc(770, 771);
               SharedTessellator tessellator = SharedTessellator.getInstance();
               BufferBuilder worldrenderer = tessellator.getBuffer();
               GlStateManager2.disableTexture2D();
               worldrenderer.beginQuads();
               // Half the text width pads the quad one pixel on each side. A 40-pixel name gives i
               // = 20 and a quad from x = -21 to 21, spanning y -1 to 8.
               int i = fontrenderer.getStringWidth(s) / 2;
               worldrenderer.setColor4f(0.0F, 0.0F, 0.0F, 0.25F);
               worldrenderer.addVertex((double)(-i - 1), -1.0D, 0.0D);
               worldrenderer.addVertex((double)(-i - 1), 8.0D, 0.0D);
               worldrenderer.addVertex((double)(i + 1), 8.0D, 0.0D);
               worldrenderer.addVertex((double)(i + 1), -1.0D, 0.0D);
               tessellator.flush();
               GlStateManager2.enableTexture2D();
               GlStateManager2.setDepthMask(true);
               fontrenderer.drawString(s, -fontrenderer.getStringWidth(s) / 2, 0, 553648127);
               GlStateManager2.enableLighting();
               GlStateManager2.disableBlend();
               GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
               GlStateManager2.popMatrix();
            } else {
               // Frames that are not short-range use the base label path with a 64-block limit.
               this.renderNameTag(itemFrame, s, x, y, z, 64);
            }
         }
      }

   }

   public RenderItemFrame(EntityRenderDispatcher2 renderManagerIn, InventoryItemRenderer itemRendererIn) {
      super(renderManagerIn);
      // The two variants must be built before the first doRender, which looks them up every frame.
      this.itemModel = new VariantLocation(Stitcher.e(ComponentUtil.decodeXor("")), EntityJumpHelper.e(GLAllocation.H("")));
      this.mapModel = new VariantLocation(Stitcher.e(ComponentUtil.decodeXor("")), EntityJumpHelper.e(GLAllocation.H("")));
      this.itemRenderer = itemRendererIn;
   }

   /**
    * Everything up to the name label is kept inside one push/pop, so the label is placed in the
    * caller's unrotated space.
    */
   public void doRender(ItemFrame itemFrame, double x, double y, double z, float entityYaw, float partialTicks) {
      GlStateManager2.pushMatrix();
      BlockPos2 blockpos = itemFrame.getHangingPosition();
      // Centres on the block the frame hangs on, relative to the camera. With block x = 10, posX =
      // 10.5 and x = 2, this gives 10 - 10.5 + 2 + 0.5 = 2.0.
      double d0 = (double)blockpos.getX() - itemFrame.posX + x + 0.5D;
      double d1 = (double)blockpos.getY() - itemFrame.posY + y + 0.5D;
      double d2 = (double)blockpos.getZ() - itemFrame.posZ + z + 0.5D;
      GlStateManager2.translateDouble(d0, d1, d2);
      GlStateManager2.rotate(180.0F - itemFrame.rotationYaw, 0.0F, 1.0F, 0.0F);
      this.renderManager.game.bindTexture(UpdateKind.ATLAS_TEXTURE);
      BlockRenderDispatcher blockrendererdispatcher = this.minecraft.getBlockRenderer();
      ModelManager modelmanager = blockrendererdispatcher.getModelShaper().getModelManager();
      ModelSource imodelfull;
      if (itemFrame.getDisplayedItem() != null && itemFrame.getDisplayedItem().getItem() == RegistryEntries.FILLED_MAP) {
         imodelfull = modelmanager.getModel(this.mapModel);
      } else {
         imodelfull = modelmanager.getModel(this.itemModel);
      }

      GlStateManager2.pushMatrix();
      // The frame model is drawn in block coordinates 0..1, so it is shifted by -0.5 in its own
      // push/pop. This leaves the centred origin for the item.
      GlStateManager2.translate(-0.5F, -0.5F, -0.5F);
      blockrendererdispatcher.getModelRenderer().renderFaces(imodelfull, 1.0F, 1.0F, 1.0F, 1.0F);
      GlStateManager2.popMatrix();
      // 0.4375 is 7/16: the item sits just in front of the backing.
      GlStateManager2.translate(0.0F, 0.0F, 0.4375F);
      this.renderItem(itemFrame);
      GlStateManager2.popMatrix();
      // Moves 0.3 along the facing and 0.25 down, so the label lines up with the frame face rather
      // than the entity origin.
      this.renderName(itemFrame, x + (double)((float)itemFrame.facing.getFrontOffsetX() * 0.3F), y - 0.25D, z + (double)((float)itemFrame.facing.getFrontOffsetZ() * 0.3F));
   }

   @Override
   protected void renderDefaultNameTag(Entity2 entity, double x, double y, double z) {
      this.renderName((ItemFrame)entity, x, y, z);
   }
}
