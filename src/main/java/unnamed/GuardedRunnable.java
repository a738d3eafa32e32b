package unnamed;

/**
 * Runnable that skips its work when the owner is stopped and reports exceptions thrown by the work
 * to the owner, running the fallback in both cases.
 */
public abstract class GuardedRunnable implements Runnable {

  public final TaskHost owner;
  public final long startTimestamp;
  public final long endTimestamp;
  public final boolean reportFailure;

  public GuardedRunnable(TaskHost owner, boolean reportFailure) {
    this.owner = owner;
    // Both times are captured when the task is built, not when it runs. One comes from the wall
    // clock and one from elapsed realtime.
    this.startTimestamp = owner.clock.currentTimeMillis();
    this.endTimestamp = owner.clock.elapsedRealtime();
    this.reportFailure = reportFailure;
  }

  public abstract void execute();

  public void onFallback() {}

  @Override
  public final void run() {
    // When the owner is stopped, execute is skipped and only onFallback runs.
    if (TaskHost.isStopped(owner)) {
      onFallback();
      return;
    }
    try {
      execute();
    } catch (Exception e) {
      // The exception is reported to the owner, and then the fallback runs.
      TaskHost.reportException(owner, e, false, this.reportFailure);
      onFallback();
    }
  }
}
