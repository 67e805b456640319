// Stand-in for the streaming library's archiving state of a channel (streaming: nothing is sent).
package tv.twitch.broadcast;

public class ArchivingState {
}
