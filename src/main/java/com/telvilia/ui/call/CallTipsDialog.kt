/*
 * Bottom-sheet dialog that prepares a call and shows its destination, caller ID, per-minute rate,
 * balance and remaining minutes. showForCountry stores the country and number, shows the dialog
 * and fills the header. setCallingState then switches to a loading state and posts /call/limit.
 * The answer arrives in onCallLimitResult, which builds callParam and either shows a message or
 * fills the rate panel through updateCallInfo. Button clicks reach checkCallAllowed through
 * CallTipsClickListener. A native ad is polled every 3 s through run() until one arrives or the
 * retries run out, and onDismiss releases the ad and unregisters the ad listener.
 */
package com.telvilia.ui.call

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.telvilia.TelviLiaApp
import com.telvilia.databinding.DialogCallTipsBinding
import com.telvilia.db.data.table.BaseDataTable
import com.telvilia.db.data.table.CountryTable
import com.telvilia.db.data.table.UserInfo
import com.telvilia.db.storage.TelviLiaStorage
import com.telvilia.ui.base.BindDialog
import com.telvilia.ui.login.TelviLiaLoginActivity
import com.telvilia.ui.login.LoginLinkActivity
import com.telvilia.ui.call.bean.CallLimitBean
import com.telvilia.ui.call.bean.CallParam
import com.google.i18n.phonenumbers.PhoneNumberUtil
import freecall.phone.free.call.wifi.calling.R
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityHelper
import unnamed.AdEventListener
import unnamed.AdManager
import unnamed.ApiCallback
import unnamed.ApiResult
import unnamed.AppBootstrap
import unnamed.AppUtils
import unnamed.CallNumberUtils
import unnamed.MoneyFormatter
import unnamed.NativeAdBinder
import unnamed.NativeAdHolder
import unnamed.UserAccountService
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * 通话准备界面
 */
class CallTipsDialog(internal val activity: CallBaseActivity<*>) : BindDialog<DialogCallTipsBinding>(activity), DialogInterface.OnDismissListener, Runnable {


    /**
     * Read lazily; pollAd uses its adretry as the retry limit.
     */
    private val baseData by lazy { BaseDataTable.getInstance(activity) }
    /**
     * Stays null until the first successful limit result. The click listener sets its precode to
     * -1 when the line changes.
     */
    internal var callParam: CallParam? = null
    private val clickListener: CallTipsClickListener = CallTipsClickListener(this)
    /**
     * Sent as "line" in the limit request. It is 1 for normal and 2 for advance, as set by
     * updateCallInfo or the listener, and 0 before any result.
     */
    internal var lineType = 0
    private var adManager: AdManager? = null
    private var nativeAd: NativeAdHolder? = null
    /**
     * Counts polls that found the ad load failed and is compared against baseData.adretry.
     */
    private var retryCount = 0
    private var country: CountryTable? = null
    private var tel: String = ""

    private val adCallback = object : AdEventListener() {
        override fun onAdClicked() {
            UserAccountService.reportAdOperate(activity, 6, 2)
        }
    }

    /**
     * Registered once per instance; onDismiss removes it.
     */
    init {

        //注册广告监听
        adManager = AdManager.getInstance(activity)?.apply {
            addAdListener(adCallback)
        }
    }

    private fun releaseNativeAd() {
        nativeAd?.destroy()
        nativeAd = null
    }

    /**
     * Shows the text in an activity alert and closes this dialog at once. The call countdown
     * starts only when that alert is dismissed.
     */
    private fun showMessage(msg: String?) {
        activity.showAlertDialog(msg)?.setOnDismissListener { di: DialogInterface ->
            onMessageDismiss(di)
        }
        dismiss()
    }

    private fun onMessageDismiss(di: DialogInterface) {
        CallCountdown.getInstance(activity).start()
    }

    /**
     * Polling stops when the dialog is hidden, ads are disabled or the binding is null. A polled
     * ad is shown and ends the loop. Only retries that see a failed load count toward the limit,
     * so polls while loading repeat without limit. With adretry 2, the third counted failure makes
     * retryCount 3 > 2, and polling stops.
     */
    private fun pollAd(isRetry: Boolean) {
        if (!isShowing) {
            return
        }
        val manager = adManager ?: return
        if (!manager.isAdEnabled()) { //不显示广告
            return
        }
        val binding = binding ?: return
        val nativeAd = manager.takeNativeAd()
        this.nativeAd = nativeAd
        if (nativeAd != null) {
            binding.nativeAdView.visibility = View.VISIBLE
            NativeAdBinder.bind(binding.nativeAdView, nativeAd)
            return
        }
        if (isRetry && manager.isLoadFailed()) {
            retryCount++
        }
        if (retryCount > baseData.adretry) {
            return
        }
        // Posts this dialog's run(), which calls pollAd(true) again.
        binding.nativeAdView.postDelayed(this, 3000)
    }


    //启动通话界面
    fun startCallActivity() {
        // Hands callParam to CallActivity under "base_extras_name" before calling endActiveCall on
        // the activity.
        Intent(activity, CallActivity::class.java).let { intent ->
            intent.putExtra("base_extras_name", callParam)
            activity.startActivity(intent)
            activity.endActiveCall()
        }
    }

    fun isVpnActive(): Boolean {
        return AppUtils.isVpnActive(activity)
    }


    /**
     * destination joins the country code and number with no separator, so code "44" and tel
     * "2071234567" give "442071234567". country must already have been set by showForCountry.
     * anonymous falls back to 0 when there is no user info.
     */
    private fun requestCallLimit() {
        if (!isShowing) {
            return
        }
        TelviLiaApp.getInstance(activity).lastActiveTime = System.currentTimeMillis()
        try {
            val baseDataTable = BaseDataTable.getInstance(activity)
            JSONObject().apply {
                put("userid", baseDataTable.userid)
                put("line", lineType)
                put("destination", "${country!!.code}$tel")
                put("anonymous", baseDataTable.mUserInfo?.show_caller_id ?: 0)
                UserAccountService.send(activity, "/call/limit", this, object : ApiCallback<CallLimitBean> {
                    override fun getResultClass(): Class<*> {
                        return CallLimitBean::class.java
                    }

                    override fun onResult(context: Context, result: ApiResult, limit: CallLimitBean?) {
                        onCallLimitResult(context, result, limit)
                    }
                })
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // 更新通话费率信息
    private fun updateCallInfo() {
        // Shows a tip instead of rates when precode is nonzero, pwdvalid is 0 or feerate is not
        // positive. With precode 0, pwdvalid 0 gives the password error, otherwise the no-rate tip
        // is shown. A nonzero precode shows Premessage. In each case the button becomes OK.
        ActivityHelper.hideProgress(activity)
        val binding = binding ?: return
        val callParam = callParam ?: return
        binding.progressBar.visibility = View.INVISIBLE
        if (callParam.precode != 0 || callParam.pwdvalid == 0 || callParam.feerate <= 0) {
            binding.rateLayout.visibility = View.INVISIBLE
            binding.callTips.visibility = View.VISIBLE
            if (callParam.precode == 0) {
                if (callParam.pwdvalid == 0) {
                    binding.callTips.setText(R.string.call_pwd_error)
                } else {
                    binding.callTips.setText(R.string.call_not_tips)
                }
            } else {
                binding.callTips.text = callParam.Premessage
            }
            binding.callBtn.setText(R.string.str_ok)
            return
        }
        binding.lineLayout.visibility = View.VISIBLE
        // The line follows lineprefix: a prefix starting with "00" selects advance (2), while an
        // empty or any other prefix selects normal (1).
        if (TextUtils.isEmpty(callParam.lineprefix)) {
            lineType = 1
            binding.lineNormal.isChecked = true
        } else if (callParam.lineprefix!!.startsWith("00")) {
            lineType = 2
            binding.lineAdvance.isChecked = true
        } else {
            lineType = 1
            binding.lineNormal.isChecked = true
        }
        binding.rateLayout.visibility = View.VISIBLE
        binding.callTips.visibility = View.INVISIBLE
        // Shows "0" when there is no user info.
        UserInfo.getInstance(activity)?.let {
            binding.callCoins.size.text = MoneyFormatter.format(it.balance)
        } ?: run {
            binding.callCoins.size.text = "0"
        }
        binding.callRate.size.text = String.format(Locale.getDefault(), "%d/min", callParam.feerate)
        binding.callLeft.size.text = String.format(Locale.getDefault(), "%d min", callParam.userquota)
        binding.callBtn.setText(R.string.call)
    }


    /**
     * Does nothing if the dialog was closed before the answer came. A failed call or a missing
     * bean shows the server message with an OK button.
     */
    private fun onCallLimitResult(context: Context, apiResult: ApiResult, callLimitBean: CallLimitBean?) {
        if (!isShowing) {
            return
        }
        // A failure carries no bean.
        if (!apiResult.isSuccess() || callLimitBean == null) {
            binding?.apply {
                progressBar.visibility = View.INVISIBLE
                rateLayout.visibility = View.INVISIBLE
                callTips.visibility = View.VISIBLE
                callTips.text = apiResult.message
                callBtn.setText(R.string.str_ok)
            }
            return
        }
        // Reuses the activity's CallParam, updated from the bean. Otherwise it builds a new one
        // from the bean and copies this dialog's country and tel into it.
        callParam = activity.getCallParam()?.apply {
            setValue(callLimitBean)
        } ?: CallParam(callLimitBean).apply {
            country = this@CallTipsDialog.country
            tel = this@CallTipsDialog.tel
        }

        callParam?.apply {
            // A nonzero precode shows Premessage in an alert and closes this dialog, so
            // updateCallInfo is skipped.
            if ((precode != 0)) {
                showMessage(Premessage)
                return
            }
        }
        updateCallInfo()
    }

    /**
     * The call button reads Cancel while loading. Clicking it then reaches checkCallAllowed with a
     * null callParam or precode -1, which returns false, so the dialog is dismissed.
     */
    fun setCallingState(isInit: Boolean = true) {
        val binding = binding ?: return
        binding.run {
            rateLayout.visibility = View.INVISIBLE
            callTips.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
            callEnough.visibility = View.GONE
            lineLayout.visibility = View.INVISIBLE
            callBtn.setText(R.string.cancel)
        }
        requestCallLimit()
    }


    override fun styleWindow(window: Window) {
        super.styleWindow(window)
        // Resizes the window when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun adjustLayoutParams(layoutParams: WindowManager.LayoutParams): Boolean {
        layoutParams.run {
            // Slides in from the bottom, full width and only as tall as its content.
            windowAnimations = R.style.anim_slide_begin_bottom
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        return true
    }

    /**
     * The call button, caller text and both line buttons share one listener. The caller text is
     * underlined.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding?.run {
            callBtn.setOnClickListener(clickListener)
            callCoins.label.setText(R.string.coin_balance)
            callRate.label.setText(R.string.call_rate)
            callLeft.label.setText(R.string.time_remaining)
            callerText.apply {
                paint.apply {
                    flags = Paint.UNDERLINE_TEXT_FLAG
                    isAntiAlias = true
                }
                setOnClickListener(clickListener)
            }
            lineNormal.setOnClickListener(clickListener)
            lineAdvance.setOnClickListener(clickListener)
            NativeAdBinder.prepare(nativeAdView)
        }
        // Only the buttons or a back press close it, and every dismissal runs onDismiss below.
        setCanceledOnTouchOutside(false)
        setOnDismissListener(this)
    }

    fun showForCountry(country: CountryTable, tel: String) {
        this.country = country
        this.tel = tel
        // show() comes first because the binding is built in onCreate, which runs on the first
        // show.
        show()
        val binding = binding ?: return
        binding.run {
            countryImage.setImageResource(AppBootstrap.getFlagResId(activity, country.locale))
            // Shows the country locale next to the current full date and short time.
            callTime.text = String.format(
                "%s %s", country.locale,
                DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT).format(Date())
            )
            callNumber.text = CallNumberUtils.format(country.locale, tel, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)

            // The warning appears only when the number is not valid for the country.
            callWarn.visibility = if (CallNumberUtils.isValid(country, tel)) View.GONE else View.VISIBLE
            UserInfo.getInstance(activity)?.let { userInfo ->
                var showCallerId = userInfo.show_caller_id
                // A caller-ID setting of 1 without an authenticated number is saved back as 0.
                // After that, 1 shows "+" plus authtel, 2 shows the dial text, and any other
                // value, or no user info, shows the united text.
                if (TextUtils.isEmpty(userInfo.authtel) && showCallerId == 1) {
                    userInfo.updateShowCallerId(activity, 0)
                    showCallerId = 0
                }

                when (showCallerId) {
                    1 -> {
                        callerId.text =
                            activity.getString(R.string.caller_id_str, "+" + userInfo.authtel)
                    }
                    2 -> {
                        callerId.text = activity.getString(
                            R.string.caller_id_str,
                            activity.getString(R.string.caller_id_dial_n)
                        )
                    }
                    else -> {
                        callerId.text = activity.getString(
                            R.string.caller_id_str,
                            activity.getString(R.string.caller_id_united_n)
                        )
                    }
                }
            } ?: run {
                callerId.text = activity.getString(
                    R.string.caller_id_str,
                    activity.getString(R.string.caller_id_united_n)
                )
            }

        }
        // Starts the limit request, then the first ad poll.
        setCallingState()
        // Starts the native-ad poll; later polls come from run().
        pollAd(true)
    }

    /**
     * Checks run in order: precode, then password (opens login), then rate, then quota. A quota of
     * 0 reveals the low-quota panel and returns true once; a second click with the panel visible
     * returns false. Otherwise a user with no authtel who has reached the caller-ID tip limit goes
     * to LoginLinkActivity, while everyone else goes through the VPN check. The tip count is
     * incremented on both paths, and a null callParam returns false.
     */
    fun checkCallAllowed(): Boolean {
        callParam?.apply {
            if (precode != 0) {
                return false
            }
            if (pwdvalid == 0) {
                val intent = Intent(activity, TelviLiaLoginActivity::class.java)
                activity.startActivity(intent)
                return false
            }
            if (feerate <= 0) {
                return false
            }
            if (userquota <= 0) {
                val binding = binding ?: return false
                if (binding.callEnough.visibility == View.VISIBLE) {
                    return false
                }
                binding.run {
                    callBtn.setText(R.string.str_ok)
                    lineLayout.visibility = View.GONE
                    callEnough.visibility = View.VISIBLE
                }
                return true
            }
            val userInfo = UserInfo.getInstance(activity)
            if (userInfo != null && TextUtils.isEmpty(userInfo.authtel) && TelviLiaStorage.isCallerIdTipsAtLimit(activity)) {
                val intent = Intent(activity, LoginLinkActivity::class.java)
                intent.putExtra("base_extras_name", callParam)
                activity.startActivity(intent)
            } else {
                confirmVpnThenCall()
            }
            TelviLiaStorage.incrementCallerIdTipsCount(activity)
        }
        return false
    }

    /**
     * With a VPN active, only Yes starts the call. This alert stays up while the listener
     * dismisses the tips dialog after the false result.
     */
    fun confirmVpnThenCall() {
        if (isVpnActive()) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(R.string.vpn_tips)
            builder.setPositiveButton(R.string.yes, { di: DialogInterface, i: Int ->
                onVpnTipConfirmed(di, i)
            })
            builder.setNegativeButton(R.string.no, null)
            val dialog = builder.show()
            dialog?.setCanceledOnTouchOutside(false)
        } else {
            startCallActivity()
        }
    }

    private fun onVpnTipConfirmed(di: DialogInterface, i: Int) {
        startCallActivity()
    }

    /**
     * A delayed poll that is still pending stops early in pollAd because the dialog is no longer
     * showing.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        releaseNativeAd()
        TelviLiaApp.getInstance(activity).lastActiveTime = System.currentTimeMillis()
        adManager?.removeAdListener(adCallback)
    }

    /**
     * Posted by pollAd every 3 s while no ad is available.
     */
    override fun run() {
        pollAd(true)
    }
}
