/*
 * Models one page of a department query result: a list of DepartmentListBean rows plus a PageBean
 * with paging figures. Both nested types are static String-only beans, so every identifier, flag,
 * time and count arrives as text and stays text until a caller converts it. The outer object only
 * stores references, so the list returned by getDepartmentList is the same one passed to the
 * setter, and changes through either reference are shared.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class DepartmentQueryResp {
    /**
     * This stays null until set, so check for null as well as for an empty list before iterating.
     */
    private List<DepartmentListBean> departmentList;
    private PageBean page;

    public List<DepartmentListBean> getDepartmentList() {
        return departmentList;
    }

    public PageBean getPage() {
        return page;
    }

    public void setDepartmentList(List<DepartmentListBean> departmentList) {
        this.departmentList = departmentList;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * The class is static so a row can be created without an enclosing DepartmentQueryResp
     * instance, which reflection-based mappers need when they build list elements.
     */
    public static class DepartmentListBean {
        private String action;
        /**
         * actionTime and createTime are raw text; parse them with a known format before comparing
         * times.
         */
        private String actionTime;
        private String alias;
        /**
         * brandIDLst holds one String despite its name, so any splitting into separate brand IDs
         * happens outside this class.
         */
        private String brandIDLst;
        private String createBy;
        private String createTime;
        private String departmentKey;
        private String departmentLevel;
        private String departmentName;
        private String departmentRemark;
        /**
         * departmentType and departmentTypeText are separate fields and nothing here links them,
         * so setting one does not update the other.
         */
        private String departmentType;
        private String departmentTypeText;
        /**
         * The ID fields here are Strings, while DiscountRes keeps groupID, itemID and shopID as
         * long. Matching them needs a conversion, for example Long.parseLong("12") == 12L.
         */
        private String groupID;
        /**
         * isActive is text, not a boolean; compare it as a String or convert it on purpose.
         */
        private String isActive;
        private String itemID;
        private String modifyBy;
        private String orgCode;
        private String orgID;
        private String orgTag;
        private String shopID;
        private String source;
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

        public String getBrandIDLst() {
            return brandIDLst;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDepartmentKey() {
            return departmentKey;
        }

        public String getDepartmentLevel() {
            return departmentLevel;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDepartmentRemark() {
            return departmentRemark;
        }

        public String getDepartmentType() {
            return departmentType;
        }

        public String getDepartmentTypeText() {
            return departmentTypeText;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getItemID() {
            return itemID;
        }

        public String getModifyBy() {
            return modifyBy;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgID() {
            return orgID;
        }

        public String getOrgTag() {
            return orgTag;
        }

        public String getShopID() {
            return shopID;
        }

        public String getSource() {
            return source;
        }

        public String getThirdCode() {
            return thirdCode;
        }

        public String getThirdCode2() {
            return thirdCode2;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setBrandIDLst(String brandIDLst) {
            this.brandIDLst = brandIDLst;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDepartmentKey(String departmentKey) {
            this.departmentKey = departmentKey;
        }

        public void setDepartmentLevel(String departmentLevel) {
            this.departmentLevel = departmentLevel;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public void setDepartmentRemark(String departmentRemark) {
            this.departmentRemark = departmentRemark;
        }

        public void setDepartmentType(String departmentType) {
            this.departmentType = departmentType;
        }

        public void setDepartmentTypeText(String departmentTypeText) {
            this.departmentTypeText = departmentTypeText;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public void setModifyBy(String modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setOrgID(String orgID) {
            this.orgID = orgID;
        }

        public void setOrgTag(String orgTag) {
            this.orgTag = orgTag;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setThirdCode(String thirdCode) {
            this.thirdCode = thirdCode;
        }

        public void setThirdCode2(String thirdCode2) {
            this.thirdCode2 = thirdCode2;
        }
    }

    /**
     * Paging figures are Strings, so arithmetic needs parsing first: "1" + 1 yields "11", while
     * Integer.parseInt("1") + 1 yields 2. Integer.parseInt throws NumberFormatException on null or
     * non-numeric text.
     */
    public static class PageBean {
        /**
         * pageCount is stored as given and not derived from totalSize and pageSize, so the three
         * values can disagree without any error here.
         */
        private String pageCount;
        /**
         * pageNo is returned exactly as set; this class does not say whether counting starts at 0
         * or 1.
         */
        private String pageNo;
        private String pageSize;
        private String totalSize;

        public String getPageCount() {
            return pageCount;
        }

        public String getPageNo() {
            return pageNo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getTotalSize() {
            return totalSize;
        }

        public void setPageCount(String pageCount) {
            this.pageCount = pageCount;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalSize(String totalSize) {
            this.totalSize = totalSize;
        }
    }
}
