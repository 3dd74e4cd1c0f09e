/*
 * Declares the presenter and view interfaces for the payout month list. They have the same shape
 * as the pay-income contract but use PayoutMonthListPresenter.PayoutMonthHandleBean groups.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.monthlist;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;

import java.math.BigDecimal;
import java.util.List;

public class PayoutMonthListContract {
    interface IDetailPayoutPresenter extends IPresenter<IDetailPayoutView> {
        void loadMonthData(String date, boolean refresh);
    }

    interface IDetailPayoutView extends ILoadView {
        void showMonthList(List<PayoutMonthListPresenter.PayoutMonthHandleBean> monthBeans, BigDecimal totalCost);
        void showRefreshedMonthList(List<PayoutMonthListPresenter.PayoutMonthHandleBean> monthBeans, BigDecimal totalCost);
    }
}
