/*
 * Generic response holder in which only records depends on T, as a list of T. The other fields
 * have fixed types, such as the purchase bill and the two food estimate lists, so one class can
 * describe several response shapes. It only stores and returns values, and no field is derived
 * from another.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.model.PageInfo;
import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SmartFoodEstimate;
import com.pelvatix.supplychain.mendianbao.model.smartorder.SmartFoodEstimateByDay;

import java.util.List;

public class HttpRecords<T> {
   String code;
   private List<SmartFoodEstimate> foodEstimateList;
   private List<SmartFoodEstimateByDay> foodEstimateSumList;
   String msg;
   /**
    * page and pageInfo are separate fields of the same type. Each getter returns only its own
    * field and never falls back to the other, so a caller must read the one that was filled.
    */
   PageInfo page;
   PageInfo pageInfo;
   /**
    * Fixed to PurchaseBill whatever T is.
    */
   PurchaseBill record;
   List<T> records;
   /**
    * Defaults to false when never set.
    */
   boolean success;
   List<String> units;

   public String getCode() {
      return this.code;
   }

   public List<SmartFoodEstimate> getFoodEstimateList() {
      return this.foodEstimateList;
   }

   public List<SmartFoodEstimateByDay> getFoodEstimateSumList() {
      return this.foodEstimateSumList;
   }

   public String getMsg() {
      return this.msg;
   }

   public PageInfo getPage() {
      return this.page;
   }

   public PageInfo getPageInfo() {
      return this.pageInfo;
   }

   public PurchaseBill getRecord() {
      return this.record;
   }

   public List<T> getRecords() {
      return this.records;
   }

   public List<String> getUnits() {
      return this.units;
   }

   public boolean isSuccess() {
      return this.success;
   }

   public void setCode(String code) {
      this.code = code;
   }

   public void setFoodEstimateList(List<SmartFoodEstimate> foodEstimateList) {
      this.foodEstimateList = foodEstimateList;
   }

   public void setFoodEstimateSumList(List<SmartFoodEstimateByDay> foodEstimateSumList) {
      this.foodEstimateSumList = foodEstimateSumList;
   }

   public void setMsg(String msg) {
      this.msg = msg;
   }

   public void setPage(PageInfo page) {
      this.page = page;
   }

   public void setPageInfo(PageInfo pageInfo) {
      this.pageInfo = pageInfo;
   }

   public void setRecord(PurchaseBill record) {
      this.record = record;
   }

   public void setRecords(List<T> records) {
      this.records = records;
   }

   public void setSuccess(boolean success) {
      this.success = success;
   }

   public void setUnits(List<String> units) {
      this.units = units;
   }
}
