/*
 * Base for the dialing screens, built on BindActivity. endActiveCall asks CallHelper for the
 * active call screen and ends it if there is one. showCallTips opens a CallTipsDialog for the
 * chosen country and number before an outgoing call.
 */
package com.telvilia.ui.call;

import androidx.viewbinding.ViewBinding;

import com.telvilia.db.data.table.CountryTable;
import com.telvilia.ui.base.BindActivity;
import com.telvilia.ui.call.bean.CallParam;

import org.jetbrains.annotations.NotNull;

import unnamed.ActiveCallScreen;
import unnamed.CallHelper;

/**
 * 拨号相关界面的基类
 */
public abstract class CallBaseActivity<T extends ViewBinding> extends BindActivity<T> {

	public final CallParam getCallParam() {
		return null;
	}

	public void endActiveCall() {
		ActiveCallScreen activity = CallHelper.instance.getActiveCall(this);
		if (activity != null) {
			// For a CallActivity, endCall hangs up and finishes that screen.
			activity.endCall();
		}
	}

	/**
	 * 当拨出电话前，会提示界面
	 */
	public final void showCallTips(@NotNull CountryTable country,
			@NotNull String tel) {
		new CallTipsDialog(this).showForCountry(country, tel);
	}

}
