/*
 * Carries one chunk compile job: the chunk, a CompileType, and a buffer set and CompiledChunk
 * supplied later through setters. A per-task ReentrantLock, exposed through getLock, guards the
 * status, the finished flag and the callback list. finish() sets DONE and runs every registered
 * callback. whenFinished runs a callback at once if the task has already finished. Two static XOR
 * helpers sit alongside.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class ChunkCompileTask {
    private final CompileType callbackCollector;
    private CompiledChunk listener;
    private final RenderChunk chunk;
    private final ReentrantLock lock = new ReentrantLock();
    private final List pendingRunnables = Lists.newArrayList();
    private boolean finished;
    private TaskStatus status = TaskStatus.PENDING;
    private BufferSetHolder buffer;


    public void finish() {
        this.lock.lock();

        try {
            this.finished = true;
            this.status = TaskStatus.DONE;

            for (Iterator iterator = this.pendingRunnables.iterator(); iterator.hasNext(); ) {
                Runnable runnable = (Runnable) iterator.next();
                runnable.run();
            }
        } finally {
            this.lock.unlock();
        }
    }

    public void setStatus(TaskStatus status) {
        this.lock.lock();

        try {
            this.status = status;
        } finally {
            this.lock.unlock();
        }
    }

    // XORs characters from the end of the string, alternating between two keys
    public static String xorDecode(String encoded) {

        // Shift binds tighter than XOR, so key1 = 40 ^ 2 = 42 and key2 = 40 ^ 1 = 41.
        int key1 = 5 << 3 ^ 2;
        int key2 = 5 << 3 ^ 1;

        int n = encoded.length();
        char[] decoded = new char[n];
        int i = n - 1;
        // The last character always takes key2, and parity counted from the end picks the key: for
        // length 3, indices 2, 1, 0 use 41, 42, 41.
        while (i >= 0) {
            decoded[i] = (char) (encoded.charAt(i--) ^ key2);
            if (i < 0) break;
            decoded[i] = (char) (encoded.charAt(i--) ^ key1);
        }

        return new String(decoded);
    }


    public void setBuffer(BufferSetHolder buffer) {
        this.buffer = buffer;
    }

    public boolean isFinished() {
        return this.finished;
    }

    // XORs characters from the end of the string, alternating between two keys
    public static String xorDecodeShift(String encoded) {

        // Both keys are 8, so every character is XORed with 8, and applying the method twice
        // restores the input.
        int key1 = 1 << 3;
        int key2 = 1 << 3;

        int n = encoded.length();
        char[] decoded = new char[n];
        int i = n - 1;
        while (i >= 0) {
            decoded[i] = (char) (encoded.charAt(i--) ^ key2);
            if (i < 0) break;
            decoded[i] = (char) (encoded.charAt(i--) ^ key1);
        }

        return new String(decoded);
    }


    public void whenFinished(Runnable runnable) {
        this.lock.lock();

        try {
            this.pendingRunnables.add(runnable);

            // A callback added after finish() runs immediately, still under the lock, so late
            // registrations still fire; it also stays in the list.
            if (this.finished) {
                runnable.run();
            }
        } finally {
            this.lock.unlock();
        }
    }

    public void setListener(CompiledChunk listener) {
        this.listener = listener;
    }

    public RenderChunk getChunk() {
        return this.chunk;
    }

    public CompiledChunk getListener() {
        return this.listener;
    }

    public BufferSetHolder getBuffer() {
        return this.buffer;
    }

    public ChunkCompileTask(RenderChunk chunk, CompileType callbackCollector) {
        this.chunk = chunk;
        this.callbackCollector = callbackCollector;
    }

    public TaskStatus getStatus() {
        return this.status;
    }

    public ReentrantLock getLock() {
        return this.lock;
    }

    public CompileType getCallbackCollector() {
        return this.callbackCollector;
    }
}
