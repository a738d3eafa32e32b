/*
 * A Runnable that, when run, fetches the service's current task through ScheduledService.getTask
 * and runs it.
 */
package unnamed;

public final class DelayedTaskRunnable implements Runnable {
    public final ScheduledService service;

    public DelayedTaskRunnable(ScheduledService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        ScheduledService.getTask(service).runTask();
    }
}
