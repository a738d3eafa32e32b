/*
 * Keeps per-ad-unit counters of requests, shows, clicks, retries and reminders as AdCountBean
 * objects in an in-memory map, and writes each change to the AdCountBeanImpl table on a background
 * thread. Every record or check method resolves its bean through findBean, which keys on the
 * controller's ad unit id, so controllers sharing a unit id share counts. Clicks are also counted
 * on a bean belonging to CountIdAd, which backs the app-wide click limit and the remind count.
 * cleanUpAsync loads saved rows back into the map, and getInstance hands out one instance per app
 * through the app's object cache.
 */
package com.telvilia.ad

import android.content.Context
import android.text.TextUtils
import com.telvilia.TelviLiaApp
import com.telvilia.db.data.impl.AdCountBeanImpl
import com.telvilia.db.data.table.AdCountBean
import com.telvilia.db.data.table.BaseDataTable
import com.telvilia.db.data.table.UserInfo
import freecall.phone.free.call.wifi.calling.R
import unnamed.ThreadUtils

/**
 * Counts ad requests, shows, clicks and retries per ad unit, kept in memory and saved to the local database.
 */
class AdCountUtils private constructor(context: Context) {
    private val appContext = context.applicationContext

    /**
     * Keyed by ad unit id; entries are created on first lookup and stay for the life of this
     * object.
     */
    private val beansByUnitId: HashMap<String, AdCountBean> = HashMap()
    private val databaseLazy = lazy { AdCountBeanImpl(appContext) }

    private val prefs = appContext.getSharedPreferences(appContext.getString(R.string.app_name), Context.MODE_PRIVATE)
    private var failRepeatCycleTime = prefs.getLong(KEY_FAIL_REPEAT_CYCLE_TIME, 0)
    private val requestDay = prefs.getLong(KEY_REQUEST_DAY, 0)

    /**
     * Zero or less keeps isRequestLimitReached false until setMaxRequestCount gives a positive
     * value.
     */
    private var maxRequestCount = 0

    private fun getDatabase() = databaseLazy.value

    fun setMaxRequestCount(count: Int) {
        this.maxRequestCount = count
    }

    fun isEnabled(): Boolean {
        return true
    }

    fun recordClick(adController: BaseAdController) {
        findBean(adController)?.apply {
            checkAdTime()
            ad_click_count++
            persistBean(this)
        }

        // The second update goes to CountIdAd's bean, which totals clicks across units; when
        // CountIdAd has no instance only the per-unit count changes.
        val countIdAd = CountIdAd.getInstance(appContext) ?: return
        findBean(countIdAd)?.apply {
            checkClickCycleTime()
            ad_fail_count++
            checkAdTime()
            ad_click_count++
            persistBean(this)
        }
    }

    fun isClickAllowed(): Boolean {
        val maxCount = UserInfo.getInstance(appContext)?.admaxclick ?: 0
        // A zero or missing admaxclick from UserInfo means no click limit; when a limit is set but
        // CountIdAd has no instance or bean, clicks are refused.
        if (maxCount <= 0) {
            return true
        }
        val countIdAd = CountIdAd.getInstance(appContext) ?: return false
        findBean(countIdAd)?.apply {
            if (checkAdTime()) {
                persistBean(this)
            }
            // With maxCount 3, counts 0 to 2 allow more clicks and a count of 3 refuses, as
            // BaseAdController.checkClickLimit does.
            if (ad_click_count < maxCount) {
                return true
            }
        }
        return false
    }

    fun getTotalClickCount(): Int {
        val countIdAd = CountIdAd.getInstance(appContext) ?: return 0
        return findBean(countIdAd)?.ad_click_count ?: 0
    }

    fun getClickCount(adController: BaseAdController): Int {
        return findBean(adController)?.ad_click_count ?: 0
    }

    fun recordRequest(adController: BaseAdController) {
        findBean(adController)?.apply {
            checkAdTime()
            ad_request_count++
            persistBean(this)
        }
    }

    fun isRequestLimitReached(adController: BaseAdController): Boolean {
        if (maxRequestCount <= 0) {
            return false
        }
        findBean(adController)?.apply {
            // The bean is saved here only when checkAdTime returns true.
            if (checkAdTime()) {
                persistBean(this)
            }
            // Strictly greater: with maxRequestCount 5, a count of 5 still passes and 6 reports
            // the limit.
            if (ad_request_count > maxRequestCount) {
                return true
            }
        }
        return false
    }

    fun recordShow(adController: BaseAdController) {
        findBean(adController)?.apply {
            checkAdTime()
            ad_show_count++
            persistBean(this)
        }
    }

    /** Sets the remind count to the current click count. */
    fun syncRemindCount() {
        val countIdAd = CountIdAd.getInstance(appContext) ?: return
        findBean(countIdAd)?.apply {
            ad_remind_count = ad_click_count
            persistBean(this)
        }
    }

    /** Whether the remind count equals [count]. */
    fun hasRemindCount(count: Int): Boolean {
        // After syncRemindCount, passing the current getTotalClickCount returns true until the
        // next recordClick raises ad_click_count; with no CountIdAd instance or bean the answer is
        // false.
        val countIdAd = CountIdAd.getInstance(appContext) ?: return false
        findBean(countIdAd)?.apply {
            return count == ad_remind_count
        }
        return false
    }

    fun recordRetry(adController: BaseAdController) {
        findBean(adController)?.apply {
            checkRetryTime()
            ad_retry_count++
            persistBean(this)
        }
    }

    fun isRetryAllowed(adController: BaseAdController): Boolean {
        findBean(adController)?.apply {
            checkRetryTime()
            val retry = BaseDataTable.getInstance(appContext).adretry
            // True once adretry is at least 1 and ad_retry_count has reached it: with adretry 2,
            // counts 0 and 1 give false and 2 or more give true, while an adretry of 0 or less
            // always gives false.
            return retry in 1 .. ad_retry_count
        }
        return false
    }

    /** Find AD Adbean records  */
    private fun findBean(adController: BaseAdController): AdCountBean? {
        // Controllers without a unit id get null, so every record method skips them and every
        // check returns its default.
        if (!adController.hasAdUnitId()) {
            return null
        }
        val unitId = adController.adUnitId
        var adBean = beansByUnitId[unitId]
        if (adBean == null) {
            adBean = AdCountBean()
            adBean.unitid = unitId
            // A null adUnitId despite hasAdUnitId yields a fresh bean that is not kept in the map;
            // if it is saved, its row has no unit id and cleanUpAsync later deletes it.
            if (unitId != null) {
                beansByUnitId[unitId] = adBean
            }
        }
        return adBean
    }

    /** Saves a copy of the bean to the database in the background. */
    private fun persistBean(bean: AdCountBean) {
        val persistBean = AdCountBean(bean)
        ThreadUtils.runAsync(object : Runnable {
            override fun run() {
                getDatabase().replace(persistBean)
            }
        })
    }

    /**
     * The database read runs off the main thread, and the map is touched only on the main thread
     * through runOnMain.
     */
    fun cleanUpAsync() {
        ThreadUtils.runAsync(object : Runnable {
            override fun run() {
                val adBeans = getDatabase().find()
                if (adBeans.size == 0) {
                    return
                }
                val validBeans = ArrayList<AdCountBean>()
                for (bean in adBeans) {
                    if (TextUtils.isEmpty(bean.unitid)) {
                        continue
                    }
                    validBeans.add(bean)
                }
                // The table is rewritten only when some rows lacked a unit id, so 10 rows with 2
                // blank ones become 8.
                if (adBeans.size != validBeans.size) {
                    getDatabase().truncateAndInsert(validBeans)
                }
                // Loaded beans replace any in-memory bean with the same unit id, including counts
                // recorded since this instance was created.
                ThreadUtils.runOnMain(object : Runnable {
                    override fun run() {
                        for (bean in validBeans) {
                            beansByUnitId[bean.unitid] = bean
                        }
                    }
                })
            }
        })
    }

    companion object {
        private const val KEY_FAIL_REPEAT_CYCLE_TIME = "ad_fail_repeat_cycle_time"
        private const val KEY_REQUEST_DAY = "ad_request_day"

        /**
         * Reuses the instance cached on the app object; the first call builds one from the given
         * context and caches it.
         */
        @JvmStatic
        fun getInstance(context: Context): AdCountUtils {
            val app = TelviLiaApp.getInstance(context)
            val cached = app.getCachedObject(AdCountUtils::class.java)
            if (cached is AdCountUtils) {
                return cached
            }
            val instance = AdCountUtils(context)
            app.cacheObject(instance)
            return instance
        }
    }
}
