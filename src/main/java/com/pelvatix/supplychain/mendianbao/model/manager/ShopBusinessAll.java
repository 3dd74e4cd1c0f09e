/*
 * Lombok data holder for a paged business-data result: column and row lists, a totals object and a
 * total count.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import java.util.List;

import lombok.Data;

@Data
public class ShopBusinessAll {

    private List<String> columns;
    private List<String> dataSource;
    private SumBean sum;
    /**
     * Boxed Integer, so it stays null when never set.
     */
    private Integer totalSize;

    @Data
    public static class SumBean {

        private Double goodsPayAmt;
        private Double posGoodsPayAmt;
        /**
         * Float here, while the amount fields use Double.
         */
        private Float posGoodsPayAmtPer;
        private Integer posTransactions;
        private Integer transactions;
    }
}
