/*
 * Defines the SQLite helper that every table access class below builds for itself. It fixes the
 * database name and schema version, and through getModelClasses it hands the base DBHelper the
 * list of table classes it works with.
 */
package com.telvilia.db.data;

import android.content.Context;

import com.telvilia.db.data.table.AdCountBean;
import com.telvilia.db.data.table.AdUnit;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.data.table.CallRecordData;
import com.telvilia.db.data.table.CountryTable;
import com.telvilia.db.data.table.ProductTokenTable;
import com.telvilia.db.data.table.Spincoin;
import com.telvilia.db.data.table.UserInfo;
import com.telvilia.ui.pay.ProductResult;
import com.common.db.DBHelper;
import com.common.net.bean.NiceTelBean;

public class BaseDBHelper extends DBHelper {

    // 数据库版本号
    private static final int VERSION = 32;
    // 数据库名
    private static final String DATABASE_NAME = "air_talk_client_db";
    // 所有表的类都在该数组声明一下
    public static final Class[] modelClasses = new Class[]{
            BaseDataTable.class,
            UserInfo.class,
            CallRecordData.class,
            CountryTable.class,
            Spincoin.class,
            ProductResult.class,
            AdUnit.class,
            AdCountBean.class,
            ProductTokenTable.class,
            NiceTelBean.class
    };

    /**
     * Passes the context, the version, a null third argument and the name to DBHelper in that
     * order; each DAO class creates a fresh instance from its own context.
     */
    public BaseDBHelper(Context context) {
        super(context, VERSION, null, DATABASE_NAME);
    }

    @Override
    public Class[] getModelClasses() {
        return modelClasses;
    }

}
