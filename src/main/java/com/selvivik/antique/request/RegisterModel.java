/*
 * Registration body carrying the phone number, chosen password and SMS code; each field stays null
 * until set.
 */
package com.selvivik.antique.request;

/**
 * Register body.
 */
public class RegisterModel {
    private String code;
    private String password;
    private String telephone;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
