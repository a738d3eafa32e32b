/*
 * Serializable pair of a customer-service code and the service phone number.
 */
package com.common.net.bean;

import java.io.Serializable;

public class ManualCodeResult implements Serializable {

    public String manualcode;  //客服码
    public String servicetel;  //客服号码(Gcall号码)

}
