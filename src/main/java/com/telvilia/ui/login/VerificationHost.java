/*
 * Interface that lets a code-entry screen share the login-success handling of
 * VerificationActivity, through static helpers that work on the host's activity.
 */
package com.telvilia.ui.login;

import android.app.Dialog;
import android.content.DialogInterface;

import com.telvilia.TelviLiaApp;
import com.telvilia.ui.base.BaseActivity;
import com.common.net.bean.TokenResult;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.PageLauncher;

/**
 * 验证码输入界面的宿主接口，提供登录成功后的通用处理。
 */
public interface VerificationHost {
    /**
     * Every helper call reaches the screen through this, so it must return the live activity and
     * never null.
     */
    BaseActivity getActivity();

    abstract class VerificationHostHelper {
        public static void showSuccessDialog(VerificationHost vh, TokenResult tr) {
            TelviLiaApp.getInstance(vh.getActivity()).finishActivityOfClass(TelviLiaLoginActivity.class);
            Dialog dialog = vh.getActivity().showAlertDialog(R.string.tips_succeed);
            // A null dialog leaves nothing to wait for, so the screen closes at once.
            if (dialog == null) {
                vh.getActivity().finish();
            } else {
                dialog.setOnDismissListener(dialog1 -> onSuccessDismissed(vh, tr, dialog1));
            }
        }

        /**
         * 成功弹窗关闭后结束界面，dev 模式或 logintype==1 时再打开页面。
         */
        public static void onSuccessDismissed(VerificationHost vh, TokenResult tr, DialogInterface dialogInterface) {
            vh.getActivity().finish();
            if (TelviLiaApp.isDevMode() || tr.logintype == 1) {
                PageLauncher.launch(vh.getActivity(), 10);
            }
        }
    }
}
