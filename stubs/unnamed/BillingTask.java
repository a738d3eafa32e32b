// Play Billing stand-in: the billing task helper BillingTask.
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Stand-in for the billing task helper: work that waits for a billing connection. It runs once;
 * a task that should also run when the connection fails is given the failure message first.
 */
public abstract class BillingTask {
    private boolean executed;
    private final boolean runOnFailure;
    private String errorMessage;

    /**
     * The constructor with defaults, as the callers call it: a set bit of mask takes the default of
     * that argument (bit 1 executed = false, bit 2 runOnFailure = false, bit 4 errorMessage = null).
     */
    public BillingTask(boolean executed, boolean runOnFailure, String errorMessage, int mask, DefaultConstructorMarker marker) {
        this.executed = (mask & 1) == 0 && executed;
        this.runOnFailure = (mask & 2) == 0 && runOnFailure;
        this.errorMessage = (mask & 4) == 0 ? errorMessage : null;
    }

    /**
     * The work itself.
     */
    public abstract void run();

    /**
     * Runs the work, unless it ran already.
     */
    public final void execute() {
        if (executed) {
            return;
        }
        executed = true;
        run();
    }

    public final boolean shouldRunOnFailure() {
        return runOnFailure;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
