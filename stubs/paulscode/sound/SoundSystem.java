// Stand-in for the sound library's sound system: a sound device that plays nothing.
package paulscode.sound;

import java.net.URL;

/**
 * Source commands do nothing and playing always returns false, unlike the library, which queues
 * each command for its own thread; soundLibrary is never set.
 */
public class SoundSystem {
    protected Library soundLibrary;
    private float masterVolume = 1.0F;

    public SoundSystem() {
    }

    public boolean playing(String sourcename) {
        return false;
    }

    public void setListenerPosition(float x, float y, float z) {
    }

    public void setListenerOrientation(float lookX, float lookY, float lookZ, float upX, float upY, float upZ) {
    }

    public void setMasterVolume(float value) {
        this.masterVolume = value;
    }

    public float getMasterVolume() {
        return this.masterVolume;
    }

    public void newSource(boolean priority, String sourcename, URL url, String identifier, boolean toLoop, float x, float y, float z, int attmodel, float distOrRoll) {
    }

    public void newStreamingSource(boolean priority, String sourcename, URL url, String identifier, boolean toLoop, float x, float y, float z, int attmodel, float distOrRoll) {
    }

    public void setVolume(String sourcename, float value) {
    }

    public void setPitch(String sourcename, float value) {
    }

    public void setPosition(String sourcename, float x, float y, float z) {
    }

    public void play(String sourcename) {
    }

    public void pause(String sourcename) {
    }

    public void stop(String sourcename) {
    }

    public void removeSource(String sourcename) {
    }

    public void cleanup() {
    }
}
