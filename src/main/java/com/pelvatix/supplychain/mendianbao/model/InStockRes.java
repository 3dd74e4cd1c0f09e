/*
 * Carries one in-stock detail line and can pass between Android components as a Parcelable:
 * warehouse, voucher, goods, supplier and batch data, plus pre-tax and tax prices, quantity and
 * amounts. writeToParcel puts all eighteen fields into the parcel, and the Parcel constructor
 * reads them back in the same order. CREATOR hands the parcel to that constructor. The public
 * no-argument constructor leaves the strings null and the numbers 0 for filling through setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InStockRes implements Parcelable {
   /**
    * Android calls createFromParcel to rebuild an object from a parcel and newArray to allocate
    * typed arrays. The framework finds them only through a public static final field named
    * CREATOR.
    */
   public static final Creator<InStockRes> CREATOR = new Creator<InStockRes>() {
      public InStockRes createFromParcel(Parcel parcel) {
         return new InStockRes(parcel);
      }

      public InStockRes[] newArray(int size) {
         return new InStockRes[size];
      }
   };
   String allotName;
   String batchNumber;
   String createBy;
   String detailRemark;
   String goodsCode;
   String goodsDesc;
   String goodsName;
   /**
    * Quantity and the four money values are doubles, so they carry binary rounding, and a parcel
    * round trip returns exactly the same bits.
    */
   double goodsNum;
   String houseName;
   double pretaxAmount;
   double pretaxPrice;
   String productionDate;
   String standardUnit;
   String supplierName;
   double taxAmount;
   double taxPrice;
   String voucheNo;
   String voucherDate;

   public InStockRes() {
   }

   /**
    * Reads values strictly in the sequence writeToParcel writes them: seven strings, five doubles,
    * then six strings. A parcel has no field names, so adding, removing or reordering a field on
    * only one side shifts every later read and fills fields with wrong values or fails.
    */
   protected InStockRes(Parcel parcel) {
      this.houseName = parcel.readString();
      this.voucherDate = parcel.readString();
      this.voucheNo = parcel.readString();
      this.goodsCode = parcel.readString();
      this.goodsName = parcel.readString();
      this.goodsDesc = parcel.readString();
      this.standardUnit = parcel.readString();
      this.pretaxPrice = parcel.readDouble();
      this.taxPrice = parcel.readDouble();
      this.goodsNum = parcel.readDouble();
      this.pretaxAmount = parcel.readDouble();
      this.taxAmount = parcel.readDouble();
      this.detailRemark = parcel.readString();
      this.supplierName = parcel.readString();
      this.createBy = parcel.readString();
      this.allotName = parcel.readString();
      this.productionDate = parcel.readString();
      this.batchNumber = parcel.readString();
   }

   /**
    * 0 means the parcel holds no file descriptors, which fits since only strings and doubles are
    * written.
    */
   public int describeContents() {
      return 0;
   }

   public String getAllotName() {
      return this.allotName;
   }

   public String getBatchNumber() {
      return this.batchNumber;
   }

   public String getCreateBy() {
      return this.createBy;
   }

   public String getDetailRemark() {
      return this.detailRemark;
   }

   public String getGoodsCode() {
      return this.goodsCode;
   }

   public String getGoodsDesc() {
      return this.goodsDesc;
   }

   public String getGoodsName() {
      return this.goodsName;
   }

   public double getGoodsNum() {
      return this.goodsNum;
   }

   public String getHouseName() {
      return this.houseName;
   }

   public double getPretaxAmount() {
      return this.pretaxAmount;
   }

   public double getPretaxPrice() {
      return this.pretaxPrice;
   }

   public String getProductionDate() {
      return this.productionDate;
   }

   public String getStandardUnit() {
      return this.standardUnit;
   }

   public String getSupplierName() {
      return this.supplierName;
   }

   public double getTaxAmount() {
      return this.taxAmount;
   }

   public double getTaxPrice() {
      return this.taxPrice;
   }

   public String getVoucheNo() {
      return this.voucheNo;
   }

   public String getVoucherDate() {
      return this.voucherDate;
   }

   public void setAllotName(String allotName) {
      this.allotName = allotName;
   }

   public void setBatchNumber(String batchNumber) {
      this.batchNumber = batchNumber;
   }

   public void setCreateBy(String createBy) {
      this.createBy = createBy;
   }

   public void setDetailRemark(String detailRemark) {
      this.detailRemark = detailRemark;
   }

   public void setGoodsCode(String goodsCode) {
      this.goodsCode = goodsCode;
   }

   public void setGoodsDesc(String goodsDesc) {
      this.goodsDesc = goodsDesc;
   }

   public void setGoodsName(String goodsName) {
      this.goodsName = goodsName;
   }

   public void setGoodsNum(double goodsNum) {
      this.goodsNum = goodsNum;
   }

   public void setHouseName(String houseName) {
      this.houseName = houseName;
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

   public void setStandardUnit(String standardUnit) {
      this.standardUnit = standardUnit;
   }

   public void setSupplierName(String supplierName) {
      this.supplierName = supplierName;
   }

   public void setTaxAmount(double taxAmount) {
      this.taxAmount = taxAmount;
   }

   public void setTaxPrice(double taxPrice) {
      this.taxPrice = taxPrice;
   }

   public void setVoucheNo(String voucheNo) {
      this.voucheNo = voucheNo;
   }

   public void setVoucherDate(String voucherDate) {
      this.voucherDate = voucherDate;
   }

   /**
    * This order is the layout shared with the Parcel constructor. flags is not read, so the same
    * values are written whatever flags are passed.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.houseName);
      parcel.writeString(this.voucherDate);
      parcel.writeString(this.voucheNo);
      parcel.writeString(this.goodsCode);
      parcel.writeString(this.goodsName);
      parcel.writeString(this.goodsDesc);
      parcel.writeString(this.standardUnit);
      parcel.writeDouble(this.pretaxPrice);
      parcel.writeDouble(this.taxPrice);
      parcel.writeDouble(this.goodsNum);
      parcel.writeDouble(this.pretaxAmount);
      parcel.writeDouble(this.taxAmount);
      parcel.writeString(this.detailRemark);
      parcel.writeString(this.supplierName);
      parcel.writeString(this.createBy);
      parcel.writeString(this.allotName);
      parcel.writeString(this.productionDate);
      parcel.writeString(this.batchNumber);
   }
}
