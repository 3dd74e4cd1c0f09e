/*
 * Holds the reply of the organization and delivery shop query: a demand name and type plus a list
 * of BillOrg entries. Only the nested BillOrg implements Parcelable, so entries or lists of them
 * can go into an Intent or Bundle, but the outer reply object cannot be parcelled as written.
 * BillOrg writes its eleven fields in a fixed order in writeToParcel, and its Parcel constructor
 * reads them back in that same order. Changing one sequence means changing the other.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QueryOrgAndDelShopOrShopOrgRes {

    private String demandName;
    private String demandType;
    /**
     * Stays null until setList is called. getList hands back the stored reference itself, so
     * changes made to the returned list are seen by this object.
     */
    private List<BillOrg> list;

    public String getDemandName() {
        return demandName;
    }

    public String getDemandType() {
        return demandType;
    }

    public List<BillOrg> getList() {
        return list;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setList(List<BillOrg> list) {
        this.list = list;
    }

    /**
     * One organization entry. demandID, distributionID and groupID are primitive longs that
     * default to 0, and the remaining eight fields are Strings that default to null.
     */
    public static class BillOrg implements Parcelable {

        private String alias;
        private long demandID;
        private String demandName;
        private String demandType;
        private long distributionID;
        private String distributionName;
        private String isOpeningBalance;
        private String orgCode;
        private String orgDesc;
        private String orgMnemonicCode;
        /**
         * Declared last and also written and read last, after orgMnemonicCode, which keeps the
         * parcel order easy to check against the field list.
         */
        private long groupID;

        /**
         * Needed alongside the Parcel constructor so that code outside this class can create
         * entries and fill them through the setters.
         */
        public BillOrg() {
        }

        /**
         * Reads alias, then demandID as a long, the demand name and type, distributionID as a
         * long, then five strings, and finally groupID as a long. This mirrors writeToParcel
         * exactly; a mismatch would shift every later value.
         */
        protected BillOrg(Parcel in) {
            alias = in.readString();
            demandID = in.readLong();
            demandName = in.readString();
            demandType = in.readString();
            distributionID = in.readLong();
            distributionName = in.readString();
            isOpeningBalance = in.readString();
            orgCode = in.readString();
            orgDesc = in.readString();
            orgMnemonicCode = in.readString();
            groupID = in.readLong();
        }

        /**
         * Used by Android to recreate entries from a Parcel, including when a list of BillOrg is
         * unparcelled. newArray returns an array of nulls of the given size.
         */
        public static final Creator<BillOrg> CREATOR = new Creator<BillOrg>() {
            @Override
            public BillOrg createFromParcel(Parcel in) {
                return new BillOrg(in);
            }

            @Override
            public BillOrg[] newArray(int size) {
                return new BillOrg[size];
            }
        };

        public String getAlias() {
            return alias;
        }

        public long getDemandID() {
            return demandID;
        }

        public String getDemandName() {
            return demandName;
        }

        public String getDemandType() {
            return demandType;
        }

        public long getDistributionID() {
            return distributionID;
        }

        public String getDistributionName() {
            return distributionName;
        }

        public long getGroupID() {
            return groupID;
        }

        public String getIsOpeningBalance() {
            return isOpeningBalance;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public String getOrgDesc() {
            return orgDesc;
        }

        public String getOrgMnemonicCode() {
            return orgMnemonicCode;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public void setDemandID(long demandID) {
            this.demandID = demandID;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public void setDemandType(String demandType) {
            this.demandType = demandType;
        }

        public void setDistributionID(long distributionID) {
            this.distributionID = distributionID;
        }

        public void setDistributionName(String distributionName) {
            this.distributionName = distributionName;
        }

        public void setGroupID(long groupID) {
            this.groupID = groupID;
        }

        public void setIsOpeningBalance(String isOpeningBalance) {
            this.isOpeningBalance = isOpeningBalance;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setOrgDesc(String orgDesc) {
            this.orgDesc = orgDesc;
        }

        public void setOrgMnemonicCode(String orgMnemonicCode) {
            this.orgMnemonicCode = orgMnemonicCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is unused. The write order here must match the read order in the
         * Parcel constructor statement for statement.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(alias);
            dest.writeLong(demandID);
            dest.writeString(demandName);
            dest.writeString(demandType);
            dest.writeLong(distributionID);
            dest.writeString(distributionName);
            dest.writeString(isOpeningBalance);
            dest.writeString(orgCode);
            dest.writeString(orgDesc);
            dest.writeString(orgMnemonicCode);
            dest.writeLong(groupID);
        }
    }
}
