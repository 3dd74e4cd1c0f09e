/*
 * Carries an opening inventory balance as a header plus goods rows. Demand, group, house and year
 * identifiers sit on RlInvAddBalance, and each row is an RlInvGoods held in listArray. The static
 * createRecord turns a Goods into a fresh row by copying its codes, names, category and units and
 * blanking the remaining fields, so rows can be built from a goods list and filled in afterwards.
 * Getters and setters store and return values without conversion or checks.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.model.goods.Goods;

import java.util.List;

public class RlInvAddBalance {

    private String demandID;
    /**
     * Defaults to "0" unless setDemandType replaces it; isBegin below likewise starts at "2", so a
     * newly built object already carries both values.
     */
    private String demandType = "0";
    private String groupID;
    private String houseID;
    private String houseName;
    private String isBegin = "2";
    /**
     * Null until setListArray is called; the getter hands back that same list object, so adding
     * rows through it changes this balance's rows.
     */
    private List<RlInvGoods> listArray;
    private String yearID;

    /**
     * Builds a new row on every call and touches no instance state. The goods argument must not be
     * null, since its getters are called straight away. IDs are passed through String.valueOf, so
     * a category ID of 42 is stored as "42".
     */
    public static RlInvGoods createRecord(Goods goods) {
        RlInvGoods record = new RlInvGoods();
        // The assist quantity starts as an empty string, as do the yearly amount and quantity at
        // the end, so a new row holds blanks rather than nulls in the fields not taken from Goods.
        record.setAssistNum("");
        record.setAssistUnit(goods.getAssistUnit());
        record.setGoodsCategoryCode(goods.getCategoryCode());
        record.setGoodsCategoryID(String.valueOf(goods.getCategoryID()));
        record.setGoodsCategoryName(goods.getCategoryName());
        record.setGoodsCode(goods.getGoodsCode());
        record.setGoodsDesc(goods.getGoodsDesc());
        record.setGoodsID(String.valueOf(goods.getGoodsID()));
        record.setGoodsName(goods.getGoodsName());
        record.setStandardUnit(goods.getStandardUnit());
        record.setYearAmount("");
        record.setYearNum("");
        return record;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getIsBegin() {
        return isBegin;
    }

    public List<RlInvGoods> getListArray() {
        return listArray;
    }

    public String getYearID() {
        return yearID;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setIsBegin(String isBegin) {
        this.isBegin = isBegin;
    }

    public void setListArray(List<RlInvGoods> listArray) {
        this.listArray = listArray;
    }

    public void setYearID(String yearID) {
        this.yearID = yearID;
    }

    /**
     * One goods row of the balance; every field, quantities included, is held as a String, so
     * numeric values must be parsed by whoever reads them.
     */
    public static class RlInvGoods {

        /**
         * Set to an empty string by createRecord rather than copied from Goods.
         */
        private String assistNum;
        private String assistUnit;
        private String goodsCategoryCode;
        private String goodsCategoryID;
        private String goodsCategoryName;
        private String goodsCode;
        private String goodsDesc;
        private String goodsID;
        private String goodsName;
        private String standardUnit;
        /**
         * yearAmount and yearNum are blank after createRecord; only setYearAmount and setYearNum
         * fill them.
         */
        private String yearAmount;
        private String yearNum;

        public String getAssistNum() {
            return assistNum;
        }

        public String getAssistUnit() {
            return assistUnit;
        }

        public String getGoodsCategoryCode() {
            return goodsCategoryCode;
        }

        public String getGoodsCategoryID() {
            return goodsCategoryID;
        }

        public String getGoodsCategoryName() {
            return goodsCategoryName;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public String getYearAmount() {
            return yearAmount;
        }

        public String getYearNum() {
            return yearNum;
        }

        public void setAssistNum(String assistNum) {
            this.assistNum = assistNum;
        }

        public void setAssistUnit(String assistUnit) {
            this.assistUnit = assistUnit;
        }

        public void setGoodsCategoryCode(String goodsCategoryCode) {
            this.goodsCategoryCode = goodsCategoryCode;
        }

        public void setGoodsCategoryID(String goodsCategoryID) {
            this.goodsCategoryID = goodsCategoryID;
        }

        public void setGoodsCategoryName(String goodsCategoryName) {
            this.goodsCategoryName = goodsCategoryName;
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

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public void setYearAmount(String yearAmount) {
            this.yearAmount = yearAmount;
        }

        public void setYearNum(String yearNum) {
            this.yearNum = yearNum;
        }
    }
}
