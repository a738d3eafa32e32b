/*
 * Keeps a per-user local cache of NiceTelBean rows, with a Companion that both shows the cached
 * list and refreshes it from the server. fetchNiceTels reads the cached rows on a background
 * thread and posts them to the listener on the main thread. It also calls fetchFromServer, whose
 * NiceTelCallback rewrites the cache and notifies the same listener. A listener can therefore be
 * called twice, once with cached rows and a null result and once with the server answer, in
 * whichever order the two finish.
 */
package com.telvilia.db.data.impl;

import android.content.Context;
import android.database.Cursor;

import com.telvilia.db.data.BaseDBHelper;
import com.telvilia.db.data.table.BaseDataTable;
import com.common.db.baseDAOImpl;
import com.common.net.bean.BaseNetBean;
import com.common.net.bean.NiceTelBean;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.ThreadUtils;
import unnamed.UserAccountService;

/**
 * 靓号列表本地缓存
 */
public final class NiceTelBeanImpl extends baseDAOImpl<NiceTelBean> {

    public static final Companion Companion = new Companion();

    /**
     * Marker for the lazy column lookup; the other four indexes start at 0 and are set together
     * with it on the first row.
     */
    public int nicetelidIndex = -1;
    public int cliIndex;
    public int userIdIndex;
    public int expiretimeIndex;
    public int priceIndex;

    public NiceTelBeanImpl(Context context) {
        super(new BaseDBHelper(context));
    }

    @Override
    public void fillFromCursor(NiceTelBean table, Cursor c) {
        if (nicetelidIndex == -1) {
            nicetelidIndex = c.getColumnIndex("nicetelid");
            cliIndex = c.getColumnIndex("cli");
            userIdIndex = c.getColumnIndex("userid");
            expiretimeIndex = c.getColumnIndex("expiretime");
            priceIndex = c.getColumnIndex("price");
        }

        table.nicetelid = c.getInt(nicetelidIndex);
        table.cli = c.getString(cliIndex);
        table.userid = c.getString(userIdIndex);
        table.expiretime = c.getString(expiretimeIndex);
        table.price = c.getInt(priceIndex);
    }

    /**
     * Delegates to the base class find on the userid column, so only rows stored for that user
     * come back.
     */
    public final List<NiceTelBean> queryByUserId(String userId) {
        return find("userid", userId);
    }

    /**
     * Deletes every cached row for the user before inserting the new list, so the old rows are
     * gone even when the new list is empty.
     */
    public final void replaceByUserId(String userId, List<NiceTelBean> list) {
        execSql("delete from " + tableName + " where userid = ?", new String[]{userId});
        insert(list);
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Runs off the main thread and does the database read there. It calls back only when the
         * user has cached rows, so an empty cache gives no callback from this path.
         */
        private static void loadAndNotify(Context context, String userId, ApiCallback<List> listener) {
            Context applicationContext = context.getApplicationContext();
            List<NiceTelBean> list = new NiceTelBeanImpl(applicationContext).queryByUserId(userId);
            if (!list.isEmpty()) {
                ThreadUtils.Companion.runOnMainThread(() -> listener.onResult(context, null, list));
            }
        }

        // 公共Api
        public final void fetchNiceTels(Context context, ApiCallback<List> listener) {
            // userid is read from BaseDataTable before the background task starts, so the cached
            // read uses the account held at call time.
            String userId = BaseDataTable.getInstance(context).userid;
            ThreadUtils.Companion.runInBackground(() -> loadAndNotify(context, userId, listener));
            fetchFromServer(context, listener);
        }

        // 请求
        public final void fetchFromServer(Context context, ApiCallback<List> listener) {
            // The request body is built from the current BaseDataTable, and its userid is handed
            // to the callback so the server answer is cached under that same user.
            BaseNetBean bean = new BaseNetBean(BaseDataTable.getInstance(context));
            NiceTelCallback callback = new NiceTelCallback(bean.userid, listener);
            UserAccountService.send(context.getApplicationContext(), "/call/nicetelclilist", bean, callback);
        }
    }
}
