/*
 * Draws an item stack by routing it to a reusable renderer object chosen by the item. Banners load
 * the stack's data into a shared banner tile. Ender chests, trapped chests and all other non-skull
 * items each use a fixed chest-like tile. Skulls resolve an optional player profile from the
 * stack's NBT and draw the skull model directly. The renderer objects are created once and reused,
 * so each banner call overwrites the previous banner's state.
 */
package unnamed;

import com.pelroza.client.dev.ui.texture.Texture;
import com.mojang.authlib.GameProfile;

import wellevia.client.SMath;

public class SpecialRenderer
{
    private LidAnimatedTile chestRenderer;
    private SkullTileEntity skullRenderer;
    private TileEntityBanner itemRenderer;
    private Chest defaultRenderer;
    /**
     * A shared instance that other code can use instead of building new renderer objects.
     */
    public static SpecialRenderer INSTANCE = new SpecialRenderer();
    private Chest bannerRenderer;
    
    public SpecialRenderer() {
        this.defaultRenderer = new Chest(0);
        this.bannerRenderer = new Chest(1);
        this.chestRenderer = new LidAnimatedTile();
        this.itemRenderer = new TileEntityBanner();
        this.skullRenderer = new SkullTileEntity();
    }
    
    public void render(final ItemStack2 stack) {
        // Banners copy the stack into the single banner tile before it is dispatched at the origin
        // with zero partial ticks.
        if (stack.getItem() == RegistryEntries.BANNER) {
            this.itemRenderer.readFromStack(stack);
            EntityRenderDispatcher.instance.renderEntity(this.itemRenderer, 0.0, 0.0, 0.0, 0.0f);
            return;
        }
        // Any non-skull item ends in one of the three chest dispatches below, including items
        // whose block matches neither special case.
        if (stack.getItem() != RegistryEntries.SKULL) {
            final Block3 b = Block3.getBlockFromItem(stack.getItem());
            if (b == Registry.ENDER_CHEST) {
                EntityRenderDispatcher.instance.renderEntity(this.chestRenderer, 0.0, 0.0, 0.0, 0.0f);
            }
            else if (b == Registry.TRAPPED_CHEST) {
                EntityRenderDispatcher.instance.renderEntity(this.bannerRenderer, 0.0, 0.0, 0.0, 0.0f);
            }
            else {
                EntityRenderDispatcher.instance.renderEntity(this.defaultRenderer, 0.0, 0.0, 0.0, 0.0f);
            }
        }
        else {
            GameProfile gameprofile = null;
            if (stack.hasTagCompound()) {
                final CompoundTag compound = stack.getTagCompound();
                // Type 10 is the NBT compound tag, so a profile stored as a compound is read
                // directly.
                if (compound.hasKey(SMath.e(Texture.decodeTextAlt("")), 10)) {
                    gameprofile = NBTUtil2.readProfile(compound.getCompound(TextWrapper.decodeTextA(Vec3f.decodeHigh(""))));
                }
                else if (compound.hasKey(SMath.e(Texture.decodeTextAlt("")), 8) && compound.getString(TextWrapper.decodeTextA(Vec3f.decodeHigh(""))).length() > 0) {
                    gameprofile = SkullTileEntity.fillProfile(new GameProfile(null, compound.getString(SMath.e(Texture.decodeTextAlt("")))));
                    final String s = Vec3f.decodeHigh("");
                    // Rewrites the stack's own tag: one key is removed, and the filled profile is
                    // written as a compound under the key decoded from s.
                    compound.remove(TextWrapper.decodeTextA(Texture.decodeTextAlt("")));
                    compound.put(SMath.e(s), NBTUtil2.writeProfile(new CompoundTag(), gameprofile));
                }
            }
            // If no skull renderer is registered yet, the skull is skipped but the tag may already
            // have been rewritten.
            if (SkullRenderer.instance != null) {
                GlStateManager2.pushMatrix();
                // Shifts by half a block on X and Z and doubles the scale. Culling is off during
                // the draw and turned back on before the matrix is popped.
                GlStateManager2.translate(-0.5f, 0.0f, -0.5f);
                final int i = 2;
                GlStateManager2.scale((float)i, (float)i, (float)i);
                GlStateManager2.disableCull();
                // The item damage value selects the skull variant. gameprofile stays null when the
                // stack has no usable profile tag.
                SkullRenderer.instance.renderSkullModel(0.0f, 0.0f, 0.0f, EnumFacing2.UP, 0.0f, stack.getItemDamage(), gameprofile, -1);
                GlStateManager2.enableCull();
                GlStateManager2.popMatrix();
            }
        }
    }
}
