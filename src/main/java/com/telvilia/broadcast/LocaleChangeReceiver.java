/*
 * Relays the system locale-changed broadcast as the app-level "action:locale_changed" action
 * through BroadcastUtils; any other intent action is ignored.
 */
package com.telvilia.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.BroadcastUtils;

public final class LocaleChangeReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.LOCALE_CHANGED".equals(intent.getAction())) {
            BroadcastUtils.sendAction(context, "action:locale_changed");
        }
    }
}
