/*
 * Holds a member business summary response: column names, rows as plain strings, a total count,
 * and a bean of summed figures.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class MemberBusinessAll {
    private List<String> columns;
    private List<String> dataSource;
    private SumBean sum;
    private Integer totalSize;

    @NoArgsConstructor
    @Data
    public static class SumBean {
        /**
         * Boxed Integer and Double fields stay null when absent, while the primitive float
         * memberGoodsPayAmtPer defaults to 0.
         */
        private Integer chainSGoodsPayAmtPer;
        private Integer chainTransactionsPer;
        private Integer chainUnitPricePer;
        private Double goodsPayAmt;
        private float memberGoodsPayAmtPer;
        private Double nonMemberGoodsPayAmt;
        private Integer nonMemberTransactions;
        private Integer transactions;
        private Double unitPrice;
        private Integer yearSGoodsPayAmtPer;
        private Integer yearTransactionsPer;
        private Integer yearUnitPricePer;
    }
}
