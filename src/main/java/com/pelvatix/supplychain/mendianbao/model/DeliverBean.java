/*
 * Describes one organization record as 29 string fields and carries it between Android components
 * as a Parcelable. The fields cover identity, codes, parent and path, depth, demand organization,
 * activity flags, contact and audit data. Getters and setters give plain field access.
 * writeToParcel flattens the fields in a fixed order unrelated to declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. No field is
 * parsed or checked, so flag-like and numeric-looking values stay text.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * There are two ways to construct one: the no-argument constructor, which leaves every field null
 * for setters to fill, and the protected Parcel constructor, which only CREATOR calls.
 */
public class DeliverBean implements Parcelable {

    private String action;
    private String actionTime;
    private String alias;
    private String charge;
    private String createBy;
    private String createTime;
    private String demandOrgID;
    private String demandOrgName;
    private String departmentID;
    /**
     * depth is held as a string. Nothing here turns it into a number, so compare or parse it where
     * it is used.
     */
    private String depth;
    private String groupID;
    /**
     * hasChildOrg, isActive and isOpeningBalance are kept as strings rather than booleans, so
     * callers must compare their text themselves. A field that was never set is null, not false.
     */
    private String hasChildOrg;
    private String isActive;
    private String isOpeningBalance;
    private String linkTel;
    private String modifyBy;
    private String orgCode;
    private String orgDesc;
    private String orgDuty;
    private String orgID;
    private String orgMnemonicCode;
    private String orgName;
    private String orgTag;
    private String orgTypeID;
    /**
     * parentID, path and depth sit side by side, but the class never checks that they agree with
     * each other or with orgID.
     */
    private String parentID;
    private String path;
    private String shopID;
    /**
     * thirdCode and thirdCode2 are separate values; they are linked only by being stored together.
     */
    private String thirdCode;
    private String thirdCode2;

    /**
     * Each getter returns its field directly, which may be null when the field was never set or
     * when null went through the parcel.
     */
    public String getAction() {
        return action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getAlias() {
        return alias;
    }

    public String getCharge() {
        return charge;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDemandOrgID() {
        return demandOrgID;
    }

    public String getDemandOrgName() {
        return demandOrgName;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public String getDepth() {
        return depth;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHasChildOrg() {
        return hasChildOrg;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsOpeningBalance() {
        return isOpeningBalance;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgDesc() {
        return orgDesc;
    }

    public String getOrgDuty() {
        return orgDuty;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getOrgMnemonicCode() {
        return orgMnemonicCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgTag() {
        return orgTag;
    }

    public String getOrgTypeID() {
        return orgTypeID;
    }

    public String getParentID() {
        return parentID;
    }

    public String getPath() {
        return path;
    }

    public String getShopID() {
        return shopID;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public String getThirdCode2() {
        return thirdCode2;
    }

    /**
     * Setters accept any string, including null or empty, and apply no trimming or format check.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDemandOrgID(String demandOrgID) {
        this.demandOrgID = demandOrgID;
    }

    public void setDemandOrgName(String demandOrgName) {
        this.demandOrgName = demandOrgName;
    }

    public void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHasChildOrg(String hasChildOrg) {
        this.hasChildOrg = hasChildOrg;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsOpeningBalance(String isOpeningBalance) {
        this.isOpeningBalance = isOpeningBalance;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgDesc(String orgDesc) {
        this.orgDesc = orgDesc;
    }

    public void setOrgDuty(String orgDuty) {
        this.orgDuty = orgDuty;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public void setOrgMnemonicCode(String orgMnemonicCode) {
        this.orgMnemonicCode = orgMnemonicCode;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgTag(String orgTag) {
        this.orgTag = orgTag;
    }

    public void setOrgTypeID(String orgTypeID) {
        this.orgTypeID = orgTypeID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public void setThirdCode2(String thirdCode2) {
        this.thirdCode2 = thirdCode2;
    }

    /**
     * All 29 fields start null here. A bean sent through a parcel before any setter runs arrives
     * with all of them still null, since writeString and readString carry null through.
     */
    public DeliverBean() {
    }

    /**
     * Reads the 29 strings in exactly the order writeToParcel writes them, from thirdCode2 to
     * demandOrgName. Because every field is a string, a mismatch would throw nothing and would
     * simply shift values into the wrong fields. A new field must therefore go at the same
     * position in both methods.
     */
    protected DeliverBean(Parcel in) {
        thirdCode2 = in.readString();
        actionTime = in.readString();
        isOpeningBalance = in.readString();
        isActive = in.readString();
        linkTel = in.readString();
        parentID = in.readString();
        orgTypeID = in.readString();
        path = in.readString();
        demandOrgID = in.readString();
        orgCode = in.readString();
        action = in.readString();
        alias = in.readString();
        hasChildOrg = in.readString();
        thirdCode = in.readString();
        modifyBy = in.readString();
        charge = in.readString();
        orgName = in.readString();
        groupID = in.readString();
        departmentID = in.readString();
        orgMnemonicCode = in.readString();
        orgID = in.readString();
        createBy = in.readString();
        orgDuty = in.readString();
        depth = in.readString();
        createTime = in.readString();
        orgTag = in.readString();
        shopID = in.readString();
        orgDesc = in.readString();
        demandOrgName = in.readString();
    }

    /**
     * Android finds this public static field by its name to rebuild beans. createFromParcel
     * delegates to the protected constructor, and newArray returns an array of the given size
     * filled with nulls.
     */
    public static final Creator<DeliverBean> CREATOR = new Creator<DeliverBean>() {
        @Override
        public DeliverBean createFromParcel(Parcel in) {
            return new DeliverBean(in);
        }

        @Override
        public DeliverBean[] newArray(int size) {
            return new DeliverBean[size];
        }
    };

    /**
     * Returns 0 because only strings are written, with no file descriptors to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Writes the 29 strings in the order the Parcel constructor reads them; this
     * order, not the field declaration order, is the parcel layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thirdCode2);
        dest.writeString(actionTime);
        dest.writeString(isOpeningBalance);
        dest.writeString(isActive);
        dest.writeString(linkTel);
        dest.writeString(parentID);
        dest.writeString(orgTypeID);
        dest.writeString(path);
        dest.writeString(demandOrgID);
        dest.writeString(orgCode);
        dest.writeString(action);
        dest.writeString(alias);
        dest.writeString(hasChildOrg);
        dest.writeString(thirdCode);
        dest.writeString(modifyBy);
        dest.writeString(charge);
        dest.writeString(orgName);
        dest.writeString(groupID);
        dest.writeString(departmentID);
        dest.writeString(orgMnemonicCode);
        dest.writeString(orgID);
        dest.writeString(createBy);
        dest.writeString(orgDuty);
        dest.writeString(depth);
        dest.writeString(createTime);
        dest.writeString(orgTag);
        dest.writeString(shopID);
        dest.writeString(orgDesc);
        dest.writeString(demandOrgName);
    }
}
