/*
 * Per-country call rates, each stored times ten.
 */
package com.telvilia.ui.call.bean;

import java.io.Serializable;

public class CallRateBean implements Serializable {

    public String pname;  //资费国家ISO码
    public String pprefix;
    public String ncode;
    public int feerate1;  //前3分钟费率*10的结果
    public int feerate2;  //第4分钟后费率*10的结果
    public int feerate3;  //呼入费率

    /**
     * Largest of the three rates, e.g. 12, 15 and 8 give 15.
     */
    public int getMax() {
        return feerate1 >= feerate2 ? Math.max(feerate1, feerate3) : Math.max(feerate2, feerate3);
    }

    /**
     * First nonzero rate in the order feerate1, feerate2, feerate3, e.g. 0, 15 and 8 give 15;
     * falls back to feerate3 even when it is zero.
     */
    public int getMin() {
        return feerate1 != 0 ? feerate1 : (feerate2 != 0 ? feerate2 : feerate3);
    }
}
