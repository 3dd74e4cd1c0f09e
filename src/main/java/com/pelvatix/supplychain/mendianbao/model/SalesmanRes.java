/*
 * Wraps a list of salesman entries, each a SalesManBean of ten text fields covering identifiers,
 * code, label, name, status, and action and creation times. Nothing is converted or checked: times
 * and status stay as strings exactly as set.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class SalesmanRes {

    /**
     * Null until setSalesMan is called, so code iterating it should check for null; the getter
     * returns the same list, not a copy.
     */
    private List<SalesManBean> salesMan;

    public List<SalesManBean> getSalesMan() {
        return salesMan;
    }

    public void setSalesMan(List<SalesManBean> salesMan) {
        this.salesMan = salesMan;
    }

    /**
     * A single salesman entry; all fields start null and each setter simply stores its argument.
     */
    public static class SalesManBean {

        private String action;
        private String actionTime;
        private String createTime;
        private String demandID;
        private String groupID;
        /**
         * Spelled salesManID while the fields below use salesman; keep each spelling as it is,
         * since anything that maps by field or property name depends on the exact casing.
         */
        private String salesManID;
        private String salesmanCode;
        private String salesmanLabel;
        private String salesmanName;
        /**
         * Status is free text; no set of allowed values is enforced here.
         */
        private String status;

        public String getAction() {
            return action;
        }

        public String getActionTime() {
            return actionTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDemandID() {
            return demandID;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getSalesManID() {
            return salesManID;
        }

        public String getSalesmanCode() {
            return salesmanCode;
        }

        public String getSalesmanLabel() {
            return salesmanLabel;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public String getStatus() {
            return status;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDemandID(String demandID) {
            this.demandID = demandID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setSalesManID(String salesManID) {
            this.salesManID = salesManID;
        }

        public void setSalesmanCode(String salesmanCode) {
            this.salesmanCode = salesmanCode;
        }

        public void setSalesmanLabel(String salesmanLabel) {
            this.salesmanLabel = salesmanLabel;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
