/*
 * A serializable product record mapped to the ProductResult table and keyed by productgpayid. The
 * product screen reads coins, addition and mSkuDetails to show and buy each item.
 */
package com.telvilia.ui.pay;

import com.common.db.db_column;
import com.common.db.db_primarykey;
import com.common.db.db_table;

import java.io.Serializable;

import unnamed.SkuItem;

@db_table(
   name = "ProductResult"
)
public class ProductResult implements Serializable {
   @db_column(
      name = "addition"
   )
   public int addition;
   @db_column(
      name = "coins"
   )
   public int coins;
   public SkuItem mSkuDetails;
   @db_column(
      name = "productgpayid"
   )
   @db_primarykey
   public String productgpayid;
   @db_column(
      name = "productname"
   )
   public String productname;
}
