/*
 * A Serializable snapshot of a signed-in user and their group: IDs, names, role, user type,
 * business model and logo. toUserBean turns it into the greendao UserBean entity by copying the
 * fields one by one. Each call returns a new, unsaved bean that is not linked to this holder.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.greendao.UserBean;

import java.io.Serializable;

/**
 * Every field is a String or a boxed number, and both are Serializable, so the whole object can go
 * through Java serialization.
 */
public class UserHolder implements Serializable {
    String brandLogoImg;
    Integer businessModel;
    Long groupId;
    String groupLoginName;
    String groupShortName;
    Long id;
    String roleType;
    String userId;
    String userIdInternal;
    String userName;
    Integer userType;

    public String getBrandLogoImg() {
        return this.brandLogoImg;
    }

    public Integer getBusinessModel() {
        return this.businessModel;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public String getGroupLoginName() {
        return this.groupLoginName;
    }

    public String getGroupShortName() {
        return this.groupShortName;
    }

    public Long getId() {
        return this.id;
    }

    public String getRoleType() {
        return this.roleType;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserIdInternal() {
        return this.userIdInternal;
    }

    public String getUserName() {
        return this.userName;
    }

    public Integer getUserType() {
        return this.userType;
    }

    public void setBrandLogoImg(String brandLogoImg) {
        this.brandLogoImg = brandLogoImg;
    }

    public void setBusinessModel(Integer businessModel) {
        this.businessModel = businessModel;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupLoginName(String groupLoginName) {
        this.groupLoginName = groupLoginName;
    }

    public void setGroupShortName(String groupShortName) {
        this.groupShortName = groupShortName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdInternal(String userIdInternal) {
        this.userIdInternal = userIdInternal;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * Builds a new UserBean from ten of the eleven fields; userType is not copied. Some names
     * differ between the two types, so id goes to setID and groupId goes to setGroupID. Null
     * values pass through as they are, apart from any handling inside UserBean's own setters.
     */
    public UserBean toUserBean() {
        UserBean userBean = new UserBean();
        userBean.setID(getId());
        userBean.setUserID(getUserId());
        userBean.setUserName(getUserName());
        userBean.setBusinessModel(getBusinessModel());
        userBean.setBrandLogoImg(getBrandLogoImg());
        userBean.setRoleType(getRoleType());
        userBean.setGroupID(getGroupId());
        userBean.setUserIdInternal(getUserIdInternal());
        userBean.setGroupShortName(getGroupShortName());
        userBean.setGroupLoginName(getGroupLoginName());
        return userBean;
    }
}
