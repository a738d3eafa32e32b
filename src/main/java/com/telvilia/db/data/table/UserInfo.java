/*
 * Holds one user's account row, mapped to the "UserInfo" table, and serves a shared in-memory copy
 * owned by BaseDataTable. Each update method changes that shared object first, then takes a copy
 * with the copy constructor and hands it to ThreadUtils.executeAsync, where UserInfoImpl writes
 * only the named columns. The caller's state is therefore current at once, while the database
 * catches up later. Daily sign-in is kept as a timestamp plus a bitmask, and checkSignInState
 * clears the mask once the timestamp is no longer today. Some updates also broadcast a user-info
 * change so that listeners can refresh.
 */
package com.telvilia.db.data.table;

import android.content.Context;
import android.text.format.DateUtils;

import com.telvilia.db.data.impl.UserInfoImpl;
import com.common.db.db_column;
import com.common.db.db_primarykey;
import com.common.db.db_table;
import com.common.net.bean.LoginBean;
import com.common.net.bean.RewardResult;
import com.common.net.bean.SpinInfoResult;

import java.io.Serializable;

import unnamed.ThreadUtils;
import unnamed.BroadcastUtils;

@db_table(name = "UserInfo")
public class UserInfo implements Serializable {

    /**
     * Primary key of the row; addReward accepts a reward only when the result's userid equals this
     * value.
     */
    @db_primarykey
    @db_column(name = "userid")
    public String userid;

    @db_column(name = "usercode")
    public String usercode;

    /**
     * Replaced outright by the server value in addReward, not summed with the reward.
     */
    @db_column(name = "balance")
    public double balance;


    @db_column(name = "authtel")
    public String authtel;

    @db_column(name = "nprefix")
    public String nprefix;

    @db_column(name = "ncode")
    public String ncode;

    @db_column(name = "ntel")
    public String ntel;


    /**
     * Millis of the last sign-in or reset; DateUtils.isToday on it decides whether
     * sign_in_hours_state still applies.
     */
    @db_column(name = "sign_in_time")
    public long sign_in_time;

    // 位掩码：每个已签到的小时占一位
    @db_column(name = "sign_in_hours_state")
    public int sign_in_hours_state;


    /**
     * Defaults to 1; updateShowCallerId skips the database write when the value is unchanged.
     */
    @db_column(name = "show_caller_id")
    public int show_caller_id = 1;

    @db_column(name = "check_in_notification")
    public int check_in_notification = 1;


    /**
     * These four ad settings are overwritten together by updateSpinInfoResult;
     * TelviLiaStorage.isRewardWaiting reads rewardadwait as a wait in seconds.
     */
    @db_column(name = "adabnormal")
    public int adabnormal = 1;

    @db_column(name = "adallowvpn")
    public int adallowvpn = 0;

    @db_column(name = "admaxclick")
    public int admaxclick = 0;

    @db_column(name = "rewardadwait")
    public int rewardadwait = 0;


    public UserInfo() {
    }

    /**
     * Copies every column field, so a background write serializes a snapshot that later changes to
     * the shared instance cannot alter.
     */
    public UserInfo(UserInfo userInfo) {

        setBaseUserInfo(userInfo);

        sign_in_time = userInfo.sign_in_time;
        sign_in_hours_state = userInfo.sign_in_hours_state;

        show_caller_id = userInfo.show_caller_id;

        check_in_notification = userInfo.check_in_notification;

        adabnormal = userInfo.adabnormal;
        adallowvpn = userInfo.adallowvpn;
        admaxclick = userInfo.admaxclick;
        rewardadwait = userInfo.rewardadwait;
    }

    /**
     * Copies only identity, phone and balance fields, leaving sign-in, preference and ad fields as
     * they are.
     */
    public void setBaseUserInfo(UserInfo userInfo) {

        authtel = userInfo.authtel;

        balance = userInfo.balance;

        ncode = userInfo.ncode;
        nprefix = userInfo.nprefix;
        ntel = userInfo.ntel;

        userid = userInfo.userid;
        usercode = userInfo.usercode;
    }

    /**
     * May return null, which is why addReward checks for it.
     */
    public static UserInfo getInstance(Context context) {
        return BaseDataTable.getInstance(context).mUserInfo;
    }

    /**
     * Returns false when no user is loaded or the reward belongs to another userid; otherwise it
     * sets the balance and notifies listeners, but it does not write to the database.
     */
    public static boolean addReward(Context context, RewardResult result) {

        UserInfo userInfo = UserInfo.getInstance(context);
        if (userInfo == null) {
            return false;
        }
        if (!userInfo.userid.equals(result.userid)) {
            return false;
        }
        userInfo.balance = result.balance;

        BroadcastUtils.notifyUserInfoChanged(context);
        return true;
    }

    /**
     * The day value is used as a bit index, so day 3 sets bit value 8; the timestamp is set first
     * so a later checkSignInState treats the state as today's.
     */
    public void updateSignInState(Context context, int day) {

        sign_in_time = System.currentTimeMillis();

        addSignInState(day);

        saveSignInState(context);
    }

    /**
     * 检查签到状态是否属于今天，不是则重置并保存
     *
     * @return true - 签到状态属于今天
     */
    public boolean checkSignInState(Context context) {

        if (DateUtils.isToday(sign_in_time)) {
            return true;
        }

        sign_in_time = System.currentTimeMillis();
        sign_in_hours_state = 0;

        saveSignInState(context);

        return false;
    }

    /**
     * With state 0b1010, hour 1 gives true and hour 2 gives false.
     */
    public boolean isHourSigned(int hour) {
        return (sign_in_hours_state & (1 << hour)) > 0;
    }

    public void addSignInState(int hour) {
        sign_in_hours_state |= (1 << hour);
    }

    /**
     * The snapshot is taken on the calling thread before the hand-off, and only the application
     * context is captured by the task.
     */
    public void saveSignInState(Context context) {

        UserInfo userInfo = new UserInfo(this);

        Context applicationContext = context.getApplicationContext();

        ThreadUtils.executeAsync(() -> {

            UserInfoImpl userInfoDao = new UserInfoImpl(applicationContext);

            userInfoDao.update(userInfo, new String[]{"sign_in_time", "sign_in_hours_state"});
        });
    }

    /**
     * Listeners are notified before the write runs, so they see the in-memory number while the
     * database may still hold the old one.
     */
    public void updateTel(Context context, String authtel) {

        this.authtel = authtel;

        BroadcastUtils.notifyUserInfoChanged(context);

        UserInfo userInfo = new UserInfo(this);

        Context applicationContext = context.getApplicationContext();

        ThreadUtils.executeAsync(() -> {

            UserInfoImpl userInfoDao = new UserInfoImpl(applicationContext);

            userInfoDao.update(userInfo, new String[]{"authtel"});
        });
    }

    public void updateTel(Context context, LoginBean loginBean) {

        authtel = loginBean.authtel;
        nprefix = loginBean.nprefix;

        BroadcastUtils.notifyUserInfoChanged(context);

        UserInfo userInfo = new UserInfo(this);

        Context applicationContext = context.getApplicationContext();

        ThreadUtils.executeAsync(() -> {

            UserInfoImpl userInfoDao = new UserInfoImpl(applicationContext);

            userInfoDao.update(userInfo, new String[]{"authtel", "nprefix"});
        });
    }

    /**
     * The early return avoids queuing a database write when nothing changed;
     * updateCheckInNotification follows the same pattern.
     */
    public void updateShowCallerId(Context context, int show) {

        if (show_caller_id == show) {
            return;
        }

        show_caller_id = show;

        UserInfo userInfo = new UserInfo(this);

        Context applicationContext = context.getApplicationContext();

        ThreadUtils.executeAsync(() -> {

            UserInfoImpl userInfoDao = new UserInfoImpl(applicationContext);

            userInfoDao.update(userInfo, new String[]{"show_caller_id"});
        });
    }

    public void updateCheckInNotification(Context context, int show) {

        if (check_in_notification == show) {
            return;
        }

        check_in_notification = show;

        UserInfo userInfo = new UserInfo(this);

        Context applicationContext = context.getApplicationContext();

        ThreadUtils.executeAsync(() -> {

            UserInfoImpl userInfoDao = new UserInfoImpl(applicationContext);

            userInfoDao.update(userInfo, new String[]{"check_in_notification"});
        });
    }

    /**
     * Unlike the other setters, this one has no unchanged-value check and no broadcast.
     */
    public void updateSpinInfoResult(Context context, SpinInfoResult result) {

        adabnormal = result.adabnormal;
        adallowvpn = result.adallowvpn;
        admaxclick = result.admaxclick;
        rewardadwait = result.rewardadwait;

        UserInfo userInfo = new UserInfo(this);

        Context applicationContext = context.getApplicationContext();

        ThreadUtils.executeAsync(() -> {

            UserInfoImpl userInfoDao = new UserInfoImpl(applicationContext);

            userInfoDao.update(userInfo, new String[]{"adabnormal", "adallowvpn", "admaxclick", "rewardadwait"});
        });
    }
}
