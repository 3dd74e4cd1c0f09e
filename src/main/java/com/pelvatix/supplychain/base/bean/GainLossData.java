/*
 * Holds a gain-loss analysis result in a shape Jackson can map from JSON. GainLossData wraps a
 * single GainLossBean, which carries summary figures as strings plus a list of
 * ShopBusinessDataListBean entries, each pairing a date with a paid amount. Only one property
 * needs an explicit JSON name; the others map through their getter and setter names. Every class
 * builds its toString from its getters, so nested values print through their own toString.
 */
package com.pelvatix.supplychain.base.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GainLossData {
   /**
    * Null until set; toString then prints "gainLossAnalysis=null".
    */
   private GainLossBean gainLossAnalysis;

   public GainLossBean getGainLossAnalysis() {
      return gainLossAnalysis;
   }

   public void setGainLossAnalysis(GainLossBean gainLossAnalysis) {
      this.gainLossAnalysis = gainLossAnalysis;
   }

   public String toString() {
      return "GainLossData(gainLossAnalysis=" + this.getGainLossAnalysis() + ")";
   }

   public static class GainLossBean {
      /**
       * The JSON key starts with a capital letter, which default bean naming would not derive from
       * this field, so the name is given here and repeated on the setter; Jackson treats the
       * field, getter and setter as one property and applies the rename to all of them.
       */
      @JsonProperty("RealTimeTurnover")
      private String realTimeTurnover;
      /**
       * The remaining figures are kept as strings exactly as received; no conversion happens in
       * this class.
       */
      private String achieveRate;
      private String balancePoint;
      private String dayRedLine;
      private String groupID;
      private String shopID;
      private String shortOfMakeMoney;
      /**
       * May be null when absent, in which case toString prints null; otherwise toString prints the
       * list, using each element's toString.
       */
      private List<ShopBusinessDataListBean> shopBusinessDataList;

      public String getAchieveRate() {
         return achieveRate;
      }

      public String getBalancePoint() {
         return balancePoint;
      }

      public String getDayRedLine() {
         return dayRedLine;
      }

      public String getGroupID() {
         return groupID;
      }

      public String getRealTimeTurnover() {
         return realTimeTurnover;
      }

      public List<ShopBusinessDataListBean> getShopBusinessDataList() {
         return shopBusinessDataList;
      }

      public String getShopID() {
         return shopID;
      }

      public String getShortOfMakeMoney() {
         return shortOfMakeMoney;
      }

      public void setAchieveRate(String achieveRate) {
         this.achieveRate = achieveRate;
      }

      public void setBalancePoint(String balancePoint) {
         this.balancePoint = balancePoint;
      }

      public void setDayRedLine(String dayRedLine) {
         this.dayRedLine = dayRedLine;
      }

      public void setGroupID(String groupID) {
         this.groupID = groupID;
      }

      /**
       * Repeats the explicit name so deserialization through the setter reads the capitalized key.
       */
      @JsonProperty("RealTimeTurnover")
      public void setRealTimeTurnover(String realTimeTurnover) {
         this.realTimeTurnover = realTimeTurnover;
      }

      public void setShopBusinessDataList(List<ShopBusinessDataListBean> shopBusinessDataList) {
         this.shopBusinessDataList = shopBusinessDataList;
      }

      public void setShopID(String shopID) {
         this.shopID = shopID;
      }

      public void setShortOfMakeMoney(String shortOfMakeMoney) {
         this.shortOfMakeMoney = shortOfMakeMoney;
      }

      public String toString() {
         return "GainLossData.GainLossBean(realTimeTurnover=" + this.getRealTimeTurnover() + ", achieveRate=" + this.getAchieveRate() + ", balancePoint=" + this.getBalancePoint() + ", dayRedLine=" + this.getDayRedLine() + ", groupID=" + this.getGroupID() + ", shopID=" + this.getShopID() + ", shortOfMakeMoney=" + this.getShortOfMakeMoney() + ", shopBusinessDataList=" + this.getShopBusinessDataList() + ")";
      }
   }

   /**
    * Each entry holds a date and a paid amount, both as unparsed strings.
    */
   public static class ShopBusinessDataListBean {
      private String date;
      private String paidAmount;

      public String getDate() {
         return date;
      }

      public String getPaidAmount() {
         return paidAmount;
      }

      public void setDate(String date) {
         this.date = date;
      }

      public void setPaidAmount(String paidAmount) {
         this.paidAmount = paidAmount;
      }

      public String toString() {
         return "GainLossData.ShopBusinessDataListBean(date=" + this.getDate() + ", paidAmount=" + this.getPaidAmount() + ")";
      }
   }
}
