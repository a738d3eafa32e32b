/*
 * Shows one past call from the log: its number, country flag, date, coin cost and minutes, with a
 * call-back button, an invite button and a native ad. The call-back button follows the shared
 * CallCountdown through its broadcasts and stays disabled with a seconds label until the countdown
 * reaches zero. On each resume, if no ad is showing or loading, one is taken from AdManager. When
 * none is ready, the activity posts itself on the ad view and polls every three seconds through
 * run, within the server-set retry limit. Leaving by back or by the end of a call cancels the
 * countdown task before finishing.
 */
package com.telvilia.ui.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.telvilia.ad.AdCountUtils;
import com.telvilia.databinding.ActivityCallRecordDetailBinding;
import com.telvilia.db.data.table.CallRecordData;
import com.telvilia.db.data.table.CountryTable;
import com.telvilia.db.data.table.UserInfo;
import com.telvilia.ui.invite.InvitationActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import freecall.phone.free.call.wifi.calling.R;
import unnamed.AdEventListener;
import unnamed.AdManager;
import unnamed.AppBootstrap;
import unnamed.NativeAdBinder;
import unnamed.NativeAdHolder;
import unnamed.UserAccountService;

public final class CallRecordDetailActivity extends CallBaseActivity<ActivityCallRecordDetailBinding>
        implements Runnable {

    @Override
    public boolean useViewBinding() {
        return true;
    }

    /**
     * Time the last ad was shown. It is static, so every instance shares it, and refreshAd uses it
     * to decide whether a new load counts as forced.
     */
    public static long lastAdTime;
    @Nullable
    public CallRecordData callRecord;
    public AdManager adManager;
    /**
     * Counts forced attempts that AdManager agreed to load; loadAd compares it with the server's
     * adretry limit.
     */
    public int retryCount;

    @Nullable
    public NativeAdView nativeAdView;
    @Nullable
    public NativeAdHolder nativeAd;
    /**
     * 正在加载广告?
     */
    public boolean adLoading;
    @Nullable
    public Runnable countdownTask;
    /**
     * Reports each ad click to the server as an ad operation.
     */
    public final AdEventListener adListener = new AdEventListener() {
        @Override
        public void onAdClicked() {
            UserAccountService.reportAdOperate(CallRecordDetailActivity.this, 6, 2);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        callRecord = getExtraSerializable(CallRecordData.class);
        // Without a record there is nothing to show, so the activity finishes and skips the ad and
        // view setup.
        if (finishIfParamsNull(callRecord)) {
            return;
        }

        adManager = AdManager.Companion.getInstance(this);
        if (adManager != null) {
            // The same listener is removed in onDestroy, so the shared manager stops calling into
            // this activity once it is gone.
            adManager.addAdListener(adListener);
        }

        bindRecord();

        // Seeds the button from the countdown's current value, since ticks broadcast before this
        // screen registered are not received; a finished countdown reads -1 or 0 and enables the
        // button.
        updateCallButton(CallCountdown.companion.getInstance(this).getRemaining());

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 清空倒计时任务
                cancelCountdown();
                finish();
            }
        });
    }

    public void bindRecord() {
        setTitle(R.string.call_details);

        final ActivityCallRecordDetailBinding db = getBinding();
        if (db == null) {
            return;
        }

        db.callNumber.setText(callRecord.getTelFormat());
        // 回拨
        db.callButton.setOnClickListener(this);
        // 邀请好友
        db.inviteButton.setOnClickListener(this);

        nativeAdView = db.nativeAdView;
        NativeAdBinder.prepare(nativeAdView);

        final CountryTable country = AppBootstrap.findCountryByCode(callRecord.country_local);
        // Short date with medium time in the device locale; new Date reads record_time as epoch
        // milliseconds.
        final DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
        final String dateText = formatter.format(new Date(callRecord.record_time));
        if (country == null) {
            db.countryImage.setVisibility(View.GONE);
            db.dateText.setText(dateText);
        } else {
            db.countryImage.setVisibility(View.VISIBLE);
            db.countryImage.setImageResource(AppBootstrap.getFlagResId(this, country.locale));
            // When a country is found, the line reads the country's locale, a space, then the
            // date.
            db.dateText.setText(String.format("%s %s", country.locale, dateText));
        }

        db.callCost.textCoins.setText(String.valueOf(callRecord.tel_coins));
        db.callCost.textTime.setText(String.format(Locale.getDefault(), "%d min",
                callRecord.tel_time_min));
    }

    @Override
    public void onDestroy() {
        // 释放广告资源
        releaseAd();
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
        if (adManager != null) {
            adManager.removeAdListener(adListener);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAd();
    }

    @Override
    public void onUnDoubleClick(View v) {
        final int id = v.getId();
        // Clicks are told apart by view id; any other id is ignored.
        if (id == R.id.btn_invite) {
            InvitationActivity.Companion.start(this, false);
            return;
        }

        if (id == R.id.call_btn) {
            final CountryTable country = AppBootstrap.findCountryByCode(callRecord.country_local);
            // Calling back needs the record's country line; without a match, only an alert is
            // shown.
            if (country == null) {
                showAlertDialog("this country line is not support!", true);
            } else {
                showCallTips(country, callRecord.tel);
            }
        }
    }

    public void releaseAd() {
        if (nativeAdView != null) {
            nativeAdView.setVisibility(View.GONE);
        }

        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    public void cancelCountdown() {
        // The task is posted on the ad view, so removing it needs that view; the field is cleared
        // either way.
        if (countdownTask != null && nativeAdView != null) {
            nativeAdView.removeCallbacks(countdownTask);
        }
        countdownTask = null;
    }

    /**
     * 更新回拨按钮
     *
     * @param secs 时长(秒)
     */
    public void updateCallButton(final int secs) {
        final ActivityCallRecordDetailBinding db = getBinding();
        if (db == null) {
            return;
        }

        // Zero or less, including the -1 a finished CallCountdown leaves, enables the plain call
        // label; for 5 the button is disabled and shows the call_i text with 5.
        if (secs <= 0) {
            db.callButton.setEnabled(true);
            db.callButton.setText(R.string.call);
        } else {
            db.callButton.setEnabled(false);
            db.callButton.setText(getString(R.string.call_i, secs));
        }
    }

    @Override
    public String[] getBroadcastActions() {
        return new String[]{CallCountdown.ACTION_CALL_COUNTDOWN};
    }

    @Override
    public void onBroadcastReceived(String action, Intent data) {
        super.onBroadcastReceived(action, data);

        if (CallCountdown.ACTION_CALL_COUNTDOWN.equals(action)) {
            // A missing extra reads as 0 and so enables the button.
            final int secs = data.getIntExtra(CallCountdown.EXTRA_SECONDS, 0);
            updateCallButton(secs);
        }
    }

    @Override
    public void endActiveCall() {
        super.endActiveCall();
        cancelCountdown();
        finish();
    }

    /**
     * 加载广告
     *
     * @param forceLoad 为 true 时计入重试次数
     */
    public void loadAd(final boolean forceLoad) {
        // Polls posted on the ad view can still fire after the activity closes; this check ends
        // that chain.
        if (isFinishing()) {
            return;
        }

        if (adManager == null) {
            return;
        }

        if (!adManager.hasAdUnitId()) {
            return;
        }

        adLoading = true;

        // takeNativeAd hands over a ready ad if there is one; from then on this activity holds it,
        // and releaseAd destroys it.
        nativeAd = adManager.takeNativeAd();
        if (nativeAd == null) {
            //后台不成功重试
            if (forceLoad && adManager.loadAdIfAllowed()) {
                retryCount++;
            }
            if (retryCount > getBaseData().adretry) {
                return;
            }

            // Polls again in three seconds through run, which calls loadAd(false).
            nativeAdView.postDelayed(this, 3000);
        } else {
            lastAdTime = System.currentTimeMillis();
            // adLoading is cleared only here, once an ad is bound and shown.
            adLoading = false;

            nativeAdView.setVisibility(View.VISIBLE);
            NativeAdBinder.bind(nativeAdView, nativeAd);
        }

    }

    /**
     * {@link #loadAd(boolean)} 加载广告时使用的任务类
     */
    @Override
    public void run() {
        loadAd(false);
    }

    /**
     * 1. 如果广告成功, 则显示
     * 2. 如果广告失败, 则重新读取广告
     */
    public void refreshAd() {
        if (adManager == null) {
            return;
        }

        if (!adManager.hasAdUnitId()) {
            return;
        }

        // 如果用戶或所有广告达到最大点击, 则不加载广告
        final int adClickCount = AdCountUtils.Companion.getInstance(this).getClickCount(adManager);
        final UserInfo userInfo = UserInfo.getInstance(this);
        final int maxClickCount = userInfo == null ? 0 : userInfo.admaxclick;
        // An admaxclick of 0, or a missing UserInfo, means there is no click cap; with a cap of 3,
        // reaching 3 recorded clicks stops ads on this screen.
        if (maxClickCount >= 1 && maxClickCount <= adClickCount) {
            return;
        }

        if (nativeAdView.getVisibility() != View.VISIBLE && !adLoading) {
            // A load counts as forced when at least 25 seconds have passed since the last ad was
            // shown: 30000 ms later it is forced, 10000 ms later it is not.
            loadAd(System.currentTimeMillis() - lastAdTime >= 25 * 1000);
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public static final Companion COMPANION = new Companion();
}
