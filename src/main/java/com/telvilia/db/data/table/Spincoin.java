/*
 * One row per slice key in the Spincoin table, mapping that key to an integer value.
 */
package com.telvilia.db.data.table;

import com.common.db.db_column;
import com.common.db.db_primarykey;
import com.common.db.db_table;

import java.io.Serializable;

@db_table(name = "Spincoin")
public class Spincoin implements Serializable {
    @db_primarykey
    @db_column(name = "slicekey")
    public int slicekey;
    @db_column(name = "slicevalue")
    public int slicevalue;
}
