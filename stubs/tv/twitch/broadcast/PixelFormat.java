// Stand-in for the streaming library's pixel formats (streaming: nothing is sent).
package tv.twitch.broadcast;

public enum PixelFormat {
    TTV_PF_BGRA,
    TTV_PF_RGBA
}
