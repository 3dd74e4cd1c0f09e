/*
 * Holds one result record as a plain serializable bean: a house ID, a start and end date, a count,
 * a boolean check result, and nine lists of detail rows. Seven of the lists are typed by nested
 * static row classes, and two are left as List<Object>. No method computes or validates anything:
 * each getter returns its field as stored and each setter overwrites it. A new instance therefore
 * has null in every String and List field and false in the flag until something sets them. Apart
 * from the flag, every value, including quantities, amounts and dates, is a String, so parsing and
 * format rules fall to whoever reads the bean.
 */
package com.pelvatix.supplychain.base.model;

import java.io.Serializable;
import java.util.List;

import lombok.ToString;

/**
 * The outer class has no Lombok annotation, so its toString is the Object default of class name
 * and hash code, even though its row elements print their fields. No serialVersionUID is declared,
 * so Java derives one from the class structure. Adding, removing or retyping a field changes that
 * value, and data serialized before the change then fails to deserialize. Serializing an instance
 * also needs the List implementations, and any elements put in the two Object lists, to be
 * serializable.
 */
public class InventoryTypeBean implements Serializable {

    /**
     * endDate and startDate are plain Strings with no enforced format. Comparing them as Strings
     * orders them by characters, which matches date order only when both use the same fixed-width
     * layout.
     */
    private String endDate;
    private String houseID;
    /**
     * The count is held as text and nothing here parses it. An empty or non-numeric value is
     * stored as given and fails only when a reader converts it.
     */
    private String inventoryCount;
    private String startDate;
    /**
     * This is a primitive flag, so an instance whose setter was never called reads false, and
     * false cannot be told apart from "not set".
     */
    private boolean businessDataCheckResult;
    /**
     * Each list field is null until its setter runs, not empty, so readers must check for null
     * before iterating or calling size.
     */
    private List<DiffBean> diffList;
    /**
     * Because the list is declared as List<Object>, elements of any type can be stored, no element
     * type is checked at compile time, and readers must cast each element themselves.
     */
    private List<Object> noSubtractedList;
    private List<ReverseBean> reverseList;
    private List<StoreTransferNoCheckInBean> storeTransferNoCheckInList;
    private List<ScrapBean> unChainScrapList;
    private List<UnInspectedDataBean> unInspectedData;
    /**
     * This is untyped in the same way as noSubtractedList, so readers must cast its elements.
     */
    private List<Object> unSubmitBillList;
    private List<UncheckVoucherInfoBean> uncheckVoucherInfo;
    /**
     * Its getter and setter sit after the nested types near the end of the class, but they are
     * ordinary members of this outer class.
     */
    private List<EndDayCheckBean> endDayCheckList;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getHouseID() {
        return houseID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public String getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(String inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * The getter uses the "is" prefix because the field is a primitive boolean, so JavaBeans-based
     * tools map it to the property businessDataCheckResult.
     */
    public boolean isBusinessDataCheckResult() {
        return businessDataCheckResult;
    }

    public void setBusinessDataCheckResult(boolean businessDataCheckResult) {
        this.businessDataCheckResult = businessDataCheckResult;
    }

    /**
     * The getter returns the stored list itself, not a copy, so adding to or removing from the
     * result changes this object's state. The same holds for every list getter here.
     */
    public List<DiffBean> getDiffList() {
        return diffList;
    }

    /**
     * The setter keeps the caller's reference, so later changes the caller makes to that list show
     * up here. Passing null clears the field, and no setter copies or checks its argument.
     */
    public void setDiffList(List<DiffBean> diffList) {
        this.diffList = diffList;
    }

    /**
     * Elements come back as Object, and the caller must know and cast to the real type.
     */
    public List<Object> getNoSubtractedList() {
        return noSubtractedList;
    }

    public void setNoSubtractedList(List<Object> noSubtractedList) {
        this.noSubtractedList = noSubtractedList;
    }

    public List<ReverseBean> getReverseList() {
        return reverseList;
    }

    public void setReverseList(List<ReverseBean> reverseList) {
        this.reverseList = reverseList;
    }

    public List<StoreTransferNoCheckInBean> getStoreTransferNoCheckInList() {
        return storeTransferNoCheckInList;
    }

    public void setStoreTransferNoCheckInList(List<StoreTransferNoCheckInBean> storeTransferNoCheckInList) {
        this.storeTransferNoCheckInList = storeTransferNoCheckInList;
    }

    public List<ScrapBean> getUnChainScrapList() {
        return unChainScrapList;
    }

    public void setUnChainScrapList(List<ScrapBean> unChainScrapList) {
        this.unChainScrapList = unChainScrapList;
    }

    public List<UnInspectedDataBean> getUnInspectedData() {
        return unInspectedData;
    }

    public void setUnInspectedData(List<UnInspectedDataBean> unInspectedData) {
        this.unInspectedData = unInspectedData;
    }

    public List<Object> getUnSubmitBillList() {
        return unSubmitBillList;
    }

    public void setUnSubmitBillList(List<Object> unSubmitBillList) {
        this.unSubmitBillList = unSubmitBillList;
    }

    public List<UncheckVoucherInfoBean> getUncheckVoucherInfo() {
        return uncheckVoucherInfo;
    }

    public void setUncheckVoucherInfo(List<UncheckVoucherInfoBean> uncheckVoucherInfo) {
        this.uncheckVoucherInfo = uncheckVoucherInfo;
    }

    /**
     * Lombok generates a toString that prints the class name followed by all sixteen fields and
     * their values in declaration order, null ones included. Being static, this row class holds no
     * reference to an outer instance and can be created and serialized on its own.
     */
    @ToString
    public static class DiffBean implements Serializable{

        private String supplierName;
        /**
         * Each row carries its own houseID and houseName, independent of the outer houseID.
         * Nothing here keeps the row values equal to the outer one.
         */
        private String houseID;
        private String supplierID;
        /**
         * storeVoucherNo and voucherNo are separate fields, and no link between them is enforced.
         */
        private String storeVoucherNo;
        private String goodsID;
        /**
         * diffNum, deliveryNum and acceptNum are quantities kept as text. No arithmetic relation
         * among them is computed or checked here.
         */
        private String diffNum;
        /**
         * allotID and allotName are set independently, so nothing guarantees the name matches the
         * ID.
         */
        private String allotID;
        private String standardUnit;
        private String allotName;
        private String voucherNo;
        private String houseName;
        private String deliveryNum;
        private String goodsCode;
        private String acceptNum;
        /**
         * billNo is a further document number kept apart from both voucher numbers.
         */
        private String billNo;
        private String goodsName;

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getHouseID() {
            return houseID;
        }

        public void setHouseID(String houseID) {
            this.houseID = houseID;
        }

        public String getSupplierID() {
            return supplierID;
        }

        public void setSupplierID(String supplierID) {
            this.supplierID = supplierID;
        }

        public String getStoreVoucherNo() {
            return storeVoucherNo;
        }

        public void setStoreVoucherNo(String storeVoucherNo) {
            this.storeVoucherNo = storeVoucherNo;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public String getDiffNum() {
            return diffNum;
        }

        public void setDiffNum(String diffNum) {
            this.diffNum = diffNum;
        }

        public String getAllotID() {
            return allotID;
        }

        public void setAllotID(String allotID) {
            this.allotID = allotID;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public String getAllotName() {
            return allotName;
        }

        public void setAllotName(String allotName) {
            this.allotName = allotName;
        }

        public String getVoucherNo() {
            return voucherNo;
        }

        public void setVoucherNo(String voucherNo) {
            this.voucherNo = voucherNo;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getDeliveryNum() {
            return deliveryNum;
        }

        public void setDeliveryNum(String deliveryNum) {
            this.deliveryNum = deliveryNum;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getAcceptNum() {
            return acceptNum;
        }

        public void setAcceptNum(String acceptNum) {
            this.acceptNum = acceptNum;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
    }

    /**
     * Lombok's toString covers all ten fields in declaration order.
     */
    @ToString
    public static class ReverseBean implements Serializable{

        private String supplierName;
        /**
         * The amount is kept as text and is never parsed, rounded or checked.
         */
        private String amount;
        private String supplierID;
        private String allotID;
        private String allotName;
        /**
         * createTime and billDate are both free-form Strings with no format enforced and no order
         * checked between them.
         */
        private String createTime;
        private String billStatus;
        private String billDate;
        private String billNo;
        /**
         * This is a String rather than a boolean, so its accessors are getIsChecked and
         * setIsChecked, and whatever text the source supplies is kept as-is.
         */
        private String isChecked;

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSupplierID() {
            return supplierID;
        }

        public void setSupplierID(String supplierID) {
            this.supplierID = supplierID;
        }

        public String getAllotID() {
            return allotID;
        }

        public void setAllotID(String allotID) {
            this.allotID = allotID;
        }

        public String getAllotName() {
            return allotName;
        }

        public void setAllotName(String allotName) {
            this.allotName = allotName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBillStatus() {
            return billStatus;
        }

        public void setBillStatus(String billStatus) {
            this.billStatus = billStatus;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }
    }

    /**
     * Lombok's toString covers all nine fields in declaration order.
     */
    @ToString
    public static class StoreTransferNoCheckInBean implements Serializable{

        private String voucherNo;
        private String houseName;
        private String houseID;
        /**
         * The total price is kept as text and is not parsed here.
         */
        private String totalPrice;
        private String voucherID;
        private String allotID;
        /**
         * voucherDate is a plain String with no format enforced.
         */
        private String voucherDate;
        private String allotName;
        /**
         * voucherType is free text, and no fixed set of values is enforced.
         */
        private String voucherType;

        public String getVoucherNo() {
            return voucherNo;
        }

        public void setVoucherNo(String voucherNo) {
            this.voucherNo = voucherNo;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getHouseID() {
            return houseID;
        }

        public void setHouseID(String houseID) {
            this.houseID = houseID;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }

        public String getAllotID() {
            return allotID;
        }

        public void setAllotID(String allotID) {
            this.allotID = allotID;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public String getAllotName() {
            return allotName;
        }

        public void setAllotName(String allotName) {
            this.allotName = allotName;
        }

        public String getVoucherType() {
            return voucherType;
        }

        public void setVoucherType(String voucherType) {
            this.voucherType = voucherType;
        }
    }

    /**
     * This is the largest row type, with twenty-nine String fields. Lombok's toString prints every
     * one of them, including arrayJson in full, so printed output can be long.
     */
    @ToString
    public static class ScrapBean implements Serializable{

        /**
         * costUnit, costNum, num and costUnitper are numeric-looking text. None of them is parsed,
         * and no relation among them is computed.
         */
        private String costUnit;
        private String costNum;
        /**
         * This row has its own endDate, and startDate further down, separate from the outer
         * record's dates. Nothing ties the two ranges together.
         */
        private String endDate;
        private String itemCode;
        private String itemUnit;
        private String num;
        private String remark;
        private String scrapReasonName;
        private String demandType;
        private String demandName;
        private String houseName;
        private String itemID;
        private String itemName;
        /**
         * scrapTypeID, scrapType and scrapTypeName are three independent fields, so setting one
         * does not update the others. The same goes for scrapReasonID and scrapReasonName.
         */
        private String scrapTypeID;
        private String scrapType;
        private String houseID;
        private String scrapTypeName;
        /**
         * groupID is a String here, even though other classes in this package hold a groupID as a
         * long.
         */
        private String groupID;
        /**
         * This is text, not a boolean or enum, and the accepted values are left to the reader.
         */
        private String saveOrAudit;
        /**
         * The JSON is kept as a raw String, and nothing here parses, validates or splits it.
         */
        private String arrayJson;
        private String createBy;
        private String demandID;
        private String createTime;
        private String scrapDate;
        private String costUnitper;
        private String scrapID;
        private String startDate;
        /**
         * status is free text with no allowed values defined here.
         */
        private String status;
        private String scrapReasonID;

        public String getCostUnit() {
            return costUnit;
        }

        public void setCostUnit(String costUnit) {
            this.costUnit = costUnit;
        }

        public String getCostNum() {
            return costNum;
        }

        public void setCostNum(String costNum) {
            this.costNum = costNum;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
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

        public String getScrapReasonName() {
            return scrapReasonName;
        }

        public void setScrapReasonName(String scrapReasonName) {
            this.scrapReasonName = scrapReasonName;
        }

        public String getDemandType() {
            return demandType;
        }

        public void setDemandType(String demandType) {
            this.demandType = demandType;
        }

        public String getDemandName() {
            return demandName;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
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

        public String getScrapTypeID() {
            return scrapTypeID;
        }

        public void setScrapTypeID(String scrapTypeID) {
            this.scrapTypeID = scrapTypeID;
        }

        public String getScrapType() {
            return scrapType;
        }

        public void setScrapType(String scrapType) {
            this.scrapType = scrapType;
        }

        public String getHouseID() {
            return houseID;
        }

        public void setHouseID(String houseID) {
            this.houseID = houseID;
        }

        public String getScrapTypeName() {
            return scrapTypeName;
        }

        public void setScrapTypeName(String scrapTypeName) {
            this.scrapTypeName = scrapTypeName;
        }

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public String getSaveOrAudit() {
            return saveOrAudit;
        }

        public void setSaveOrAudit(String saveOrAudit) {
            this.saveOrAudit = saveOrAudit;
        }

        public String getArrayJson() {
            return arrayJson;
        }

        public void setArrayJson(String arrayJson) {
            this.arrayJson = arrayJson;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getDemandID() {
            return demandID;
        }

        public void setDemandID(String demandID) {
            this.demandID = demandID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getScrapDate() {
            return scrapDate;
        }

        public void setScrapDate(String scrapDate) {
            this.scrapDate = scrapDate;
        }

        public String getCostUnitper() {
            return costUnitper;
        }

        public void setCostUnitper(String costUnitper) {
            this.costUnitper = costUnitper;
        }

        public String getScrapID() {
            return scrapID;
        }

        public void setScrapID(String scrapID) {
            this.scrapID = scrapID;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getScrapReasonID() {
            return scrapReasonID;
        }

        public void setScrapReasonID(String scrapReasonID) {
            this.scrapReasonID = scrapReasonID;
        }
    }

    /**
     * Lombok's toString covers all eight fields in declaration order.
     */
    @ToString
    public static class UnInspectedDataBean implements Serializable {

        private String supplierName;
        private String date;
        private String supplierID;
        /**
         * This is a text flag, not a boolean, and values are kept exactly as supplied.
         */
        private String isSupplier;
        private String allotID;
        /**
         * type is free text, and no set of allowed values is enforced.
         */
        private String type;
        /**
         * The difference quantity is text, as in DiffBean, and is not parsed.
         */
        private String diffNum;
        private String allotName;

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getSupplierID() {
            return supplierID;
        }

        public void setSupplierID(String supplierID) {
            this.supplierID = supplierID;
        }

        public String getIsSupplier() {
            return isSupplier;
        }

        public void setIsSupplier(String isSupplier) {
            this.isSupplier = isSupplier;
        }

        public String getAllotID() {
            return allotID;
        }

        public void setAllotID(String allotID) {
            this.allotID = allotID;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDiffNum() {
            return diffNum;
        }

        public void setDiffNum(String diffNum) {
            this.diffNum = diffNum;
        }

        public String getAllotName() {
            return allotName;
        }

        public void setAllotName(String allotName) {
            this.allotName = allotName;
        }
    }

    /**
     * Lombok's toString covers all five fields in field order, which puts voucherType before
     * voucherID even though the accessors appear in the opposite order.
     */
    @ToString
    public static class UncheckVoucherInfoBean implements Serializable {

        private String voucherNo;
        private String houseName;
        private String houseID;
        private String voucherType;
        private String voucherID;

        public String getVoucherNo() {
            return voucherNo;
        }

        public void setVoucherNo(String voucherNo) {
            this.voucherNo = voucherNo;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getHouseID() {
            return houseID;
        }

        public void setHouseID(String houseID) {
            this.houseID = houseID;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }

        public String getVoucherType() {
            return voucherType;
        }

        public void setVoucherType(String voucherType) {
            this.voucherType = voucherType;
        }
    }

    /**
     * This outer-class getter, like the other list getters, returns the stored reference, or null
     * when the list was never set.
     */
    public List<EndDayCheckBean> getEndDayCheckList() {
        return endDayCheckList;
    }

    /**
     * The setter stores the reference unchanged, and null is accepted.
     */
    public void setEndDayCheckList(List<EndDayCheckBean> endDayCheckList) {
        this.endDayCheckList = endDayCheckList;
    }

    /**
     * Lombok's toString covers its three fields in declaration order.
     */
    @ToString
    public static class EndDayCheckBean implements Serializable {

        private String demandID;
        /**
         * The date is a plain String, and status is likewise free text.
         */
        private String voucherDate;
        private String status;

        public String getDemandID() {
            return demandID;
        }

        public void setDemandID(String demandID) {
            this.demandID = demandID;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
