/*
 * Carries a nested RateReportBean of eight String figures and lets both levels travel through an
 * Android Parcel. The outer object writes its bean with writeParcelable and reads it back with
 * readParcelable, using the bean's class loader. The bean writes and reads its eight strings one
 * after another. Reading depends on the exact write order, so a field that is added, removed or
 * moved must change writeToParcel and the Parcel constructor together.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AchieveRateReportResp implements Parcelable {
    private RateReportBean rateReport;

    public AchieveRateReportResp() {
    }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel. The class loader from
     * RateReportBean lets the nested CREATOR be found. A null rateReport that was written earlier
     * reads back as null.
     */
    protected AchieveRateReportResp(Parcel in) {
        rateReport = in.readParcelable(RateReportBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling, so renaming it
     * or making it non-public breaks reading.
     */
    public static final Creator<AchieveRateReportResp> CREATOR = new Creator<AchieveRateReportResp>() {
        @Override
        public AchieveRateReportResp createFromParcel(Parcel in) {
            return new AchieveRateReportResp(in);
        }

        @Override
        public AchieveRateReportResp[] newArray(int size) {
            return new AchieveRateReportResp[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public RateReportBean getRateReport() {
        return rateReport;
    }

    public void setRateReport(RateReportBean rateReport) {
        this.rateReport = rateReport;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the bean's class name before its contents. It passes flags on to
        // the bean, whose writeToParcel does not use them.
        dest.writeParcelable(rateReport, flags);
    }

    /**
     * Parcelable in its own right, so a bean can also be parcelled without the wrapper.
     */
    public static class RateReportBean implements Parcelable {
        private String avgOfGroup;
        private String cpWithLastMonth;
        private String cpWithOtherShop;
        private String groupID;
        private String highestOfGroup;
        private String lastMonth;
        private String shopID;
        private String thisMonth;

        public RateReportBean() {
        }

        /**
         * Reads the strings in the same order writeToParcel writes them: avgOfGroup,
         * cpWithLastMonth, cpWithOtherShop, groupID, highestOfGroup, lastMonth, shopID, thisMonth.
         * Every field is a String, so swapping two reads would silently put one value in the
         * other's field.
         */
        protected RateReportBean(Parcel in) {
            avgOfGroup = in.readString();
            cpWithLastMonth = in.readString();
            cpWithOtherShop = in.readString();
            groupID = in.readString();
            highestOfGroup = in.readString();
            lastMonth = in.readString();
            shopID = in.readString();
            thisMonth = in.readString();
        }

        public static final Creator<RateReportBean> CREATOR = new Creator<RateReportBean>() {
            @Override
            public RateReportBean createFromParcel(Parcel in) {
                return new RateReportBean(in);
            }

            @Override
            public RateReportBean[] newArray(int size) {
                return new RateReportBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getAvgOfGroup() {
            return avgOfGroup;
        }

        public String getCpWithLastMonth() {
            return cpWithLastMonth;
        }

        public String getCpWithOtherShop() {
            return cpWithOtherShop;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getHighestOfGroup() {
            return highestOfGroup;
        }

        public String getLastMonth() {
            return lastMonth;
        }

        public String getShopID() {
            return shopID;
        }

        public String getThisMonth() {
            return thisMonth;
        }

        public void setAvgOfGroup(String avgOfGroup) {
            this.avgOfGroup = avgOfGroup;
        }

        public void setCpWithLastMonth(String cpWithLastMonth) {
            this.cpWithLastMonth = cpWithLastMonth;
        }

        public void setCpWithOtherShop(String cpWithOtherShop) {
            this.cpWithOtherShop = cpWithOtherShop;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setHighestOfGroup(String highestOfGroup) {
            this.highestOfGroup = highestOfGroup;
        }

        public void setLastMonth(String lastMonth) {
            this.lastMonth = lastMonth;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setThisMonth(String thisMonth) {
            this.thisMonth = thisMonth;
        }

        /**
         * writeString accepts null and readString returns it as null, so fields that were never
         * set survive a round trip as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avgOfGroup);
            dest.writeString(cpWithLastMonth);
            dest.writeString(cpWithOtherShop);
            dest.writeString(groupID);
            dest.writeString(highestOfGroup);
            dest.writeString(lastMonth);
            dest.writeString(shopID);
            dest.writeString(thisMonth);
        }
    }
}
