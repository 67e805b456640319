// Stand-in for the sound library's output library: the sources it holds, none of them heard.
package paulscode.sound;

import java.util.HashMap;

public class Library {
    private final HashMap<String, Source> sourceMap = new HashMap<String, Source>();

    public HashMap<String, Source> getSources() {
        return this.sourceMap;
    }
}
