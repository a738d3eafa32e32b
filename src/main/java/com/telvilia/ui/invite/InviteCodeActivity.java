/*
 * Lets the user submit an invite code. The trimmed input is checked, the keyboard is hidden, and
 * the code is posted to /invite/verifycode while a loading dialog shows. On success the user info
 * is refreshed and an alert shown; closing the alert finishes the screen and launches page 8. On
 * failure the server's message is shown and the user can try again.
 */
package com.telvilia.ui.invite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.databinding.ActivityInviteCodeBinding;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.ui.base.BaseActivity;
import com.telvilia.ui.base.BindActivity;
import com.common.net.bean.InviteVerifyBean;

import freecall.phone.free.call.wifi.calling.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ApiResult;
import unnamed.PageLauncher;
import unnamed.KeyboardUtils;
import unnamed.UserAccountService;

public final class InviteCodeActivity extends BindActivity<ActivityInviteCodeBinding> {
    public static final InviteCodeActivity.Companion Companion = new InviteCodeActivity.Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static void start(Activity activity) {
            // Opening needs user info; without it the call returns without navigating.
            if (BaseDataTable.getInstance(activity).mUserInfo == null) {
                return;
            }
            activity.startActivity(new Intent(activity, InviteCodeActivity.class));
        }

        public Companion() {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.invite_title);
        ActivityInviteCodeBinding binding = getBinding();
        if (binding != null) {
            binding.btnInput.setOnClickListener(this);
            binding.btnLater.setOnClickListener(this);
            // The keyboard is opened for the code field as soon as the screen is created.
            KeyboardUtils.showKeyboard(binding.edit);
        }
    }

    @Override
    public void onUnDoubleClick(View v) {
        if (v.getId() == R.id.btn_input) {
            ActivityInviteCodeBinding binding = getBinding();
            if (binding != null) {
                // Trimming makes whitespace-only input count as empty, so "  " becomes "" and the
                // tip is shown.
                String code = binding.edit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showMessage(R.string.tips_input_code);
                    return;
                }
                KeyboardUtils.hideKeyboard(this);
                verifyInviteCode(code);
                return;
            }
            return;
        }
        if (v.getId() == R.id.btn_later) {
            finish();
        }
    }

    @Override
    public boolean useViewBinding() {
        return true;
    }

    @Override
    public ActivityInviteCodeBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ActivityInviteCodeBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    public final void verifyInviteCode(String code) {
        // The request bean is built from base data before the code is set. Loading shows before
        // sending, and onVerifyResult dismisses it first whatever the outcome.
        InviteVerifyBean inviteVerifyBean = new InviteVerifyBean(getBaseData());
        inviteVerifyBean.inputcode = code;
        showLoading();
        UserAccountService.send(this, "/invite/verifycode", inviteVerifyBean, (context, result) -> onVerifyResult(this, context, result));
    }

    public static final void onVerifyResult(InviteCodeActivity activity, Context context, ApiResult apiResult) {
        activity.dismissLoading();
        if (apiResult.isSuccess()) {
            UserAccountService.refreshUserInfo(context, activity.getBaseData());
            Dialog dialog = activity.showAlertDialog(R.string.tips_invite_success);
            // When no alert dialog is returned, the screen finishes at once and the page launch in
            // onDialogDismissed is skipped.
            if (dialog == null) {
                activity.finish();
            } else {
                dialog.setOnDismissListener(dialogInterface -> onDialogDismissed(activity, dialogInterface));
            }
            return;
        }
        activity.showMessage(apiResult.getMessage());
    }

    public static final void onDialogDismissed(InviteCodeActivity activity, DialogInterface dialogInterface) {
        activity.finish();
        // finish() only schedules the close, so the finishing activity can still start the next
        // page.
        PageLauncher.launch(activity, 8);
    }
}
