/*
 * Is a Runnable that, when run, does not run task itself; it posts a job to AdConfigs.executor,
 * where listener.handleTask receives the task on the executor's thread.
 */
package unnamed;

public final class ExecutorTask implements Runnable {
    public final TaskListener listener;
    public final Runnable task;

    public ExecutorTask(final TaskListener listener, final Runnable task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        AdConfigs.executor.execute(() -> this.listener.handleTask(this.task));
    }
}
