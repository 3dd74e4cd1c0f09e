/*
 * Carries a page of expiration rows together with a total count, where each row is an
 * ExpirationDateItem describing the goods, warehouse, supplier, dates and remaining quantity.
 * totalSize is stored separately from dataSource, so its value can differ from the number of rows
 * held in the list. Items implement Android's Parcelable, which lets them be passed between
 * components: writeToParcel flattens the eleven string fields, and the Parcel constructor reads
 * them back. The CREATOR field rebuilds items from a Parcel. The write and read sequences must
 * stay in exactly the same field order.
 */
package com.pelvatix.supplychain.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExpirationDateResp {

    private List<ExpirationDateItem> dataSource;
    private int totalSize;

    public List<ExpirationDateItem> getDataSource() {
        return dataSource;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setDataSource(List<ExpirationDateItem> dataSource) {
        this.dataSource = dataSource;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public static class ExpirationDateItem implements Parcelable {
        /**
         * Android looks up a public static field with exactly this name to unflatten Parcelable
         * objects, so renaming it or making it non-static breaks passing items between components.
         */
        public static final Creator<ExpirationDateItem> CREATOR = new Creator<ExpirationDateItem>() {
            @Override
            public ExpirationDateItem createFromParcel(Parcel in) {
                return new ExpirationDateItem(in);
            }

            @Override
            public ExpirationDateItem[] newArray(int size) {
                return new ExpirationDateItem[size];
            }
        };

        private String houseName;
        private String goodsCode;
        private String goodsName;
        private String goodsDesc;
        private String standardUnit;
        /**
         * Starts as an empty string instead of null, but an item rebuilt from a Parcel takes
         * whatever was written, so a null written earlier comes back as null.
         */
        private String remainNumber = "";
        private String voucherDate;
        private String supplierName;
        private String productionDate;
        private String expireDate;
        private String days;

        /**
         * Kept explicitly because declaring the Parcel constructor removes the implicit no-arg
         * one; fields stay at their defaults until set.
         */
        public ExpirationDateItem() {

        }

        /**
         * Reads fields in the same order writeToParcel writes them: house, goods code, name,
         * description, unit, remaining number, voucher date, supplier, production date, expiry
         * date, days. Inserting or reordering a read without changing the write shifts every later
         * field into the wrong variable.
         */
        protected ExpirationDateItem(Parcel in) {
            houseName = in.readString();
            goodsCode = in.readString();
            goodsName = in.readString();
            goodsDesc = in.readString();
            standardUnit = in.readString();
            remainNumber = in.readString();
            voucherDate = in.readString();
            supplierName = in.readString();
            productionDate = in.readString();
            expireDate = in.readString();
            days = in.readString();
        }

        /**
         * Returns 0 because the item holds only strings and writes no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getDays() {
            return days;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public String getRemainNumber() {
            return remainNumber;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public void setRemainNumber(String remainNumber) {
            this.remainNumber = remainNumber;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        /**
         * Writes all eleven fields as strings; flags are ignored because there are no nested
         * Parcelables. Any new field must be added here and in the Parcel constructor at the same
         * position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(houseName);
            dest.writeString(goodsCode);
            dest.writeString(goodsName);
            dest.writeString(goodsDesc);
            dest.writeString(standardUnit);
            dest.writeString(remainNumber);
            dest.writeString(voucherDate);
            dest.writeString(supplierName);
            dest.writeString(productionDate);
            dest.writeString(expireDate);
            dest.writeString(days);
        }
    }
}
