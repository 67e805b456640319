/*
 * Background thread that fetches its owner FileTexture's url through the game client's proxy and
 * passes the decoded image back via setImage. With a cache file, the body is first written to that
 * file and read back, so the next load finds it locally; without one, the stream is decoded
 * directly. Errors are logged, and an opened connection is disconnected in the finally block.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import net.minecraft.client.renderer.ViewFrustum;

import org.apache.commons.io.FileUtils;

class ImageDownloader extends Thread {
    final FileTexture owner;

    @Override
    public void run() {
        Object openConnection = null;
        FileTexture.logger4.debug(AnimationFrame3.unmaskSecondary(NetworkPlayerInfo2.decodeXor("")), owner.url, owner.file);
        failed:
        {
            try {
                HttpURLConnection connection = (HttpURLConnection) (new URL(owner.url)).openConnection(GameClient.getInstance().getProxy());
                openConnection = connection;
                connection.setDoInput(true);
                connection.setDoOutput(false);
                connection.connect();
                // Only 2xx status codes pass: 404 / 100 gives 4, so the block is left and setImage
                // never runs, while 204 / 100 gives 2 and proceeds.
                if (connection.getResponseCode() / 100 != 2) {
                    break failed;
                }

                Object image;
                if (owner.file != null) {
                    InputStream input = connection.getInputStream();
                    FileUtils.copyInputStreamToFile(input, owner.file);

                    image = ImageIO.read(owner.file);
                } else {
                    image = PackUtil.readImage(connection.getInputStream());
                }

                // The processor runs on this download thread, before setImage, so the owner
                // receives the transformed image.
                if (owner.processor != null) {
                    image = owner.processor.transformImage((BufferedImage) image);
                }

                owner.setImage((BufferedImage) image);
            } catch (Exception e) {
                FileTexture.logger4.error(MapDecoration.decodeXorPair(ViewFrustum.H("")), e);
            } finally {
                if (openConnection != null) {
                    ((HttpURLConnection) openConnection).disconnect();
                }

            }

        }
    }

    ImageDownloader(FileTexture texture, String threadName) {
        super(threadName);
        owner = texture;
    }
}
