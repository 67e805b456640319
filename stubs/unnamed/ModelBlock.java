// Stand-in for the host game's block model file: elements, textures, parent and where it came from; it reads no file contents.
package unnamed;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * parse ignores its reader and returns an empty model. Once linkParent has run, getElements falls
 * back to the parent when this model has none, and resolveTexture climbs the parent chain, ending
 * at UpdateKind.missingLocation.
 */
public class ModelBlock {
    public String sourcePath;
    private final List<ModelElement> elements = new ArrayList<>();
    private final Map<String, String> textures = new HashMap<>();
    private final boolean ambientOcclusion = true;
    private ResourceLocation2 parentName;
    private ModelBlock parent;

    public static ModelBlock create(String json) {
        return parse(new StringReader(json));
    }

    public static ModelBlock parse(Reader reader) {
        return new ModelBlock();
    }

    public static void verifyModels(Map<ResourceLocation2, ModelBlock> models) {
    }

    public List<ModelElement> getElements() {
        return this.parent != null && this.elements.isEmpty() ? this.parent.getElements() : this.elements;
    }

    public List<ModelElement> getElementList() {
        return this.getElements();
    }

    public Map<String, String> getTextures() {
        return this.textures;
    }

    public BlockFaces getTransforms() {
        return BlockFaces.EMPTY;
    }

    public boolean isGui3d() {
        return true;
    }

    public ElementBox getFirstFace() {
        return this.getTransforms().sideUv;
    }

    public ElementBox getSecondFace() {
        return this.getTransforms().topUv;
    }

    public ElementBox getThirdFace() {
        return this.getTransforms().bottomUv;
    }

    public ElementBox getFourthFace() {
        return this.getTransforms().otherUv;
    }

    public boolean isAmbientOcclusion() {
        return this.ambientOcclusion;
    }

    public ResourceLocation2 getParentName() {
        return this.parentName;
    }

    public ModelBlock getParent() {
        return this.parent;
    }

    public boolean isResolved() {
        return this.parentName == null || this.parent != null && this.parent.isResolved();
    }

    public void linkParent(Map<ResourceLocation2, ModelBlock> models) {
        if (this.parentName != null) {
            this.parent = models.get(this.parentName);
        }
    }

    public String resolveTexture(String name) {
        String texture = this.textures.get(name);
        if (texture != null) {
            return texture;
        }
        return this.parent != null ? this.parent.resolveTexture(name) : UpdateKind.missingLocation.toString();
    }
}
