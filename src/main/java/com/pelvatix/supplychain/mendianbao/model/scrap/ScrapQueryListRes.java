/*
 * Wraps the result of a scrap list query as a list of records, and defines its own nested
 * ScrapDetail with the same fields as the top-level ScrapDetail in this package. The nested type
 * is Parcelable, but its parcel order differs from the top-level one: goodsName and goodsDesc come
 * first, and standardUnit, goodsID and goodsCode come last. So the two classes are not
 * interchangeable, in code or in a parcel. Unlike the top-level class, the nested one bases
 * equality and hashing on scrapID alone, so sets of records treat entries with the same scrapID as
 * duplicates. creatBydetails fills the goods fields from the item fields of an existing record.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * records is null, not an empty list, until setRecords runs.
 */
public class ScrapQueryListRes {


    /**
     * Elements are the nested ScrapQueryListRes.ScrapDetail, because inside this class that simple
     * name resolves to the nested type rather than to the top-level class of the same package.
     */
    private List<ScrapDetail> records;

    public List<ScrapDetail> getRecords() {
        return records;
    }

    public void setRecords(List<ScrapDetail> records) {
        this.records = records;
    }

    /**
     * Static nested, so it can be created without an outer instance, which CREATOR relies on.
     */
    public static class ScrapDetail implements Parcelable {
        /**
         * goodsName: 商品名字
         * goodsDesc: 商品规格
         * standardUnit: 商品标准单位
         * goodsID: 商品ID
         * goodsCode: 商品编号
         */

        private String createBy;
        private String createTime;
        private String demandID;
        private String demandName;
        private String demandType;
        private String groupID;
        private String houseID;
        private String houseName;
        private String itemCode;
        private String itemID;
        private String itemName;
        private String itemUnit;
        private String itemDesc;
        private String num;
        private String remark;
        private String saveOrAudit;
        private String scrapDate;
        private String scrapID;
        private String scrapReasonID;
        private String scrapReasonName;
        private String scrapTypeID;
        private String scrapTypeName;
        private int status;
        private String scrapType;
        private String arrayJson;
        private String costNum;
        private String costUnit;
        private double costUnitper;
        private String goodsName;
        private String goodsDesc;
        private String standardUnit;
        private String goodsID;
        private String goodsCode;

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDemandID() {
            return demandID;
        }

        public void setDemandID(String demandID) {
            this.demandID = demandID;
        }

        public String getDemandName() {
            return demandName;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public String getDemandType() {
            return demandType;
        }

        public void setDemandType(String demandType) {
            this.demandType = demandType;
        }

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public String getHouseID() {
            return houseID;
        }

        public void setHouseID(String houseID) {
            this.houseID = houseID;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemID() {
            return itemID;
        }

        public void setItemID(String itemID) {
            this.itemID = itemID;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSaveOrAudit() {
            return saveOrAudit;
        }

        public void setSaveOrAudit(String saveOrAudit) {
            this.saveOrAudit = saveOrAudit;
        }

        public String getScrapDate() {
            return scrapDate;
        }

        public void setScrapDate(String scrapDate) {
            this.scrapDate = scrapDate;
        }

        public String getScrapID() {
            return scrapID;
        }

        public void setScrapID(String scrapID) {
            this.scrapID = scrapID;
        }

        public String getScrapReasonID() {
            return scrapReasonID;
        }

        public void setScrapReasonID(String scrapReasonID) {
            this.scrapReasonID = scrapReasonID;
        }

        public String getScrapReasonName() {
            return scrapReasonName;
        }

        public void setScrapReasonName(String scrapReasonName) {
            this.scrapReasonName = scrapReasonName;
        }

        public String getScrapTypeID() {
            return scrapTypeID;
        }

        public void setScrapTypeID(String scrapTypeID) {
            this.scrapTypeID = scrapTypeID;
        }

        public String getScrapTypeName() {
            return scrapTypeName;
        }

        public void setScrapTypeName(String scrapTypeName) {
            this.scrapTypeName = scrapTypeName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getScrapType() {
            return scrapType;
        }

        public void setScrapType(String scrapType) {
            this.scrapType = scrapType;
        }

        public String getArrayJson() {
            return arrayJson;
        }

        public void setArrayJson(String arrayJson) {
            this.arrayJson = arrayJson;
        }

        public String getCostNum() {
            return costNum;
        }

        public void setCostNum(String costNum) {
            this.costNum = costNum;
        }

        public String getCostUnit() {
            return costUnit;
        }

        public void setCostUnit(String costUnit) {
            this.costUnit = costUnit;
        }

        public double getCostUnitper() {
            return costUnitper;
        }

        public void setCostUnitper(double costUnitper) {
            this.costUnitper = costUnitper;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        /**
         * Starts with all Strings null, status 0 and costUnitper 0.0. The Parcel constructor
         * removes the implicit no-argument constructor, so this one must remain for setter-based
         * construction.
         */
        public ScrapDetail() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order differs from the top-level ScrapDetail's, so a parcel written by one
            // class cannot be read by the other's constructor; here goodsName and goodsDesc come
            // first.
            dest.writeString(this.goodsName);
            dest.writeString(this.goodsDesc);
            dest.writeString(this.createBy);
            dest.writeString(this.createTime);
            dest.writeString(this.demandID);
            dest.writeString(this.demandName);
            dest.writeString(this.demandType);
            dest.writeString(this.groupID);
            dest.writeString(this.houseID);
            dest.writeString(this.houseName);
            dest.writeString(this.itemCode);
            dest.writeString(this.itemID);
            dest.writeString(this.itemName);
            // itemDesc is written right after itemName.
            dest.writeString(this.itemDesc);
            dest.writeString(this.itemUnit);
            dest.writeString(this.num);
            dest.writeString(this.remark);
            dest.writeString(this.saveOrAudit);
            dest.writeString(this.scrapDate);
            dest.writeString(this.scrapID);
            dest.writeString(this.scrapReasonID);
            dest.writeString(this.scrapReasonName);
            dest.writeString(this.scrapTypeID);
            dest.writeString(this.scrapTypeName);
            dest.writeInt(this.status);
            dest.writeString(this.scrapType);
            dest.writeString(this.arrayJson);
            dest.writeString(this.costNum);
            dest.writeString(this.costUnit);
            dest.writeDouble(this.costUnitper);
            // standardUnit, goodsID and goodsCode close the stream after the double, and the
            // constructor reads them in the same final positions.
            dest.writeString(this.standardUnit);
            dest.writeString(this.goodsID);
            dest.writeString(this.goodsCode);
        }


        protected ScrapDetail(Parcel in) {
            // Each read takes the next value written by writeToParcel; moving a line here without
            // moving its matching write shifts every field after it.
            this.goodsName = in.readString();
            this.goodsDesc = in.readString();
            this.createBy = in.readString();
            this.createTime = in.readString();
            this.demandID = in.readString();
            this.demandName = in.readString();
            this.demandType = in.readString();
            this.groupID = in.readString();
            this.houseID = in.readString();
            this.houseName = in.readString();
            this.itemCode = in.readString();
            this.itemID = in.readString();
            this.itemName = in.readString();
            this.itemDesc = in.readString();
            this.itemUnit = in.readString();
            this.num = in.readString();
            this.remark = in.readString();
            this.saveOrAudit = in.readString();
            this.scrapDate = in.readString();
            this.scrapID = in.readString();
            this.scrapReasonID = in.readString();
            this.scrapReasonName = in.readString();
            this.scrapTypeID = in.readString();
            this.scrapTypeName = in.readString();
            // readInt and readDouble must line up with writeInt and writeDouble, or every later
            // value is read from the wrong bytes.
            this.status = in.readInt();
            this.scrapType = in.readString();
            this.arrayJson = in.readString();
            this.costNum = in.readString();
            this.costUnit = in.readString();
            this.costUnitper = in.readDouble();
            this.standardUnit = in.readString();
            this.goodsID = in.readString();
            this.goodsCode = in.readString();
        }

        /**
         * Android looks this up by name when unparceling the nested type; it builds nested
         * ScrapDetail objects, not top-level ones.
         */
        public static final Creator<ScrapDetail> CREATOR = new Creator<ScrapDetail>() {
            @Override
            public ScrapDetail createFromParcel(Parcel source) {
                return new ScrapDetail(source);
            }

            @Override
            public ScrapDetail[] newArray(int size) {
                return new ScrapDetail[size];
            }
        };

        // Two details are the same when they share the scrapID
        @Override
        public boolean equals(Object obj) {
            // The same reference is equal at once, without the class and field checks.
            if (this==obj)
                return true;
            if (obj != null) {

                Class<?> aClass = obj.getClass();
                // Compares exact runtime classes, so a subclass instance, or a top-level
                // ScrapDetail with the same scrapID, never equals this one.
                if (ScrapDetail.class==aClass){
                    ScrapDetail scrapDetail = (ScrapDetail) obj;
                    // When both scrapID values are null the details count as equal, so two records
                    // without a scrapID are treated as one, and a HashSet keeps only one of them.
                    return this.scrapID != null ? this.scrapID.equals(scrapDetail.scrapID) : scrapDetail.scrapID == null;
                }
            }

            // null and objects of any other class reach this line and return false.
            return false;
        }

        @Override
        public int hashCode() {

            // Hashes only scrapID, which matches equals: details with equal scrapIDs get equal
            // hashes whatever their other fields hold. For scrapID "A", String.hashCode gives 65,
            // so this returns 31 + 65 = 96.
            int prime = 31;

            if (scrapID == null) {
                // A null scrapID hashes to 0, consistent with equals treating two null scrapIDs as
                // equal.
                return 0;
            }
            // Changing scrapID after a detail has been put into a hash-based collection changes
            // this value, and the collection may then fail to find it.
            return prime + scrapID.hashCode();
        }
    }

    /**
     * Copies itemCode, itemName and itemID into goodsCode, goodsName and goodsID on the given
     * object itself and returns that same object. goodsDesc and standardUnit are left unchanged. A
     * null argument throws NullPointerException at the first setter.
     */
    public static ScrapDetail creatBydetails(ScrapDetail details) {
        // No copy is made: detail and details are one object, so the caller's record is changed
        // too.
        ScrapDetail detail = details;
        detail.setGoodsCode(detail.getItemCode());
        detail.setGoodsName(detail.getItemName());
        detail.setGoodsID(detail.getItemID());
        // Returns the argument itself, so the caller gets back the same instance it passed in.
        return detail;

    }
}
