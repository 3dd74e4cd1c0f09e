/*
 * Pairs the consume-trend view and presenter. The presenter loads data for a date type and hands
 * the list to the day or week display, and selectWeek puts the view's selector on the week option.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.consume;

import com.pelvatix.supplychain.base.BaseContract;
import com.pelvatix.supplychain.base.bean.CustomerDetailData;

import java.util.List;

public interface ConsumeTrendContract {

    interface ICustomerConsumeTrendView extends BaseContract.IView<ICustomerConsumeTrendPresenter> {

        void showDayTrend(List<CustomerDetailData> customers);

        void showWeekTrend(List<CustomerDetailData> customers);

        void selectWeek();
    }

    interface ICustomerConsumeTrendPresenter extends BaseContract.IPresenter {

        // type: 1 = day, 2 = week
        void loadTrend(int type);
    }
}
