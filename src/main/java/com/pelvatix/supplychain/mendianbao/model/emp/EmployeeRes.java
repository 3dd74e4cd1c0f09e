/*
 * Holds one employee record as flat string fields plus an int account status, and moves it between
 * Android components through Parcel, with a Jackson annotation fixing one JSON key. A Parcel
 * stores no field names, so the Parcel constructor and writeToParcel form a single contract: both
 * walk the same 31 fields in the same order with matching types. CREATOR is the entry point
 * Android uses to run that constructor. Numbers, times and ID lists all stay as strings, and
 * nothing in the class parses or checks them.
 */
package com.pelvatix.supplychain.mendianbao.model.emp;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EmployeeRes implements Parcelable {
    /**
     * Android finds this field by its exact name CREATOR and uses it to rebuild objects from a
     * Parcel. createFromParcel defers to the protected constructor, so the read order lives in one
     * place. newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<EmployeeRes> CREATOR = new Creator<EmployeeRes>() {
        @Override
        public EmployeeRes createFromParcel(Parcel in) {
            return new EmployeeRes(in);
        }

        @Override
        public EmployeeRes[] newArray(int size) {
            return new EmployeeRes[size];
        }
    };
    /**
     * These fields, and accountStatus, have their defaults only when the object comes from the
     * no-arg constructor: the strings start empty and accountStatus starts at 1. The Parcel
     * constructor assigns every field again from the stream, so a null written on one side comes
     * back as null, not as the empty default.
     */
    String empMobile = "";
    String empEmail = "";
    String photoImage = "";
    String maxFreeAmount = "";
    String positionName = "";
    /**
     * This is the only non-string field. It is written with writeInt and read with readInt, so
     * changing its type on one side only would make every later field be misread.
     */
    int accountStatus = 1;
    String empName = "";
    String notSubjectList = "";
    String localPosLoginPWD = "";
    String empRemark = "";
    String empCardNo = "";
    /**
     * Pins the JSON key to the exact spelling IDCard. Without it, Jackson's default bean naming
     * would derive the name from getIDCard and lowercase the leading capitals.
     */
    @JsonProperty("IDCard")
    String IDCard = "";
    String maxDiscountRate = "";
    /**
     * Fields from here down have no initializer, so they stay null until a setter or the Parcel
     * constructor fills them.
     */
    String actionTime;
    String roleIDLst;
    String itemID;
    String tables;
    String action;
    String padNo;
    String notRightLst;
    String groupID;
    String notPromotionRuleLst;
    String rightIDLst;
    String roleNameLst;
    String loginCount;
    String lastLoginTime;
    String notDiscountRuleLst;
    String empCode;
    String createTime;
    String empKey;
    String shopID;

    /**
     * Leaves every field at its declared default, for callers that fill the object through the
     * setters.
     */
    public EmployeeRes() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: actionTime first, shopID
     * last, 31 in all. Parcel reads by position, so adding or moving a field in one method but not
     * the other makes every later read pick up its neighbour's value. For example, dropping the
     * roleIDLst read would put roleIDLst's value into empEmail and shift all the rest.
     */
    protected EmployeeRes(Parcel in) {
        actionTime = in.readString();
        empMobile = in.readString();
        roleIDLst = in.readString();
        empEmail = in.readString();
        photoImage = in.readString();
        maxFreeAmount = in.readString();
        positionName = in.readString();
        accountStatus = in.readInt();
        itemID = in.readString();
        tables = in.readString();
        empName = in.readString();
        action = in.readString();
        notSubjectList = in.readString();
        localPosLoginPWD = in.readString();
        empRemark = in.readString();
        empCardNo = in.readString();
        padNo = in.readString();
        IDCard = in.readString();
        notRightLst = in.readString();
        groupID = in.readString();
        notPromotionRuleLst = in.readString();
        maxDiscountRate = in.readString();
        rightIDLst = in.readString();
        roleNameLst = in.readString();
        loginCount = in.readString();
        lastLoginTime = in.readString();
        notDiscountRuleLst = in.readString();
        empCode = in.readString();
        createTime = in.readString();
        empKey = in.readString();
        shopID = in.readString();
    }

    /**
     * Writes the same 31 fields, in the same order and with the same types, that the Parcel
     * constructor reads. writeString accepts null, so unset fields travel as null. The flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionTime);
        dest.writeString(empMobile);
        dest.writeString(roleIDLst);
        dest.writeString(empEmail);
        dest.writeString(photoImage);
        dest.writeString(maxFreeAmount);
        dest.writeString(positionName);
        dest.writeInt(accountStatus);
        dest.writeString(itemID);
        dest.writeString(tables);
        dest.writeString(empName);
        dest.writeString(action);
        dest.writeString(notSubjectList);
        dest.writeString(localPosLoginPWD);
        dest.writeString(empRemark);
        dest.writeString(empCardNo);
        dest.writeString(padNo);
        dest.writeString(IDCard);
        dest.writeString(notRightLst);
        dest.writeString(groupID);
        dest.writeString(notPromotionRuleLst);
        dest.writeString(maxDiscountRate);
        dest.writeString(rightIDLst);
        dest.writeString(roleNameLst);
        dest.writeString(loginCount);
        dest.writeString(lastLoginTime);
        dest.writeString(notDiscountRuleLst);
        dest.writeString(empCode);
        dest.writeString(createTime);
        dest.writeString(empKey);
        dest.writeString(shopID);
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special-content bits are reported
     * to the Parcelable framework.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the raw stored int with no range check; a freshly constructed object reports 1.
     */
    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEmpCardNo() {
        return empCardNo;
    }

    public void setEmpCardNo(String empCardNo) {
        this.empCardNo = empCardNo;
    }

    public String getEmpCode() {
        return empCode;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public String getEmpEmail() {
        return empEmail;
    }

    public void setEmpEmail(String empEmail) {
        this.empEmail = empEmail;
    }

    public String getEmpKey() {
        return empKey;
    }

    public void setEmpKey(String empKey) {
        this.empKey = empKey;
    }

    public String getEmpMobile() {
        return empMobile;
    }

    public void setEmpMobile(String empMobile) {
        this.empMobile = empMobile;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpRemark() {
        return empRemark;
    }

    public void setEmpRemark(String empRemark) {
        this.empRemark = empRemark;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLocalPosLoginPWD() {
        return localPosLoginPWD;
    }

    public void setLocalPosLoginPWD(String localPosLoginPWD) {
        this.localPosLoginPWD = localPosLoginPWD;
    }

    public String getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(String loginCount) {
        this.loginCount = loginCount;
    }

    public String getMaxDiscountRate() {
        return maxDiscountRate;
    }

    public void setMaxDiscountRate(String maxDiscountRate) {
        this.maxDiscountRate = maxDiscountRate;
    }

    public String getMaxFreeAmount() {
        return maxFreeAmount;
    }

    public void setMaxFreeAmount(String maxFreeAmount) {
        this.maxFreeAmount = maxFreeAmount;
    }

    public String getNotDiscountRuleLst() {
        return notDiscountRuleLst;
    }

    public void setNotDiscountRuleLst(String notDiscountRuleLst) {
        this.notDiscountRuleLst = notDiscountRuleLst;
    }

    public String getNotPromotionRuleLst() {
        return notPromotionRuleLst;
    }

    public void setNotPromotionRuleLst(String notPromotionRuleLst) {
        this.notPromotionRuleLst = notPromotionRuleLst;
    }

    public String getNotRightLst() {
        return notRightLst;
    }

    public void setNotRightLst(String notRightLst) {
        this.notRightLst = notRightLst;
    }

    public String getNotSubjectList() {
        return notSubjectList;
    }

    public void setNotSubjectList(String notSubjectList) {
        this.notSubjectList = notSubjectList;
    }

    public String getPadNo() {
        return padNo;
    }

    public void setPadNo(String padNo) {
        this.padNo = padNo;
    }

    public String getPhotoImage() {
        return photoImage;
    }

    public void setPhotoImage(String photoImage) {
        this.photoImage = photoImage;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getRightIDLst() {
        return rightIDLst;
    }

    public void setRightIDLst(String rightIDLst) {
        this.rightIDLst = rightIDLst;
    }

    public String getRoleIDLst() {
        return roleIDLst;
    }

    public void setRoleIDLst(String roleIDLst) {
        this.roleIDLst = roleIDLst;
    }

    public String getRoleNameLst() {
        return roleNameLst;
    }

    public void setRoleNameLst(String roleNameLst) {
        this.roleNameLst = roleNameLst;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getTables() {
        return tables;
    }

    public void setTables(String tables) {
        this.tables = tables;
    }
}
