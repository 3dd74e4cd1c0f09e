/*
 * Drives the customer increase trend view. The constructor links itself to the view and has
 * ARouter fill mBusinessService. start selects the month tab and requests month data. loadTrend
 * fetches trend data for the shop and passes it to the view's month or day chart.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.increase;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.CustomerDetailData;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.provider.IBusinessService;

import java.util.List;

public class IncreaseTrendPresenter implements IncreaseTrendContract.ICustomerIncreaseTrendPresenter {

    private IncreaseTrendContract.ICustomerIncreaseTrendView view;
    @Autowired(name = "/main/business")
    IBusinessService mBusinessService;

    public IncreaseTrendPresenter(IncreaseTrendContract.ICustomerIncreaseTrendView view){
        this.view = view;
        view.setPresenter(this);
        // Must run before any loadTrend call, because mBusinessService stays null until ARouter
        // injects it.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void start() {
        //加载月变化趋势
        if (view!=null) {
            view.selectMonthTab();
            loadTrend(2);
        }
    }

    @Override
    public void loadTrend(int dateType) {
        // Requests data for the current shop with the date type sent as a string, e.g. 2 becomes
        // "2"; on failure nothing happens and the chart keeps what it showed.
        mBusinessService.getCustomerTrendData(UserConfig.getShopID(), String.valueOf(dateType))
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<List<CustomerDetailData>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                    }

                    @Override
                    protected void onSuccess(List<CustomerDetailData> data) {
                        // Results are drawn only while the view still reports a context; a
                        // dateType other than 1 or 2 is fetched but never shown.
                        if (view.isActive())
                            if (dateType == 2) {
                                view.showMonthTrend(data);
                            } else if (dateType == 1) {
                                view.showDayTrend(data);
                            }
                    }
                });
    }
}
