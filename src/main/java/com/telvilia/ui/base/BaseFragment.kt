/*
 * Base for fragments that routes view clicks through an OnViewClickListener to onViewClick, pads
 * the root view for the status bar, and forwards local broadcasts to onReceiveAction. Subclasses
 * opt in by overriding getReceiverActions; the receiver is registered in onViewCreated and
 * unregistered in onDestroyView, so it lives only as long as the fragment's view.
 */
package com.telvilia.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telvilia.TelviLiaApp
import com.telvilia.db.data.table.BaseDataTable
import unnamed.OnViewClickListener

abstract class BaseFragment : Fragment, View.OnClickListener {
    constructor() : super()

    constructor(layoutId: Int) : super(layoutId)

    /**
     * Evaluated once, so if first read while the fragment has no activity, baseData stays null for
     * the rest of the fragment's life.
     */
    private val baseDataLazy: Lazy<BaseDataTable?> = lazy {
        activity?.let { BaseDataTable.getInstance(it) }
    }
    private var localReceiver: BroadcastReceiver? = null

    private val clickListenerLazy = lazy {
        object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                this@BaseFragment.onViewClick(v)
            }
        }
    }
    private val clickListener: OnViewClickListener by clickListenerLazy

    val baseData: BaseDataTable?
        get() = baseDataLazy.value
    open fun onViewClick(v: View) {

    }

    open fun shouldApplyPadding(): Boolean {
        return true
    }

    open fun getReceiverActions(): Array<String>? {
        return null
    }

    fun isInvalidAccount(showPrompt: Boolean = true): Boolean {
        // Returns true when the host is not a BaseActivity, so callers treat an unknown host as an
        // invalid account.
        return (activity as? BaseActivity)?.isInvalidAccount(showPrompt) ?: true
    }

    open fun onReceiveAction(action: String, intent: Intent) {

    }

    fun showPrompt(message: Int) {
        (activity as? BaseActivity)?.showMessage(message)
    }

    fun showPrompt(text: String) {
        context?.let { TelviLiaApp.getInstance(it).showToastSafely(text) }
    }

    override fun onClick(v: View) {
        // Clicks reach onViewClick only through this listener, whose lazily created instance is
        // shared by every view that uses this fragment as its OnClickListener.
        clickListener.onClick(v)
    }

    override fun onDestroyView() {
        localReceiver?.let {
            context?.let { cxt ->
                LocalBroadcastManager.getInstance(cxt).unregisterReceiver(it)
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.checkVpn()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldApplyPadding()) {
            BaseActivity.setStatusBarPadding(view)
        }

        // Returning null skips registration entirely, while an empty array still registers a
        // receiver that matches nothing.
        getReceiverActions()?.apply {
            val filter = IntentFilter()
            for (action in this) {
                filter.addAction(action)
            }
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Broadcasts without an action are dropped.
                    intent.action?.apply {
                        onReceiveAction(this, intent)
                    }
                }
            }
            LocalBroadcastManager.getInstance(view.context).registerReceiver(receiver, filter)
            localReceiver = receiver
        }
    }


}
