/*
 * Runs a once-per-second countdown that is shared across the app and broadcasts the seconds left,
 * so screens such as the call record detail can keep their call button disabled until it reaches
 * zero. start reads the interval from BaseDataTable, cancels any pending tick and runs the first
 * tick at once. Each run then broadcasts the current value and reposts itself one second later
 * through ThreadUtils while the decremented count is still zero or more. Callers get the single
 * instance through Companion.getInstance or the static getInstance, which cache it on the app
 * object.
 */
package com.telvilia.ui.call;

import android.content.Context;
import android.content.Intent;

import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.table.BaseDataTable;

import unnamed.BroadcastUtils;
import unnamed.ThreadUtils;

public final class CallCountdown implements Runnable {

    public static final String ACTION_CALL_COUNTDOWN = "action:call_countdown";
    public static final String EXTRA_SECONDS = "base_extras_name";

    public final Context context;
    public int remaining;

    public CallCountdown(Context context) {
        this.context = context;
    }

    public void start() {
        final int interval = BaseDataTable.getInstance(context).highfreqinterval;
        if (interval <= 0) {
            return;
        }

        remaining = interval;
        // Drops any tick already queued, so calling start again restarts the count instead of
        // running two chains at once.
        ThreadUtils.Companion.removeCallbacks(this);

        run();
    }

    public int getRemaining() {
        return remaining;
    }

    public void sendTick() {
        final Intent data = new Intent(ACTION_CALL_COUNTDOWN);
        data.putExtra(EXTRA_SECONDS, remaining);
        BroadcastUtils.send(context, data);
    }

    @Override
    public void run() {
        sendTick();

        // With an interval of 3 the broadcasts carry 3, 2, 1 and 0, after which remaining rests at
        // -1.
        if (--remaining >= 0) {
            ThreadUtils.Companion.postDelayed(this, 1000);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public CallCountdown getInstance(final Context context) {
            final TelviLiaApp app = TelviLiaApp.getInstance(context);
            final Object data = app.getCachedObject(CallCountdown.class);
            if (data instanceof CallCountdown) {
                return (CallCountdown) data;
            }

            final CallCountdown countdown = new CallCountdown(context);
            app.cacheObject(countdown);

            return countdown;
        }
    }

    public static final CallCountdown.Companion companion = new CallCountdown.Companion();

    /**
     * The shared countdown; the same as companion.getInstance, for callers written in Kotlin.
     */
    public static CallCountdown getInstance(final Context context) {
        return companion.getInstance(context);
    }
}
