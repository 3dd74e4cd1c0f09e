/*
 * Holds the data of one distribution order bill: header values on the outer class and a list of
 * BillDetail line items, each a flat record of text, numeric and identifier fields. Both classes
 * implement Android's Parcelable, so a whole bill with its lines can be flattened into a Parcel
 * and rebuilt later by the matching CREATOR. Flattening works by position only: each writeToParcel
 * emits fields in a fixed sequence and the matching Parcel constructor reads them back in exactly
 * that sequence. The outer class hands its line list to BillDetail's own CREATOR and writeToParcel
 * pair. BillDetail also has a factory that starts a new line from a Goods item, with a quantity of
 * one and zeroed tax values.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;
import java.util.List;

/**
 * Bill header. Every field is a String except billStatus, which is an int, and records, which
 * holds the line items. The order fields are parceled in differs from the order they are declared
 * in, so the two serialization methods, not this field list, define the wire layout.
 */
public class DistributionOrderBillDetailRes implements Parcelable {
    private String allotAddress;
    private String allotID;
    private String allotName;
    private String allotType;
    private String allotTel;
    private String billCategory;
    private String billCategoryName;
    private String billCreateBy;
    private String billDate;
    private String billID;
    private String billNo;
    private String billRemark;
    /**
     * Kept as an int here and moved with writeInt/readInt, while BillDetail keeps its own
     * billStatus as a String moved with writeString/readString. Changing the type means changing
     * both parcel methods at the same position.
     */
    private int billStatus;
    private String imageUrl;
    private String shopIDs;
    private String supplierIDs;
    /**
     * Held as text, with no arithmetic on it in this class; any parsing into a number is up to
     * whoever reads it.
     */
    private String totalPrice;
    private String orgCode;
    private String isFrozen;
    /**
     * Line items of the bill. After unparceling it is null if a null list was written, otherwise a
     * new list built element by element from the parcel.
     */
    private List<BillDetail> records;

    /**
     * Leaves every reference field null, billStatus 0 and records null until setters fill them.
     */
    public DistributionOrderBillDetailRes() {
    }

    /**
     * Rebuilds a header from a Parcel. Reads must mirror writeToParcel call for call, in type and
     * order, because Parcel keeps no field names; one extra, missing or swapped read shifts every
     * later value onto the wrong field.
     */
    protected DistributionOrderBillDetailRes(Parcel in) {
        allotAddress = in.readString();
        allotID = in.readString();
        allotName = in.readString();
        allotType = in.readString();
        allotTel = in.readString();
        billCategory = in.readString();
        billCategoryName = in.readString();
        billCreateBy = in.readString();
        billDate = in.readString();
        billID = in.readString();
        billNo = in.readString();
        billRemark = in.readString();
        // The single int slot in the header sequence; it sits between billRemark and imageUrl on
        // both sides.
        billStatus = in.readInt();
        imageUrl = in.readString();
        // isFrozen and orgCode are read before shopIDs even though they are declared after
        // totalPrice. This matches the write order, which is what counts.
        isFrozen = in.readString();
        orgCode = in.readString();
        shopIDs = in.readString();
        supplierIDs = in.readString();
        totalPrice = in.readString();
        // Reads a count and then builds each element through BillDetail.CREATOR. A negative count,
        // which writeTypedList writes for a null list, yields null rather than an empty list, so
        // callers of getRecords must allow for null.
        records = in.createTypedArrayList(BillDetail.CREATOR);
    }

    /**
     * Android finds this factory through the static field named CREATOR when it unparcels the
     * type, so the field name and its public static final form must stay as they are.
     */
    public static final Creator<DistributionOrderBillDetailRes> CREATOR = new Creator<DistributionOrderBillDetailRes>() {
        @Override
        public DistributionOrderBillDetailRes createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which does all the positional
            // reading.
            return new DistributionOrderBillDetailRes(in);
        }

        @Override
        public DistributionOrderBillDetailRes[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the framework
            // fills them afterwards.
            return new DistributionOrderBillDetailRes[size];
        }
    };

    public String getAllotAddress() {
        return allotAddress;
    }

    public void setAllotAddress(String allotAddress) {
        this.allotAddress = allotAddress;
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

    public String getAllotType() {
        return allotType;
    }

    public void setAllotType(String allotType) {
        this.allotType = allotType;
    }

    public String getAllotTel() {
        return allotTel;
    }

    public void setAllotTel(String allotTel) {
        this.allotTel = allotTel;
    }

    public String getBillCategory() {
        return billCategory;
    }

    public void setBillCategory(String billCategory) {
        this.billCategory = billCategory;
    }

    public String getBillCategoryName() {
        return billCategoryName;
    }

    public void setBillCategoryName(String billCategoryName) {
        this.billCategoryName = billCategoryName;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShopIDs() {
        return shopIDs;
    }

    public void setShopIDs(String shopIDs) {
        this.shopIDs = shopIDs;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(String isFrozen) {
        this.isFrozen = isFrozen;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bill and will be
     * included the next time it is parceled.
     */
    public List<BillDetail> getRecords() {
        return records;
    }

    /**
     * Stores the given reference without copying it; the list contents are read only when
     * writeToParcel runs, so later edits to the same list still get written.
     */
    public void setRecords(List<BillDetail> records) {
        this.records = records;
    }

    /**
     * Zero declares that the flattened form carries no file descriptors, which holds because only
     * strings, an int and nested BillDetail values are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allotAddress);
        dest.writeString(allotID);
        dest.writeString(allotName);
        dest.writeString(allotType);
        dest.writeString(allotTel);
        dest.writeString(billCategory);
        dest.writeString(billCategoryName);
        dest.writeString(billCreateBy);
        dest.writeString(billDate);
        dest.writeString(billID);
        dest.writeString(billNo);
        dest.writeString(billRemark);
        // The only non-string header value. It occupies an int slot, so reading this position with
        // readString would desynchronise everything after it.
        dest.writeInt(billStatus);
        dest.writeString(imageUrl);
        // Written before orgCode, shopIDs, supplierIDs and totalPrice, which is the same sequence
        // the constructor uses.
        dest.writeString(isFrozen);
        dest.writeString(orgCode);
        dest.writeString(shopIDs);
        dest.writeString(supplierIDs);
        dest.writeString(totalPrice);
        // Writes the element count and then each BillDetail through its own writeToParcel, or -1
        // for a null list. It must stay last because the constructor reads the list last.
        dest.writeTypedList(records);
    }

    /**
     * One line item of a bill. Most values are kept as text; goodsID is a long and goodsNum,
     * taxAmount, taxPrice, transNum and unitper are doubles, and those six types are what both
     * parcel methods must honour. Many quantities come as separate raw and Str fields, such as
     * deliveryNum and deliveryNumStr, which nothing here keeps in step.
     */
    public static class BillDetail implements Parcelable {
        private String agentRules;
        private String allotID;
        private String allotName;
        private String assistUnit;
        private String assistUnitper;
        private String auxiliaryNum;
        private String auxiliaryNumStr;
        private String auxiliaryUnit;
        private String batchNumber;
        /**
         * Held as text like the other status and flag fields of a line; this class does not
         * interpret any of their values.
         */
        private String billAddSubStatus;
        private String billCategory;
        private String billCreateBy;
        private String billCreateTime;
        private String billDate;
        private String billDetailID;
        private String billDetailIDs;
        private String billDetailStatus;
        /**
         * Set by creatBillDetail from the current time with a yyyyMMdd pattern, so a factory-made
         * line carries only day precision here.
         */
        private String billExecuteDate;
        private String billID;
        private String billNo;
        private String billRemar;
        /**
         * Typed String on the line, unlike the int billStatus on the header.
         */
        private String billStatus;
        private String billType;
        private String categoryCode;
        /**
         * Stored as text; creatBillDetail converts the Goods category id with String.valueOf
         * before storing it.
         */
        private String categoryID;
        private String categoryName;
        private String createTime;
        /**
         * creatBillDetail sets this to an empty string rather than leaving it null.
         */
        private String detailRemark;
        private String distributionName;
        private String extfield;
        private String fifoID;
        private String forceChange;
        private String goodsAddNum;
        private String goodsCategoryCode;
        private String goodsCategoryID;
        private String goodsCategoryName;
        private String goodsCode;
        private String goodsDesc;
        /**
         * Numeric identifier of the goods, moved with writeLong/readLong; it is 0 until set.
         */
        private long goodsID;
        private String goodsMnemonicCode;
        private String goodsName;
        /**
         * Quantity as a double, so fractional amounts fit; creatBillDetail starts it at 1.
         */
        private double goodsNum;
        /**
         * goodsSubNum and goodsAddNum are text fields separate from the numeric goodsNum, and
         * setting one does not change the others.
         */
        private String goodsSubNum;
        private String groupID;
        private String isBatch;
        private String isChecked;
        private String isNecessary;
        private String isShelfLife;
        /**
         * orderUnit and standardUnit are copied from Goods by creatBillDetail; purchaseUnit and
         * auxiliaryUnit are left null there.
         */
        private String orderUnit;
        private String orgCode;
        private String originalBillDetailNo;
        private String originalBillNo;
        private String productionDate;
        private String purchaseAllotID;
        private String purchaseUnit;
        private String relatedBillNo;
        private String relatedVoucherDetailIDs;
        private String shopIDs;
        private String singleMinOrdered;
        private String source;
        private String sourceTemplate;
        private String standardUnit;
        private String stockNum;
        private String subjectCode;
        private String subjectName;
        private String supplierIDs;
        private String supplierLinkMan;
        /**
         * Declared as Object, so its setter accepts any value and nothing in this class constrains
         * what it holds.
         */
        private Object suppliers;
        /**
         * taxAmount and taxPrice are doubles that creatBillDetail sets to 0, so a new line has no
         * tax value until a caller supplies one.
         */
        private double taxAmount;
        private double taxPrice;
        /**
         * Line total kept as text while taxAmount and taxPrice are doubles, so it is not derived
         * from them here.
         */
        private String totalPrice;
        /**
         * transNum starts at 0 in creatBillDetail and is parceled as a double.
         */
        private double transNum;
        /**
         * Copied as a double from Goods by creatBillDetail, while assistUnitper stays a String and
         * is not set there.
         */
        private double unitper;
        private String voucherDetailID;
        private String houseID;
        private String houseName;
        private String demandID;
        private String demandName;
        private String demandType;
        private String distributionID;
        private String inspectionAmount;
        private String inspectionAuxiliaryNum;
        private String inspectionMan;
        private String inspectionNum;
        private String inspectionPrice;
        private String isCreateBill;
        private String isImport;
        private String isPrinted;
        private String action;
        private String actionBy;
        private String actionTime;
        private String adjustmentAmount;
        private String adjustmentNum;
        private String adjustmentPrice;
        private String adjustmentPurchaseNum;
        private String auditBy;
        private String auditStep;
        private String auditTime;
        private String deliveryAmount;
        private String deliveryAuditBy;
        private String deliveryAuditStatus;
        private String deliveryAuditTime;
        private String deliveryMobile;
        private String deliveryName;
        private String deliveryNum;
        private String deliveryPrice;
        private String supplierID;
        private String supplierName;
        /**
         * Each Str field here is separate from its raw counterpart, for example adjustmentNum and
         * adjustmentNumStr. Setting one never updates the other, so code that changes a quantity
         * must set both when both are read elsewhere.
         */
        private String adjustmentAmountStr;
        private String adjustmentNumStr;
        private String adjustmentOrderNum;
        private String adjustmentOrderNumStr;
        private String adjustmentPriceStr;
        private String adjustmentPurchaseNumStr;
        private String deliveryAmountStr;
        private String deliveryNumStr;
        private String deliveryPriceStr;
        private String inspectionAmountStr;
        private String inspectionAuxiliaryNumStr;
        private String inspectionNumStr;
        private String inspectionPriceStr;
        private String orderToPurchase;
        private String pretaxAmount;
        private String pretaxPrice;
        private String referPrice;
        private String priceEndDate;
        private String priceStartDate;
        private String rateID;
        private String rateValue;
        private String supplierLinkTel;

        /**
         * Leaves all reference fields null and all numeric fields 0; used by creatBillDetail and
         * by callers that fill a line through setters.
         */
        public BillDetail() {
        }

        /**
         * Builds a new line from a Goods item by copying its unit, category, code, description,
         * id, mnemonic code, name, batch and shelf-life flags and conversion factor, then applying
         * fixed defaults: quantity 1, empty remark, zero tax amount, tax price and transfer
         * amount, and today's date as billExecuteDate. goods must not be null, because its getters
         * are called straight away. Everything not set here, such as billID, billNo, billDetailID,
         * allotID and supplierID, stays null, so the line is not yet linked to any bill or
         * supplier.
         */
        public static BillDetail creatBillDetail(Goods goods){
            BillDetail billDetail = new BillDetail();
            billDetail.setAssistUnit(goods.getAssistUnit());
            // Uses a fresh Date for the current moment and the yyyyMMdd pattern, which yields
            // year, month and day digits with no separators and no time of day.
            billDetail.setBillExecuteDate(
                    CalendarUtils.format(new Date(), "yyyyMMdd"));
            billDetail.setCategoryCode(goods.getCategoryCode());
            // String.valueOf converts the value returned by getCategoryID into text, because
            // categoryID on a line is stored as a String.
            billDetail.setCategoryID(String.valueOf(goods.getCategoryID()));
            billDetail.setCategoryName(goods.getCategoryName());
            // An empty remark instead of null, so a brand-new line already has a non-null
            // detailRemark.
            billDetail.setDetailRemark("");
            billDetail.setGoodsCode(goods.getGoodsCode());
            billDetail.setGoodsDesc(goods.getGoodsDesc());
            // Copies the goods id into the long field that is parceled with writeLong.
            billDetail.setGoodsID(goods.getGoodsID());
            billDetail.setGoodsMnemonicCode(goods.getGoodsMnemonicCode());
            billDetail.setGoodsName(goods.getGoodsName());
            // Every factory-made line starts with a quantity of exactly one, whatever the goods
            // item carries.
            billDetail.setGoodsNum(1);
            billDetail.setIsBatch(goods.getIsBatch());
            billDetail.setIsShelfLife(goods.getIsShelfLife());
            billDetail.setOrderUnit(goods.getOrderUnit());
            billDetail.setStandardUnit(goods.getStandardUnit());
            // The tax values and transNum are set to 0 explicitly; they would already be 0 on a
            // fresh object, so these calls only make the starting values visible.
            billDetail.setTaxAmount(0);
            billDetail.setTaxPrice(0);
            billDetail.setTransNum(0);
            // The conversion factor is copied as a double; if it is 0 in the Goods item, it is 0
            // here too.
            billDetail.setUnitper(goods.getUnitper());
            return billDetail;
        }

        /**
         * Rebuilds a line from a Parcel. Fields are read in roughly alphabetical order of name,
         * not declaration order, and every read must match the corresponding write in
         * writeToParcel in position and type. Adding a field without a matching read, or reading
         * it in a different slot, shifts every later value onto the wrong field.
         */
        protected BillDetail(Parcel in) {
            action = in.readString();
            actionBy = in.readString();
            actionTime = in.readString();
            adjustmentAmount = in.readString();
            adjustmentAmountStr = in.readString();
            adjustmentNum = in.readString();
            adjustmentNumStr = in.readString();
            adjustmentOrderNum = in.readString();
            adjustmentOrderNumStr = in.readString();
            adjustmentPrice = in.readString();
            adjustmentPriceStr = in.readString();
            adjustmentPurchaseNum = in.readString();
            adjustmentPurchaseNumStr = in.readString();
            // agentRules and the allot fields come after the adjustment group, following the name
            // order of the sequence.
            agentRules = in.readString();
            allotID = in.readString();
            allotName = in.readString();
            assistUnit = in.readString();
            assistUnitper = in.readString();
            auditBy = in.readString();
            auditStep = in.readString();
            auditTime = in.readString();
            auxiliaryNum = in.readString();
            auxiliaryNumStr = in.readString();
            auxiliaryUnit = in.readString();
            batchNumber = in.readString();
            billAddSubStatus = in.readString();
            billCategory = in.readString();
            billCreateBy = in.readString();
            billCreateTime = in.readString();
            billDate = in.readString();
            billDetailID = in.readString();
            billDetailIDs = in.readString();
            billDetailStatus = in.readString();
            billExecuteDate = in.readString();
            billID = in.readString();
            billNo = in.readString();
            billRemar = in.readString();
            billStatus = in.readString();
            billType = in.readString();
            categoryCode = in.readString();
            categoryID = in.readString();
            categoryName = in.readString();
            createTime = in.readString();
            // The delivery group is read right after createTime and keeps each value next to its
            // Str partner, in the same order as the writes.
            deliveryAmount = in.readString();
            deliveryAmountStr = in.readString();
            deliveryAuditBy = in.readString();
            deliveryAuditStatus = in.readString();
            deliveryAuditTime = in.readString();
            deliveryMobile = in.readString();
            deliveryName = in.readString();
            deliveryNum = in.readString();
            deliveryNumStr = in.readString();
            deliveryPrice = in.readString();
            deliveryPriceStr = in.readString();
            // The demand fields come before detailRemark here, although they are declared near the
            // end of the class.
            demandID = in.readString();
            demandName = in.readString();
            demandType = in.readString();
            detailRemark = in.readString();
            distributionID = in.readString();
            distributionName = in.readString();
            extfield = in.readString();
            fifoID = in.readString();
            forceChange = in.readString();
            goodsAddNum = in.readString();
            goodsCategoryCode = in.readString();
            goodsCategoryID = in.readString();
            goodsCategoryName = in.readString();
            goodsCode = in.readString();
            goodsDesc = in.readString();
            // The first non-string slot, read as a long; reading it with readString would throw
            // the rest of the sequence out of line.
            goodsID = in.readLong();
            goodsMnemonicCode = in.readString();
            goodsName = in.readString();
            // goodsNum is read as a double between goodsName and goodsSubNum, matching writeDouble
            // in the same spot.
            goodsNum = in.readDouble();
            goodsSubNum = in.readString();
            groupID = in.readString();
            // houseID and houseName are declared late but read here, after groupID, in name order.
            houseID = in.readString();
            houseName = in.readString();
            inspectionAmount = in.readString();
            inspectionAmountStr = in.readString();
            inspectionAuxiliaryNum = in.readString();
            inspectionAuxiliaryNumStr = in.readString();
            inspectionMan = in.readString();
            inspectionNum = in.readString();
            inspectionNumStr = in.readString();
            inspectionPrice = in.readString();
            inspectionPriceStr = in.readString();
            isBatch = in.readString();
            isChecked = in.readString();
            isCreateBill = in.readString();
            isImport = in.readString();
            isNecessary = in.readString();
            isPrinted = in.readString();
            isShelfLife = in.readString();
            // orderToPurchase, pretaxAmount, pretaxPrice, priceEndDate, priceStartDate, rateID,
            // rateValue and referPrice are declared late but slotted into name order here.
            orderToPurchase = in.readString();
            orderUnit = in.readString();
            orgCode = in.readString();
            originalBillDetailNo = in.readString();
            originalBillNo = in.readString();
            pretaxAmount = in.readString();
            pretaxPrice = in.readString();
            priceEndDate = in.readString();
            priceStartDate = in.readString();
            productionDate = in.readString();
            purchaseAllotID = in.readString();
            purchaseUnit = in.readString();
            rateID = in.readString();
            rateValue = in.readString();
            referPrice = in.readString();
            relatedBillNo = in.readString();
            relatedVoucherDetailIDs = in.readString();
            shopIDs = in.readString();
            singleMinOrdered = in.readString();
            source = in.readString();
            sourceTemplate = in.readString();
            standardUnit = in.readString();
            stockNum = in.readString();
            subjectCode = in.readString();
            subjectName = in.readString();
            // supplierID and supplierName are read in name order around supplierIDs and
            // supplierLinkMan.
            supplierID = in.readString();
            supplierIDs = in.readString();
            supplierLinkMan = in.readString();
            supplierLinkTel = in.readString();
            supplierName = in.readString();
            // The last group of numeric slots: taxAmount and taxPrice as doubles, then totalPrice
            // as text, then transNum and unitper as doubles.
            taxAmount = in.readDouble();
            taxPrice = in.readDouble();
            totalPrice = in.readString();
            transNum = in.readDouble();
            unitper = in.readDouble();
            // voucherDetailID is the final read, matching the final write.
            voucherDetailID = in.readString();
        }

        /**
         * Used by the header's createTypedArrayList to build each element of records, as well as
         * by any code that unparcels a single line.
         */
        public static final Creator<BillDetail> CREATOR = new Creator<BillDetail>() {
            @Override
            public BillDetail createFromParcel(Parcel in) {
                // Delegates to the protected Parcel constructor, which reads every field back in
                // write order.
                return new BillDetail(in);
            }

            @Override
            public BillDetail[] newArray(int size) {
                // Returns an array of nulls of the requested length for the framework to fill.
                return new BillDetail[size];
            }
        };

        public String getAgentRules() {
            return agentRules;
        }

        public void setAgentRules(String agentRules) {
            this.agentRules = agentRules;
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

        public String getAssistUnit() {
            return assistUnit;
        }

        public void setAssistUnit(String assistUnit) {
            this.assistUnit = assistUnit;
        }

        public String getAssistUnitper() {
            return assistUnitper;
        }

        public void setAssistUnitper(String assistUnitper) {
            this.assistUnitper = assistUnitper;
        }

        public String getAuxiliaryNum() {
            return auxiliaryNum;
        }

        public void setAuxiliaryNum(String auxiliaryNum) {
            this.auxiliaryNum = auxiliaryNum;
        }

        public String getAuxiliaryNumStr() {
            return auxiliaryNumStr;
        }

        public void setAuxiliaryNumStr(String auxiliaryNumStr) {
            this.auxiliaryNumStr = auxiliaryNumStr;
        }

        public String getAuxiliaryUnit() {
            return auxiliaryUnit;
        }

        public void setAuxiliaryUnit(String auxiliaryUnit) {
            this.auxiliaryUnit = auxiliaryUnit;
        }

        public String getBatchNumber() {
            return batchNumber;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public String getBillAddSubStatus() {
            return billAddSubStatus;
        }

        public void setBillAddSubStatus(String billAddSubStatus) {
            this.billAddSubStatus = billAddSubStatus;
        }

        public String getBillCategory() {
            return billCategory;
        }

        public void setBillCategory(String billCategory) {
            this.billCategory = billCategory;
        }

        public String getBillCreateBy() {
            return billCreateBy;
        }

        public void setBillCreateBy(String billCreateBy) {
            this.billCreateBy = billCreateBy;
        }

        public String getBillCreateTime() {
            return billCreateTime;
        }

        public void setBillCreateTime(String billCreateTime) {
            this.billCreateTime = billCreateTime;
        }

        public String getBillDate() {
            return billDate;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public String getBillDetailID() {
            return billDetailID;
        }

        public void setBillDetailID(String billDetailID) {
            this.billDetailID = billDetailID;
        }

        public String getBillDetailIDs() {
            return billDetailIDs;
        }

        public void setBillDetailIDs(String billDetailIDs) {
            this.billDetailIDs = billDetailIDs;
        }

        public String getBillDetailStatus() {
            return billDetailStatus;
        }

        public void setBillDetailStatus(String billDetailStatus) {
            this.billDetailStatus = billDetailStatus;
        }

        /**
         * When the line comes from creatBillDetail this holds the creation day in yyyyMMdd form;
         * otherwise it holds whatever was set or unparceled.
         */
        public String getBillExecuteDate() {
            return billExecuteDate;
        }

        public void setBillExecuteDate(String billExecuteDate) {
            this.billExecuteDate = billExecuteDate;
        }

        public String getBillID() {
            return billID;
        }

        public void setBillID(String billID) {
            this.billID = billID;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getBillRemar() {
            return billRemar;
        }

        public void setBillRemar(String billRemar) {
            this.billRemar = billRemar;
        }

        public String getBillStatus() {
            return billStatus;
        }

        public void setBillStatus(String billStatus) {
            this.billStatus = billStatus;
        }

        public String getBillType() {
            return billType;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public String getCategoryID() {
            return categoryID;
        }

        /**
         * Takes text, so numeric ids must be converted first, as creatBillDetail does with
         * String.valueOf.
         */
        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDetailRemark() {
            return detailRemark;
        }

        public void setDetailRemark(String detailRemark) {
            this.detailRemark = detailRemark;
        }

        public String getDistributionName() {
            return distributionName;
        }

        public void setDistributionName(String distributionName) {
            this.distributionName = distributionName;
        }

        public String getExtfield() {
            return extfield;
        }

        public void setExtfield(String extfield) {
            this.extfield = extfield;
        }

        public String getFifoID() {
            return fifoID;
        }

        public void setFifoID(String fifoID) {
            this.fifoID = fifoID;
        }

        public String getForceChange() {
            return forceChange;
        }

        public void setForceChange(String forceChange) {
            this.forceChange = forceChange;
        }

        public String getGoodsAddNum() {
            return goodsAddNum;
        }

        public void setGoodsAddNum(String goodsAddNum) {
            this.goodsAddNum = goodsAddNum;
        }

        public String getGoodsCategoryCode() {
            return goodsCategoryCode;
        }

        public void setGoodsCategoryCode(String goodsCategoryCode) {
            this.goodsCategoryCode = goodsCategoryCode;
        }

        public String getGoodsCategoryID() {
            return goodsCategoryID;
        }

        public void setGoodsCategoryID(String goodsCategoryID) {
            this.goodsCategoryID = goodsCategoryID;
        }

        public String getGoodsCategoryName() {
            return goodsCategoryName;
        }

        public void setGoodsCategoryName(String goodsCategoryName) {
            this.goodsCategoryName = goodsCategoryName;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        /**
         * Returns 0 when no goods id has been set.
         */
        public long getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(long goodsID) {
            this.goodsID = goodsID;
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

        /**
         * Returns the double quantity, 1 for a line made by creatBillDetail until a caller changes
         * it.
         */
        public double getGoodsNum() {
            return goodsNum;
        }

        /**
         * Accepts fractional and negative values alike; no range check is made here.
         */
        public void setGoodsNum(double goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsSubNum() {
            return goodsSubNum;
        }

        public void setGoodsSubNum(String goodsSubNum) {
            this.goodsSubNum = goodsSubNum;
        }

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public String getIsBatch() {
            return isBatch;
        }

        public void setIsBatch(String isBatch) {
            this.isBatch = isBatch;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public String getIsNecessary() {
            return isNecessary;
        }

        public void setIsNecessary(String isNecessary) {
            this.isNecessary = isNecessary;
        }

        public String getIsShelfLife() {
            return isShelfLife;
        }

        public void setIsShelfLife(String isShelfLife) {
            this.isShelfLife = isShelfLife;
        }

        public String getOrderUnit() {
            return orderUnit;
        }

        public void setOrderUnit(String orderUnit) {
            this.orderUnit = orderUnit;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getOriginalBillDetailNo() {
            return originalBillDetailNo;
        }

        public void setOriginalBillDetailNo(String originalBillDetailNo) {
            this.originalBillDetailNo = originalBillDetailNo;
        }

        public String getOriginalBillNo() {
            return originalBillNo;
        }

        public void setOriginalBillNo(String originalBillNo) {
            this.originalBillNo = originalBillNo;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public String getPurchaseAllotID() {
            return purchaseAllotID;
        }

        public void setPurchaseAllotID(String purchaseAllotID) {
            this.purchaseAllotID = purchaseAllotID;
        }

        public String getPurchaseUnit() {
            return purchaseUnit;
        }

        public void setPurchaseUnit(String purchaseUnit) {
            this.purchaseUnit = purchaseUnit;
        }

        public String getRelatedBillNo() {
            return relatedBillNo;
        }

        public void setRelatedBillNo(String relatedBillNo) {
            this.relatedBillNo = relatedBillNo;
        }

        public String getRelatedVoucherDetailIDs() {
            return relatedVoucherDetailIDs;
        }

        public void setRelatedVoucherDetailIDs(String relatedVoucherDetailIDs) {
            this.relatedVoucherDetailIDs = relatedVoucherDetailIDs;
        }

        public String getShopIDs() {
            return shopIDs;
        }

        public void setShopIDs(String shopIDs) {
            this.shopIDs = shopIDs;
        }

        public String getSingleMinOrdered() {
            return singleMinOrdered;
        }

        public void setSingleMinOrdered(String singleMinOrdered) {
            this.singleMinOrdered = singleMinOrdered;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSourceTemplate() {
            return sourceTemplate;
        }

        public void setSourceTemplate(String sourceTemplate) {
            this.sourceTemplate = sourceTemplate;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public String getStockNum() {
            return stockNum;
        }

        public void setStockNum(String stockNum) {
            this.stockNum = stockNum;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSupplierIDs() {
            return supplierIDs;
        }

        public void setSupplierIDs(String supplierIDs) {
            this.supplierIDs = supplierIDs;
        }

        public String getSupplierLinkMan() {
            return supplierLinkMan;
        }

        public void setSupplierLinkMan(String supplierLinkMan) {
            this.supplierLinkMan = supplierLinkMan;
        }

        /**
         * Returns whatever object was stored, or null; callers must know its runtime type to use
         * it.
         */
        public Object getSuppliers() {
            return suppliers;
        }

        public void setSuppliers(Object suppliers) {
            this.suppliers = suppliers;
        }

        /**
         * 0 for a factory-made line until a caller sets it.
         */
        public double getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }

        public double getTaxPrice() {
            return taxPrice;
        }

        public void setTaxPrice(double taxPrice) {
            this.taxPrice = taxPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        /**
         * Stores text as given; it is not checked against taxAmount, taxPrice or goodsNum.
         */
        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getTransNum() {
            return transNum;
        }

        public void setTransNum(double transNum) {
            this.transNum = transNum;
        }

        /**
         * Returns the double conversion factor copied from Goods by creatBillDetail, or 0 if never
         * set.
         */
        public double getUnitper() {
            return unitper;
        }

        public void setUnitper(double unitper) {
            this.unitper = unitper;
        }

        public String getVoucherDetailID() {
            return voucherDetailID;
        }

        public void setVoucherDetailID(String voucherDetailID) {
            this.voucherDetailID = voucherDetailID;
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

        public String getDemandName() {
            return demandName;
        }

        public void setDemandName(String demandName) {
            this.demandName = demandName;
        }

        public String getDemandID() {
            return demandID;
        }

        public void setDemandID(String demandID) {
            this.demandID = demandID;
        }

        public String getDemandType() {
            return demandType;
        }

        public void setDemandType(String demandType) {
            this.demandType = demandType;
        }

        public String getDistributionID() {
            return distributionID;
        }

        public void setDistributionID(String distributionID) {
            this.distributionID = distributionID;
        }

        public String getInspectionAmount() {
            return inspectionAmount;
        }

        public void setInspectionAmount(String inspectionAmount) {
            this.inspectionAmount = inspectionAmount;
        }

        public String getInspectionAuxiliaryNum() {
            return inspectionAuxiliaryNum;
        }

        public void setInspectionAuxiliaryNum(String inspectionAuxiliaryNum) {
            this.inspectionAuxiliaryNum = inspectionAuxiliaryNum;
        }

        public String getInspectionMan() {
            return inspectionMan;
        }

        public void setInspectionMan(String inspectionMan) {
            this.inspectionMan = inspectionMan;
        }

        public String getInspectionNum() {
            return inspectionNum;
        }

        public void setInspectionNum(String inspectionNum) {
            this.inspectionNum = inspectionNum;
        }

        public String getInspectionPrice() {
            return inspectionPrice;
        }

        public void setInspectionPrice(String inspectionPrice) {
            this.inspectionPrice = inspectionPrice;
        }

        public String getIsCreateBill() {
            return isCreateBill;
        }

        public void setIsCreateBill(String isCreateBill) {
            this.isCreateBill = isCreateBill;
        }

        public String getIsImport() {
            return isImport;
        }

        public void setIsImport(String isImport) {
            this.isImport = isImport;
        }

        public String getIsPrinted() {
            return isPrinted;
        }

        public void setIsPrinted(String isPrinted) {
            this.isPrinted = isPrinted;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getActionBy() {
            return actionBy;
        }

        public void setActionBy(String actionBy) {
            this.actionBy = actionBy;
        }

        public String getActionTime() {
            return actionTime;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public String getAdjustmentAmount() {
            return adjustmentAmount;
        }

        public void setAdjustmentAmount(String adjustmentAmount) {
            this.adjustmentAmount = adjustmentAmount;
        }

        public String getAdjustmentNum() {
            return adjustmentNum;
        }

        public void setAdjustmentNum(String adjustmentNum) {
            this.adjustmentNum = adjustmentNum;
        }

        public String getAdjustmentPrice() {
            return adjustmentPrice;
        }

        public void setAdjustmentPrice(String adjustmentPrice) {
            this.adjustmentPrice = adjustmentPrice;
        }

        public String getAdjustmentPurchaseNum() {
            return adjustmentPurchaseNum;
        }

        public void setAdjustmentPurchaseNum(String adjustmentPurchaseNum) {
            this.adjustmentPurchaseNum = adjustmentPurchaseNum;
        }

        public String getAuditBy() {
            return auditBy;
        }

        public void setAuditBy(String auditBy) {
            this.auditBy = auditBy;
        }

        public String getAuditStep() {
            return auditStep;
        }

        public void setAuditStep(String auditStep) {
            this.auditStep = auditStep;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getDeliveryAmount() {
            return deliveryAmount;
        }

        public void setDeliveryAmount(String deliveryAmount) {
            this.deliveryAmount = deliveryAmount;
        }

        public String getDeliveryAuditBy() {
            return deliveryAuditBy;
        }

        public void setDeliveryAuditBy(String deliveryAuditBy) {
            this.deliveryAuditBy = deliveryAuditBy;
        }

        public String getDeliveryAuditStatus() {
            return deliveryAuditStatus;
        }

        public void setDeliveryAuditStatus(String deliveryAuditStatus) {
            this.deliveryAuditStatus = deliveryAuditStatus;
        }

        public String getDeliveryAuditTime() {
            return deliveryAuditTime;
        }

        public void setDeliveryAuditTime(String deliveryAuditTime) {
            this.deliveryAuditTime = deliveryAuditTime;
        }

        public String getDeliveryMobile() {
            return deliveryMobile;
        }

        public void setDeliveryMobile(String deliveryMobile) {
            this.deliveryMobile = deliveryMobile;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public String getDeliveryNum() {
            return deliveryNum;
        }

        public void setDeliveryNum(String deliveryNum) {
            this.deliveryNum = deliveryNum;
        }

        public String getDeliveryPrice() {
            return deliveryPrice;
        }

        public void setDeliveryPrice(String deliveryPrice) {
            this.deliveryPrice = deliveryPrice;
        }

        public String getSupplierID() {
            return supplierID;
        }

        public void setSupplierID(String supplierID) {
            this.supplierID = supplierID;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getAdjustmentAmountStr() {
            return adjustmentAmountStr;
        }

        public void setAdjustmentAmountStr(String adjustmentAmountStr) {
            this.adjustmentAmountStr = adjustmentAmountStr;
        }

        /**
         * Returns only the text form; the raw adjustmentNum is a separate field with its own
         * getter.
         */
        public String getAdjustmentNumStr() {
            return adjustmentNumStr;
        }

        public void setAdjustmentNumStr(String adjustmentNumStr) {
            this.adjustmentNumStr = adjustmentNumStr;
        }

        public String getAdjustmentOrderNum() {
            return adjustmentOrderNum;
        }

        public void setAdjustmentOrderNum(String adjustmentOrderNum) {
            this.adjustmentOrderNum = adjustmentOrderNum;
        }

        public String getAdjustmentOrderNumStr() {
            return adjustmentOrderNumStr;
        }

        public void setAdjustmentOrderNumStr(String adjustmentOrderNumStr) {
            this.adjustmentOrderNumStr = adjustmentOrderNumStr;
        }

        public String getAdjustmentPriceStr() {
            return adjustmentPriceStr;
        }

        public void setAdjustmentPriceStr(String adjustmentPriceStr) {
            this.adjustmentPriceStr = adjustmentPriceStr;
        }

        public String getAdjustmentPurchaseNumStr() {
            return adjustmentPurchaseNumStr;
        }

        public void setAdjustmentPurchaseNumStr(String adjustmentPurchaseNumStr) {
            this.adjustmentPurchaseNumStr = adjustmentPurchaseNumStr;
        }

        public String getDeliveryAmountStr() {
            return deliveryAmountStr;
        }

        public void setDeliveryAmountStr(String deliveryAmountStr) {
            this.deliveryAmountStr = deliveryAmountStr;
        }

        /**
         * Returns deliveryNumStr, which is stored independently of deliveryNum.
         */
        public String getDeliveryNumStr() {
            return deliveryNumStr;
        }

        public void setDeliveryNumStr(String deliveryNumStr) {
            this.deliveryNumStr = deliveryNumStr;
        }

        public String getDeliveryPriceStr() {
            return deliveryPriceStr;
        }

        public void setDeliveryPriceStr(String deliveryPriceStr) {
            this.deliveryPriceStr = deliveryPriceStr;
        }

        public String getInspectionAmountStr() {
            return inspectionAmountStr;
        }

        public void setInspectionAmountStr(String inspectionAmountStr) {
            this.inspectionAmountStr = inspectionAmountStr;
        }

        public String getInspectionAuxiliaryNumStr() {
            return inspectionAuxiliaryNumStr;
        }

        public void setInspectionAuxiliaryNumStr(String inspectionAuxiliaryNumStr) {
            this.inspectionAuxiliaryNumStr = inspectionAuxiliaryNumStr;
        }

        public String getInspectionNumStr() {
            return inspectionNumStr;
        }

        public void setInspectionNumStr(String inspectionNumStr) {
            this.inspectionNumStr = inspectionNumStr;
        }

        public String getInspectionPriceStr() {
            return inspectionPriceStr;
        }

        public void setInspectionPriceStr(String inspectionPriceStr) {
            this.inspectionPriceStr = inspectionPriceStr;
        }

        public String getOrderToPurchase() {
            return orderToPurchase;
        }

        public void setOrderToPurchase(String orderToPurchase) {
            this.orderToPurchase = orderToPurchase;
        }

        public String getPretaxAmount() {
            return pretaxAmount;
        }

        public void setPretaxAmount(String pretaxAmount) {
            this.pretaxAmount = pretaxAmount;
        }

        public String getPretaxPrice() {
            return pretaxPrice;
        }

        public void setPretaxPrice(String pretaxPrice) {
            this.pretaxPrice = pretaxPrice;
        }

        public String getReferPrice() {
            return referPrice;
        }

        public void setReferPrice(String referPrice) {
            this.referPrice = referPrice;
        }

        public String getPriceEndDate() {
            return priceEndDate;
        }

        public void setPriceEndDate(String priceEndDate) {
            this.priceEndDate = priceEndDate;
        }

        public String getPriceStartDate() {
            return priceStartDate;
        }

        public void setPriceStartDate(String priceStartDate) {
            this.priceStartDate = priceStartDate;
        }

        public String getRateID() {
            return rateID;
        }

        public void setRateID(String rateID) {
            this.rateID = rateID;
        }

        public String getRateValue() {
            return rateValue;
        }

        public void setRateValue(String rateValue) {
            this.rateValue = rateValue;
        }

        public String getSupplierLinkTel() {
            return supplierLinkTel;
        }

        public void setSupplierLinkTel(String supplierLinkTel) {
            this.supplierLinkTel = supplierLinkTel;
        }

        /**
         * Zero because a line's flattened form holds only strings, a long and doubles, with no
         * file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(action);
            dest.writeString(actionBy);
            dest.writeString(actionTime);
            dest.writeString(adjustmentAmount);
            dest.writeString(adjustmentAmountStr);
            dest.writeString(adjustmentNum);
            dest.writeString(adjustmentNumStr);
            dest.writeString(adjustmentOrderNum);
            dest.writeString(adjustmentOrderNumStr);
            dest.writeString(adjustmentPrice);
            dest.writeString(adjustmentPriceStr);
            dest.writeString(adjustmentPurchaseNum);
            dest.writeString(adjustmentPurchaseNumStr);
            dest.writeString(agentRules);
            dest.writeString(allotID);
            dest.writeString(allotName);
            dest.writeString(assistUnit);
            dest.writeString(assistUnitper);
            dest.writeString(auditBy);
            dest.writeString(auditStep);
            dest.writeString(auditTime);
            dest.writeString(auxiliaryNum);
            dest.writeString(auxiliaryNumStr);
            dest.writeString(auxiliaryUnit);
            dest.writeString(batchNumber);
            dest.writeString(billAddSubStatus);
            dest.writeString(billCategory);
            dest.writeString(billCreateBy);
            dest.writeString(billCreateTime);
            dest.writeString(billDate);
            dest.writeString(billDetailID);
            dest.writeString(billDetailIDs);
            dest.writeString(billDetailStatus);
            dest.writeString(billExecuteDate);
            dest.writeString(billID);
            dest.writeString(billNo);
            dest.writeString(billRemar);
            dest.writeString(billStatus);
            dest.writeString(billType);
            dest.writeString(categoryCode);
            dest.writeString(categoryID);
            dest.writeString(categoryName);
            dest.writeString(createTime);
            // The delivery values go out interleaved with their Str partners, mirroring the reads
            // slot for slot.
            dest.writeString(deliveryAmount);
            dest.writeString(deliveryAmountStr);
            dest.writeString(deliveryAuditBy);
            dest.writeString(deliveryAuditStatus);
            dest.writeString(deliveryAuditTime);
            dest.writeString(deliveryMobile);
            dest.writeString(deliveryName);
            dest.writeString(deliveryNum);
            dest.writeString(deliveryNumStr);
            dest.writeString(deliveryPrice);
            dest.writeString(deliveryPriceStr);
            dest.writeString(demandID);
            dest.writeString(demandName);
            dest.writeString(demandType);
            dest.writeString(detailRemark);
            dest.writeString(distributionID);
            dest.writeString(distributionName);
            dest.writeString(extfield);
            dest.writeString(fifoID);
            dest.writeString(forceChange);
            dest.writeString(goodsAddNum);
            dest.writeString(goodsCategoryCode);
            dest.writeString(goodsCategoryID);
            dest.writeString(goodsCategoryName);
            dest.writeString(goodsCode);
            dest.writeString(goodsDesc);
            // Written with writeLong between goodsDesc and goodsMnemonicCode, the same slot where
            // the constructor calls readLong.
            dest.writeLong(goodsID);
            dest.writeString(goodsMnemonicCode);
            dest.writeString(goodsName);
            // goodsNum goes out as a double, immediately after goodsName.
            dest.writeDouble(goodsNum);
            dest.writeString(goodsSubNum);
            dest.writeString(groupID);
            dest.writeString(houseID);
            dest.writeString(houseName);
            dest.writeString(inspectionAmount);
            dest.writeString(inspectionAmountStr);
            dest.writeString(inspectionAuxiliaryNum);
            dest.writeString(inspectionAuxiliaryNumStr);
            dest.writeString(inspectionMan);
            dest.writeString(inspectionNum);
            dest.writeString(inspectionNumStr);
            dest.writeString(inspectionPrice);
            dest.writeString(inspectionPriceStr);
            dest.writeString(isBatch);
            dest.writeString(isChecked);
            dest.writeString(isCreateBill);
            dest.writeString(isImport);
            dest.writeString(isNecessary);
            dest.writeString(isPrinted);
            dest.writeString(isShelfLife);
            // orderToPurchase is written in name order between isShelfLife and orderUnit, matching
            // the constructor.
            dest.writeString(orderToPurchase);
            dest.writeString(orderUnit);
            dest.writeString(orgCode);
            dest.writeString(originalBillDetailNo);
            dest.writeString(originalBillNo);
            dest.writeString(pretaxAmount);
            dest.writeString(pretaxPrice);
            dest.writeString(priceEndDate);
            dest.writeString(priceStartDate);
            dest.writeString(productionDate);
            dest.writeString(purchaseAllotID);
            dest.writeString(purchaseUnit);
            dest.writeString(rateID);
            dest.writeString(rateValue);
            dest.writeString(referPrice);
            dest.writeString(relatedBillNo);
            dest.writeString(relatedVoucherDetailIDs);
            dest.writeString(shopIDs);
            dest.writeString(singleMinOrdered);
            dest.writeString(source);
            dest.writeString(sourceTemplate);
            dest.writeString(standardUnit);
            dest.writeString(stockNum);
            dest.writeString(subjectCode);
            dest.writeString(subjectName);
            // supplierID, supplierIDs, supplierLinkMan, supplierLinkTel and supplierName go out in
            // this order, mirroring the reads.
            dest.writeString(supplierID);
            dest.writeString(supplierIDs);
            dest.writeString(supplierLinkMan);
            dest.writeString(supplierLinkTel);
            dest.writeString(supplierName);
            // taxAmount and taxPrice are doubles, totalPrice is text, and transNum and unitper are
            // doubles; the constructor reads the same five slots in the same types.
            dest.writeDouble(taxAmount);
            dest.writeDouble(taxPrice);
            dest.writeString(totalPrice);
            dest.writeDouble(transNum);
            dest.writeDouble(unitper);
            // The last value written, so it must stay last in the constructor's reads too.
            dest.writeString(voucherDetailID);
        }
    }
}
