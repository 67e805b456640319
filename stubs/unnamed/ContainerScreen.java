// Stand-in for the host game's container screen (chests, the inventory): here only its inventory background texture.
package unnamed;

public abstract class ContainerScreen extends InteractiveScreen {
    public static final ResourceLocation2 inventoryBackground = new ResourceLocation2(ShaderHandle.xorDecodeA(""));
}
