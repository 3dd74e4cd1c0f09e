/*
 * Reuses the payout day detail screen for income: only the title, the costType sent with the
 * request ("2") and the "+" sign before the total and each amount change.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.accountdetail;

/**
 * 收入明细: the non-operating income entries of the day the income month list hands over.
 */
public class PayIncomeDayDetailActivity extends PayoutDayDetailActivity {

    @Override
    public String getPageName() {
        return "收入明细";
    }

    @Override
    protected String getCostType() {
        return "2";
    }

    @Override
    protected String getSign() {
        return "+";
    }
}
