/*
 * Application subclass that acts as the process-wide hub. onCreate stores the singleton, records
 * whether the build is debuggable, runs configuration and component setup, and then registers the
 * activity tracker for lifecycle callbacks. Other code reaches shared state through the static
 * instance: a class-name-keyed object cache, a shared Calendar and data table, the network client
 * and the tracked activity list. Toast helpers route text to the main thread, and a static
 * initializer installs default pull-to-refresh header and footer creators.
 */
package com.telvilia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.telvilia.ad.AdCountUtils;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.storage.TelviLiaStorage;
import com.telvilia.ui.main.TelviLiaMainActivity;
import com.google.android.gms.ads.MobileAds;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import freecall.phone.free.call.wifi.calling.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AppBootstrap;
import unnamed.ActivityTracker;
import unnamed.ConfigInitializer;
import unnamed.ThreadUtils;
import unnamed.UserAccountService;

/**
 * 应用全局入口
 */
public class TelviLiaApp extends Application {
    /**
     * Filled from resources at the end of initComponents, and null until then.
     */
    public static String netClientTips;
    public static TelviLiaApp instance;
    /**
     * Stays null unless onCreate sees the debuggable flag; isDebuggable treats null as false.
     */
    public static Boolean debuggable;
    /**
     * Keyed by the runtime class name, so there is one entry per class. A later object of the same
     * class replaces the earlier one, and a lookup by a superclass does not find a subclass
     * instance.
     */
    public final Map objectCache = new HashMap<>();//缓存各对象
    public final ActivityTracker activityTracker = new ActivityTracker();
    public final Calendar calendar = Calendar.getInstance();
    public final BaseDataTable dataTable = new BaseDataTable();
    public long lastActiveTime;
    public UserAccountService netClient;
    /**
     * Weak, so the application does not keep a finished activity alive; get may return null once
     * it is collected.
     */
    private WeakReference currentActivity;

    public static TelviLiaApp getInstance(Context context) {
        // The context argument is ignored. This returns the instance set in onCreate, or null
        // before onCreate runs.
        return instance;
    }

    public static boolean isDebuggable() {
        return debuggable != null && debuggable.booleanValue();
    }

    public static boolean isDevMode() {
        return false;
    }

    static {
        // Runs once at class load, so every SmartRefreshLayout without its own header or footer
        // uses these factories.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context1, refreshLayout) -> {
            return createRefreshHeader(context1, refreshLayout);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context1, refreshLayout) -> {
            return createRefreshFooter(context1, refreshLayout);
        });
    }

    public static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        layout.setPrimaryColorsId(android.R.color.darker_gray, android.R.color.white);
        return new ClassicsHeader(context);
    }

    public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context).setDrawableSize(20);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public final void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void finishActivitiesExceptMain() {
        // Finishes activities in tracker order and stops at the first TelviLiaMainActivity, which
        // leaves that activity and any later entries open.
        Iterator iterator = this.activityTracker.getActivities().iterator();

        while (iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            if (activity instanceof TelviLiaMainActivity) {
                break;
            }

            activity.finish();
        }
    }

    public void removeCachedObject(Class cachedClass) {
        this.objectCache.remove(cachedClass.getName());
    }

    public boolean finishActivityOfClass(Class activityClass) {
        Iterator iterator = this.activityTracker.getActivities().iterator();

        Activity activity;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            activity = (Activity) iterator.next();
        } while (!activity.getClass().getName().equals(activityClass.getName()));

        activity.finish();
        return true;
    }

    public Object getCachedObject(Class cachedClass) {
        return this.objectCache.get(cachedClass.getName());
    }

    public BaseDataTable getDataTable() {
        return this.dataTable;
    }

    public Calendar getCalendar() {
        return this.calendar;
    }

    public Activity getTopActivity() {
        List runningActivities = this.activityTracker.getActivities();
        // Treats index 0 of the tracker's list as the top, and returns null when no activity is
        // tracked.
        return runningActivities.size() > 0 ? (Activity) runningActivities.get(0) : null;
    }

    public Activity getCurrentActivity() {
        return this.currentActivity != null ? (Activity) this.currentActivity.get() : null;
    }

    public final void initComponents() {
        // Ad SDK setup runs on its own thread so it does not hold up the remaining startup steps.
        new Thread(() -> {
            initMobileAds();
        }).start();

        this.netClient = new UserAccountService(this);
        AdCountUtils utils = AdCountUtils.getInstance(this);
        utils.cleanUpAsync();
        BaseDataTable.initTable(this);
        AppBootstrap.init(this);

        TelviLiaStorage.checkStorage(this);
        netClientTips = getResources().getString(R.string.net_client_tips);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any initialization, so code called from the steps below can already use the
        // singleton.
        instance = this;
        if ((this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            debuggable = true;
        }
        ConfigInitializer.init(this, this.isDebuggable());
        this.initComponents();
        this.registerActivityLifecycleCallbacks(this.activityTracker);
    }

    public final void initMobileAds() {
        try {
            MobileAds.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showToastOnUiThread(final String text) {
        showToast(text);
    }

    public void cacheObject(Object object) {
        this.objectCache.put(object.getClass().getName(), object);
    }

    public void setCurrentActivity(Activity activity) {
        // Null is ignored, so the previous reference is kept rather than cleared.
        if (activity != null) {
            this.currentActivity = new WeakReference(activity);
        }

    }


    public void showToastById(int resId) {
        this.showToastSafely(this.getString(resId));
    }

    public void showToastSafely(String text) {
        // Null or empty text shows nothing. Off the main thread, the toast is posted to the UI
        // thread instead of being shown directly.
        if (!TextUtils.isEmpty(text)) {
            if (ThreadUtils.isMainThread()) {
                this.showToast(text);
            } else {
                ThreadUtils.runOnUiThread(() -> {
                    this.showToastOnUiThread(text);
                });
            }

        }
    }
}
