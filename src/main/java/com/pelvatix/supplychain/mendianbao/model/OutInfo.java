/*
 * Holds a summary record and a list of detail records made only of string fields, plus one boolean
 * on the summary. Each value is filled through a setter and read back through its getter
 * unchanged. Only the detail type implements Android's Parcelable: it writes every field as a
 * string into a Parcel, and a protected constructor, called by the CREATOR, reads them back in the
 * same fixed order. Nothing here computes, checks or links values. Quantities, prices and dates
 * stay as text, and the summary and detail types share field names without any code keeping them
 * consistent.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Container with no behaviour of its own. It does not implement Parcelable, so only its
 * RecordsBean items, not the whole object, can be written to a Parcel. Both fields start null, so
 * a caller must set them or guard against null before use.
 */
public class OutInfo {

    /**
     * Single summary entry; it stays null until setRecord runs, and nothing here creates a
     * default.
     */
    private RecordBean record;
    /**
     * Detail entries. The list reference is kept as given, so its type, order, duplicates and null
     * elements are whatever the setter received.
     */
    private List<RecordsBean> records;

    /**
     * Returns the stored RecordBean itself, so setters called on the result change this object's
     * state directly.
     */
    public RecordBean getRecord() {
        return record;
    }

    /**
     * Stores the reference with no null check; passing null clears the summary.
     */
    public void setRecord(RecordBean record) {
        this.record = record;
    }

    /**
     * Returns the same list object held in the field, not a copy. Adding or removing through the
     * result changes this object, and the result is null if setRecords was never called.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to that list show
     * through getRecords. An empty list and null are both accepted and stay distinct.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Summary entry made of string fields and one boolean. Unlike RecordsBean it is not
     * Parcelable, so it cannot be written to a Parcel as is. Several names, such as voucherID,
     * supplierID and houseName, also appear in RecordsBean, but no code copies or compares them
     * between the two types.
     */
    public static class RecordBean {

        /**
         * Every field here except flag is a String that starts null. The class does no parsing,
         * trimming or format checks, so a getter returns exactly what was last set, null included.
         */
        private String houseID;
        private String houseName;
        private String payType;
        private String supplierID;
        private String voucherID;
        private String auditBy;
        private String supplierName;
        /**
         * Held as text rather than a number, so a caller that sums or compares totals must parse
         * it and handle null, blank or malformed values itself. For example, "12.5" and "12.50"
         * are different strings here.
         */
        private String totalNum;
        private String allotName;
        private String voucherStatus;
        private String parentType;
        /**
         * A String, not a boolean, so any test on it is a string comparison done by the caller;
         * this class gives its values no meaning.
         */
        private String isInOut;
        private String shipperName;
        private String purchaseNo;
        private String isSubtracted;
        private String auditTime;
        private String voucherType;
        private String shipperID;
        private String voucherRemark;
        /**
         * Also text; no code here relates it to totalNum or to the RecordsBean amounts.
         */
        private String totalPrice;
        private String allotID;
        private String createTime;
        private String voucherNo;
        private String printNum;
        private String qualityStatus;
        private String createBy;
        private String groupID;
        private String voucherDate;
        /**
         * The only primitive field, so it starts false rather than null, and a source that never
         * sets it leaves it false.
         */
        private boolean flag;

        /**
         * Each accessor pair below reads or writes one field directly, with no copy, default or
         * validation.
         */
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

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getSupplierID() {
            return supplierID;
        }

        public void setSupplierID(String supplierID) {
            this.supplierID = supplierID;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }

        public String getAuditBy() {
            return auditBy;
        }

        public void setAuditBy(String auditBy) {
            this.auditBy = auditBy;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public String getAllotName() {
            return allotName;
        }

        public void setAllotName(String allotName) {
            this.allotName = allotName;
        }

        public String getVoucherStatus() {
            return voucherStatus;
        }

        public void setVoucherStatus(String voucherStatus) {
            this.voucherStatus = voucherStatus;
        }

        public String getParentType() {
            return parentType;
        }

        public void setParentType(String parentType) {
            this.parentType = parentType;
        }

        public String getIsInOut() {
            return isInOut;
        }

        public void setIsInOut(String isInOut) {
            this.isInOut = isInOut;
        }

        public String getShipperName() {
            return shipperName;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public String getPurchaseNo() {
            return purchaseNo;
        }

        public void setPurchaseNo(String purchaseNo) {
            this.purchaseNo = purchaseNo;
        }

        public String getIsSubtracted() {
            return isSubtracted;
        }

        public void setIsSubtracted(String isSubtracted) {
            this.isSubtracted = isSubtracted;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getVoucherType() {
            return voucherType;
        }

        public void setVoucherType(String voucherType) {
            this.voucherType = voucherType;
        }

        public String getShipperID() {
            return shipperID;
        }

        public void setShipperID(String shipperID) {
            this.shipperID = shipperID;
        }

        public String getVoucherRemark() {
            return voucherRemark;
        }

        public void setVoucherRemark(String voucherRemark) {
            this.voucherRemark = voucherRemark;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getAllotID() {
            return allotID;
        }

        public void setAllotID(String allotID) {
            this.allotID = allotID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getVoucherNo() {
            return voucherNo;
        }

        public void setVoucherNo(String voucherNo) {
            this.voucherNo = voucherNo;
        }

        public String getPrintNum() {
            return printNum;
        }

        public void setPrintNum(String printNum) {
            this.printNum = printNum;
        }

        public String getQualityStatus() {
            return qualityStatus;
        }

        public void setQualityStatus(String qualityStatus) {
            this.qualityStatus = qualityStatus;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        /**
         * Getter in the isX form; it returns false until setFlag(true) runs.
         */
        public boolean isFlag() {
            return flag;
        }

        /**
         * Overwrites the flag; nothing else in this class reads or changes it.
         */
        public void setFlag(boolean flag) {
            this.flag = flag;
        }

    }

    /**
     * Detail entry that implements Parcelable so it can be written to a Parcel and rebuilt from
     * one; all of its fields are Strings. The parcel layout is simply the fields in declaration
     * order, one string each. Because of that, writeToParcel, the Parcel constructor and the field
     * list must always be changed together.
     */
    public static class RecordsBean implements Parcelable {

        /**
         * Declared explicitly because the Parcel constructor below would otherwise suppress Java's
         * default constructor. It leaves every field null, and values are then supplied through
         * the setters.
         */
        public RecordsBean() {
        }

        @Override
        public int describeContents() {
            // Zero means the written contents include no file descriptors, which holds because
            // writeToParcel writes only strings.
            return 0;
        }

        /**
         * Writes each field with writeString in the exact order the Parcel constructor reads them.
         * Parcel.writeString accepts null, so unset fields travel as null and come back as null.
         * The flags argument is not used, and no version marker or field count is written. A
         * reader built against a different field order would therefore misassign values without
         * noticing.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Worked case of why order matters: suppose a new write were put before this line and
            // the constructor left as is. Then auditBy would receive the new value, itemCode would
            // receive auditBy's value, every later field would shift one place, and the final
            // write would go unread.
            dest.writeString(auditBy);
            dest.writeString(itemCode);
            dest.writeString(allotName);
            dest.writeString(rateValue);
            dest.writeString(itemName);
            dest.writeString(payType);
            dest.writeString(balanceNum);
            dest.writeString(checkAuxiliaryNum);
            dest.writeString(purchaseNo);
            dest.writeString(voucherDate);
            dest.writeString(billDetailID);
            dest.writeString(goodsMnemonicCode);
            dest.writeString(goodsName);
            dest.writeString(billNo);
            dest.writeString(goodsDesc);
            dest.writeString(batchNumber);
            dest.writeString(supplierID);
            dest.writeString(auxiliaryNum);
            dest.writeString(goodsID);
            dest.writeString(voucherDetailID);
            dest.writeString(billDate);
            dest.writeString(detailRemark);
            dest.writeString(checkAmount);
            dest.writeString(inventoryDetailID);
            // The extension fields are written as 6, 5, then 2, 1, 4, 3, matching their
            // declaration order rather than numeric order. Sorting them in this method alone would
            // swap values on the reading side. For example, extfield6 would come back holding
            // extfield1's value.
            dest.writeString(extfield6);
            dest.writeString(extfield5);
            dest.writeString(taxAmount);
            dest.writeString(isInOut);
            // Part of the same out-of-sequence run; keep this order identical to the matching
            // reads in the constructor.
            dest.writeString(extfield2);
            dest.writeString(extfield1);
            dest.writeString(extfield4);
            dest.writeString(extfield3);
            dest.writeString(outAmount);
            dest.writeString(checkNum);
            dest.writeString(pretaxAmount);
            dest.writeString(isBatch);
            dest.writeString(allotID);
            dest.writeString(sendAmount);
            dest.writeString(referPrice);
            dest.writeString(houseName);
            dest.writeString(demandName);
            dest.writeString(productionDate);
            dest.writeString(goodsNum);
            dest.writeString(supplierName);
            dest.writeString(sendPrice);
            dest.writeString(assistUnit);
            dest.writeString(fifoID);
            dest.writeString(goodsCategoryCode);
            dest.writeString(checkPrice);
            dest.writeString(pretaxPrice);
            dest.writeString(detailID);
            dest.writeString(isShelfLife);
            dest.writeString(standardUnit);
            dest.writeString(outPrice);
            dest.writeString(createBy);
            dest.writeString(goodsCategoryID);
            dest.writeString(createTime);
            dest.writeString(voucherID);
            dest.writeString(goodsCategoryName);
            dest.writeString(taxPrice);
            dest.writeString(extfield);
            dest.writeString(goodsCode);
            // Last value in the parcel layout; the constructor's last read must target the same
            // field.
            dest.writeString(purchaseNum);
        }

        /**
         * Rebuilds an instance by calling readString once per field, in the same order
         * writeToParcel used, so each field gets back the value written for it, null included. It
         * is protected, so callers outside the package and its subclasses go through CREATOR. It
         * does not check how many values the parcel holds or what they contain.
         */
        protected RecordsBean(Parcel in) {
            // Reads start at the parcel's current position, so the parcel must be positioned where
            // writeToParcel began writing. That is how createFromParcel receives it when the
            // framework unparcels the object.
            auditBy = in.readString();
            itemCode = in.readString();
            allotName = in.readString();
            rateValue = in.readString();
            itemName = in.readString();
            payType = in.readString();
            balanceNum = in.readString();
            checkAuxiliaryNum = in.readString();
            purchaseNo = in.readString();
            voucherDate = in.readString();
            billDetailID = in.readString();
            goodsMnemonicCode = in.readString();
            goodsName = in.readString();
            billNo = in.readString();
            goodsDesc = in.readString();
            batchNumber = in.readString();
            supplierID = in.readString();
            auxiliaryNum = in.readString();
            goodsID = in.readString();
            voucherDetailID = in.readString();
            billDate = in.readString();
            detailRemark = in.readString();
            checkAmount = in.readString();
            inventoryDetailID = in.readString();
            // Same extfield order as the writes: 6 and 5 here, and 2, 1, 4, 3 a few reads later.
            extfield6 = in.readString();
            extfield5 = in.readString();
            taxAmount = in.readString();
            isInOut = in.readString();
            extfield2 = in.readString();
            extfield1 = in.readString();
            extfield4 = in.readString();
            extfield3 = in.readString();
            outAmount = in.readString();
            checkNum = in.readString();
            pretaxAmount = in.readString();
            isBatch = in.readString();
            allotID = in.readString();
            sendAmount = in.readString();
            referPrice = in.readString();
            houseName = in.readString();
            demandName = in.readString();
            productionDate = in.readString();
            goodsNum = in.readString();
            supplierName = in.readString();
            sendPrice = in.readString();
            assistUnit = in.readString();
            fifoID = in.readString();
            goodsCategoryCode = in.readString();
            checkPrice = in.readString();
            pretaxPrice = in.readString();
            detailID = in.readString();
            isShelfLife = in.readString();
            standardUnit = in.readString();
            outPrice = in.readString();
            createBy = in.readString();
            goodsCategoryID = in.readString();
            createTime = in.readString();
            voucherID = in.readString();
            goodsCategoryName = in.readString();
            taxPrice = in.readString();
            extfield = in.readString();
            goodsCode = in.readString();
            // Final read; after it the parcel position sits just past this object's data, where
            // any following parcelled value begins.
            purchaseNum = in.readString();
        }

        /**
         * Android looks up this public static final field named CREATOR to unparcel RecordsBean
         * values, for example from a Bundle or an Intent extra. Renaming it or changing its
         * modifiers breaks that lookup.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                // Delegates to the protected Parcel constructor, the only place the read order is
                // kept.
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                // Allocates an array of the requested size with every slot null; the framework
                // fills it when unparcelling arrays of this type.
                return new RecordsBean[size];
            }
        };

        /**
         * Field declaration order is also the parcel order used by writeToParcel and the Parcel
         * constructor. Inserting a field here means adding its write and its read at the matching
         * position in both.
         */
        private String auditBy;
        /**
         * Separate from goodsCode even though both carry the same note. No code here copies one
         * into the other, so each holds only what its own setter or the parcel gave it.
         */
        private String itemCode;// 商品编码
        private String allotName;
        private String rateValue;
        /**
         * Likewise independent of goodsName; each is set and parcelled on its own.
         */
        private String itemName;// 商品名称
        private String payType;
        private String balanceNum;
        private String checkAuxiliaryNum;
        private String purchaseNo;//采购单号
        private String voucherDate;
        private String billDetailID;
        private String goodsMnemonicCode;
        private String goodsName;//商品名称
        private String billNo;//提货单号
        private String goodsDesc;// 规格
        private String batchNumber;// 批号
        private String supplierID;// 供应商编号
        private String auxiliaryNum;
        private String goodsID;// 商品ID
        private String voucherDetailID;
        private String billDate;// 提货日期
        private String detailRemark;
        private String checkAmount;
        private String inventoryDetailID;
        private String extfield6;
        private String extfield5;
        private String taxAmount;// 税额
        private String isInOut;
        private String extfield2;
        private String extfield1;
        private String extfield4;
        private String extfield3;
        /**
         * Amounts, prices and quantities such as outAmount, outPrice and goodsNum are stored as
         * text, and this class never computes one from the others. A caller that needs outPrice
         * times goodsNum must parse both and handle null or malformed values itself.
         */
        private String outAmount;// 出库金额
        private String checkNum;
        private String pretaxAmount;
        private String isBatch;
        private String allotID;
        private String sendAmount;
        private String referPrice;// 参考价格
        private String houseName;//仓库
        private String demandName;
        private String productionDate;// 生产日期
        private String goodsNum;// 出库数量
        private String supplierName;//供应商名称
        private String sendPrice;
        private String assistUnit;
        private String fifoID;
        private String goodsCategoryCode;// 商品类别编号
        private String checkPrice;
        private String pretaxPrice;
        private String detailID;
        private String isShelfLife;
        private String standardUnit;// 出货单位
        private String outPrice;// 单价
        private String createBy;
        private String goodsCategoryID;// 商品类别ID
        private String createTime;
        private String voucherID;
        private String goodsCategoryName;// 商品类别
        private String taxPrice;
        private String extfield;
        private String goodsCode;// 商品编码
        private String purchaseNum;// 采购数量

        /**
         * Each getter and setter below touches only its own field, with no copy, default or
         * validation. None of them affects the parcel layout, which depends only on the two parcel
         * methods.
         */
        public String getAuditBy() {
            return auditBy;
        }

        public void setAuditBy(String auditBy) {
            this.auditBy = auditBy;
        }

        public String getItemCode() {
            return itemCode;
        }

        /**
         * Setters accept null, which writeToParcel then writes and the constructor reads back as
         * null.
         */
        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getAllotName() {
            return allotName;
        }

        public void setAllotName(String allotName) {
            this.allotName = allotName;
        }

        public String getRateValue() {
            return rateValue;
        }

        public void setRateValue(String rateValue) {
            this.rateValue = rateValue;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getBalanceNum() {
            return balanceNum;
        }

        public void setBalanceNum(String balanceNum) {
            this.balanceNum = balanceNum;
        }

        public String getCheckAuxiliaryNum() {
            return checkAuxiliaryNum;
        }

        public void setCheckAuxiliaryNum(String checkAuxiliaryNum) {
            this.checkAuxiliaryNum = checkAuxiliaryNum;
        }

        public String getPurchaseNo() {
            return purchaseNo;
        }

        public void setPurchaseNo(String purchaseNo) {
            this.purchaseNo = purchaseNo;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public String getBillDetailID() {
            return billDetailID;
        }

        public void setBillDetailID(String billDetailID) {
            this.billDetailID = billDetailID;
        }

        public String getGoodsMnemonicCode() {
            return goodsMnemonicCode;
        }

        public void setGoodsMnemonicCode(String goodsMnemonicCode) {
            this.goodsMnemonicCode = goodsMnemonicCode;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getBatchNumber() {
            return batchNumber;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public String getSupplierID() {
            return supplierID;
        }

        public void setSupplierID(String supplierID) {
            this.supplierID = supplierID;
        }

        public String getAuxiliaryNum() {
            return auxiliaryNum;
        }

        public void setAuxiliaryNum(String auxiliaryNum) {
            this.auxiliaryNum = auxiliaryNum;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public String getVoucherDetailID() {
            return voucherDetailID;
        }

        public void setVoucherDetailID(String voucherDetailID) {
            this.voucherDetailID = voucherDetailID;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public String getDetailRemark() {
            return detailRemark;
        }

        public void setDetailRemark(String detailRemark) {
            this.detailRemark = detailRemark;
        }

        public String getCheckAmount() {
            return checkAmount;
        }

        public void setCheckAmount(String checkAmount) {
            this.checkAmount = checkAmount;
        }

        public String getInventoryDetailID() {
            return inventoryDetailID;
        }

        public void setInventoryDetailID(String inventoryDetailID) {
            this.inventoryDetailID = inventoryDetailID;
        }

        /**
         * The extfield accessors follow the same 6, 5, 2, 1, 4, 3 order as their fields. Accessor
         * order has no effect on the parcel; only the field reads and writes do.
         */
        public String getExtfield6() {
            return extfield6;
        }

        public void setExtfield6(String extfield6) {
            this.extfield6 = extfield6;
        }

        public String getExtfield5() {
            return extfield5;
        }

        public void setExtfield5(String extfield5) {
            this.extfield5 = extfield5;
        }

        public String getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(String taxAmount) {
            this.taxAmount = taxAmount;
        }

        public String getIsInOut() {
            return isInOut;
        }

        /**
         * Stored as a string; RecordBean has a field with the same name, but setting one does not
         * change the other.
         */
        public void setIsInOut(String isInOut) {
            this.isInOut = isInOut;
        }

        public String getExtfield2() {
            return extfield2;
        }

        public void setExtfield2(String extfield2) {
            this.extfield2 = extfield2;
        }

        public String getExtfield1() {
            return extfield1;
        }

        public void setExtfield1(String extfield1) {
            this.extfield1 = extfield1;
        }

        public String getExtfield4() {
            return extfield4;
        }

        public void setExtfield4(String extfield4) {
            this.extfield4 = extfield4;
        }

        public String getExtfield3() {
            return extfield3;
        }

        public void setExtfield3(String extfield3) {
            this.extfield3 = extfield3;
        }

        public String getOutAmount() {
            return outAmount;
        }

        public void setOutAmount(String outAmount) {
            this.outAmount = outAmount;
        }

        public String getCheckNum() {
            return checkNum;
        }

        public void setCheckNum(String checkNum) {
            this.checkNum = checkNum;
        }

        public String getPretaxAmount() {
            return pretaxAmount;
        }

        public void setPretaxAmount(String pretaxAmount) {
            this.pretaxAmount = pretaxAmount;
        }

        public String getIsBatch() {
            return isBatch;
        }

        public void setIsBatch(String isBatch) {
            this.isBatch = isBatch;
        }

        public String getAllotID() {
            return allotID;
        }

        public void setAllotID(String allotID) {
            this.allotID = allotID;
        }

        public String getSendAmount() {
            return sendAmount;
        }

        public void setSendAmount(String sendAmount) {
            this.sendAmount = sendAmount;
        }

        public String getReferPrice() {
            return referPrice;
        }

        public void setReferPrice(String referPrice) {
            this.referPrice = referPrice;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getDemandName() {
            return demandName;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getSendPrice() {
            return sendPrice;
        }

        public void setSendPrice(String sendPrice) {
            this.sendPrice = sendPrice;
        }

        public String getAssistUnit() {
            return assistUnit;
        }

        public void setAssistUnit(String assistUnit) {
            this.assistUnit = assistUnit;
        }

        public String getFifoID() {
            return fifoID;
        }

        public void setFifoID(String fifoID) {
            this.fifoID = fifoID;
        }

        public String getGoodsCategoryCode() {
            return goodsCategoryCode;
        }

        public void setGoodsCategoryCode(String goodsCategoryCode) {
            this.goodsCategoryCode = goodsCategoryCode;
        }

        public String getCheckPrice() {
            return checkPrice;
        }

        public void setCheckPrice(String checkPrice) {
            this.checkPrice = checkPrice;
        }

        public String getPretaxPrice() {
            return pretaxPrice;
        }

        public void setPretaxPrice(String pretaxPrice) {
            this.pretaxPrice = pretaxPrice;
        }

        public String getDetailID() {
            return detailID;
        }

        public void setDetailID(String detailID) {
            this.detailID = detailID;
        }

        public String getIsShelfLife() {
            return isShelfLife;
        }

        public void setIsShelfLife(String isShelfLife) {
            this.isShelfLife = isShelfLife;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public String getOutPrice() {
            return outPrice;
        }

        public void setOutPrice(String outPrice) {
            this.outPrice = outPrice;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getGoodsCategoryID() {
            return goodsCategoryID;
        }

        public void setGoodsCategoryID(String goodsCategoryID) {
            this.goodsCategoryID = goodsCategoryID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }

        public String getGoodsCategoryName() {
            return goodsCategoryName;
        }

        public void setGoodsCategoryName(String goodsCategoryName) {
            this.goodsCategoryName = goodsCategoryName;
        }

        public String getTaxPrice() {
            return taxPrice;
        }

        public void setTaxPrice(String taxPrice) {
            this.taxPrice = taxPrice;
        }

        public String getExtfield() {
            return extfield;
        }

        public void setExtfield(String extfield) {
            this.extfield = extfield;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getPurchaseNum() {
            return purchaseNum;
        }

        /**
         * Last accessor pair; purchaseNum is also the last value in the parcel layout.
         */
        public void setPurchaseNum(String purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

    }
}
