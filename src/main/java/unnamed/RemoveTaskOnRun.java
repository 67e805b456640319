/*
 * A callback that removes its task from the dispatcher's task queue, so the finished task no
 * longer takes a slot.
 */
package unnamed;

class RemoveTaskOnRun implements Runnable {
    final ChunkCompileTask task;
    final ChunkCompileDispatcher dispatcher;

    RemoveTaskOnRun(final ChunkCompileDispatcher dispatcher, final ChunkCompileTask task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public void run() {
        this.dispatcher.taskQueue.remove(this.task);
    }
}
