/*
 * Maps rows of two integers, slicekey and slicevalue, onto Spincoin objects for the generic DAO
 * base class, caching both column positions on the first row read.
 */
package com.telvilia.db.data.impl;

import android.content.Context;
import android.database.Cursor;

import com.telvilia.db.data.BaseDBHelper;
import com.telvilia.db.data.table.Spincoin;
import com.common.db.baseDAOImpl;

public class SpincoinImpl extends baseDAOImpl<Spincoin> {
    public int slicekeyIndex = -1;
    public int slicevalueIndex = -1;

    public SpincoinImpl(Context context) {
        super(new BaseDBHelper(context));
    }

    @Override
    public void fillFromCursor(Spincoin table, Cursor c) {
        // slicekeyIndex at -1 means not yet resolved; both positions are set together here and
        // reused for every later row.
        if (slicekeyIndex == -1) {
            slicekeyIndex = c.getColumnIndex("slicekey");
            slicevalueIndex = c.getColumnIndex("slicevalue");
        }

        table.slicekey = c.getInt(slicekeyIndex);
        table.slicevalue = c.getInt(slicevalueIndex);
    }

}
