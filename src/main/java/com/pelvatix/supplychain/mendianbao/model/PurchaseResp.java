/*
 * Holds one purchase bill detail row, with goods, supplier, demand, audit and delivery data, and
 * lets it pass between Android components as a Parcelable. writeToParcel writes every field and
 * the Parcel constructor reads them back in one fixed sequence, so that sequence is the wire
 * format and both methods must change together. Boxed Long and Integer fields go through
 * writeValue and readValue, so null survives the trip. Double, long and int fields are written raw
 * and come back as 0 when never set. Beyond that the class only stores values: getters and setters
 * do no checks or calculations.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseResp implements Parcelable {

    /**
     * 物资档案码
     */
    private String goodsCode;
    /**
     * 单位编码
     */
    private String orgCode;
    /**
     * 物资助记码
     */
    private String goodsMnemonicCode;
    /**
     * Primitive double, so a row with no value reads as 0.0 and cannot be told apart from a real
     * zero. It is parcelled with writeDouble and readDouble.
     */
    private double transNum;

    private String createTime;
    private String demandName;
    /**
     * Kept as text while taxPrice below is a double, so code that does arithmetic on it has to
     * parse it and handle null or non-numeric values first.
     */
    private String pretaxPrice;
    private double taxPrice;
    private String billNo;
    /**
     * Boxed, so a missing supplier stays null. Unboxing getSupplierID() into a long on such a row
     * throws NullPointerException.
     */
    private Long supplierID;
    /**
     * 批号
     */
    private String batchNumber;
    /**
     * Nullable Integer. The status codes it can take are not defined in this class.
     */
    private Integer billStatus;
    private String goodsCategoryName;
    private String orderUnit;
    private Long demandID;
    private String relatedBillDetailID;
    private Long allotID;
    private String goodsCategoryCode;
    private String relatedBillNo;
    private String supplierName;
    /**
     * A flag stored as a string rather than a boolean. Nothing here checks which values it holds.
     */
    private String isBatch;
    /**
     * 小计
     */
    private double totalPrice;

    private Integer demandType;
    /**
     * 分单日期：执行日期
     */
    private String billExecuteDate;
    /**
     * 制单日期
     */
    private String billDate;

    private String billCreateTime;
    /**
     * Nullable like supplierID. It is parcelled with writeValue, so null is kept.
     */
    private Long billID;
    private Integer subjectCode;
    private String goodsDesc;
    private String sourceTemplate;
    private String detailRemark;
    /**
     * Text like pretaxPrice and the adjustment and delivery figures below, not a number type.
     */
    private String rateValue;
    private String adjustmentPrice;
    private String goodsCategoryID;
    private String pretaxAmount;
    private String goodsName;

    private String auxiliaryUnit;
    private String action;
    private String supplierLinkMan;
    private String auditTime;
    /**
     * 换算率
     */
    private double unitper;
    /**
     * 供货关系
     */
    private String supplyKey;
    private String auxiliaryNum;

    private String subjectName;
    private String billRemark;
    /**
     * 审核step
     */
    private String auditStep;

    private String purchaseUnit;

    private String actionTime;
    private String billDetailID;

    /**
     * 数量(下单单位)
     */
    private double goodsNum;

    private String billCreateBy;
    private String auditBy;
    private String deliveryNum;
    private String deliveryName;
    private String allotName;

    private String adjustmentAmount;
    private String productionDate;
    /**
     * 是否是保质期
     */
    private String isShelfLife;
    private String auditLevel;

    private String adjustmentNum;
    private String supplierLinkTel;
    private String deliveryMobile;
    private Integer billType;
    private String groupID;
    private double taxAmount;
    /**
     * Primitive long, so an unset goods id reads as 0, unlike the boxed ids above, which read as
     * null.
     */
    private long goodsID;
    private String standardUnit;
    private String deliveryAmount;
    private String deliveryPrice;

    /**
     * Last value in the parcel sequence. It is an int, so 0 when never set.
     */
    private int paymentState;

    /**
     * Leaves every reference field null and every primitive at zero. Values are then filled
     * through the setters.
     */
    public PurchaseResp() {

    }


    /**
     * Rebuilds an instance by reading the parcel in the same order writeToParcel wrote it; a
     * Parcel keeps no field names, so each read simply takes the next value. Example: an object
     * with goodsName "A", supplierID null and goodsNum 2.5 writes a string, a null value tag and a
     * double, and this constructor reads them back as "A", null and 2.5.
     */
    protected PurchaseResp(Parcel in) {
        goodsName = in.readString();
        // readValue returns null when null was written, so the cast to Long yields null rather
        // than throwing. The class-loader argument is what the readValue signature takes.
        supplierID = (Long) in.readValue(Long.class.getClassLoader());
        goodsCategoryName = in.readString();
        // Must stay readDouble to match writeDouble(goodsNum). Reading a value with a different
        // kind than it was written shifts every later field out of place.
        goodsNum = in.readDouble();
        deliveryNum = in.readString();
        standardUnit = in.readString();
        allotName = in.readString();
        subjectCode = (Integer) in.readValue(Integer.class.getClassLoader());
        pretaxAmount = in.readString();
        batchNumber = in.readString();
        billDetailID = in.readString();
        auxiliaryUnit = in.readString();
        isBatch = in.readString();
        billCreateTime = in.readString();
        demandID = (Long) in.readValue(Long.class.getClassLoader());
        goodsCategoryID = in.readString();
        // readLong pairs with writeLong(goodsID) at the same position.
        goodsID = in.readLong();
        billExecuteDate = in.readString();
        taxPrice = in.readDouble();
        demandName = in.readString();
        deliveryAmount = in.readString();
        taxAmount = in.readDouble();
        detailRemark = in.readString();
        goodsMnemonicCode = in.readString();
        supplierLinkMan = in.readString();
        auxiliaryNum = in.readString();
        purchaseUnit = in.readString();
        billNo = in.readString();
        supplierName = in.readString();
        deliveryMobile = in.readString();
        allotID = (Long) in.readValue(Long.class.getClassLoader());
        auditLevel = in.readString();
        auditBy = in.readString();
        groupID = in.readString();
        orderUnit = in.readString();
        billType = (Integer) in.readValue(Integer.class.getClassLoader());
        orgCode = in.readString();
        action = in.readString();
        billCreateBy = in.readString();
        auditTime = in.readString();
        deliveryName = in.readString();
        goodsCategoryCode = in.readString();
        subjectName = in.readString();
        transNum = in.readDouble();
        pretaxPrice = in.readString();
        adjustmentPrice = in.readString();
        billRemark = in.readString();
        createTime = in.readString();
        billStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        actionTime = in.readString();
        isShelfLife = in.readString();
        relatedBillNo = in.readString();
        billID = (Long) in.readValue(Long.class.getClassLoader());
        relatedBillDetailID = in.readString();
        rateValue = in.readString();
        goodsCode = in.readString();
        unitper = in.readDouble();
        sourceTemplate = in.readString();
        totalPrice = in.readDouble();
        adjustmentAmount = in.readString();
        deliveryPrice = in.readString();
        productionDate = in.readString();
        supplierLinkTel = in.readString();
        adjustmentNum = in.readString();
        goodsDesc = in.readString();
        billDate = in.readString();
        demandType = (Integer) in.readValue(Integer.class.getClassLoader());
        auditStep = in.readString();
        supplyKey = in.readString();
        // Final read. A field appended to writeToParcel needs its matching read after this one.
        paymentState = in.readInt();
    }


    public String getAction() {
        return action;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public String getAdjustmentNum() {
        return adjustmentNum;
    }

    public String getAdjustmentPrice() {
        return adjustmentPrice;
    }

    public Long getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public String getAuditLevel() {
        return auditLevel;
    }

    public String getAuditStep() {
        return auditStep;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public String getBillCreateTime() {
        return billCreateTime;
    }

    public String getBillDetailID() {
        return billDetailID;
    }

    public Long getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillRemark() {
        return billRemark;
    }

    /**
     * May return null, so null-check it before unboxing or comparing with ==.
     */
    public Integer getBillStatus() {
        return billStatus;
    }

    public Integer getBillType() {
        return billType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryAmount() {
        return deliveryAmount;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryNum() {
        return deliveryNum;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public Long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public Integer getDemandType() {
        return demandType;
    }

    public String getDetailRemark() {
        return detailRemark;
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

    /**
     * Returns 0 for a row whose goods id was never set.
     */
    public long getGoodsID() {
        return goodsID;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Returns 0.0 when no quantity was set.
     */
    public double getGoodsNum() {
        return goodsNum;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getIsBatch() {
        return isBatch;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public String getPretaxAmount() {
        return pretaxAmount;
    }

    public String getPretaxPrice() {
        return pretaxPrice;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public String getRateValue() {
        return rateValue;
    }

    public String getRelatedBillDetailID() {
        return relatedBillDetailID;
    }

    public String getRelatedBillNo() {
        return relatedBillNo;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public Integer getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * Returns null when no supplier was set or parcelled.
     */
    public Long getSupplierID() {
        return supplierID;
    }

    public String getSupplierLinkMan() {
        return supplierLinkMan;
    }

    public String getSupplierLinkTel() {
        return supplierLinkTel;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplyKey() {
        return supplyKey;
    }

    /**
     * Returns 0.0 when never set, since the field is a primitive.
     */
    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getTransNum() {
        return transNum;
    }

    public double getUnitper() {
        return unitper;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public String getBillDate() {
        return billDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so absent text comes back as null.
        dest.writeString(goodsName);
        // writeValue records a type tag before the value, which lets a null Long be written and
        // read back as null.
        dest.writeValue(supplierID);
        dest.writeString(goodsCategoryName);
        // Raw double with no tag, so the reader must use readDouble at this position.
        dest.writeDouble(goodsNum);
        dest.writeString(deliveryNum);
        dest.writeString(standardUnit);
        dest.writeString(allotName);
        dest.writeValue(subjectCode);
        dest.writeString(pretaxAmount);
        dest.writeString(batchNumber);
        dest.writeString(billDetailID);
        dest.writeString(auxiliaryUnit);
        dest.writeString(isBatch);
        dest.writeString(billCreateTime);
        dest.writeValue(demandID);
        dest.writeString(goodsCategoryID);
        dest.writeLong(goodsID);
        dest.writeString(billExecuteDate);
        dest.writeDouble(taxPrice);
        dest.writeString(demandName);
        dest.writeString(deliveryAmount);
        dest.writeDouble(taxAmount);
        dest.writeString(detailRemark);
        dest.writeString(goodsMnemonicCode);
        dest.writeString(supplierLinkMan);
        dest.writeString(auxiliaryNum);
        dest.writeString(purchaseUnit);
        dest.writeString(billNo);
        dest.writeString(supplierName);
        dest.writeString(deliveryMobile);
        dest.writeValue(allotID);
        dest.writeString(auditLevel);
        dest.writeString(auditBy);
        dest.writeString(groupID);
        dest.writeString(orderUnit);
        dest.writeValue(billType);
        dest.writeString(orgCode);
        dest.writeString(action);
        dest.writeString(billCreateBy);
        dest.writeString(auditTime);
        dest.writeString(deliveryName);
        dest.writeString(goodsCategoryCode);
        dest.writeString(subjectName);
        dest.writeDouble(transNum);
        dest.writeString(pretaxPrice);
        dest.writeString(adjustmentPrice);
        dest.writeString(billRemark);
        dest.writeString(createTime);
        dest.writeValue(billStatus);
        dest.writeString(actionTime);
        dest.writeString(isShelfLife);
        dest.writeString(relatedBillNo);
        dest.writeValue(billID);
        dest.writeString(relatedBillDetailID);
        dest.writeString(rateValue);
        dest.writeString(goodsCode);
        dest.writeDouble(unitper);
        dest.writeString(sourceTemplate);
        dest.writeDouble(totalPrice);
        dest.writeString(adjustmentAmount);
        dest.writeString(deliveryPrice);
        dest.writeString(productionDate);
        dest.writeString(supplierLinkTel);
        dest.writeString(adjustmentNum);
        dest.writeString(goodsDesc);
        dest.writeString(billDate);
        dest.writeValue(demandType);
        dest.writeString(auditStep);
        dest.writeString(supplyKey);
        // Last write, matched by the last read in the constructor.
        dest.writeInt(paymentState);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a parcel, so it
     * must keep this name and type.
     */
    public static final Creator<PurchaseResp> CREATOR = new Creator<PurchaseResp>() {
        @Override
        public PurchaseResp createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which does all the reading.
            return new PurchaseResp(in);
        }

        @Override
        public PurchaseResp[] newArray(int size) {
            // Returns an array whose elements are all null.
            return new PurchaseResp[size];
        }
    };

    /**
     * Setters assign the argument as given, null included, with no checks.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAdjustmentAmount(String adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public void setAdjustmentNum(String adjustmentNum) {
        this.adjustmentNum = adjustmentNum;
    }

    public void setAdjustmentPrice(String adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    public void setAllotID(Long allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public void setAuditLevel(String auditLevel) {
        this.auditLevel = auditLevel;
    }

    public void setAuditStep(String auditStep) {
        this.auditStep = auditStep;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public void setBillCreateTime(String billCreateTime) {
        this.billCreateTime = billCreateTime;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillDetailID(String billDetailID) {
        this.billDetailID = billDetailID;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setBillID(Long billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryAmount(String deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliveryNum(String deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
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

    /**
     * Primitive parameter, so null cannot be set and 0 stands for unset.
     */
    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPaymentState(int paymentState) {
        this.paymentState = paymentState;
    }

    public void setPretaxAmount(String pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public void setPretaxPrice(String pretaxPrice) {
        this.pretaxPrice = pretaxPrice;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setRateValue(String rateValue) {
        this.rateValue = rateValue;
    }

    public void setRelatedBillDetailID(String relatedBillDetailID) {
        this.relatedBillDetailID = relatedBillDetailID;
    }

    public void setRelatedBillNo(String relatedBillNo) {
        this.relatedBillNo = relatedBillNo;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setSubjectCode(Integer subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Accepts null, which then travels through the parcel as null.
     */
    public void setSupplierID(Long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierLinkMan(String supplierLinkMan) {
        this.supplierLinkMan = supplierLinkMan;
    }

    public void setSupplierLinkTel(String supplierLinkTel) {
        this.supplierLinkTel = supplierLinkTel;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplyKey(String supplyKey) {
        this.supplyKey = supplyKey;
    }

    /**
     * The parameter is named taxNum but sets taxAmount, the value getTaxAmount() returns.
     */
    public void setTaxAmount(double taxNum) {
        this.taxAmount = taxNum;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }

    /**
     * Changes only totalPrice. goodsNum and taxPrice are left as they were.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTransNum(double transNum) {
        this.transNum = transNum;
    }

    /**
     * Stores the value as given, zero or negative included; nothing in this class uses it in a
     * calculation.
     */
    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }
}
