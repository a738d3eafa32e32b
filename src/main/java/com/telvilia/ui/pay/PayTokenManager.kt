/*
 * Keeps purchase tokens in a local table and resends them to "/pay/gpayorder" until the server
 * settles them. The app holds one instance, through getInstance. Database reads and writes run in
 * the background and their results come back on the main thread. The instance is also the Runnable
 * for a five-minute retry: syncTokens cancels any pending run, and processTokens schedules the
 * next one. currentToken holds the token last passed to storeToken. If that token's order fails,
 * it is cleared and a full resync starts.
 */
package com.telvilia.ui.pay

import android.content.Context
import android.text.TextUtils
import com.telvilia.TelviLiaApp
import com.telvilia.db.data.impl.ProductTokenImpl
import com.telvilia.db.data.table.BaseDataTable
import com.telvilia.db.data.table.ProductTokenTable
import com.telvilia.db.data.table.UserInfo
import com.common.net.bean.GPayOrderBean
import com.common.net.bean.GPayOrderResult
import java.io.Serializable
import unnamed.ApiCallback
import unnamed.ApiResult
import unnamed.ThreadUtils
import unnamed.UserAccountService

class PayTokenManager(private val context: Context) : ApiCallback<Serializable>, Runnable {
    private var productTokenDao: ProductTokenImpl? = null

    private var currentToken: String? = null

    init {
        // Made at once, so a token stored right after creation is not dropped; the database opens on first use.
        initTokenDao()
    }

    override fun getResultClass(): Class<*> {
        return GPayOrderResult::class.java
    }

    /**
     * The tag and the cast match getResultClass, so the bean is a GPayOrderResult or null.
     */
    override fun onResult(context: Context, result: ApiResult, bean: Serializable?) {
        onOrderResult(context, result, bean as GPayOrderResult?)
    }

    override fun run() {
        syncTokens()
    }

    private fun initTokenDao() {
        productTokenDao = ProductTokenImpl(context)
    }

    private fun startSync() {
        syncTokens()
    }

    private fun setCurrentToken(token: String?) {
        currentToken = token
    }

    private fun processToken(productToken: ProductTokenTable) {
        submitOrder(productToken)
    }

    private fun saveToken(productTokenTable: ProductTokenTable) {
        ThreadUtils.runInBackground {
            replaceToken(productTokenTable)
        }
    }

    private fun replaceToken(productTokenTable: ProductTokenTable) {
        productTokenDao?.replace(productTokenTable)
    }

    private fun syncTokens() {
        // Clearing any pending run first keeps at most one delayed retry queued.
        ThreadUtils.removeCallbacks(this)

        val userId = BaseDataTable.getInstance(context).userid
        // Without a signed-in user, nothing is loaded, and no retry is scheduled.
        if (TextUtils.isEmpty(userId)) {
            return
        }


        ThreadUtils.runInBackground {
            loadTokens(userId)
        }

    }

    private fun loadTokens(userId: String?) {
        val productTokens = productTokenDao?.queryByUserId(userId)
        // When no tokens are stored, processTokens is not reached, so the periodic retry stops.
        if (productTokens != null && productTokens.isNotEmpty()) {
            ThreadUtils.runOnMainThread {
                processTokens(productTokens)
            }
        }
    }

    // resubmits every stored token, then retries again after five minutes
    private fun processTokens(productTokens: MutableList<ProductTokenTable>) {
        for (productToken in productTokens) {
            submitOrder(productToken)
        }
        // 5 * 60 * 1000 ms is 300000 ms.
        ThreadUtils.postDelayed(this, 5 * 60 * 1000L)
    }

    private fun deleteToken(token: String) {
        ThreadUtils.runInBackground {
            removeToken(token)
        }
    }

    private fun removeToken(token: String) {
        productTokenDao?.deleteByToken(token)
    }

    fun onOrderResult(context: Context, result: ApiResult, gPayOrderResult: GPayOrderResult?) {
        // The tag is the paytoken that submitOrder passed to send.
        val paytoken = result.tag as String

        if (!result.isSuccess) {
            TelviLiaApp.getInstance(context).showToastSafely(result.message)

            clearPending(paytoken)
            return
        }

        // Verifyed 1 or 2 removes the stored token. Any other value keeps it for the next retry.
        if (gPayOrderResult!!.Verifyed == 1 || gPayOrderResult.Verifyed == 2) {
            deleteToken(paytoken)
        }

        ThreadUtils.runOnMainThread {
            grantReward(gPayOrderResult, context)
        }
    }

    private fun grantReward(gPayOrderResult: GPayOrderResult, context: Context) {
        // Only Verifyed 1 grants the reward. Verifyed 2 just drops the token.
        if (gPayOrderResult.Verifyed == 1) {
            UserInfo.addReward(context, gPayOrderResult)
        }
    }

    private fun clearPending(paytoken: String) {
        ThreadUtils.runOnMainThread {
            clearTokenIfCurrent(paytoken)
        }
    }

    private fun clearTokenIfCurrent(paytoken: String) {
        // A failure for any older token is ignored here and left to the timed retry.
        if (paytoken == currentToken) {
            currentToken = null
            syncTokens()
        }
    }

    // the token is stored first; the order is only sent for the signed-in user
    private fun submitOrder(productTokenTable: ProductTokenTable) {
        // The order takes its userid from the current base data. That is the value compared with
        // the token's userid below.
        val orderBean = GPayOrderBean(BaseDataTable.getInstance(context))
        orderBean.gpaytoken = productTokenTable.paytoken
        orderBean.productgpayid = productTokenTable.sku

        // The row is written with replace, so resubmitting a stored token does not duplicate it.
        saveToken(productTokenTable)
        if (productTokenTable.userid != orderBean.userid) {
            return
        }
        UserAccountService.send(context, "/pay/gpayorder", orderBean, productTokenTable.paytoken, this)
    }

    companion object {
        fun getInstance(context: Context): PayTokenManager {
            val app = TelviLiaApp.getInstance(context)
            // One instance is cached on the app, so stored tokens and the retry timer are shared
            // by all callers.
            val cached = app.getCachedObject(PayTokenManager::class.java) as? PayTokenManager
            if (cached != null) {
                return cached
            } else {
                // The application context is kept, so the cached manager does not hold an
                // activity.
                val manager = PayTokenManager(context.applicationContext)
                app.cacheObject(manager)
                return manager
            }
        }

        fun storeToken(context: Context, productTokenTable: ProductTokenTable) {
            // currentToken is set before submitting, so a failure reply for this token can be
            // matched against it.
            getInstance(context).setCurrentToken(productTokenTable.paytoken)

            getInstance(context).processToken(productTokenTable)
        }

        fun ensureSynced(context: Context) {
            getInstance(context).startSync()
        }
    }

}
