/*
 * Holds one efficiency report for a shop and moves it across Android Parcels. The outer type wraps
 * a single EfficiencyReportBean. Its writeToParcel hands the bean to Parcel.writeParcelable, which
 * records the bean's class and then calls the bean's own writeToParcel. Its Parcel constructor
 * reverses this with readParcelable, which finds the bean's CREATOR. The bean writes its fourteen
 * string fields in one fixed order and reads them back in that same order, so the two lists must
 * change together; no value is parsed or checked.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc: 人效
 **/
public class EfficiencyReportResp implements Parcelable {
    /**
     * The only state of the wrapper. It stays null until the setter or a parcel supplies it, and a
     * null value still round-trips because writeParcelable writes a null marker that
     * readParcelable turns back into null.
     */
    private EfficiencyReportBean efficiencyReport;

    /**
     * Leaves efficiencyReport null; callers fill it through setEfficiencyReport.
     */
    public EfficiencyReportResp() {
    }


    /**
     * Rebuilds the wrapper from what writeToParcel wrote. The bean's class loader is passed so
     * readParcelable can load the class whose name was recorded and reach its CREATOR field.
     */
    protected EfficiencyReportResp(Parcel in) {
        efficiencyReport = in.readParcelable(EfficiencyReportBean.class.getClassLoader());
    }

    /**
     * Android finds this field by reflection under the exact name CREATOR, so it has to stay
     * public, static and named this way for either type to be unparceled.
     */
    public static final Creator<EfficiencyReportResp> CREATOR = new Creator<EfficiencyReportResp>() {
        @Override
        public EfficiencyReportResp createFromParcel(Parcel in) {
            return new EfficiencyReportResp(in);
        }

        @Override
        public EfficiencyReportResp[] newArray(int size) {
            // Returns an array of the requested size holding only nulls.
            return new EfficiencyReportResp[size];
        }
    };

    public EfficiencyReportBean getEfficiencyReport() {
        return efficiencyReport;
    }

    public void setEfficiencyReport(EfficiencyReportBean efficiencyReport) {
        this.efficiencyReport = efficiencyReport;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the written contents, which holds
        // because only the nested bean's strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on unchanged to the nested bean's writeToParcel.
        dest.writeParcelable(efficiencyReport, flags);
    }

    /**
     * Flat holder of one shop's efficiency figures, keyed by groupID and shopID. It keeps the
     * shop's own values for this month and last month next to the group average, the group highest
     * and the cp values, and each comes as an Area and a Per variant.
     */
    public static class EfficiencyReportBean implements Parcelable {
        /**
         * All fourteen fields are strings kept exactly as set, so any number formatting or parsing
         * happens outside this class, and a missing value is simply null.
         */
        private String avgAreaEfficiencyOfGroup;
        private String avgPerEfficiencyOfGroup;
        private String cpWithLastMonthAreaEfficiency;
        private String cpWithLastMonthPerEfficiency;
        private String cpWithOtherShopAreaEfficiency;
        private String cpWithOtherShopPerEfficiency;
        private String groupID;
        private String highestAreaEfficiencyOfGroup;
        private String highestPerEfficiencyOfGroup;
        private String lastMonthAreaEfficiency;
        private String lastMonthPerEfficiency;
        private String shopID;
        private String thisMonthAreaEfficiency;
        private String thisMonthPerEfficiency;

        public String getThisMonthPerEfficiency() {
            return thisMonthPerEfficiency;
        }

        public void setThisMonthPerEfficiency(String thisMonthPerEfficiency) {
            this.thisMonthPerEfficiency = thisMonthPerEfficiency;
        }

        public String getThisMonthAreaEfficiency() {
            return thisMonthAreaEfficiency;
        }

        public void setThisMonthAreaEfficiency(String thisMonthAreaEfficiency) {
            this.thisMonthAreaEfficiency = thisMonthAreaEfficiency;
        }

        public String getShopID() {
            return shopID;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public String getLastMonthPerEfficiency() {
            return lastMonthPerEfficiency;
        }

        public void setLastMonthPerEfficiency(String lastMonthPerEfficiency) {
            this.lastMonthPerEfficiency = lastMonthPerEfficiency;
        }

        public String getLastMonthAreaEfficiency() {
            return lastMonthAreaEfficiency;
        }

        public void setLastMonthAreaEfficiency(String lastMonthAreaEfficiency) {
            this.lastMonthAreaEfficiency = lastMonthAreaEfficiency;
        }

        public String getHighestPerEfficiencyOfGroup() {
            return highestPerEfficiencyOfGroup;
        }

        public void setHighestPerEfficiencyOfGroup(String highestPerEfficiencyOfGroup) {
            this.highestPerEfficiencyOfGroup = highestPerEfficiencyOfGroup;
        }

        public String getHighestAreaEfficiencyOfGroup() {
            return highestAreaEfficiencyOfGroup;
        }

        public void setHighestAreaEfficiencyOfGroup(String highestAreaEfficiencyOfGroup) {
            this.highestAreaEfficiencyOfGroup = highestAreaEfficiencyOfGroup;
        }

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public String getCpWithOtherShopPerEfficiency() {
            return cpWithOtherShopPerEfficiency;
        }

        public void setCpWithOtherShopPerEfficiency(String cpWithOtherShopPerEfficiency) {
            this.cpWithOtherShopPerEfficiency = cpWithOtherShopPerEfficiency;
        }

        public String getCpWithOtherShopAreaEfficiency() {
            return cpWithOtherShopAreaEfficiency;
        }

        public void setCpWithOtherShopAreaEfficiency(String cpWithOtherShopAreaEfficiency) {
            this.cpWithOtherShopAreaEfficiency = cpWithOtherShopAreaEfficiency;
        }

        public String getCpWithLastMonthPerEfficiency() {
            return cpWithLastMonthPerEfficiency;
        }

        public void setCpWithLastMonthPerEfficiency(String cpWithLastMonthPerEfficiency) {
            this.cpWithLastMonthPerEfficiency = cpWithLastMonthPerEfficiency;
        }

        public String getCpWithLastMonthAreaEfficiency() {
            return cpWithLastMonthAreaEfficiency;
        }

        public void setCpWithLastMonthAreaEfficiency(String cpWithLastMonthAreaEfficiency) {
            this.cpWithLastMonthAreaEfficiency = cpWithLastMonthAreaEfficiency;
        }

        public String getAvgPerEfficiencyOfGroup() {
            return avgPerEfficiencyOfGroup;
        }

        public void setAvgPerEfficiencyOfGroup(String avgPerEfficiencyOfGroup) {
            this.avgPerEfficiencyOfGroup = avgPerEfficiencyOfGroup;
        }

        public String getAvgAreaEfficiencyOfGroup() {
            return avgAreaEfficiencyOfGroup;
        }

        public void setAvgAreaEfficiencyOfGroup(String avgAreaEfficiencyOfGroup) {
            this.avgAreaEfficiencyOfGroup = avgAreaEfficiencyOfGroup;
        }

        @Override
        public int describeContents() {
            // Zero, as the bean writes nothing but strings.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here is the wire format: the Parcel constructor reads strings back
            // purely by position, and no names are stored.
            dest.writeString(this.avgAreaEfficiencyOfGroup);
            dest.writeString(this.avgPerEfficiencyOfGroup);
            dest.writeString(this.cpWithLastMonthAreaEfficiency);
            dest.writeString(this.cpWithLastMonthPerEfficiency);
            dest.writeString(this.cpWithOtherShopAreaEfficiency);
            dest.writeString(this.cpWithOtherShopPerEfficiency);
            dest.writeString(this.groupID);
            dest.writeString(this.highestAreaEfficiencyOfGroup);
            dest.writeString(this.highestPerEfficiencyOfGroup);
            dest.writeString(this.lastMonthAreaEfficiency);
            dest.writeString(this.lastMonthPerEfficiency);
            dest.writeString(this.shopID);
            dest.writeString(this.thisMonthAreaEfficiency);
            dest.writeString(this.thisMonthPerEfficiency);
        }

        public EfficiencyReportBean() {
        }

        /**
         * Reads in exactly the order writeToParcel wrote. If the first two writes were swapped
         * without swapping these reads, a parcel with avgArea "12.5" and avgPer "3.1" would come
         * back with avgAreaEfficiencyOfGroup "3.1".
         */
        protected EfficiencyReportBean(Parcel in) {
            this.avgAreaEfficiencyOfGroup = in.readString();
            this.avgPerEfficiencyOfGroup = in.readString();
            this.cpWithLastMonthAreaEfficiency = in.readString();
            this.cpWithLastMonthPerEfficiency = in.readString();
            this.cpWithOtherShopAreaEfficiency = in.readString();
            this.cpWithOtherShopPerEfficiency = in.readString();
            this.groupID = in.readString();
            this.highestAreaEfficiencyOfGroup = in.readString();
            this.highestPerEfficiencyOfGroup = in.readString();
            this.lastMonthAreaEfficiency = in.readString();
            this.lastMonthPerEfficiency = in.readString();
            this.shopID = in.readString();
            this.thisMonthAreaEfficiency = in.readString();
            this.thisMonthPerEfficiency = in.readString();
        }

        /**
         * Used by readParcelable in the outer type's Parcel constructor to rebuild the bean from
         * its position-ordered strings.
         */
        public static final Creator<EfficiencyReportBean> CREATOR = new Creator<EfficiencyReportBean>() {
            @Override
            public EfficiencyReportBean createFromParcel(Parcel source) {
                return new EfficiencyReportBean(source);
            }

            @Override
            public EfficiencyReportBean[] newArray(int size) {
                return new EfficiencyReportBean[size];
            }
        };
    }
}
