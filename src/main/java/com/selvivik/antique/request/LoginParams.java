/*
 * Login body with three string fields, each null until its setter runs; telephoneCode holds the
 * SMS code.
 */
package com.selvivik.antique.request;

/**
 * Login body: password login or SMS code login.
 */
public class LoginParams {
    private String telephone;
    private String password;
    private String telephoneCode;

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTelephoneCode(String telephoneCode) {
        this.telephoneCode = telephoneCode;
    }
}
