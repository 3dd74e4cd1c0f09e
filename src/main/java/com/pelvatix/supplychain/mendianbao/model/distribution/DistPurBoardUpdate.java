/*
 * Groups adjustment, tax, assist and inspection figures as doubles with a remark, refer price,
 * agent rules and supplier, bill and bill-detail identifiers for one line.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class DistPurBoardUpdate {
   private double adjustmentAmount;
   private double adjustmentPrice;
   private double adjustmentPurchaseNum;
   private double adjustmentNum;
   private double taxPrice;
   private double unitper;
   private double assistNum;
   private String detailRemark;
   private String referPrice;
   private String agentRules;

    private double inspectionPrice;
    private double inspectionAmount;

    /**
     * These boxed Long IDs may be null, unlike the primitive doubles above, which default to 0.0.
     */
    private Long supplierID;
    private Long billDetailID;
    private Long billID;
    private String  supplierName;
}
