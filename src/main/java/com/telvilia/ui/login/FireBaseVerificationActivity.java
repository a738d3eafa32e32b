/*
 * Screen where the user types the SMS code for Firebase phone sign-in. onCreate reads a
 * VerificationExtra from the intent under "base_extras_name" and keeps it in extras; if it is
 * absent, finishIfParamsNull closes the screen before any views are set up. Otherwise setupViews
 * makes this screen the listener of the code box, shows the number in national format and hides
 * the tips text. When the code box reports a full code, onCodeComplete builds a
 * PhoneAuthCredential from the stored verificationId and that code, then passes it with the
 * country code and number to signInWithCredential.
 */
package com.telvilia.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.databinding.ActivityLoginVerificationBinding;
import com.telvilia.ui.base.BaseActivity;
import com.telvilia.view.VerificationCodeEdit;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.io.Serializable;

import unnamed.KeyboardUtils;
import unnamed.CallNumberUtils;

/**
 * Firebase 手机号验证的验证码输入界面。
 * <p>
 * 入参是 VerificationExtra。
 */
public final class FireBaseVerificationActivity extends FirebaseResultActivity<ActivityLoginVerificationBinding>
        implements VerificationHost, VerificationCodeEdit.OnCodeCompleteListener {

    /**
     * Set once in onCreate, and read again when the code is complete for verificationId, country
     * code and number.
     */
    public VerificationExtra extras;

    @Override
    public ActivityLoginVerificationBinding inflateBinding(LayoutInflater inf, ViewGroup par, boolean attachToRoot) {
        return ActivityLoginVerificationBinding.inflate(inf, par, attachToRoot);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable serializableExtra = getIntent().getSerializableExtra("base_extras_name");
        // A missing extra and an extra of another type both become null here, so
        // finishIfParamsNull treats them the same way.
        VerificationExtra extra = serializableExtra instanceof VerificationExtra
                ? (VerificationExtra) serializableExtra : null;
        this.extras = extra;
        if (finishIfParamsNull(extra)) return;
        setupViews();
    }

    // 绑定监听器与初始化 uI
    private void setupViews() {
        ActivityLoginVerificationBinding binding = getBinding();
        if (binding == null) return;
        binding.verCode.setOnInputListener(this);
        if (extras != null) {
            binding.textTel.setText(CallNumberUtils.format(extras.country.locale, extras.tel, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
        }
        binding.verCode.showKeyboard();
        binding.textTips.setVisibility(View.GONE);
    }

    @Override
    public void onCodeComplete(String code) {
        KeyboardUtils.hideKeyboard(this);
        showLoading();
        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(extras.verificationId, code);
        //使用上一步生成的credential（内含verificationId和验证码）完成登录
        signInWithCredential(credential, extras.country.code, extras.tel);
    }

}
