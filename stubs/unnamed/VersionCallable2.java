// Stand-in for the host game's crash report detail that names the game version.
package unnamed;

import java.util.concurrent.Callable;

class VersionCallable2 implements Callable<String> {
    final CrashReport owner;

    VersionCallable2(CrashReport owner) {
        this.owner = owner;
    }

    public String call() {
        return ProtocolException.unscrambleA("");
    }
}
