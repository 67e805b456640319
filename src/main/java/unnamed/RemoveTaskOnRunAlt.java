/*
 * Removes its task from the dispatcher's task queue; scheduleUpload registers it when a resort
 * task is queued.
 */
package unnamed;

class RemoveTaskOnRunAlt implements Runnable {
    final ChunkCompileTask task;
    final ChunkCompileDispatcher dispatcher;

    RemoveTaskOnRunAlt(final ChunkCompileDispatcher dispatcher, final ChunkCompileTask task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public void run() {
        this.dispatcher.taskQueue.remove(this.task);
    }
}
