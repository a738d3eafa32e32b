package unnamed;

/**
 * A screen that holds a call in progress (CallActivity).
 */
public interface ActiveCallScreen {

    /**
     * Hangs up the call and closes the screen.
     */
    void endCall();
}
