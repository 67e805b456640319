/*
 * Gathers environment details into two maps, one-time static data and refreshed dynamic data, and
 * sends them through TelemetryTask. start runs only once: it fills both maps, calls the listener's
 * onStart and schedules the task on a daemon timer. Every map access takes the shared lock,
 * because the timer thread reads the maps while other threads write them, and the task's send
 * counter is also kept here.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.pelroza.client.dev.utils.FileUtils;

import java.lang.management.ManagementFactory;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

public class Telemetry {
    /**
     * A random UUID for each instance, which reportStartup stores in both maps and TelemetryTask
     * adds to every send.
     */
    final String sessionId;
    final Map data = Maps.newHashMap();
    private final long interval;
    final TelemetryListener listener;
    private final Timer timer;
    final Object lock;
    final URL url;
    final Map staticData;
    private boolean started;
    int sendCount;

    private void reportStartup() {
        String blankKey = FileUtils.unpack("");
        String fourthPropertyKey = CraftingResult.decodeBinaryB("");
        String thirdPropertyKey = FileUtils.unpack("");
        String secondPropertyKey = CraftingResult.decodeBinaryB("");
        String firstPropertyKey = FileUtils.unpack("");
        String sessionKey = CraftingResult.decodeBinaryB("");
        String sessionStaticKey = FileUtils.unpack("");
        // JVM arguments are collected first, then the session id goes into both maps and four
        // system properties into the dynamic map, and onStart is called last, once both maps are
        // filled.
        this.collectJvmArguments();
        this.putStatic(TextCodec.decode(sessionStaticKey), this.sessionId);
        this.putDynamic(FileUtils.decode(sessionKey), this.sessionId);
        this.putDynamic(TextCodec.decode(firstPropertyKey), System.getProperty(FileUtils.decode(CraftingResult.decodeBinaryB(""))));
        this.putDynamic(TextCodec.decode(secondPropertyKey), System.getProperty(FileUtils.decode(FileUtils.unpack(""))));
        this.putDynamic(TextCodec.decode(thirdPropertyKey), System.getProperty(FileUtils.decode(CraftingResult.decodeBinaryB(""))));
        this.putDynamic(TextCodec.decode(fourthPropertyKey), System.getProperty(FileUtils.decode(FileUtils.unpack(""))));
        this.putDynamic(TextCodec.decode(blankKey), "");
        this.listener.onStart(this);
    }

    public Telemetry(String target, TelemetryListener listener, long interval) {
        this.staticData = Maps.newHashMap();
        this.sessionId = UUID.randomUUID().toString();
        // The second argument makes the timer thread a daemon, so it does not keep the JVM alive.
        this.timer = new Timer(FileUtils.decode(CraftingResult.decodeBinaryB("")), true);
        this.lock = new Object();
        try {
            // The URL joins a fixed prefix, the target, a fixed suffix and the number 2. A
            // malformed result becomes an IllegalArgumentException without the original cause.
            this.url = new URL(TextCodec.decode(FileUtils.unpack("")) + target + FileUtils.decode(CraftingResult.decodeBinaryB("")) + 2);
        } catch (MalformedURLException malformedURLException) {
            throw new IllegalArgumentException();
        }
        this.listener = listener;
        this.interval = interval;
    }

    public void stop() {
        // A cancelled Timer cannot be rescheduled, and start stays a no-op after this call because
        // started is left true.
        this.timer.cancel();
    }

    public long getInterval() {
        return this.interval;
    }

    public void putStatic(String key, Object o) {
        Object object = this.lock;
        synchronized (object) {
            this.staticData.put(key, o);
        }
    }

    // Unmasks the string from its end, alternating two XOR masks.
    public static String decryptStringC(String input) {
        int index;
        int unusedMask = 3 << 3 ^ 3;
        char[] chars = new char[input.length()];
        int secondMask = 5 << 4 ^ 4 << 1;
        int cursor = index = chars.length - 1;
        int firstMask = 4 << 4;
        while (cursor >= 0) {
            chars[index] = (char)(input.charAt(index) ^ firstMask);
            if (--index < 0) break;
            chars[index] = (char)(input.charAt(index) ^ secondMask);
            cursor = --index;
        }
        return new String(chars);
    }

    public void collectMemory() {
        String processorsKey = FileUtils.unpack("");
        String freeMemoryKey = CraftingResult.decodeBinaryB("");
        String maxMemoryKey = FileUtils.unpack("");
        // Each call overwrites four dynamic keys with current values: total, max and free heap and
        // the processor count. It then calls the listener's onStop.
        this.putDynamic(TextCodec.decode(CraftingResult.decodeBinaryB("")), Runtime.getRuntime().totalMemory());
        this.putDynamic(FileUtils.decode(maxMemoryKey), Runtime.getRuntime().maxMemory());
        this.putDynamic(TextCodec.decode(freeMemoryKey), Runtime.getRuntime().freeMemory());
        this.putDynamic(FileUtils.decode(processorsKey), Runtime.getRuntime().availableProcessors());
        this.listener.onStop(this);
    }

    public String getSessionId() {
        return this.sessionId;
    }

    private void collectJvmArguments() {
        List<String> list = ManagementFactory.getRuntimeMXBean().getInputArguments();
        int argumentCount = 0;
        for (String argument : list) {
            // Only arguments starting with a fixed prefix are stored, each under a numbered key.
            // For example, three matches use indexes 0, 1 and 2, and the count entry holds 3.
            if (!argument.startsWith(FileUtils.decode(FileUtils.unpack("")))) continue;
            this.putStatic(TextCodec.decode(CraftingResult.decodeBinaryB("")) + argumentCount++ + FileUtils.decode(FileUtils.unpack("")), argument);
        }
        this.putStatic(TextCodec.decode(CraftingResult.decodeBinaryB("")), argumentCount);
    }

    // Unmasks the string from its end, alternating two XOR masks.
    public static String decryptStringD(String input) {
        int index;
        int secondMask = 3 << 3 ^ 1;
        char[] chars = new char[input.length()];
        int cursor = index = chars.length - 1;
        int firstMask = 4;
        while (cursor >= 0) {
            chars[index] = (char)(input.charAt(index) ^ firstMask);
            if (--index < 0) break;
            chars[index] = (char)(input.charAt(index) ^ secondMask);
            cursor = --index;
        }
        return new String(chars);
    }

    public void putDynamic(String key, Object o) {
        Object object = this.lock;
        synchronized (object) {
            this.data.put(key, o);
        }
    }

    public boolean isStarted() {
        return this.started;
    }

    public void start() {
        if (this.started) {
            return;
        }
        this.started = true;
        this.reportStartup();
        // Runs the first send at once and then repeats every 900000 ms, which is 15 minutes.
        this.timer.schedule(new TelemetryTask(this), 0L, 900000L);
    }

    public Map buildReport() {
        Map report = Maps.newLinkedHashMap();
        Object object = this.lock;
        // Java monitors are reentrant, so the putDynamic calls inside collectMemory can take this
        // lock again. Dynamic entries are copied first, so a static key equal to a dynamic one
        // overwrites it.
        synchronized (object) {
            Iterator iterator;
            this.collectMemory();
            Iterator iterator2 = iterator = this.data.entrySet().iterator();
            while (iterator2.hasNext()) {
                Map.Entry entry;
                entry = (Map.Entry)iterator.next();
                iterator2 = iterator;
                report.put(entry.getKey(), entry.getValue().toString());
            }
            Iterator iterator3 = iterator = this.staticData.entrySet().iterator();
            while (iterator3.hasNext()) {
                Map.Entry entry;
                entry = (Map.Entry)iterator.next();
                iterator3 = iterator;
                report.put(entry.getKey(), entry.getValue().toString());
            }
        }
        return report;
    }
}
