/*
 * Defines the presenter and view pair for the customer increase trend, where the presenter fetches
 * trend data by date type and the view shows it as a day or month trend.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.increase;

import com.pelvatix.supplychain.base.BaseContract;
import com.pelvatix.supplychain.base.bean.CustomerDetailData;

import java.util.List;

public interface IncreaseTrendContract {

    interface ICustomerIncreaseTrendPresenter extends BaseContract.IPresenter{

        /**
         * A dateType of 2 means the month trend and 1 the day trend; the presenter ignores results
         * for any other value.
         */
        void loadTrend(int dateType);

    }

    interface ICustomerIncreaseTrendView extends BaseContract.IView<ICustomerIncreaseTrendPresenter>{

        void showDayTrend(List<CustomerDetailData> data);

        void selectMonthTab();

        void showMonthTrend(List<CustomerDetailData> data);
    }

}
