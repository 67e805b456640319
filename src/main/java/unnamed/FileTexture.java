/*
 * Supplies a texture image from a local cache file or, failing that, from a background HTTP
 * download, and uploads it to GL only when needed. load reads the file on the calling thread. It
 * starts an ImageDownloader only when the file is absent or unreadable, and the downloader hands
 * its result back through setImage. Nothing is uploaded until getGlId runs uploadIfReady, which
 * acts once the image field is non-null. The optional ImageTransform turns the raw image into the
 * one passed to setImage.
 */
package unnamed;

import com.pelroza.client.dev.ui.texture.Texture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileTexture extends RemoteTextureLoader {
    final String url;
    private BufferedImage image;
    static final Logger logger4 = LogManager.getLogger();
    private static final AtomicInteger downloadCounter = new AtomicInteger(0);
    final ImageTransform processor;
    private Thread downloadThread;
    private boolean loaded;
    final File file;

    @Override
    public void load(ResourceManager pack) {
        if (image == null && location != null) {
            super.load(pack);
        }

        // A non-null download thread means a download has already started, so later calls skip
        // both the file read and a second download.
        if (downloadThread == null) {
            if (file != null && file.isFile()) {
                logger4.debug(NibbleArrayReader2.decodeStringB(StringCipherD.decryptText("")), file);

                try {
                    image = ImageIO.read(file);
                    // Without a processor, the raw file image stays as read, and setImage, with
                    // its flush, is not called.
                    if (processor == null) {
                        return;
                    }

                    setImage(processor.transformImage(image));
                } catch (IOException e) {
                    logger4.error(Texture.decodeText(ItemListBuilder.decodeText("")) + file, e);
                    startDownload();
                }
            } else {
                startDownload();
            }
        }

    }

    public void setImage(BufferedImage newImage) {
        image = newImage;
        if (processor != null) {
            processor.flush();
        }

    }

    /**
     * Runs at most once: loaded stays true after the first upload, so an image set later is not
     * uploaded again. When location is set, the texture already made for it is deleted before
     * uploading to the id super.getGlId returns.
     */
    private void uploadIfReady() {
        if (!loaded) {
            if (image != null) {
                if (location != null) {
                    delete();
                }

                PackUtil.uploadImage(super.getGlId(), image);
                loaded = true;
            }
        }

    }

    @Override
    public int getGlId() {
        uploadIfReady();
        return super.getGlId();
    }

    protected void startDownload() {
        // Each thread name gets the next counter value (1, 2, 3 and so on), so downloads are told
        // apart. The daemon flag keeps a pending download from holding the JVM open.
        downloadThread = new ImageDownloader(this, Texture.decodeText(StringCipherD.decryptText("")) + downloadCounter.incrementAndGet());
        downloadThread.setDaemon(true);
        downloadThread.start();
    }

    public FileTexture(File cacheFile, String imageUrl, ResourceLocation2 textureLocation, ImageTransform transform) {
        super(textureLocation);
        file = cacheFile;
        url = imageUrl;
        processor = transform;
    }
}
