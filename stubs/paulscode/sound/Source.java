// Stand-in for the sound library's sound source: it never plays.
package paulscode.sound;

public class Source {
    public boolean preLoad;

    public boolean playing() {
        return false;
    }

    public boolean paused() {
        return false;
    }
}
