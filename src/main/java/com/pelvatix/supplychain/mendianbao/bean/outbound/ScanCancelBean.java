/*
 * Carries one scanned goods line with its bill number, goods code, batch, production date, unit
 * names, auxiliary quantity and warehouse and organization ids, all as plain settable fields. Its
 * hash identity comes from six of those fields, passed to the static array hasher below. Two beans
 * that share bill, goods, batch, date and both management flags therefore hash alike, even when
 * their units or quantities differ.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

public class ScanCancelBean {
    // 采购
    private String purchaseUnit;
    private String auxiliaryUnit;//辅料单位
    private String standardUnit;//标准单位
    private double auxiliaryNum;//辅料总数
    private String goodsCode;//物品编码
    /**
     * Stored as an int flag rather than a boolean, and its value is one of the inputs to hashCode.
     */
    private int isShelfLife;//是否保质期管理
    private int isBatch;//是否批号管理
    private String productionDate;//生产日期
    private String billNo;//单据编号
    private String groupID;
    private String batch;//批次
    /**
     * Defaults to false, and neither edit flag is part of hashCode.
     */
    private boolean editBatch;
    private boolean editShelfLife;
    private String receiptType;
    /**
     * This quantity is held as text, unlike the double auxiliaryNum, and it is not part of
     * hashCode.
     */
    private String goodsNum;
    private String houseId;
    private String orgId;
    private String purchaseUnitPer;

    /**
     * Folds the array into one int the same way java.util.Arrays.hashCode does: start at 1, then
     * for each element multiply the running value by 31 and add the element's hash, using 0 for a
     * null element. A null array returns 0 and an empty array returns 1. For element hashes 5 and
     * 7: 1*31+5=36, then 36*31+7=1123. Overflow wraps silently, as int arithmetic does.
     */
    public static int hashCode(Object[] objects)
    {
        if (objects == null) {
            return 0;
        }
        int result = 1;
        int length = objects.length;
        for (int i = 0; i < length; i++)
        {
            Object object = objects[i];
            // base must be taken before result is overwritten by the element hash and then added
            // back below; in any other order the running value from earlier elements would be
            // lost.
            int base = result * 31;
            if (object == null) {
                result = 0;
            } else {
                result = object.hashCode();
            }
            result += base;
        }
        return result;
    }

    public double getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public String getBatch() {
        return batch;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseId() {
        return houseId;
    }

    public int getIsBatch() {
        return isBatch;
    }

    public int getIsShelfLife() {
        return isShelfLife;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public String getPurchaseUnitPer() {
        return purchaseUnitPer;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    @Override
    public int hashCode()
    {
        // The two int flags are boxed so they fit in the Object array, and an Integer hashes to
        // its own value, so isBatch 1 contributes exactly 1 at its position. Units, quantities,
        // groupID, houseId and orgId are left out. A setter call on any listed field changes the
        // hash, so a bean must not be changed while it sits in a hash-based collection.
        return hashCode(new Object[] { this.billNo, this.goodsCode, this.batch, this.productionDate, Integer.valueOf(this.isBatch), Integer.valueOf(this.isShelfLife) });
    }

    public boolean isEditBatch() {
        return editBatch;
    }

    public boolean isEditShelfLife() {
        return editShelfLife;
    }

    public void setAuxiliaryNum(double auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setEditBatch(boolean editBatch) {
        this.editBatch = editBatch;
    }

    public void setEditShelfLife(boolean editShelfLife) {
        this.editShelfLife = editShelfLife;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setIsBatch(int isBatch) {
        this.isBatch = isBatch;
    }

    public void setIsShelfLife(int isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setPurchaseUnitPer(String purchaseUnitPer) {
        this.purchaseUnitPer = purchaseUnitPer;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }
}
