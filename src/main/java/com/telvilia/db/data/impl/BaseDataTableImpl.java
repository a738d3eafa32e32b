/*
 * Copies rows of BaseDataTable out of a cursor for the generic DAO base class, which runs the
 * queries. The row holds account strings, SIP port, protocol and server values, many int, double
 * and string settings, and two JSON text columns. fillFromCursor resolves all column positions on
 * its first call and reuses them afterwards. The two JSON strings are also parsed with
 * UserAccountService.fromJson into typed result objects stored on the same table object.
 */
package com.telvilia.db.data.impl;

import android.content.Context;
import android.database.Cursor;

import com.telvilia.db.data.BaseDBHelper;
import com.telvilia.db.data.table.BaseDataTable;
import com.common.db.baseDAOImpl;
import com.common.net.bean.SipConfigResult;
import com.common.net.bean.ValueConfigResult;

import unnamed.UserAccountService;

public class BaseDataTableImpl extends baseDAOImpl<BaseDataTable> {
    /**
     * Only this field's -1 value is tested as the "not yet resolved" marker; the fields from
     * commonpopupIndex onward start at 0 and hold real positions only after the first
     * fillFromCursor call.
     */
    public int tableIdIndex = -1;
    public int signIndex = -1;
    public int tokenIndex = -1;
    public int userIdIndex = -1;
    public int promomsgIndex = -1;
    public int sipportIndex = -1;
    public int sipprotoIndex = -1;
    public int sipserveripIndex = -1;
    public int adallowvpnIndex = -1;
    public int invitevalueIndex = -1;
    public int signvalueIndex = -1;
    public int watchvalueIndex = -1;
    public int spinpopupIndex = -1;
    public int commonpopupIndex;
    public int clickremindIndex;
    public int clickbanIndex;
    public int spinIntervalIndex;
    public int adRetryIndex;
    public int regRewardIndex;
    public int cliRemindIndex;
    public int cliRewardIndex;
    public int highfreqpopupIndex;
    public int highfreqintervalIndex;
    public int adrequestIndex;
    public int stunonIndex;
    public int spinrewpopupIndex;
    public int spinremindIndex;
    public int valueConfigIndex;
    public int sipConfigIndex;

    public BaseDataTableImpl(Context context) {
        super(new BaseDBHelper(context));
    }

    @Override
    public void fillFromCursor(BaseDataTable table, Cursor c) {
        // All 29 positions are looked up in one pass on the first row, so every later cursor given
        // to this instance must list the same columns in the same order.
        if (tableIdIndex == -1) {
            tableIdIndex = c.getColumnIndex("table_id");
            signIndex = c.getColumnIndex("sign");
            tokenIndex = c.getColumnIndex("token");
            userIdIndex = c.getColumnIndex("userid");
            promomsgIndex = c.getColumnIndex("promomsg");
            sipportIndex = c.getColumnIndex("sipport");
            sipprotoIndex = c.getColumnIndex("sipproto");
            sipserveripIndex = c.getColumnIndex("sipserverip");
            adallowvpnIndex = c.getColumnIndex("adallowvpn");
            invitevalueIndex = c.getColumnIndex("invitevalue");
            signvalueIndex = c.getColumnIndex("signvalue");
            watchvalueIndex = c.getColumnIndex("watchvalue");
            spinpopupIndex = c.getColumnIndex("spinpopup");
            commonpopupIndex = c.getColumnIndex("commonpopup");
            clickremindIndex = c.getColumnIndex("clickremind");
            clickbanIndex = c.getColumnIndex("clickban");
            spinIntervalIndex = c.getColumnIndex("spininterval");
            adRetryIndex = c.getColumnIndex("adretry");
            regRewardIndex = c.getColumnIndex("regreward");
            cliRemindIndex = c.getColumnIndex("cliremind");
            cliRewardIndex = c.getColumnIndex("clireward");
            highfreqpopupIndex = c.getColumnIndex("highfreqpopup");
            highfreqintervalIndex = c.getColumnIndex("highfreqinterval");
            adrequestIndex = c.getColumnIndex("adrequest");
            stunonIndex = c.getColumnIndex("stunon");
            spinrewpopupIndex = c.getColumnIndex("spinrewpopup");
            spinremindIndex = c.getColumnIndex("spinremind");
            // SQL column names differ from the Java names in places, for example spininterval for
            // spinIntervalIndex and value_config for valueConfigIndex, so renaming a column means
            // editing these strings.
            valueConfigIndex = c.getColumnIndex("value_config");
            sipConfigIndex = c.getColumnIndex("sip_config");
        }

        // The getter follows each field's Java type: getInt for flags and counters, getDouble for
        // spinpopup, commonpopup, highfreqpopup and spinrewpopup, and getString for ids, SIP
        // settings and clireward.
        table.table_id = c.getInt(tableIdIndex);
        table.sign = c.getString(signIndex);
        table.token = c.getString(tokenIndex);
        table.userid = c.getString(userIdIndex);
        table.promomsg = c.getString(promomsgIndex);
        table.sipport = c.getString(sipportIndex);
        table.sipproto = c.getString(sipprotoIndex);
        table.sipserverip = c.getString(sipserveripIndex);
        table.adallowvpn = c.getInt(adallowvpnIndex);
        table.invitevalue = c.getString(invitevalueIndex);
        table.signvalue = c.getString(signvalueIndex);
        table.watchvalue = c.getString(watchvalueIndex);
        table.spinpopup = c.getDouble(spinpopupIndex);
        table.commonpopup = c.getDouble(commonpopupIndex);
        table.clickremind = c.getInt(clickremindIndex);
        table.clickban = c.getInt(clickbanIndex);
        table.spininterval = c.getInt(spinIntervalIndex);
        table.adretry = c.getInt(adRetryIndex);
        table.regreward = c.getInt(regRewardIndex);
        table.cliremind = c.getInt(cliRemindIndex);
        table.clireward = c.getString(cliRewardIndex);
        table.highfreqpopup = c.getDouble(highfreqpopupIndex);
        table.highfreqinterval = c.getInt(highfreqintervalIndex);
        table.adrequest = c.getInt(adrequestIndex);
        table.stunon = c.getInt(stunonIndex);
        table.spinrewpopup = c.getDouble(spinrewpopupIndex);
        table.spinremind = c.getInt(spinremindIndex);
        table.value_config = c.getString(valueConfigIndex);
        // The JSON text is parsed only when the column is not null; with a null column,
        // mValueConfig is not assigned here and keeps whatever value the object already had.
        if (table.value_config != null) {
            table.mValueConfig = (ValueConfigResult) UserAccountService.fromJson(table.value_config, ValueConfigResult.class);
        }
        table.sip_config = c.getString(sipConfigIndex);
        // Same rule for sip_config: a null column leaves mSipConfig untouched, and a non-null one
        // is parsed into a SipConfigResult by the same fromJson call.
        if (table.sip_config != null) {
            table.mSipConfig = (SipConfigResult) UserAccountService.fromJson(table.sip_config, SipConfigResult.class);
        }
    }
}
