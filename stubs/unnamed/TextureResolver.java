// Stand-in for the host game's item model maker from layer textures: it has no layer names and keeps the model as it is.
package unnamed;

public class TextureResolver {
    public static final String[] textureKeys = new String[0];

    public ModelBlock generate(UpdateKind textureMap, ModelBlock model) {
        return model;
    }
}
