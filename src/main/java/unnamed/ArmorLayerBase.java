/*
 * Draws the armor an entity wears as extra models over its body. render visits slots 4, 3, 2 and
 * 1. For each slot, renderArmorSlot reads the equipped stack and copies the host renderer's main
 * model pose into one of two armor models. It then lets the subclass pick the visible parts, binds
 * a material texture, draws, and adds a glint pass for enchanted stacks. Subclasses fill
 * innerModel and outerModel in initModels, which the constructor calls.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.client.stream.IngestServerTester;

public abstract class ArmorLayerBase implements LayerRenderer {
    private final EntityRendererBase renderer;
    /**
     * Colour multipliers for every armor pass; nothing in this class changes them from 1.0, so
     * untinted armor draws at full colour.
     */
    private float colorR = 1.0F;
    private float colorG = 1.0F;
    private float colorB = 1.0F;
    private float alpha = 1.0F;
    protected ModelBase2 innerModel;
    protected ModelBase2 outerModel;
    protected static final ResourceLocation2 armorGlintTexture = new ResourceLocation2(ResourceFormat.resolve(InvalidStateError.encodeText("")));
    /**
     * Static, so all layers share one cache: once built, a key string always maps back to the same
     * ResourceLocation2 instance.
     */
    private static final Map resourceCache = Maps.newHashMap();
    private boolean skipGlint;

    /**
     * The key joins the material name, a layer index (2 for the inner pass, 1 otherwise) and a
     * formatted suffix when typeOverride is non-null, or an empty suffix when it is null; repeated
     * frames then reuse the cached location instead of allocating.
     */
    private ResourceLocation2 getArmorTexture(ColoredItem item, boolean isInnerPass, String typeOverride) {
        String cacheKey = String.format(ResourceFormat.resolve(InvalidStateError.encodeText("")),
        		item.getMaterial2().getName(),
        		Integer.valueOf(isInnerPass ? 2 : 1),
                typeOverride == null ? "" : String.format(CameraSmoother.decodeText(IngestServerTester.e("")), typeOverride));
        ResourceLocation2 cached = (ResourceLocation2)resourceCache.get(cacheKey);
        if (cached == null) {
            cached = new ResourceLocation2(cacheKey);
            resourceCache.put(cacheKey, cached);
        }
        return cached;
    }
    
    private void renderArmorSlot(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount,
    		float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale, int slot) {
        ItemStack2 stack = getArmorItem(entity, slot);
        // A null stack or an item that is not a ColoredItem leaves the slot undrawn, glint
        // included.
        if ((stack != null) && ((stack.getItem() instanceof ColoredItem))) {
            ColoredItem armorItem = (ColoredItem)stack.getItem();
            ModelBase2 modelToUse = getModelForSlot(slot);
            // Copying the host model's properties first makes the armor pose match the body before
            // animations and the subclass's part choice are applied.
            modelToUse.copyProperties(this.renderer.getMainModel());
            modelToUse.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
            this.setPartVisibility(modelToUse, slot);
            boolean isInnerLayer = isLeggings(slot);
            this.renderer.bindTexture(getArmorTexture(armorItem, isInnerLayer));
            // Materials not listed here draw no base model, but the enchantment check below still
            // runs for them.
            switch (armorItem.getMaterial2()) {
                case LEATHER:
                    // tinted pass first, then falls through to draw the overlay texture untinted
                    float tint;
                    // The colour is packed as 0xRRGGBB; for 0xA06540 the shifts give 160, 101 and
                    // 64, i.e. tints of about 0.627, 0.396 and 0.251.
                    int color = ((ColoredItem)armorItem).getColor(stack);
                    tint = (color >> 16 & 255) / 255.0F;
                    float green = (color >> 8 & 255) / 255.0F;
                    float blue = (color & 255) / 255.0F;
                    GlStateManager2.setColor4(this.colorR * tint, this.colorG * green, this.colorB * blue, this.alpha);
                    modelToUse.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
                    this.renderer.bindTexture(getArmorTexture(armorItem, isInnerLayer, CameraSmoother.decodeText(IngestServerTester.e(""))));
                case CHAIN:
                case IRON:
                case GOLD:
                case DIAMOND:
                    GlStateManager2.setColor4(this.colorR, this.colorG, this.colorB, this.alpha);
                    modelToUse.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            }

            // Glint needs the model already posed and drawn for this slot, so it must follow the
            // base pass.
            if ((!this.skipGlint) && (stack.hasEnchantments())) {
                this.renderGlint(entity, modelToUse, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
            }
        }
    }

    private void renderGlint(EntityLivingBase2 entity, ModelBase2 model, float limbSwing, float limbSwingAmount,
    		float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // partialTicks is reused to hold total time (ticks existed plus the frame fraction), which
        // drives the texture scroll.
        partialTicks = entity.ticksExisted + partialTicks;
        this.renderer.bindTexture(armorGlintTexture);
        GlStateManager2.enableBlend();
        // GL_EQUAL with depth writes off lets the glint land only on pixels the armor pass just
        // wrote.
        GlStateManager2.setDepthFunc(514);
        GlStateManager2.setDepthMask(false);
        float f = 0.5F;
        GlStateManager2.setColor4(f, f, f, 1.0F);
        int i = 0;
        // Pass 0 rotates the texture 30 degrees and scrolls 0.02 per tick; pass 1 rotates -30 and
        // scrolls 0.08 (0.001 + i*0.003, times 20); GL_SRC_COLOR, GL_ONE adds both over the armor.
        while (i < 2) {
            GlStateManager2.disableLighting();
            GlStateManager2.setBlendFunc(768, 1);
            float f2 = 0.76F;
            GlStateManager2.setColor4(0.5F * f2, 0.25F * f2, 0.8F * f2, 1.0F);
            GlStateManager2.setMatrixMode(5890);
            GlStateManager2.loadIdentity();
            float f3 = 0.33333334F;
            GlStateManager2.scale(f3, f3, f3);
            GlStateManager2.rotate(30.0F - (i * 60.0F), 0.0F, 0.0F, 1.0F);
            GlStateManager2.translate(0.0F, partialTicks * (0.001F + (i * 0.003F)) * 20.0F, 0.0F);
            GlStateManager2.setMatrixMode(5888);
            model.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            ++i;
        }
        // Restores the texture matrix, lighting, depth writes, GL_LEQUAL and disabled blending so
        // later draws are unaffected.
        GlStateManager2.setMatrixMode(5890);
        GlStateManager2.loadIdentity();
        GlStateManager2.setMatrixMode(5888);
        GlStateManager2.enableLighting();
        GlStateManager2.setDepthMask(true);
        GlStateManager2.setDepthFunc(515);
        GlStateManager2.disableBlend();
    }

    private boolean isLeggings(int slot) {
        return slot == 2;
    }

    public ArmorLayerBase(EntityRendererBase rendererIn) {
        this.renderer = rendererIn;
        initModels();
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount,
    		float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Slot 2 is the only one routed to innerModel and the inner texture index.
        renderArmorSlot(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, 4);
        renderArmorSlot(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, 3);
        renderArmorSlot(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, 2);
        renderArmorSlot(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale, 1);
    }

    @Override
    public boolean isBlendEnabled() {
        return false;
    }

    protected abstract void initModels();

    protected abstract void setPartVisibility(ModelBase2 paramModelBase, int paramInt);

    public ItemStack2 getArmorItem(EntityLivingBase2 entity, int slot) {
        // Slots run 1 to 4 while equipment indices start at 0, hence the minus one.
        return entity.getEquipmentAt2(slot - 1);
    }

    public ModelBase2 getModelForSlot(int slot) {
        return isLeggings(slot) ? this.innerModel : this.outerModel;
    }
    
    private ResourceLocation2 getArmorTexture(ColoredItem armor, boolean legs) {
        return getArmorTexture(armor, legs, null);
    }
}
