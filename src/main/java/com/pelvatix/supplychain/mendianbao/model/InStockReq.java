/*
 * Builds the filter for an in-stock query: a yyyyMMdd date range, a group id and comma-separated
 * id lists. getDefault fills the group id and a month-to-date range, leaving goods, house and
 * supplier ids null.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;

public class InStockReq {
   String beginDate;
   String endDate;
   String goodsIDs;
   Long groupID;
   String houseIDs;
   String supplierIDs;
   /**
    * Preset comma-separated list that each new request carries until setVoucherIDs replaces it.
    */
   String voucherIDs = "1,2,3,4,5,10,13,15,17,18,19";

   public static InStockReq getDefault() {
      InStockReq req = new InStockReq();
      req.setGroupID(UserConfig.getGroupID());
      Calendar calendar = Calendar.getInstance();
      // The end date is formatted before the calendar moves, because the same Calendar is then set
      // to day 1; swapping the steps makes both dates the 1st.
      req.setEndDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
      // first day of the current month
      calendar.set(5, 1);
      req.setBeginDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
      return req;
   }

   public String getBeginDate() {
      return this.beginDate;
   }

   public String getEndDate() {
      return this.endDate;
   }

   public String getGoodsIDs() {
      return this.goodsIDs;
   }

   public Long getGroupID() {
      return this.groupID;
   }

   public String getHouseIDs() {
      return this.houseIDs;
   }

   public String getSupplierIDs() {
      return this.supplierIDs;
   }

   public String getVoucherIDs() {
      return this.voucherIDs;
   }

   public void setBeginDate(String beginDate) {
      this.beginDate = beginDate;
   }

   public void setEndDate(String endDate) {
      this.endDate = endDate;
   }

   public void setGoodsIDs(String goodsIDs) {
      this.goodsIDs = goodsIDs;
   }

   public void setGroupID(Long groupID) {
      this.groupID = groupID;
   }

   public void setHouseIDs(String houseIDs) {
      this.houseIDs = houseIDs;
   }

   public void setSupplierIDs(String supplierIDs) {
      this.supplierIDs = supplierIDs;
   }

   public void setVoucherIDs(String voucherIDs) {
      this.voucherIDs = voucherIDs;
   }
}
