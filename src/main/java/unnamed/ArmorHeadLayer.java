/*
 * Draws the item in the living entity's equipment slot 3 on its head. It pushes a matrix, shifts
 * it for sneaking, shrinks it for children and applies the head part's transform. It then renders
 * a BlockItem through the item renderer, or draws a skull model with an optional profile read from
 * the stack's tag. The closing popMatrix keeps every transform local to this draw.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.optifine.ConnectedProperties;

public class ArmorHeadLayer implements LayerRenderer
{
    /**
     * Part whose transform places the head item, supplied by the constructor and applied with a
     * 1/16 unit on each render.
     */
    private final ModelPart model;

    @Override
    public void render(EntityLivingBase2 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        ItemStack2 stack;
        // Nothing is drawn when slot 3 is empty or holds a stack with no item; the assignment
        // inside the condition reads the slot once.
        if ((stack = entity.getEquipmentAt2(3)) != null && stack.getItem() != null)
        {
            Block2 item = stack.getItem();
            GameClient client = GameClient.getInstance();
            GlStateManager2.pushMatrix();
            boolean sneakBias = entity.isSneaking();
            if (sneakBias)
                GlStateManager2.translate(0.0F, 0.2F, 0.0F);
            // special marks a TradingVillager or an armored zombie; such entities skip the child
            // shrink and get an extra Y shift in both item branches.
            boolean special = entity instanceof TradingVillager || (entity instanceof EntityZombie && ((EntityZombie)entity).isArmored());
            if (!special && entity.isChild())
            {
                float far = 2.0F;
                float width = 1.4F;
                float depth = width;
                // Scales every axis by 1.4 / 2 = 0.7, then shifts Y by 16 times the scale argument
                // in the scaled frame.
                GlStateManager2.scale(width / far, depth / far, depth / far);
                GlStateManager2.translate(0.0F, 16.0F * scale, 0.0F);
            }

            // 0.0625 (1/16) is the same unit passed to the other model calls in these layers.
            this.model.applyTransform(0.0625F);
            GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
            if (item instanceof BlockItem)
            {
                float scaling = 0.625F;
                GlStateManager2.translate(0.0F, -0.25F, 0.0F);
                GlStateManager2.rotate(180.0F, 0.0F, 1.0F, 0.0F);
                // Scales to 0.625 and negates Y and Z, mirroring the item after the 180 degree
                // turn about Y.
                GlStateManager2.scale(scaling, -scaling, -scaling);
                if (special)
                    GlStateManager2.translate(0.0F, 0.1875F, 0.0F);
                client.getItemRenderer().renderItem(entity, stack, TransformType.HEAD);
            }
            else if (item == RegistryEntries.SKULL)
            {
                float scaling = 1.1875F;
                GlStateManager2.scale(scaling, -scaling, -scaling);
                if (special)
                    GlStateManager2.translate(0.0F, 0.0625F, 0.0F);
                // profile stays null when the stack has no tag or neither tag type matches, and
                // the skull renderer is still called with it.
                GameProfile profile = null;
                if (stack.hasTagCompound())
                {
                    CompoundTag tag = stack.getTagCompound();
                    // NBT type 10 is a compound, read directly as a profile; type 8 is a string,
                    // used as the name of a new profile.
                    if (tag.hasTagOfType(NbtKeys.toKey(QuadDistanceComparator.decodeStringB("")), 10))
                    {
                        profile = NBTUtil2.readProfile(tag.getCompound(ConnectedProperties.e_5(ShaderGroup.e_4(""))));
                    }
                    else if (tag.hasTagOfType(NbtKeys.toKey(QuadDistanceComparator.decodeStringB("")), 8))
                    {
                        profile = SkullTileEntity.fillProfile(new GameProfile(null, tag.getString(ConnectedProperties.e_5(ShaderGroup.e_4("")))));
                        // The filled profile is written back as a compound under the key that was
                        // checked, so the next render under that key takes the type 10 branch.
                        tag.put(NbtKeys.toKey(QuadDistanceComparator.decodeStringB("")), NBTUtil2.writeProfile(new CompoundTag(), profile));
                    }
                }
                // The item damage value and the profile are passed on, with the skull placed at
                // -0.5, 0, -0.5 and facing SOUTH.
                SkullRenderer.instance.renderSkullModel(-0.5F, 0.0F, -0.5F, EnumFacing2.SOUTH, 180.0F, stack.getItemDamage(), profile, -1);
            }

            GlStateManager2.popMatrix();
        }
    }

    @Override
    public boolean isBlendEnabled()
    {
        return true;
    }

    public ArmorHeadLayer(ModelPart model)
    {
        this.model = model;
    }
}
