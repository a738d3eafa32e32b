/*
 * Screen where the user types an SMS code that is sent with the number in a /user/login request.
 * The VerificationExtra from the intent supplies the country and the number. A full code from the
 * code box hides the keyboard, shows loading and calls login. On success the token is saved, the
 * local user record is updated from the request and onLoginSuccess runs; on failure the code box
 * is cleared and the server message is shown. The tips text opens a dialog whose yes button closes
 * the screen.
 */
package com.telvilia.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telvilia.databinding.ActivityLoginVerificationBinding;
import com.telvilia.db.data.table.UserInfo;
import com.telvilia.view.VerificationCodeEdit;
import com.common.net.bean.LoginBean;
import com.common.net.bean.TokenResult;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.ApiCallback;
import unnamed.ApiResult;
import unnamed.KeyboardUtils;
import unnamed.CallNumberUtils;
import unnamed.UserAccountService;

public class LoginVerificationActivity extends VerificationActivity implements VerificationCodeEdit.OnCodeCompleteListener {
    public ActivityLoginVerificationBinding binding;

    /**
     * Read once in onCreate; initViews and onCodeComplete both use it without a null check, so
     * onCreate returns early when it is missing.
     */
    public VerificationExtra extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = (VerificationExtra) getIntent().getSerializableExtra("base_extras_name");
        // Returns before setContentView, so binding stays null when this returns true.
        if (finishIfParamsNull(extras)) return;
        binding = ActivityLoginVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        binding.verCode.setOnInputListener(this);
        binding.textTel.setText(CallNumberUtils.format(extras.country.locale, extras.tel, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
        binding.verCode.showKeyboard();
        binding.textTips.setOnClickListener(this);
    }

    @Override
    public void onUnDoubleClick(View view) {
        if (view.getId() == R.id.text_tips) {
            showNoSmsDialog();
        }
    }

    @Override
    public void onCodeComplete(String code) {
        KeyboardUtils.hideKeyboard(this);
        showLoading();
        login(extras, code);
    }

    public void login(VerificationExtra extra, String code) {
        LoginBean loginBean = new LoginBean(getBaseData());
        // The country code and the number are joined as text, for example code 44 and tel
        // 7700900123 give 447700900123, while nprefix holds the code alone.
        loginBean.authtel = extra.country.code + extra.tel;
        loginBean.nprefix = String.valueOf(extra.country.code);
        loginBean.smscode = code;
        UserAccountService.send(this, "/user/login", loginBean, loginBean, new ApiCallback<TokenResult>() {
            @Override
            public Class<TokenResult> getResultClass() {
                return TokenResult.class;
            }

            @Override
            public void onResult(Context ctx, ApiResult res, TokenResult data) {
                dismissLoading();
                if (res.isSuccess()) {
                    getBaseData().setToken(ctx, data);
                    UserInfo userInfo = UserInfo.getInstance(LoginVerificationActivity.this);
                    if (userInfo != null) {
                        // The number is read back from the request attached to the result, so the
                        // stored number is the one that was sent.
                        LoginBean request = (LoginBean) res.getRequest();
                        userInfo.updateTel(LoginVerificationActivity.this, request);
                    }
                    onLoginSuccess(data);
                } else {
                    // Clearing the box means the next full code starts a new login attempt.
                    binding.verCode.clearCode();
                    showAlertDialog(res.getMessage());
                }
            }
        });
    }

    public void showNoSmsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.no_sms_tops_1);
        builder.setPositiveButton(R.string.yes, (dialog, which) -> onConfirmExit(dialog, which));
        builder.setNegativeButton(R.string.no, null);
        Dialog dialog = builder.show();
        // Only taps outside the dialog are blocked here; the back key can still cancel it.
        if (dialog != null) dialog.setCanceledOnTouchOutside(false);
    }

    public final void onConfirmExit(DialogInterface dialog, int which) {
        finish();
    }
}
