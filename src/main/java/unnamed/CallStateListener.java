package unnamed;

/**
 * Receives the SIP engine's call events, always on the main thread.
 */
public interface CallStateListener {

    /**
     * A new state of the current call; state 6 (DISCONNECTED) is the last one.
     */
    void onCallStateChanged(CallStateEvent event);

    /**
     * The microphone was muted or unmuted; first sent once the call's audio is connected.
     */
    void onMuteChanged(boolean muted);

    /**
     * The speakerphone was turned on or off.
     */
    void onSpeakerChanged(boolean enabled);
}
