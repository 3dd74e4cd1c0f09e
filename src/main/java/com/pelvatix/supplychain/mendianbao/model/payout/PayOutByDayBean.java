/*
 * Wraps a list of daily expense rows and defines that row type as a Parcelable, so single rows can
 * pass through Android Parcels. The wrapper is a plain bean without parcel support. Its toString
 * prints the list, which prints each row through the row's own toString. Each row holds only
 * strings, written and read back as 19 values in one fixed order. shareType starts as "0" and
 * every other field starts null.
 */
package com.pelvatix.supplychain.mendianbao.model.payout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayOutByDayBean {
    /**
     * May be null if never set, and toString then prints payOutList=null.
     */
    private List<DayPayOutListBean> payOutList;

    public List<DayPayOutListBean> getPayOutList() {
        return payOutList;
    }

    public void setPayOutList(List<DayPayOutListBean> payOutList) {
        this.payOutList = payOutList;
    }

    @Override
    public String toString() {
        // String concatenation calls the list's toString, which for standard List implementations
        // prints each DayPayOutListBean through its own toString.
        return "PayOutByDayBean(payOutList=" + this.getPayOutList() + ")";
    }

    /**
     * Parcelable daily expense row. Note that the parcel methods cover the fields from
     * categoryName to status, followed by shareType and shareTime.
     */
    public static class DayPayOutListBean  implements Parcelable {
        /**
         * categoryName : 类别名称
         * comments : 费用说明
         * cost : 费用
         * costKey : 费用key
         * costName : 费用名称
         * costType : 费用类别
         * createUser : 创建人
         * groupID : 集团ID
         * itemID : 费用ID
         * makeMonth : 月份
         * makeYear : 年份
         * modTime : 修改时间
         * shopID : 门店ID
         * status : 状态
         * shareType : 是否共享类别
         * shareTime : 共享时间
         */

        private String categoryName;
        private String comments;
        private String cost;
        private String costKey;
        private String costName;
        private String costType;
        /**
         * createTime, makeDate and makeDay are not in the key list above, but the parcel methods
         * and toString carry them like the other fields.
         */
        private String createTime;
        private String createUser;
        private String groupID;
        private String itemID;
        private String makeDate;
        private String makeDay;
        private String makeMonth;
        private String makeYear;
        private String modTime;
        private String shopID;
        private String status;
        /**
         * Defaults to "0" so a row that never sets shareType still reports a value.
         */
        private String shareType = "0";
        /**
         * Has no default and stays null until set or read from a parcel.
         */
        private String shareTime;


        /**
         * Reads 19 strings in the same order writeToParcel writes them. Any change to one list
         * must be mirrored in the other, or later fields receive shifted values.
         */
        protected DayPayOutListBean(Parcel in) {
            // The field initializer has already set shareType to "0", but the read at shareType
            // replaces it with whatever was written. A row parcelled with shareType set to null
            // therefore comes back as null, not "0".
            categoryName = in.readString();
            comments = in.readString();
            cost = in.readString();
            costKey = in.readString();
            costName = in.readString();
            costType = in.readString();
            createTime = in.readString();
            createUser = in.readString();
            groupID = in.readString();
            itemID = in.readString();
            makeDate = in.readString();
            makeDay = in.readString();
            makeMonth = in.readString();
            makeYear = in.readString();
            modTime = in.readString();
            shopID = in.readString();
            status = in.readString();
            shareType = in.readString();
            shareTime = in.readString();
        }

        /**
         * Android finds this public static CREATOR to rebuild rows and arrays of rows.
         * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
         * nulls of the requested size.
         */
        public static final Creator<DayPayOutListBean> CREATOR = new Creator<DayPayOutListBean>() {
            @Override
            public DayPayOutListBean createFromParcel(Parcel in) {
                return new DayPayOutListBean(in);
            }

            @Override
            public DayPayOutListBean[] newArray(int size) {
                return new DayPayOutListBean[size];
            }
        };

        public String getCategoryName() {
            return categoryName;
        }

        public String getComments() {
            return comments;
        }

        public String getCost() {
            return cost;
        }

        public String getCostKey() {
            return costKey;
        }

        public String getCostName() {
            return costName;
        }

        public String getCostType() {
            return costType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getItemID() {
            return itemID;
        }

        public String getMakeDate() {
            return makeDate;
        }

        public String getMakeDay() {
            return makeDay;
        }

        public String getMakeMonth() {
            return makeMonth;
        }

        public String getMakeYear() {
            return makeYear;
        }

        public String getModTime() {
            return modTime;
        }

        public String getShareTime() {
            return shareTime;
        }

        public String getShareType() {
            return shareType;
        }

        public String getShopID() {
            return shopID;
        }

        public String getStatus() {
            return status;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setCostKey(String costKey) {
            this.costKey = costKey;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public void setMakeDate(String makeDate) {
            this.makeDate = makeDate;
        }

        public void setMakeDay(String makeDay) {
            this.makeDay = makeDay;
        }

        public void setMakeMonth(String makeMonth) {
            this.makeMonth = makeMonth;
        }

        public void setMakeYear(String makeYear) {
            this.makeYear = makeYear;
        }

        public void setModTime(String modTime) {
            this.modTime = modTime;
        }

        public void setShareTime(String shareTime) {
            this.shareTime = shareTime;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Leaves every field null except shareType, which keeps "0" from its initializer.
         */
        public DayPayOutListBean() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because all 19 fields are strings and none is a file descriptor.
            return 0;
        }


        /**
         * The output includes shareType and shareTime along with the other fields.
         */
        @Override
        public String toString() {
            return "PayOutByDayBean.DayPayOutListBean(categoryName=" + this.getCategoryName() + ", comments=" + this.getComments() + ", cost=" + this.getCost() + ", costKey=" + this.getCostKey() + ", costName=" + this.getCostName() + ", costType=" + this.getCostType() + ", createTime=" + this.getCreateTime() + ", createUser=" + this.getCreateUser() + ", groupID=" + this.getGroupID() + ", itemID=" + this.getItemID() + ", makeDate=" + this.getMakeDate() + ", makeDay=" + this.getMakeDay() + ", makeMonth=" + this.getMakeMonth() + ", makeYear=" + this.getMakeYear() + ", modTime=" + this.getModTime() + ", shopID=" + this.getShopID() + ", status=" + this.getStatus() + ", shareType=" + this.getShareType() + ", shareTime=" + this.getShareTime() + ")";
        }


        /**
         * The position of each value is the format. It must match DayPayOutListBean(Parcel) field
         * for field, ending with shareTime.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // flags goes unused because writeString needs none. A null string is written as null
            // and read back as null by readString.
            dest.writeString(categoryName);
            dest.writeString(comments);
            dest.writeString(cost);
            dest.writeString(costKey);
            dest.writeString(costName);
            dest.writeString(costType);
            dest.writeString(createTime);
            dest.writeString(createUser);
            dest.writeString(groupID);
            dest.writeString(itemID);
            dest.writeString(makeDate);
            dest.writeString(makeDay);
            dest.writeString(makeMonth);
            dest.writeString(makeYear);
            dest.writeString(modTime);
            dest.writeString(shopID);
            dest.writeString(status);
            dest.writeString(shareType);
            dest.writeString(shareTime);
        }
    }
}
