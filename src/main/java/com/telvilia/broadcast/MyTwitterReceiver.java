/*
 * Broadcast receiver whose onReceive has an empty body, so delivered intents have no effect.
 */
package com.telvilia.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyTwitterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
