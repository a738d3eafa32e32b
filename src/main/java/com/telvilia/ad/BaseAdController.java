package com.telvilia.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.data.table.UserInfo;
import com.telvilia.ui.base.BaseActivity;

import freecall.phone.free.call.wifi.calling.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.AdConfig;
import unnamed.AdStateListener;
import unnamed.AppUtils;
import unnamed.LoadError;

/**
 * 广告控制基类
 */
public abstract class BaseAdController extends AdStateListener {
    public Activity activity;
    
    /**
     * Optional weak link to a host activity. getLiveActivity prefers it while it is alive and not
     * finishing.
     */
    public WeakReference activityRef;
    
    /** 广告管理 */
    public final AdConfig adConfig;
    
    /** 广告计数 */
    public final AdCountUtils countUtils;
    
    /**
     * 广告位ID
     */
    public String adUnitId;
    
    /**
     * The next show puts the break notice (InterstitialAdBreakDialog) before the ad.
     */
    public boolean breakNoticePending;
    
    /**
     * Set by destroy(); setAdUnitId resets it when a different unit id is applied.
     */
    public boolean destroyed;
    
    /**
     * 广告位 (the place id the reports carry)
     */
    public int place;
    
    /**
     * A shown full-screen ad is on screen; isShowing reports it.
     */
    public boolean showing;
    
    /**
     * The manager and counter are obtained for the given activity. That activity remains the
     * fallback in getLiveActivity.
     */
    public BaseAdController(Activity hostActivity) {
        super();
        this.activity = hostActivity;
        this.adConfig = AdConfig.getInstance(hostActivity);
        this.countUtils = AdCountUtils.Companion.getInstance(this.activity);
    }
    
    public final void setActivityRef(Activity activity) {
        // Passing null clears the link instead of wrapping null.
        this.activityRef = activity == null ? null : new WeakReference(activity);
    }
    
    /**
     * Shows the ad at a place (the place id its reports carry). Here it only keeps the place;
     * controllers that show ads override it.
     */
    public void showAd(int place) {
        this.place = place;
    }
    
    public final int getPlace() {
        return this.place;
    }
    
    public final void setBreakNoticePending(boolean pending) {
        this.breakNoticePending = pending;
    }
    
    /**
     * Falls back to the constructor activity when the weak link is unset, collected or finishing.
     */
    public final Activity getLiveActivity() {
        Reference ref = this.activityRef;
        if (ref != null) {
            Activity liveActivity = (Activity) ref.get();
            if (liveActivity != null && !liveActivity.isFinishing()) {
                return liveActivity;
            }
        }
        return this.activity;
    }
    
    public final void clearCallbacks() {
    }
    
    /**
     * Read-and-clear: returns true at most once per setBreakNoticePending(true).
     */
    public final boolean consumeBreakNoticePending() {
        boolean pending = this.breakNoticePending;
        this.breakNoticePending = false;
        return pending;
    }
    
    public final boolean isDestroyed() {
        return destroyed;
    }
    
    public final AdConfig getAdConfig() {
        return this.adConfig;
    }
    
    public final AdCountUtils getCountUtils() {
        return this.countUtils;
    }
    
    /**
     * Returns true when the global skip flag is set, and false without user info. It also returns
     * false when adallowvpn is 0 and a VPN is connected; otherwise true.
     */
    public final boolean isVpnAllowed() {
        if (AdConfig.skipVpnCheck) {
            return true;
        }
        UserInfo userInfo = UserInfo.getInstance(this.activity);
        if (userInfo == null) {
            return false;
        }
        return !(userInfo.adallowvpn == 0 && AppUtils.isVpnActive(this.activity));
    }
    
    /**
     * Missing user info counts as abnormal.
     */
    public final boolean isAdNormal() {
        UserInfo userInfo = UserInfo.getInstance(this.activity);
        return userInfo != null && userInfo.adabnormal == 0;
    }
    
    public boolean hasAdUnitId() {
        return !TextUtils.isEmpty(this.adUnitId);
    }
    
    /**
     * True while a shown ad of this controller is on screen.
     */
    public final boolean isShowing() {
        return this.showing;
    }
    
    public final void setShowing(boolean showing) {
        this.showing = showing;
    }
    
    /**
     * Ads are on: a unit id, a normal ad state and the VPN rule. The count limits are left to
     * loadAdIfAllowed and checkClickLimit.
     */
    public boolean isAdEnabled() {
        return hasAdUnitId() && isAdNormal() && isVpnAllowed();
    }
    
    /**
     * Every gate must pass: a unit id, a normal ad state, the VPN rule, and load and click counts
     * within limits. Controllers that load ads override it to start the load once the gates pass.
     */
    public boolean loadAdIfAllowed() {
        return hasAdUnitId() && isAdNormal() && isVpnAllowed() && !this.countUtils.isRequestLimitReached(this) && this.countUtils.isClickAllowed();
    }
    
    /**
     * 点击触底
     */
    public boolean checkClickLimit() {
        if (!hasAdUnitId()) {
            return false;
        }
        BaseDataTable dataTable = BaseDataTable.getInstance(this.activity);
        int totalClickCount = this.countUtils.getTotalClickCount();
        UserInfo userInfo = UserInfo.getInstance(this.activity);
        if (userInfo != null) {
            // 点击上限
            int maxClickCount = userInfo.admaxclick;
            // A cap below 1 disables the hard limit. With admaxclick 5, clicking is blocked once
            // the total reaches 5.
            if (1 <= maxClickCount && maxClickCount <= totalClickCount) {
                // 点击触底
                // Hosts that are not a BaseActivity get no message but are still blocked.
                if (this.activity instanceof BaseActivity) {
                    ((BaseActivity) this.activity).showAlertDialog(R.string.ad_click_no);
                }
                return false;
            }
        }
        // 点击提醒
        int clickRemind = dataTable.clickremind;
        // Returns false only when showAlertDialog returned non-null, after syncing the remind count. A
        // non-BaseActivity host falls through to true.
        if (1 <= clickRemind && clickRemind <= totalClickCount && !this.countUtils.hasRemindCount(totalClickCount)) {
            if (this.activity instanceof BaseActivity && ((BaseActivity) this.activity).showAlertDialog(R.string.ad_click_remind) != null) {
                this.countUtils.syncRemindCount();
                return false;
            }
        }
        return true;
    }
    
    public final void onAdShown() {
        this.countUtils.recordShow(this);
    }
    
    /**
     * A retry asked for by the user: counted as a retry, then a load is started.
     */
    public final void reloadAd() {
        this.countUtils.recordRetry(this);
        loadAdIfAllowed();
    }
    
    public final void setAdUnitId(String str) {
        // An empty id clears the unit and leaves the controller destroyed.
        if (TextUtils.isEmpty(str)) {
            this.adUnitId = null;
            destroy();
            return;
        }
        // Same id does nothing. A new id first destroys the old state, then resets destroyed so
        // the controller is usable again.
        if (!TextUtils.equals(str, this.adUnitId)) {
            destroy();
            this.destroyed = false;
            this.adUnitId = str;
            loadAdIfAllowed();
        }
    }
    
    public final Activity getHostActivity() {
        return this.activity;
    }
    
    public final Activity getActivity() {
        return this.activity;
    }
    
    public final String getAdUnitId() {
        return this.adUnitId;
    }
    
    /**
     * Sets the id without the destroy and reset done by setAdUnitId.
     */
    public final void setAdUnitIdRaw(String str) {
        this.adUnitId = str;
    }
    
    public void destroy() {
        this.destroyed = true;
    }
    
    @Override
    public void onAdClicked() {
        this.countUtils.recordClick(this);
    }
    
    @Override
    public void onAdClosed() {
    }
    
    @Override
    public void onAdImpression() {
    }
    
    @Override
    public void onAdFailedToLoad(LoadError error) {
        this.countUtils.recordRequest(this);
    }
    
    @Override
    public void onAdOpened() {
    }
    
    @Override
    public void onAdLoaded() {
        this.countUtils.recordRequest(this);
    }
}
