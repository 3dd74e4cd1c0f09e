/*
 * Plain data holder for one account entry in a login's accountList. It carries the group id, the
 * two login names, the account type and doubleUserCode as strings, with getters, setters and a
 * toString for logs.
 */
package com.pelvatix.supplychain.base.bean.user;

public class LoginGroup {

    /**
     * The fields are package-private, so classes in this package can read them directly as well as
     * through the getters.
     */
    String  groupId;
    String  loginName;
    String  accountType;
    String  groupLoginName;
    String  doubleUserCode;
    public String getAccountType() {
        return accountType;
    }

    public String getDoubleUserCode() {
        return doubleUserCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupLoginName() {
        return groupLoginName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setDoubleUserCode(String doubleUserCode) {
        this.doubleUserCode = doubleUserCode;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupLoginName(String groupLoginName) {
        this.groupLoginName = groupLoginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * Builds a one-line dump of all five fields, and a null field prints as "null".
     */
    @Override
    public String toString() {
        return "LoginGroup(groupId=" + this.getGroupId() + ", loginName=" + this.getLoginName() + ", accountType=" + this.getAccountType() + ", groupLoginName=" + this.getGroupLoginName() + ", doubleUserCode=" + this.getDoubleUserCode() + ")";
    }
}
