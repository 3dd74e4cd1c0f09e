/*
 * Holds one response payload of shop, organization and filter options as plain lists, filled
 * through its setters or by a JSON mapper and read through its getters. The top-level records are
 * full organization rows (RecordsBean), while the brand, city and org lists carry small ID/Name
 * option beans whose JSON keys are fixed by Jackson annotations. Four lists are declared with a
 * wildcard element type, so nothing here says what their entries look like. No method copies,
 * checks or derives anything: every getter hands back the exact list object last stored, and any
 * field left unset stays null.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Every field starts null, so callers must treat a missing list and an empty list as different
 * cases; nothing here substitutes an empty list.
 */
public class HomeGrossShopResp {

    /**
     * Main rows of the response; each element is a RecordsBean whose fields are all strings, so
     * any number or flag in it reaches callers unparsed.
     */
    private List<RecordsBean> records;
    /**
     * Declared as List<?>, so code can read elements only as Object; when filled by Jackson, JSON
     * objects in it arrive as generic maps rather than a typed bean.
     */
    private List<?> shopCategory;
    /**
     * Untyped like shopCategory: callers must cast or inspect each element themselves, and the
     * wildcard blocks adding anything but null through this reference without a cast.
     */
    private List<?> targRecords;
    /**
     * Brand options as ID/Name pairs; the element class is separate from the city and org beans
     * even though all three have the same two fields, so a list of one cannot be assigned to
     * another field.
     */
    private List<BrandRecordsBean> brandRecords;
    /**
     * City options; like the brand and org beans, its fields have explicit JSON names.
     */
    private List<CityRecordsBean> cityRecords;
    /**
     * Organization options, again ID/Name pairs; nothing links an entry here to a RecordsBean with
     * the same orgID.
     */
    private List<OrgRecordsBean> orgRecords;
    /**
     * Wildcard list like shopCategory and targRecords; its lower-case name is used as written by
     * both accessors.
     */
    private List<?> levelcityRecords;

    /**
     * Returns the stored list itself, not a copy, so edits a caller makes to it change this
     * response too; null until set.
     */
    public List<BrandRecordsBean> getBrandRecords() {
        return brandRecords;
    }

    public List<CityRecordsBean> getCityRecords() {
        return cityRecords;
    }

    public List<?> getLevelcityRecords() {
        return levelcityRecords;
    }

    public List<OrgRecordsBean> getOrgRecords() {
        return orgRecords;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public List<?> getShopCategory() {
        return shopCategory;
    }

    public List<?> getTargRecords() {
        return targRecords;
    }

    /**
     * Keeps the caller's list reference without copying or null checks, so later changes to that
     * list stay visible through getBrandRecords; the other setters behave the same way.
     */
    public void setBrandRecords(List<BrandRecordsBean> brandRecords) {
        this.brandRecords = brandRecords;
    }

    public void setCityRecords(List<CityRecordsBean> cityRecords) {
        this.cityRecords = cityRecords;
    }

    public void setLevelcityRecords(List<?> levelcityRecords) {
        this.levelcityRecords = levelcityRecords;
    }

    public void setOrgRecords(List<OrgRecordsBean> orgRecords) {
        this.orgRecords = orgRecords;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setShopCategory(List<?> shopCategory) {
        this.shopCategory = shopCategory;
    }

    public void setTargRecords(List<?> targRecords) {
        this.targRecords = targRecords;
    }

    /**
     * One organization row of the main records list. Every field is a String and none has a JSON
     * annotation, so dates, flags, depth and IDs are stored as text exactly as received, and keys
     * absent from the payload leave the field null.
     */
    public static class RecordsBean {

        private String action;
        private String actionTime;
        private String alias;
        /**
         * Identifier and display name come as separate fields (also for city, demand org, parent
         * org and the new city and province pairs); nothing here keeps a pair consistent when only
         * one side is set.
         */
        private String brandID;
        private String brandName;
        private String charge;
        private String cityID;
        private String cityName;
        private String corporation;
        private String createBy;
        private String createTime;
        private String demandOrgID;
        private String demandOrgName;
        private String departmentID;
        /**
         * Kept as text; any numeric use requires parsing by the caller, which must handle null or
         * non-numeric values.
         */
        private String depth;
        private String groupID;
        /**
         * hasChildOrg, haveAuthority, isActive and isOpeningBalance hold strings rather than
         * booleans; any test on them is a text comparison done by the caller, and null is
         * possible.
         */
        private String hasChildOrg;
        private String haveAuthority;
        private String isActive;
        private String isOpeningBalance;
        private String linkTel;
        private String modifyBy;
        private String newCityID;
        private String newCityName;
        private String newProvinceID;
        private String newProvinceName;
        private String orgCode;
        /**
         * Stored as received; no date or month parsing takes place in this class.
         */
        private String orgCurrentAccountingMonth;
        private String orgDesc;
        private String orgDuty;
        private String orgID;
        private String orgMnemonicCode;
        private String orgName;
        private String orgTag;
        private String orgTypeID;
        /**
         * parentID and parentOrgID are independent fields with their own accessors; setting one
         * never updates the other.
         */
        private String parentID;
        private String parentOrgID;
        private String parentOrgName;
        private String parentOrgTypeID;
        /**
         * Plain string; any splitting into segments is left to callers.
         */
        private String path;
        private String shopID;
        /**
         * tagIDs and tagNames are single strings rather than lists, and nothing here checks that
         * they correspond.
         */
        private String tagIDs;
        private String tagNames;
        /**
         * thirdCode and thirdCode2 are separate, unrelated fields as far as this class goes.
         */
        private String thirdCode;
        private String thirdCode2;

        public String getAction() {
            return action;
        }

        public String getActionTime() {
            return actionTime;
        }

        public String getAlias() {
            return alias;
        }

        public String getBrandID() {
            return brandID;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getCharge() {
            return charge;
        }

        public String getCityID() {
            return cityID;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCorporation() {
            return corporation;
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

        public String getHaveAuthority() {
            return haveAuthority;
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

        public String getNewCityID() {
            return newCityID;
        }

        public String getNewCityName() {
            return newCityName;
        }

        public String getNewProvinceID() {
            return newProvinceID;
        }

        public String getNewProvinceName() {
            return newProvinceName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgCurrentAccountingMonth() {
            return orgCurrentAccountingMonth;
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

        public String getParentOrgID() {
            return parentOrgID;
        }

        public String getParentOrgName() {
            return parentOrgName;
        }

        public String getParentOrgTypeID() {
            return parentOrgTypeID;
        }

        public String getPath() {
            return path;
        }

        public String getShopID() {
            return shopID;
        }

        public String getTagIDs() {
            return tagIDs;
        }

        public String getTagNames() {
            return tagNames;
        }

        public String getThirdCode() {
            return thirdCode;
        }

        public String getThirdCode2() {
            return thirdCode2;
        }

        /**
         * Like every setter here, stores the value unchanged, including null or empty text; there
         * is no validation or trimming.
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

        public void setCorporation(String corporation) {
            this.corporation = corporation;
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

        public void setHaveAuthority(String haveAuthority) {
            this.haveAuthority = haveAuthority;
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

        public void setNewCityID(String newCityID) {
            this.newCityID = newCityID;
        }

        public void setNewCityName(String newCityName) {
            this.newCityName = newCityName;
        }

        public void setNewProvinceID(String newProvinceID) {
            this.newProvinceID = newProvinceID;
        }

        public void setNewProvinceName(String newProvinceName) {
            this.newProvinceName = newProvinceName;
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

        public void setThirdCode2(String thirdCode2) {
            this.thirdCode2 = thirdCode2;
        }
    }

    /**
     * Two-field option bean for brands; its layout matches CityRecordsBean and OrgRecordsBean.
     */
    public static class BrandRecordsBean {

        /**
         * Binds this field to the JSON key "ID" with that exact casing; the Name field below is
         * bound to "Name" the same way.
         */
        @JsonProperty("ID")
        private String ID;
        @JsonProperty("Name")
        private String Name;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

    /**
     * City options with the same ID/Name shape as the brand bean, kept as its own class so each
     * list field has a distinct element type.
     */
    public static class CityRecordsBean {

        @JsonProperty("ID")
        private String ID;
        @JsonProperty("Name")
        private String Name;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

    /**
     * Organization options, ID/Name only; a lighter counterpart to RecordsBean that carries no
     * parent, path or tag data.
     */
    public static class OrgRecordsBean {

        @JsonProperty("ID")
        private String ID;
        @JsonProperty("Name")
        private String Name;

        public String getID() {
            return ID;
        }

        public String getName() {
            return Name;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        /**
         * Stores the name as given; null and empty strings are accepted.
         */
        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
