/*
 * Runs queued tasks on one background thread, started when the class is first loaded and looping
 * forever, that calls each task's update and drops tasks returning false. Other threads add tasks
 * through the synchronized list. flush blocks its caller until every submitted task has finished,
 * and while it waits the 10 ms pause between tasks is skipped.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexBuffer;

public class BackgroundWorker implements Runnable {

    private static final BackgroundWorker instance = new BackgroundWorker();
    private List tasks;
    /**
     * Both counters only ever grow; flush waits until they are equal.
     */
    private volatile long submittedCount;
    private volatile long completedCount;
    private volatile boolean flushing;

    private BackgroundWorker() {
        tasks = Collections.synchronizedList(Lists.newArrayList());
        Thread thread = new Thread(this, QuadDistanceComparator.decodeStringA(VertexBuffer.e("")));
        // Priority 1 is Thread.MIN_PRIORITY.
        thread.setPriority(1);
        thread.start();
    }

    private void processTasks() {
        for (int i = 0; i < tasks.size(); i++) {
            if (!((BackgroundTask) tasks.get(i)).update()) {
                // The i-- keeps the index on the element that shifted into the removed slot.
                tasks.remove(i--);
                completedCount++;
            }
            try {
                Thread.sleep(flushing ? 0L : 10L);
            } catch (InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
        }

        if (tasks.isEmpty()) {
            try {
                // Idle back-off so an empty queue does not spin the thread.
                Thread.sleep(25L);
            } catch (InterruptedException interruptedexception1) {
                interruptedexception1.printStackTrace();
            }
        }
    }

    public void flush() throws InterruptedException {
        for (flushing = true; submittedCount != completedCount; Thread.sleep(10L)) {
            ;
        }
        flushing = false;
    }

    public void submit(BackgroundTask backgroundtask) {
        // A task already queued is not counted again, which keeps the two counters paired.
        if (tasks.contains(backgroundtask)) {
            return;
        } else {
            submittedCount++;
            tasks.add(backgroundtask);
            return;
        }
    }

    public static BackgroundWorker getInstance() {
        return instance;
    }

    @Override
    public void run() {
        do {
            processTasks();
        } while (true);
    }
}
