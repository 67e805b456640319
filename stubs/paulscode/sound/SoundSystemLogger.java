// Stand-in for the sound library's logger; subclasses decide where the messages go.
package paulscode.sound;

public class SoundSystemLogger {
    public void message(String message, int indent) {
    }

    public void importantMessage(String message, int indent) {
    }

    public void errorMessage(String classname, String message, int indent) {
    }
}
