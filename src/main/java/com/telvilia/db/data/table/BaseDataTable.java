/*
 * Holds the app's single base-data row (sign, token, user id, SIP server settings and
 * server-supplied value settings) both as a live in-memory object and as one database row under a
 * fixed primary key. getInstance returns the live copy held by the application. checkTableNow
 * reads the stored row on a background thread, then on the main thread requests fresh SIP and
 * value settings and, if the live copy lacks a user id or token, fills it from the stored row.
 * Network replies are moved to the main thread, copied into the live object, then written back
 * column by column from a snapshot on a background thread. Static pending flags keep a second
 * request of the same kind from starting until the first reply is handled.
 */
package com.telvilia.db.data.table;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.telvilia.TelviLiaApp;
import com.telvilia.ad.AdCountUtils;
import com.telvilia.db.data.impl.BaseDataTableImpl;
import com.telvilia.db.data.impl.UserInfoImpl;
import com.common.db.baseDAOImpl;
import com.common.db.db_column;
import com.common.db.db_primarykey;
import com.common.db.db_table;
import com.common.net.bean.SipConfigResult;
import com.common.net.bean.TokenResult;
import com.common.net.bean.ValueConfigResult;

import java.io.Serializable;
import java.util.List;

import unnamed.AppBootstrap;
import unnamed.BroadcastUtils;
import unnamed.MediaStoreFiles;
import unnamed.ProbabilityUtils;
import unnamed.ApiCallback;
import unnamed.ApiResult;
import unnamed.SignUtils;
import unnamed.CallManager;
import unnamed.ThreadUtils;
import unnamed.UserAccountService;
import unnamed.UserSession;
import unnamed.ValueCallback;

/**
 * 唯一的一条基础数据表
 */
@db_table(name = "BaseDataTable")
public class BaseDataTable implements Serializable, UserSession {

    /**
     * 基础数据表的id，基础数据表唯一id
     */
    @db_column(name = "table_id")
    @db_primarykey
    public int table_id = BASE_DATA_TABLE_ID;
    /**
     * 生成的签名
     */
    @db_column(name = "sign")
    public String sign;
    /**
     * 网络token
     */
    @db_column(name = "token")
    public String token;
    /**
     * 网络userId
     */
    @db_column(name = "userid")
    public String userid;
    /**
     * sipconfig返回的网络信息
     */
    @db_column(name = "sip_config")
    public String sip_config;
    /**
     * valueconfig返回的网络信息
     */
    @db_column(name = "value_config")
    public String value_config;
    /**
     * 当前用户信息
     */
    public UserInfo mUserInfo;
    /**
     * Parsed sipconfig reply. Unlike the annotated fields it is not a column, so an instance read
     * from the database has it null until setTable copies it or a new reply is applied.
     */
    public SipConfigResult mSipConfig;
    /**
     * Parsed valueconfig reply, kept only in memory. isPromotionOn reads it, so promotion reports
     * off until a reply is applied or copied in.
     */
    public ValueConfigResult mValueConfig;

    /**
     * findTable uses this constructor to create the first row; table_id already holds the fixed
     * id, so every row written uses the same key.
     */
    public BaseDataTable() {}

    /**
     * Builds a snapshot through setTable, so a background write sees the values as they were at
     * the call and not later main-thread changes.
     */
    private BaseDataTable(BaseDataTable dataTable) {
        setTable(dataTable);
    }

    /**
     * Filled from the sipconfig reply and written with the other SIP columns.
     */
    @db_column(name = "promomsg")
    public String promomsg;
    /**
     * 管理服务sip连接port
     */
    @db_column(name = "sipport")
    public String sipport;
    /**
     * 管理服务sip连接协议
     */
    @db_column(name = "sipproto")
    public String sipproto;
    /**
     * 管理服务sip ip
     */
    @db_column(name = "sipserverip")
    public String sipserverip;

    /**
     * sipconfig
     */
    private void setSipConfig(Context context, SipConfigResult sipConfig, String sipConfigJson) {
        // All fields are assigned before the snapshot below is taken, so the snapshot carries the
        // new values.
        sip_config = sipConfigJson;
        this.mSipConfig = sipConfig;
        promomsg = sipConfig.promomsg;
        sipport = sipConfig.sipport;
        sipproto = sipConfig.sipproto;
        sipserverip = sipConfig.sipserverip;
        BaseDataTable table = new BaseDataTable(this);
        ThreadUtils.runInBackground(() -> {
            BaseDataTableImpl tableImpl = new BaseDataTableImpl(context);
            // Updates only these five columns, so the token, sign and value settings in the stored
            // row are left as they are.
            tableImpl.update(table, new String[]{"promomsg", "sipport", "sipproto", "sipserverip", "sip_config"});
        });

        // The call manager is told only if the application already caches one. It gets the result
        // rebuilt by getSipConfig, not the raw reply.
        Object obj = TelviLiaApp.getInstance(context).getCachedObject(CallManager.class);
        if (obj instanceof CallManager) {
            ((CallManager) obj).updateSipConfig(getSipConfig());
        }
    }

    /**
     * Builds a new result from the stored fields rather than returning mSipConfig, so it also
     * works after a restart, when mSipConfig is null. The token slot carries the password taken
     * from the token's tail, and promomsg is not copied.
     */
    public SipConfigResult getSipConfig() {
        SipConfigResult sipConfig = new SipConfigResult();
        sipConfig.userid = userid;
        sipConfig.token = getSipAccountPwd();
        sipConfig.sipport = sipport;
        sipConfig.sipproto = sipproto;
        sipConfig.sipserverip = sipserverip;

        return sipConfig;
    }


    /**
     * Static entry to the private setter, so the request callback can apply a reply to whatever
     * instance it is given.
     */
    public static void applySipConfig(BaseDataTable table, Context context, SipConfigResult sipConfig, String sipConfigJson) {
        table.setSipConfig(context, sipConfig, sipConfigJson);
    }

    /**
     * 取token末尾10位作为sip账户密码
     */
    public String getSipAccountPwd() {
        // A null token, or one shorter than ten characters, gives an empty password. For example,
        // a token of 9 characters gives "".
        if (TextUtils.isEmpty(token) || token.length() < 10) {
            return "";
        }

        // For a 25-character token this returns the characters at index 15 through 24.
        return token.substring(token.length() - 10);
    }

    private static final String SIGN_NAME_LINK = "android.";
    private static final String SIGN_ID_DIR = "yt";
    /**
     * Set when a sipconfig request starts and cleared on the main thread when its reply is
     * handled, whether or not the reply carried a result.
     */
    private static boolean sipConfigPending = false;

    /***
     * 请求sipconfig，请求未返回前不重复发起
     */
    public static void updateSipConfig(Context context) {
        // A request is already out, so this call does nothing and relies on that reply.
        if (sipConfigPending) {
            return;
        }
        sipConfigPending = true;
        UserAccountService.request(context.getApplicationContext(), "/extra/sipconfig", new ApiCallback<Serializable>() {
            @Override
            public Class getResultClass() {
                // Tells the service which class to parse the reply into; the cast in onResult
                // depends on it.
                return SipConfigResult.class;
            }

            @Override
            public void onResult(Context context, ApiResult userRequestInfo, Serializable obj) {
                postSipConfigResult(context, userRequestInfo, (SipConfigResult) obj);
            }

            public void postSipConfigResult(Context context, ApiResult userRequestInfo, SipConfigResult sipConfig){
                // Moves handling to the main thread, so the live instance's fields and the pending
                // flag are changed there.
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        handleSipConfigResult(sipConfig, context, userRequestInfo);
                    }
                });
            }

            protected void handleSipConfigResult(SipConfigResult sipConfig, Context context, ApiResult userRequestInfo){
                // The flag is cleared before the null check, so an empty reply still lets the next
                // call send a new request.
                setSipConfigPending(false);
                if (sipConfig == null) {
                    return;
                }
                // The live instance is looked up when the reply arrives, not when the request was
                // sent. The raw response text is kept as the sip_config column.
                applySipConfig(BaseDataTable.getInstance(context), context, sipConfig, userRequestInfo.getResponse());
            }
        });
    }

    /**
     * Lets other code reset the flag, which re-enables updateSipConfig.
     */
    public static void setSipConfigPending(boolean pending) {
        sipConfigPending = pending;
    }

    /**
     * Same rule as sipConfigPending, for valueconfig requests.
     */
    private static boolean valueConfigPending = false;

    /**
     * Follows the same pattern as updateSipConfig: skip if pending, set the flag, parse into
     * ValueConfigResult, then handle on the main thread.
     */
    public static void updateValueConfig(Context context) {
        if (valueConfigPending) {
            return;
        }
        valueConfigPending = true;
        UserAccountService.request(context.getApplicationContext(), "/extra/valueconfig", new ApiCallback<Serializable>() {

            @Override
            public Class getResultClass() {
                return ValueConfigResult.class;
            }

            @Override
            public void onResult(Context context, ApiResult userRequestInfo, Serializable obj) {
                postValueConfigResult(context, userRequestInfo, (ValueConfigResult) obj);
            }

            public void postValueConfigResult(Context context, ApiResult userRequestInfo, ValueConfigResult valueConfigResult){
                ThreadUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        handleValueConfigResult(valueConfigResult, context, userRequestInfo);
                    }
                });
            }
            protected void handleValueConfigResult(ValueConfigResult valueConfigResult, Context context, ApiResult userRequestInfo){
                // The flag is cleared before the null check, so a reply without a result still
                // allows a retry.
                setValueConfigPending(false);
                if (valueConfigResult == null) {
                    return;
                }

                // Applied to the live instance current at reply time, with the raw response kept
                // as value_config.
                applyValueConfig(BaseDataTable.getInstance(context), context, valueConfigResult, userRequestInfo.getResponse());
            }
        });
    }

    public static void setValueConfigPending(boolean pending) {
        valueConfigPending = pending;
    }

    /**
     * Copies each reply field into its column field, notifies listeners from the new values, then
     * persists a snapshot. Any field added here must also be added to the update list below and to
     * setTable, or it is lost on restart or on copy.
     */
    private void setValueConfig(Context context, ValueConfigResult valueConfig, String valueConfigJson) {
        this.mValueConfig = valueConfig;
        value_config = valueConfigJson;

        adallowvpn = valueConfig.adallowvpn;
        /**
         * 邀请
         */
        invitevalue = valueConfig.invitevalue;
        /**
         * 每日签到
         */
        signvalue = valueConfig.signvalue;
        /**
         * 看广告
         */
        watchvalue = valueConfig.watchvalue;

        /**
         * 旋转兑换主界面展示概率
         */
        spinpopup = valueConfig.spinpopup;
        /**
         * 主界面广告弹出概率（复用）
         */
        commonpopup = valueConfig.commonpopup;
        /**
         * 连续点击主界面不提醒(天)
         */
        clickremind = valueConfig.clickremind;
        /**
         * 连续点击1天次数
         */
        clickban = valueConfig.clickban;
        /**
         * 没领取旋转兑换活动连续提示天数
         */
        spininterval = valueConfig.spininterval;
        /**
         * 连续请求广告失败不再请求
         */
        adretry = valueConfig.adretry;
        /**
         * 注册奖励
         */
        regreward = valueConfig.regreward;

        /**
         * 私信提醒 1开 0关
         */
        cliremind = valueConfig.cliremind;
        /**
         * 私信奖励金币
         */
        clireward = valueConfig.clireward;
        /**
         * 高频弹屏概率
         */
        highfreqpopup = valueConfig.highfreqpopup;
        /**
         * 高频弹屏的间隔时间
         */
        highfreqinterval = valueConfig.highfreqinterval;
        /**
         * 广告请求次数
         */
        adrequest = valueConfig.adrequest;
        /**
         * 是否开关启动stun
         */
        stunon = valueConfig.stunon;
        /**
         * 旋转兑换（挑战）
         */
        spinrewpopup = valueConfig.spinrewpopup;
        spinremind = valueConfig.spinremind;

        // Runs before the database write, so the ad count and the broadcast use the new values at
        // once.
        noticeValueConfig(context, this);

        BaseDataTable table = new BaseDataTable(this);
        ThreadUtils.runInBackground(() -> {
            BaseDataTableImpl tableImpl = new BaseDataTableImpl(context);
            // Writes exactly the twenty columns set above, value_config included; other columns in
            // the row are not touched.
            tableImpl.update(table, new String[]{"adallowvpn", "invitevalue", "signvalue", "watchvalue", "spinpopup",
                    "commonpopup", "clickremind", "clickban", "spininterval", "adretry", "regreward", "cliremind", "clireward",
                    "highfreqpopup", "highfreqinterval", "adrequest", "stunon", "spinrewpopup", "spinremind", "value_config"});
        });
    }

    /**
     * Always pushes adrequest as the ad request limit. The broadcast goes out only if at least one
     * of invitevalue, signvalue or watchvalue is non-empty. For example, with regreward 0 the
     * intent carries no extra.
     */
    private static void noticeValueConfig(Context context, BaseDataTable table) {

        /**
         * 广告请求次数
         */
        AdCountUtils.getInstance(context).setMaxRequestCount(table.adrequest);

        /**
         * 通知
         */
        if (!TextUtils.isEmpty(table.invitevalue) || !TextUtils.isEmpty(table.signvalue) || !TextUtils.isEmpty(table.watchvalue)) {
            Intent intent = new Intent("action:value_config_update");
            if (table.regreward > 0) {
                intent.putExtra("base_extras_name", table.regreward);
            }
            BroadcastUtils.sendBroadcast(context, intent);
        }
    }

    public static void applyValueConfig(BaseDataTable table, Context context, ValueConfigResult valueConfig, String valueConfigJson) {
        table.setValueConfig(context, valueConfig, valueConfigJson);
    }

    /**
     * Copied from the valueconfig reply and stored as its own column, like every annotated field
     * below.
     */
    @db_column(name = "adallowvpn")
    public int adallowvpn;
    /**
     * 邀请
     */
    @db_column(name = "invitevalue")
    public String invitevalue;
    /**
     * 每日签到
     */
    @db_column(name = "signvalue")
    public String signvalue;
    /**
     * 看广告
     */
    @db_column(name = "watchvalue")
    public String watchvalue;

    /**
     * 旋转兑换主界面展示概率
     */
    @db_column(name = "spinpopup")
    public double spinpopup;
    /**
     * 主界面广告弹出概率（复用）
     */
    @db_column(name = "commonpopup")
    public double commonpopup;
    /**
     * 连续点击主界面不提醒(天)
     */
    @db_column(name = "clickremind")
    public int clickremind;
    /**
     * 连续点击1天次数
     */
    @db_column(name = "clickban")
    public int clickban;
    /**
     * 没领取旋转兑换活动连续提示天数
     */
    @db_column(name = "spininterval")
    public int spininterval;
    /**
     * 连续请求广告失败不再请求
     */
    @db_column(name = "adretry")
    public int adretry;
    /**
     * 注册奖励
     */
    @db_column(name = "regreward")
    public int regreward;

    /**
     * 私信提醒 1开 0关
     */
    @db_column(name = "cliremind")
    public int cliremind;
    /**
     * 私信奖励金币
     */
    @db_column(name = "clireward")
    public String clireward;
    /**
     * 高频弹屏概率
     */
    @db_column(name = "highfreqpopup")
    public double highfreqpopup;
    /**
     * 高频弹屏的间隔时间
     */
    @db_column(name = "highfreqinterval")
    public int highfreqinterval;
    /**
     * 广告请求次数
     */
    @db_column(name = "adrequest")
    public int adrequest;
    /**
     * 是否开关启动stun
     */
    @db_column(name = "stunon")
    public int stunon;
    /**
     * 旋转兑换（挑战）
     */
    @db_column(name = "spinrewpopup")
    public double spinrewpopup;
    @db_column(name = "spinremind")
    public int spinremind;

    /**
     * 临时缓存
     */
    public boolean newCreate = false;
    /**
     * Neither flag is a column or copied by setTable, so each lives only on the instance where it
     * is set.
     */
    public boolean regReward = false;

    /**
     * A highfreqpopup of zero or below is taken as settings not yet loaded: it asks for a refresh
     * and shows the popup. For example, 0.3 is passed to ProbabilityUtils.hit, which makes the
     * decision.
     */
    public static boolean adHighPopup(Context context) {
        BaseDataTable baseDataTable = getInstance(context);
        if (baseDataTable.highfreqpopup <= 0) {
            updateValueConfig(context);
            return true;
        }
        return ProbabilityUtils.hit(baseDataTable.highfreqpopup);
    }

    /**
     * Same rule as adHighPopup, applied to spinrewpopup.
     */
    public static boolean spinRewPopup(Context context) {
        BaseDataTable baseDataTable = getInstance(context);
        if (baseDataTable.spinrewpopup <= 0) {
            updateValueConfig(context);
            return true;
        }
        return ProbabilityUtils.hit(baseDataTable.spinrewpopup);
    }

    /**
     * Same rule, but reads this instance rather than the live one from getInstance.
     */
    public boolean adCommonPopup(Context context) {
        if (commonpopup <= 0) {
            updateValueConfig(context);
            return true;
        }
        return ProbabilityUtils.hit(commonpopup);
    }

    private static void checkIdWrite(Context context, String userId) {}

    /**
     * An empty id writes nothing. The stored value is read first and rewritten only when it
     * differs; a missing file gives null, which never equals the id, so the id is written.
     */
    private static void checkIdWriteNow(Context context, String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String fileName = getFileName(context);
        String value = (String) MediaStoreFiles.readObjectFromMediaStore(context, getIDDir(), fileName);
        if (!userId.equals(value)) {
            MediaStoreFiles.writeObjectToMediaStore(context, userId, getIDDir(), fileName);
        }
    }

    public static String getWriteId(Context context) {
        return "";
    }

    /**
     * From Android Q the folder is "yt"; below Q it is ".yt".
     */
    private static String getIDDir() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return SIGN_ID_DIR;
        }
        StringBuilder builder = new StringBuilder();
        builder.append('.');
        builder.append(SIGN_ID_DIR);
        return builder.toString();
    }

    /**
     * For package com.example.app this gives "android.com.example.app" from Android Q, and
     * ".android.com.example.app" below Q.
     */
    private static String getFileName(Context context) {
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(SIGN_NAME_LINK);
        nameBuilder.append(context.getPackageName());
        String name = nameBuilder.toString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return name;
        }
        StringBuilder builder = new StringBuilder();
        builder.append('.');
        builder.append(name);
        return builder.toString();
    }

    /**
     * Initial value of table_id, so every instance and stored row uses the same primary key.
     */
    private static final int BASE_DATA_TABLE_ID = 175;

    /**
     * Loads at once. checkTable defers the load and runs it only when the live copy is invalid.
     */
    public static void initTable(Context context) {
        checkTableNow(context);
    }

    /**
     * 检验表，如果空表，则新建一条基础数据
     *
     * @param context 应用上下文
     */
    public static void checkTable(Context context) {
        Context appContext = context.getApplicationContext();
        // Validity is checked when the deferred task runs, so a token set in the meantime skips
        // the reload.
        ThreadUtils.runLater(() -> {
            BaseDataTable table = getInstance(appContext);
            if (table.isInvalid()) {
                checkTableNow(appContext);
            }
        });
    }

    private static void checkTableNow(Context context) {

        /**
         * 基础数据准备
         */
        ThreadUtils.runInBackground(() -> {
            // Database reads run off the main thread. The stored user info is loaded only when the
            // row has a user id.
            BaseDataTable table = findTable(context);
            if (!TextUtils.isEmpty(table.userid)) {
                UserInfoImpl userImpl = new UserInfoImpl(context);
                table.mUserInfo = userImpl.queryByUserId(table.userid);
            }
            // On the main thread, both network refreshes start, and the stored values are applied
            // for the ad limit and broadcast before any reply arrives.
            ThreadUtils.runOnMain(() -> {

                /**
                 * 更新sip
                 */
                updateSipConfig(context);

                /**
                 * 通知
                 */
                noticeValueConfig(context, table);

                /**
                 * 更新value
                 */
                updateValueConfig(context);

                /**
                 * 网络检查
                 */
                BaseDataTable dataTable = getInstance(context);
                // The stored row is used only when the live copy has no user id or token, so a
                // token already set in memory is never overwritten.
                if (dataTable.isInvalid()) {
                    /**
                     * 内存数据无效时使用本地表数据
                     */
                    dataTable.setTable(table);
                    // Still invalid after the copy means no stored user either, so the client
                    // registers. Otherwise the stored token is pushed as if newly received.
                    if (dataTable.isInvalid()) {
                        TelviLiaApp.getInstance(context).netClient.ensureRegistered();
                    } else {
                        UserAccountService.updateUserInfoByToken(context, new TokenResult(dataTable));
                        AppBootstrap.onTokenChanged(context);
                        UserAccountService.refreshUserInfo(context, BaseDataTable.getInstance(context));
                    }
                }
            });
        });

        // Starts alongside the load above and reads the row on its own through findTable.
        getClientSign(context);
    }

    /**
     * An empty table gets a new default row with the fixed id, which is inserted and returned.
     * Otherwise the first row returned is used.
     */
    private static BaseDataTable findTable(Context context) {
        baseDAOImpl<BaseDataTable> baseDataTableImpl = new BaseDataTableImpl(context);
        List<BaseDataTable> tables = baseDataTableImpl.find();
        BaseDataTable table;
        if (tables.size() == 0) {
            table = new BaseDataTable();
            baseDataTableImpl.replace(table);
        } else {
            table = tables.get(0);
        }
        return table;
    }


    /**
     * The live instance is owned by the application object; every static helper here goes through
     * it.
     */
    public static BaseDataTable getInstance(Context context) {
        return TelviLiaApp.getInstance(context).getDataTable();
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getUserId() {
        return userid;
    }

    /**
     * Invalid when either the user id or the token is null or empty.
     */
    public boolean isInvalid() {
        return TextUtils.isEmpty(userid) || TextUtils.isEmpty(token);
    }

    public void saveUserInfo(Context context, UserInfo userInfo) {
        // The copy is saved in the background for any user; the live mUserInfo below changes only
        // for the current user.
        UserInfo snapshot = new UserInfo(userInfo);
        ThreadUtils.runInBackground(() -> {
            UserInfoImpl userImpl = new UserInfoImpl(context);
            userImpl.saveUserInfo(snapshot);
        });

        if (!userInfo.userid.equals(userid)) {
            return;
        }
        // An existing object is updated in place, so code holding its reference sees the new
        // values.
        if (this.mUserInfo == null) {
            this.mUserInfo = userInfo;
        } else {
            this.mUserInfo.setBaseUserInfo(userInfo);
        }
        BroadcastUtils.notifyUserInfoChanged(context);
    }

    /**
     * 注入新数据
     *
     * @param table
     */
    private void setTable(BaseDataTable table) {
        // Copies every column field plus mSipConfig, mValueConfig and mUserInfo. The object
        // references are shared, not copied, and newCreate and regReward are left out.
        table_id = table.table_id;
        sign = table.sign;
        token = table.token;
        userid = table.userid;
        sip_config = table.sip_config;
        mSipConfig = table.mSipConfig;
        promomsg = table.promomsg;
        sipport = table.sipport;
        sipproto = table.sipproto;
        sipserverip = table.sipserverip;
        value_config = table.value_config;
        mValueConfig = table.mValueConfig;
        adallowvpn = table.adallowvpn;
        invitevalue = table.invitevalue;
        signvalue = table.signvalue;
        watchvalue = table.watchvalue;
        spinpopup = table.spinpopup;
        commonpopup = table.commonpopup;
        clickremind = table.clickremind;
        clickban = table.clickban;
        spininterval = table.spininterval;
        adretry = table.adretry;
        regreward = table.regreward;
        cliremind = table.cliremind;
        clireward = table.clireward;
        highfreqpopup = table.highfreqpopup;
        highfreqinterval = table.highfreqinterval;
        adrequest = table.adrequest;
        stunon = table.stunon;
        spinrewpopup = table.spinrewpopup;
        spinremind = table.spinremind;
        mUserInfo = table.mUserInfo;
    }

    /**
     * 赋上令牌
     *
     * @param token 令牌
     */
    public void setToken(Context context, TokenResult token) {
        // Only the token column is written, and the token-change hook runs only when the value
        // really differs.
        boolean tokenChanged = !token.token.equals(this.token);
        if (tokenChanged) {
            this.token = token.token;
            updateValue(context, "token");
            AppBootstrap.onTokenChanged(context);
        }

        // A different user id drops the cached user info and starts loading the new user's stored
        // info.
        if (!token.userid.equals(userid)) {
            /**
             * 不相同用户
             */
            userid = token.userid;
            updateValue(context, "userid");
            if (mUserInfo != null) {
                /**
                 * 清除用户信息
                 */
                mUserInfo = null;
            }

            // Captures the id for the query. The main-thread check below compares against the
            // field again, so a result for a user who has since been replaced is dropped.
            final String newUserId = userid;
            /**
             * 查询本地用户信息
             */
            ThreadUtils.runInBackground(() -> {
                UserInfoImpl userImpl = new UserInfoImpl(context);
                UserInfo userInfo = userImpl.queryByUserId(newUserId);

                ThreadUtils.runOnMain(() -> {
                    // The loaded info is adopted only if nothing filled mUserInfo in the meantime.
                    // Listeners are told even when no stored info was found.
                    if (BaseDataTable.this.mUserInfo == null) {
                        if (userInfo != null) {
                            if (userInfo.userid.equals(userid)) {
                                BaseDataTable.this.mUserInfo = userInfo;
                            }
                        }
                        BroadcastUtils.notifyUserInfoChanged(context);
                    }
                });
            });

            BroadcastUtils.sendAction(context, "action:user_change");

            checkIdWrite(context, userid);
        }

        // Runs after the user-id handling, so the refresh sees the new user id as well as the new
        // token.
        if (tokenChanged){
            /**
             * token变更后通知
             */
            UserAccountService.updateUserInfoByToken(context, token);
            UserAccountService.refreshUserInfo(context, BaseDataTable.getInstance(context));
        }
    }

    private void updateValue(Context context, String column) {
        // Snapshot taken now, so the queued write stores this moment's value of the column.
        BaseDataTable snapshot = new BaseDataTable(this);
        ThreadUtils.runInBackground(() -> {
            BaseDataTableImpl tableImpl = new BaseDataTableImpl(context);
            tableImpl.update(snapshot, new String[]{column});
        });
    }

    /**
     * 是否开启推广
     */
    public boolean isPromotionOn() {
        // False until a valueconfig reply has been applied or copied into this instance, and false
        // when promotionon is 0.
        return mValueConfig != null && mValueConfig.promotionon != 0;
    }

    public static void getClientSign(Context context) {
        getClientSign(context, null);
    }
    /**
     * Reads the stored row off the main thread and creates and stores a sign only if none exists,
     * so it is made once per row. The callback, if given, gets the sign on the main thread.
     */
    public static void getClientSign(final Context context, ValueCallback callback) {
        Context applicationContext = context.getApplicationContext();
        ThreadUtils.runInBackground(() -> {
            BaseDataTable table = findTable(applicationContext);
            if (TextUtils.isEmpty(table.sign)) {
                table.sign = SignUtils.createSign(context);
                BaseDataTableImpl tableImpl = new BaseDataTableImpl(context);
                tableImpl.update(table, new String[]{"sign"});
            }
            if (callback == null) {
                return;
            }
            final String sign = table.sign;
            ThreadUtils.runOnMain(() -> callback.onValue(applicationContext, null, sign));
        });
    }

}
