/*
 * One stored country entry, keyed by locale, holding its name and dialing code. It can be built
 * from explicit values or from a network country entry, and it also serves as a list and index
 * item.
 */
package com.telvilia.db.data.table;

import android.text.TextUtils;

import com.telvilia.ui.country.entity.CountryNet;
import com.common.db.db_column;
import com.common.db.db_primarykey;
import com.common.db.db_table;

import java.io.Serializable;

import unnamed.CountryItem;
import unnamed.IndexItem;

@db_table(name = "CountryTable")
public class CountryTable implements Serializable, CountryItem, IndexItem {

    @db_column(name = "code")
    public int code;

    @db_column(name = "name")
    public String name;

    @db_primarykey
    @db_column(name = "locale")
    public String locale;


    /**
     * Two entries are equal when their locales match; name and code are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (obj instanceof CountryTable){
            CountryTable countryTable = (CountryTable)obj;
            return locale.equals(countryTable.locale);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return code;
    }

    public CountryTable(){}

    public CountryTable(int code, String name, String locale){
        this.code = code;
        this.name = name;
        this.locale = locale;
    }
    /**
     * Maps the network fields: ncode becomes the locale key, nname the name, and nprefix the
     * dialing code.
     */
    public CountryTable(CountryNet countryNet){
        this.locale = countryNet.ncode;
        this.name = countryNet.nname;
        this.code = countryNet.nprefix;
    }

    public String getName(){
        return name;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getFullName() {
        return name;
    }

    @Override
    public String getLocal() {
        return locale;
    }

    /**
     * Returns the name's first character unchanged, so "a" and "A" differ. An empty name gives
     * character 0.
     */
    @Override
    public char getInitials() {
        if (TextUtils.isEmpty(name)) {
            return (char) 0;
        }
        return name.charAt(0);
    }
}
