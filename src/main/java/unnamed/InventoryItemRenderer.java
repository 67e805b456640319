/*
 * Renders item stacks from baked models. At construction it fills an ItemModelCache with one model
 * variant per item and metadata value, and each resource reload asks that cache to rebuild. Held
 * and world items go through renderLayer, which picks a transform by layer. GUI slots go through
 * drawItem, which uses applyInventoryTransform and zLevel. Both paths end in renderModel, which
 * hands built-in models to SpecialRenderer or batches the model's quads through the shared
 * tessellator, adding a two-pass scrolling glint for enchanted stacks. drawStackOverlay then draws
 * count text and a damage bar over a slot, and the public static offsets are added to every
 * non-empty model transform.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.optifine.ConnectedParser;

public class InventoryItemRenderer implements PackListener {
    /**
     * Created in the constructor from the given ModelManager and owned by this renderer. It maps
     * items and metadata to baked models, and every draw path looks models up here. handle()
     * rebuilds it after a resource reload, and getRenderCache exposes it to outside code.
     */
    private final ItemModelCache renderCache;
    /**
     * Binds the block or item atlas before quads are drawn and the glint texture during
     * renderGlint. Each draw path rebinds the atlas at its end, so the texture left bound after a
     * call is the atlas.
     */
    private final TextureAtlas textureManager;
    /**
     * Built once when the class initialises and shared by every instance. renderGlint binds it,
     * draws the glint passes with it, then switches back to the atlas.
     */
    private static final ResourceLocation2 glintTexture = new ResourceLocation2(ShaderHandle.xorDecodeA(ConnectedParser.B("")));

    /**
     * Set through setEnabled; no draw path shown here reads it.
     */
    private boolean enabled = true;
    /**
     * Depth offset for GUI items: applyInventoryTransform places the item at z = 100 + zLevel.
     * drawItemAndEffectIntoGUI raises it by 50 for the duration of one drawItem call, so with
     * zLevel 0 the item is drawn at z 150.
     */
    public float zLevel;

    /**
     * The nine public static offsets are shared by every renderer instance. applyTransform adds
     * them to the translation, rotation and scale of any non-empty model transform. With all of
     * them at 0 the model's own transform is used unchanged, and any change made by outside code
     * affects every later draw until it is reset.
     */
    public static float translateX = 0.0F;
    public static float translateY;
    public static float translateZ;
    public static float rotateXOffset;
    public static float rotateYOffset;
    public static float rotateZOffset;
    public static float scaleXOffset;
    public static float scaleYOffset;
    public static float scaleZOffset;

    static {
        // Sets the remaining offsets to 0.0, the same value as translateX's initializer, so none
        // of them changes a transform until outside code assigns them.
        translateY = 0.0F;
        translateZ = 0.0F;
        rotateXOffset = 0.0F;
        rotateYOffset = 0.0F;
        rotateZOffset = 0.0F;
        scaleXOffset = 0.0F;
        scaleYOffset = 0.0F;
        scaleZOffset = 0.0F;
    }

    /**
     * Block shortcut for metadata 0, so registerModel(block, "x") and registerModel(block, 0, "x")
     * register the same entry.
     */
    private void registerModel(Block3 block, String model) {
        registerModel(block, 0, model);
    }

    /**
     * Converts the block to its item with Block2.getItemFromBlock, then registers against that
     * item. Block and item registrations therefore end up in the same cache keyed by item and
     * metadata.
     */
    protected void registerModel(Block3 block, int metadata, String model) {
        registerModel(Block2.getItemFromBlock(block), metadata, model);
    }

    /**
     * Item shortcut for metadata 0.
     */
    private void registerModel(Block2 item, String model) {
        registerModel(item, 0, model);
    }

    /**
     * The final step shared by every overload. It wraps the model name in a VariantLocation paired
     * with a second decoded string and stores it in renderCache under the item and metadata. All
     * registrations made by registerItemTextures pass through here.
     */
    protected void registerModel(Block2 item, int metadata, String model) {
        // The metadata value is passed through unchanged, so callers must supply the same number
        // the stack will report at draw time, or the lookup will not find this variant.
        renderCache.registerModel(item, metadata, new VariantLocation(model, ServerData.e(ExtendedBlockStorage2.decodeString(""))));
    }

    /**
     * Writes a normal for the quad whose vertices were just put into the buffer, taken from the
     * direction vector of the quad's face. renderColoredPart calls it last, after putVertices and
     * setLightmapAll, so the normal applies to that quad's vertices.
     */
    private void drawColoredPartRect(BufferBuilder a, BakedQuad a1) {
        // The face direction is an integer vector, so the normal passed on is one of the
        // axis-aligned unit directions carried by the quad's face.
        Vector3i vec = a1.getFace().getDirectionVec();
        a.setNormalCompressed(vec.getX(), vec.getY(), vec.getZ());
    }

    /*
     * Base constructor for model loading
     */
    public InventoryItemRenderer(TextureAtlas textureManager, ModelManager modelManager)
    {
        // Both fields must be assigned before registerItemTextures runs, because every
        // registerModel call writes into renderCache. Moving the registration call above the
        // assignment of renderCache would throw a NullPointerException.
        this.textureManager = textureManager;
        this.renderCache = new ItemModelCache(modelManager);
        // Fills the cache once per renderer. Later resource reloads rebuild the cache through
        // handle() instead of registering again.
        this.registerItemTextures();
    }

    /*
     * Register item textures
     */
    private void registerItemTextures() {
        // Registers item models in a fixed sequence: first blocks with several metadata variants,
        // then blocks with a single variant at metadata 0, then plain items, some with explicit
        // metadata. Each call ends in registerModel(Block2, int, String). A few items instead get
        // a resolver that chooses the model from the stack.
        registerModel(Blocks.R, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.R, 1, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.R, 2, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        // Each colour variant is keyed by DyeColor.getMetadata(), so one block yields one entry
        // per colour listed, all under the same item.
        registerModel(Blocks.C, DyeColor.D.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.C, DyeColor.A.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.C, DyeColor.K.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.C, DyeColor.M.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.C, DyeColor.b.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.C, DyeColor.f.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.C, DyeColor.G.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.C, DyeColor.E.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.C, DyeColor.I.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.C, DyeColor.a_2.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.C, DyeColor.c.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.C, DyeColor.l.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.C, DyeColor.e.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.C, DyeColor.h.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.C, DyeColor.i.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.C, DyeColor.L.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.qa, BrickType.f.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.qa, BrickType.i.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.KB, SkullType.E.id(), "");
        registerModel(Blocks.KB, SkullType.i.id(), "");
        registerModel(Blocks.KB, SkullType.f.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        // Variants keyed by DoublePlantVariant.getMetadata() give one entry per listed variant of
        // this block.
        registerModel(Blocks.NB, DoublePlantVariant.j.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.NB, DoublePlantVariant.m.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.NB, DoublePlantVariant.E.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.NB, DoublePlantVariant.h.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.NB, DoublePlantVariant.B.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.NB, DoublePlantVariant.i.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        // Here the metadata comes from LeafVariant.id() rather than a getMetadata() method, so the
        // registered numbers follow that enum's ids.
        registerModel(Blocks.ka, LeafVariant.h.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ka, LeafVariant.i.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ka, LeafVariant.k.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ka, LeafVariant.L.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        // For this block and the one registered right after the next four calls, the metadata is
        // the variant id minus 4. For example, a variant with id 4 registers at metadata 0 and one
        // with id 5 at metadata 1, so these entries start at a lower number than the id itself.
        registerModel(Blocks.LA, LeafVariant.f.id() - 4, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.LA, LeafVariant.m.id() - 4, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ja, LeafVariant.h.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ja, LeafVariant.i.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ja, LeafVariant.k.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ja, LeafVariant.L.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.td, LeafVariant.f.id() - 4, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.td, LeafVariant.m.id() - 4, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.WC, StoneBrickType.h.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.WC, StoneBrickType.L.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.WC, StoneBrickType.H.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.WC, StoneBrickType.G.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.WC, StoneBrickType.m.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.WC, StoneBrickType.k.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.SB, LeafVariant.f.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.SB, LeafVariant.h.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.SB, LeafVariant.m.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.SB, LeafVariant.i.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.SB, LeafVariant.k.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.SB, LeafVariant.L.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.cA, PrismarineType.B.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.cA, PrismarineType.h.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.cA, PrismarineType.m.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.y, metaPrivate.G.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.y, metaPrivate.h.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.y, metaPrivate.B.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.nd, BiomeRandomFeature.B.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.nd, BiomeRandomFeature.a.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.nd, BiomeRandomFeature.C.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.nd, BiomeRandomFeature.h.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.nd, BiomeRandomFeature.J.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.nd, BiomeRandomFeature.G.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.nd, BiomeRandomFeature.M.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.nd, BiomeRandomFeature.j.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.nd, BiomeRandomFeature.L.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.X, RedSandstoneType.E.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.X, RedSandstoneType.G.getMetadata(), "");
        registerModel(Blocks.o, SandType.f.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.o, SandType.h.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.o, SandType.G.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.GA, SandstoneType.j.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.GA, SandstoneType.i.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.GA, SandstoneType.E.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Aa, LeafVariant.f.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Aa, LeafVariant.h.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Aa, LeafVariant.m.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Aa, LeafVariant.i.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Aa, LeafVariant.k.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Aa, LeafVariant.L.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        // Explicit metadata 0 and 1 for the same block. The 0 entry is equivalent to using the
        // two-argument shortcut.
        registerModel(Blocks.c, 0, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.c, 1, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Tb, DyeColor.D.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Tb, DyeColor.A.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Tb, DyeColor.K.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Tb, DyeColor.M.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Tb, DyeColor.b.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Tb, DyeColor.f.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Tb, DyeColor.G.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Tb, DyeColor.E.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Tb, DyeColor.I.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Tb, DyeColor.a_2.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Tb, DyeColor.c.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Tb, DyeColor.l.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Tb, DyeColor.e.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Tb, DyeColor.h.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Tb, DyeColor.i.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Tb, DyeColor.L.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ba, DyeColor.D.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ba, DyeColor.A.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ba, DyeColor.K.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ba, DyeColor.M.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ba, DyeColor.b.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ba, DyeColor.f.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ba, DyeColor.G.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ba, DyeColor.E.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ba, DyeColor.I.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ba, DyeColor.a_2.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ba, DyeColor.c.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ba, DyeColor.l.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ba, DyeColor.e.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ba, DyeColor.h.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ba, DyeColor.i.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ba, DyeColor.L.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.n, DyeColor.D.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.n, DyeColor.A.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.n, DyeColor.K.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.n, DyeColor.M.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.n, DyeColor.b.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.n, DyeColor.f.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.n, DyeColor.G.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.n, DyeColor.E.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.n, DyeColor.I.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.n, DyeColor.a_2.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.n, DyeColor.c.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.n, DyeColor.l.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.n, DyeColor.e.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.n, DyeColor.h.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.n, DyeColor.i.getMetadata(),
                ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.n, DyeColor.L.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.PC, ItemMaterial.G.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.PC, ItemMaterial.B.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.PC, ItemMaterial.k.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.PC, ItemMaterial.h.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.PC, ItemMaterial.C.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.PC, ItemMaterial.m.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.PC, ItemMaterial.E.getMetadata(), "");
        registerModel(Blocks.sa, enumSocketType.i.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.sa, enumSocketType.E.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.sa, enumSocketType.m.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.sa, enumSocketType.f.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.s, PropertyKeys.C.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.s, PropertyKeys.E.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.s, PropertyKeys.i.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.s, PropertyKeys.j.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.s, PropertyKeys.L.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.s, PropertyKeys.m.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.s, PropertyKeys.f.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.s, PropertyKeys.k.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.T, WoodVariant.i.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.yB, ModRegistry.j.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.yB, ModRegistry.B.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.yB, ModRegistry.G.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.E, LeafVariant.f.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.E, LeafVariant.h.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.E, LeafVariant.m.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.E, LeafVariant.i.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.E, LeafVariant.k.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.E, LeafVariant.L.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Fa, DyeColor.D.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Fa, DyeColor.A.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Fa, DyeColor.K.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Fa, DyeColor.M.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Fa, DyeColor.b.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Fa, DyeColor.f.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Fa, DyeColor.G.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Fa, DyeColor.E.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Fa, DyeColor.I.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Fa, DyeColor.a_2.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Fa, DyeColor.c.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Fa, DyeColor.l.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Fa, DyeColor.e.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Fa, DyeColor.h.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Fa, DyeColor.i.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Fa, DyeColor.L.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        // From here on, most blocks use the shortcut overload, so each gets exactly one entry at
        // metadata 0.
        registerModel(Blocks.uc, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Rd, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Bc, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.r, "");
        registerModel(Blocks.la, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.eb, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Ra, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Ra, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ub, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.da, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.G, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ga, "");
        registerModel(Blocks.D, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Zc, "");
        registerModel(Blocks.Ad, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Jd, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.jC, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Tc, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Ua, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ZB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.N, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.XB, "");
        registerModel(Blocks.WB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.tC, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.CA, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ab, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.lc, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.A, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.l, "");
        registerModel(Blocks.ed, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Sb, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.yb, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.dB, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.gB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.L, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.TC, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.vA, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.XC, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.gd, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ha, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.d, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Ca, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.PB, "");
        registerModel(Blocks.Ya, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Yb, "");
        registerModel(Blocks.Y, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.nA, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.p, "");
        registerModel(Blocks.Za, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.U, "");
        registerModel(Blocks.Sa, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.QC, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.FA, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Ta, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.tb, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.q, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Va, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.xb, "");
        registerModel(Blocks.h, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.zc, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.M, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.S, "");
        registerModel(Blocks.bC, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.m, "");
        registerModel(Blocks.od_2, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.pa, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.qc, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.FB, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Sc, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.J, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.aa, "");
        registerModel(Blocks.V, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Ia, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Oa, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ta, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.nB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.rB, "");
        registerModel(Blocks.Ka, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.xa, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.x, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Jc, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.wa, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Ea, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.ma, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.CB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.I, "");
        registerModel(Blocks.ra, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.mb, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Ba, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Ed, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.xB, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Z, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.i, "");
        registerModel(Blocks.g, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.UA, "");
        registerModel(Blocks.w, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Qb, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Wa, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.gA, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.B, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.aB, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.jB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.k, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.va, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.Xc, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.oA, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.wb, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.tA, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.IC, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.a, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        // This block is registered at BiomeRandomFeature.c.id() instead of 0, so only stacks with
        // that metadata value match this entry.
        registerModel(Blocks.La, BiomeRandomFeature.c.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.na, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.O, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.z, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        // Plain items start here. They skip getItemFromBlock and go straight to the item overload.
        registerModel(RegistryEntries.CA, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.U, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.va, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.E, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.aa, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        // Four entries for the same item at metadata 0 to 3. renderWithState can also replace this
        // item's model with a baked model chosen from the holder's use duration.
        registerModel(RegistryEntries.ha, 0, "");
        registerModel(RegistryEntries.ha, 1, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.ha, 2, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.ha, 3, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Qb, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.La, 0, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.La, 1, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.UA, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.R, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Zb, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.vb, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.g, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Va, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.lc, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.WB, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.ZB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.vA, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Ca, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Ga, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.nB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Ya, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Ha, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.mb, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.uC, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Sa, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.kb, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Jc, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.T, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.nA, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.e, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.d, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Za, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Qa, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Wa, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Tc, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.ua, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.u, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.xa, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.xB, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Ka, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.m, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.s, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.L, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.ZA, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.h, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Cd, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.ra, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.md, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.da, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.F, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.ja, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.GA, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.td, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.FA, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Ic, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.tb, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.q, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.qa, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Sd, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.IC, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.tC, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.oA, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Ed, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.S, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Na, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.QB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        // The preceding call registered this item at metadata 0, and this one adds a second entry
        // at metadata 1.
        registerModel(RegistryEntries.QB, 1, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.LA, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Ma, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Z, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.gB, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Ea, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.ub, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.l, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.K, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.fc, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.k, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.jB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Xa, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.HB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.LB, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.aB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.C, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.XC, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.j, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.G, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Yb, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.M, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Y, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.jC, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Ua, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.la, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Ad, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Kd, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.i, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Ra, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        // Second entry at metadata 1 for the item registered on the line above. renderWithState
        // also swaps this item's model when the holding player has a non-null fishEntity.
        registerModel(RegistryEntries.Ra, 1, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.pa, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.rB, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        // Keyed by PotionType.id(), so each listed potion type is its own metadata entry for this
        // item and the next.
        registerModel(RegistryEntries.hB, PotionType.j.id(), "");
        registerModel(RegistryEntries.hB, PotionType.m.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.hB, PotionType.E.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.hB, PotionType.i.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.X, PotionType.j.id(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.X, PotionType.m.id(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        // This item is keyed by DyeColor.getDyeDamage() instead of getMetadata(), so its numbering
        // follows the dye damage values rather than the block colour metadata used above. The
        // calls are also listed in a different colour order.
        registerModel(RegistryEntries.J, DyeColor.D.getDyeDamage(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.J, DyeColor.e.getDyeDamage(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.J, DyeColor.f.getDyeDamage(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.J, DyeColor.K.getDyeDamage(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.J, DyeColor.A.getDyeDamage(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.J, DyeColor.l.getDyeDamage(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.J, DyeColor.M.getDyeDamage(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.J, DyeColor.h.getDyeDamage(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.J, DyeColor.b.getDyeDamage(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.J, DyeColor.c.getDyeDamage(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.J, DyeColor.E.getDyeDamage(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.J, DyeColor.L.getDyeDamage(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.J, DyeColor.G.getDyeDamage(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.J, DyeColor.I.getDyeDamage(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.J, DyeColor.a_2.getDyeDamage(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.J, DyeColor.i.getDyeDamage(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Zc, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.oa, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.WC, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Aa, "");
        registerModel(RegistryEntries.f, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Tb, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Q, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.n, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.O, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Oa, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.PC, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.p, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.ba, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.SB, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.I, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Pd, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.TC, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.a, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.uc, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.dB, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.yb, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.od_2, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Pa, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Ja, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.KC, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.EA, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Ba, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        // Instead of a fixed variant, this item gets a resolver built with this renderer. Which
        // model it yields is decided by that class when the cache resolves the stack.
        this.renderCache.registerResolver(RegistryEntries.CB, new FlatPresetFactoryA(this));
        registerModel(RegistryEntries.Sb, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.v, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.jd, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Jd, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.ta, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.fa, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.y, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.ea, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.wa, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        // A second item handled by a resolver instead of a fixed variant; the resolver receives
        // this renderer.
        this.renderCache.registerResolver(RegistryEntries.ab, new FlatPresetFactoryB(this));
        registerModel(RegistryEntries.na, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Sc, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.qc, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.VA, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.ya, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.yB, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.sa, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.FB, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Ta, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.ka, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Ac, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.ia, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        // Five entries for one item at metadata 0 through 4.
        registerModel(RegistryEntries.W, 0, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.W, 1, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.W, 2, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.W, 3, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.W, 4, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.nd, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Da, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.A, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Bd, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.N, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.B, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.ma, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.bC, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.r, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.D, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.wb, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.o, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.H, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.PB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.za, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        // A third item handled by a resolver object constructed with this renderer.
        this.renderCache.registerResolver(RegistryEntries.ca, new FlatPresetFactoryC(this));
        registerModel(RegistryEntries.lb, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.Fa, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.x, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.ga, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.z, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.tA, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.Ia, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.fC, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.c, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.V, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.NB, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.ed, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.xb, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.t, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        // Two more items get resolvers, registered back to back.
        this.renderCache.registerResolver(RegistryEntries.w, new FlatPresetFactoryD(this));
        this.renderCache.registerResolver(RegistryEntries.XB, new FlatPresetFactoryE(this));
        // Block and item registrations are mixed here. Both still land in the same item-keyed
        // cache because the block overload converts first.
        registerModel(Blocks.Sd, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.b, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(RegistryEntries.P, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.md, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.Ic, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(RegistryEntries.zc, ServerData.e(ExtendedBlockStorage2.decodeString("")));
        // Both blocks register at HalfType.h.getMetadata(), so only that half's metadata value has
        // an entry for each of them.
        registerModel(Blocks.Da, HalfType.h.getMetadata(), ShaderHandle.xorDecodeA(ConnectedParser.B("")));
        registerModel(Blocks.uC, HalfType.h.getMetadata(), ServerData.e(ExtendedBlockStorage2.decodeString("")));
        registerModel(Blocks.ua, ShaderHandle.xorDecodeA(ConnectedParser.B("")));
    }
    /**
     * Draws one solid quad from (i, j) to (i + width, j + height) at z 0 in the given colour. It
     * flushes through SharedTessellator.getInstance(), so the buffer passed in must be that
     * tessellator's buffer, as drawStackOverlay provides. Each call begins and flushes its own
     * batch, so rectangles drawn later cover earlier ones.
     */
    private void drawColoredRect(BufferBuilder drawer, int i, int j, int width, int height, int color) {
        // Starts a fresh quad batch, so the four vertices below form exactly one quad.
        drawer.beginQuads();
        drawer.setColorRgb(color);
        drawer.addVertex(i + 0, j + 0, 0.0D);
        drawer.addVertex(i + 0, j + height, 0.0D);
        drawer.addVertex(i + width, j + height, 0.0D);
        drawer.addVertex(i + width, j + 0, 0.0D);
        // The flush draws the quad immediately. Without it the next beginQuads call would start
        // before these vertices were drawn.
        SharedTessellator.getInstance().flush();
    }
    @Override
    public void handle(ResourceManager resourcePack) {
        this.renderCache.rebuildModelCache();
    }

    /**
     * Returns the live cache rather than a copy, so registrations or rebuilds made through it
     * affect this renderer directly.
     */
    public ItemModelCache getRenderCache() {
        return this.renderCache;
    }

    /**
     * Draws the enchantment shimmer over a model already rendered. It redraws the same quads twice
     * with the glint texture, each time under a scaled, scrolling and rotated texture matrix.
     * Depth writes are off and the depth test is set to equal, so the glint lands only on the
     * pixels the first draw produced. All changed state is restored at the end, and the atlas is
     * bound again.
     */
    private void renderGlint(ModelSource bakedModel) {
        // Depth writes are turned off so the overlay passes do not alter the depth buffer that the
        // base model wrote.
        GlStateManager2.depthMask(false);
        // 514 is GL_EQUAL, so glint fragments pass only where their depth matches the item drawn
        // just before. This keeps the effect on the item's own surface.
        GlStateManager2.depthFunc(514);
        GlStateManager2.disableLighting();
        // Blend factors 768 and 1 are GL_SRC_COLOR and GL_ONE. The glint colour is added on top of
        // what is already there rather than replacing it.
        GlStateManager2.blendFunc(768, 1);
        // Replaces the atlas binding for the duration of the glint. The atlas is rebound at the
        // end of the method.
        this.textureManager.bindTexture(glintTexture);
        // 5890 is GL_TEXTURE. The scale, translate and rotate calls that follow move texture
        // coordinates, not geometry, until the mode is switched back.
        GlStateManager2.matrixMode(5890);
        GlStateManager2.pushMatrix();
        // Scaling texture coordinates by 8 tiles the glint texture across each face instead of
        // stretching one copy over it.
        GlStateManager2.scale(8.0F, 8.0F, 8.0F);
        // Scroll offset that repeats every 3000 ms of system time. For example, at 1500 ms into a
        // period it is 1500/3000/8 = 0.0625, and it runs from 0 up to just under 0.125 before
        // wrapping.
        float f1 = GameClient.getSystemTime() % 3000L / 3000.0F / 8.0F;
        GlStateManager2.translate(f1, 0.0F, 0.0F);
        // Tilts the first pass by -50 degrees about the texture Z axis, so its streaks run at an
        // angle.
        GlStateManager2.rotate(-50.0F, 0.0F, 0.0F, 1.0F);
        // The same constant is passed as the colour for both passes. Because no stack is given,
        // renderQuads uses it for every quad without tint lookup.
        this.renderItemModel(bakedModel, -8372020);
        GlStateManager2.popMatrix();
        // Second pass with its own pushed texture matrix, so none of the first pass's scroll or
        // tilt carries over.
        GlStateManager2.pushMatrix();
        GlStateManager2.scale(8.0F, 8.0F, 8.0F);
        // Uses a 4873 ms period, different from the first pass's 3000 ms, so the two layers drift
        // out of step. The negative translate on the next line scrolls this layer the opposite
        // way.
        float f2 = GameClient.getSystemTime() % 4873L / 4873.0F / 8.0F;
        GlStateManager2.translate(-f2, 0.0F, 0.0F);
        // A 10 degree tilt, against -50 for the first pass, makes the two layers cross.
        GlStateManager2.rotate(10.0F, 0.0F, 0.0F, 1.0F);
        this.renderItemModel(bakedModel, -8372020);
        GlStateManager2.popMatrix();
        // 5888 is GL_MODELVIEW. Switching back here means later transforms affect geometry again.
        GlStateManager2.matrixMode(5888);
        // Restores GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA blending, and the next lines restore
        // lighting, the GL_LEQUAL (515) depth test and depth writes.
        GlStateManager2.blendFunc(770, 771);
        GlStateManager2.enableLighting();
        GlStateManager2.depthFunc(515);
        GlStateManager2.depthMask(true);
        // The atlas is bound again so quads drawn after the glint sample the atlas rather than the
        // glint texture.
        this.textureManager.bindTexture(UpdateKind.ATLAS_TEXTURE);
    }

    /**
     * Stack variant: passes -1 as the colour, which tells renderQuads to look up tint colours from
     * the stack's item.
     */
    private void renderItemModel(ModelSource iBakedModel, ItemStack2 itemStack2) {
        renderFaces(iBakedModel, -1, itemStack2);
    }

    /**
     * Fixed-colour variant: passes no stack, so every quad gets the given colour and no tint
     * lookup happens.
     */
    private void renderItemModel(ModelSource iBakedModel, int color) {
        renderFaces(iBakedModel, color, null);
    }

    /**
     * Draws every quad of a baked model in one batch. It begins quads in the shared buffer, adds
     * the quads for each of the EnumFacing2 values and then the general quads, and flushes once.
     * One flush per model keeps the whole model in a single draw.
     */
    private void renderFaces(ModelSource iBakedModel, int color, ItemStack2 stack) {
        SharedTessellator tessellator = SharedTessellator.getInstance();
        BufferBuilder worldRender = tessellator.getBuffer();
        worldRender.beginQuads();
        // Sets the buffer to the ALT_ENTRIES state before any quad data is put, so every quad
        // added below is written in that state.
        worldRender.setState(EntryTables.ALT_ENTRIES);

        // Face-specific quads come first, one list per facing value. An empty list adds nothing.
        for (EnumFacing2 enumFacing : EnumFacing2.values()) {
            this.renderQuads(worldRender, iBakedModel.getFaceQuads(enumFacing), color, stack);
        }

        // General quads, those not tied to a face, are added after all face lists and before the
        // single flush.
        this.renderQuads(worldRender, iBakedModel.getGeneralQuads(), color, stack);
        // Draws everything added since beginQuads. renderGlint relies on this happening before it
        // changes depth and blend state.
        tessellator.flush();
    }

    /**
     * Adds each quad with a colour. When the colour argument is -1 and a stack is given, quads
     * that carry a tint index get their colour from the item instead. Quads without a tint index
     * keep -1.
     */
    private void renderQuads(BufferBuilder worldRendererIn, List<BakedQuad> parBakedQuadList, int parInt1, ItemStack2 stack) {
        // -1 is the "use the stack's tint" signal. A -1 coming from the glint path has no stack
        // and therefore never triggers tint lookup.
        boolean flag = parInt1 == -1 && stack != null;

        for (BakedQuad bakedquad : parBakedQuadList) {
            // Starts from the passed colour each time, so a tint from one quad does not leak into
            // the next.
            int i = parInt1;

            // Only quads with a tint index are recoloured. The tint index picks which colour the
            // item returns for that quad.
            if (flag && bakedquad.hasTintIndex()) {
                i = stack.getItem().getRenderColor(stack, bakedquad.getTintIndex());

                if (GameRenderer.anaglyphEnabled) {
                    // With anaglyph mode on, the tint is converted by PackUtil.toGrayscalePixel
                    // before use.
                    i = PackUtil.toGrayscalePixel(i);
                }

                // Forces the alpha byte to full. For example, a tint of 0x00FF00 becomes
                // 0xFF00FF00, so a colour returned without alpha is still drawn opaque.
                i = i | 0xFF000000;
            }

            this.renderColoredPart(worldRendererIn, bakedquad, i);
        }
    }

    /**
     * Puts one quad's stored vertex data into the buffer, then applies the chosen colour value
     * through setLightmapAll, then the face normal. The normal must come after putVertices because
     * it applies to the vertices just added.
     */
    private void renderColoredPart(BufferBuilder worldRendererIn, BakedQuad parBakedQuad, int parInt1) {
        worldRendererIn.putVertices(parBakedQuad.getVertexData());
        worldRendererIn.setLightmapAll(parInt1);
        this.drawColoredPartRect(worldRendererIn, parBakedQuad);
    }

    /**
     * Draws a stack with the NONE transform type, which renderLayer sends to its default branch.
     * The stack's own cached model is used, with no per-holder model swap.
     */
    public void renderItem(ItemStack2 parItemStack) {
        this.renderLayer(parItemStack, this.renderCache.getItemModel(parItemStack), TransformType.NONE);
    }

    /**
     * Common path for held and world items. It binds the atlas without filtering, scales non-3D
     * models, sets alpha test and blending, and picks a transform from the model's texture by
     * layer. It then draws through renderModel and undoes its GL changes. The pushMatrix and
     * popMatrix pair limits the layer transform to this one call.
     */
    protected void renderLayer(ItemStack2 stack, ModelSource model, TransformType layer)
    {
        this.textureManager.bindTexture(UpdateKind.ATLAS_TEXTURE);
        // Turns off blur and mipmap filtering on the atlas while drawing. The matching release()
        // at the end hands the previous setting back.
        this.textureManager.getTexture(UpdateKind.ATLAS_TEXTURE).setFilter(false, false);

        // Runs before the pushMatrix below, so its 2x scale for non-3D models stays on the
        // caller's matrix after this method returns.
        applyItemScale(stack);

        GlStateManager2.enableRescaleNormal();
        // 516 is GL_GREATER, so pixels with alpha 0.1 or less are discarded, which cuts out
        // transparent texture areas.
        GlStateManager2.setAlphaFunc(516, 0.1F);
        GlStateManager2.enableBlend();
        // Separate blend factors: colour uses source alpha over inverse source alpha (770, 771),
        // while alpha is written as source alpha times 1 plus destination times 0.
        GlStateManager2.setBlendFuncSeparate(770, 771, 1, 0);
        GlStateManager2.pushMatrix();

        // Each listed layer applies one of the texture's four transforms before drawing. Any layer
        // not listed, NONE included, draws with no transform.
        switch (layer) {
            case THIRD_PERSON:
                this.applyTransform(model.getTexture().sideUv);
                this.renderModel(stack, model);
                break;

            case FIRST_PERSON:
                this.applyTransform(model.getTexture().topUv);
                this.renderModel(stack, model);
                break;

            case HEAD:
                this.applyTransform(model.getTexture().bottomUv);
                this.renderModel(stack, model);
                break;

            // GUI applies the otherUv transform and then falls through to the default branch,
            // which does the drawing. Adding a break here would apply the transform but draw
            // nothing.
            case GUI:
                this.applyTransform(model.getTexture().otherUv);
                // falls through
            default:
                this.renderModel(stack, model);
                break;
        }


        // Pops the matrix pushed above, undoing the layer transform, then turns off rescale normal
        // and blending.
        GlStateManager2.popMatrix();
        GlStateManager2.disableRescaleNormal();
        GlStateManager2.disableBlend();
        this.textureManager.bindTexture(UpdateKind.ATLAS_TEXTURE);
        // Rebinds the atlas before releasing its filter change, so release() acts on the atlas
        // even if something drawn in between bound another texture.
        this.textureManager.getTexture(UpdateKind.ATLAS_TEXTURE).release();
    }

    /**
     * Applies one model transform as translate, then rotations about Y, X and Z in that order,
     * then scale. Each component has the matching static offset added. The order matters:
     * translating first moves the pivot, and rotating Y before X gives a different orientation
     * than the reverse.
     */
    protected void applyTransform(ElementBox transform) {
        // Compared by identity against ElementBox.EMPTY. Only that shared instance skips the
        // transform, and an empty-looking box built elsewhere still goes through the GL calls
        // below.
        if (transform != ElementBox.EMPTY) {
            // The translation comes from the box's to vector plus translateX, translateY and
            // translateZ. With all offsets at 0 this is exactly transform.to.
            GlStateManager2.translate(transform.to.x + translateX, transform.to.y + translateY, transform.to.z + translateZ);
            GlStateManager2.rotate(transform.from.y + rotateYOffset, 0.0F, 1.0F, 0.0F);
            GlStateManager2.rotate(transform.from.x + rotateXOffset, 1.0F, 0.0F, 0.0F);
            GlStateManager2.rotate(transform.from.z + rotateZOffset, 0.0F, 0.0F, 1.0F);
            // The scale offsets are added, not multiplied. For example, a scale of 0.5 with
            // scaleXOffset 0.25 gives 0.75 on X, and an offset of -0.5 gives 0 there.
            GlStateManager2.scale(transform.scale.x + scaleXOffset, transform.scale.y + scaleYOffset, transform.scale.z + scaleZOffset);
        }
    }

    /**
     * Doubles the size of models that are not GUI 3D and resets the draw colour to opaque white.
     * It is called only by renderLayer, so drawItem's GUI path does not get this scaling.
     */
    private void applyItemScale(ItemStack2 stack)
    {
        // The model is fetched before the item null check, so the cache lookup runs even for a
        // stack whose item is null.
        ModelSource bakedmodel3d = this.renderCache.getItemModel(stack);
        // With a null item the method returns before scaling and before the colour reset, so the
        // caller's current colour stays in effect.
        if (stack.getItem() == null) return;

        if (!bakedmodel3d.isGui3d())
        {
            // Applied to the caller's matrix, because renderLayer calls this before its
            // pushMatrix.
            GlStateManager2.scale(2.0F, 2.0F, 2.0F);
        }

        // Normalize the color
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Draws one model centred on the origin at half size. Built-in models go to SpecialRenderer
     * after a 180 degree turn. All other models have their quads drawn with stack tints, plus a
     * glint when the stack is enchanted. The scale and translate are kept inside a push and pop
     * pair, so callers' matrices are unchanged afterwards.
     */
    public void renderModel(ItemStack2 itemStack, ModelSource model)
    {
        GlStateManager2.pushMatrix();
        // Halving the size before the translate below means a model spanning 0 to 1 in each axis
        // ends up spanning -0.25 to 0.25 around the current origin.
        GlStateManager2.scale(0.5F, 0.5F, 0.5F);

        // Built-in models have no quads to batch here, so SpecialRenderer draws them for this
        // stack instead.
        if (model.isBuiltin()) {
            // The 180 degree turn about Y happens before the centring translate, so the built-in
            // model is turned about the current origin.
            GlStateManager2.rotate(180.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager2.translate(-0.5F, -0.5F, -0.5F);
            GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F);
            GlStateManager2.enableRescaleNormal();
            // The colour is reset and normals are rescaled beforehand, so a tint left by earlier
            // draws does not colour the special renderer's output.
            SpecialRenderer.INSTANCE.render(itemStack);
        } else {
            // Moves the model's 0 to 1 box so its centre sits on the origin.
            GlStateManager2.translate(-0.5F, -0.5F, -0.5F);
            // Passes the stack, so tinted quads take colours from the stack's item.
            this.renderItemModel(model, itemStack);
            // The glint is drawn after the base quads have been flushed, because renderGlint's
            // equal depth test needs the depth those quads wrote.
            if (itemStack.isEnchanted()) {
                this.renderGlint(model);
            }
        }

        GlStateManager2.popMatrix();
    }

    /**
     * Like renderLayer, but a player holder can change which model is drawn. For the item
     * RegistryEntries.Ra with a non-null fishEntity, or the item RegistryEntries.ha while an item
     * is in use, a model baked for a fixed variant is drawn instead of the cached one. Any other
     * holder or item uses the cached model.
     */
    public void renderWithState(ItemStack2 stack, EntityLivingBase2 holder, TransformType type)
    {
        // Cached model for the stack, used unless a player-specific branch below picks a
        // replacement.
        ModelSource baseModel = this.renderCache.getItemModel(stack);

        // Only players are checked. Other living entities, and a null holder, keep the cached
        // model.
        if (holder instanceof PlayerEntity) {
            PlayerEntity entity = (PlayerEntity) holder;
            Block2 item = stack.getItem();
            VariantLocation newModelResource = null;

            // The fishEntity check alone picks the replacement for this item. The use duration is
            // not consulted in this branch.
            if (item == RegistryEntries.Ra && entity.fishEntity != null) {
                newModelResource = new VariantLocation(ServerData.e(ConnectedParser.B("")),
                        ShaderHandle.xorDecodeA(ExtendedBlockStorage2.decodeString("")));
            } else if (item == RegistryEntries.ha && entity.getItemInUse() != null) {
                // The value is the stack's maximum use duration minus the player's in-use
                // duration. For example, with a maximum of 72000 and an in-use duration of 71990
                // it is 10.
                int i = stack.getMaxItemUseDuration() - entity.getItemInUseDuration();

                // Checked from the highest threshold down, so 18 and above selects the first
                // model, 14 to 17 the second and 1 to 13 the third. With the 10 from the example,
                // the third branch is taken.
                if (i >= 18) {
                    newModelResource = new VariantLocation(ServerData.e(ConnectedParser.B("")),
                            ShaderHandle.xorDecodeA(ExtendedBlockStorage2.decodeString("")));
                } else if (i > 13) {
                    newModelResource = new VariantLocation(ServerData.e(ConnectedParser.B("")),
                            ShaderHandle.xorDecodeA(ExtendedBlockStorage2.decodeString("")));
                } else if (i > 0) {
                    // A value of 0 or below sets no replacement, so the cached model stays in use.
                    newModelResource = new VariantLocation(ServerData.e(ConnectedParser.B("")),
                            ShaderHandle.xorDecodeA(ExtendedBlockStorage2.decodeString("")));
                }
            }

            // A replacement is looked up from the cache's model baker by variant, bypassing the
            // item and metadata table filled at construction.
            if (newModelResource != null) {
                baseModel = this.renderCache.getModelBaker().getModel(newModelResource);
            }
        }

        // The chosen model then goes through the same layer transform and drawing as renderLayer's
        // other callers.
        this.renderLayer(stack, baseModel, type);
    }

    /**
     * Answers from the stack's cached model: false when the cache has no model, otherwise whether
     * that model is GUI 3D.
     */
    public boolean isEntityVisible(ItemStack2 stack) {
        ModelSource bakedModel = this.renderCache.getItemModel(stack);

        // Guards the isGui3d call below. Other methods here use the model without this check.
        if (bakedModel == null) {
            return false;
        }

        return bakedModel.isGui3d();
    }

    /**
     * Moves the item to its slot position and orients it for the GUI.
     *
     * @param isGui3d If the model is drawn in 3D.
     */
    private void applyInventoryTransform(int translateX, int translateY, boolean isGui3d) {
        // The method's translateX and translateY parameters shadow the static offset fields, so
        // these calls use the slot position, not the offsets. Z is 100 plus zLevel, so items drawn
        // during drawItemAndEffectIntoGUI sit 50 units further along Z than zLevel alone would
        // give.
        GlStateManager2.translate(translateX, translateY, 100.0F + this.zLevel);
        // Shifts by 8 on both axes after moving to the slot, so the model's origin sits 8 units
        // right of and 8 units below the slot position.
        GlStateManager2.translate(8.0F, 8.0F, 0.0F);
        // Flips Z. The scale calls below then give a net size of 20 for 3D models (0.5 times 40)
        // and 32 for flat ones (0.5 times 64). renderModel's own 0.5 later halves these to 10 and
        // 16.
        GlStateManager2.scale(1.0F, 1.0F, -1.0F);
        GlStateManager2.scale(0.5F, 0.5F, 0.5F);

        // 3D models are tilted 210 degrees about X and turned -135 degrees about Y, and drawn with
        // lighting. Flat models get only a 180 degree turn about X and are drawn without lighting.
        if (isGui3d) {
            GlStateManager2.scale(40.0F, 40.0F, 40.0F);
            GlStateManager2.rotate(210.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager2.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
            GlStateManager2.enableLighting();
        } else {
            GlStateManager2.scale(64.0F, 64.0F, 64.0F);
            GlStateManager2.rotate(180.0F, 1.0F, 0.0F, 0.0F);
            GlStateManager2.disableLighting();
        }
    }

    /**
     * Shortcut with no override text, so the count text is shown only when the stack size is not
     * 1.
     */
    public void drawStackOverlay(FontRenderer2 fr, ItemStack2 stack, int xPosition, int yPosition) {
        drawStackOverlay(fr, stack, xPosition, yPosition, null);
    }
    /**
     * Draws a slot's count text and durability bar over an item already drawn there. A null stack
     * draws nothing. Each part turns depth testing and lighting off while it draws and turns them
     * back on after, so the overlay shows over the item.
     */
    public void drawStackOverlay(FontRenderer2 fr, ItemStack2 stack, int xPosition, int yPosition, String text) {
        if (stack == null) {
            return;
        }

        // Text is drawn when the size is anything but 1 or when override text is given. A size of
        // 1 with no text draws no number.
        if (stack.stackSize != 1 || text != null) {
            // Override text replaces the count entirely. For example, passing text for a stack of
            // 64 shows that text, not 64.
            String s = text == null ? String.valueOf(stack.stackSize) : text;

            // A count below 1 with no override text gets ScoreComparison.A put before the number.
            // For example, a size of 0 shows that prefix followed by 0.
            if (text == null && stack.stackSize < 1) {
                s = ScoreComparison.A + String.valueOf(stack.stackSize);
            }

            // Blending is turned off for the text and is not turned back on by this block.
            // Lighting and depth testing are restored after drawing.
            GlStateManager2.disableLighting();
            GlStateManager2.disableDepthTest();
            GlStateManager2.disableBlend();
            // The string's right edge lands at xPosition + 17. For example, text 6 pixels wide
            // starts at xPosition + 11. It is drawn at yPosition + 9 in colour 16777215, which is
            // 0xFFFFFF.
            fr.drawStringWithShadow(s, (float)(xPosition + 19 - 2 - fr.getStringWidth(s)), (float)(yPosition + 6 + 3), 16777215);
            GlStateManager2.enableLighting();
            GlStateManager2.enableDepthTest();
        }

        // The bar is drawn only for damaged stacks. The damage value read here is getMetadata().
        if (stack.isItemDamaged()) {
            // Filled width, from 13 at no damage down to 0 at full damage. For example, 25 damage
            // of 100 gives round(13 - 3.25) = round(9.75) = 10.
            int i = (int)Math.round(13.0D - (double)stack.getMetadata() * 13.0D / (double)stack.getMaxDamage());
            // Colour level from 255 down to 0 as damage grows. With 25 of 100 it is round(255 -
            // 63.75) = 191.
            int j = (int)Math.round(255.0D - (double)stack.getMetadata() * 255.0D / (double)stack.getMaxDamage());
            // Texturing, alpha test, lighting, depth and blending are turned off so the bars are
            // drawn as flat opaque colour on top. All of them are turned back on after the three
            // rectangles.
            GlStateManager2.disableLighting();
            GlStateManager2.disableDepthTest();
            GlStateManager2.disableTexture2D();
            GlStateManager2.disableAlphaTest();
            GlStateManager2.disableBlend();
            SharedTessellator tessellator = SharedTessellator.getInstance();
            BufferBuilder worldRender = tessellator.getBuffer();

            // Red rises and green falls as damage grows. With j = 191, red is 64 and green is 191.
            // The subtraction binds before the shift, so this is (255 - j) shifted into the red
            // byte.
            int color2 = 255 - j << 16 | j << 8;
            // A darker companion colour: red is a quarter of 255 - j, and 16128 is 0x3F00, a fixed
            // green of 63. With j = 191 the red part is 64 / 4 = 16.
            int color3 = (255 - j) / 4 << 16 | 16128;
            // Drawn in order: a 13 by 2 rectangle in colour 0, then a 12 by 1 strip in the darker
            // colour, then the filled part in the live colour. Each later rectangle covers the
            // earlier ones where they overlap.
            this.drawColoredRect(worldRender, xPosition + 2, yPosition + 13, 13, 2, 0);
            this.drawColoredRect(worldRender, xPosition + 2, yPosition + 13, 12, 1, color3);
            // The filled part is i pixels wide from the bar's left edge, so at full damage (i = 0)
            // only the background and the dark strip show.
            this.drawColoredRect(worldRender, xPosition + 2, yPosition + 13, i, 1, color2);
            GlStateManager2.enableBlend();
            GlStateManager2.enableAlphaTest();
            GlStateManager2.enableTexture2D();
            GlStateManager2.enableLighting();
            GlStateManager2.enableDepthTest();
        }
    }
    /**
     * GUI entry point. A null stack draws nothing. Otherwise zLevel is raised by 50 around
     * drawItem, so the item sits 50 units further along Z. If drawing throws, a crash report is
     * built with lazy details about the stack and thrown as a WrappedException.
     */
    public void drawItemAndEffectIntoGUI(ItemStack2 stack, int x, int y) {
        if (stack == null) {
            return;
        }
        // zLevel is read by applyInventoryTransform during the drawItem call below, so it must be
        // raised before that call.
        this.zLevel += 50.0F;

        try {
            drawItem(stack, x, y);
        } catch (Throwable throwable) {
            // Any Throwable from drawItem is wrapped into a crash report with a category added,
            // rather than passed up as it is.
            CrashReport b1 = CrashReport.wrapThrowable(throwable, ServerData.e(ConnectedParser.B("")));
            CrashReport2 a2 = b1.addCategory(ShaderHandle.xorDecodeA(ExtendedBlockStorage2.decodeString("")));
            final ItemStack2 finalStack = stack;
            // Each detail gets a callable holding this renderer and the stack. Being lazy, a
            // detail's value is computed only when the report asks for it.
            a2.addLazyDetail(ServerData.e(ExtendedBlockStorage2.decodeString("")), new FlatNameCallable(this, finalStack));
            a2.addLazyDetail(ShaderHandle.xorDecodeA(ConnectedParser.B("")), new FlatStatusCallable(this, finalStack));
            a2.addLazyDetail(ServerData.e(ExtendedBlockStorage2.decodeString("")), new FlatLengthCallable(this, finalStack));
            a2.addLazyDetail(ShaderHandle.xorDecodeA(ConnectedParser.B("")), new FlatTextCallable(this, finalStack));
            // Throwing here skips the zLevel decrement below, so after a failure zLevel stays 50
            // higher than before the call.
            throw new WrappedException(b1);
        }

        // Restores zLevel after a normal return, so repeated calls do not add up.
        this.zLevel -= 50.0F;
    }

    /**
     * Draws one stack at GUI position (x, y). It binds the atlas without filtering, sets alpha
     * test, blending and a neutral colour, then places the model with applyInventoryTransform and
     * its otherUv transform before renderModel draws it. Everything is wrapped in one push and pop
     * pair, and the atlas filter is released at the end. applyItemScale is not called on this
     * path.
     */
    public void drawItem(ItemStack2 stack, int x, int y) {
        // The model is fetched before any GL changes and used for both the GUI 3D check and the
        // otherUv transform, so the same model instance decides placement and content.
        ModelSource model = this.renderCache.getItemModel(stack);
        GlStateManager2.pushMatrix();
        this.textureManager.bindTexture(UpdateKind.ATLAS_TEXTURE);
        this.textureManager.getTexture(UpdateKind.ATLAS_TEXTURE).setFilter(false, false);
        GlStateManager2.enableRescaleNormal();
        GlStateManager2.enableAlphaTest();

        // Setup alpha test
        GlStateManager2.setAlphaFunc(516, 0.1f);
        GlStateManager2.enableBlend();
        // Standard alpha blending with source alpha and inverse source alpha, set before any
        // geometry is drawn.
        GlStateManager2.blendFunc(770, 771);
        GlStateManager2.setColor4(1.0F, 1.0F, 1.0F, 1.0F); // Setup the color to be neutral
        // Slot placement comes before the model's own GUI transform, so otherUv acts in the slot's
        // scaled and rotated space.
        this.applyInventoryTransform(x, y, model.isGui3d());
        // otherUv is the same transform renderLayer uses for the GUI layer, so GUI items get the
        // same per-model adjustment on both paths.
        this.applyTransform(model.getTexture().otherUv);
        renderModel(stack, model);
        // Alpha test, rescale normal and lighting are all turned off after the draw, whatever
        // state they were in before this method.
        GlStateManager2.disableAlphaTest();
        GlStateManager2.disableRescaleNormal();
        GlStateManager2.disableLighting();
        GlStateManager2.popMatrix();
        // As in renderLayer, the atlas is rebound before its filter change is released, so
        // release() applies to the atlas.
        this.textureManager.bindTexture(UpdateKind.ATLAS_TEXTURE);
        this.textureManager.getTexture(UpdateKind.ATLAS_TEXTURE).release();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Same as renderWithState with the arguments in a different order: the holder can replace the
     * model only when it is a player.
     */
    public void renderItem(EntityLivingBase2 entity, ItemStack2 stack, TransformType type) {
        this.renderWithState(stack, entity, type);
    }
}
