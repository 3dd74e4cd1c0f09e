/*
 * Carries one price record for goods, with warehouse, demand, supplier and rate details, and moves
 * it between Android components through a Parcel. writeToParcel flattens the fields in a fixed
 * sequence, and the protected Parcel constructor reads them back in the same sequence. The two
 * methods therefore form one format and must be edited together. CREATOR is the entry point the
 * Android framework calls to rebuild instances and arrays from a Parcel. Apart from that, the
 * class is plain state with getters, setters and a toString that prints every field.
 */
package com.pelvatix.supplychain.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DistributionPricesRes implements Parcelable {
   /**
    * Boxed Boolean, so a missing value stays null instead of becoming false; it is parceled with
    * writeValue for that reason.
    */
   private Boolean existRules;
   private String allotID;
   private String allotName;
   /**
    * Boxed Integer, nullable like existRules, and parceled through writeValue/readValue instead of
    * writeInt.
    */
   private Integer referPrice;
   private String rateValue;
   private String sendRateValue;
   private String houseName;
   private String demandName;
   /**
    * The only primitive numeric field: it defaults to 0.0 and cannot hold null, unlike referPrice.
    */
   private double price;
   private String billDetailID;
   private String goodsName;
   private String supplierName;
   private String assistUnit;
   private String houseID;
   private String supplierID;
   private String upperDemandID;
   /**
    * Price-like values here and in taxPrice and referPremiumPrice are kept as text; nothing in
    * this class parses or checks them.
    */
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

   public String getAgentRules() {
      return agentRules;
   }

   public String getAllotID() {
      return allotID;
   }

   public String getAllotName() {
      return allotName;
   }

   public String getAssistUnit() {
      return assistUnit;
   }

   public String getBillDetailID() {
      return billDetailID;
   }

   public String getDemandID() {
      return demandID;
   }

   public String getDemandName() {
      return demandName;
   }

   public Boolean getExistRules() {
      return existRules;
   }

   public String getGoodsID() {
      return goodsID;
   }

   public String getGoodsName() {
      return goodsName;
   }

   public String getHouseID() {
      return houseID;
   }

   public String getHouseName() {
      return houseName;
   }

   public String getPrePrice() {
      return prePrice;
   }

   public double getPrice() {
      return price;
   }

   public String getRateID() {
      return rateID;
   }

   public String getRateValue() {
      return rateValue;
   }

   public String getReferPremiumPrice() {
      return referPremiumPrice;
   }

   public Integer getReferPrice() {
      return referPrice;
   }

   public String getSendRateValue() {
      return sendRateValue;
   }

   public String getSupplierID() {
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

   public String getTaxPrice() {
      return taxPrice;
   }

   public String getUnitper() {
      return unitper;
   }

   public String getUpperDemandID() {
      return upperDemandID;
   }

   public String getUpperDemandName() {
      return upperDemandName;
   }

   public void setAgentRules(String agentRules) {
      this.agentRules = agentRules;
   }

   public void setAllotID(String allotID) {
      this.allotID = allotID;
   }

   public void setAllotName(String allotName) {
      this.allotName = allotName;
   }

   public void setAssistUnit(String assistUnit) {
      this.assistUnit = assistUnit;
   }

   public void setBillDetailID(String billDetailID) {
      this.billDetailID = billDetailID;
   }

   public void setDemandID(String demandID) {
      this.demandID = demandID;
   }

   public void setDemandName(String demandName) {
      this.demandName = demandName;
   }

   public void setExistRules(Boolean existRules) {
      this.existRules = existRules;
   }

   public void setGoodsID(String goodsID) {
      this.goodsID = goodsID;
   }

   public void setGoodsName(String goodsName) {
      this.goodsName = goodsName;
   }

   public void setHouseID(String houseID) {
      this.houseID = houseID;
   }

   public void setHouseName(String houseName) {
      this.houseName = houseName;
   }

   public void setPrePrice(String prePrice) {
      this.prePrice = prePrice;
   }

   public void setPrice(double price) {
      this.price = price;
   }

   public void setRateID(String rateID) {
      this.rateID = rateID;
   }

   public void setRateValue(String rateValue) {
      this.rateValue = rateValue;
   }

   public void setReferPremiumPrice(String referPremiumPrice) {
      this.referPremiumPrice = referPremiumPrice;
   }

   public void setReferPrice(Integer referPrice) {
      this.referPrice = referPrice;
   }

   public void setSendRateValue(String sendRateValue) {
      this.sendRateValue = sendRateValue;
   }

   public void setSupplierID(String supplierID) {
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

   public void setTaxPrice(String taxPrice) {
      this.taxPrice = taxPrice;
   }

   public void setUnitper(String unitper) {
      this.unitper = unitper;
   }

   public void setUpperDemandID(String upperDemandID) {
      this.upperDemandID = upperDemandID;
   }

   public void setUpperDemandName(String upperDemandName) {
      this.upperDemandName = upperDemandName;
   }

   /**
    * Builds the text from the getters in field declaration order; null fields print as "null" and
    * price prints in Double's string form, e.g. 12.5.
    */
   public String toString() {
      return "DistributionPricesRes(existRules=" + this.getExistRules() + ", allotID=" + this.getAllotID() + ", allotName=" + this.getAllotName() + ", referPrice=" + this.getReferPrice() + ", rateValue=" + this.getRateValue() + ", sendRateValue=" + this.getSendRateValue() + ", houseName=" + this.getHouseName() + ", demandName=" + this.getDemandName() + ", price=" + this.getPrice() + ", billDetailID=" + this.getBillDetailID() + ", goodsName=" + this.getGoodsName() + ", supplierName=" + this.getSupplierName() + ", assistUnit=" + this.getAssistUnit() + ", houseID=" + this.getHouseID() + ", supplierID=" + this.getSupplierID() + ", upperDemandID=" + this.getUpperDemandID() + ", prePrice=" + this.getPrePrice() + ", goodsID=" + this.getGoodsID() + ", rateID=" + this.getRateID() + ", upperDemandName=" + this.getUpperDemandName() + ", referPremiumPrice=" + this.getReferPremiumPrice() + ", demandID=" + this.getDemandID() + ", supplierLinkMan=" + this.getSupplierLinkMan() + ", supplierLinkTel=" + this.getSupplierLinkTel() + ", unitper=" + this.getUnitper() + ", taxPrice=" + this.getTaxPrice() + ", agentRules=" + this.getAgentRules() + ")";
   }

   /**
    * Declared explicitly because the Parcel constructor below would otherwise suppress the
    * implicit no-argument constructor.
    */
   public DistributionPricesRes() {
   }

   /**
    * Returns 0 because no field is a file descriptor, so no special contents flag is reported.
    */
   public int describeContents() {
      return 0;
   }

   /**
    * The order of these writes is the wire format: each value lands at the next position in dest,
    * and the Parcel constructor reads the positions back one by one. For example, existRules is
    * first and allotID second; swapping only these two lines would make the reader misinterpret
    * the data, so values go to the wrong fields or reading fails. flags is not used.
    */
   public void writeToParcel(Parcel dest, int flags) {
      // writeValue records a type tag with the value, which lets a null Boolean survive the round
      // trip; a primitive write could not represent null.
      dest.writeValue(this.existRules);
      dest.writeString(this.allotID);
      dest.writeString(this.allotName);
      dest.writeValue(this.referPrice);
      dest.writeString(this.rateValue);
      dest.writeString(this.sendRateValue);
      dest.writeString(this.houseName);
      dest.writeString(this.demandName);
      // writeDouble matches the primitive field; the reader must call readDouble at this same
      // position.
      dest.writeDouble(this.price);
      dest.writeString(this.billDetailID);
      dest.writeString(this.goodsName);
      dest.writeString(this.supplierName);
      dest.writeString(this.assistUnit);
      dest.writeString(this.houseID);
      dest.writeString(this.supplierID);
      dest.writeString(this.upperDemandID);
      dest.writeString(this.prePrice);
      dest.writeString(this.goodsID);
      dest.writeString(this.rateID);
      dest.writeString(this.upperDemandName);
      dest.writeString(this.referPremiumPrice);
      dest.writeString(this.demandID);
      dest.writeString(this.supplierLinkMan);
      dest.writeString(this.supplierLinkTel);
      dest.writeString(this.unitper);
      dest.writeString(this.taxPrice);
      // Last value written; a new field has to be appended both here and at the end of the Parcel
      // constructor to keep the positions aligned.
      dest.writeString(this.agentRules);
   }

   /**
    * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; each
    * read consumes the next position, so one skipped or reordered line shifts every later field.
    */
   protected DistributionPricesRes(Parcel in) {
      // readValue returns Object, hence the cast; the class loader is used to resolve the tagged
      // type, and a null written by writeValue comes back as null.
      this.existRules = (Boolean)in.readValue(Boolean.class.getClassLoader());
      this.allotID = in.readString();
      this.allotName = in.readString();
      // Same tagged read as existRules, yielding either null or an Integer.
      this.referPrice = (Integer)in.readValue(Integer.class.getClassLoader());
      this.rateValue = in.readString();
      this.sendRateValue = in.readString();
      this.houseName = in.readString();
      this.demandName = in.readString();
      // readDouble pairs with writeDouble at the matching position.
      this.price = in.readDouble();
      this.billDetailID = in.readString();
      this.goodsName = in.readString();
      this.supplierName = in.readString();
      this.assistUnit = in.readString();
      this.houseID = in.readString();
      this.supplierID = in.readString();
      this.upperDemandID = in.readString();
      this.prePrice = in.readString();
      this.goodsID = in.readString();
      this.rateID = in.readString();
      this.upperDemandName = in.readString();
      this.referPremiumPrice = in.readString();
      this.demandID = in.readString();
      this.supplierLinkMan = in.readString();
      this.supplierLinkTel = in.readString();
      this.unitper = in.readString();
      this.taxPrice = in.readString();
      this.agentRules = in.readString();
   }

   /**
    * The Android framework looks up this public static field by the name CREATOR to unmarshal the
    * class; without it, reading the object from a Parcel fails.
    */
   public static final Creator<DistributionPricesRes> CREATOR = new Creator<DistributionPricesRes>() {
      @Override
      public DistributionPricesRes createFromParcel(Parcel source) {
         // Delegates to the Parcel constructor, which holds all the field-reading logic.
         return new DistributionPricesRes(source);
      }

      @Override
      public DistributionPricesRes[] newArray(int size) {
         // Returns an array of the requested size whose slots are all null.
         return new DistributionPricesRes[size];
      }
   };
}
