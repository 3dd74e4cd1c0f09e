/*
 * Describes one stock batch of a goods item in a warehouse, with its remaining, occupied and
 * usable quantities, and lists through nested OccupyInfo records the bills that hold part of it.
 * Each quantity is stored twice, as a double and as a string, and the class does nothing to keep
 * the two in step, so whoever fills it must set both. The record is a passive holder: setters
 * store, getters return, and the occupy list is kept by reference.
 */
package com.pelvatix.supplychain.report.model;

import java.util.List;

public class BatchAvailable {
    private String batchNumber;
    private String goodsCode;
    private String goodsDesc;
    /**
     * IDs are boxed Long, so an unset goods, group or house ID is null rather than 0, and unboxing
     * it would throw.
     */
    private Long goodsID;
    private String goodsName;
    private Long groupID;
    private Long houseID;
    private String houseName;
    /**
     * Each entry names a bill by number and type, with the amount it holds. The list stays null
     * until setOccupyInfos is called, so check for null before iterating.
     */
    private List<OccupyInfo> occupyInfos;
    /**
     * Numeric occupied quantity. occupyNumStr beside it is a separate text form that is not
     * derived from it here, so updating one leaves the other as it was.
     */
    private double occupyNum;
    private String occupyNumStr;
    private String productionDate;
    /**
     * Remaining quantity as a double. Like the other quantities it is 0.0 when unset, and this
     * class computes no sum over occupyInfos and no link to occupyNum or usableNum.
     */
    private double remainNumber;
    private String remainNumberStr;
    private String standardUnit;
    /**
     * Usable quantity, stored as given; nothing here checks it against remainNumber.
     */
    private double usableNum;
    private String usableNumStr;

    /**
     * One bill's hold on a batch. It repeats the batch, goods and warehouse identifiers and adds
     * the bill number, a numeric bill type with a display name, and the quantity held as both
     * double and string. Being a static nested class, it has no reference back to an enclosing
     * BatchAvailable, so nothing keeps these copies equal to the parent's fields.
     */
    public static class OccupyInfo {
        private String batchNumber;
        private String billNo;
        /**
         * Boxed Integer, so an unset bill type is null; billTypeName is a separate field and is
         * not looked up from this value.
         */
        private Integer billType;
        private String billTypeName;
        private String goodsCode;
        private Long goodsID;
        private String goodsName;
        /**
         * Amount this bill holds; goodsNumStr is set independently of it.
         */
        private double goodsNum;
        private String goodsNumStr;
        private Long groupID;
        private Long houseID;
        private String houseName;
        private String productionDate;
        private String standardUnit;

        public String getBatchNumber() {
            return batchNumber;
        }

        public String getBillNo() {
            return billNo;
        }

        public Integer getBillType() {
            return billType;
        }

        public String getBillTypeName() {
            return billTypeName;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public Long getGoodsID() {
            return goodsID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsNumStr() {
            return goodsNumStr;
        }

        public Long getGroupID() {
            return groupID;
        }

        public Long getHouseID() {
            return houseID;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public void setBillType(Integer billType) {
            this.billType = billType;
        }

        public void setBillTypeName(String billTypeName) {
            this.billTypeName = billTypeName;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsID(Long goodsID) {
            this.goodsID = goodsID;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(double goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsNumStr(String goodsNumStr) {
            this.goodsNumStr = goodsNumStr;
        }

        public void setGroupID(Long groupID) {
            this.groupID = groupID;
        }

        public void setHouseID(Long houseID) {
            this.houseID = houseID;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public Long getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getGroupID() {
        return groupID;
    }

    public Long getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this record.
     */
    public List<OccupyInfo> getOccupyInfos() {
        return occupyInfos;
    }

    public double getOccupyNum() {
        return occupyNum;
    }

    public String getOccupyNumStr() {
        return occupyNumStr;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public double getRemainNumber() {
        return remainNumber;
    }

    public String getRemainNumberStr() {
        return remainNumberStr;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public double getUsableNum() {
        return usableNum;
    }

    public String getUsableNumStr() {
        return usableNumStr;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsID(Long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(Long houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    /**
     * Keeps the caller's list without copying, so later changes to that list show through
     * getOccupyInfos.
     */
    public void setOccupyInfos(List<OccupyInfo> occupyInfos) {
        this.occupyInfos = occupyInfos;
    }

    public void setOccupyNum(double occupyNum) {
        this.occupyNum = occupyNum;
    }

    public void setOccupyNumStr(String occupyNumStr) {
        this.occupyNumStr = occupyNumStr;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setRemainNumber(double remainNumber) {
        this.remainNumber = remainNumber;
    }

    public void setRemainNumberStr(String remainNumberStr) {
        this.remainNumberStr = remainNumberStr;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setUsableNum(double usableNum) {
        this.usableNum = usableNum;
    }

    public void setUsableNumStr(String usableNumStr) {
        this.usableNumStr = usableNumStr;
    }
}
