/*
 * Declares the presenter and view interfaces for the month list. The presenter loads one month
 * given as a yyyyMM string, and the view receives the day groups together with the month total.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.monthlist;

import com.pelvatix.supplychain.base.ILoadView;
import com.pelvatix.supplychain.base.IPresenter;

import java.math.BigDecimal;
import java.util.List;

public class PayIncomeMonthListContract {
    interface IPayIncomeMonthListPresenter extends IPresenter<IPayIncomeMonthListView> {
        void loadMonthData(String date, boolean refresh);
    }

    interface IPayIncomeMonthListView extends ILoadView {
        /**
         * showMonthList updates the existing list and showRefreshedMonthList rebuilds it; the
         * presenter picks one according to the refresh flag passed to loadMonthData.
         */
        void showMonthList(List<PayIncomeMonthListPresenter.PayIncomeMonthHandleBean> monthBeans, BigDecimal totalCost);
        void showRefreshedMonthList(List<PayIncomeMonthListPresenter.PayIncomeMonthHandleBean> monthBeans, BigDecimal totalCost);
    }
}
