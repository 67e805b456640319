// Stand-in for the streaming library's video frame buffer: it holds nothing (streaming: nothing is sent).
package tv.twitch.broadcast;

public class FrameBuffer {
    private final int size;
    private boolean valid = true;

    public FrameBuffer(int size) {
        this.size = size;
    }

    public boolean getIsValid() {
        return this.valid;
    }

    public void free() {
        this.valid = false;
    }
}
