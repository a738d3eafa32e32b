/*
 * Holds one country's code, name and numeric dialing prefix, and is Serializable so it can be
 * serialized whole.
 */
package com.telvilia.ui.country.entity;

import java.io.Serializable;

/**
 *   描述：国家对象
 */
public class CountryNet  implements Serializable {
    public String ncode;
    public String nname;
    public int nprefix; //国家代码
}
