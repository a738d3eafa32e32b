/*
 * Base of the request and response beans that extend it, holding the user id and token, which can
 * be copied from the stored account table or from a TokenResult.
 */
package com.telvilia.net.bean;

import com.telvilia.db.data.table.BaseDataTable;

import java.io.Serializable;

/**
 * Base bean
 */
public class BaseNetBean implements Serializable {

    public String userid;  //用户id uuid
    public String token;

    public BaseNetBean() {
    }

    /**
     * Copies the credentials from the local table; a null table throws NullPointerException.
     */
    public BaseNetBean(BaseDataTable table) {
        this.token = table.token;
        this.userid = table.userid;
    }

    /**
     * Reuses the userid and token of a TokenResult, which is itself a BaseNetBean subclass.
     */
    public BaseNetBean(TokenResult result) {
        this.token = result.token;
        this.userid = result.userid;
    }
}
