/*
 * Holds thirty String fields and one int, accountStatus, with plain getters and setters and
 * Parcelable support for copying between Android components. Some fields get defaults, either an
 * empty string or accountStatus 1, but these apply only to objects built with the no-arg
 * constructor; the Parcel constructor overwrites every field with the parceled value. The Parcel
 * constructor, reached through CREATOR, reads the thirty-one values in exactly the order
 * writeToParcel writes them, so that order is the wire format. The setters store values without
 * checks.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EmployeeRes implements Parcelable {

    /**
     * Fields without an initializer start as null, while those set to an empty string start empty,
     * so a new object's getters return an empty string for those fields rather than null.
     */
    String actionTime;
    String empMobile = "";
    String roleIDLst;
    String empEmail = "";
    String photoImage = "";
    String maxFreeAmount = "";
    String positionName = "";
    /**
     * accountStatus starts at 1 for new objects; it is the only int field and is parceled with
     * writeInt in the eighth slot.
     */
    int accountStatus = 1;
    String itemID;
    String tables;

    String empName = "";
    String action;
    String notSubjectList = "";
    String localPosLoginPWD = "";
    String empRemark = "";
    String empCardNo = "";
    String padNo;
    String IDCard = "";
    String notRightLst;
    String groupID;
    String notPromotionRuleLst;
    String maxDiscountRate = "";


    /**
     * None of the fields from here down has an initializer, so each starts as null.
     */
    String rightIDLst;
    String roleNameLst;
    String loginCount;
    String lastLoginTime;
    String notDiscountRuleLst;
    String empCode;
    String createTime;
    String empKey;
    String shopID;

    public EmployeeRes() {
    }

    /**
     * Field initializers run before this body, so empMobile is first set to an empty string and
     * then replaced by readString; if the sender held null, the result is null, not an empty
     * string. In the same way accountStatus becomes the written int, for example 0, rather than
     * the default 1.
     */
    protected EmployeeRes(Parcel in) {
        actionTime=in.readString();
        empMobile = in.readString();
        roleIDLst= in.readString();
        empEmail= in.readString();
        photoImage= in.readString();
        maxFreeAmount= in.readString();
        positionName= in.readString();
        // This readInt must stay between the positionName and itemID reads, matching writeInt's
        // position; reading that slot as a string would misalign every field after it.
        accountStatus = in.readInt();
        itemID= in.readString();
        tables= in.readString();
        empName = in.readString();
        action= in.readString();
        notSubjectList= in.readString();
        localPosLoginPWD= in.readString();
        empRemark= in.readString();
        empCardNo = in.readString();
        padNo= in.readString();
        IDCard= in.readString();
        notRightLst= in.readString();
        groupID= in.readString();
        notPromotionRuleLst= in.readString();
        maxDiscountRate= in.readString();
        rightIDLst= in.readString();
        roleNameLst= in.readString();
        loginCount= in.readString();
        lastLoginTime= in.readString();
        notDiscountRuleLst= in.readString();
        empCode= in.readString();
        createTime= in.readString();
        empKey= in.readString();
        // shopID is the thirty-first and last value and matches the last writeString.
        shopID= in.readString();
    }

    /**
     * Android finds this field by name to rebuild objects from a Parcel, so it must stay public,
     * static and named CREATOR; newArray only allocates null slots.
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

    public String getActionTime() {
        return actionTime;
    }

    public String getEmpMobile() {
        return empMobile;
    }

    public String getRoleIDLst() {
        return roleIDLst;
    }

    public String getEmpEmail() {
        return empEmail;
    }

    public String getPhotoImage() {
        return photoImage;
    }

    public String getMaxFreeAmount() {
        return maxFreeAmount;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public String getItemID() {
        return itemID;
    }

    public String getTables() {
        return tables;
    }

    public String getEmpName() {
        return empName;
    }

    public String getAction() {
        return action;
    }

    public String getNotSubjectList() {
        return notSubjectList;
    }

    public String getLocalPosLoginPWD() {
        return localPosLoginPWD;
    }

    public String getEmpRemark() {
        return empRemark;
    }

    public String getEmpCardNo() {
        return empCardNo;
    }

    public String getPadNo() {
        return padNo;
    }

    public String getIDCard() {
        return IDCard;
    }

    public String getNotRightLst() {
        return notRightLst;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getNotPromotionRuleLst() {
        return notPromotionRuleLst;
    }

    public String getMaxDiscountRate() {
        return maxDiscountRate;
    }

    public String getRightIDLst() {
        return rightIDLst;
    }

    public String getRoleNameLst() {
        return roleNameLst;
    }

    public String getLoginCount() {
        return loginCount;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNotDiscountRuleLst() {
        return notDiscountRuleLst;
    }

    public String getEmpCode() {
        return empCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEmpKey() {
        return empKey;
    }

    public String getShopID() {
        return shopID;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    /**
     * Passing null replaces the empty-string default, so getEmpMobile can return null afterwards;
     * the same holds for every field that starts as an empty string.
     */
    public void setEmpMobile(String empMobile) {
        this.empMobile = empMobile;
    }

    public void setRoleIDLst(String roleIDLst) {
        this.roleIDLst = roleIDLst;
    }

    public void setEmpEmail(String empEmail) {
        this.empEmail = empEmail;
    }

    public void setPhotoImage(String photoImage) {
        this.photoImage = photoImage;
    }

    public void setMaxFreeAmount(String maxFreeAmount) {
        this.maxFreeAmount = maxFreeAmount;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    /**
     * Any int is accepted here; nothing in this class limits accountStatus to particular values.
     */
    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setTables(String tables) {
        this.tables = tables;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setNotSubjectList(String notSubjectList) {
        this.notSubjectList = notSubjectList;
    }

    public void setLocalPosLoginPWD(String localPosLoginPWD) {
        this.localPosLoginPWD = localPosLoginPWD;
    }

    public void setEmpRemark(String empRemark) {
        this.empRemark = empRemark;
    }

    public void setEmpCardNo(String empCardNo) {
        this.empCardNo = empCardNo;
    }

    public void setPadNo(String padNo) {
        this.padNo = padNo;
    }

    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public void setNotRightLst(String notRightLst) {
        this.notRightLst = notRightLst;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setNotPromotionRuleLst(String notPromotionRuleLst) {
        this.notPromotionRuleLst = notPromotionRuleLst;
    }

    public void setMaxDiscountRate(String maxDiscountRate) {
        this.maxDiscountRate = maxDiscountRate;
    }

    public void setRightIDLst(String rightIDLst) {
        this.rightIDLst = rightIDLst;
    }

    public void setRoleNameLst(String roleNameLst) {
        this.roleNameLst = roleNameLst;
    }

    public void setLoginCount(String loginCount) {
        this.loginCount = loginCount;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setNotDiscountRuleLst(String notDiscountRuleLst) {
        this.notDiscountRuleLst = notDiscountRuleLst;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEmpKey(String empKey) {
        this.empKey = empKey;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are written, which matches the strings and the
        // single int written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used; this order mirrors the Parcel constructor, so a new field must be
        // added at the same position in both methods.
        dest.writeString(actionTime);
        dest.writeString(empMobile);
        dest.writeString(roleIDLst);
        dest.writeString(empEmail);
        dest.writeString(photoImage);
        dest.writeString(maxFreeAmount);
        dest.writeString(positionName);
        // The only non-string write; changing this field's type also requires changing the
        // matching readInt call.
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
        // Writing shopID last keeps it aligned with the final readString in the Parcel
        // constructor.
        dest.writeString(shopID);
    }
}
