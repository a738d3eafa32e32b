/*
 * Runnable that applies a list of coin slices to a CoinTurntable, used to post the locally loaded
 * list onto the UI thread.
 */
package com.telvilia.view;

import java.util.List;

public class TurntableInfoTask implements Runnable{
    public final CoinTurntable turntable;

    public final List coins;

    public TurntableInfoTask(CoinTurntable turntable, List coins) {
        this.turntable = turntable;
        this.coins = coins;
    }

    @Override
    public void run() {
        CoinTurntable.applyTurntableInfo(turntable, coins);
    }
}
