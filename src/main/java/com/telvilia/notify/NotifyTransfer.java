/*
 * Handles a notification click broadcast. It first tells NotifyHelper about the click. If the app
 * object reports a top activity, it brings that activity's task to the front with home behind it
 * and sends the "action:click_notify" action. With no top activity, it starts the package's launch
 * intent instead.
 */
package com.telvilia.notify;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvilia.TelviLiaApp;

import unnamed.BroadcastUtils;
import unnamed.NotifyHelper;

public class NotifyTransfer extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		NotifyHelper.getInstance(context).onNotifyClicked();
		Activity top = TelviLiaApp.getInstance(context).getTopActivity();
		if (top != null) {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			if (am != null) {
				am.moveTaskToFront(top.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
			}
			BroadcastUtils.sendAction(context, "action:click_notify");
		} else {
			// getLaunchIntentForPackage gives null when the package has no launcher activity, and
			// then nothing is started.
			Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			if (launcher != null) {
				// A receiver has no task of its own to start the activity in.
				launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(launcher);
			}
		}
	}
}
