/*
 * Extends the library's SoundSystem so the engine's playing check also counts paused or
 * still-preloading sources. That keeps tick from removing sounds that pauseAll paused or that have
 * not begun yet.
 */
package unnamed;

import paulscode.sound.SoundSystem;
import paulscode.sound.SoundSystemConfig;
import paulscode.sound.Source;

class SoundSystemWrapper extends SoundSystem {
    final SoundEngine engine;

    SoundSystemWrapper(final SoundEngine engine) {
        this.engine = engine;
    }

    @Override
    public boolean playing(final String p_playing_1_) {
        // Reads the library's source table under its own sync lock; before the library is loaded
        // the answer is false.
        synchronized (SoundSystemConfig.THREAD_SYNC) {
            if (this.soundLibrary == null) {
                return false;
            }
            final Source codecjorbis = this.soundLibrary.getSources().get(p_playing_1_);
            return codecjorbis != null && (codecjorbis.playing() || codecjorbis.paused() || codecjorbis.preLoad);
        }
    }
}
