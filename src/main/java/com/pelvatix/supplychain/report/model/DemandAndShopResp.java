/*
 * Holds the records returned by the demand-and-shop query, each linking a demand organisation (ID
 * and name) to an organisation with its ID, code and name. Record fields are package-private, so
 * code in this package can reach them without the accessors. The list of records is null until
 * set, and the ID fields default to 0.
 */
package com.pelvatix.supplychain.report.model;

import java.util.List;

public class DemandAndShopResp {

    List<DemandAndShop> records;

    public List<DemandAndShop> getRecords() {
        return records;
    }

    public void setRecords(List<DemandAndShop> records) {
        this.records = records;
    }

    /**
     * The demand organisation and the organisation are stored as separate pairs, so one
     * demandOrgID can appear in several records with different orgIDs.
     */
    public static class DemandAndShop {
        long demandOrgID;

        String demandOrgName;

        String orgCode;

        long orgID;

        String orgName;

        public long getDemandOrgID() {
            return demandOrgID;
        }

        public String getDemandOrgName() {
            return demandOrgName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public long getOrgID() {
            return orgID;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setDemandOrgID(long demandOrgID) {
            this.demandOrgID = demandOrgID;
        }

        public void setDemandOrgName(String demandOrgName) {
            this.demandOrgName = demandOrgName;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setOrgID(long orgID) {
            this.orgID = orgID;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }
    }
}
