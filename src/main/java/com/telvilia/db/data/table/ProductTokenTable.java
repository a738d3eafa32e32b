/*
 * One stored purchase token, used as the key, with the user id and the first SKU of the purchase.
 */
package com.telvilia.db.data.table;

import com.android.billingclient.api.Purchase;
import com.common.db.db_column;
import com.common.db.db_primarykey;
import com.common.db.db_table;

import java.io.Serializable;
import java.util.ArrayList;

@db_table(name = "ProductTokenTable")
public class ProductTokenTable implements Serializable{
    @db_primarykey
    @db_column(name = "paytoken")
    public String paytoken;

    @db_column(name = "userid")
    public String userid;

    @db_column(name = "sku")
    public String sku;

    public ProductTokenTable(){}

    public ProductTokenTable(String paytoken){
        this.paytoken = paytoken;
    }

    /**
     * Only the first SKU is kept; a purchase with no SKUs leaves sku null.
     */
    public ProductTokenTable(String userId, Purchase purchase){
        this.userid = userId;
        this.paytoken = purchase.getPurchaseToken();
        ArrayList<String> skus = purchase.getSkus();
        if (skus.size() > 0){
            this.sku = skus.get(0);
        }
    }
}
