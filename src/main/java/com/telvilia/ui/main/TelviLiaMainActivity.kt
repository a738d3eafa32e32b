/*
 * The main screen hosts the home fragment inside a navigation drawer, sends drawer menu taps to
 * other screens, and owns four ad loaders that it registers in the app-wide cache and releases on
 * destroy. App events arrive as broadcast actions, and onBroadcastReceived routes each one to
 * refresh user data, show a dialog or reload ads. For sign-in, fetchSignList pulls the server's
 * signed hours, with lastSignListTime limiting how often it asks. The sign-in dialog is built
 * around signInAd, and when that reward ad is shown, onAdShowed posts /ad/sign and updates the
 * stored sign-in state. requestMessages sends /extra/msgget at most once per activity instance,
 * and the activity's own onResult turns the reply into an alert dialog.
 */
package com.telvilia.ui.main

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat

import com.telvilia.TelviLiaApp
import com.telvilia.ad.CountIdAd
import com.telvilia.databinding.ActivityTelviliaMainBinding
import com.telvilia.db.data.table.CountryTable
import com.telvilia.db.data.table.UserInfo
import com.telvilia.ui.call.CallActivity
import com.telvilia.ui.call.CallBaseActivity
import com.telvilia.ui.call.CallRateActivity
import com.telvilia.ui.invite.InvitationActivity
import com.telvilia.ui.invite.InviteCodeActivity
import com.telvilia.ui.login.TelviLiaLoginActivity
import com.telvilia.ui.main.dialog.RateUsDialog
import com.telvilia.ui.main.dialog.RegisterCoinsDialog
import com.telvilia.ui.main.dialog.SignInHoursDialog
import com.telvilia.ui.main.fragment.HomeFragment
import com.telvilia.ui.main.fragment.RecentFragment
import com.telvilia.ui.pay.PayManager
import com.telvilia.ui.pay.PayTokenManager
import com.telvilia.ui.call.bean.CallParam
import com.common.net.bean.AdSignBean
import com.common.net.bean.BaseNetBean
import com.common.net.bean.MsggetBean
import com.common.net.bean.RewardResult
import com.common.net.bean.SignListResult

import freecall.phone.free.call.wifi.calling.R

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.json.JSONException
import org.json.JSONObject

import unnamed.ActivityHelper
import unnamed.AdConfig
import unnamed.CallEndAdLoader
import unnamed.AdManager
import unnamed.AdPlacementProvider
import unnamed.ApiCallback
import unnamed.ApiResult
import unnamed.DrawerHelper
import unnamed.BaseRewardAd.RewardCallback
import unnamed.RewardAdSession
import unnamed.ThreadUtils
import unnamed.UserAccountService

/**
 * The activity is the reward-ad callback for signInAd, since initAds passes this to
 * RewardAdManager.getOrCreate. It is also the recent-call listener that initHomeFragment gives to
 * the home fragment.
 */
class TelviLiaMainActivity : CallBaseActivity<ActivityTelviliaMainBinding>(), RewardCallback, RecentFragment.CallListener {
    private var homeFragment: HomeFragment? = null
    /**
     * Readable from outside, but only initAds assigns it. It stays null until then, and
     * showSignInDialog and the user-id hand-off quietly do nothing while it is null.
     */
    var signInAd: RewardAdManager? = null
        private set
    private var signInHoursDialog: SignInHoursDialog? = null
    /**
     * Time in ms when a sign list was last applied for the current user. At 0 the next
     * fetchSignList goes to the server. updateSignList writes it from a worker thread.
     */
    private var lastSignListTime: Long = 0
    private var interstitialAd: AdPlacementProvider? = null
    private var rewardAd: AdManager? = null
    private var bannerAd: CallEndAdLoader? = null
    /**
     * The latest session reported through onAdLoaded, handed back by getRewardAd.
     */
    private var currentAd: RewardAdSession? = null
    /**
     * Time of the back press that showed the exit hint, used for the two-press exit.
     */
    private var lastBackPressTime = 0L
    /**
     * Set when the message request is sent. Only requestMessages writes it, and nothing resets it,
     * so later calls on this instance do not send again.
     */
    private var msgRequested = false
    /**
     * The dialog is built on the first getRateUsDialog call, once the activity exists, and the
     * same one is reused after that.
     */
    private val rateUsDialogLazy = lazy { RateUsDialog(this) }

    /**
     * The strings here must match the when branches in onBroadcastReceived for this class to act
     * on them.
     */
    override fun getBroadcastActions(): Array<String> {
        return arrayOf(
            "action:user_change",
            "action:user_info_update",
            "action:click_sign_in",
            "action:click_mine",
            "action:ad_unit_update",
            "action:show_interstitial_ad",
            "action:click_notify",
            "action:value_config_update",
            "action:cache_ad",
        )
    }

    override fun onBroadcastReceived(action: String, intent: Intent) {
        super.onBroadcastReceived(action, intent)

        when (action) {
            "action:user_change" -> {
                // Posted 200 ms later on the drawer's handler, so it runs after the rest of this
                // branch. Setting the time to 0 lets the new user's list through the throttle.
                binding?.drawerLayout?.postDelayed({
                    lastSignListTime = 0L
                    fetchSignList()
                }, 200)
                updateUserId()
                signInAd?.setUserId(baseData.userid)
                // Only asks once initHomeFragment has run. Because msgRequested is never cleared,
                // a user switch after the first request sends nothing new.
                if (homeFragment != null) {
                    requestMessages()
                }
                // Gets or creates the payment manager for the new user id and retries its
                // connection, then makes sure pay tokens are synced.
                PayManager.factory.getOrCreate(this, baseData.userid).retryConnection()
                PayTokenManager.ensureSynced(this)
            }
            "action:user_info_update" -> {
                signInHoursDialog?.reloadBalance()
                updateAccountInfo()
            }

            "action:click_sign_in" -> showSignInDialog()
            "action:show_interstitial_ad" -> {
                // The flag shares its extras key with the coin count of value_config_update. When
                // true, it skips the shouldShowAdPopup check. The place defaults to -1 when
                // absent.
                val force = intent.getBooleanExtra("base_extras_name", false)
                val isShow = if (force) {
                    true
                } else {
                    shouldShowAdPopup()
                }
                val place = intent.getIntExtra("base_extras_place", -1)

                if (isShow) {
                    interstitialAd?.setAutoShow(true)
                    interstitialAd?.showAd(place)
                }
            }

            "action:click_notify" -> {
                refreshHome()
            }
            "action:value_config_update" -> {
                // A missing extra gives 0, which showRegisterCoins ignores.
                val coins = intent.getIntExtra("base_extras_name", 0)
                showRegisterCoins(coins)
            }
            "action:ad_unit_update" -> {
                updateAdUnits()
            }
            "action:click_mine" -> {
                binding?.drawerLayout?.openDrawer(GravityCompat.START)
                DrawerHelper.onOpen(this)
            }

            "action:cache_ad" -> {
                // Each loader decides for itself whether to load. Loaders that are null, before
                // initAds or after onDestroy, are skipped.
                interstitialAd?.loadAdIfAllowed()
                signInAd?.loadAdIfAllowed()
                rewardAd?.loadAdIfAllowed()
                bannerAd?.loadAdIfAllowed()
            }
        }
    }

    /**
     * If a CallActivity is in front, it is left untouched. Otherwise every activity but the main
     * one is closed and the home fragment redraws the coins.
     */
    private fun refreshHome() {
        val app = TelviLiaApp.getInstance(this)
        val curr = app.currentActivity
        if (curr is CallActivity) {
            return
        }
        app.finishActivitiesExceptMain()
        homeFragment?.showCoins()
    }

    override fun finish() {
        // ActivityHelper is told about the finish before the base class runs it.
        ActivityHelper.onFinish(this)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The CountIdAd (app-wide ad counter) is stored in the app object for the life of the app.
        TelviLiaApp.getInstance(this).cacheObject(CountIdAd(this))
        // setupDrawer must run before initHomeFragment, because it calls initAds, which creates
        // signInAd. initHomeFragment then passes the user id to it.
        setupDrawer()
        initHomeFragment(savedInstanceState)
        // A press while the drawer is open only closes it. Otherwise a press more than 2000 ms
        // after the recorded time shows the hint and records the time, and a press within 2000 ms
        // finishes. Example: presses at t and t+1500 exit; presses at t and t+2500 show the hint
        // twice.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val binding = binding
                if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
                    binding.drawerLayout.closeDrawers()
                    return
                }

                val now = System.currentTimeMillis()
                if (now - lastBackPressTime > 2000) {
                    lastBackPressTime = now
                    showMessage(R.string.press_exit)
                    return
                }
                finish()
            }
        })
    }

    /**
     * The four ad objects are removed from the app cache first. The three loaders built in initAds
     * are then destroyed and cleared, before the base teardown.
     */
    override fun onDestroy() {
        val app = TelviLiaApp.getInstance(this)
        app.removeCachedObject(AdManager::class.java)
        app.removeCachedObject(CallEndAdLoader::class.java)
        app.removeCachedObject(AdPlacementProvider::class.java)
        app.removeCachedObject(RewardAdManager::class.java)

        interstitialAd?.destroy()
        interstitialAd = null
        rewardAd?.destroy()
        rewardAd = null
        bannerAd?.destroy()
        bannerAd = null

        super.onDestroy()
    }

    /**
     * This runs on every return to the screen. The time check in fetchSignList and the regReward
     * flag in showRegisterCoins keep it from repeating their work.
     */
    override fun onResume() {
        super.onResume()
        fetchSignList()
        showRegisterCoins(baseData.regreward)
    }

    fun closeDrawer() {
        binding?.drawerLayout?.closeDrawers()
    }

    /**
     * Click handler for the drawer views wired in setupDrawer. Account-related rows check
     * isInvalidAccount first, and when it is true they return with the drawer still open. Settings
     * and about open without that check.
     */
    override fun onUnDoubleClick(v: View) {
        when (v.id) {
            R.id.drawer_setting -> {
                startActivity(Intent(this, SettingActivity::class.java))
                closeDrawer()
            }
            R.id.drawer_invite -> {
                if (isInvalidAccount()) {
                    return
                }
                InvitationActivity.Companion.start(this, false)
                closeDrawer()
            }
            R.id.drawer_code -> {
                if (isInvalidAccount()) {
                    return
                }
                InviteCodeActivity.Companion.start(this)
                closeDrawer()
            }
            R.id.drawer_call_rate -> {
                if (isInvalidAccount()) {
                    return
                }
                startActivity(Intent(this, CallRateActivity::class.java))
                closeDrawer()
            }
            R.id.drawer_rate_us -> {
                if (isInvalidAccount()) {
                    return
                }
                getRateUsDialog().show()
                closeDrawer()
            }
            R.id.drawer_feed_back -> {
                if (isInvalidAccount()) {
                    return
                }
                startActivity(Intent(this, FeedBackActivity::class.java))
                closeDrawer()
            }
            R.id.drawer_about -> {
                startActivity(Intent(this, AboutActivity::class.java))
                closeDrawer()
            }
            R.id.text_bind -> {
                if (isInvalidAccount()) {
                    return
                }
                startActivity(Intent(this, TelviLiaLoginActivity::class.java))
                closeDrawer()
            }
            R.id.text_bind_i -> {
                // Only shows the bind tip, and the drawer stays open.
                showAlertDialog(R.string.tips_bind)
            }
        }
    }

    override fun onCall(param: CallParam) {
        val country = param.country
        // The recent-call param must carry a CountryTable for showCallTips.
        showCallTips(country as CountryTable, param.tel)
    }

    fun getRateUsDialog(): RateUsDialog = rateUsDialogLazy.value

    /**
     * Each row gets this activity as its click listener, plus a label and an icon. The enter-code
     * row is wired but hidden with GONE. Afterwards the id, account text and ads are set up.
     */
    private fun setupDrawer() {
        binding?.let {
            it.mainDrawerLayout.apply {
                drawerSetting.apply {
                    root.setOnClickListener(this@TelviLiaMainActivity)
                    text.setText(R.string.settings)
                    image.setImageResource(R.drawable.drawer_settings)
                }
                drawerInvite.apply {
                    root.setOnClickListener(this@TelviLiaMainActivity)
                    text.setText(R.string.invite_friend)
                    image.setImageResource(R.drawable.drawer_invitefriends)
                }
                drawerCode.apply {
                    root.setOnClickListener(this@TelviLiaMainActivity)
                    text.setText(R.string.enter_code)
                    image.setImageResource(R.drawable.drawer_rate_us)
                    root.visibility = View.GONE
                }
                drawerCallRate.apply {
                    root.setOnClickListener(this@TelviLiaMainActivity)
                    text.setText(R.string.call_rate)
                    image.setImageResource(R.drawable.drawer_callrate)
                }
                drawerRateUs.apply {
                    root.setOnClickListener(this@TelviLiaMainActivity)
                    text.setText(R.string.rate_us)
                    image.setImageResource(R.drawable.drawer_rate_us)
                }
                drawerFeedBack.apply {
                    root.setOnClickListener(this@TelviLiaMainActivity)
                    text.setText(R.string.feed_back)
                    image.setImageResource(R.drawable.drawer_feedback)
                }
                drawerAbout.apply {
                    root.setOnClickListener(this@TelviLiaMainActivity)
                    text.setText(R.string.about)
                    image.setImageResource(R.drawable.drawer_about)
                }

                textBind.apply {
                    // Assigning the flags replaces every paint flag with underline alone, so
                    // anti-aliasing is turned back on in the next line.
                    paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    paint.isAntiAlias = true
                    setOnClickListener(this@TelviLiaMainActivity)
                }
                textBindIcon.setOnClickListener(this@TelviLiaMainActivity)
            }
        }

        updateUserId()
        updateAccountInfo()
        initAds()
    }

    /**
     * With no user info or an empty authtel, the account counts as unbound: the phone is hidden
     * and the link reads bind. Otherwise the phone gets a plus prefix, so authtel "441234" shows
     * "+441234", and the link reads relogin.
     */
    private fun updateAccountInfo() {
        binding?.let {
            if (baseData.mUserInfo == null || TextUtils.isEmpty(baseData.mUserInfo.authtel)) {
                it.mainDrawerLayout.textTel.visibility = View.GONE
                it.mainDrawerLayout.textBind.setText(R.string.bind)
            } else {
                it.mainDrawerLayout.textTel.visibility = View.VISIBLE
                it.mainDrawerLayout.textTel.text = String.format("+%s", baseData.mUserInfo.authtel)
                it.mainDrawerLayout.textBind.setText(R.string.relogin)
            }
        }
    }

    /**
     * Each loader is built with this activity, kept in its field and registered in the app cache.
     * The reward manager gets the native loader attached. updateAdUnits runs last, so every loader
     * gets its unit as soon as it exists.
     */
    fun initAds() {
        val app = TelviLiaApp.getInstance(this)
        app.cacheObject(AdPlacementProvider(this).also { interstitialAd = it })
        app.cacheObject(AdManager(this).also { rewardAd = it })
        app.cacheObject(CallEndAdLoader(this).also { bannerAd = it })
        val ad = RewardAdManager.getOrCreate(this, this)
        ad.attachNativeAd(rewardAd)
        signInAd = ad
        updateAdUnits()
    }

    /**
     * Whether a non-forced interstitial shows is decided by baseData.
     */
    fun shouldShowAdPopup(): Boolean = baseData.adCommonPopup(this)

    /**
     * Loaders that are still null are skipped, so a call before initAds sets nothing.
     */
    fun updateAdUnits() {
        // The units come from the ad config (null while the server has not named one).
        AdConfig.getInstance(this).let { adUnit ->
            interstitialAd?.setAdUnitIdRaw(adUnit.interstitialUnitId())
            rewardAd?.setAdUnitIdRaw(adUnit.nativeUnitId())
            bannerAd?.setAdUnitIdRaw(adUnit.callEndUnitId())
            signInAd?.setAdUnitIdRaw(adUnit.signInUnitId())
        }
    }

    /**
     * With the default null argument a new fragment is always created and added.
     */
    fun initHomeFragment(savedInstanceState: Bundle? = null) {
        // A recreated activity (locale change, process restore) gets its HomeFragment back from the
        // fragment manager; a second one would stack on top of it.
        val restored = if (savedInstanceState == null) null else supportFragmentManager.findFragmentById(R.id.frame) as? HomeFragment
        val homeFragment = restored ?: HomeFragment()
        if (restored == null) {
            // commit() is asynchronous. The field is assigned directly below, so homeFragment is
            // non-null before the transaction has run.
            supportFragmentManager.beginTransaction().add(R.id.frame, homeFragment).commit()
        }
        homeFragment.setRecentCallback(this)
        this.homeFragment = homeFragment

        binding?.drawerLayout?.isEnabled = true

        // These repeat what setupDrawer did, so the drawer also stays current when this is called
        // again.
        updateUserId()
        updateAccountInfo()
        // signInAd is null if initAds has not run. The user id is then not passed on.
        signInAd?.setUserId(baseData.userid)
        fetchSignList()
        showRegisterCoins(baseData.regreward)

        requestMessages()
    }

    /**
     * The dialog shows at most once. It needs the home fragment, a newly created account, a
     * positive amount and regReward still false. Setting regReward before show stops onResume and
     * the broadcast path from showing it again. Example: coins=50, newCreate true and regReward
     * false give one dialog, and the next call stops at the regReward check.
     */
    fun showRegisterCoins(coins: Int) {
        if (homeFragment == null) {
            return
        }
        if (!baseData.newCreate) {
            return
        }
        if (coins <= 0) {
            return
        }
        if (baseData.regReward) {
            return
        }
        baseData.regReward = true
        RegisterCoinsDialog(this, coins).show()
    }

    /**
     * The dialog is created on first use and reused after that. Nothing shows while signInAd
     * is null.
     */
    fun showSignInDialog() {
        val signInAd = signInAd
        if (signInAd != null) {
            if (signInHoursDialog == null) {
                signInHoursDialog = SignInHoursDialog(this, signInAd)
            }
            signInHoursDialog?.show()
        }
    }

    /**
     * Called from onAdShowed with the session that was just displayed.
     */
    fun requestSignInReward(ad: RewardAdSession) {
        // When isInvalidAccount() returns true, no request is sent.
        if (isInvalidAccount()) {
            return
        }
        val bean = AdSignBean(this, baseData)
        // The ad's extra must be an Int holding the sign-in hour. The operation time is 0 when the
        // ad has no record.
        bean.signhour = ad.extra as Int
        bean.oprtime = ad.adRecord?.operateTime ?: 0
        UserAccountService.send(this, "/ad/sign", bean, object : ApiCallback<RewardResult> {
            override fun getResultClass(): Class<RewardResult> {
                return RewardResult::class.java
            }

            override fun onResult(context: Context, result: ApiResult, reward: RewardResult?) {
                // On a failure with code -1, the hour is still marked as signed locally and
                // redrawn in the dialog before the server message is shown. Other failures only
                // show the message.
                if (!result.isSuccess) {
                    if (result.code == -1) {
                        baseData.mUserInfo?.updateSignInState(this@TelviLiaMainActivity, bean.signhour)
                        signInHoursDialog?.refreshHour(bean.signhour)
                    }
                    showMessage(result.message)
                    return
                }

                // Any backstatus other than 1 shows the invalid sign-in message and adds no coins.
                if (reward!!.backstatus != 1) {
                    showMessage(R.string.sign_in_invalid)
                    return
                }

                // The ad's coins and the signed hour are updated only when UserInfo.addReward
                // returns true.
                if (UserInfo.addReward(context, reward)) {
                    ad.setCoins(reward.addcoins)
                    baseData.mUserInfo?.updateSignInState(this@TelviLiaMainActivity, bean.signhour)
                    signInHoursDialog?.refreshHour(bean.signhour)
                }
            }
        })
    }

    /**
     * An empty user id hides the id row. Otherwise it shows formatted through account_id_str.
     */
    fun updateUserId() {
        binding?.let {
            if (TextUtils.isEmpty(baseData.userid)) {
                it.mainDrawerLayout.textId.visibility = View.GONE
            } else {
                it.mainDrawerLayout.textId.visibility = View.VISIBLE
                it.mainDrawerLayout.textId.text = getString(R.string.account_id_str, baseData.userid)
            }
        }
    }

    /**
     * Returns whether this instance has sent the request. Invalid data returns the current flag
     * without sending. The flag is set before sending, so a second call returns true straight
     * away. The activity itself is the callback, so the reply goes to onResult below.
     */
    fun requestMessages(): Boolean {
        if (baseData.isInvalid) {
            return msgRequested
        }
        if (msgRequested) {
            return msgRequested
        }
        val bean = MsggetBean(this, baseData)
        msgRequested = true
        UserAccountService.send(this, "/extra/msgget", bean, this)
        return true
    }

    /**
     * Handles the /extra/msgget reply. It needs success, non-empty data, valid JSON and a
     * non-empty msgcontent, and any failure returns without a dialog. Each "@#" becomes a newline,
     * so "Hi@#there" shows as two lines.
     */
    override fun onResult(context: Context, result: ApiResult) {
        if (!result.isSuccess) {
            return
        }
        val data = result.data
        if (TextUtils.isEmpty(data)) {
            return
        }
        val json = try {
            JSONObject(data)
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        val content = json.optString("msgcontent")
        if (TextUtils.isEmpty(content)) {
            return
        }
        val message = try {
            content.replace("@#".toRegex(), "\n")
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        showAlertDialog(message)
    }

    fun fetchSignList() {
        if (baseData.isInvalid) {
            return
        }
        // Sign-in states are refreshed at most every 12 hours
        if (System.currentTimeMillis() - lastSignListTime < 12 * 60 * 60 * 1000) {
            return
        }
        // The bean holds the user id at send time. updateSignList compares it with the stored
        // user, so a reply meant for a previous user is dropped.
        val bean = BaseNetBean(baseData)
        val callback: ApiCallback<List<SignListResult>> = object : ApiCallback<List<SignListResult>> {
            override fun getType(): Type {
                return TypeToken.getParameterized(List::class.java, SignListResult::class.java).type
            }

            override fun getDataKey(): String {
                return "signlist"
            }

            override fun onResult(context: Context, result: ApiResult, list: List<SignListResult>?) {
                if (!result.isSuccess) {
                    return
                }
                val activity = this@TelviLiaMainActivity
                // Applying the list and saving it happen on a worker thread.
                ThreadUtils.execute { updateSignList(activity, bean, list) }
            }

            private fun updateSignList(
                activity: TelviLiaMainActivity,
                bean: BaseNetBean,
                list: List<SignListResult>?
            ) {
                val mUserInfo = UserInfo.getInstance(activity) ?: return
                val userid = bean.userid
                // Only a matching user updates lastSignListTime. A failed or mismatched reply
                // leaves the throttle open for the next call.
                if (mUserInfo.userid == userid) {
                    activity.lastSignListTime = System.currentTimeMillis()
                    // The state is rebuilt from zero, each returned hour is added, then it is
                    // saved, with sign_in_time set to the same moment as the throttle time.
                    mUserInfo.sign_in_hours_state = 0
                    mUserInfo.sign_in_time = activity.lastSignListTime
                    for (signListResult in list!!) {
                        mUserInfo.addSignInState(signListResult.signhour)
                    }
                    mUserInfo.saveSignInState(activity)
                    // The dialog's list is redrawn on the main thread; this runs on a worker.
                    ThreadUtils.runOnUiThread { activity.signInHoursDialog?.refreshAll() }
                }
            }
        }
        // Sent with the application context, while the callback still refers to this activity.
        UserAccountService.send(applicationContext, "/ad/signlist", bean, callback)
    }

    override fun onAdLoaded(ad: RewardAdSession?) {
        // This is the session that getRewardAd hands back later.
        currentAd = ad
    }

    override fun getRewardAd(): RewardAdSession? {
        return currentAd
    }

    // Asks the server for the sign-in reward tied to this ad
    override fun onAdShowed(ad: RewardAdSession) {
        // The base handling runs before the reward request goes out.
        super.onAdShowed(ad)
        requestSignInReward(ad)
    }

    override fun applyDefaultStyle() {
    }
}
