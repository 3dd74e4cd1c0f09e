/*
 * Carries the result of an in-stock summary query: a list of per-goods rows, a totals block and a
 * total row count, all set from outside with no logic of their own. Only the row type
 * InStockSumItem implements Parcelable, so a single row can be put into an Android Intent or
 * Bundle while the response and the totals cannot. A row's parcel round trip depends on
 * writeToParcel and the Parcel constructor handling the same 18 values, one int then 17 Strings,
 * in the same order.
 */
package com.pelvatix.supplychain.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InStockSumResp {
    /**
     * dataSource is null until set, not an empty list, so callers must check it before iterating.
     */
    private List<InStockSumItem> dataSource;
    private InStockSum sum;
    /**
     * totalSize is stored apart from dataSource and nothing ties it to the list's size; it reads 0
     * when never set.
     */
    private int totalSize;

    public List<InStockSumItem> getDataSource() {
        return this.dataSource;
    }

    public InStockSum getSum() {
        return this.sum;
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    public void setDataSource(List<InStockSumItem> dataSource) {
        this.dataSource = dataSource;
    }

    public void setSum(InStockSum sum) {
        this.sum = sum;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Totals are kept as Strings exactly as received, so any sum or comparison needs parsing and
     * must allow for null when a value was never set.
     */
    public static class InStockSum {
        private String goodsNum;//商品种类
        private String pretaxAmount;//不含税总金额
        private String taxAmount;//含税总金额

        public String getGoodsNum() {
            return this.goodsNum;
        }

        public String getPretaxAmount() {
            return this.pretaxAmount;
        }

        public String getTaxAmount() {
            return this.taxAmount;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setPretaxAmount(String pretaxAmount) {
            this.pretaxAmount = pretaxAmount;
        }

        public void setTaxAmount(String taxAmount) {
            this.taxAmount = taxAmount;
        }
    }

    /**
     * Every value in a row except key is a String, so quantities, prices and amounts arrive as
     * text and are never parsed here.
     */
    public static class InStockSumItem implements Parcelable {

        /**
         * The Android framework looks this field up by the exact name CREATOR, and it must stay
         * public static final. createFromParcel rebuilds a row through the protected Parcel
         * constructor, and newArray supplies typed arrays when rows are read as an array.
         */
        public static final Creator<InStockSumItem> CREATOR = new Creator<InStockSumItem>() {
            @Override
            public InStockSumItem createFromParcel(Parcel in) {
                return new InStockSumItem(in);
            }

            @Override
            public InStockSumItem[] newArray(int size) {
                return new InStockSumItem[size];
            }
        };

        private String categoryID;//小类编号
        private String categoryName;//小类名称
        private String firstCategoryID;//大类编号
        private String firstCategoryName;//大类名称
        private String goodsCode;//商品代码
        private String goodsDesc;//商品规格型号
        private String goodsID;//商品编号
        private String goodsName;//商品名称
        private String goodsNum;//入库数量
        /**
         * key is the only int field and the first value in the parcel.
         */
        private int key;
        private String pretaxAmount;//不含税总金额
        private String pretaxPrice;//不含税平均单价
        private String secondCategoryID;//中类编号
        private String secondCategoryName;//中类名称
        private String standardUnit;//标准单位
        private String subject;//会计科目
        private String taxAmount;//含税总金额
        private String taxPrice;//含税平均单价

        /**
         * Leaves every String null and key 0; rows built this way are filled through the setters.
         */
        public InStockSumItem() {
        }

        /**
         * Reads the values in exactly the order writeToParcel writes them. That order is key, then
         * the category names and ids from first level to leaf, then goods id, code, name,
         * description and unit, then quantity, amounts, prices and subject. A Parcel carries no
         * field names, so inserting or moving a field in only one of the two methods shifts every
         * later value into the wrong field.
         */
        protected InStockSumItem(Parcel in) {
            // readString returns null where writeString wrote null, so unset fields stay null
            // after the round trip.
            key = in.readInt();
            firstCategoryName = in.readString();
            firstCategoryID = in.readString();
            secondCategoryName = in.readString();
            secondCategoryID = in.readString();
            categoryName = in.readString();
            categoryID = in.readString();
            goodsID = in.readString();
            goodsCode = in.readString();
            goodsName = in.readString();
            goodsDesc = in.readString();
            standardUnit = in.readString();
            goodsNum = in.readString();
            pretaxAmount = in.readString();
            pretaxPrice = in.readString();
            taxAmount = in.readString();
            taxPrice = in.readString();
            subject = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getCategoryID() {
            return this.categoryID;
        }

        public String getCategoryName() {
            return this.categoryName;
        }

        public String getFirstCategoryID() {
            return this.firstCategoryID;
        }

        public String getFirstCategoryName() {
            return this.firstCategoryName;
        }

        public String getGoodsCode() {
            return this.goodsCode;
        }

        public String getGoodsDesc() {
            return this.goodsDesc;
        }

        public String getGoodsID() {
            return this.goodsID;
        }

        public String getGoodsName() {
            return this.goodsName;
        }

        public String getGoodsNum() {
            return this.goodsNum;
        }

        public int getKey() {
            return this.key;
        }

        public String getPretaxAmount() {
            return this.pretaxAmount;
        }

        public String getPretaxPrice() {
            return this.pretaxPrice;
        }

        public String getSecondCategoryID() {
            return this.secondCategoryID;
        }

        public String getSecondCategoryName() {
            return this.secondCategoryName;
        }

        public String getStandardUnit() {
            return this.standardUnit;
        }

        public String getSubject() {
            return this.subject;
        }

        public String getTaxAmount() {
            return this.taxAmount;
        }

        public String getTaxPrice() {
            return this.taxPrice;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setFirstCategoryID(String firstCategoryID) {
            this.firstCategoryID = firstCategoryID;
        }

        public void setFirstCategoryName(String firstCategoryName) {
            this.firstCategoryName = firstCategoryName;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setPretaxAmount(String pretaxAmount) {
            this.pretaxAmount = pretaxAmount;
        }

        public void setPretaxPrice(String pretaxPrice) {
            this.pretaxPrice = pretaxPrice;
        }

        public void setSecondCategoryID(String secondCategoryID) {
            this.secondCategoryID = secondCategoryID;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTaxAmount(String taxAmount) {
            this.taxAmount = taxAmount;
        }

        public void setTaxPrice(String taxPrice) {
            this.taxPrice = taxPrice;
        }

        /**
         * flags is ignored; the write order here is the contract that the Parcel constructor reads
         * back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // key must stay the first value written because the constructor starts with readInt.
            // After it, each writeString matches the readString at the same position.
            dest.writeInt(key);
            dest.writeString(firstCategoryName);
            dest.writeString(firstCategoryID);
            dest.writeString(secondCategoryName);
            dest.writeString(secondCategoryID);
            dest.writeString(categoryName);
            dest.writeString(categoryID);
            dest.writeString(goodsID);
            dest.writeString(goodsCode);
            dest.writeString(goodsName);
            dest.writeString(goodsDesc);
            dest.writeString(standardUnit);
            dest.writeString(goodsNum);
            dest.writeString(pretaxAmount);
            dest.writeString(pretaxPrice);
            dest.writeString(taxAmount);
            dest.writeString(taxPrice);
            dest.writeString(subject);
        }
    }
}
