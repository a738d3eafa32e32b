/*
 * Shows a finished call's number, coins and minutes, and can show a native ad in a dialog. start
 * packs the record and an ad flag into the intent. onCreate reads both back and binds the views.
 * If the flag is set, it gets the ad loader, attaches the click listener and calls showAdIfNeeded.
 * That method applies the click cap before showAd, which either shows the ad or reposts itself
 * through the handler; onDestroy detaches the listener.
 */
package com.telvilia.ui.call

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.ad.AdCountUtils
import com.telvilia.databinding.ActivityCallEndBinding
import com.telvilia.db.data.table.BaseDataTable
import com.telvilia.db.data.table.CallRecordData
import com.telvilia.db.data.table.UserInfo
import com.telvilia.ui.base.BindActivity
import com.telvilia.ui.main.FeedBackActivity

import freecall.phone.free.call.wifi.calling.R

import java.util.Locale

import unnamed.CallEndAdLoader
import unnamed.AppUtils
import unnamed.NativeAdHolder
import unnamed.AdEventListener
import unnamed.UserAccountService

class CallEndActivity : BindActivity<ActivityCallEndBinding>(), Runnable {

    companion object {
        @JvmStatic
        fun start(activity: Activity, data: CallRecordData) {
            // Ads are placed when the call lasted at least one minute, or when adHighPopup allows
            // it for a zero-minute call.
            val place = data.tel_time_min > 0 || BaseDataTable.adHighPopup(activity)
            activity.startActivity(
                Intent(activity, CallEndActivity::class.java).apply {
                    // These keys must match the ones onCreate reads back.
                    putExtra("base_extras_name", data)
                    putExtra("base_extras_place", place)
                }
            )
        }
    }

    private var callRecord: CallRecordData? = null
    private var adInstance: CallEndAdLoader? = null
    /**
     * Counts only the loads that loadAdIfAllowed started, and showAd compares it with
     * baseData.adretry.
     */
    private var retryCount = 0

    val handler by lazy { Handler() }

    override fun onUnDoubleClick(v: View) {
        when (v.id) {
            R.id.btn_score -> AppUtils.rateApp(this)
            R.id.btn_feedback ->
                startActivity(Intent(this, FeedBackActivity::class.java))
        }
    }

    private val adListener = object : AdEventListener() {
        override fun onAdClicked() {
            UserAccountService.reportAdOperate(this@CallEndActivity, 7, 2)
        }
    }

    private fun showAdIfNeeded() {
        val ad = adInstance ?: return
        if (!ad.isAdEnabled()) return
        val clicked = AdCountUtils.getInstance(this).getClickCount(ad)
        val max = UserInfo.getInstance(this)?.admaxclick ?: 0
        // A cap of 0, or missing user info, turns the check off. With admaxclick 3 and 3 recorded
        // clicks, the ad is skipped.
        if (max in 1..clicked) return
        showAd()
    }

    /**
     * Runs from the handler 3 seconds after showAd found no ad ready.
     */
    override fun run() {
        showAd()
    }

    override fun useViewBinding() = true

    override fun inflateBinding(inf: LayoutInflater, group: ViewGroup?, z: Boolean): ActivityCallEndBinding {
        return ActivityCallEndBinding.inflate(inf, group, z)
    }

    private fun bindViews() {
        setTitle(R.string.call_details)
        binding?.let { b ->
            callRecord?.let {
                b.tvPhone.text = it.telFormat
                b.layoutDetails.textCoins.text = it.tel_coins.toString()
                b.layoutDetails.textTime.text = String.format(Locale.getDefault(), "%d min", it.tel_time_min)
            }
            b.btnFeedback.setOnClickListener(this)
            b.btnScore.setOnClickListener(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callRecord = intent.getSerializableExtra("base_extras_name") as? CallRecordData
        bindViews()
        // Defaults to true, so a launch without this extra still tries to show an ad.
        val place = intent.getBooleanExtra("base_extras_place", true)
        if (place) {
            // Kotlin reaches the Java nested class Companion, not the static field of that name.
            adInstance = CallEndAdLoader.Companion().get(this)?.apply { addAdListener(adListener) }
            showAdIfNeeded()
        }
    }

    override fun onDestroy() {
        // Detaches the listener so the loader no longer calls into this destroyed activity.
        adInstance?.removeAdListener(adListener)
        super.onDestroy()
    }

    // Shows the loaded ad, or checks again every 3 seconds until the retry limit is passed.
    fun showAd() {
        // Ends the delayed retry loop once the activity is closing.
        if (isFinishing) return
        val ad = adInstance ?: return
        if (!ad.isAdEnabled()) return
        val nativeAd: NativeAdHolder? = ad.takeNativeAd()
        if (nativeAd == null) {
            if (ad.loadAdIfAllowed()) {
                retryCount++
            }
            // With adretry 2, the third counted load makes retryCount 3 and polling stops. A load
            // that was not allowed adds nothing, so the check is posted again.
            if (retryCount > baseData.adretry) return
            handler.postDelayed(this, 3000L)
        } else {
            CallEndAdDialog(this).showAd(nativeAd)
        }
    }

}
