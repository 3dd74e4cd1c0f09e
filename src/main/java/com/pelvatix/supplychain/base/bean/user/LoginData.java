/*
 * Login reply that adds, on top of the token fields from LoginToken, the list of LoginGroup
 * accounts the login can act as and a doubleUserCode string.
 */
package com.pelvatix.supplychain.base.bean.user;

import java.util.List;

public class LoginData extends LoginToken {


    private List<LoginGroup> accountList;
    private String doubleUserCode;

    public List<LoginGroup> getAccountList() {
        return accountList;
    }

    public String getDoubleUserCode() {
        return doubleUserCode;
    }

    public void setAccountList(List<LoginGroup> accountList) {
        this.accountList = accountList;
    }

    public void setDoubleUserCode(String doubleUserCode) {
        this.doubleUserCode = doubleUserCode;
    }

    /**
     * Prints only the two fields declared here and leaves out the inherited token fields.
     */
    @Override
    public String toString() {
        return "LoginData(doubleUserCode=" + this.getDoubleUserCode() + ", accountList=" + this.getAccountList() + ")";
    }
}
