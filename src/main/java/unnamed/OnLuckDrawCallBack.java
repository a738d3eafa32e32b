package unnamed;

import com.common.net.bean.SpinInfoResult;
import com.common.net.bean.SpingainResult;

/**
 * What the slot machine (MySlotMachine) tells its owner: spin info from /ad/spininfo, the
 * /ad/spingain request going out and coming back, the result once the reels stop, and the
 * countdown until the next spin.
 */
public interface OnLuckDrawCallBack {
    /**
     * The machine is set up and its owner may read it.
     */
    void onReady();

    /**
     * Fresh spin info arrived from the server.
     */
    void onSpinInfoLoaded(SpinInfoResult spinInfo);

    /**
     * The spin info changed, after a fetch or after a spin used one of the remaining spins.
     */
    void onSpinInfoChanged(SpinInfoResult spinInfo);

    void onSpinRequestStart();

    void onSpinRequestEnd();

    /**
     * Seconds until the next spin is allowed; -1 when the wait is over.
     */
    void onCountdownChanged(int seconds);

    /**
     * The result of a spin: the gain once the reels stopped, or null with the server's message.
     * manual is the popup decision the spin was started with.
     */
    void onLuckDrawResult(SpingainResult result, String error, boolean manual);
}
