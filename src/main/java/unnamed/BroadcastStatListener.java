/*
 * Receives stat callbacks from the Stream and copies the RTMP state and the count of bytes sent
 * into the owning BandwidthTest, where sendFrame uses them to compute the bitrate.
 */
package unnamed;

import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.RTMPState;
import tv.twitch.broadcast.StatType;

class BroadcastStatListener implements IStatCallbacks {
    final BandwidthTest owner;

    BroadcastStatListener(BandwidthTest owner) {
        this.owner = owner;
    }

    @Override
    public void statCallback(StatType statType, long statValue) {
        // Every other stat type is ignored.
        switch (statType) {
            case TTV_ST_RTMPSTATE:
                owner.rtmpState = RTMPState.lookupValue((int) statValue);
                break;
            case TTV_ST_RTMPDATASENT:
                owner.bytesSent = statValue;
        }
    }
}
