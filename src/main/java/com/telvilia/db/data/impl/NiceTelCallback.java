/*
 * Receives the answer to the nicetelclilist request, stores the returned list in the local cache
 * for the requesting user, and then passes the result on to the wrapped listener on the main
 * thread.
 */
package com.telvilia.db.data.impl;

import android.content.Context;

import com.common.net.bean.NiceTelBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiResult;
import unnamed.ThreadUtils;

public final class NiceTelCallback implements ApiCallback<List> {
    public final ApiCallback<List> listener;
    public final String userId;

    public NiceTelCallback(String userId, ApiCallback<List> listener) {
        this.userId = userId;
        this.listener = listener;
    }

    // 缓存列表后在主线程回调
    private static void cacheAndNotify(List list, Context context, String userId, ApiCallback<List> listener, ApiResult result) {
        // A null list skips the cache, so earlier cached rows stay. The listener is still called,
        // with the null list and the result.
        if (list != null) {
            new NiceTelBeanImpl(context.getApplicationContext()).replaceByUserId(userId, list);
        }
        ThreadUtils.Companion.runOnMainThread(() -> listener.onResult(context, result, list));
    }

    @Override
    public Type getType() {
        // Built with Gson's TypeToken so the element type NiceTelBean is kept when the list is
        // decoded despite generic erasure.
        return TypeToken.getParameterized(List.class, NiceTelBean.class).getType();
    }

    @Override
    public String getDataKey() {
        return "nicetelclilist";
    }

    @Override
    public void onResult(final Context context, final ApiResult result, final List list) {
        // Hops to a background thread because replaceByUserId writes to the database;
        // cacheAndNotify then returns to the main thread to call the listener.
        ThreadUtils.Companion.runInBackground(() -> cacheAndNotify(list, context, userId, listener, result));
    }
}
