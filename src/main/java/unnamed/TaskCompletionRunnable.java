/*
 * Base Runnable that runs the subclass's execute method. If execute throws, the exception goes to
 * the optional TaskCompletionSource as a failure. With no source, the exception is dropped.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskCompletionRunnable implements Runnable {

    public final TaskCompletionSource taskCompletionSource;

    public abstract void execute();

    public TaskCompletionRunnable() {
        this.taskCompletionSource = null;
    }

    public TaskCompletionRunnable(TaskCompletionSource source) {
        this.taskCompletionSource = source;
    }

    public final void setFailure(Exception e) {
        if (taskCompletionSource != null) {
            // trySetException leaves an already completed task unchanged instead of throwing.
            taskCompletionSource.trySetException(e);
        }
    }

    public final TaskCompletionSource getTaskCompletionSource() {
        return this.taskCompletionSource;
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            setFailure(e);
        }
    }
}
