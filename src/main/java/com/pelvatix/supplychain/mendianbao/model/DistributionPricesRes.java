/*
 * Holds twenty-six String fields with plain getters and setters, and lets Android copy the whole
 * object through a Parcel. writeToParcel writes the fields in one fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists together form the wire format. Every value is text, prices and rates included, so nothing
 * here parses, rounds or validates numbers. The setters only store what they are given, with no
 * checks.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DistributionPricesRes implements Parcelable {

    /**
     * No field has an initializer, so a no-arg instance holds twenty-six nulls; Parcel.writeString
     * accepts null and readString returns it as null, so such an instance round-trips unchanged.
     */
    private String existRules;
    private String allotID;
    private String allotName;
    /**
     * Price and rate values are kept as given: an empty or non-numeric string passes through the
     * setters and the parcel unchanged, because nothing in this class checks its format.
     */
    private String referPrice;
    private String rateValue;
    private String houseName;
    private String demandName;
    private String price;
    private String billDetailID;
    private String goodsName;
    private String supplierName;
    private String assistUnit;
    private String houseID;
    private String supplierID;
    private String upperDemandID;
    private String prePrice;
    private String goodsID;
    private String rateID;
    private String upperDemandName;
    private String referPremiumPrice;
    private String demandID;
    private String supplierLinkMan;
    private String supplierLinkTel;
    private String unitper;
    private String taxPrice;
    private String agentRules;

    /**
     * Each readString consumes the next string in the parcel, so the order here must match
     * writeToParcel line for line; swapping allotID and allotName in only one of the two lists
     * would put the name text into allotID and the id text into allotName.
     */
    protected DistributionPricesRes(Parcel in) {
        existRules = in.readString();
        allotID = in.readString();
        allotName = in.readString();
        referPrice = in.readString();
        rateValue = in.readString();
        houseName = in.readString();
        demandName = in.readString();
        price = in.readString();
        billDetailID = in.readString();
        goodsName = in.readString();
        supplierName = in.readString();
        assistUnit = in.readString();
        houseID = in.readString();
        supplierID = in.readString();
        upperDemandID = in.readString();
        prePrice = in.readString();
        goodsID = in.readString();
        rateID = in.readString();
        upperDemandName = in.readString();
        referPremiumPrice = in.readString();
        demandID = in.readString();
        supplierLinkMan = in.readString();
        supplierLinkTel = in.readString();
        unitper = in.readString();
        taxPrice = in.readString();
        // agentRules is read last because writeToParcel writes it last; a new field must be added
        // at the same position in both methods, or every field after it shifts.
        agentRules = in.readString();
    }

    /**
     * Android finds this field by name to rebuild objects from a Parcel, so it has to stay public,
     * static and named CREATOR.
     */
    public static final Creator<DistributionPricesRes> CREATOR = new Creator<DistributionPricesRes>() {
        @Override
        public DistributionPricesRes createFromParcel(Parcel in) {
            return new DistributionPricesRes(in);
        }

        @Override
        public DistributionPricesRes[] newArray(int size) {
            // Only allocates the array; every slot is null until a caller fills it.
            return new DistributionPricesRes[size];
        }
    };

    public String getAgentRules() {
        return agentRules;
    }

    public void setAgentRules(String agentRules) {
        this.agentRules = agentRules;
    }

    /**
     * Leaves every field null; callers fill the object through the setters before parceling or
     * reading it.
     */
    public DistributionPricesRes() {
    }

    public String getExistRules() {
        return existRules;
    }

    public void setExistRules(String existRules) {
        this.existRules = existRules;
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

    public String getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    public String getRateValue() {
        return rateValue;
    }

    public void setRateValue(String rateValue) {
        this.rateValue = rateValue;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBillDetailID() {
        return billDetailID;
    }

    public void setBillDetailID(String billDetailID) {
        this.billDetailID = billDetailID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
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

    public String getUpperDemandID() {
        return upperDemandID;
    }

    public void setUpperDemandID(String upperDemandID) {
        this.upperDemandID = upperDemandID;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getRateID() {
        return rateID;
    }

    public void setRateID(String rateID) {
        this.rateID = rateID;
    }

    public String getUpperDemandName() {
        return upperDemandName;
    }

    public void setUpperDemandName(String upperDemandName) {
        this.upperDemandName = upperDemandName;
    }

    public String getReferPremiumPrice() {
        return referPremiumPrice;
    }

    public void setReferPremiumPrice(String referPremiumPrice) {
        this.referPremiumPrice = referPremiumPrice;
    }

    public String getDemandID() {
        return demandID;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public String getSupplierLinkMan() {
        return supplierLinkMan;
    }

    public void setSupplierLinkMan(String supplierLinkMan) {
        this.supplierLinkMan = supplierLinkMan;
    }

    public String getSupplierLinkTel() {
        return supplierLinkTel;
    }

    public void setSupplierLinkTel(String supplierLinkTel) {
        this.supplierLinkTel = supplierLinkTel;
    }

    public String getUnitper() {
        return unitper;
    }

    public void setUnitper(String unitper) {
        this.unitper = unitper;
    }

    public String getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(String taxPrice) {
        this.taxPrice = taxPrice;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors, which matches writeToParcel
        // writing only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the twenty-six strings in the same order the Parcel constructor reads them; flags
        // is not used because no nested Parcelable is written.
        dest.writeString(existRules);
        dest.writeString(allotID);
        dest.writeString(allotName);
        dest.writeString(referPrice);
        dest.writeString(rateValue);
        dest.writeString(houseName);
        dest.writeString(demandName);
        dest.writeString(price);
        dest.writeString(billDetailID);
        dest.writeString(goodsName);
        dest.writeString(supplierName);
        dest.writeString(assistUnit);
        dest.writeString(houseID);
        dest.writeString(supplierID);
        dest.writeString(upperDemandID);
        dest.writeString(prePrice);
        dest.writeString(goodsID);
        dest.writeString(rateID);
        dest.writeString(upperDemandName);
        dest.writeString(referPremiumPrice);
        dest.writeString(demandID);
        dest.writeString(supplierLinkMan);
        dest.writeString(supplierLinkTel);
        dest.writeString(unitper);
        dest.writeString(taxPrice);
        // agentRules is declared last among the fields and written last, matching the final
        // readString in the Parcel constructor.
        dest.writeString(agentRules);
    }
}
