/*
 * Holds the filter, paging and sorting values of one goods-stock query as String and int fields,
 * set through setters and read back through getters. Most measured attributes come as a Begin/End
 * pair plus a Unit. Size has only a pair, and price has a lessMallSalePrice/moreMallSalePrice
 * pair. The class keeps no rule between fields: it never compares a begin with its end, checks a
 * unit or validates page values, so nothing here stops an inverted range or a negative page.
 * toString prints all 36 fields.
 */
package com.pelvatix.supplychain.report.model.balanceretail;

//正品现状
public class GoodsBalanceRetailReq {
    /**
     * Each of the three ID fields holds one String. This class does not split, trim or check them,
     * so their format is whatever the caller puts in.
     */
    private String orgIDs;
    private String goodsIDs;
    private String categoryIDs;
    /**
     * Both price bounds are text, not numbers, so any parsing or comparison happens outside this
     * class; either, both or neither may be null.
     */
    private String lessMallSalePrice;
    private String moreMallSalePrice;
    /**
     * Each Begin/End/Unit triple is independent. A begin without an end, or an end below its
     * begin, is stored exactly as given.
     */
    private String totalWeightBegin;
    private String totalWeightEnd;
    private String totalWeightUnit;
    /**
     * Size is the only range without a unit field, so its bounds carry no unit in this object.
     */
    private String sizeBegin;
    private String sizeEnd;
    private String mainStoneQuantityBegin;
    private String mainStoneQuantityEnd;
    private String mainStoneQuantityUnit;
    /**
     * mainStoneWeight and viceStoneWeight each have their own unit field, so the two ranges may be
     * given in different units.
     */
    private String mainStoneWeightBegin;
    private String mainStoneWeightEnd;
    private String mainStoneWeightUnit;
    private String viceStoneWeightBegin;
    private String viceStoneWeightEnd;
    private String viceStoneWeightUnit;
    /**
     * neatness, color and cut are single text values rather than ranges.
     */
    private String neatness;
    private String color;
    private String cut;
    /**
     * length and diameter each carry their own unit, unlike size.
     */
    private String lengthBegin;
    private String lengthEnd;
    private String lengthUnit;
    private String diameterBegin;
    private String diameterEnd;
    private String diameterUnit;
    private String goldWeightBegin;
    private String goldWeightEnd;
    private String goldWeightUnit;
    /**
     * groupID is a single String held apart from orgIDs; the class does not relate the two.
     */
    private String groupID; //  组织id
    /**
     * pageNo and pageSize are ints and the class has no constructor, so both are 0 until set; no
     * minimum or maximum is enforced.
     */
    private int pageNo; // 当前页
    private int pageSize; //每页行数
    /**
     * sortName and sortOrder are free text, checked neither against the fields above nor against
     * any fixed set of orders.
     */
    private String sortName; //  指定排序字段
    private String sortOrder;

    /**
     * Getters return the stored references directly, so a null here means the field was never set
     * or was set to null.
     */
    public String getCategoryIDs() {
        return categoryIDs;
    }

    public String getColor() {
        return color;
    }

    public String getCut() {
        return cut;
    }

    public String getDiameterBegin() {
        return diameterBegin;
    }

    public String getDiameterEnd() {
        return diameterEnd;
    }

    public String getDiameterUnit() {
        return diameterUnit;
    }

    public String getGoldWeightBegin() {
        return goldWeightBegin;
    }

    public String getGoldWeightEnd() {
        return goldWeightEnd;
    }

    public String getGoldWeightUnit() {
        return goldWeightUnit;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getLengthBegin() {
        return lengthBegin;
    }

    public String getLengthEnd() {
        return lengthEnd;
    }

    public String getLengthUnit() {
        return lengthUnit;
    }

    public String getLessMallSalePrice() {
        return lessMallSalePrice;
    }

    public String getMainStoneQuantityBegin() {
        return mainStoneQuantityBegin;
    }

    public String getMainStoneQuantityEnd() {
        return mainStoneQuantityEnd;
    }

    public String getMainStoneQuantityUnit() {
        return mainStoneQuantityUnit;
    }

    public String getMainStoneWeightBegin() {
        return mainStoneWeightBegin;
    }

    public String getMainStoneWeightEnd() {
        return mainStoneWeightEnd;
    }

    public String getMainStoneWeightUnit() {
        return mainStoneWeightUnit;
    }

    public String getMoreMallSalePrice() {
        return moreMallSalePrice;
    }

    public String getNeatness() {
        return neatness;
    }

    public String getOrgIDs() {
        return orgIDs;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSizeBegin() {
        return sizeBegin;
    }

    public String getSizeEnd() {
        return sizeEnd;
    }

    public String getSortName() {
        return sortName;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public String getTotalWeightBegin() {
        return totalWeightBegin;
    }

    public String getTotalWeightEnd() {
        return totalWeightEnd;
    }

    public String getTotalWeightUnit() {
        return totalWeightUnit;
    }

    public String getViceStoneWeightBegin() {
        return viceStoneWeightBegin;
    }

    public String getViceStoneWeightEnd() {
        return viceStoneWeightEnd;
    }

    public String getViceStoneWeightUnit() {
        return viceStoneWeightUnit;
    }

    /**
     * Every setter replaces its field with no check, and null is accepted.
     */
    public void setCategoryIDs(String categoryIDs) {
        this.categoryIDs = categoryIDs;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public void setDiameterBegin(String diameterBegin) {
        this.diameterBegin = diameterBegin;
    }

    public void setDiameterEnd(String diameterEnd) {
        this.diameterEnd = diameterEnd;
    }

    public void setDiameterUnit(String diameterUnit) {
        this.diameterUnit = diameterUnit;
    }

    public void setGoldWeightBegin(String goldWeightBegin) {
        this.goldWeightBegin = goldWeightBegin;
    }

    public void setGoldWeightEnd(String goldWeightEnd) {
        this.goldWeightEnd = goldWeightEnd;
    }

    public void setGoldWeightUnit(String goldWeightUnit) {
        this.goldWeightUnit = goldWeightUnit;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setLengthBegin(String lengthBegin) {
        this.lengthBegin = lengthBegin;
    }

    public void setLengthEnd(String lengthEnd) {
        this.lengthEnd = lengthEnd;
    }

    public void setLengthUnit(String lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public void setLessMallSalePrice(String lessMallSalePrice) {
        this.lessMallSalePrice = lessMallSalePrice;
    }

    public void setMainStoneQuantityBegin(String mainStoneQuantityBegin) {
        this.mainStoneQuantityBegin = mainStoneQuantityBegin;
    }

    public void setMainStoneQuantityEnd(String mainStoneQuantityEnd) {
        this.mainStoneQuantityEnd = mainStoneQuantityEnd;
    }

    public void setMainStoneQuantityUnit(String mainStoneQuantityUnit) {
        this.mainStoneQuantityUnit = mainStoneQuantityUnit;
    }

    public void setMainStoneWeightBegin(String mainStoneWeightBegin) {
        this.mainStoneWeightBegin = mainStoneWeightBegin;
    }

    public void setMainStoneWeightEnd(String mainStoneWeightEnd) {
        this.mainStoneWeightEnd = mainStoneWeightEnd;
    }

    public void setMainStoneWeightUnit(String mainStoneWeightUnit) {
        this.mainStoneWeightUnit = mainStoneWeightUnit;
    }

    public void setMoreMallSalePrice(String moreMallSalePrice) {
        this.moreMallSalePrice = moreMallSalePrice;
    }

    public void setNeatness(String neatness) {
        this.neatness = neatness;
    }

    public void setOrgIDs(String orgIDs) {
        this.orgIDs = orgIDs;
    }

    /**
     * Stores any int as given, including 0 or negative values, with no adjustment.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * No lower or upper bound is applied, so a page size of 0 stays 0.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSizeBegin(String sizeBegin) {
        this.sizeBegin = sizeBegin;
    }

    public void setSizeEnd(String sizeEnd) {
        this.sizeEnd = sizeEnd;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTotalWeightBegin(String totalWeightBegin) {
        this.totalWeightBegin = totalWeightBegin;
    }

    public void setTotalWeightEnd(String totalWeightEnd) {
        this.totalWeightEnd = totalWeightEnd;
    }

    public void setTotalWeightUnit(String totalWeightUnit) {
        this.totalWeightUnit = totalWeightUnit;
    }

    public void setViceStoneWeightBegin(String viceStoneWeightBegin) {
        this.viceStoneWeightBegin = viceStoneWeightBegin;
    }

    public void setViceStoneWeightEnd(String viceStoneWeightEnd) {
        this.viceStoneWeightEnd = viceStoneWeightEnd;
    }

    public void setViceStoneWeightUnit(String viceStoneWeightUnit) {
        this.viceStoneWeightUnit = viceStoneWeightUnit;
    }

    /**
     * Builds the text from the getters in declaration order. Unset String fields print as null and
     * unset page fields as 0, so a fresh object prints pageNo=0, pageSize=0.
     */
    public String toString() {
        return "GoodsBalanceRetailReq(orgIDs=" + getOrgIDs() + ", goodsIDs=" + getGoodsIDs() + ", categoryIDs=" + getCategoryIDs() + ", lessMallSalePrice=" + getLessMallSalePrice() +
                ", moreMallSalePrice=" + getMoreMallSalePrice() + ", totalWeightBegin=" + getTotalWeightBegin() + ", totalWeightEnd=" + getTotalWeightEnd() + ", totalWeightUnit=" + getTotalWeightUnit() +
                ", sizeBegin=" + getSizeBegin() + ", sizeEnd=" + getSizeEnd() + ", mainStoneQuantityBegin=" + getMainStoneQuantityBegin() + ", mainStoneQuantityEnd=" + getMainStoneQuantityEnd() +
                ", mainStoneQuantityUnit=" + getMainStoneQuantityUnit() + ", mainStoneWeightBegin=" + getMainStoneWeightBegin() + ", mainStoneWeightEnd=" + getMainStoneWeightEnd() +
                ", mainStoneWeightUnit=" + getMainStoneWeightUnit() + ", viceStoneWeightBegin=" + getViceStoneWeightBegin() + ", viceStoneWeightEnd=" + getViceStoneWeightEnd() +
                ", viceStoneWeightUnit=" + getViceStoneWeightUnit() + ", neatness=" + getNeatness() + ", color=" + getColor() + ", cut=" + getCut() + ", lengthBegin=" + getLengthBegin() +
                ", lengthEnd=" + getLengthEnd() + ", lengthUnit=" + getLengthUnit() + ", diameterBegin=" + getDiameterBegin() + ", diameterEnd=" + getDiameterEnd() +
                ", diameterUnit=" + getDiameterUnit() + ", goldWeightBegin=" + getGoldWeightBegin() + ", goldWeightEnd=" + getGoldWeightEnd() + ", goldWeightUnit=" + getGoldWeightUnit() +
                ", groupID=" + getGroupID() + ", pageNo=" + getPageNo() + ", pageSize=" + getPageSize() + ", sortName=" + getSortName() + ", sortOrder=" + getSortOrder() + ")";
    }
}
