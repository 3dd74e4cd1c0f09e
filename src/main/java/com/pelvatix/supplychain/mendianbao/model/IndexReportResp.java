/*
 * Wraps a single report bean holding metrics for a group and shop. Three metrics, orderAvg, perAvg
 * and tableTurnoverRate, each come as four strings: the base value and its Index, LastMonth and
 * OtherShop variants. Everything is kept as text as received, so any arithmetic or comparison
 * needs parsing by the caller.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class IndexReportResp {
   /**
    * Null until set, so callers of getIndexReport must handle a missing report before reaching the
    * bean.
    */
   private IndexReportResp.IndexReportBean indexReport;

   public IndexReportResp.IndexReportBean getIndexReport() {
      return this.indexReport;
   }

   public void setIndexReport(IndexReportResp.IndexReportBean indexReport) {
      this.indexReport = indexReport;
   }

   /**
    * Static nested class, so instances need no enclosing IndexReportResp and can be built or
    * passed on their own.
    */
   public static class IndexReportBean {
      /**
       * groupID and shopID are strings here, unlike the Long groupID of InStockReq, so they
       * compare as text: "007" and "7" differ.
       */
      private String groupID;
      /**
       * Each of the four fields in a metric group is an independent string with no check linking
       * them, so the base value may be filled while its variants stay null.
       */
      private String orderAvg;
      private String orderAvgIndex;
      private String orderAvgLastMonth;
      private String orderAvgOtherShop;
      private String perAvg;
      private String perAvgIndex;
      private String perAvgLastMonth;
      private String perAvgOtherShop;
      private String shopID;
      /**
       * The rate is held as a string too, so a value like 1.5 is stored as the text "1.5", with no
       * rounding or unit applied here.
       */
      private String tableTurnoverRate;
      private String tableTurnoverRateIndex;
      private String tableTurnoverRateLastMonth;
      private String tableTurnoverRateOtherShop;

      public String getGroupID() {
         return this.groupID;
      }

      public String getOrderAvg() {
         return this.orderAvg;
      }

      public String getOrderAvgIndex() {
         return this.orderAvgIndex;
      }

      public String getOrderAvgLastMonth() {
         return this.orderAvgLastMonth;
      }

      public String getOrderAvgOtherShop() {
         return this.orderAvgOtherShop;
      }

      public String getPerAvg() {
         return this.perAvg;
      }

      public String getPerAvgIndex() {
         return this.perAvgIndex;
      }

      public String getPerAvgLastMonth() {
         return this.perAvgLastMonth;
      }

      public String getPerAvgOtherShop() {
         return this.perAvgOtherShop;
      }

      public String getShopID() {
         return this.shopID;
      }

      public String getTableTurnoverRate() {
         return this.tableTurnoverRate;
      }

      public String getTableTurnoverRateIndex() {
         return this.tableTurnoverRateIndex;
      }

      public String getTableTurnoverRateLastMonth() {
         return this.tableTurnoverRateLastMonth;
      }

      public String getTableTurnoverRateOtherShop() {
         return this.tableTurnoverRateOtherShop;
      }

      public void setGroupID(String groupID) {
         this.groupID = groupID;
      }

      public void setOrderAvg(String orderAvg) {
         this.orderAvg = orderAvg;
      }

      public void setOrderAvgIndex(String orderAvgIndex) {
         this.orderAvgIndex = orderAvgIndex;
      }

      public void setOrderAvgLastMonth(String orderAvgLastMonth) {
         this.orderAvgLastMonth = orderAvgLastMonth;
      }

      public void setOrderAvgOtherShop(String orderAvgOtherShop) {
         this.orderAvgOtherShop = orderAvgOtherShop;
      }

      public void setPerAvg(String perAvg) {
         this.perAvg = perAvg;
      }

      public void setPerAvgIndex(String perAvgIndex) {
         this.perAvgIndex = perAvgIndex;
      }

      public void setPerAvgLastMonth(String perAvgLastMonth) {
         this.perAvgLastMonth = perAvgLastMonth;
      }

      public void setPerAvgOtherShop(String perAvgOtherShop) {
         this.perAvgOtherShop = perAvgOtherShop;
      }

      public void setShopID(String shopID) {
         this.shopID = shopID;
      }

      public void setTableTurnoverRate(String tableTurnoverRate) {
         this.tableTurnoverRate = tableTurnoverRate;
      }

      public void setTableTurnoverRateIndex(String tableTurnoverRateIndex) {
         this.tableTurnoverRateIndex = tableTurnoverRateIndex;
      }

      public void setTableTurnoverRateLastMonth(String tableTurnoverRateLastMonth) {
         this.tableTurnoverRateLastMonth = tableTurnoverRateLastMonth;
      }

      public void setTableTurnoverRateOtherShop(String tableTurnoverRateOtherShop) {
         this.tableTurnoverRateOtherShop = tableTurnoverRateOtherShop;
      }
   }
}
