/*
 * Launch screen that shows its layout, ignores back presses and, after a fixed five seconds,
 * either shows an app-open ad or opens the main screen. The ad is loaded on a background thread
 * only when configuration forces it or the 50% draw hits. splashAd is shared between the load
 * callback and the delayed task, so an ad that is not loaded within five seconds is never shown.
 * Ad dismissal, a failure to show, and the no-ad path all reach startMainActivity, which finishes
 * this screen.
 */
package com.telvilia.ui.launch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.telvilia.databinding.ActivityLauncherBinding;
import com.telvilia.ui.base.BaseActivity;
import com.telvilia.ui.main.TelviLiaMainActivity;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.AdConfig;
import unnamed.AdErrorInfo;
import unnamed.AdRequestHelper;
import unnamed.ProbabilityUtils;
import unnamed.ThreadUtils;

/**
 * 启动屏与冷启动广告入口界面。
 */
public final class TelviLiaLauncherActivity extends AppCompatActivity {

    public ActivityLauncherBinding binding;
    public AppOpenAd splashAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts before the layout is set so it can use the whole five-second wait.
        if (AdConfig.forceSplashAd || isSampled()) {
            ThreadUtils.INSTANCE.execute(() -> loadAd());
        }
        binding = ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupWindow();
        scheduleNavigation();
    }

    /**
     * 配置启动页窗口。
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            BaseActivity.Companion.setLightStatusBar(window, true);
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 启动页禁用返回键。
            }
        });
    }

    /**
     * 按 50% 概率决定是否加载冷启动广告。
     */
    private boolean isSampled() {
        return ProbabilityUtils.hit(0.5);
    }

    /**
     * 启动延迟跳转任务。
     */
    public final void scheduleNavigation() {
        // The delay does not depend on ad loading, and showAdOrMain runs once, so a late ad is
        // stored but unused.
        ThreadUtils.INSTANCE.postDelayed(() -> showAdOrMain(), 5000L);
    }

    /**
     * 有可用广告时展示广告；否则直接进入主界面。
     */
    public final void showAdOrMain() {
        AppOpenAd ad = this.splashAd;
        if (ad != null) {
            // After showing, navigation waits for the ad's dismiss or failure callback.
            ad.show(this);
            overridePendingTransition(R.anim.slide_right_in, 0);
        } else {
            startMainActivity(false);
        }
    }

    /**
     * 加载冷启动广告。
     */
    public final void loadAd() {
        String adId = AdConfig.getInstance(this).getSplashAdUnitId();
        // With no ad unit id, splashAd stays null and the delayed task opens the main screen
        // directly.
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequestHelper.configure(this, builder);
        AdRequest request = builder.build();
        AppOpenAd.load(this, adId, request, new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object loaded) {
                AppOpenAd ad = (AppOpenAd) loaded;
                ad.setImmersiveMode(true);
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        startMainActivity(true);
                    }

                    // An ad that cannot be shown opens the main screen too, or the splash would stay.
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdErrorInfo error) {
                        startMainActivity(false);
                    }
                });
                // Stored only after the content callback is attached, so a shown ad always leads
                // on to the main screen.
                splashAd = ad;
            }
        });
    }

    /**
     * 跳转到主界面；广告关闭后的跳转经由 ThreadUtils 投递执行。
     */
    public final void startMainActivity(final boolean adShown) {
        // Skips the launch once this screen is finishing, so a second call does not open the main
        // screen again.
        if (isFinishing()) {
            return;
        }
        final Intent intent = new Intent(this, TelviLiaMainActivity.class);
        if (adShown) {
            // After a dismissed ad, the launch is posted through ThreadUtils instead of running
            // directly inside the ad callback.
            ThreadUtils.INSTANCE.post(() -> startWithTransition(intent));
        } else {
            startWithTransition(intent);
        }
    }

    /**
     * 执行主界面跳转和启动页 finish。
     */
    private void startWithTransition(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        // Finishing removes the launch screen, so back from the main screen does not return here.
        finish();
    }
}
