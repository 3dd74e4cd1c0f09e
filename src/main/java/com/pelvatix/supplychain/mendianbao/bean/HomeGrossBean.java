/*
 * Holds a gross-profit summary in one nested SumBean; Lombok's @Data gives both classes getters,
 * setters, equals, hashCode and toString.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import lombok.Data;

/**
 * 门店毛利汇总。
 */
@Data
public class HomeGrossBean {
    /**
     * Null until assigned, so readers check it before using its getters.
     */
    private SumBean sum;

    /**
     * 毛利汇总：折前、折后的标准与实际毛利率，销售额、成本与损耗，均为显示用文字。
     */
    @Data
    public static class SumBean {
        private String foodPriceAmount;
        private String foodRealAmount;
        private String theoryCost;
        private String actualCost;
        private String oriTheoryProfitRate;
        private String oriActualProfitRate;
        private String theoryProfitRate;
        private String actualProfitRate;
        private String profitAmount;
        private String profitRadio;
    }
}
