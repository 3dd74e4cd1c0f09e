/*
 * Loads sales figures for the current shop and passes them to the sales amount view. start fires
 * two independent requests: today's cash situation and a seven-day tendency ending today. Each
 * success stores its result in a field and calls showAmount with both fields. Because the replies
 * can arrive in either order, the first call to the view has one argument still null, and the
 * other reply updates it.
 */
package com.pelvatix.supplychain.mendianbao.shop.sales;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.BusinessData;
import com.pelvatix.supplychain.base.bean.BusinessSumResp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.provider.IBusinessService;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;
import java.util.List;

public class SalesAmountPresenter implements SalesAmountContract.ISalesAmountPresenter {

    private SalesAmountContract.ISalesAmountView view;
    /**
     * Latest cash result: null until its request succeeds, and left unchanged after a failure.
     */
    private BusinessData businessData;
    /**
     * Latest tendency list: null until its request succeeds, and left unchanged after a failure.
     */
    private List<BusinessSumResp> sumList;
    @Autowired(name = "/main/business")
    IBusinessService mBusinessService;

    public SalesAmountPresenter(SalesAmountContract.ISalesAmountView view){
        this.view = view;
        view.setPresenter(this);
        // Must come before start, because both requests go through mBusinessService, which stays
        // null until this injection.
        ARouter.getInstance().inject(this);
    }

    private void loadTendency(){
        // The range runs from six days back to today, e.g. on the 10th it covers the 4th through
        // the 10th, seven days in all.
        mBusinessService.businessTendency(UserConfig.getShopID(),
                CalendarUtils.formatRequestDate(CalendarUtils.minusDays(new Date(),6)), CalendarUtils.formatRequestDate(new Date()), "1")
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<List<BusinessSumResp>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                    }

                    @Override
                    protected void onSuccess(List<BusinessSumResp> data) {
                        sumList = data;
                        view.showAmount(businessData,sumList);
                    }
                });
    }

    public void loadCashSituation(){
        String today = CalendarUtils.formatRequestDate(new Date());
        // Today is passed as both start and end, so the result covers the current day only.
        mBusinessService.getCashSituation(UserConfig.getShopID(),today,today)
                .compose(ApiScheduler.getObservableScheduler())
                .subscribe(new DefaultObserver<BusinessData>() {
                    @Override
                    protected void onSuccess(BusinessData data) {
                        businessData = data;
                        view.showAmount(businessData,sumList);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    @Override
    public void start() {
        loadCashSituation();
        // Runs right after the cash request without waiting for it, so both requests are in flight
        // together.
        loadTendency();
    }
}
