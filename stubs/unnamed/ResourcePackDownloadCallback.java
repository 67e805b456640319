// Stand-in for the host game's callback on downloading a server resource pack: tells the server whether the pack loaded.
package unnamed;

public class ResourcePackDownloadCallback extends ResourcePackFileCallback {
    public ResourcePackDownloadCallback(ClientPlayHandler handler, String hash) {
        super(handler, hash);
    }
}
