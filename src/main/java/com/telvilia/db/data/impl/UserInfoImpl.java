/*
 * Maps rows of the user table to UserInfo objects and writes them back, on top of a generic base
 * DAO. queryByUserId reads the first row matching a user id through fillFromCursor. saveUserInfo
 * calls queryByUserId first, then either inserts with replace or updates a fixed subset of
 * columns. Column indices are cached on the instance after the first cursor, so every later cursor
 * must have the same column layout.
 */
package com.telvilia.db.data.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telvilia.db.data.BaseDBHelper;
import com.telvilia.db.data.table.UserInfo;
import com.common.db.baseDAOImpl;

public class UserInfoImpl extends baseDAOImpl<UserInfo> {

    public UserInfoImpl(Context context) {
        // Each instance builds its own BaseDBHelper from the context and hands it to the base
        // class, which exposes it as dbHelper for queryByUserId.
        super(new BaseDBHelper(context));
    }

    // Column indices, resolved once from the first cursor
    public int
            userIdIndex = -1,
            authtelIndex = -1,
            balanceIndex = -1,
            ncodeIndex = -1,
            nprefixIndex = -1,
            ntelIndex = -1,
            usercodeIndex = -1,
            signInTimeIndex = -1,
            signInHoursStateIndex = -1,
            showCallerIdIndex = -1,
            checkInNotificationIndex = -1,
            adAbnormalIndex = -1,
            adAllowVpnIndex = -1,
            adMaxClickIndex = -1,
            rewardAdWaitIndex = -1;

    @Override
    public void fillFromCursor(UserInfo info, Cursor cursor) {

        // Only userIdIndex serves as the "already resolved" flag, and all fifteen indices are set
        // together in this block. After the first call they are reused for every cursor, so a
        // query with a different column order would read the wrong columns.
        if(userIdIndex == -1) {
            authtelIndex = cursor.getColumnIndex("authtel");
            balanceIndex = cursor.getColumnIndex("balance");
            ncodeIndex = cursor.getColumnIndex("ncode");
            nprefixIndex = cursor.getColumnIndex("nprefix");
            ntelIndex = cursor.getColumnIndex("ntel");
            userIdIndex = cursor.getColumnIndex("userid");
            usercodeIndex = cursor.getColumnIndex("usercode");

            signInTimeIndex = cursor.getColumnIndex("sign_in_time");
            signInHoursStateIndex = cursor.getColumnIndex("sign_in_hours_state");
            showCallerIdIndex = cursor.getColumnIndex("show_caller_id");
            checkInNotificationIndex = cursor.getColumnIndex("check_in_notification");

            adAbnormalIndex = cursor.getColumnIndex("adabnormal");
            adAllowVpnIndex = cursor.getColumnIndex("adallowvpn");
            adMaxClickIndex = cursor.getColumnIndex("admaxclick");
            rewardAdWaitIndex = cursor.getColumnIndex("rewardadwait");

        }

        // Each field uses the getter matching its stored type: balance as double, sign_in_time as
        // long, and the flags and counters as int.
        info.authtel = cursor.getString(authtelIndex);
        info.balance = cursor.getDouble(balanceIndex);
        info.ncode = cursor.getString(ncodeIndex);
        info.nprefix = cursor.getString(nprefixIndex);
        info.ntel = cursor.getString(ntelIndex);
        info.userid = cursor.getString(userIdIndex);
        info.usercode = cursor.getString(usercodeIndex);
        info.sign_in_time = cursor.getLong(signInTimeIndex);
        info.sign_in_hours_state = cursor.getInt(signInHoursStateIndex);
        info.show_caller_id = cursor.getInt(showCallerIdIndex);
        info.check_in_notification = cursor.getInt(checkInNotificationIndex);
        info.adabnormal = cursor.getInt(adAbnormalIndex);
        info.adallowvpn = cursor.getInt(adAllowVpnIndex);
        info.admaxclick = cursor.getInt(adMaxClickIndex);
        info.rewardadwait = cursor.getInt(rewardAdWaitIndex);
    }

    /**
     * 根据userId查找对应的用户数据
     * @param userId userId
     * @return UserInfo
     */
    public UserInfo queryByUserId(String userId) {
        // tableName comes from the base class, and the user id is bound as a query argument rather
        // than concatenated into the SQL.
        String sql = "select * from " + this.tableName + " where userid = ? ";
        // try-with-resources closes the cursor and then the database, in reverse order of opening,
        // on every return path.
        try(SQLiteDatabase db = this.dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(sql, new String[]{userId})) {
            // Only the first matching row is used; if there is no match, the result is null.
            if(cursor.moveToFirst()) {
                UserInfo info = new UserInfo();
                this.fillFromCursor(info, cursor);
                return info;
            }
            return null;
        }catch (Exception e) {
            // Any exception, from opening the database or from reading a column, is printed and
            // turned into null. Callers therefore cannot tell a missing user from a failed read.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存用户信息到数据库
     */
    public void saveUserInfo(UserInfo info) {
        // The lookup by info.userid picks the branch. Because a failed lookup also returns null, a
        // read error sends the info down the replace path.
        UserInfo exist = queryByUserId(info.userid);
        //数据库没有对应的数据，使用replace添加一条数据
        if(exist == null) {
            replace(info);
        }else {//数据库存在对应的数据，使用update更新数据
            // Only these seven column names go to update. The sign-in, caller-id, notification and
            // ad columns are left out of the list.
            update(info, new String[]{"authtel","balance","ncode","nprefix","ntel","userid","usercode"});
        }
    }
}
