/*
 * Handles clicks in the call-tips dialog. The two line buttons switch the dialog's line type and
 * request the call limits again. The call button asks the dialog whether it should stay open. The
 * caller text opens the settings screen, and every click that falls through ends by dismissing the
 * dialog.
 */
package com.telvilia.ui.call

import android.content.Intent
import android.view.View
import com.telvilia.ui.main.SettingActivity
import freecall.phone.free.call.wifi.calling.R
import unnamed.OnViewClickListener

internal class CallTipsClickListener(private val dialog: CallTipsDialog): OnViewClickListener(){

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.line_advance -> {
                // Clicking the line that is already selected does nothing. A precode of -1 makes
                // checkCallAllowed refuse calls until a fresh limit result replaces callParam.
                if (dialog.lineType == 2) {
                    return
                }
                dialog.lineType = 2
                dialog.callParam?.precode = -1
                dialog.setCallingState(false)
                return
            }
            R.id.line_normal -> {
                if (dialog.lineType == 1) {
                    return
                }
                dialog.lineType = 1
                dialog.callParam?.precode = -1
                dialog.setCallingState(false)
                return
            }
            R.id.call_btn -> {
                // Only a true result, given when the low-quota panel is first revealed, keeps the
                // dialog open.
                if (dialog.checkCallAllowed()) {
                    return
                }
            }
            R.id.caller_text -> {
                val intent = Intent(dialog.activity, SettingActivity::class.java)
                dialog.activity.startActivity(intent)
            }
        }
        dialog.dismiss()
    }
}
