// Stand-in for the sound library's settings: libraries, codecs and logger are kept, nothing is played.
package paulscode.sound;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Libraries and codecs are only recorded here and nothing reads them, so no sound device is ever
 * opened.
 */
public class SoundSystemConfig {
    public static final Object THREAD_SYNC = new Object();
    private static final LinkedList<Class> libraries = new LinkedList<Class>();
    private static final Map<String, Class> codecs = new HashMap<String, Class>();
    private static SoundSystemLogger logger;

    public static void addLibrary(Class libraryClass) throws SoundSystemException {
        libraries.add(libraryClass);
    }

    public static void setCodec(String extension, Class codecClass) throws SoundSystemException {
        codecs.put(extension, codecClass);
    }

    public static void setLogger(SoundSystemLogger l) {
        logger = l;
    }
}
