// Stand-in for the host game's spectator hotbar overlay: it holds the widget texture and draws nothing.
package unnamed;

public class HotbarHud {
    public static final ResourceLocation2 SLOT_TEXTURE = new ResourceLocation2(ShaderHandle.xorDecodeA(""));
    private final GameClient client;

    public HotbarHud(GameClient client) {
        this.client = client;
    }

    public void renderHotbar(ScaledDisplay resolution, float partialTicks) {
    }

    public void renderSelectedItemName(ScaledDisplay resolution) {
    }
}
