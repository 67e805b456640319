// Stand-in for the host game's callback on loading a server resource pack: tells the server whether the pack loaded.
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public class ResourcePackFileCallback implements FutureCallback {
    private final ClientPlayHandler handler;
    private final String hash;

    public ResourcePackFileCallback(ClientPlayHandler handler, String hash) {
        this.handler = handler;
        this.hash = hash;
    }

    @Override
    public void onSuccess(Object result) {
        this.handler.getNetworkManager().sendPacket(new SignPacket(this.hash, Enchantment3.SUCCESSFULLY_LOADED));
    }

    @Override
    public void onFailure(Throwable thrown) {
        this.handler.getNetworkManager().sendPacket(new SignPacket(this.hash, Enchantment3.FAILED_DOWNLOAD));
    }
}
