/*
 * Connects the consume-trend view to the business service. The constructor registers itself with
 * the view and has ARouter inject the service. start selects the week option and requests week
 * data, and each loadTrend result is routed to the day or week display according to the requested
 * type.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.consume;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.CustomerDetailData;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.provider.IBusinessService;

import java.util.List;

public class ConsumeTrendPresenter implements ConsumeTrendContract.ICustomerConsumeTrendPresenter {
    private ConsumeTrendContract.ICustomerConsumeTrendView view;

    @Autowired(name = "/main/business")
    IBusinessService mBusinessService;

    public ConsumeTrendPresenter(ConsumeTrendContract.ICustomerConsumeTrendView view) {
        this.view = view;
        // The view stores this presenter, which its radio listener needs before it can request
        // data.
        view.setPresenter(this);
        // mBusinessService stays null until this injection runs, so loadTrend only works after the
        // constructor has finished.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void loadTrend(int dateType) {
        mBusinessService.getConsumeTrendData(UserConfig.getShopID(), String.valueOf(dateType))
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<List<CustomerDetailData>>() {
                    @Override
                    protected void onFailure(UseCaseException error) {

                    }

                    @Override
                    protected void onSuccess(List<CustomerDetailData> customers) {
                        // A result that arrives after the view is no longer active is dropped.
                        if (!view.isActive()) {
                            return;
                        }

                        // Only types 1 and 2 reach the view; any other type loads data but shows
                        // nothing.
                        if (dateType == 2) {
                            view.showWeekTrend(customers);
                        } else if (dateType == 1) {
                            view.showDayTrend(customers);
                        }
                    }
                });
    }

    @Override
    public void start() {
        if (view != null) {
            // If the group was not already on week, check fires the view's listener, which also
            // calls loadTrend(2), so two week requests can go out.
            view.selectWeek();
            loadTrend(2);
        }
    }
}
