/*
 * Pairs the detailed monthly expense rows with their summary lines as two independent lists.
 * Either list may be null until set, and nothing here ties their contents together.
 */
package com.pelvatix.supplychain.mendianbao.model.payout;

import java.util.List;

public class PayOutByMonthBean {

    private List<MonthPayOutListBean> payOutList;
    private List<MonthPayOutSumListBean> payOutSumList;

    public List<MonthPayOutListBean> getPayOutList() {
        return payOutList;
    }

    public List<MonthPayOutSumListBean> getPayOutSumList() {
        return payOutSumList;
    }

    public void setPayOutList(List<MonthPayOutListBean> payOutList) {
        this.payOutList = payOutList;
    }

    public void setPayOutSumList(List<MonthPayOutSumListBean> payOutSumList) {
        this.payOutSumList = payOutSumList;
    }
}
