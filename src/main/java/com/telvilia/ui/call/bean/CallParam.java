/*
 * Call parameters combining the limit result from CallLimitBean with the call direction, target
 * country and number.
 */
package com.telvilia.ui.call.bean;

import com.telvilia.db.data.table.CountryTable;

public class CallParam extends CallLimitBean {

    public boolean outgoingcall;  //dial type

    public CountryTable country;
    public String tel;

    /**
     * Leaves all limit fields at their defaults, with country and tel null.
     */
    public CallParam(boolean outgoingcall) {
        this.outgoingcall = outgoingcall;
    }

    public CallParam(CallLimitBean bean) {
        // Treats a copied limit result as an outgoing call.
        this(true, bean);
    }

    public CallParam(boolean outgoingcall, CallLimitBean bean) {
        super(bean);
        this.outgoingcall = outgoingcall;
    }
}
