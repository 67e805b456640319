// Stand-in for the host game's crash report detail that names the operating system: its name, architecture and version.
package unnamed;

import java.util.concurrent.Callable;

class SystemPropertiesCallable implements Callable<String> {
    final CrashReport owner;

    SystemPropertiesCallable(CrashReport owner) {
        this.owner = owner;
    }

    public String call() {
        return System.getProperty(ProtocolException.unscrambleA("")) + ProtocolException.unscrambleA("")
                + System.getProperty(ProtocolException.unscrambleA("")) + ProtocolException.unscrambleA("")
                + System.getProperty(ProtocolException.unscrambleA(""));
    }
}
