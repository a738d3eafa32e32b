/*
 * Serializable holder carrying a single string payload, set only through its constructor.
 */
package com.common.net.bean;

import java.io.Serializable;

public class EncryptBean implements Serializable {

    public String data;

    public EncryptBean(String data) {
        this.data = data;
    }
}
