/*
 * Shared login-success step for verification screens. It closes the login screen and shows a
 * success dialog, then finishes this screen when the dialog is dismissed, or at once when no
 * dialog was shown.
 */
package com.telvilia.ui.login;

import android.app.Dialog;
import android.content.DialogInterface;

import com.telvilia.TelviLiaApp;
import com.telvilia.ui.base.BaseActivity;
import com.common.net.bean.TokenResult;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.PageLauncher;

public abstract class VerificationActivity extends BaseActivity {

    public void onLoginSuccess(TokenResult tr) {
        TelviLiaApp.getInstance(this).finishActivityOfClass(TelviLiaLoginActivity.class);
        Dialog dialog = showAlertDialog(R.string.tips_succeed);
        if (dialog == null) {
            finish();
        } else {
            dialog.setOnDismissListener(di -> finishAfterDismiss(tr, di));
        }
    }

    /**
     * 成功弹窗关闭后结束界面，dev 模式或 logintype==1 时再打开页面。
     */
    public final void finishAfterDismiss(TokenResult tr, DialogInterface dialogInterface) {
        finish();
        // finish runs first, so the page launched here opens while this screen closes.
        if (TelviLiaApp.isDevMode() || tr.logintype == 1) {
            PageLauncher.launch(this, 10);
        }
    }
}
