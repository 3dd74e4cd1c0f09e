/*
 * Mutable user record for the second mall model. createByUser fills part of it from a stored
 * UserBean, and the plain setters cover every field, including those the factory leaves unset.
 */
package com.pelvatix.supplychain.mendianbao.model.secondmall;

import com.pelvatix.supplychain.base.greendao.UserBean;

public class MallUser {
    int accountType;
    String groupLogoUrl;
    int isOnline;
    /**
     * Login phone is held as an int, and createByUser leaves it at 0.
     */
    int loginPhone;
    long purchaserID;
    String purchaserName;
    String purchaserUserCode;
    long purchaserUserID;
    String purchaserUserName;
    /**
     * Declared as a long, while createByUser only stores the constant 2 in it.
     */
    long resourceType;
    String roleName;

    /**
     * Fills a new record from the bean: the purchaser ID comes from the group ID, the logo URL
     * from the brand logo image, the purchaser user ID from the bean's ID and the purchaser name
     * from the user name. Account type is fixed at 0, the online flag at 1 and the resource type
     * at 2. Login phone, purchaser user code, purchaser user name and role name are not set, so
     * they stay 0 or null on the returned record.
     */
    public static MallUser createByUser(UserBean userBean){
        MallUser newUser = new MallUser();
        newUser.setAccountType(0);
        newUser.setIsOnline(1);
        newUser.setPurchaserID(userBean.getGroupID());
        newUser.setGroupLogoUrl(userBean.getBrandLogoImg());
        newUser.setPurchaserUserID(userBean.getID());
        newUser.setResourceType(2);
        newUser.setPurchaserName(userBean.getUserName());
        return newUser;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getGroupLogoUrl() {
        return groupLogoUrl;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getLoginPhone() {
        return loginPhone;
    }

    public long getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getPurchaserUserCode() {
        return purchaserUserCode;
    }

    public long getPurchaserUserID() {
        return purchaserUserID;
    }

    public String getPurchaserUserName() {
        return purchaserUserName;
    }

    public long getResourceType() {
        return resourceType;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setGroupLogoUrl(String groupLogoUrl) {
        this.groupLogoUrl = groupLogoUrl;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setLoginPhone(int loginPhone) {
        this.loginPhone = loginPhone;
    }

    public void setPurchaserID(long purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setPurchaserUserCode(String purchaserUserCode) {
        this.purchaserUserCode = purchaserUserCode;
    }

    public void setPurchaserUserID(long purchaserUserID) {
        this.purchaserUserID = purchaserUserID;
    }

    public void setPurchaserUserName(String purchaserUserName) {
        this.purchaserUserName = purchaserUserName;
    }

    public void setResourceType(long resourceType) {
        this.resourceType = resourceType;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
