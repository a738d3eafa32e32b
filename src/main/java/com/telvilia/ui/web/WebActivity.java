/*
 * Shows a web page whose URL comes in the "base_extras_name" extra, with JavaScript and DOM
 * storage on. After a page on the start URL's host finishes loading, its cookies are saved to
 * private preferences, and they are set again before later navigations to that host. Page scripts
 * can call Android.startFunction() to show a reward ad through the shared reward controller. When
 * the ad is dismissed with a reward, the page's RewardAdsCallBack() is run. Back steps through
 * WebView history before closing the screen.
 */
package com.telvilia.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;

import com.telvilia.TelviLiaApp;
import com.telvilia.ad.BaseAdController;
import com.telvilia.databinding.ActivityWebBinding;
import com.telvilia.db.storage.TelviLiaStorage;
import com.telvilia.ui.base.BindActivity;
import com.telvilia.ui.main.RewardAdManager;
import com.telvilia.ui.main.dialog.RewardCancelDialog;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.BaseRewardAd;
import unnamed.EarnedReward;
import unnamed.RewardAdSession;

public final class WebActivity
    extends
        BindActivity<ActivityWebBinding> {

    /**
     * Stateless helper used to open this screen and to host the script bridge type.
     */
    public static final WebNavigator navigator = new WebNavigator();
    /**
     * Shared reward controller. It is pointed at this activity in onCreate and detached in
     * onDestroy.
     */
    public RewardAdManager rewardController;

    @Override
    public ActivityWebBinding inflateBinding(
        LayoutInflater inf,
        ViewGroup group,
        boolean flag
    ) {
        return ActivityWebBinding.inflate(inf, group, flag);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        // With no URL the screen closes before the controller is fetched, so onDestroy finds
        // rewardController null.
        String url = getIntent().getStringExtra("base_extras_name");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        rewardController =
            RewardAdManager.Companion.getInstance(this);
        if (rewardController != null) {
            rewardController.setActivityRef(this);
        }

        CookieManager.getInstance().setAcceptCookie(true);

        // Fixed from the start URL. When it has no host, isSameHost is always false, and no
        // cookies are saved or restored.
        final String baseHost = Uri.parse(url).getHost();

        ActivityWebBinding bind = getBinding();
        if (bind != null) {
            WebSettings settings = bind.webView.getSettings();

            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);

            bind.webView.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(
                        WebView view,
                        WebResourceRequest request
                    ) {
                        // Cookies are restored only for requests on the start host, compared
                        // without regard to case.
                        if (request != null && isSameHost(request.getUrl(), baseHost)) {
                            Context context = WebActivity.this;
                            CookieManager cm = CookieManager.getInstance();
                            SharedPreferences pref = context.getSharedPreferences(
                                "air_talk_cookie",
                                Context.MODE_PRIVATE
                            );

                            String cookie = pref.getString("air_talk_cookie", "");
                            // The saved string holds several "name=value" pairs; setCookie takes one
                            // each, since the rest of a string would be read as attributes.
                            for (String pair : cookie.split(";")) {
                                if (!TextUtils.isEmpty(pair.trim())) {
                                    cm.setCookie(request.getUrl().toString(), pair.trim());
                                }
                            }
                        }
                        // The default answer is false, so the WebView loads every URL itself,
                        // including those on other hosts.
                        return super.shouldOverrideUrlLoading(view, request);
                    }

                    @Override
                    public void onPageFinished(
                        WebView view,
                        String url
                    ) {
                        super.onPageFinished(view, url);

                        if (url == null || !isSameHost(Uri.parse(url), baseHost)) {
                            return;
                        }

                        CookieManager cm = CookieManager.getInstance();
                        // getCookie returns every cookie for the URL as one "name=value; ..."
                        // string, or null when there are none.
                        String cookie = cm.getCookie(url);

                        Context context = WebActivity.this;
                        SharedPreferences pref = context.getSharedPreferences(
                            "air_talk_cookie",
                            Context.MODE_PRIVATE
                        );

                        SharedPreferences.Editor editor = pref.edit();
                        // A null cookie removes the key, so the next restore reads the "" default
                        // and sets nothing.
                        editor.putString("air_talk_cookie", cookie);
                        editor.apply();
                    }
                }
            );

            RewardAdManager controller = rewardController;
            // Without a cached reward controller (e.g. the process was restored onto this screen)
            // the page gets no bridge.
            if (controller != null) {
                WebNavigator.JsBridge bridge = new WebNavigator.JsBridge(
                    controller,
                    bind.webView
                );
                // Page scripts see this object as "Android"; only startFunction carries
                // @JavascriptInterface, so it is the only method they can call.
                bind.webView.addJavascriptInterface(bridge, "Android");
            }

            bind.webView.loadUrl(url);
        }

        // Back goes to the previous page while WebView history allows it, and otherwise closes the
        // screen.
        getOnBackPressedDispatcher().addCallback(
            this,
            new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    ActivityWebBinding bind = getBinding();
                    if (bind != null) {
                        WebView rwv = bind.webView;
                        if (rwv != null && rwv.canGoBack()) {
                            ActivityWebBinding bn = getBinding();
                            WebView bindwv = bn != null ? bn.webView : null;
                            if (bindwv != null) bindwv.goBack();
                            return;
                        }
                    }
                    finish();
                }
            }
        );
    }

    /**
     * Exact host match ignoring case, so a subdomain of host does not count; a null on either side
     * gives false.
     */
    private static boolean isSameHost(Uri uri, String host) {
        return host != null && uri != null && host.equalsIgnoreCase(uri.getHost());
    }

    /**
     * Detaches this activity from the shared controller, so the controller no longer refers to a
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        BaseAdController controller = rewardController;
        if (controller != null) {
            controller.setActivityRef(null);
        }
        super.onDestroy();
    }

    public static final class WebNavigator {

        /**
         * Passes the URL in the same "base_extras_name" extra that onCreate reads.
         */
        public final void launch(
            Activity activity,
            String url
        ) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("base_extras_name", url);
            activity.startActivity(intent);
        }

        /**
         * Connects page scripts to the reward controller and keeps the WebView so a reward can
         * call back into the page.
         */
        public static final class JsBridge {

            public final BaseRewardAd reward;
            public final WebView webView;

            public JsBridge(BaseRewardAd reward, WebView web) {
                this.reward = reward;
                this.webView = web;
            }

            public final WebView getWebView() {
                return webView;
            }

            /**
             * Checks run in this order. While a reward is still waiting, a toast is shown and no
             * ad starts. Next, checkClickLimit() must pass before an ad is requested; otherwise a
             * different toast explains the wait.
             */
            private static void showRewardAd(
                final Activity activity,
                final JsBridge bridge
            ) {
                if (TelviLiaStorage.Companion.isRewardWaiting(activity)) {
                    TelviLiaApp.getInstance(activity)
                        .showToastById(
                            R.string.reward_wait_tips
                        );
                    return;
                }

                if (bridge.reward.checkClickLimit()) {
                    bridge.reward.showAdOrReward(
                        11,
                        null,
                        false,
                        new BaseRewardAd.ExtendedRewardCallback() {
                            // Session handed over by onAdLoaded; it is cleared after each
                            // dismissal, so the next ad starts empty.
                            private RewardAdSession loadedAd;

                            @Override
                            public void onRewardEarned(
                                EarnedReward result
                            ) {
                                BaseRewardAd.ExtendedRewardCallback.ExtendedRewardHelper
                                    .onRewardEarnedWatch(this, result);
                            }

                            @Override
                            public RewardAdSession getRewardAd() {
                                return loadedAd;
                            }

                            @Override
                            public String getWatchPath() {
                                return "/ad/watch2";
                            }

                            @Override
                            public void onAdLoaded(RewardAdSession ad) {
                                loadedAd = ad;
                            }

                            @Override
                            public void onAdDismissed() {
                                RewardAdSession session = getRewardAd();
                                if (session == null) {
                                    // Passing null here only clears loadedAd.
                                    onAdLoaded(null);
                                    return;
                                }

                                // With a reward, the session is closed when it granted no coins;
                                // otherwise the reward dialog shows them. The page's global
                                // RewardAdsCallBack() is then called. Without a reward, the cancel
                                // dialog is shown instead.
                                if (session.getRewardItem() != null) {
                                    if (session.getCoins() <= 0) session.setClosed(true);
                                    else session.showRewardDialog(
                                        session.getPlace(),
                                        session.getOwner().getFallbackAd()
                                    );
                                    // Runs the global function in the page's own script context.
                                    bridge.getWebView().loadUrl("javascript:RewardAdsCallBack()");
                                } else {
                                    new RewardCancelDialog(activity).show();
                                }
                                // Clears the finished session in every path that reaches here.
                                onAdLoaded(null);
                            }

                            @Override
                            public void onAdClosed() {
                                // Only a toast is shown; the session and the page are left
                                // unchanged.
                                TelviLiaApp.getInstance(activity)
                                    .showToastSafely(
                                        "the ad show failed..."
                                    );
                            }

                            @Override
                            public void onAdShowed(RewardAdSession ad) {
                                BaseRewardAd.ExtendedRewardCallback.ExtendedRewardHelper
                                    .recordWatch(this, ad);
                            }
                        }
                    );
                } else {
                    TelviLiaApp.getInstance(activity)
                        .showToastById(
                            R.string.ad_reward_wait_tips
                        );
                }
            }

            @JavascriptInterface
            public final void startFunction() {
                // Script calls arrive off the UI thread, so the work is moved to the UI thread of
                // the reward controller's activity (this screen, set by setActivityRef).
                Activity activity = reward.getLiveActivity();
                activity.runOnUiThread(() -> showRewardAd(activity, this));
            }
        }
    }
}
