/*
 * Drives phone login: the user picks a country and number, the backend rate-limits the SMS
 * request, and Firebase phone verification then sends or auto-verifies the code. A tap on the SMS
 * button passes local checks and calls /user/smsreqlimit. On success, onResult starts Firebase
 * verification with a 60-second timeout, which this activity runs as a Runnable. onCodeSent hands
 * the verification id to FireBaseVerificationActivity, while onVerificationCompleted signs in
 * directly through the inherited signInWithCredential. selectedCountry and resendToken are shared
 * across these steps, and loading id 18 marks a request still waiting on Firebase.
 */
package com.telvilia.ui.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.telvilia.TelviLiaApp
import com.telvilia.databinding.ActivityTelviliaLoginBinding
import com.telvilia.db.data.table.CountryTable
import com.telvilia.db.storage.TelviLiaStorage
import com.telvilia.simple.CountryResultContract
import com.telvilia.ui.country.CountryPickActivity
import com.common.net.bean.ClientSignBean
import com.common.net.bean.ManualCodeResult
import com.common.net.bean.SMSCodeBean
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import freecall.phone.free.call.wifi.calling.R
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.ApiCallback
import unnamed.ApiResult
import unnamed.AppBootstrap
import unnamed.KeyboardUtils
import unnamed.CallNumberUtils
import unnamed.ThreadUtils
import unnamed.UserAccountService

class TelviLiaLoginActivity : FirebaseResultActivity<ActivityTelviliaLoginBinding>(), DialogInterface.OnClickListener, Runnable {

    /**
     * Set by setCountry, which falls back to AppBootstrap's default country; each request path
     * does nothing while this is null.
     */
    private var selectedCountry: CountryTable? = null
    /**
     * Kept from the last onCodeSent and attached to the next verifyPhoneNumber call, so a repeat
     * request is sent as a resend.
     */
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null

    /**
     * A null result, such as from a cancelled pick, leaves the current country in place.
     */
    private val countryLauncher = registerForActivityResult(CountryResultContract()) { table ->
        if (table != null) {
            setCountry(table)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): ActivityTelviliaLoginBinding {
        return ActivityTelviliaLoginBinding.inflate(inflater, container, attach)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBinding()?.run {
            loginSelectCountry.setOnClickListener(this@TelviLiaLoginActivity)
            loginSms.setOnClickListener(this@TelviLiaLoginActivity)
            loginSelf.setOnClickListener(this@TelviLiaLoginActivity)
            // Only debuggable builds prefill the phone field.
            if (TelviLiaApp.isDebuggable()) {
                loginTelEdit.setText("2025550100")
            }
        }
        // Null selects the default country, then fills the country label and raises the keyboard.
        setCountry(null)
    }

    override fun onDestroy() {
        // Cancels the pending 60-second timeout, so run does not fire after the activity is gone.
        stopCountdown()
        super.onDestroy()
    }

    override fun getBroadcastActions(): Array<String> {
        return arrayOf("action:locale_changed")
    }

    override fun onBroadcastReceived(action: String, intent: Intent) {
        // A locale change resets to the default country and drops any country the user picked.
        if ("action:locale_changed" == action) {
            setCountry(null)
        }
    }

    override fun onUnDoubleClick(v: View) {
        when (v.id) {
            R.id.login_select_country -> {
                countryLauncher.launch(Intent(this, CountryPickActivity::class.java))
            }
            R.id.login_sms -> {
                // The text is trimmed before the checks, so a field holding only spaces counts as
                // empty.
                val tel = getBinding()?.loginTelEdit?.text.toString().trim()
                if (TextUtils.isEmpty(tel)) {
                    showMessage(R.string.input_valid_tel)
                    return
                }
                // This wait is checked before the number is validated, but the send time is
                // recorded only in requestSmsWithLimit.
                if (TelviLiaStorage.isSmsRecentlySent(this)) {
                    showMessage(R.string.reward_wait_tips)
                    return
                }
                // With no selected country, the tap is ignored without a message.
                selectedCountry?.let {
                    if (CallNumberUtils.isValid(it, tel)) {
                        requestSmsWithLimit(it, tel)
                    } else {
                        showInvalidTelError()
                    }
                }
            }
            R.id.login_self -> {
                showSelfVerificationDialog()
            }
        }
    }

    private fun setCountry(countryTable: CountryTable?) {
        selectedCountry = countryTable ?: AppBootstrap.getDefaultCountry()
        getBinding()?.let {
            // A country with fullName "France" and code 33 is shown as "France(+33)".
            selectedCountry?.let { country ->
                it.loginSelectCountry.text = String.format(Locale.getDefault(), "%s(+%d)", country.fullName, country.code)
            }
            KeyboardUtils.showKeyboard(it.loginTelEdit)
        }
    }

    /**
     * Reports to /user/smsreq after Firebase has sent or auto-verified the code. authtel is the
     * country code joined to the number without a plus, and the reply is shown only in debuggable
     * builds.
     */
    private fun requestSmsCode(tel: String) {
        selectedCountry?.let {
            val smsBean = SMSCodeBean(baseData).apply {
                authtel = it.code.toString() + tel
                authtelncode = it.locale
            }
            UserAccountService.send(this, "/user/smsreq", smsBean) { context, result ->
                if (TelviLiaApp.isDebuggable()) {
                    showMessage("addFireBaseSms:${result.isSuccess()}")
                }
            }
        }
    }

    private fun requestSmsWithLimit(country: CountryTable, tel: String) {
        // The time is recorded before the request is made, so a request that fails still counts
        // toward the wait checked on the next tap.
        TelviLiaStorage.recordSmsTime(this)
        KeyboardUtils.hideKeyboard(this)
        SMSCodeBean(baseData).apply {
            authtel = country.code.toString() + tel
            authtelncode = country.locale
        }.let { smsBean ->
            showLoading(18)
            UserAccountService.send(
                this,
                "/user/smsreqlimit",
                smsBean,
                tel,
                this
            )
        }
    }

    /**
     * 超时仍没有收到回调，主动取消等待状态
     */
    override fun run() {
        // Acts only while loading 18 is still shown. The Firebase callbacks cancel this runnable,
        // so it fires only when none of them arrives within 60 seconds.
        if (isLoadingDialogShowing(18)) {
            dismissLoading(18)
            showMessage("sms request fail, please try again!")
        }
    }

    private fun showSelfVerificationDialog() {
        AlertDialog.Builder(this).run {
            setMessage(R.string.self_verification_notice)
            setPositiveButton(R.string.yes, this@TelviLiaLoginActivity)
            setNegativeButton(R.string.no, null)
            // Touching outside the dialog does not cancel it, so the user must answer yes or no.
            show().also { it?.setCanceledOnTouchOutside(false) }
        }
    }

    /**
     * Only the positive button uses this listener, so which is not checked.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        requestManualCode()
    }

    private fun requestManualCode() {
        // The ClientSignBean is both the request body and the extra.
        ClientSignBean(baseData).apply {
            showLoading()
            UserAccountService.send(this@TelviLiaLoginActivity, "/user/manualcode", this, this, object : ApiCallback<ManualCodeResult> {
                override fun getResultClass(): Class<ManualCodeResult> {
                    return ManualCodeResult::class.java
                }

                override fun onResult(context: Context, result: ApiResult, resultBean: ManualCodeResult?) {
                    dismissLoading()
                    if (!result.isSuccess()) {
                        showAlertDialog(result.getMessage())
                        return
                    }
                    // The ManualCodeResult is handed to SelfVerificationActivity under the shared
                    // extras key.
                    val intent = Intent(this@TelviLiaLoginActivity, SelfVerificationActivity::class.java).apply {
                        putExtra("base_extras_name", resultBean)
                    }
                    startActivity(intent)
                }
            })
        }
    }

    private fun startFirebaseVerification(tel: String) {
        selectedCountry?.let {
            // Firebase takes the number in E.164 form: code 44 and tel "5550123" give
            // "+445550123".
            val phone = "+${it.code}$tel"
            // 初始化 FirebaseAuth
            FirebaseAuth.getInstance().run {
                setLanguageCode(it.locale)
                val builder = PhoneAuthOptions.newBuilder(this).run {
                    setPhoneNumber(phone)
                    setTimeout(60, TimeUnit.SECONDS)
                    // The callbacks keep the bare number for the backend report and for the next
                    // screen.
                    setCallbacks(VerificationCallbacks(tel))
                    setActivity(this@TelviLiaLoginActivity)
                }
                // 有上一次的 resendToken 时，再次请求需要携带
                resendToken?.let { token ->
                    builder.setForceResendingToken(token)
                }
                val options = builder.build()
                // 请求验证码
                PhoneAuthProvider.verifyPhoneNumber(options)
                // 60s 内回调未触发则主动取消等待
                ThreadUtils.postDelayed(this@TelviLiaLoginActivity, 60000L)
            }
        }
    }

    /**
     * Called from onCodeSent; the token is held only in this activity instance.
     */
    fun setResendToken(forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
        resendToken = forceResendingToken
    }

    private fun stopCountdown() {
        ThreadUtils.cancel(this)
    }

    /**
     * Handles the backend reply to /user/smsreqlimit. On failure, loading closes here; on success,
     * it stays shown until a Firebase callback or the timeout.
     */
    override fun onResult(context: Context, result: ApiResult) {
        if (!result.isSuccess()) {
            dismissLoading()
            showAlertDialog(result.getMessage())
            return
        }
        // 开始 firebase 验证流程
        startFirebaseVerification(result.getExtra() as String)
    }

    /**
     * Holds the number as typed, without the country code; the country is read from
     * selectedCountry when each callback fires.
     */
    inner class VerificationCallbacks(val tel: String): PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        override fun onCodeSent(verificationId: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
            // The timeout is cancelled first, so run cannot report a failure after the code was
            // sent.
            stopCountdown()
            dismissLoading()
            requestSmsCode(tel)
            setResendToken(forceResendingToken)
            // The next screen receives the country, number and verification id together in one
            // VerificationExtra under the shared extras key.
            val intent = Intent(this@TelviLiaLoginActivity, FireBaseVerificationActivity::class.java).apply {
                val extra = VerificationExtra().apply {
                    country = selectedCountry
                    this.tel = this@VerificationCallbacks.tel
                    this.verificationId = verificationId
                }
                putExtra("base_extras_name", extra)
            }
            startActivity(intent)
        }

        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            stopCountdown()
            requestSmsCode(tel)
            // Instant verification skips the code screen, and loading stays shown until the
            // backend login in the base class answers.
            signInWithCredential(credential, selectedCountry!!.code, tel)
        }

        override fun onVerificationFailed(e: FirebaseException) {
            when(e) {
                is FirebaseAuthInvalidCredentialsException -> {

                }
                is FirebaseTooManyRequestsException -> {

                }
                else -> {

                }
            }
            // The error is shown only if the wait is still on; after a timeout, run has already
            // closed the loading and told the user.
            stopCountdown()
            if (isLoadingDialogShowing(18)) {
                dismissLoading()
                showMessage(e.message ?: "")
            }
        }
    }

    private fun showInvalidTelError() {
        showAlertDialog(R.string.input_valid_tel)
    }

}
