package com.telvilia.ui.main.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.telvilia.databinding.DialogRateUsBinding
import com.telvilia.ui.base.BindDialog
import com.telvilia.ui.main.FeedBackActivity

import freecall.phone.free.call.wifi.calling.R

import unnamed.AppUtils
import unnamed.OnViewClickListener

class RateUsDialog(context: Activity) : BindDialog<DialogRateUsBinding>(context) {

    private val clickListener by lazy { RateUsClickListener() }

    override fun adjustLayoutParams(params: WindowManager.LayoutParams): Boolean {
        // The dialog spans the full window width.
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.let {
            it.hateText.setOnClickListener(clickListener)
            it.loveText.setOnClickListener(clickListener)
            it.callTipsText.setOnClickListener(clickListener)
            it.coinsTipsText.setOnClickListener(clickListener)
            it.rewardTipsText.setOnClickListener(clickListener)
            it.otherTipsText.setOnClickListener(clickListener)
        }
    }

    /**
     * Resets to the rating view on every show, so a reopened dialog never starts on the back
     * layout.
     */
    override fun show() {
        super.show()
        binding?.let {
            it.rateLayout.visibility = View.VISIBLE
            it.backLayout.visibility = View.GONE
        }
    }

    /**
     * The extra is added only when a name is given; a reason from the back layout passes its text,
     * which FeedBackActivity puts in the message field.
     */
    private fun openFeedBack(name: String? = null) {
        activity.startActivity(Intent(activity, FeedBackActivity::class.java).apply {
            name?.let {
                putExtra("base_extras_name", name)
            }
        })
    }

    private inner class RateUsClickListener : OnViewClickListener() {
        /**
         * The dialog closes after any click, including an id the when does not match, except
         * "hate", which turns to the back layout to ask for the reason.
         */
        override fun onViewClick(v: View) {
            when (v.id) {
                R.id.text_hate -> {
                    binding?.let {
                        it.rateLayout.visibility = View.GONE
                        it.backLayout.visibility = View.VISIBLE
                    }
                    return
                }
                R.id.text_love -> AppUtils.rateApp(activity)

                R.id.tips_call,
                R.id.tips_coins,
                R.id.tips_reward,
                R.id.tips_other -> openFeedBack((v as? TextView)?.text?.toString())
            }
            dismiss()
        }
    }
}
