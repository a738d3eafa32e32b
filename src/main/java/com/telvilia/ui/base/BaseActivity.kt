/*
 * Base activity for the app's screens: it makes the status bar translucent with dark icons, can
 * register a local broadcast receiver for actions a subclass lists, and can wrap subclass content
 * in a shared layout with a title and back button. On every resume it re-checks the account,
 * reapplies the style and runs a VPN check that ends the process when its dialog is dismissed.
 * Subclasses must override getBroadcastActions and useViewBinding, because both are read only once
 * in onCreate. setContentView goes into the shared layout only if the binding was created there
 * first.
 */
package com.telvilia.ui.base

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telvilia.TelviLiaApp
import com.telvilia.databinding.ActivityBaseBinding
import com.telvilia.db.data.table.BaseDataTable
import freecall.phone.free.call.wifi.calling.R
import java.io.Serializable
import kotlin.system.exitProcess
import unnamed.ApiResult
import unnamed.AdConfig
import unnamed.AppUtils
import unnamed.CallNumberUtils
import unnamed.OnViewClickListener
import unnamed.ResultCallback
import unnamed.StatusBarUtils
import unnamed.StyleHelper
import unnamed.UserAccountService

abstract class BaseActivity : AppCompatActivity(), View.OnClickListener, ResultCallback {
    private val mBaseData: BaseDataTable by lazy { BaseDataTable.getInstance(this) }
    val baseData: BaseDataTable get() = mBaseData
    /**
     * Every view that uses this activity as its click listener is routed through this object,
     * which ends up calling onUnDoubleClick.
     */
    private val mClickListener: OnViewClickListener by lazy { UnDoubleClickListener(this) }
    /**
     * Tag of the current loading dialog. Zero means untagged, and dismissLoading with zero matches
     * any tag.
     */
    private var loadingId: Int = 0
    private var loadingDialog: AlertDialog? = null
    private var vpnDialog: Dialog? = null
    private var receiver: BroadcastReceiver? = null
    private var binding: ActivityBaseBinding? = null

    override fun onResult(context: Context, result: ApiResult) {}

    /**
     * Returns true only when the stored data is invalid; it then optionally shows a toast and asks
     * the table to re-check. A false result does not mean user info is loaded, since a missing
     * profile only starts a refresh.
     */
    fun isInvalidAccount(showMessage: Boolean = true): Boolean {
        if (mBaseData.isInvalid) {
            if (showMessage) {
                showMessage(R.string.login_wait)
            }

            BaseDataTable.checkTable(this)

            return true
        }

        if (mBaseData.mUserInfo == null) {
            UserAccountService.refreshUserInfo(this, mBaseData)
        }

        return false
    }

    open fun getBroadcastActions(): Array<String>? = null

    open fun onBroadcastReceived(action: String, intent: Intent) {}

    override fun onClick(v: View) = mClickListener.onClick(v)

    open fun onUnDoubleClick(v: View) {}

    open fun applyDefaultStyle() {
        StyleHelper.applyTo(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            setLightStatusBar(this, true)
        }

        // A receiver is registered only for a non-null array. An empty array still registers one
        // that matches nothing, and onDestroy unregisters it.
        getBroadcastActions()?.let {
            val intentFilter = IntentFilter().apply {
                it.forEach { action -> addAction(action) }
            }

            val broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Broadcasts with no action are dropped before they reach the subclass.
                    intent.action?.also { action ->
                        onBroadcastReceived(action, intent)
                    }
                }
            }

            LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, intentFilter)

            receiver = broadcastReceiver
        }

        if (useViewBinding()) {
            ActivityBaseBinding.inflate(layoutInflater).apply {
                // The call goes to super so that the override below does not try to add the shared
                // root into itself.
                super.setContentView(root)

                barView.apply {
                    val param = layoutParams.apply {
                        // The bar view is sized to the status bar height so the translucent status
                        // bar does not cover the title row.
                        height = StatusBarUtils.getStatusBarHeight(this@BaseActivity)
                    }
                    layoutParams = param
                }

                imageBack.setOnClickListener(object : OnViewClickListener() {
                    override fun onViewClick(v: View) = onBackPressedDispatcher.onBackPressed()
                })
            }.also { binding = it }
        }
    }

    override fun onDestroy() {
        receiver?.also {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Passing false keeps each resume from showing a login toast.
        isInvalidAccount(false)

        applyDefaultStyle()

        checkVpn()
    }

    // 检测到VPN且不允许使用时弹窗提示，弹窗关闭后退出应用
    fun checkVpn() {
        if (AdConfig.skipVpnCheck) {
            // 该版本不检测VPN
            return
        }

        // A nonzero value means VPN use is allowed, so the check stops here.
        if (mBaseData.adallowvpn != 0) {
            // 云端控制“是否可使用VPN”
            return
        }

        if (!AppUtils.isVpnActive(this)) {
            // 没有VPN
            return
        }

        // Stops repeated resumes from stacking dialogs. If showAlertDialog returned null because
        // the activity was finishing, this stays null and the check runs again on the next resume.
        if (vpnDialog != null) {
            // 已经有提示弹窗了
            return
        }

        vpnDialog = showAlertDialog(R.string.tips_vpn)?.apply {
            setOnDismissListener {
                // Any dismissal, including the OK button, ends the process.
                exitProcess(0)
            }
        }
    }

    /**
     * Returns true after calling finish, so the caller should return at once.
     */
    fun finishIfParamsNull(params: Any?): Boolean {
        if (params == null) {
            if (TelviLiaApp.isDebuggable()) {
                showMessage("params null")
            }

            finish()

            return true
        }

        return false
    }

    @JvmOverloads
    fun showAlertDialog(
            @StringRes id: Int,
            finishOnDismiss: Boolean = false,
    ): AlertDialog? {
        // An id of zero counts as no message and shows nothing.
        return if (id == 0) {
            null
        } else {
            showAlertDialog(getString(id), finishOnDismiss)
        }
    }

    @JvmOverloads
    fun showAlertDialog(
            text: String?,
            finishOnDismiss: Boolean = false,
    ): AlertDialog? {
        // Returns null when no dialog can or should be shown; checkVpn depends on this null.
        if (isFinishing || isDestroyed) {
            return null
        }

        if (TextUtils.isEmpty(text)) {
            return null
        }

        val dialog = AlertDialog.Builder(this).apply {
            setMessage(text)
            // The null listener means OK only closes the dialog.
            setPositiveButton(R.string.str_ok, null)

            if (finishOnDismiss) {
                setOnDismissListener { finish() }
            }
        }.show()

        dialog?.setCanceledOnTouchOutside(false)

        return dialog
    }

    fun showMessage(@StringRes id: Int) = TelviLiaApp.getInstance(this).showToastById(id)

    fun showMessage(text: String) = TelviLiaApp.getInstance(this).showToastSafely(text)

    open fun useViewBinding(): Boolean = false

    @JvmOverloads
    fun showLoading(loadingId: Int = 0) {
        // Only one loading dialog exists at a time. Any earlier one is closed whatever its tag,
        // because the call passes zero.
        dismissLoading()
        val builder = AlertDialog.Builder(this, R.style.generic_dialog)
        // Back can cancel the dialog only in debuggable builds.
        builder.setCancelable(TelviLiaApp.isDebuggable())
        builder.setView(R.layout.view_generic_loading_dialog)
        loadingDialog = builder.create().apply {
            setCanceledOnTouchOutside(false)
            show()
        }
        this.loadingId = loadingId
    }

    @JvmOverloads
    fun dismissLoading(loadingId: Int = 0) {
        // Example: after showLoading(3), dismissLoading(5) leaves the dialog open, while
        // dismissLoading(3) or dismissLoading() closes it.
        if (loadingDialog != null && (loadingId == 0 || this.loadingId == loadingId)) {
            loadingDialog?.cancel()
            loadingDialog?.dismiss()
            // Cleared only with the dialog: a non-matching id leaves it for the dismiss that matches.
            loadingDialog = null
        }
    }

    /*
    * If it is in loading dialog mode
    * */
    fun isLoadingDialogShowing(id: Int): Boolean {
        // Needs both a visible dialog and a matching tag. A showing dialog tagged 2 gives false
        // for id 0.
        return loadingDialog != null && loadingDialog!!.isShowing && loadingId == id
    }

    fun <T : Serializable?> getExtraSerializable(clazz: Class<T>): T? =
            CallNumberUtils.getSerializable(intent, "base_extras_name", clazz)

    override fun setContentView(layoutResID: Int) {
        if (binding == null) {
            super.setContentView(layoutResID)
        } else {
            // Inflating with the root as parent gives the correct layout params; false defers
            // attaching to the View overload, which adds the view.
            val view = layoutInflater.inflate(layoutResID, binding!!.root, false)
            setContentView(view)
        }
    }

    override fun setTitle(charSequence: CharSequence) {
        // Without the shared layout the title is dropped, because super is not called.
        binding?.textTitle?.text = charSequence
    }

    override fun setTitle(titleId: Int) {
        binding?.textTitle?.setText(titleId)
    }

    override fun setContentView(view: View) {
        if (binding == null) {
            super.setContentView(view)
        } else {
            binding!!.root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    companion object {
        /**
         * 切换浅色状态栏（深色状态栏图标），仅在Android 6.0及以上生效。
         * */
        @JvmStatic
        fun setLightStatusBar(win: Window, set: Boolean) {
            // The light status bar flag exists only from API 23, so older devices are left
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = win.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                decorView.systemUiVisibility = if (set) {
                    systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    // Clears only the light flag and keeps the other visibility bits.
                    systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
        }

        /**
         * 为[view]添加状态栏高度的上Padding，避免沉浸式状态栏遮盖顶部布局。
         * */
        fun setStatusBarPadding(view: View) = setStatusBarPadding(window = null, view)

        /**
         * 为[view]添加上Padding，避免沉浸式状态栏遮盖顶部布局。
         *
         * @param window 此参数中window对象将添加[android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS]
         * @param view 需要提高的布局，一般为顶部的View。通常直接传入Dialog的根布局即可。
         * */
        fun setStatusBarPadding(window: Window?, view: View) = view.run {
            window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // This replaces any existing left, right and bottom padding with zero.
            setPadding(
                    0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
        }
    }
}
