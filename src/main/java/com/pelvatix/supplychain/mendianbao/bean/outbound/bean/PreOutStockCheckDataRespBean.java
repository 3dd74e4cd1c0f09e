/*
 * Response of a pre-outbound data check: a list of per-date records plus a check flag.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound.bean;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
public class PreOutStockCheckDataRespBean {

    private List<RecordsBean> records;
    private String checkFlag;

    /**
     * With chained accessors, setters return this, so calls like new
     * RecordsBean().setGroupID(g).setReportDate(d) can be strung together.
     */
    @Data
    @Accessors(chain = true)
    public static class RecordsBean {

        private String groupID;
        private String reportDate;
        private String dayStatus;
        private String dayDataStatus;
        /**
         * Amounts and counts are held as strings, so callers parse them before doing arithmetic.
         */
        private String totalPaidAmount;
        private String paidAmount;
        private String foodAmount;
        private String totalFoodAmount;
        private String totalOrderCount;
        private String orderCount;
    }
}
