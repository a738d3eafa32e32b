/*
 * Sends the app's account and ad requests and keeps two in-flight flags. The static send overloads
 * funnel into one method, which fetches a clientsign first for ClientSignBean bodies and then
 * hands an ApiRequest to the app's shared netClient. A user info update sets updatingUserInfo and
 * broadcasts a start, and onUserInfoResult clears the flag, broadcasts the end and saves the
 * parsed UserInfo on a worker thread. Registration chains the clientsign, the referrer and then
 * the /user request. One Gson instance, locked for each use, skips token fields on output.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.data.table.UserInfo;
import com.common.net.bean.AdOperateBean;
import com.common.net.bean.BaseNetBean;
import com.common.net.bean.ClientSignBean;
import com.common.net.bean.RegisterBean;
import com.common.net.bean.TokenResult;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 用户账户服务
 */
public class UserAccountService {
    public final Context context;
    /**
     * Set by ensureRegistered and cleared only when the clientsign is empty or when
     * applyTokenResult handles the registration reply.
     */
    public final AtomicBoolean clientSignInFlight = new AtomicBoolean(false);
    /**
     * Five worker threads, used by execute and by updateUserInfo calls made on the main thread
     * through the app's netClient.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(5);
    // JSON 转换时忽略名为 token 的字段
    public static final Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipClass(Class aClass) {
            return false;
        }

        @Override
        public boolean shouldSkipField(final FieldAttributes field) {
            // Any field named token, in any class, is skipped when writing; replies still carry it.
            return field.getName().equals("token");
        }
    }).create();
    /**
     * Static, so shared by every instance; set when a user info request starts and cleared in
     * onUserInfoResult.
     */
    public static final AtomicBoolean updatingUserInfo = new AtomicBoolean(false);

    public static boolean isUpdatingUserInfo() {
        return updatingUserInfo.get();
    }

    public UserAccountService(Context context) {
        this.context = context;
    }

    /**
     * 上报广告操作
     */
    public static void reportAdOperate(Context context, int placeId, int adtype) {
        // A negative placement id sends nothing; zero and above are reported.
        if (placeId < 0) {
            return;
        }
        AdOperateBean bean = new AdOperateBean(context, BaseDataTable.getInstance(context));
        bean.placeId = placeId;
        bean.adtype = adtype;
        send(context.getApplicationContext(), "/ad/operate", bean);
    }

    /**
     * 没有正在进行的更新时刷新用户信息
     */
    public static void refreshUserInfo(Context context, BaseDataTable table) {
        // Skips while an update is in flight; the flag is taken in one step, so two callers can't
        // both start one. updateUserInfo itself does not check the flag.
        if (!updatingUserInfo.compareAndSet(false, true)) {
            return;
        }
        updateUserInfo(context, new BaseNetBean(table));
    }

    public static Object fromJson(String json, Class type) {
        Object result;
        // Locks the shared Gson as toJson does. Any parse failure prints a trace and returns null,
        // so callers must check for null.
        synchronized (gson) {
            try {
                result = gson.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    public static void saveUserInfo(Context context, UserInfo info) {
        BaseDataTable.getInstance(context).saveUserInfo(context, info);
    }

    /**
     * 处理用户信息请求的结果并保存到本地
     */
    public static void onUserInfoResult(Context context, ApiResult result) {
        // The flag is cleared and the end broadcast sent before the success check, so a failed
        // request also ends the update.
        updatingUserInfo.set(false);
        BroadcastUtils.sendAction(context, "action:user_info_update_end");
        if (!result.isSuccess()) {
            return;
        }
        UserInfo info = (UserInfo) fromJson(result.getData(), UserInfo.class);
        if (info == null) {
            return;
        }
        // An authtel of "0" is stored as an empty string.
        if ("0".equals(info.authtel)) {
            info.authtel = "";
        }
        // Saving is moved off the calling thread with runOnWorker.
        ThreadUtils.runOnWorker(() -> saveUserInfo(context, info));
    }

    public static void request(Context context, String path, ResultCallback callback) {
        // Sends with no body and no tag.
        send(context, path, null, callback);
    }

    public static void send(Context context, String path, Object body) {
        send(context, path, body, null);
    }

    public static void send(Context context, String path, Object body, ResultCallback callback) {
        send(context, path, body, null, callback);
    }

    /**
     * 发送请求，ClientSignBean 需先获取 clientsign
     */
    public static void send(Context context, String path, Object body, Object tag, ResultCallback callback) {
        // A ClientSignBean is sent only after a clientsign is fetched and written into it. An
        // empty clientsign reports "wait a moment" to the callback, if one is given, and sends nothing.
        if (body instanceof ClientSignBean) {
            ClientSignBean signBean = (ClientSignBean) body;
            BaseDataTable.getClientSign(context, new ValueCallback() {
                @Override
                public void onValue(Context ctx, ApiResult result, Serializable serializable) {
                    onClientSign(ctx, result, (String) serializable);
                }

                public void onClientSign(Context ctx, ApiResult result, String clientsign) {
                    if (TextUtils.isEmpty(clientsign)) {
                        if (callback != null) {
                            callback.onResult(ctx, new ApiResult(path, "wait a moment", tag));
                        }
                    } else {
                        // The signed request goes to the app's shared netClient and uses the outer
                        // context, not the callback's ctx.
                        UserAccountService service = TelviLiaApp.getInstance(ctx).netClient;
                        signBean.clientsign = clientsign;
                        service.execute(new ApiRequest(context, path, signBean, tag, callback));
                    }
                }
            });
        } else {
            // Any other body is queued at once on the netClient's pool.
            TelviLiaApp.getInstance(context).netClient.execute(new ApiRequest(context, path, body, tag, callback));
        }
    }

    public static String toJson(Object value) {
        synchronized (gson) {
            return gson.toJson(value);
        }
    }

    /**
     * 请求更新用户信息，主线程上转到线程池执行
     */
    public static void updateUserInfo(Context context, BaseNetBean bean) {
        // Setting the flag here also covers updateUserInfoByToken, which does not go through
        // refreshUserInfo.
        updatingUserInfo.set(true);
        BroadcastUtils.sendAction(context, "action:user_info_update_start");
        Runnable runnable = new ApiRequest(context.getApplicationContext(), "/user/account", bean, null,
                (ctx, result) -> onUserInfoResult(ctx, result));
        // On the main thread the network call moves to the netClient pool; on any other thread it
        // runs on the caller's thread before this method returns.
        if (ThreadUtils.isMainThread()) {
            TelviLiaApp.getInstance(context).netClient.executor.execute(runnable);
        } else {
            runnable.run();
        }
    }

    public static void updateUserInfoByToken(Context context, TokenResult result) {
        // Builds the request body from the token result instead of from the data table.
        updateUserInfo(context, new BaseNetBean(result));
    }

    public final void doRegister(final String clientsign, final String userId) {

        // The referrer is fetched first, and registration is sent from its callback using this
        // service's own context.
        ReferrerProvider.instance.getReferrer(context, new ValueCallback() {
            @Override
            public void onValue(Context context, ApiResult result, Serializable serializable) {
                onReferrer(context, result, (String) serializable);
            }

            public void onReferrer(Context context, ApiResult result, String referrer) {
                RegisterBean bean = new RegisterBean(UserAccountService.this.context);
                bean.clientsign = clientsign;
                bean.userid = userId;
                bean.referrer = referrer;
                // The userId is passed as the request tag, so the reply handler can compare it
                // with the returned user id.
                execute(new ApiRequest(UserAccountService.this.context, "/user", bean, userId, new ApiCallback<Serializable>() {
                    @Override
                    public Class getResultClass() {
                        return TokenResult.class;
                    }

                    @Override
                    public void onResult(Context context, ApiResult result, Serializable serializable) {
                        onTokenResult(context, result, (TokenResult) serializable);
                    }
                    /**
                     * 保存注册返回的Token到本地数据表
                     */
                    public final void applyTokenResult(final TokenResult tokenResult, final ApiResult result) {
                        // Cleared first, so even a null token result lets a later ensureRegistered
                        // run again.
                        clientSignInFlight.set(false);
                        if (tokenResult == null) return;
                        final BaseDataTable table;
                        // The token is written only while the data table reports itself invalid.
                        // newCreate is true when the returned userid differs from the id sent:
                        // sending "u1" and getting back "u2" gives true, and a null sent id also
                        // gives true.
                        if ((table = BaseDataTable.getInstance(UserAccountService.this.context)).isInvalid()) {
                            table.newCreate = !tokenResult.userid.equals(result.getTag());
                            table.setToken(UserAccountService.this.context, tokenResult);
                        }
                    }

                    public void onTokenResult(Context context, final ApiResult result, final TokenResult tokenResult) {
                        // The table update runs on a worker thread.
                        ThreadUtils.runOnWorker(() -> applyTokenResult(tokenResult, result));
                    }
                }));
            }
        });
    }

    /**
     * 获取 clientsign 后注册用户，已在进行中则忽略
     */
    public void ensureRegistered() {
        // The flag, taken in one step, lets only one clientsign fetch and registration run at a
        // time.
        if (!clientSignInFlight.compareAndSet(false, true)) {
            return;
        }
        BaseDataTable.getClientSign(context, new ValueCallback() {
            @Override
            public void onValue(Context ctx, ApiResult result, Serializable serializable) {
                onClientSign(ctx, result, (String) serializable);
            }

            public final void registerWith(String clientsign) {
                // Reads the stored write id, which becomes both the userid field and the request
                // tag in doRegister.
                String writeId = BaseDataTable.getWriteId(UserAccountService.this.context);
                doRegister(clientsign, writeId);
            }

            public void onClientSign(Context ctx, ApiResult result, String clientsign) {
                if (TextUtils.isEmpty(clientsign)) {
                    // An empty clientsign releases the flag so a later call can try again, and no
                    // registration is sent.
                    clientSignInFlight.set(false);
                } else {
                    // Registration is started off the callback's thread with runAsync.
                    ThreadUtils.runAsync(() -> registerWith(clientsign));
                }
            }
        });
    }

    /**
     * 线程池执行请求
     *
     * @param runnable Runnable
     */
    public final void execute(final ApiRequest runnable) {
        // Runs the request on this instance's five-thread pool.
        executor.execute(runnable);
    }
}
