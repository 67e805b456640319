// Stand-in for the streaming library's audio devices (streaming: nothing is sent).
package tv.twitch.broadcast;

public enum AudioDeviceType {
    TTV_RECORDER_DEVICE,
    TTV_PLAYBACK_DEVICE
}
