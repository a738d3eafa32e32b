/*
 * Drives a three-reel digit slot machine whose stop positions come from a server reward. The spin
 * quota is fetched with a spin-info request and kept in spinInfo. spin() checks the quota and busy
 * state, picks a wait time and posts a spin-gain request; the awarded coin count is split into
 * three digits for the reels, and onSpinResult lowers the local remaining count and forwards the
 * outcome. A separate countdown in run(), started by startSpin or restartTimer, reposts itself
 * every 200 ms while spinBusy holds. Network replies hop to the UI thread before touching fields
 * or listeners.
 */
package com.telvilia.ui.main.slotmachine;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.data.table.UserInfo;
import com.common.net.bean.ClientSignBean;
import com.common.net.bean.SpinInfoResult;
import com.common.net.bean.SpingainResult;
import com.common.net.bean.ClientSignVpnBean;

import freecall.phone.free.call.wifi.calling.R;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.OnLuckDrawCallBack;
import unnamed.ApiCallback;
import unnamed.ApiResult;
import unnamed.ThreadUtils;
import unnamed.UserAccountService;

public final class MySlotMachine extends SlotMachine implements SlotMachine.SpinListener, Runnable {

    /**
     * Null until a spin-info request succeeds, and reset to null when the user id changes; spin()
     * refuses to run while it is null.
     */
    public SpinInfoResult spinInfo;
    /**
     * Set before the spin-info request is sent and cleared when any reply arrives, so only one
     * request is in flight; it is atomic because it is cleared in the network callback, before the
     * hop to the UI thread.
     */
    public final AtomicBoolean infoRequesting = new AtomicBoolean(false);

    /**
     * Set by requestSpinGain and startSpin; cleared when a spin-gain request fails or when run()
     * sees the countdown elapse.
     */
    public boolean spinBusy;
    public boolean manualSpin;
    public long spinStartTime;
    public long spinDuration;
    public long spinInterval = 10000L; // default is 10 seconds.
    /**
     * Last whole-second value sent to onCountdownChanged, so the 200 ms ticks report only when the
     * second changes.
     */
    public int lastSecondsLeft;

    /**
     * Reply of the latest spin-gain request, cleared before each request and passed with gainError
     * to onLuckDrawResult from onSpinResult.
     */
    public SpingainResult gainResult;
    public String gainError;
    public String userId;

    public OnLuckDrawCallBack luckDrawCallBack;

    public MySlotMachine(Context context) {
        super(context);
        init(context);
    }

    public MySlotMachine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Registers itself as the reel listener and starts a quota fetch only when a user id is
     * stored. onReady is posted, so a callback set right after construction still receives it.
     */
    public final void init(Context context) {
        setSlotMachineListener(this);
        userId = BaseDataTable.getInstance(context).userid;
        if (!TextUtils.isEmpty(userId)) {
            requestSpinInfo();
        }
        // each reel shows the digits 0-9
        CopyOnWriteArrayList<String> numbers = new CopyOnWriteArrayList<>();
        for (int i = 0; i < 10; i++) {
            numbers.add(String.valueOf(i));
        }
        setData(numbers);
        post(() -> {
            if (luckDrawCallBack != null) {
                luckDrawCallBack.onReady();
            }
        });
    }

    /**
     * Returns without spinning when the quota is not loaded (a fetch is started), when no spins
     * remain, or while a request or reel animation is running; otherwise it sets spinDuration and
     * asks the server for the result.
     */
    public final void spin(boolean manual) {
        if (ensureSpinInfo()) {
            return;
        }
        if (spinInfo.remains <= 0) {
            TelviLiaApp.getInstance(getContext()).showToastById(R.string.turn_no_count);
            return;
        }
        if (isSpinBusy()) {
            return;
        }

        // once more spins than the remind threshold have been used, the wait gets longer
        long spinRate = spinInterval;
        int remindThreshold = BaseDataTable.getInstance(getContext()).spinremind;
        // With the default 10000 ms interval, threshold 5, total 20 and remains 12, 8 spins are
        // used, which is more than 5, so the wait is 15000 plus half of the current time mod
        // 10000: 15000 to just under 20000 ms. Otherwise it is 10000 plus the time mod 5000, so
        // 10000 to 14999 ms. A threshold of zero or below always takes the second form.
        if (remindThreshold > 0) {
            int count = spinInfo.total - spinInfo.remains;
            if (count > remindThreshold) {
                spinRate = (long) (spinInterval * 1.5 + (System.currentTimeMillis() % spinInterval) * 0.5);
            } else {
                spinRate += (System.currentTimeMillis() % (spinInterval / 2));  // randomized by up to half the interval
            }
        } else {
            spinRate += (System.currentTimeMillis() % (spinInterval / 2));  // randomized by up to half the interval
        }
        // Only run() reads this value, once the countdown is started by restartTimer.
        spinDuration = spinRate;
        manualSpin = manual;
        requestSpinGain();
    }

    public final boolean isSpinBusy() {
        // Busy covers both the pending server request or countdown and the superclass's reel
        // animation.
        return spinBusy || isSpinning();
    }

    /**
     * Returns true, meaning the caller must stop, when the quota is not loaded; requestSpinInfo
     * skips the fetch if one is already in flight or no user id is set.
     */
    public final boolean ensureSpinInfo() {
        if (spinInfo == null) {
            TelviLiaApp.getInstance(getContext()).showToastById(R.string.turn_wait);
            requestSpinInfo();
            return true;
        }
        return false;
    }

    @Override
    public boolean allowsWin(int digitIndex) {
        return true;
    }

    @Override
    public void onSpinResult(int result1, int result2, int result3) {
        // The remaining count is lowered locally rather than fetched again, so listeners see the
        // new quota right after the reels stop; the result itself is reported even when spinInfo
        // is null.
        if (spinInfo != null) {
            spinInfo.remains--;
            if (luckDrawCallBack != null) {
                luckDrawCallBack.onSpinInfoChanged(spinInfo);
            }
        }
        if (luckDrawCallBack != null) {
            luckDrawCallBack.onLuckDrawResult(gainResult, gainError, manualSpin);
        }
    }

    public final void requestSpinInfo() {
        if (TextUtils.isEmpty(userId) || infoRequesting.get()) {
            return;
        }
        infoRequesting.set(true);
        UserAccountService.send(getContext().getApplicationContext(), "/ad/spininfo", new ClientSignBean(BaseDataTable.getInstance(getContext())), new ApiCallback<SpinInfoResult>() {

            @Override
            public Class<SpinInfoResult> getResultClass() {
                return SpinInfoResult.class;
            }

            @Override
            public void onResult(Context context, ApiResult result, SpinInfoResult infoResult) {
                // Cleared before the success check, so a failed reply lets the next call try
                // again.
                infoRequesting.set(false);
                if (result.isSuccess()) {
                    // The stored user record is updated first, then spinInfo is replaced, then
                    // listeners get the loaded and changed events in that order.
                    ThreadUtils.runOnUiThread(() -> {
                        UserInfo userInfo = UserInfo.getInstance(context);
                        if (userInfo != null) {
                            userInfo.updateSpinInfoResult(context, infoResult);
                        }
                        spinInfo = infoResult;
                        if (luckDrawCallBack != null) {
                            luckDrawCallBack.onSpinInfoLoaded(spinInfo);
                        }
                        if (luckDrawCallBack != null) {
                            luckDrawCallBack.onSpinInfoChanged(spinInfo);
                        }
                    });
                }
            }
        });
    }

    private void requestSpinGain() {
        // Clearing the previous outcome keeps a stale result or error from being reported for this
        // spin.
        gainResult = null;
        gainError = null;
        spinBusy = true;
        if (luckDrawCallBack != null) {
            luckDrawCallBack.onSpinRequestStart();
        }
        ClientSignVpnBean bean = new ClientSignVpnBean(getContext(), BaseDataTable.getInstance(getContext()));
        UserAccountService.send(getContext().getApplicationContext(), "/ad/spingain", bean, new ApiCallback<SpingainResult>() {

            @Override
            public Class<SpingainResult> getResultClass() {
                return SpingainResult.class;
            }

            @Override
            public void onResult(Context context, ApiResult result, SpingainResult infoResult) {
                        ThreadUtils.runOnUiThread(()->{
                            if (luckDrawCallBack != null) {
                                luckDrawCallBack.onSpinRequestEnd();
                            }

                            gainResult = infoResult;
                                // On failure the error is reported with a null result, the
                                // countdown display is cleared with -1, and the busy flag is
                                // dropped so the user can try again; the reels never move.
                                if (!result.isSuccess()) {
                                gainError = result.getMessage();
                                if (luckDrawCallBack != null) {
                                    luckDrawCallBack.onLuckDrawResult(null, gainError, manualSpin);
                                }
                                if (luckDrawCallBack != null) {
                                    luckDrawCallBack.onCountdownChanged(-1);
                                }
                                spinBusy = false;
                            } else {
                                int addcoins = gainResult.addcoins;
                                // Splits addcoins into hundreds, tens and ones digits, one per
                                // reel, so 357 stops the reels on 3, 5 and 7.
                                // When the reels cannot start, the result is reported at once, so
                                // the busy flag is released as after a normal stop.
                                if (!spin(addcoins / 100, addcoins % 100 / 10, addcoins % 10)) {
                                    onSpinResult(addcoins / 100, addcoins % 100 / 10, addcoins % 10);
                                }
                            }
                        });
                    }

                });
    }

    /**
     * Starts the countdown on its own, without a server request; with the default interval the
     * duration falls between 10000 and 14999 ms, and -1 is sent first to clear any countdown
     * already shown.
     */
    public final void startSpin() {
        spinDuration = spinInterval + (System.currentTimeMillis() % (spinInterval / 2)); // randomized by up to half the interval
        spinBusy = true;
        if (luckDrawCallBack != null) {
            luckDrawCallBack.onCountdownChanged(-1);
        }
        restartTimer();
    }

    /**
     * Resets the start time and lastSecondsLeft, then runs the first tick at once; spinDuration is
     * kept as last set by spin() or startSpin().
     */
    public final void restartTimer() {
        spinStartTime = System.currentTimeMillis();
        lastSecondsLeft = 0;
        run();
    }

    @Override
    public void run() {
        if (spinBusy) {
            long elapsedTime = System.currentTimeMillis() - spinStartTime;
            if (elapsedTime > spinDuration) {
                spinBusy = false;
                if (luckDrawCallBack != null) {
                    luckDrawCallBack.onCountdownChanged(-1);
                }
            } else {
                int secondsLeft = (int) ((spinDuration - elapsedTime) / 1000);
                postDelayed(this, 200);
                if (lastSecondsLeft != secondsLeft) {
                    lastSecondsLeft = secondsLeft;
                    if (luckDrawCallBack != null) {
                        luckDrawCallBack.onCountdownChanged(secondsLeft);
                    }
                }
            }
        }
    }

    public final void setOnLuckDrawCallBack(OnLuckDrawCallBack onLuckDrawCallBack) {
        this.luckDrawCallBack = onLuckDrawCallBack;
    }

    public final SpinInfoResult getSpinInfo() {
        return spinInfo;
    }

    /**
     * Empty ids are ignored; a new id drops the old quota and fetches the new user's, while the
     * same id changes nothing.
     */
    public final void setUserId(String userid) {
        if (TextUtils.isEmpty(userid)) {
            return;
        }
        if (!TextUtils.equals(userid, userId)) {
            userId = userid;
            spinInfo = null;
            requestSpinInfo();
        }
    }

    /**
     * Values of zero or below are ignored and the current interval is kept; accepted values are
     * stored in milliseconds.
     */
    public final void setSpinInterval(int seconds) {
        if (seconds <= 0) {
            return;
        }
        spinInterval = seconds * 1000;
    }
}
