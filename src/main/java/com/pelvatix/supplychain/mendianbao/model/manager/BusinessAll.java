/*
 * Plain data holder for a paged, tabular report result: column names, one string per row, a
 * summary block and a total row count. It has no behaviour beyond the accessors Lombok generates.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import java.util.List;

import lombok.Data;

@Data
public class BusinessAll {

    private List<String> columns;
    private List<String> dataSource;
    /**
     * Declared as Object, so callers must cast or inspect it before use.
     */
    private Object pageSum;
    private SumBean sum;
    /**
     * Being a primitive int, it reads 0 when never set.
     */
    private int totalSize;

    /**
     * Fields mostly come in pairs: a value and its matching "Per" field, under chain and year
     * prefixes.
     */
    @Data
    public static class SumBean {

        private float chainCost;
        private float chainCostPer;
        private float chainProfit;
        private float chainProfitPer;
        private float chainRefundCount;
        private float chainRefundCountPer;
        private float chainRefundPrice;
        private float chainRefundPricePer;
        private float chainSGoodsPayAmt;
        private float chainSGoodsPayAmtPer;
        private float chainTransactions;
        private float chainTransactionsPer;
        private float chainUnitPrice;
        private float chainUnitPricePer;
        /**
         * These four amounts are double while neighbouring figures are float, so mixed arithmetic
         * widens to double.
         */
        private double cost;
        private float discountAmountPer;
        private double profit;
        private float profitMargin;
        /**
         * The only integer counter here; the other counts are float.
         */
        private int refundCount;
        private double refundPrice;
        private double goodsPayAmt;
        private float orderDiscountAmount;
        private float transactions;
        private float unitPrice;
        private float yearCost;
        private float yearCostPer;
        private float yearProfit;
        private float yearProfitPer;
        private float yearRefundCount;
        private float yearRefundCountPer;
        private float yearRefundPrice;
        private float yearRefundPricePer;
        private float yearSGoodsPayAmt;
        private float yearSGoodsPayAmtPer;
        private float yearTransactions;
        private float yearTransactionsPer;
        private float yearUnitPrice;
        private float yearUnitPricePer;

    }
}
