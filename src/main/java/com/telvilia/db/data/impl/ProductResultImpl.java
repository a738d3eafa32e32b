/*
 * Reads ProductResult rows (a product id and name plus coins and addition amounts) from a cursor
 * for the generic DAO base class, resolving column positions on the first row.
 */
package com.telvilia.db.data.impl;

import android.content.Context;
import android.database.Cursor;

import com.telvilia.db.data.BaseDBHelper;
import com.telvilia.ui.pay.ProductResult;
import com.common.db.baseDAOImpl;

public class ProductResultImpl extends baseDAOImpl<ProductResult> {
    public int productgpayidIndex = -1;
    public int productnameIndex = -1;
    public int coinsIndex = -1;
    public int additionIndex = -1;

    public ProductResultImpl(Context context) {
        super(new BaseDBHelper(context));
    }

    @Override
    public void fillFromCursor(ProductResult table, Cursor c) {
        // The positions are kept for the life of this instance, so every cursor it reads must
        // share the layout of the first one.
        if (productgpayidIndex == -1) {
            productgpayidIndex = c.getColumnIndex("productgpayid");
            productnameIndex = c.getColumnIndex("productname");
            coinsIndex = c.getColumnIndex("coins");
            additionIndex = c.getColumnIndex("addition");
        }

        table.productgpayid = c.getString(productgpayidIndex);
        table.productname = c.getString(productnameIndex);
        table.coins = c.getInt(coinsIndex);
        table.addition = c.getInt(additionIndex);
    }
}
