/*
 * Serializable intent payload with the country, the number and the verification id for code-entry
 * screens.
 */
package com.telvilia.ui.login;

import com.telvilia.db.data.table.CountryTable;

import java.io.Serializable;

public class VerificationExtra implements Serializable {
    public CountryTable country;
    public String tel;
    public String verificationId;
}
