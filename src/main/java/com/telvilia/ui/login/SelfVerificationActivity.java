/*
 * Manual verification screen: the user texts a given code to a service number, then taps finish to
 * log in. The ManualCodeResult from the intent supplies manualcode and servicetel. initViews shows
 * the code, colours the number red in the tips and locks finish for 10 seconds. The activity is
 * its own Runnable and is posted on the finish button once a second to count down. Finish disables
 * itself and sends /user/manuallogin; on success the token and returned number are stored.
 */
package com.telvilia.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.telvilia.databinding.ActivitySelfVerificationBinding;
import com.telvilia.db.data.table.UserInfo;
import com.common.net.bean.ManualBean;
import com.common.net.bean.ManualCodeResult;
import com.common.net.bean.TokenResult;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.ApiCallback;
import unnamed.ApiResult;
import unnamed.UserAccountService;

public class SelfVerificationActivity extends VerificationActivity implements Runnable {
    public ActivitySelfVerificationBinding binding;
    /**
     * Set in onCreate; the views, the SMS intent and the login request all read manualcode or
     * servicetel from it.
     */
    public ManualCodeResult codeResult;

    /**
     * Seconds left before finish is enabled again; run lowers it by one on each tick and stops
     * posting at zero.
     */
    public int countdown = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        codeResult = (ManualCodeResult) getIntent().getSerializableExtra("base_extras_name");
        if (finishIfParamsNull(codeResult)) return;
        binding = ActivitySelfVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        binding.textCode.setText(codeResult.manualcode);
        String tips = getString(R.string.self_verification_tips, codeResult.servicetel);
        SpannableString ss = new SpannableString(tips);
        if (!TextUtils.isEmpty(codeResult.servicetel)) {
            // The span covers the first match of the number in the formatted tips, for example a
            // 10-character number at index 20 colours characters 20 to 29.
            int i = tips.indexOf(codeResult.servicetel);
            ss.setSpan(new ForegroundColorSpan(Color.RED), i, i + codeResult.servicetel.length(), 0);
        }
        binding.textTips.setText(ss);
        binding.textSms.setOnClickListener(this);
        binding.textFinish.setOnClickListener(this);
        binding.stepB.setOnClickListener(this);
        startCountdown(10);
    }

    @Override
    public void onUnDoubleClick(View view) {
        int id = view.getId();
        if (id == R.id.text_sms) {
            requestSmsCode();
        } else if (id == R.id.step_b) {
            showAlertDialog(R.string.self_verification_tips_2);
        } else if (id == R.id.text_finish) {
            binding.textFinish.setEnabled(false);
            submitManualCode();
        }
    }

    public final void requestSmsCode() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // 没有读取SIM卡,不手动发送
            if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                openSmsApp();
            } else {
                showMessage(R.string.sim_error);
            }
        }
        // The 15 second lock restarts whether or not the SMS app was opened.
        startCountdown(15);
    }

    public final void startCountdown(int time) {
        // Any pending tick is removed first, so a restart leaves one countdown running instead of
        // two ticking twice as fast.
        binding.textFinish.removeCallbacks(this);
        countdown = time;
        binding.textFinish.setEnabled(false);
        binding.textFinish.post(this);
    }

    @Override
    public void run() {
        // Ticks stop once the activity is finishing, so no text is set on a closing screen.
        if (isFinishing()) return;
        if (countdown == 0) {
            binding.textFinish.setEnabled(true);
            binding.textFinish.setText(R.string.sms_have_sent);
        } else {
            // The current value is shown before it is lowered: starting at 10, the label reads 10
            // down to 1, and about ten seconds later the zero branch re-enables the button.
            binding.textFinish.setText(getString(R.string.sms_have_sent_t, countdown));
            countdown--;
            binding.textFinish.postDelayed(this, 1000);
        }
    }

    public void submitManualCode() {
        ManualBean manualBean = new ManualBean(getBaseData());
        manualBean.manualcode = codeResult.manualcode;
        showLoading();
        UserAccountService.send(this, "/user/manuallogin", manualBean, new ApiCallback<TokenResult>() {
            @Override
            public Class<TokenResult> getResultClass() {
                return TokenResult.class;
            }

            @Override
            public void onResult(Context ctx, ApiResult res, TokenResult data) {
                dismissLoading();
                // The lock restarts after every reply, success or failure, so finish becomes
                // usable again later for another try.
                startCountdown(15);
                if (res.isSuccess()) {
                    getBaseData().setToken(ctx, data);

                    // To保存本地数据
                    UserInfo userInfo = UserInfo.getInstance(SelfVerificationActivity.this);
                    if (userInfo != null) userInfo.updateTel(SelfVerificationActivity.this, data.authtel);

                    onLoginSuccess(data);
                } else {
                    showAlertDialog(res.getMessage());
                }
            }
        });
    }

    public final void openSmsApp() {
        Uri uri = Uri.parse(String.format("smsto:%s", codeResult.servicetel));
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", codeResult.manualcode);
        // NEW_TASK starts the messaging app in its own task, and a failed launch is caught so this
        // screen stays open.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
