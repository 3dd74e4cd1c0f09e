/*
 * Holds the data of one goods line of a bill, filled from JSON by Jackson and passed between
 * Android components either as a Parcel or through Java serialization. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, and that order includes the nested
 * stallList of further ShopCheckIn lines. The keys DH_Num, TZ_Num and FH_Num are bound through
 * @JsonProperty. The supplierType and check properties carry @JsonIgnore on their fields and
 * setters, so Jackson does not set them. Equality and hashing use only nine identifier fields, not
 * quantities or prices. getOrderUnitper turns a zero coefficient into 1, and toString prints that
 * adjusted value.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.util.Objects;

import java.io.Serializable;
import java.util.List;

/**
 * Mutable bean with package-private fields, so classes in the same package can reach the fields
 * directly and skip the getters. Any field added here must also be added to the Parcel
 * constructor, writeToParcel and, if wanted, toString, or it is lost when the object is parcelled.
 */
public class ShopCheckIn implements Parcelable, Serializable {

    /**     
     *小单位系数	 
     */

    double orderUnitper;
    /**     
     *辅助单位系数	 
     */

    double assistUnitper;
    /**     
     *辅助单位	 
     */

    String assistUnit;

    /**
     * Barcode kept alongside assistUnit and assistUnitper. It is parcelled and printed, but no
     * logic in this class reads it.
     */
    String assistBarcode;
    /**     
     *来源单据   
     */

    String relatedVoucherNo;
    /**     
     *单据号	 
     */

    String voucherNo;
    /**     
     *号	 
     */

    String billNo;
    /**     
     *供应商类型	 
     */
    @JsonIgnore
    int supplierType;
    /**     
     *id	 
     */

    Long goodsID;
    /**     
     *单据日期	 
     */

    String billDate;

    /**
     * Plain text copied through Jackson, the Parcel and toString with no checks.
     */
    String auditBy;
    /**     
     *供应商名称	 
     */

    String supplierName;

    /**
     * Display name paired with allotID. Only allotID takes part in equals and hashCode.
     */
    String allotName;
    /**     
     *商品编码	 
     */

    String goodsCode;
    /**     
     *品类编码		 
     */

    String goodsCategoryCode;
    /**     
     *商品名称	 
     */

    String goodsName;
    /**     
     *商品规格	 
     */

    String goodsDesc;
    /**     
     *订单单位	 
     */

    String orderUnit;
    /**     
     *辅助单位	 
     */

    String auxiliaryUnit;
    /**     
     *验货人	 
     */

    String inspectionMan;
    /**     
     *单据备注	 
     */

    String billRemark;
    /**     
     *商品助记符	 
     */

    String goodsMnemonicCode;
    /**     
     *单据创建人	 
     */

    String billCreateBy;
    /**     
     *批次号	 
     */

    String batchNumber;
    /**     
     *保质期	 
     */

    String protectDate;
    /**     
     *否勾选		 
     */

    String isChecked;
    /**     
     *保质期	 
     */

    String shelfDays;
    /**     
     *进项税	 
     */

    String taxAmount;
    /**     
     *否启用批属性	 
     */

    String isBatch;
    /**     
     *需求部门组织名称	 
     */

    String demandName;
    /**     
     *仓库	 
     */

    String houseName;
    /**     
     *未税金额	 
     */

    String preTaxAmount;
    /**     
     *生产日期	 
     */

    String productionDate;
    /**     
     *未税价格	 
     */

    String preTaxPrice;
    /**     
     *操作人		 
     */

    String actionBy;
    /**     
     *是否启用保质期		 
     */

    String isShelfLife;

    /**
     * Kept apart from billCreateBy and actionBy. All three are free strings that this class never
     * validates.
     */
    String createBy;
    /**     
     *需求部门组织id	 
     */

    String demandID;
    /**     
     *品类id	 
     */

    String goodsCategoryID;

    /**
     * Stored as a String, unlike the double coefficients orderUnitper and assistUnitper. This
     * class never parses it or uses it in any arithmetic.
     */
    String unitper;
    /**     
     *品类名称	 
     */

    String goodsCategoryName;

    /**     
     *DH_Num	 
     */
    @JsonProperty("DH_Num")
    double dH_Num;

    /**     
     *TZ_Num	 
     */
    @JsonProperty("TZ_Num")
    double tZ_Num;

    /**     
     *标准单位	 
     */

    String standardUnit;
    /**     
     *入库数量	 
     */
    @JsonProperty("FH_Num")
    double fH_Num;
    /**     
     *期望入库数量	 
     */

    double acceptNum;
    /**     
     *参考价格	 
     */

    String referPrice;
    /**     
     *含税价格	 
     */

    Double price;
    /**     
     *明细备注	 
     */

    String detailRemark;

    //本地备注
    String deliveryRemark = "";

    /**     
     *总部配货单单号	 
     */

    String note;
    /**     
     *billID	 
     */

    Long billID;
    /**     
     *主调拨组织id	 
     */

    Long allotID;
    /**     
     *属仓库	 
     */

    Long houseID;

    /**     
     *供应商id	 
     */

    Long supplierID;
    /**     
     *DetailID	 
     */

    Long voucherParentDetailID;

    /**     
     *DetailID	 
     */

    Long billParentDetailID;

    /**     
     *税率	 
     */

    Double rateValue;
    /**     
     *期望出库数量	 
     */

    double inspectionNum;
    /**     
     *含税价格	 
     */

    double inspectionPrice;
    /**     
     *含税金额	 
     */

    double inspectionAmount;
    /**     
     *验货差异上限	 
     */

    double inspectionRatioMax;
    /**     
     *验货差异下限	 
     */

    double inspectionRatioMin;
    /**     
     *期望出库辅单位数量	 
     */

    double inspectionAuxiliaryNum;
    /**     
     *DetailID	 
     */

    Long billDetailID;
    /**     
     *DetailID	 
     */

    Long voucherDetailID;

    /**     
     *来源单据类型	 
     */

    Integer voucherType;

    /**     
     *档口List
     */

    List<ShopCheckIn> stallList;

    /**
     * Held as a String, while voucherParentDetailID and billParentDetailID are Long. It is not
     * part of equals or hashCode.
     */
    String parentDetailID;
    /**     
     *总店入库审核后商品实际入库数量	 
     */

    Double shopInspectionNum;
    /**     
     *网点实际入库数量	 
     */

    double checkinNum;

    /**
     * Local selection flag. Jackson does not fill it from input, but the Parcel carries it as one
     * byte and toString prints it.
     */
    @JsonIgnore
    boolean check;

    /**
     * No-argument constructor that Jackson uses to build an instance before it calls the setters.
     * Fields keep their Java defaults (0, null, false), except deliveryRemark, which starts as an
     * empty string.
     */
    public ShopCheckIn() {
    }


    /**
     * Rebuilds an object from a Parcel by reading values in exactly the order writeToParcel wrote
     * them. If one read is moved, added or dropped without the matching write, every later field
     * gets the wrong bytes. Boxed fields are read with readValue, so a null that was written comes
     * back as null. Primitive doubles and ints are read directly.
     */
    protected ShopCheckIn(Parcel in) {
        // assistUnitper is read before orderUnitper, which is the reverse of their declaration
        // order. This matches the write order in writeToParcel, and keeping the two in step is
        // what counts.
        assistUnitper = in.readDouble();
        orderUnitper = in.readDouble();
        assistUnit = in.readString();
        assistBarcode = in.readString();
        relatedVoucherNo = in.readString();
        voucherNo = in.readString();
        billNo = in.readString();
        // supplierType travels as a plain int through the Parcel, even though Jackson never sets
        // it.
        supplierType = in.readInt();
        // The cast needs the value to have been written by writeValue as a Long. The matching
        // write is dest.writeValue(goodsID).
        goodsID = (Long) in.readValue(Long.class.getClassLoader());
        billDate = in.readString();
        auditBy = in.readString();
        supplierName = in.readString();
        allotName = in.readString();
        goodsCode = in.readString();
        goodsCategoryCode = in.readString();
        goodsName = in.readString();
        goodsDesc = in.readString();
        orderUnit = in.readString();
        auxiliaryUnit = in.readString();
        inspectionMan = in.readString();
        billRemark = in.readString();
        goodsMnemonicCode = in.readString();
        billCreateBy = in.readString();
        batchNumber = in.readString();
        protectDate = in.readString();
        isChecked = in.readString();
        shelfDays = in.readString();
        taxAmount = in.readString();
        isBatch = in.readString();
        demandName = in.readString();
        houseName = in.readString();
        preTaxAmount = in.readString();
        productionDate = in.readString();
        preTaxPrice = in.readString();
        actionBy = in.readString();
        isShelfLife = in.readString();
        createBy = in.readString();
        demandID = in.readString();
        goodsCategoryID = in.readString();
        unitper = in.readString();
        goodsCategoryName = in.readString();
        dH_Num = in.readDouble();
        tZ_Num = in.readDouble();
        standardUnit = in.readString();
        fH_Num = in.readDouble();
        acceptNum = in.readDouble();
        referPrice = in.readString();
        price = (Double) in.readValue(Double.class.getClassLoader());
        detailRemark = in.readString();
        // This reads whatever was written, so a null deliveryRemark stays null here instead of
        // becoming the empty default.
        deliveryRemark = in.readString();
        note = in.readString();
        billID = (Long) in.readValue(Long.class.getClassLoader());
        allotID = (Long) in.readValue(Long.class.getClassLoader());
        houseID = (Long) in.readValue(Long.class.getClassLoader());
        supplierID = (Long) in.readValue(Long.class.getClassLoader());
        voucherParentDetailID = (Long) in.readValue(Long.class.getClassLoader());
        billParentDetailID = (Long) in.readValue(Long.class.getClassLoader());
        rateValue = (Double) in.readValue(Double.class.getClassLoader());
        inspectionNum = in.readDouble();
        inspectionPrice = in.readDouble();
        inspectionAmount = in.readDouble();
        inspectionRatioMax = in.readDouble();
        inspectionRatioMin = in.readDouble();
        inspectionAuxiliaryNum = in.readDouble();
        billDetailID = (Long) in.readValue(Long.class.getClassLoader());
        voucherDetailID = (Long) in.readValue(Long.class.getClassLoader());
        voucherType = (Integer) in.readValue(Integer.class.getClassLoader());
        // Reads the nested lines with this class's own CREATOR, so each stall entry goes through
        // this same constructor recursively. A list written as null by writeTypedList comes back
        // as null, not as an empty list.
        stallList = in.createTypedArrayList(ShopCheckIn.CREATOR);
        parentDetailID = in.readString();
        shopInspectionNum = (Double) in.readValue(Double.class.getClassLoader());
        checkinNum = in.readDouble();
        // Any non-zero byte means true. This matches the 1 or 0 written for check.
        check = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so the Parcel needs no special
        // content flags.
        return 0;
    }

    /**
     * Writes every field in the fixed order that the Parcel constructor reads. The flags argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw field, not getOrderUnitper(), so a stored 0 stays 0 after a round trip
        // and is not replaced by 1.
        dest.writeDouble(assistUnitper);
        dest.writeDouble(orderUnitper);
        dest.writeString(assistUnit);
        dest.writeString(assistBarcode);
        dest.writeString(relatedVoucherNo);
        dest.writeString(voucherNo);
        dest.writeString(billNo);
        dest.writeInt(supplierType);
        // writeValue is used for boxed fields so that null can be written and read back. writeLong
        // would need an unboxed value and would throw on null.
        dest.writeValue(goodsID);
        dest.writeString(billDate);
        dest.writeString(auditBy);
        dest.writeString(supplierName);
        dest.writeString(allotName);
        dest.writeString(goodsCode);
        dest.writeString(goodsCategoryCode);
        dest.writeString(goodsName);
        dest.writeString(goodsDesc);
        dest.writeString(orderUnit);
        dest.writeString(auxiliaryUnit);
        dest.writeString(inspectionMan);
        dest.writeString(billRemark);
        dest.writeString(goodsMnemonicCode);
        dest.writeString(billCreateBy);
        dest.writeString(batchNumber);
        dest.writeString(protectDate);
        dest.writeString(isChecked);
        dest.writeString(shelfDays);
        dest.writeString(taxAmount);
        dest.writeString(isBatch);
        dest.writeString(demandName);
        dest.writeString(houseName);
        dest.writeString(preTaxAmount);
        dest.writeString(productionDate);
        dest.writeString(preTaxPrice);
        dest.writeString(actionBy);
        dest.writeString(isShelfLife);
        dest.writeString(createBy);
        dest.writeString(demandID);
        dest.writeString(goodsCategoryID);
        dest.writeString(unitper);
        dest.writeString(goodsCategoryName);
        dest.writeDouble(dH_Num);
        dest.writeDouble(tZ_Num);
        dest.writeString(standardUnit);
        dest.writeDouble(fH_Num);
        dest.writeDouble(acceptNum);
        dest.writeString(referPrice);
        // price is a nullable Double, so it goes through writeValue like the Long identifiers.
        dest.writeValue(price);
        dest.writeString(detailRemark);
        dest.writeString(deliveryRemark);
        dest.writeString(note);
        dest.writeValue(billID);
        dest.writeValue(allotID);
        dest.writeValue(houseID);
        dest.writeValue(supplierID);
        dest.writeValue(voucherParentDetailID);
        dest.writeValue(billParentDetailID);
        dest.writeValue(rateValue);
        dest.writeDouble(inspectionNum);
        dest.writeDouble(inspectionPrice);
        dest.writeDouble(inspectionAmount);
        dest.writeDouble(inspectionRatioMax);
        dest.writeDouble(inspectionRatioMin);
        dest.writeDouble(inspectionAuxiliaryNum);
        dest.writeValue(billDetailID);
        dest.writeValue(voucherDetailID);
        dest.writeValue(voucherType);
        // Writes each nested ShopCheckIn through its own writeToParcel. Deep or very long stall
        // lists make the Parcel grow in the same way.
        dest.writeTypedList(stallList);
        dest.writeString(parentDetailID);
        dest.writeValue(shopInspectionNum);
        dest.writeDouble(checkinNum);
        // Encodes the boolean as 1 or 0, because this order of fields has no direct boolean write.
        dest.writeByte((byte) (check ? 1 : 0));
    }

    /**
     * Android looks up this public static CREATOR field to rebuild ShopCheckIn objects from a
     * Parcel. The constructor also uses it for stallList.
     */
    public static final Parcelable.Creator<ShopCheckIn> CREATOR = new Parcelable.Creator<ShopCheckIn>() {
        @Override
        public ShopCheckIn createFromParcel(Parcel in) {
            // Passes the Parcel to the protected constructor, which does all the field reads.
            return new ShopCheckIn(in);
        }

        @Override
        public ShopCheckIn[] newArray(int size) {
            // Allocates an array of nulls of the requested size, which the Parcel code then fills
            // in.
            return new ShopCheckIn[size];
        }
    };

    /**
     * Returns the stored list reference itself. A caller that changes the list changes this
     * object's stall entries.
     */
    public List<ShopCheckIn> getStallList() {
        return stallList;
    }

    public void setStallList(List<ShopCheckIn> stallList) {
        this.stallList = stallList;
    }

    /**
     * Nullable Integer, so callers must check for null before unboxing.
     */
    public Integer getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(Integer voucherType) {
        this.voucherType = voucherType;
    }


    /**
     * Nullable Double, unlike the primitive checkinNum, so an absent value stays null and is not
     * reported as 0.
     */
    public Double getShopInspectionNum() {
        return shopInspectionNum;
    }

    public void setShopInspectionNum(Double shopInspectionNum) {
        this.shopInspectionNum = shopInspectionNum;
    }


    public String getParentDetailID() {
        return parentDetailID;
    }

    public void setParentDetailID(String parentDetailID) {
        this.parentDetailID = parentDetailID;
    }



    public String getRelatedVoucherNo() {
        return relatedVoucherNo;
    }

    public void setRelatedVoucherNo(String relatedVoucherNo) {
        this.relatedVoucherNo = relatedVoucherNo;
    }

    // an unset coefficient counts as 1
    public double getOrderUnitper() {
        // Replaces a zero coefficient with 1 and passes any other value through. For example, a
        // stored 0.0 returns 1.0 and a stored 12 returns 12.0. A stored -0.0 also returns 1,
        // because -0.0 == 0.0 is true in Java.
        return 0.0 == orderUnitper ? 1 : orderUnitper;
    }

    public void setOrderUnitper(double orderUnitper) {
        this.orderUnitper = orderUnitper;
    }

    /**
     * Unlike getOrderUnitper, this returns the stored value as it is, so an unset coefficient
     * reads as 0.0.
     */
    public double getAssistUnitper() {
        return assistUnitper;
    }

    public void setAssistUnitper(double assistUnitper) {
        this.assistUnitper = assistUnitper;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public String getAssistBarcode() {
        return assistBarcode;
    }

    public void setAssistBarcode(String assistBarcode) {
        this.assistBarcode = assistBarcode;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    /**
     * Returns the field, which only setSupplierType or the Parcel can set, because Jackson skips
     * the setter.
     */
    public int getSupplierType() {
        return supplierType;
    }

    @JsonIgnore
    public void setSupplierType(int supplierType) {
        this.supplierType = supplierType;
    }

    /**
     * Nullable Long. It is one of the nine identifiers that decide equals and hashCode.
     */
    public Long getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(Long goodsID) {
        this.goodsID = goodsID;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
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

    public String getAllotName() {
        return allotName;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsCategoryCode() {
        return goodsCategoryCode;
    }

    public void setGoodsCategoryCode(String goodsCategoryCode) {
        this.goodsCategoryCode = goodsCategoryCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    public String getInspectionMan() {
        return inspectionMan;
    }

    public void setInspectionMan(String inspectionMan) {
        this.inspectionMan = inspectionMan;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getProtectDate() {
        return protectDate;
    }

    public void setProtectDate(String protectDate) {
        this.protectDate = protectDate;
    }

    /**
     * A string flag kept apart from the boolean check field. The two are never synchronised by
     * this class.
     */
    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getShelfDays() {
        return shelfDays;
    }

    public void setShelfDays(String shelfDays) {
        this.shelfDays = shelfDays;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getIsBatch() {
        return isBatch;
    }

    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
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

    public String getPreTaxAmount() {
        return preTaxAmount;
    }

    public void setPreTaxAmount(String preTaxAmount) {
        this.preTaxAmount = preTaxAmount;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public String getPreTaxPrice() {
        return preTaxPrice;
    }

    public void setPreTaxPrice(String preTaxPrice) {
        this.preTaxPrice = preTaxPrice;
    }

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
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

    public String getGoodsCategoryID() {
        return goodsCategoryID;
    }

    public void setGoodsCategoryID(String goodsCategoryID) {
        this.goodsCategoryID = goodsCategoryID;
    }

    public String getUnitper() {
        return unitper;
    }

    public void setUnitper(String unitper) {
        this.unitper = unitper;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }
    /**
     * Returns the value that Jackson binds from the "DH_Num" key through the annotated field and
     * setter.
     */
    public double getDH_Num() {
        return dH_Num;
    }

    /**
     * The explicit name makes Jackson read the upper-case key "DH_Num" into this setter.
     */
    @JsonProperty("DH_Num")
    public void setDH_Num(double dH_Num) {
        this.dH_Num = dH_Num;
    }
    public double getTZ_Num() {
        return tZ_Num;
    }

    /**
     * Binds the JSON key "TZ_Num", in the same way as DH_Num.
     */
    @JsonProperty("TZ_Num")
    public void setTZ_Num(double tZ_Num) {
        this.tZ_Num = tZ_Num;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }
    public double getFH_Num() {
        return fH_Num;
    }
    /**
     * Binds the JSON key "FH_Num" to fH_Num.
     */
    @JsonProperty("FH_Num")
    public void setFH_Num(double fH_Num) {
        this.fH_Num = fH_Num;
    }

    public double getAcceptNum() {
        return acceptNum;
    }

    public void setAcceptNum(double acceptNum) {
        this.acceptNum = acceptNum;
    }

    public String getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    /**
     * May return null when no price was given. A caller that unboxes it to double without checking
     * will throw NullPointerException.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    /**
     * Is the empty string on a freshly built object, but can be null after setDeliveryRemark(null)
     * or after reading a Parcel in which it was null.
     */
    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Long getBillID() {
        return billID;
    }

    public void setBillID(Long billID) {
        this.billID = billID;
    }

    public Long getAllotID() {
        return allotID;
    }

    public void setAllotID(Long allotID) {
        this.allotID = allotID;
    }

    public Long getHouseID() {
        return houseID;
    }

    public void setHouseID(Long houseID) {
        this.houseID = houseID;
    }

    public Long getSupplierID() {
        return supplierID;
    }

    public void setSupplierID(Long supplierID) {
        this.supplierID = supplierID;
    }

    public Long getVoucherParentDetailID() {
        return voucherParentDetailID;
    }

    public void setVoucherParentDetailID(Long voucherParentDetailID) {
        this.voucherParentDetailID = voucherParentDetailID;
    }

    public Long getBillParentDetailID() {
        return billParentDetailID;
    }

    public void setBillParentDetailID(Long billParentDetailID) {
        this.billParentDetailID = billParentDetailID;
    }

    /**
     * Nullable Double, like price. A missing rate reads as null, not 0.
     */
    public Double getRateValue() {
        return rateValue;
    }

    public void setRateValue(Double rateValue) {
        this.rateValue = rateValue;
    }

    /**
     * Primitive double, so an unset value reads as 0.0 and cannot be told apart from an explicit
     * zero.
     */
    public double getCheckinNum() {
        return checkinNum;
    }

    public void setCheckinNum(double checkinNum) {
        this.checkinNum = checkinNum;
    }

    public double getInspectionNum() {
        return inspectionNum;
    }

    public void setInspectionNum(double inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public double getInspectionPrice() {
        return inspectionPrice;
    }

    public void setInspectionPrice(double inspectionPrice) {
        this.inspectionPrice = inspectionPrice;
    }

    public double getInspectionAmount() {
        return inspectionAmount;
    }

    public void setInspectionAmount(double inspectionAmount) {
        this.inspectionAmount = inspectionAmount;
    }

    public double getInspectionRatioMax() {
        return inspectionRatioMax;
    }

    public void setInspectionRatioMax(double inspectionRatioMax) {
        this.inspectionRatioMax = inspectionRatioMax;
    }

    public double getInspectionRatioMin() {
        return inspectionRatioMin;
    }

    public void setInspectionRatioMin(double inspectionRatioMin) {
        this.inspectionRatioMin = inspectionRatioMin;
    }

    public double getInspectionAuxiliaryNum() {
        return inspectionAuxiliaryNum;
    }

    public void setInspectionAuxiliaryNum(double inspectionAuxiliaryNum) {
        this.inspectionAuxiliaryNum = inspectionAuxiliaryNum;
    }

    public Long getBillDetailID() {
        return billDetailID;
    }

    public void setBillDetailID(Long billDetailID) {
        this.billDetailID = billDetailID;
    }

    public Long getVoucherDetailID() {
        return voucherDetailID;
    }

    public void setVoucherDetailID(Long voucherDetailID) {
        this.voucherDetailID = voucherDetailID;
    }

    /**
     * Two lines are equal when all nine identifier fields match, whatever their quantities,
     * prices, remarks or check flags. For example, two objects with the same goodsID and
     * billDetailID but checkinNum 3 and 5 are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, not instanceof, so an instance of a subclass is never equal to a
        // ShopCheckIn.
        if (o == null || ShopCheckIn.class != o.getClass()) return false;
        ShopCheckIn shopCheckIn = (ShopCheckIn) o;
        // The identifier fields all have setters. Changing one after the object has been put in a
        // hash-based collection moves its hash, and the collection can no longer find it.
        return Objects.equals(goodsID, shopCheckIn.goodsID) &&
                Objects.equals(demandID, shopCheckIn.demandID) &&
                Objects.equals(goodsCategoryID, shopCheckIn.goodsCategoryID) &&
                Objects.equals(billID, shopCheckIn.billID) &&
                Objects.equals(allotID, shopCheckIn.allotID) &&
                Objects.equals(houseID, shopCheckIn.houseID) &&
                Objects.equals(supplierID, shopCheckIn.supplierID) &&
                Objects.equals(billDetailID, shopCheckIn.billDetailID) &&
                Objects.equals(voucherDetailID, shopCheckIn.voucherDetailID)
                ;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the same nine fields that equals compares, so equal objects always get
        // the same hash code.
        return Objects.hash(goodsID, demandID, goodsCategoryID, billID, allotID, houseID, supplierID, billDetailID, voucherDetailID);
    }

    /**
     * Returns the local selection flag. A parcelled copy keeps it, but input mapped by Jackson
     * does not set it.
     */
    public boolean isCheck() {
        return check;
    }

    /**
     * This annotation, together with the one on the field, stops Jackson from setting check from
     * input.
     */
    @JsonIgnore
    public void setCheck(boolean check) {
        this.check = check;
    }


    /**
     * Builds the text from the getters, not the fields, so an unset orderUnitper prints as 1.0.
     * stallList is printed through the list's own toString, which calls toString on each nested
     * ShopCheckIn, so a deep stall tree gives long output.
     */
    @Override
    public String toString() {
        return "ShopCheckIn(" +
                "orderUnitper=" + getOrderUnitper() +
                ", assistUnitper=" + getAssistUnitper() +
                ", assistUnit=" + getAssistUnit() +
                ", assistBarcode=" + getAssistBarcode() +
                ", relatedVoucherNo=" + getRelatedVoucherNo() +
                ", voucherNo=" + getVoucherNo() +
                ", billNo=" + getBillNo() +
                ", supplierType=" + getSupplierType() +
                ", goodsID=" + getGoodsID() +
                ", billDate=" + getBillDate() +
                ", auditBy=" + getAuditBy() +
                ", supplierName=" + getSupplierName() +
                ", allotName=" + getAllotName() +
                ", goodsCode=" + getGoodsCode() +
                ", goodsCategoryCode=" + getGoodsCategoryCode() +
                ", goodsName=" + getGoodsName() +
                ", goodsDesc=" + getGoodsDesc() +
                ", orderUnit=" + getOrderUnit() +
                ", auxiliaryUnit=" + getAuxiliaryUnit() +
                ", inspectionMan=" + getInspectionMan() +
                ", billRemark=" + getBillRemark() +
                ", goodsMnemonicCode=" + getGoodsMnemonicCode() +
                ", billCreateBy=" + getBillCreateBy() +
                ", batchNumber=" + getBatchNumber() +
                ", protectDate=" + getProtectDate() +
                ", isChecked=" + getIsChecked() +
                ", shelfDays=" + getShelfDays() +
                ", taxAmount=" + getTaxAmount() +
                ", isBatch=" + getIsBatch() +
                ", demandName=" + getDemandName() +
                ", houseName=" + getHouseName() +
                ", preTaxAmount=" + getPreTaxAmount() +
                ", productionDate=" + getProductionDate() +
                ", preTaxPrice=" + getPreTaxPrice() +
                ", actionBy=" + getActionBy() +
                ", isShelfLife=" + getIsShelfLife() +
                ", createBy=" + getCreateBy() +
                ", demandID=" + getDemandID() +
                ", goodsCategoryID=" + getGoodsCategoryID() +
                ", unitper=" + getUnitper() +
                ", goodsCategoryName=" + getGoodsCategoryName() +
                ", dH_Num=" + getDH_Num() +
                ", tZ_Num=" + getTZ_Num() +
                ", standardUnit=" + getStandardUnit() +
                ", fH_Num=" + getFH_Num() +
                ", acceptNum=" + getAcceptNum() +
                ", referPrice=" + getReferPrice() +
                ", price=" + getPrice() +
                ", detailRemark=" + getDetailRemark() +
                ", deliveryRemark=" + getDeliveryRemark() +
                ", note=" + getNote() +
                ", billID=" + getBillID() +
                ", allotID=" + getAllotID() +
                ", houseID=" + getHouseID() +
                ", supplierID=" + getSupplierID() +
                ", voucherParentDetailID=" + getVoucherParentDetailID() +
                ", billParentDetailID=" + getBillParentDetailID() +
                ", rateValue=" + getRateValue() +
                ", inspectionNum=" + getInspectionNum() +
                ", inspectionPrice=" + getInspectionPrice() +
                ", inspectionAmount=" + getInspectionAmount() +
                ", inspectionRatioMax=" + getInspectionRatioMax() +
                ", inspectionRatioMin=" + getInspectionRatioMin() +
                ", inspectionAuxiliaryNum=" + getInspectionAuxiliaryNum() +
                ", billDetailID=" + getBillDetailID() +
                ", voucherDetailID=" + getVoucherDetailID() +
                ", voucherType=" + getVoucherType() +
                ", stallList=" + getStallList() +
                ", parentDetailID=" + getParentDetailID() +
                ", shopInspectionNum=" + getShopInspectionNum() +
                ", checkinNum=" + getCheckinNum() +
                ", check=" + isCheck() +
                ")";
    }
}
