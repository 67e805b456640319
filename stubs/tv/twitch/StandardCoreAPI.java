// Stand-in for the streaming library's native core binding (streaming: nothing is sent).
package tv.twitch;

public class StandardCoreAPI {
}
