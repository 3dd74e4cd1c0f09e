/*
 * Serializable profile of the logged-in user, held by LoginUser and written to the file along with
 * it. toUserBean turns it into the greendao UserBean, so code that works with that type can handle
 * the profile.
 */
package com.pelvatix.supplychain.base.bean.user;

import com.pelvatix.supplychain.base.greendao.UserBean;

import java.io.Serializable;

/**
 * Serializable is needed because LoginUser, which holds this object, is written out through
 * FileManager.saveObject. A field of a type that is not Serializable would make that save fail.
 */
public class UserHolder implements Serializable {

    /**
     * Boxed types let each of these fields stay null when unknown, whereas primitives would read
     * as 0.
     */
    Long id;
    String userId;
    String brandLogoImg;
    String groupLoginName;
    String groupShortName;
    String userIdInternal;
    String roleType;
    String userName;
    /**
     * userType is not carried into the UserBean built by toUserBean, so code that only has the
     * bean cannot see it.
     */
    Integer userType;
    Integer businessModel;
    Long groupId;

    public String getBrandLogoImg() {
        return brandLogoImg;
    }

    public Integer getBusinessModel() {
        return businessModel;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupLoginName() {
        return groupLoginName;
    }

    public String getGroupShortName() {
        return groupShortName;
    }

    public Long getId() {
        return id;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIdInternal() {
        return userIdInternal;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getUserType() {
        return userType;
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
     * Dumps all eleven fields in one line, and nulls print as "null".
     */
    @Override
    public String toString() {
        return "UserHolder(id=" + this.getId() + ", userId=" + this.getUserId() + ", brandLogoImg=" + this.getBrandLogoImg() + ", groupLoginName=" + this.getGroupLoginName() + ", groupShortName=" + this.getGroupShortName() + ", userIdInternal=" + this.getUserIdInternal() + ", roleType=" + this.getRoleType() + ", userName=" + this.getUserName() + ", userType=" + this.getUserType() + ", businessModel=" + this.getBusinessModel() + ", groupId=" + this.getGroupId() + ")";
    }

    /**
     * Builds a new UserBean on each call and copies ten of the eleven fields, leaving out
     * userType. The bean's id setters use ID casing, as in setID and setGroupID.
     */
    public UserBean toUserBean() {
        UserBean userBean = new UserBean();
        userBean.setID(this.getId());
        userBean.setUserID(this.getUserId());
        userBean.setUserName(this.getUserName());
        userBean.setBusinessModel(this.getBusinessModel());
        userBean.setBrandLogoImg(this.getBrandLogoImg());
        userBean.setRoleType(this.getRoleType());
        userBean.setGroupID(this.getGroupId());
        userBean.setUserIdInternal(this.getUserIdInternal());
        userBean.setGroupShortName(this.getGroupShortName());
        userBean.setGroupLoginName(this.getGroupLoginName());
        return userBean;
    }
}
