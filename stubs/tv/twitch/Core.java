// Stand-in for the streaming library's core: it starts and stops, and talks to no one (streaming: nothing is sent).
package tv.twitch;

public class Core {
    private static Core instance;
    private final StandardCoreAPI api;

    public Core(StandardCoreAPI api) {
        this.api = api;
        instance = this;
    }

    public static Core getInstance() {
        return instance;
    }

    public ErrorCode initialize(String clientId, String libraryPath) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode setTraceLevel(MessageLevel level) {
        return ErrorCode.TTV_EC_SUCCESS;
    }

    public ErrorCode shutdown() {
        return ErrorCode.TTV_EC_SUCCESS;
    }
}
