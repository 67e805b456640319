// Stand-in for the streaming library's ingest server entry (streaming: nothing is sent).
package tv.twitch.broadcast;

public class IngestServer {
    public float bitrateKbps;
}
