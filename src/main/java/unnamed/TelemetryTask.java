/*
 * Runs on the Telemetry timer and posts a copy of the maps while the listener is enabled.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.TimerTask;

import net.minecraft.network.NettyEncryptionTranslator;

class TelemetryTask
extends TimerTask {
    final Telemetry telemetry;

    TelemetryTask(Telemetry telemetry) {
        this.telemetry = telemetry;
    }

    @Override
    public void run() {
        if (!this.telemetry.listener.isEnabled()) {
            return;
        }
        Map map;
        Object object = this.telemetry.lock;
        synchronized (object) {
            map = Maps.newHashMap((Map)this.telemetry.staticData);
            // sendCount is 0 only on the first enabled run, so the dynamic map is sent once. The
            // post then runs outside the lock, on the copy.
            if (this.telemetry.sendCount == 0) {
                map.putAll(this.telemetry.data);
            }
            map.put(PathFinder2.unscrambleB(PrioritizedLabel.decodeReversed("")), this.telemetry.sendCount++);
            map.put(NettyEncryptionTranslator.e(ChunkPrimer2.decodeForward("")), this.telemetry.sessionId);
        }
        HttpUtil.postForm(this.telemetry.url, map, true);
    }
}
