/*
 * Holds a stock report result: a row count, a list of RecordsBean rows and a FootBean with qmNum
 * and qmAmount totals. RecordsBean implements Android Parcelable, so a row can be written to and
 * rebuilt from a Parcel. writeToParcel and the Parcel constructor must keep the same field order,
 * because a Parcel stores values by position, without names. The outer response and FootBean are
 * plain holders with no parceling.
 */
package com.pelvatix.supplychain.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BoundResp {
    /**
     * Count as set by whoever filled the object; it is not tied to records.size().
     */
    private int cnt;
    private FootBean foot;
    private List<RecordsBean> records;

    public int getCnt() {
        return cnt;
    }

    public FootBean getFoot() {
        return foot;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setFoot(FootBean foot) {
        this.foot = foot;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Totals row holding qmNum and qmAmount as doubles. Both are stored as set and are not summed
     * from the records list in this class.
     */
    public static class FootBean {
        private double qmAmount;
        private double qmNum;

        public double getQmAmount() {
            return qmAmount;
        }

        public double getQmNum() {
            return qmNum;
        }

        public void setQmAmount(double qmAmount) {
            this.qmAmount = qmAmount;
        }

        public void setQmNum(double qmNum) {
            this.qmNum = qmNum;
        }
    }

    /**
     * One report row with goods code, name, description and unit, an average price, qc, in, out
     * and qm quantity and amount pairs, an over-balance value, lower and upper stock limits, a
     * demand name and a flag. All eighteen fields travel through the Parcel.
     */
    public static class RecordsBean implements Parcelable {
        private double avgPrice;
        private String demandName;
        private String goodsCode;
        private String goodsDesc;
        private String goodsName;
        private double inAmount;
        private double inNum;
        private boolean onlyAuthModule;
        private double outAmount;
        private double outNum;
        private double overBalance;
        private double qcAmount;
        private double qcNum;
        private double qmAmount;
        private double qmNum;
        private String standardUnit;
        private double ulLimitStockMax;
        private double ulLimitStockMin;

        /**
         * No-argument constructor for building a row through setters; fields start at null, 0.0
         * and false.
         */
        public RecordsBean() {
        }

        /**
         * Rebuilds a row by reading values in exactly the order writeToParcel wrote them: four
         * strings, twelve doubles, demandName, then the flag byte. Reads are positional, so
         * changing the order or adding a field on only one side shifts every later value. If the
         * avgPrice read were dropped, for example, qcNum would take the value written for avgPrice
         * and every later double would move by one.
         */
        protected RecordsBean(Parcel in) {
            this.goodsCode = in.readString();
            this.goodsName = in.readString();
            this.goodsDesc = in.readString();
            this.standardUnit = in.readString();
            this.avgPrice = in.readDouble();
            this.qcNum = in.readDouble();
            this.qcAmount = in.readDouble();
            this.inNum = in.readDouble();
            this.inAmount = in.readDouble();
            this.outNum = in.readDouble();
            this.outAmount = in.readDouble();
            this.qmNum = in.readDouble();
            this.qmAmount = in.readDouble();
            this.overBalance = in.readDouble();
            this.ulLimitStockMin = in.readDouble();
            this.ulLimitStockMax = in.readDouble();
            this.demandName = in.readString();
            // The boolean travels as a byte, and any non-zero byte reads as true, matching the 1
            // or 0 written in writeToParcel.
            this.onlyAuthModule = in.readByte() != 0;
        }

        /**
         * Parcelable needs this public static CREATOR field, which Android uses to rebuild rows;
         * it must keep this name and its modifiers to be found.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                // Returns an array of nulls of the requested size, used when rows are read as a
                // typed array.
                return new RecordsBean[size];
            }
        };

        public double getAvgPrice() {
            return avgPrice;
        }

        public String getDemandName() {
            return demandName;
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

        public double getInAmount() {
            return inAmount;
        }

        public double getInNum() {
            return inNum;
        }

        public double getOutAmount() {
            return outAmount;
        }

        public double getOutNum() {
            return outNum;
        }

        public double getOverBalance() {
            return overBalance;
        }

        public double getQcAmount() {
            return qcAmount;
        }

        public double getQcNum() {
            return qcNum;
        }

        public double getQmAmount() {
            return qmAmount;
        }

        public double getQmNum() {
            return qmNum;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public double getUlLimitStockMax() {
            return ulLimitStockMax;
        }

        public double getUlLimitStockMin() {
            return ulLimitStockMin;
        }

        public boolean isOnlyAuthModule() {
            return onlyAuthModule;
        }

        public void setAvgPrice(double avgPrice) {
            this.avgPrice = avgPrice;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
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

        public void setInAmount(double inAmount) {
            this.inAmount = inAmount;
        }

        public void setInNum(double inNum) {
            this.inNum = inNum;
        }

        public void setOnlyAuthModule(boolean onlyAuthModule) {
            this.onlyAuthModule = onlyAuthModule;
        }

        public void setOutAmount(double outAmount) {
            this.outAmount = outAmount;
        }

        public void setOutNum(double outNum) {
            this.outNum = outNum;
        }

        public void setOverBalance(double overBalance) {
            this.overBalance = overBalance;
        }

        public void setQcAmount(double qcAmount) {
            this.qcAmount = qcAmount;
        }

        public void setQcNum(double qcNum) {
            this.qcNum = qcNum;
        }

        public void setQmAmount(double qmAmount) {
            this.qmAmount = qmAmount;
        }

        public void setQmNum(double qmNum) {
            this.qmNum = qmNum;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public void setUlLimitStockMax(double ulLimitStockMax) {
            this.ulLimitStockMax = ulLimitStockMax;
        }

        public void setUlLimitStockMin(double ulLimitStockMin) {
            this.ulLimitStockMin = ulLimitStockMin;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Writes every field in a fixed order that the Parcel constructor reads back, and the
         * flags argument is not used. A null string is written as null and read back as null by
         * readString.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.goodsCode);
            dest.writeString(this.goodsName);
            dest.writeString(this.goodsDesc);
            dest.writeString(this.standardUnit);
            dest.writeDouble(this.avgPrice);
            dest.writeDouble(this.qcNum);
            dest.writeDouble(this.qcAmount);
            dest.writeDouble(this.inNum);
            dest.writeDouble(this.inAmount);
            dest.writeDouble(this.outNum);
            dest.writeDouble(this.outAmount);
            dest.writeDouble(this.qmNum);
            dest.writeDouble(this.qmAmount);
            dest.writeDouble(this.overBalance);
            dest.writeDouble(this.ulLimitStockMin);
            dest.writeDouble(this.ulLimitStockMax);
            dest.writeString(this.demandName);
            // Stores the flag as byte 1 or 0, which the constructor reads back as non-zero or
            // zero.
            dest.writeByte(this.onlyAuthModule ? (byte) 1 : (byte) 0);
        }
    }
}
