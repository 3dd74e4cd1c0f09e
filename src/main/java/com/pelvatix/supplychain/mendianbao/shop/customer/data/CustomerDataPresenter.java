/*
 * Loads one shop's customer statistics for a date and hands them to the view. The constructor
 * registers itself with the view and has ARouter fill mBusinessService. start queries today, and
 * the view can call loadCustomerData again later with any other date. Only the first element of
 * the returned list is shown, and an empty list is replaced by a new CustomerData.
 */
package com.pelvatix.supplychain.mendianbao.shop.customer.data;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.CustomerData;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.provider.IBusinessService;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Date;
import java.util.List;

public class CustomerDataPresenter implements CustomerDataContract.ICustomerDataPresenter {

    private CustomerDataContract.ICustomerDataView view;

    /**
     * Filled by ARouter.inject in the constructor, and loadCustomerData needs that to have run
     * first.
     */
    @Autowired(name = "/main/business")
    IBusinessService mBusinessService;

    public CustomerDataPresenter(CustomerDataContract.ICustomerDataView view) {
        this.view = view;
        view.setPresenter(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void start() {
        Date date = new Date();
        loadCustomerData(date);
    }

    @Override
    public void loadCustomerData(Date date) {
        mBusinessService.getCustomerData(
                UserConfig.getShopID(),
                CalendarUtils.toQueryDate(date))
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<List<CustomerData>>() {
                    @Override
                    protected void onSuccess(List<CustomerData> data) {

                        // The reply can arrive after the view is gone, so the view is checked
                        // first; isActive here only tests that the view still has a Context.
                        if (view.isActive()){
                            view.showCustomerData(CommonUitls.isCollectionEmpty(data) ? new CustomerData() : data.get(0));
                        }
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

}
