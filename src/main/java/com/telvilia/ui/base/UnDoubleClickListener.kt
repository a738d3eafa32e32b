/*
 * Passes each click received through onViewClick to the activity's onUnDoubleClick hook.
 */
package com.telvilia.ui.base

import android.view.View
import unnamed.OnViewClickListener

// 防手抖事件点击处理类
class UnDoubleClickListener(private val activity: BaseActivity) : OnViewClickListener() {

    override fun onViewClick(v: View) {
        activity.onUnDoubleClick(v)
    }
}
