/*
 * Tints and draws an owned ModelCow overlay on a ColoredSheep with a fixed texture. The tint is
 * the fleece color, or, when isJeb is true and the custom name equals a fixed string, a blend
 * between two consecutive DyeColor values that advances every 25 color ticks. Before rendering,
 * the overlay copies the main model's properties and living animations so it follows the sheep's
 * pose.
 */
package unnamed;

import net.minecraft.client.resources.data.IMetadataSerializer;
import net.minecraft.nbt.CompressedStreamTools;

public class RainbowLayer implements LayerRenderer
{
    /**
     * Owned by this layer; its pose is overwritten from the main model on each call.
     */
    private final ModelCow model = new ModelCow();
    /**
     * The entity renderer for the renderer using this layer.
     */
    private final TridentRenderer renderer;
    private static final ResourceLocation2 texture = new ResourceLocation2(BrainTag.decode(TextCodec.decode("")));

    public RainbowLayer(TridentRenderer renderer)
    {
        this.renderer = renderer;
    }

    /**
     * Whether alpha blending should be enabled for the render call.
     */
    @Override
    public boolean isBlendEnabled()
    {
        return true;
    }

    /**
     * Applies the fleece color, or cycling colors when the name matches, before rendering the model.
     */
    public void renderRainbow(ColoredSheep entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Sheared sheep, and those for which isOnLadder returns true, get no texture bind and no
        // overlay.
        if (!entity.isSheared() && !entity.isOnLadder())
        {
            this.renderer.bindTexture(texture);
            float a;
            float b;
            float c;
            RainbowLayer layer;
            if (entity.isJeb() && CompressedStreamTools.e(IMetadataSerializer.H("")).equals(entity.getCustomNameTag()))
            {
                int period = 25;
                // index steps by one every 25 colorTicks, offset by getColorIndex, and wraps over
                // the DyeColor count; with 16 values, colorTicks 410 and color index 3 give 16 + 3
                // = 19, so colorIndex is 3 and nextColorIndex is 4.
                int index = entity.colorTicks / 25 + entity.getColorIndex();
                int length = DyeColor.values().length;
                int colorIndex = index % length;
                int nextColorIndex = (index + 1) % length;
                // blend rises from 0 toward 1 within each 25-tick step; colorTicks 410 and
                // partialTicks 0.5 give (10 + 0.5) / 25 = 0.42.
                float blend = ((float)(entity.colorTicks % 25) + partialTicks) / 25.0F;

                float[] colorA = ColoredSheep.getColorComponents(DyeColor.getById(colorIndex));
                float[] colorB = ColoredSheep.getColorComponents(DyeColor.getById(nextColorIndex));
                // Each channel is a linear mix; at blend 0.42 it takes 58% of color A and 42% of
                // color B.
                a = colorA[0] * (1.0F - blend) + colorB[0] * blend;
                b = colorA[1] * (1.0F - blend) + colorB[1] * blend;
                layer = this;
                c = colorA[2] * (1.0F - blend) + colorB[2] * blend;
            }
            else
            {
                float[] color = ColoredSheep.getColorComponents(entity.getFleeceColor());
                layer = this;
                a = color[0];
                b = color[1];
                c = color[2];
            }
            GlStateManager2.setColor3(a, b, c);

            // layer is this in both branches, so the copy goes into this layer's own model.
            layer.model.copyProperties(this.renderer.getMainModel());
            // setLivingAnimations runs before render, so the overlay receives the same
            // partialTicks-based animation input as the main model.
            model.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
            model.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.renderRainbow((ColoredSheep)entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
