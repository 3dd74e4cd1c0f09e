/*
 * Reports a month total as a BigDecimal, with a type code that tells payout from income.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

import java.math.BigDecimal;

public class AllMonthCostEvent {
    /**
     * Codes for the type field; the constructor accepts any int without checking it against 0 or
     * 1.
     */
    public static final int PAYOUT = 0;
    public static final int PAYINCOME = 1;

    public BigDecimal allMonthCost;
    public int type;

    public AllMonthCostEvent(BigDecimal allMonthCost, int type) {
        this.allMonthCost = allMonthCost;
        this.type = type;
    }

}
