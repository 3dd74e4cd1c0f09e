/*
 * Holds one goods record as a plain mutable bean that Jackson can fill from JSON and write back
 * out. Every field is private, and each getter or setter moves its value in or out unchanged, so
 * setters can be called in any order and none validates, rounds or derives anything. Unit data
 * sits side by side in three shapes: name and number pairs such as purchaseUnit with
 * purchaseUnitper, a list of multiunit entries, and four numbered multiReturnUnit slots. Nothing
 * here keeps these in step. Six wrapper quantities start at 0.0 and isEnabled starts true, while
 * the other object fields start null. toString is the only method that reads many fields, and it
 * prints every one through its getter.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.TraceAndReason;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-argument one that callers and Jackson
 * use, leaving every field at its initializer. equals and hashCode are not overridden, so two
 * instances with identical field values still compare unequal and hash apart when used in sets or
 * as map keys.
 */
public class DeliveryGoods {
    /**
     * Ids such as allotID are boxed Long and start null, so code that unboxes one into a long
     * before its setter has run throws NullPointerException.
     */
    private Long allotID;
    private String allotName;
    private String assistUnit;
    /**
     * Starts at 0.0 rather than null so getAuxiliaryNum returns a usable number on a fresh object.
     * The value is only ever replaced, never recomputed, and an explicit null from setAuxiliaryNum
     * or a JSON null still overwrites it.
     */
    private Double auxiliaryNum = 0.0;
    private String batchNumber;
    private Long billDetailID;
    /**
     * Kept as text with no format parsed or checked here; the same holds for productionDate,
     * voucherDate, startDate, endDate and expireDate.
     */
    private String createTime;
    private Long demandID;
    private String demandName;
    /**
     * taxAmount, taxPrice and totalPrice have no initializer and stay null until set, unlike
     * pretaxAmount and pretaxPrice just below, which start at 0.0. Nothing here computes any of
     * them from another.
     */
    private Double taxAmount;
    private Double taxPrice;
    private Double totalPrice;
    private Double pretaxAmount = 0.0;
    private Double pretaxPrice = 0.0;
    private String productionDate;
    private Long supplierID;
    private String supplierName;
    private String standardUnit;
    /**
     * Unit names are plain strings. The numbers tied to them by name (purchaseUnitper,
     * orderUnitper, costUnitper) are separate primitive fields that this class never checks
     * against the names, and standardUnit and assistUnit have no such number field at all.
     */
    private String purchaseUnit;
    private String orderUnit;
    private String costUnit;
    /**
     * The annotation fixes the JSON key at isBatch. The field is a String, not a boolean, so
     * whatever flag text arrives is passed through as is and this class gives it no meaning.
     */
    @JsonProperty("isBatch")
    private String isBatch;
    @JsonProperty("isShelfLife")
    private String isShelfLife;
    /**
     * rateValue is a Double that starts null, while sendRateValue further down is a String; the
     * two are stored independently.
     */
    private Double rateValue;
    private Long houseID;
    private String houseName;
    private Long groupID;
    private String goodsName;
    /**
     * goodsNum starts null, unlike standardNum, orderNum and costNum, so arithmetic that
     * auto-unboxes it before it is set throws NullPointerException.
     */
    private Double goodsNum;
    private String goodsMnemonicCode;
    private String goodsCode;
    private String goodsDesc;
    private Long goodsID;
    private String goodsCategoryCode;
    private Long goodsCategoryID;
    private String goodsCategoryName;
    private Long fifoID;
    private String detailRemark;
    /**
     * The check group (checkAmount, checkAuxiliaryNum, checkNum, checkPrice) is all boxed and
     * reads null until set.
     */
    private Double checkAmount;
    private Double checkAuxiliaryNum;
    private Double checkNum;
    private Double checkPrice;
    private String createBy;
    private Long detailID;
    /**
     * detailIDs is a single String; no splitting or parsing happens here, and the same applies to
     * relatedVoucherDetailIDs and goodsCategoryIDs.
     */
    private String detailIDs;
    private String itemCode;
    private String itemName;
    private Double outAmount;
    private Double outPrice;
    private Double outRemainHelperNumber;
    private Double outRemainNumber;
    /**
     * remainNumber is a Double but remainHelperNumber is a String, while outRemainNumber and
     * outRemainHelperNumber are both Double, so callers must handle each one by its declared type.
     */
    private Double remainNumber;
    /**
     * payType is a primitive int, so it reads 0 until set and can never be null; under Jackson's
     * default settings a JSON null reaches it as 0.
     */
    private int payType;
    private String purchaseNo;
    private Double purchaseNum;
    private String relatedVoucherDetailIDs;
    private String relatedVoucherNo;
    private Double sendAmount;
    private Double sendPrice;
    private String voucherDate;
    private Long voucherID;
    /**
     * voucherStatus and voucherType are also primitive ints starting at 0, with no range or code
     * check anywhere in this class.
     */
    private int voucherStatus;
    private int voucherType;
    private String voucherNo;
    private String voucherRemark;
    /**
     * Starts false. Because the getter is isSelect() and the setter is setSelect, Jackson's
     * default naming exposes this under the JSON key select, not isSelect; the same pattern gives
     * enabled and weight below.
     */
    private boolean isSelect = false;
    /**
     * standardNum, orderNum and costNum start at 0.0 so their getters return a number on a fresh
     * object. None is derived from goodsNum or from the Unitper values.
     */
    private Double standardNum = 0.0;
    /**
     * Starts true, the only flag here with a true default, so an object never passed to setEnabled
     * reads as enabled.
     */
    private boolean isEnabled = true;
    private Double orderNum = 0.0;
    private Double costNum = 0.0;
    /**
     * These primitive doubles start at 0.0 and cannot be null, so a missing value and a real zero
     * look the same. Dividing by one that was never set gives Infinity or NaN rather than an
     * exception.
     */
    private double purchaseUnitper;
    private double orderUnitper;
    private double costUnitper;
    /**
     * returnNum is a primitive double, unlike the boxed quantity fields, so it starts at 0.0 and
     * getReturnNum never returns null.
     */
    private double returnNum = 0.0;
    /**
     * Starts null, not empty, so callers must check for null before iterating.
     */
    private List<multiunit> multiUnitList;
    private String combinationQuantity;
    /**
     * risSalePrice, preSendPrice and price are held as Strings, while sendPrice and outPrice are
     * Double; this class does no conversion between them.
     */
    private String risSalePrice;
    private String preSendPrice;
    private String endDate;
    private String demandType;
    private String goodsCategoryIDs;
    private String remainHelperNumber;
    private String price;
    private String expireDate;
    private String goodsUnit;
    /**
     * shipperID, voucherDetailID and reasonID are Strings while most other ids here are Long, so
     * comparing across them needs an explicit conversion.
     */
    private String shipperID;
    private String actionBy;
    private String voucherDetailID;
    private String sendRateValue;
    /**
     * helperNumber is a String while auxiliaryNum is a Double; nothing here links the two.
     */
    private String helperNumber;
    private String startDate;
    /**
     * The accessors isGoodsNumEnable and setGoodsNumEnable give the default JSON key
     * goodsNumEnable, which matches the field name; the field starts false.
     */
    private boolean goodsNumEnable = false;
    /**
     * isTrace is a String with no annotation. Its accessors getIsTrace and setIsTrace already
     * yield the key isTrace under default naming.
     */
    private String isTrace;
    private String traceCode;
    /**
     * reason, reasonCode and reasonID are single values stored alongside traceAndReasonList, and
     * nothing here copies values between them.
     */
    private String reason;
    private String reasonCode;
    private String reasonID;
    /**
     * categoryID, categoryCode and categoryName form a second category set next to the
     * goodsCategory fields. Each is set on its own, with no check that the two sets agree.
     */
    private Long categoryID;
    private String categoryCode;
    private String categoryName;
    /**
     * Starts null. The setter stores the caller's list reference, so later changes to that list
     * show through this object.
     */
    private List<TraceAndReason> traceAndReasonList;
    /**
     * Starts false and is exposed under the default JSON key weight, since isWeight() and
     * setWeight drop the is prefix.
     */
    private boolean isWeight = false;
    /**
     * These four numbered slots pair with multiReturnUnitUnitper1 to 4 below by index. There is no
     * list form, so a fifth entry has no place, and an empty slot reads null for the name and 0.0
     * for the number.
     */
    private String multiReturnUnit1;
    private String multiReturnUnit2;
    private String multiReturnUnit3;
    private String multiReturnUnit4;
    private double multiReturnUnitUnitper1;
    private double multiReturnUnitUnitper2;
    private double multiReturnUnitUnitper3;
    private double multiReturnUnitUnitper4;
    private String purchaseBarcode;//	采购单位条码
    private String orderBarcode;//	配送单位条码
    private String costBarcode;//	核算单位条码
    private String assistBarcode;//	辅助单位条码
    private String standardBarcode;//	标准单位条码

    /**
     * Static nested, so it can be built without an outer DeliveryGoods instance, which Jackson
     * needs in order to create multiUnitList elements on their own. It has only the implicit
     * no-argument constructor and plain accessors.
     */
    public static class multiunit {
        private String unit;
        /**
         * sort is stored as a String. This class neither orders the list by it nor implements
         * Comparable, so multiUnitList keeps whatever order it was given.
         */
        private String sort;
        /**
         * Primitive double, so an entry built without it reads 0.0.
         */
        private double unitper;
        /**
         * Free text; nothing here restricts it to known values or checks that unit is filled in.
         */
        private String unitType;

        public String getSort() {
            return sort;
        }

        public String getUnit() {
            return unit;
        }

        public String getUnitType() {
            return unitType;
        }

        public double getUnitper() {
            return unitper;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        /**
         * multiunit declares no toString, equals or hashCode. Its entries therefore print as class
         * name plus identity hash inside DeliveryGoods.toString and compare by identity.
         */
        public void setUnitper(double unitper) {
            this.unitper = unitper;
        }
    }

    /**
     * Each getter returns the stored value exactly, with no fallback from null to a default, so a
     * boxed field with no initializer reads null until it is set.
     */
    public String getActionBy() {
        return actionBy;
    }

    public Long getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getAssistBarcode() {
        return assistBarcode;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    /**
     * Returns 0.0 on a fresh object because of the field initializer, but null if
     * setAuxiliaryNum(null) was called.
     */
    public Double getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public Long getBillDetailID() {
        return billDetailID;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public Long getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Double getCheckAmount() {
        return checkAmount;
    }

    public Double getCheckAuxiliaryNum() {
        return checkAuxiliaryNum;
    }

    public Double getCheckNum() {
        return checkNum;
    }

    public Double getCheckPrice() {
        return checkPrice;
    }

    public String getCombinationQuantity() {
        return combinationQuantity;
    }

    public String getCostBarcode() {
        return costBarcode;
    }

    public Double getCostNum() {
        return costNum;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public double getCostUnitper() {
        return costUnitper;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDemandType() {
        return demandType;
    }

    public Long getDetailID() {
        return detailID;
    }

    public String getDetailIDs() {
        return detailIDs;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public Long getFifoID() {
        return fifoID;
    }

    public String getGoodsCategoryCode() {
        return goodsCategoryCode;
    }

    public Long getGoodsCategoryID() {
        return goodsCategoryID;
    }

    public String getGoodsCategoryIDs() {
        return goodsCategoryIDs;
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

    public Long getGoodsID() {
        return goodsID;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Can return null, so callers unboxing the result into a double must check first.
     */
    public Double getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getHelperNumber() {
        return helperNumber;
    }

    public Long getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    /**
     * Returns the raw isBatch text. The key this getter derives, isBatch, matches the field and
     * setter annotations, so reading and writing use one name.
     */
    public String getIsBatch() {
        return isBatch;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public String getIsTrace() {
        return isTrace;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getMultiReturnUnit1() {
        return multiReturnUnit1;
    }

    public String getMultiReturnUnit2() {
        return multiReturnUnit2;
    }

    public String getMultiReturnUnit3() {
        return multiReturnUnit3;
    }

    public String getMultiReturnUnit4() {
        return multiReturnUnit4;
    }

    public double getMultiReturnUnitUnitper1() {
        return multiReturnUnitUnitper1;
    }

    public double getMultiReturnUnitUnitper2() {
        return multiReturnUnitUnitper2;
    }

    public double getMultiReturnUnitUnitper3() {
        return multiReturnUnitUnitper3;
    }

    public double getMultiReturnUnitUnitper4() {
        return multiReturnUnitUnitper4;
    }

    /**
     * Returns the stored list itself, not a copy, and null until a list is set, so adding to the
     * returned list changes this object.
     */
    public List<multiunit> getMultiUnitList() {
        return multiUnitList;
    }

    public String getOrderBarcode() {
        return orderBarcode;
    }

    public Double getOrderNum() {
        return orderNum;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public double getOrderUnitper() {
        return orderUnitper;
    }

    public Double getOutAmount() {
        return outAmount;
    }

    public Double getOutPrice() {
        return outPrice;
    }

    public Double getOutRemainHelperNumber() {
        return outRemainHelperNumber;
    }

    public Double getOutRemainNumber() {
        return outRemainNumber;
    }

    public int getPayType() {
        return payType;
    }

    public String getPreSendPrice() {
        return preSendPrice;
    }

    public Double getPretaxAmount() {
        return pretaxAmount;
    }

    public Double getPretaxPrice() {
        return pretaxPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getPurchaseBarcode() {
        return purchaseBarcode;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public Double getPurchaseNum() {
        return purchaseNum;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public double getPurchaseUnitper() {
        return purchaseUnitper;
    }

    public Double getRateValue() {
        return rateValue;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getReasonID() {
        return reasonID;
    }

    public String getRelatedVoucherDetailIDs() {
        return relatedVoucherDetailIDs;
    }

    public String getRelatedVoucherNo() {
        return relatedVoucherNo;
    }

    public String getRemainHelperNumber() {
        return remainHelperNumber;
    }

    public Double getRemainNumber() {
        return remainNumber;
    }

    public double getReturnNum() {
        return returnNum;
    }

    public String getRisSalePrice() {
        return risSalePrice;
    }

    public Double getSendAmount() {
        return sendAmount;
    }

    public Double getSendPrice() {
        return sendPrice;
    }

    public String getSendRateValue() {
        return sendRateValue;
    }

    public String getShipperID() {
        return shipperID;
    }

    public String getStandardBarcode() {
        return standardBarcode;
    }

    public Double getStandardNum() {
        return standardNum;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public String getStartDate() {
        return startDate;
    }

    public Long getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public Double getTaxPrice() {
        return taxPrice;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    /**
     * Returns the stored reference directly; it is null until setTraceAndReasonList runs.
     */
    public List<TraceAndReason> getTraceAndReasonList() {
        return traceAndReasonList;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public String getVoucherDetailID() {
        return voucherDetailID;
    }

    public Long getVoucherID() {
        return voucherID;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getVoucherRemark() {
        return voucherRemark;
    }

    public int getVoucherStatus() {
        return voucherStatus;
    }

    public int getVoucherType() {
        return voucherType;
    }

    /**
     * Because this boolean getter is named isEnabled, Jackson's default naming maps it to the key
     * enabled. A payload that uses isEnabled would not bind to setEnabled.
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isGoodsNumEnable() {
        return goodsNumEnable;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isWeight() {
        return isWeight;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setAllotID(Long allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setAssistBarcode(String assistBarcode) {
        this.assistBarcode = assistBarcode;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    /**
     * Stores the argument as given, including null, which discards the 0.0 default.
     */
    public void setAuxiliaryNum(Double auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setBillDetailID(Long billDetailID) {
        this.billDetailID = billDetailID;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryID(Long categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCheckAmount(Double checkAmount) {
        this.checkAmount = checkAmount;
    }

    public void setCheckAuxiliaryNum(Double checkAuxiliaryNum) {
        this.checkAuxiliaryNum = checkAuxiliaryNum;
    }

    public void setCheckNum(Double checkNum) {
        this.checkNum = checkNum;
    }

    public void setCheckPrice(Double checkPrice) {
        this.checkPrice = checkPrice;
    }

    public void setCombinationQuantity(String combinationQuantity) {
        this.combinationQuantity = combinationQuantity;
    }

    public void setCostBarcode(String costBarcode) {
        this.costBarcode = costBarcode;
    }

    public void setCostNum(Double costNum) {
        this.costNum = costNum;
    }

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public void setCostUnitper(double costUnitper) {
        this.costUnitper = costUnitper;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setDetailID(Long detailID) {
        this.detailID = detailID;
    }

    public void setDetailIDs(String detailIDs) {
        this.detailIDs = detailIDs;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    /**
     * This is the only way to clear the true default; Jackson reaches it through the key enabled.
     */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setFifoID(Long fifoID) {
        this.fifoID = fifoID;
    }

    public void setGoodsCategoryCode(String goodsCategoryCode) {
        this.goodsCategoryCode = goodsCategoryCode;
    }

    public void setGoodsCategoryID(Long goodsCategoryID) {
        this.goodsCategoryID = goodsCategoryID;
    }

    public void setGoodsCategoryIDs(String goodsCategoryIDs) {
        this.goodsCategoryIDs = goodsCategoryIDs;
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

    public void setGoodsID(Long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Accepts null and does not touch standardNum, orderNum or costNum, so those keep their
     * previous values.
     */
    public void setGoodsNum(Double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsNumEnable(boolean goodsNumEnable) {
        this.goodsNumEnable = goodsNumEnable;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setHelperNumber(String helperNumber) {
        this.helperNumber = helperNumber;
    }

    public void setHouseID(Long houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    /**
     * Annotated like the field so the JSON key isBatch binds here, even though the parameter is
     * named batch.
     */
    @JsonProperty("isBatch")
    public void setIsBatch(String batch) {
        isBatch = batch;
    }

    /**
     * Follows the same pattern as setIsBatch and binds the JSON key isShelfLife.
     */
    @JsonProperty("isShelfLife")
    public void setIsShelfLife(String shelfLife) {
        isShelfLife = shelfLife;
    }

    public void setIsTrace(String isTrace) {
        this.isTrace = isTrace;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMultiReturnUnit1(String multiReturnUnit1) {
        this.multiReturnUnit1 = multiReturnUnit1;
    }

    public void setMultiReturnUnit2(String multiReturnUnit2) {
        this.multiReturnUnit2 = multiReturnUnit2;
    }

    public void setMultiReturnUnit3(String multiReturnUnit3) {
        this.multiReturnUnit3 = multiReturnUnit3;
    }

    public void setMultiReturnUnit4(String multiReturnUnit4) {
        this.multiReturnUnit4 = multiReturnUnit4;
    }

    public void setMultiReturnUnitUnitper1(double multiReturnUnitUnitper1) {
        this.multiReturnUnitUnitper1 = multiReturnUnitUnitper1;
    }

    public void setMultiReturnUnitUnitper2(double multiReturnUnitUnitper2) {
        this.multiReturnUnitUnitper2 = multiReturnUnitUnitper2;
    }

    public void setMultiReturnUnitUnitper3(double multiReturnUnitUnitper3) {
        this.multiReturnUnitUnitper3 = multiReturnUnitUnitper3;
    }

    public void setMultiReturnUnitUnitper4(double multiReturnUnitUnitper4) {
        this.multiReturnUnitUnitper4 = multiReturnUnitUnitper4;
    }

    /**
     * Keeps the caller's list rather than a copy. Passing null returns to the unset state, which
     * getMultiUnitList then reports as null.
     */
    public void setMultiUnitList(List<multiunit> multiUnitList) {
        this.multiUnitList = multiUnitList;
    }

    public void setOrderBarcode(String orderBarcode) {
        this.orderBarcode = orderBarcode;
    }

    public void setOrderNum(Double orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setOrderUnitper(double orderUnitper) {
        this.orderUnitper = orderUnitper;
    }

    public void setOutAmount(Double outAmount) {
        this.outAmount = outAmount;
    }

    public void setOutPrice(Double outPrice) {
        this.outPrice = outPrice;
    }

    public void setOutRemainHelperNumber(Double outRemainHelperNumber) {
        this.outRemainHelperNumber = outRemainHelperNumber;
    }

    public void setOutRemainNumber(Double outRemainNumber) {
        this.outRemainNumber = outRemainNumber;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPreSendPrice(String preSendPrice) {
        this.preSendPrice = preSendPrice;
    }

    public void setPretaxAmount(Double pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public void setPretaxPrice(Double pretaxPrice) {
        this.pretaxPrice = pretaxPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setPurchaseBarcode(String purchaseBarcode) {
        this.purchaseBarcode = purchaseBarcode;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public void setPurchaseNum(Double purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setPurchaseUnitper(double purchaseUnitper) {
        this.purchaseUnitper = purchaseUnitper;
    }

    public void setRateValue(Double rateValue) {
        this.rateValue = rateValue;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setReasonID(String reasonID) {
        this.reasonID = reasonID;
    }

    public void setRelatedVoucherDetailIDs(String relatedVoucherDetailIDs) {
        this.relatedVoucherDetailIDs = relatedVoucherDetailIDs;
    }

    public void setRelatedVoucherNo(String relatedVoucherNo) {
        this.relatedVoucherNo = relatedVoucherNo;
    }

    public void setRemainHelperNumber(String remainHelperNumber) {
        this.remainHelperNumber = remainHelperNumber;
    }

    public void setRemainNumber(Double remainNumber) {
        this.remainNumber = remainNumber;
    }

    /**
     * Takes a primitive, so a caller passing a boxed null Double fails with NullPointerException
     * during unboxing at the call site.
     */
    public void setReturnNum(double returnNum) {
        this.returnNum = returnNum;
    }

    public void setRisSalePrice(String risSalePrice) {
        this.risSalePrice = risSalePrice;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSendAmount(Double sendAmount) {
        this.sendAmount = sendAmount;
    }

    public void setSendPrice(Double sendPrice) {
        this.sendPrice = sendPrice;
    }

    public void setSendRateValue(String sendRateValue) {
        this.sendRateValue = sendRateValue;
    }

    public void setShipperID(String shipperID) {
        this.shipperID = shipperID;
    }

    public void setStandardBarcode(String standardBarcode) {
        this.standardBarcode = standardBarcode;
    }

    /**
     * Like the other quantities that start at 0.0, this accepts null and so replaces the default.
     */
    public void setStandardNum(Double standardNum) {
        this.standardNum = standardNum;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSupplierID(Long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxPrice(Double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Stores the reference exactly as passed, so the list is shared with the caller.
     */
    public void setTraceAndReasonList(List<TraceAndReason> traceAndReasonList) {
        this.traceAndReasonList = traceAndReasonList;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public void setVoucherDetailID(String voucherDetailID) {
        this.voucherDetailID = voucherDetailID;
    }

    public void setVoucherID(Long voucherID) {
        this.voucherID = voucherID;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public void setVoucherRemark(String voucherRemark) {
        this.voucherRemark = voucherRemark;
    }

    public void setVoucherStatus(int voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    /**
     * Sets the isWeight flag, which Jackson reaches under the key weight by default naming.
     */
    public void setWeight(boolean weight) {
        isWeight = weight;
    }

    /**
     * Lists every field in declaration order through its getter, joined by string concatenation.
     * Null references print as null, primitives as their numeric or boolean text, and the two list
     * fields through their list's own toString.
     */
    @Override
    public String toString() {
        // For a freshly built object the text begins DeliveryGoods(allotID=null, allotName=null,
        // assistUnit=null, auxiliaryNum=0.0, batchNumber=null. It later shows payType=0,
        // isSelect=false, isEnabled=true and returnNum=0.0, and multiUnitList=null until a list is
        // set.
        return "DeliveryGoods(allotID=" + this.getAllotID() + ", allotName=" + this.getAllotName() + ", assistUnit=" + this.getAssistUnit() + ", auxiliaryNum=" + this.getAuxiliaryNum() + ", batchNumber=" + this.getBatchNumber() + ", billDetailID=" + this.getBillDetailID() + ", createTime=" + this.getCreateTime() + ", demandID=" + this.getDemandID() + ", demandName=" + this.getDemandName() + ", taxAmount=" + this.getTaxAmount() + ", taxPrice=" + this.getTaxPrice() + ", totalPrice=" + this.getTotalPrice() + ", pretaxAmount=" + this.getPretaxAmount() + ", pretaxPrice=" + this.getPretaxPrice() + ", productionDate=" + this.getProductionDate() + ", supplierID=" + this.getSupplierID() + ", supplierName=" + this.getSupplierName() + ", standardUnit=" + this.getStandardUnit() + ", purchaseUnit=" + this.getPurchaseUnit() + ", orderUnit=" + this.getOrderUnit() + ", costUnit=" + this.getCostUnit() + ", isBatch=" + this.getIsBatch() + ", isShelfLife=" + this.getIsShelfLife() + ", rateValue=" + this.getRateValue() + ", houseID=" + this.getHouseID() + ", houseName=" + this.getHouseName() + ", groupID=" + this.getGroupID() + ", goodsName=" + this.getGoodsName() + ", goodsNum=" + this.getGoodsNum() + ", goodsMnemonicCode=" + this.getGoodsMnemonicCode() + ", goodsCode=" + this.getGoodsCode() + ", goodsDesc=" + this.getGoodsDesc() + ", goodsID=" + this.getGoodsID() + ", goodsCategoryCode=" + this.getGoodsCategoryCode() + ", goodsCategoryID=" + this.getGoodsCategoryID() + ", goodsCategoryName=" + this.getGoodsCategoryName() + ", fifoID=" + this.getFifoID() + ", detailRemark=" + this.getDetailRemark() + ", checkAmount=" + this.getCheckAmount() + ", checkAuxiliaryNum=" + this.getCheckAuxiliaryNum() + ", checkNum=" + this.getCheckNum() + ", checkPrice=" + this.getCheckPrice() + ", createBy=" + this.getCreateBy() + ", detailID=" + this.getDetailID() + ", detailIDs=" + this.getDetailIDs() + ", itemCode=" + this.getItemCode() + ", itemName=" + this.getItemName() + ", outAmount=" + this.getOutAmount() + ", outPrice=" + this.getOutPrice() + ", outRemainHelperNumber=" + this.getOutRemainHelperNumber() + ", outRemainNumber=" + this.getOutRemainNumber() + ", remainNumber=" + this.getRemainNumber() + ", payType=" + this.getPayType() + ", purchaseNo=" + this.getPurchaseNo() + ", purchaseNum=" + this.getPurchaseNum() + ", relatedVoucherDetailIDs=" + this.getRelatedVoucherDetailIDs() + ", relatedVoucherNo=" + this.getRelatedVoucherNo() + ", sendAmount=" + this.getSendAmount() + ", sendPrice=" + this.getSendPrice() + ", voucherDate=" + this.getVoucherDate() + ", voucherID=" + this.getVoucherID() + ", voucherStatus=" + this.getVoucherStatus() + ", voucherType=" + this.getVoucherType() + ", voucherNo=" + this.getVoucherNo() + ", voucherRemark=" + this.getVoucherRemark() + ", isSelect=" + this.isSelect() + ", standardNum=" + this.getStandardNum() + ", isEnabled=" + this.isEnabled() + ", orderNum=" + this.getOrderNum() + ", costNum=" + this.getCostNum() + ", purchaseUnitper=" + this.getPurchaseUnitper() + ", orderUnitper=" + this.getOrderUnitper() + ", costUnitper=" + this.getCostUnitper() + ", returnNum=" + this.getReturnNum() + ", multiUnitList=" + this.getMultiUnitList() + ", combinationQuantity=" + this.getCombinationQuantity() + ", risSalePrice=" + this.getRisSalePrice() + ", preSendPrice=" + this.getPreSendPrice() + ", endDate=" + this.getEndDate() + ", demandType=" + this.getDemandType() + ", goodsCategoryIDs=" + this.getGoodsCategoryIDs() + ", remainHelperNumber=" + this.getRemainHelperNumber() + ", price=" + this.getPrice() + ", expireDate=" + this.getExpireDate() + ", goodsUnit=" + this.getGoodsUnit() + ", shipperID=" + this.getShipperID() + ", actionBy=" + this.getActionBy() + ", voucherDetailID=" + this.getVoucherDetailID() + ", sendRateValue=" + this.getSendRateValue() + ", helperNumber=" + this.getHelperNumber() + ", startDate=" + this.getStartDate() + ", goodsNumEnable=" + this.isGoodsNumEnable() + ", isTrace=" + this.getIsTrace() + ", traceCode=" + this.getTraceCode() + ", reason=" + this.getReason() + ", reasonCode=" + this.getReasonCode() + ", reasonID=" + this.getReasonID() + ", categoryID=" + this.getCategoryID() + ", categoryCode=" + this.getCategoryCode() + ", categoryName=" + this.getCategoryName() + ", traceAndReasonList=" + this.getTraceAndReasonList() + ", isWeight=" + this.isWeight() + ", multiReturnUnit1=" + this.getMultiReturnUnit1() + ", multiReturnUnit2=" + this.getMultiReturnUnit2() + ", multiReturnUnit3=" + this.getMultiReturnUnit3() + ", multiReturnUnit4=" + this.getMultiReturnUnit4() + ", multiReturnUnitUnitper1=" + this.getMultiReturnUnitUnitper1() + ", multiReturnUnitUnitper2=" + this.getMultiReturnUnitUnitper2() + ", multiReturnUnitUnitper3=" + this.getMultiReturnUnitUnitper3() + ", multiReturnUnitUnitper4=" + this.getMultiReturnUnitUnitper4() + ", purchaseBarcode=" + this.getPurchaseBarcode() + ", orderBarcode=" + this.getOrderBarcode() + ", costBarcode=" + this.getCostBarcode() + ", assistBarcode=" + this.getAssistBarcode() + ", standardBarcode=" + this.getStandardBarcode() + ")";
    }
}
