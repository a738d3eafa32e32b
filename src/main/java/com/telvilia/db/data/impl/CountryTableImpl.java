/*
 * Fills CountryTable objects with a numeric code, a locale string and a name from cursor rows, for
 * the generic DAO base class that runs the queries.
 */
package com.telvilia.db.data.impl;

import android.content.Context;
import android.database.Cursor;

import com.telvilia.db.data.BaseDBHelper;
import com.telvilia.db.data.table.CountryTable;
import com.common.db.baseDAOImpl;

public class CountryTableImpl extends baseDAOImpl<CountryTable> {
    public int codeIndex = -1;
    public int localeIndex = -1;
    public int nameIndex = -1;

    public CountryTableImpl(Context context) {
        super(new BaseDBHelper(context));
    }

    @Override
    public void fillFromCursor(CountryTable table, Cursor cursor) {
        // codeIndex is the only marker checked; the three positions are found once per instance
        // and reused for every later row and cursor.
        if (codeIndex == -1) {
            codeIndex = cursor.getColumnIndex("code");
            localeIndex = cursor.getColumnIndex("locale");
            nameIndex = cursor.getColumnIndex("name");
        }

        table.code = cursor.getInt(codeIndex);
        table.locale = cursor.getString(localeIndex);
        table.name = cursor.getString(nameIndex);
    }
}
