/*
 * Carries one detail row of a bill: goods, supplier, quantity, price, unit and audit values.
 * Jackson reaches it through the no-argument constructor plus getters and setters, and Android
 * rebuilds it through CREATOR, which hands a Parcel filled by writeToParcel to the protected
 * constructor. That constructor and writeToParcel share one fixed field order, and the two must
 * stay identical. Equality looks only at billDetailID. No method here derives one value from
 * another, so every amount, price and ratio stays exactly as it was supplied.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Every field is a plain stored value. The two fields marked JsonIgnore still travel through the
 * Parcel but are left out of JSON in both directions.
 */
public class PurchaseCheckDetail implements Parcelable {
    private String deliveryMobile;
    private String auditBy;
    private String allotName;
    private String demandType;
    private double rateValue;
    private String auxiliaryUnit;
    private String relatedBillNo;
    private String billExecuteDate;
    private long relatedBillDetailID;
    private String billRemark;
    private String action;
    /**
     * billDetailID is the only field either equals overload compares, so it acts as the identity
     * of a detail. A detail that was never given an ID keeps the long default 0, and any two such
     * details compare equal.
     */
    private long billDetailID;
    private String goodsMnemonicCode;
    private String billNo;
    private String goodsName;
    private String billCreateBy;
    private String goodsDesc;
    private String batchNumber;
    private double inspectionNum;
    private String allotType;
    private long supplierID;
    private double auxiliaryNum;
    private double purchaseUnitper;
    private long goodsID;
    private String auditLevel;
    private long groupID;
    private String billDate;
    private String detailRemark;
    private String supplierLinkMan;
    private String auditTime;
    private double inspectionPrice;// 验货单价
    private double taxAmount;// 含税金额
    private String deliveryName;// 收货人
    private String subjectCode;
    private double adjustmentAmount;
    private String actionTime;
    private double totalPrice;// 总价
    private double pretaxAmount; // 不含税金额
    private double deliveryAmount;
    private long allotID;
    private String billCreateTime;
    private String productionDate;
    private String orgCode;
    private long billID;
    /**
     * billStatus is boxed so a missing status can stay null. The Parcel code writes it with
     * writeValue and reads it with readValue because writeInt could not carry null.
     */
    private Integer billStatus;
    private String orderUnit; // 验货辅助单位
    private double inspectionAuxiliaryNum; // 验货辅助数量
    private double goodsNum;// 实验数量,验货数量
    private String subjectName;
    private String goodsCategoryCode;
    private long goodsCategoryID;
    private double transNum;
    /**
     * billType is boxed like billStatus and parcelled the same way, so a null type survives a
     * Parcel round trip.
     */
    private Integer billType;
    private double pretaxPrice; // 不含税售价
    private double deliveryPrice; // 收货单价
    private double deliveryNum; // 收货数量
    private double adjustmentPrice;
    private double adjustmentNum;
    private long demandID;
    /**
     * Jackson ignores the whole deliveryNumCopy property, including getDeliveryNumCopy and
     * setDeliveryNumCopy, so JSON never sends or fills it. The Parcel still carries it.
     * setDeliveryNum leaves it untouched, so the copy and deliveryNum can hold different values.
     */
    @JsonIgnore
    private double deliveryNumCopy;
    private double inspectionAmount;// 小计
    private String supplierLinkTel;
    private String createTime;
    private double taxPrice; // 含税单价
    private String goodsCode;
    private double extfield4;
    /**
     * checked is a text flag that Jackson reads and writes, separate from the boolean check.
     * Setting one never changes the other.
     */
    private String checked;
    private String agentRules;

    private String demandName;
    private double unitper; // 调拨单位对标准单位
    private double orderUnitper; // 订货单位对标准单位
    private double scanNum; // 扫码验货数量
    private String scanConfirm; // 扫码确认："1" 已确认，"2" 已扫码
    private String standardUnit; // 标准单位
    private String purchaseUnit; // 采购单位
    private String goodsCategoryName; // 商品分类名称
    private String supplierName;
    /**
     * risSalePrice is kept as a String, unlike the double prices, so it may be null and must be
     * parsed before any arithmetic.
     */
    private String risSalePrice; // 预估售价
    private String billOrVoucher; // 票证号
    /**
     * These three flags are Strings, not booleans. The class only stores and parcels whatever text
     * it receives and never interprets it.
     */
    private String isMultiBatch;
    private String isBatch;
    private String isShelfLife;
    /**
     * referPrice is an int and is parcelled with writeInt and readInt. Those two calls must change
     * together if its type ever changes.
     */
    private int referPrice;
    private String supplyKey;
    private String splited;

    private String sourceTemplate;

    /**
     * check is a local flag hidden from JSON. The Parcel carries it as a single byte, 1 for true
     * and 0 for false.
     */
    @JsonIgnore
    private boolean check;

    /**
     * Rebuilds a detail by reading values in exactly the order writeToParcel wrote them. A Parcel
     * stores no field names, so each read takes whatever value sits next. Adding, removing or
     * moving a field on only one side shifts every later value, so a double might be read where a
     * String was written, and the rest of the record is corrupted or the read fails.
     */
    protected PurchaseCheckDetail(Parcel in) {
        deliveryMobile = in.readString();
        auditBy = in.readString();
        allotName = in.readString();
        demandType = in.readString();
        rateValue = in.readDouble();
        auxiliaryUnit = in.readString();
        relatedBillNo = in.readString();
        billExecuteDate = in.readString();
        relatedBillDetailID = in.readLong();
        billRemark = in.readString();
        action = in.readString();
        billDetailID = in.readLong();
        goodsMnemonicCode = in.readString();
        billNo = in.readString();
        goodsName = in.readString();
        billCreateBy = in.readString();
        goodsDesc = in.readString();
        batchNumber = in.readString();
        inspectionNum = in.readDouble();
        allotType = in.readString();
        supplierID = in.readLong();
        auxiliaryNum = in.readDouble();
        purchaseUnitper = in.readDouble();
        goodsID = in.readLong();
        auditLevel = in.readString();
        groupID = in.readLong();
        billDate = in.readString();
        purchaseUnit = in.readString();
        detailRemark = in.readString();
        supplierLinkMan = in.readString();
        auditTime = in.readString();
        // adjustmentPurchaseNum is declared further down the class. What matters here is only its
        // position in this sequence, between auditTime and inspectionPrice, which matches
        // writeToParcel.
        adjustmentPurchaseNum = in.readDouble();
        inspectionPrice = in.readDouble();
        auditStep = in.readString();
        taxAmount = in.readDouble();
        deliveryName = in.readString();
        subjectCode = in.readString();
        adjustmentAmount = in.readDouble();
        sourceTemplate = in.readString();
        actionTime = in.readString();
        totalPrice = in.readDouble();
        pretaxAmount = in.readDouble();
        deliveryAmount = in.readDouble();
        allotID = in.readLong();
        referPrice = in.readInt();
        billCreateTime = in.readString();
        demandName = in.readString();
        productionDate = in.readString();
        orgCode = in.readString();
        billID = in.readLong();
        // readValue returns the boxed Integer, or null when writeValue stored a null tag, so a
        // null status stays null after the cast.
        billStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        orderUnit = in.readString();
        inspectionAuxiliaryNum = in.readDouble();
        goodsNum = in.readDouble();
        subjectName = in.readString();
        supplierName = in.readString();
        goodsCategoryCode = in.readString();
        transNum = in.readDouble();
        billType = (Integer) in.readValue(Integer.class.getClassLoader());
        pretaxPrice = in.readDouble();
        deliveryPrice = in.readDouble();
        standardUnit = in.readString();
        adjustmentPrice = in.readDouble();
        adjustmentNum = in.readDouble();
        demandID = in.readLong();
        goodsCategoryID = in.readLong();
        deliveryNum = in.readDouble();
        deliveryNumCopy = in.readDouble();
        inspectionAmount = in.readDouble();
        supplierLinkTel = in.readString();
        unitper = in.readDouble();
        createTime = in.readString();
        goodsCategoryName = in.readString();
        taxPrice = in.readDouble();
        goodsCode = in.readString();
        supplyKey = in.readString();
        // Any nonzero byte means true. writeToParcel only ever writes 1 or 0.
        check = in.readByte() != 0;
        purchaseNum = in.readDouble();
        risSalePrice = in.readString();
        extfield4 = in.readDouble();
        billOrVoucher = in.readString();
        checked = in.readString();
        agentRules = in.readString();
        isMultiBatch = in.readString();
        isBatch = in.readString();
        isShelfLife = in.readString();
        splited = in.readString();
        orderUnitper = in.readDouble();
        scanNum = in.readDouble();
        scanConfirm = in.readString();
    }

    /**
     * Compares only billDetailID, so two details with the same ID are equal even when their
     * quantities or prices differ. For example, a copy whose goodsNum was edited still equals the
     * original. A null argument gives false. A call whose argument has the static type
     * PurchaseCheckDetail binds to this overload directly and skips the instanceof check.
     */
    public boolean equals(PurchaseCheckDetail detail) {
        return detail != null && detail.getBillDetailID() == this.getBillDetailID();
    }

    /**
     * Delegates to the typed overload for a PurchaseCheckDetail; null and other types are unequal.
     */
    @Override
    public boolean equals(Object o) {
        // Collection lookups such as List.contains, indexOf and remove call this Object version,
        // so they match details by billDetailID alone.
        return o instanceof PurchaseCheckDetail && equals((PurchaseCheckDetail) o);
    }

    /**
     * Android's Parcel machinery looks this public static field up by the name CREATOR, so the
     * name must not change. createFromParcel passes the Parcel straight to the protected
     * constructor.
     */
    public static final Creator<PurchaseCheckDetail> CREATOR = new Creator<PurchaseCheckDetail>() {
        @Override
        public PurchaseCheckDetail createFromParcel(Parcel in) {
            return new PurchaseCheckDetail(in);
        }

        @Override
        public PurchaseCheckDetail[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill, typed
            // so that parcelled arrays keep their element class.
            return new PurchaseCheckDetail[size];
        }
    };

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit default constructor.
     * Jackson and other callers start from this empty detail: numbers are 0, Strings and boxed
     * Integers are null, and check is false.
     */
    public PurchaseCheckDetail() {
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getDemandType() {
        return demandType;
    }

    public double getRateValue() {
        return rateValue;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public String getRelatedBillNo() {
        return relatedBillNo;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public long getRelatedBillDetailID() {
        return relatedBillDetailID;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public String getAction() {
        return action;
    }

    /**
     * Both equals overloads read the ID through this getter rather than through the field.
     */
    public long getBillDetailID() {
        return billDetailID;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public double getInspectionNum() {
        return inspectionNum;
    }

    public String getAllotType() {
        return allotType;
    }

    public long getSupplierID() {
        return supplierID;
    }

    public double getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public double getPurchaseUnitper() {
        return purchaseUnitper;
    }

    public long getGoodsID() {
        return goodsID;
    }

    public String getAuditLevel() {
        return auditLevel;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public String getSupplierLinkMan() {
        return supplierLinkMan;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public double getInspectionPrice() {
        return inspectionPrice;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public double getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public String getActionTime() {
        return actionTime;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getPretaxAmount() {
        return pretaxAmount;
    }

    public double getDeliveryAmount() {
        return deliveryAmount;
    }

    public long getAllotID() {
        return allotID;
    }

    public int getReferPrice() {
        return referPrice;
    }

    public String getBillCreateTime() {
        return billCreateTime;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public long getBillID() {
        return billID;
    }

    /**
     * Returns null when no status was set, and unboxing that result into an int throws
     * NullPointerException.
     */
    public Integer getBillStatus() {
        return billStatus;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public String getSplited() {
        return splited;
    }

    public String getRisSalePrice() {
        return risSalePrice;
    }

    public String getSupplyKey() {
        return supplyKey;
    }

    public double getInspectionAuxiliaryNum() {
        return inspectionAuxiliaryNum;
    }

    public double getGoodsNum() {
        return goodsNum;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getGoodsCategoryCode() {
        return goodsCategoryCode;
    }

    public long getGoodsCategoryID() {
        return goodsCategoryID;
    }

    public double getTransNum() {
        return transNum;
    }

    /**
     * Can return null for the same reason as getBillStatus, so check it before unboxing.
     */
    public Integer getBillType() {
        return billType;
    }

    public double getPretaxPrice() {
        return pretaxPrice;
    }

    public double getDeliveryPrice() {
        return deliveryPrice;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public double getAdjustmentPrice() {
        return adjustmentPrice;
    }

    public double getAdjustmentNum() {
        return adjustmentNum;
    }

    public long getDemandID() {
        return demandID;
    }

    public double getDeliveryNumCopy() {
        return deliveryNumCopy;
    }

    public double getInspectionAmount() {
        return inspectionAmount;
    }

    public String getSupplierLinkTel() {
        return supplierLinkTel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    /**
     * isCheck is the boolean getter form Jackson pairs with the check property, so the JsonIgnore
     * on the field hides this getter as well.
     */
    public boolean isCheck() {
        return check;
    }

    public double getDeliveryNum() {
        return deliveryNum;
    }

    public double getPurchaseNum() {
        return purchaseNum;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    public double getUnitper() {
        return unitper;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getBillOrVoucher() {
        return billOrVoucher;
    }

    public double getAdjustmentPurchaseNum() {
        return adjustmentPurchaseNum;
    }

    /**
     * These three fields are declared after the getters but still belong to the Parcel sequence.
     * In both the constructor and writeToParcel, adjustmentPurchaseNum sits between auditTime and
     * inspectionPrice, auditStep sits between inspectionPrice and taxAmount, and purchaseNum comes
     * right after check.
     */
    private double adjustmentPurchaseNum; // 调整采购数量
    private String auditStep;
    private double purchaseNum;

    /**
     * Changes deliveryNum alone. deliveryNumCopy, deliveryAmount and the other totals are not
     * recalculated here.
     */
    public void setDeliveryNum(double deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    /**
     * Toggles the local flag only. The String checked is not updated, and the change never appears
     * in JSON output.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public double getExtfield4() {
        return extfield4;
    }

    public void setExtfield4(double extfield4) {
        this.extfield4= extfield4;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getIsMultiBatch() {
        return isMultiBatch;
    }

    public void setIsMultiBatch(String isMultiBatch) {
        this.isMultiBatch = isMultiBatch;
    }

    public String getIsBatch() {
        return isBatch;
    }

    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    public void setAdjustmentPurchaseNum(double adjustmentPurchaseNum) {
        this.adjustmentPurchaseNum = adjustmentPurchaseNum;
    }

    public void setSplited(String splited) {
        this.splited = splited;
    }

    public String getAgentRules() {
        return agentRules;
    }

    public void setAgentRules(String agentRules) {
        this.agentRules = agentRules;
    }

    public String getAuditStep() {
        return auditStep;
    }

    public void setAuditStep(String auditStep) {
        this.auditStep = auditStep;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setAdjustmentAmount(double adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public void setAdjustmentNum(double adjustmentNum) {
        this.adjustmentNum = adjustmentNum;
    }

    public void setAdjustmentPrice(double adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    public void setAllotID(long allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setAllotType(String allotType) {
        this.allotType = allotType;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public void setAuditLevel(String auditLevel) {
        this.auditLevel = auditLevel;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuxiliaryNum(double auxiliaryNum) {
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

    /**
     * Changes this detail's identity for both equals overloads. A detail already held in a list
     * will match a different ID on later lookups.
     */
    public void setBillDetailID(long billDetailID) {
        this.billDetailID = billDetailID;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setBillID(long billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillOrVoucher(String billOrVoucher) {
        this.billOrVoucher = billOrVoucher;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    /**
     * Accepts null, and the Parcel code preserves that null through writeValue and readValue.
     */
    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryAmount(double deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    /**
     * Apart from the Parcel constructor, this is the only way deliveryNumCopy changes, because
     * JSON never fills it.
     */
    public void setDeliveryNumCopy(double deliveryNumCopy) {
        this.deliveryNumCopy = deliveryNumCopy;
    }

    public void setDeliveryPrice(double deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public void setGoodsCategoryCode(String goodsCategoryCode) {
        this.goodsCategoryCode = goodsCategoryCode;
    }

    public void setGoodsCategoryID(long goodsCategoryID) {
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

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Only stores the count; inspectionAmount, taxAmount and pretaxAmount stay as they were. For
     * example, raising goodsNum from 2 to 3 with an inspectionPrice of 5 leaves inspectionAmount
     * at 10 until it is set separately.
     */
    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setInspectionAmount(double inspectionAmount) {
        this.inspectionAmount = inspectionAmount;
    }

    public void setInspectionAuxiliaryNum(double inspectionAuxiliaryNum) {
        this.inspectionAuxiliaryNum = inspectionAuxiliaryNum;
    }

    public void setInspectionNum(double inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public void setInspectionPrice(double inspectionPrice) {
        this.inspectionPrice = inspectionPrice;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPretaxAmount(double pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public void setPretaxPrice(double pretaxPrice) {
        this.pretaxPrice = pretaxPrice;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setPurchaseNum(double purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setPurchaseUnitper(double purchaseUnitper) {
        this.purchaseUnitper = purchaseUnitper;
    }

    public void setRateValue(double rateValue) {
        this.rateValue = rateValue;
    }

    /**
     * Stores the int as given, with no range check.
     */
    public void setReferPrice(int referPrice) {
        this.referPrice = referPrice;
    }

    public void setRelatedBillDetailID(long relatedBillDetailID) {
        this.relatedBillDetailID = relatedBillDetailID;
    }

    public void setRelatedBillNo(String relatedBillNo) {
        this.relatedBillNo = relatedBillNo;
    }

    /**
     * Stores the text as given, with no parsing or format check.
     */
    public void setRisSalePrice(String risSalePrice) {
        this.risSalePrice = risSalePrice;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSupplierID(long supplierID) {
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

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTransNum(double transNum) {
        this.transNum = transNum;
    }

    /**
     * Stores the ratio as given, with no range check. Values of 0, negative numbers or NaN are
     * kept unchanged.
     */
    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the Parcel needs no
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens every field in a fixed order that the Parcel constructor replays one for one. flags
     * is never consulted, so the output is the same whatever the caller passes. A new field must
     * be added here and in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deliveryMobile);
        dest.writeString(auditBy);
        dest.writeString(allotName);
        dest.writeString(demandType);
        dest.writeDouble(rateValue);
        dest.writeString(auxiliaryUnit);
        dest.writeString(relatedBillNo);
        dest.writeString(billExecuteDate);
        dest.writeLong(relatedBillDetailID);
        dest.writeString(billRemark);
        dest.writeString(action);
        dest.writeLong(billDetailID);
        dest.writeString(goodsMnemonicCode);
        dest.writeString(billNo);
        dest.writeString(goodsName);
        dest.writeString(billCreateBy);
        dest.writeString(goodsDesc);
        dest.writeString(batchNumber);
        dest.writeDouble(inspectionNum);
        dest.writeString(allotType);
        dest.writeLong(supplierID);
        dest.writeDouble(auxiliaryNum);
        dest.writeDouble(purchaseUnitper);
        dest.writeLong(goodsID);
        dest.writeString(auditLevel);
        dest.writeLong(groupID);
        dest.writeString(billDate);
        dest.writeString(purchaseUnit);
        dest.writeString(detailRemark);
        dest.writeString(supplierLinkMan);
        dest.writeString(auditTime);
        dest.writeDouble(adjustmentPurchaseNum);
        dest.writeDouble(inspectionPrice);
        dest.writeString(auditStep);
        dest.writeDouble(taxAmount);
        dest.writeString(deliveryName);
        dest.writeString(subjectCode);
        dest.writeDouble(adjustmentAmount);
        dest.writeString(sourceTemplate);
        dest.writeString(actionTime);
        dest.writeDouble(totalPrice);
        dest.writeDouble(pretaxAmount);
        dest.writeDouble(deliveryAmount);
        dest.writeLong(allotID);
        dest.writeInt(referPrice);
        dest.writeString(billCreateTime);
        dest.writeString(demandName);
        dest.writeString(productionDate);
        dest.writeString(orgCode);
        dest.writeLong(billID);
        // writeValue stores a type tag along with the value, which lets null pass through and lets
        // readValue restore it. billType at the next writeValue relies on the same mechanism.
        dest.writeValue(billStatus);
        dest.writeString(orderUnit);
        dest.writeDouble(inspectionAuxiliaryNum);
        dest.writeDouble(goodsNum);
        dest.writeString(subjectName);
        dest.writeString(supplierName);
        dest.writeString(goodsCategoryCode);
        dest.writeDouble(transNum);
        dest.writeValue(billType);
        dest.writeDouble(pretaxPrice);
        dest.writeDouble(deliveryPrice);
        dest.writeString(standardUnit);
        dest.writeDouble(adjustmentPrice);
        dest.writeDouble(adjustmentNum);
        dest.writeLong(demandID);
        dest.writeLong(goodsCategoryID);
        dest.writeDouble(deliveryNum);
        dest.writeDouble(deliveryNumCopy);
        dest.writeDouble(inspectionAmount);
        dest.writeString(supplierLinkTel);
        dest.writeDouble(unitper);
        dest.writeString(createTime);
        dest.writeString(goodsCategoryName);
        dest.writeDouble(taxPrice);
        dest.writeString(goodsCode);
        dest.writeString(supplyKey);
        // The boolean becomes one byte, 1 or 0, which the constructor turns back into true or
        // false with a nonzero test.
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeDouble(purchaseNum);
        dest.writeString(risSalePrice);
        dest.writeDouble(extfield4);
        dest.writeString(billOrVoucher);
        dest.writeString(checked);
        dest.writeString(agentRules);
        dest.writeString(isMultiBatch);
        dest.writeString(isBatch);
        dest.writeString(isShelfLife);
        // splited and the scan fields after it are written in the same order the constructor reads them.
        dest.writeString(splited);
        dest.writeDouble(orderUnitper);
        dest.writeDouble(scanNum);
        dest.writeString(scanConfirm);
    }

    /**
     * Like isBatch and isMultiBatch, this is a String flag. It is parcelled just before splited.
     */
    public String getIsShelfLife() {
        return isShelfLife;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    /**
     * orderUnitper is stored as received, and no method in this class converts quantities with it.
     * It stays 0 until JSON, a Parcel or setOrderUnitper supplies a value.
     */
    public double getOrderUnitper() {
        return orderUnitper;
    }

    public void setOrderUnitper(double orderUnitper) {
        this.orderUnitper = orderUnitper;
    }

    /**
     * The scanned count is kept apart from goodsNum and inspectionNum, and nothing here keeps them
     * in step.
     */
    public double getScanNum() {
        return scanNum;
    }

    public void setScanNum(double scanNum) {
        this.scanNum = scanNum;
    }

    public String getScanConfirm() {
        return scanConfirm;
    }

    /**
     * Accepts any String. Nothing here checks it against the values listed on the field.
     */
    public void setScanConfirm(String scanConfirm) {
        this.scanConfirm = scanConfirm;
    }
}
