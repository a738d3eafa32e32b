/*
 * Serializable row for the NiceTelBean table, mapping each field to a same-named column through
 * the db annotations.
 */
package com.common.net.bean;

import com.common.db.db_column;
import com.common.db.db_primarykey;
import com.common.db.db_table;

import java.io.Serializable;

@db_table(name = "NiceTelBean")
public class NiceTelBean implements Serializable {

    /**
     * Both this field and userid carry the primary-key annotation, so a row is keyed by the pair.
     */
    @db_column(name = "nicetelid")
    @db_primarykey
    public int nicetelid;  //个性化号码id
    @db_column(name = "cli")
    public String cli;  //个性化号码
    @db_column(name = "price")
    public int price;  //价格
    @db_column(name = "expiretime")
    public String expiretime;
    @db_column(name = "userid")
    @db_primarykey
    public String userid;
}
