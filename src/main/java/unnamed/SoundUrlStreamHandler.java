/*
 * Holds one resource location and hands out a SoundUrlConnection for it each time a URL built with
 * this handler is opened.
 */
package unnamed;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

final class SoundUrlStreamHandler extends URLStreamHandler {
    final ResourceLocation2 location;

    @Override
    protected URLConnection openConnection(final URL url) {
        return new SoundUrlConnection(this, url);
    }

    SoundUrlStreamHandler(final ResourceLocation2 location) {
        this.location = location;
    }
}
