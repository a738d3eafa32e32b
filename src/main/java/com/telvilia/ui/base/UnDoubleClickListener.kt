package com.telvilia.ui.base

import android.view.View
import unnamed.DebounceClickListener

// 防手抖事件点击处理类
class UnDoubleClickListener(private val activity: BaseActivity) : DebounceClickListener() {

    /**
     * Forwards only clicks that passed debouncing to the activity.
     */
    override fun onDebouncedClick(v: View) {
        activity.onUnDoubleClick(v)
    }
}
