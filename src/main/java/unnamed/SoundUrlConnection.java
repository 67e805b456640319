/*
 * Gives the library a URLConnection whose data comes from the client's resource manager. connect
 * does nothing, and each getInputStream call opens a new stream for the handler's location,
 * ignoring the URL text.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class SoundUrlConnection extends URLConnection {
    final SoundUrlStreamHandler handler;

    SoundUrlConnection(final SoundUrlStreamHandler handler, final URL url) {
        super(url);
        this.handler = handler;
    }

    @Override
    public void connect() {
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return GameClient.getInstance().getResourceManager().getResource(this.handler.location).openStream();
    }
}
