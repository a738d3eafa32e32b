/*
 * Signs a phone credential in with Firebase and, when that succeeds, logs the same number in to
 * the app's own backend. signInWithCredential is the entry point. Its success path calls
 * loginWithSmsCode, whose callback saves the returned token, updates the stored user's phone and
 * ends in the overridable onLoginSuccess. A Firebase failure dismisses the loading indicator and
 * shows a message. Every backend reply also dismisses it, before either an alert or the success
 * path.
 */
package com.telvilia.ui.login

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.telvilia.TelviLiaApp
import com.telvilia.db.data.table.UserInfo
import com.telvilia.ui.base.BaseActivity
import com.telvilia.ui.base.BindActivity
import com.common.net.bean.LoginBean
import com.common.net.bean.TokenResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import unnamed.ApiCallback
import unnamed.ApiResult
import unnamed.UserAccountService

abstract class FirebaseResultActivity<T: ViewBinding> : BindActivity<T>(), VerificationHost {

    override fun getActivity(): BaseActivity {
        return this
    }

    fun signInWithCredential(credential: PhoneAuthCredential, code: Int, tel: String) {
        FirebaseAuth.getInstance().run {
            // The listener is registered with this activity as its scope, so Play Services drops
            // it when the activity stops.
            signInWithCredential(credential).addOnCompleteListener(this@FirebaseResultActivity, OnCompleteListener<AuthResult?> { task ->
                if (task.isSuccessful) {
                    // Sign in success
                    task.result?.toString()
                    if (TelviLiaApp.isDebuggable()) {
                        showMessage("firebase login success")
                    }
                    // Loading is not dismissed here; it closes only when the backend answers.
                    // credential.smsCode is nullable and is forwarded unchanged.
                    loginWithSmsCode(code, tel, credential.smsCode)
                } else {
                    // Sign in failed, display a message
                    dismissLoading()
                    val exception: Exception? = task.exception
                    if (exception is FirebaseAuthInvalidCredentialsException) {
                        // An invalid credential is a wrong code; any other failure shows the
                        // exception text.
                        showMessage("The verification code entered was invalid")
                    } else {
                        showMessage(exception.toString())
                    }
                }
            })
        }
    }

    private fun loginWithSmsCode(code: Int, tel: String, smscode: String?) {
        LoginBean(baseData).apply {
            // With code 44 and tel "5550123", authtel becomes "445550123" and nprefix becomes
            // "44", with no plus sign.
            authtel = code.toString() + tel
            nprefix = code.toString()
            this.smscode = smscode
            // The LoginBean itself is the extra, and onResult reads it back through getExtra().
            UserAccountService.send(this@FirebaseResultActivity, "/user/smslogin", this, this, object : ApiCallback<TokenResult> {
                override fun getResultClass(): Class<TokenResult> = TokenResult::class.java

                override fun onResult(context: Context, result: ApiResult, resultBean: TokenResult?) {
                    dismissLoading()
                    if (!result.isSuccess()) {
                        showAlertDialog(result.getMessage())
                        return
                    }
                    // The token is saved first. Then the stored user's phone is updated from the
                    // LoginBean read back as the extra, and onLoginSuccess receives the token.
                    baseData.setToken(context, resultBean)
                    UserInfo.getInstance(this@FirebaseResultActivity)?.updateTel(this@FirebaseResultActivity, result.getExtra() as LoginBean)
                    onLoginSuccess(resultBean!!)
                }
            })
        }
    }

    /**
     * Subclasses may override this hook; by default it shows the success dialog from
     * VerificationHost.
     */
    open fun onLoginSuccess(token: TokenResult) {
        VerificationHost.VerificationHostHelper.showSuccessDialog(this, token)
    }

}
