/*
 * Stores purchase tokens with their user id and sku in ProductTokenTable. On top of the generic
 * DAO base class it adds deletion by token and lookup by user.
 */
package com.telvilia.db.data.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.telvilia.db.data.BaseDBHelper;
import com.telvilia.db.data.table.ProductTokenTable;
import com.common.db.baseDAOImpl;

import java.util.ArrayList;
import java.util.List;

public class ProductTokenImpl extends baseDAOImpl<ProductTokenTable> {
    public int paytokenIndex = -1;
    public int userIdIndex = -1;
    public int skuIndex = -1;

    public ProductTokenImpl(Context context) {
        super(new BaseDBHelper(context));
    }

    @Override
    public void fillFromCursor(ProductTokenTable table, Cursor cursor) {
        // The three column positions are looked up once; queryByUserId below passes its own select
        // * cursors through this same cache.
        if (paytokenIndex == -1) {
            paytokenIndex = cursor.getColumnIndex("paytoken");
            userIdIndex = cursor.getColumnIndex("userid");
            skuIndex = cursor.getColumnIndex("sku");
        }
        table.paytoken = cursor.getString(paytokenIndex);
        table.userid = cursor.getString(userIdIndex);
        table.sku = cursor.getString(skuIndex);
    }

    /**
     * 根据token 删除
     *
     * @param token token
     */
    public void deleteByToken(String token) {
        // A null or empty token returns at once, so no delete runs with an empty key.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // A row object carrying only the token is handed to the base class delete, which decides
        // how the stored row is matched.
        ProductTokenTable table = new ProductTokenTable(token);
        delete(table);
    }

    /**
     * 根据userId 查询列表
     *
     * @param userId userId
     * @return 列表
     */
    public List<ProductTokenTable> queryByUserId(String userId) {
        List<ProductTokenTable> list = new ArrayList<>();
        final String sqlStr = "select * from " + tableName + " where userid = ? ";
        // Both the database and the cursor are opened with try-with-resources, so both are closed
        // when the block ends, on success or error.
        try (SQLiteDatabase db = dbHelper.getReadableDatabase()) {
            try (Cursor cursor = db.rawQuery(sqlStr, new String[]{userId})) {
                while (cursor.moveToNext()) {
                    ProductTokenTable table = new ProductTokenTable();
                    fillFromCursor(table, cursor);
                    list.add(table);
                }
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed; the caller gets the rows collected before it,
            // possibly an empty list, but never null.
            e.printStackTrace();
        }
        return list;
    }
}
