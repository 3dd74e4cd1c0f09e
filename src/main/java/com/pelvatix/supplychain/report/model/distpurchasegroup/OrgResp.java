/*
 * Holds one response record in which every attribute is a String with no default. All fields start
 * null and nothing converts them. Values that look numeric, such as depth or the IDs, and
 * flag-like values, such as isActive or hasChildOrg, must therefore be parsed or compared as text
 * by the caller, and any of them may be null. Getters return the stored field and setters
 * overwrite it without checks, so the object can be filled in any order.
 */
package com.pelvatix.supplychain.report.model.distpurchasegroup;

public class OrgResp {
    private String action;
    /**
     * Time-like values such as actionTime and createTime are kept as raw strings. Ordering them
     * chronologically depends on their text format, because nothing here parses them.
     */
    private String actionTime;
    private String alias;
    private String brandID;
    private String brandName;
    private String charge;
    private String cityID;
    private String cityName;
    private String createBy;
    private String createTime;
    private String demandOrgID;
    private String demandOrgName;
    private String departmentID;
    /**
     * depth is text, so comparing "10" with "9" as strings puts "10" first. Parse it to a number
     * before ordering by depth.
     */
    private String depth;
    /**
     * groupID is a String here but a long in DistPurchaseGroupReq. Passing it across needs
     * Long.parseLong, which throws NumberFormatException on null or non-digit text.
     */
    private String groupID;
    /**
     * Flag fields accept any string and are null when absent. Comparing with
     * constant.equals(value) rather than value.equals(constant) avoids a NullPointerException.
     */
    private String hasChildOrg;
    private String isActive;
    private String isOpeningBalance;
    private String linkTel;
    private String modifyBy;
    private String orgCode;
    /**
     * The accounting month is stored as given, with no format enforced.
     */
    private String orgCurrentAccountingMonth;
    private String orgDesc;
    private String orgDuty;
    /**
     * IDs are Strings, so compare them with equals rather than ==.
     */
    private String orgID;
    private String orgMnemonicCode;
    private String orgName;
    private String orgTag;
    private String orgTypeID;
    /**
     * parentID and parentOrgID are independent fields, and nothing in this class keeps them equal.
     * Code reading a parent reference must choose which one to trust.
     */
    private String parentID;
    private String parentOrgID;
    private String parentOrgName;
    private String parentOrgTypeID;
    /**
     * path is kept whole, and this class does not split or check it against parentID or depth.
     */
    private String path;
    private String shopID;
    /**
     * tagIDs and tagNames are separate strings, and nothing here keeps their entries aligned in
     * count or order.
     */
    private String tagIDs;
    private String tagNames;
    /**
     * thirdCode and thirdCode2 are unrelated slots, so setting one leaves the other unchanged.
     */
    private String thirdCode;
    private String thirdCode2;


    public String getAction() {
        return this.action;
    }

    public String getActionTime() {
        return this.actionTime;
    }

    public String getAlias() {
        return this.alias;
    }

    public String getBrandID() {
        return this.brandID;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getCharge() {
        return this.charge;
    }

    public String getCityID() {
        return this.cityID;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDemandOrgID() {
        return this.demandOrgID;
    }

    public String getDemandOrgName() {
        return this.demandOrgName;
    }

    public String getDepartmentID() {
        return this.departmentID;
    }

    /**
     * This may return null, and Integer.parseInt(null) throws NumberFormatException, so check for
     * null before converting.
     */
    public String getDepth() {
        return this.depth;
    }

    public String getGroupID() {
        return this.groupID;
    }

    public String getHasChildOrg() {
        return this.hasChildOrg;
    }

    public String getIsActive() {
        return this.isActive;
    }

    public String getIsOpeningBalance() {
        return this.isOpeningBalance;
    }

    public String getLinkTel() {
        return this.linkTel;
    }

    public String getModifyBy() {
        return this.modifyBy;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public String getOrgCurrentAccountingMonth() {
        return this.orgCurrentAccountingMonth;
    }

    public String getOrgDesc() {
        return this.orgDesc;
    }

    public String getOrgDuty() {
        return this.orgDuty;
    }

    public String getOrgID() {
        return this.orgID;
    }

    public String getOrgMnemonicCode() {
        return this.orgMnemonicCode;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public String getOrgTag() {
        return this.orgTag;
    }

    public String getOrgTypeID() {
        return this.orgTypeID;
    }

    public String getParentID() {
        return this.parentID;
    }

    public String getParentOrgID() {
        return this.parentOrgID;
    }

    public String getParentOrgName() {
        return this.parentOrgName;
    }

    public String getParentOrgTypeID() {
        return this.parentOrgTypeID;
    }

    public String getPath() {
        return this.path;
    }

    public String getShopID() {
        return this.shopID;
    }

    public String getTagIDs() {
        return this.tagIDs;
    }

    public String getTagNames() {
        return this.tagNames;
    }

    public String getThirdCode() {
        return this.thirdCode;
    }

    public String getThirdCode2() {
        return this.thirdCode2;
    }

    /**
     * Setters store null and empty strings unchanged, so passing null is how a field is cleared.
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

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public void setOrgCurrentAccountingMonth(String orgCurrentAccountingMonth) {
        this.orgCurrentAccountingMonth = orgCurrentAccountingMonth;
    }

    public void setOrgDesc(String orgDesc) {
        this.orgDesc = orgDesc;
    }

    public void setOrgDuty(String orgDuty) {
        this.orgDuty = orgDuty;
    }

    /**
     * Changing orgID does not update path, parentID or any other field that may refer to it, so
     * related fields must be set separately.
     */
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

    public void setParentOrgID(String parentOrgID) {
        this.parentOrgID = parentOrgID;
    }

    public void setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
    }

    public void setParentOrgTypeID(String parentOrgTypeID) {
        this.parentOrgTypeID = parentOrgTypeID;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * shopID is stored apart from orgID, and no link between the two is kept.
     */
    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setTagIDs(String tagIDs) {
        this.tagIDs = tagIDs;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    /**
     * Like every setter here, this overwrites only its own field and returns nothing, so callers
     * cannot chain calls.
     */
    public void setThirdCode2(String thirdCode2) {
        this.thirdCode2 = thirdCode2;
    }
}
