/*
 * Loads business tendency rows for the current shop and a date range, then hands them to a
 * registered view. create() builds the presenter, and its constructor asks ARouter to inject
 * mBusinessService. register must supply the view before loadTendency, because the request calls
 * the view as soon as it subscribes. The last successful result is kept for getDetails.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis.detail;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.BusinessSumResp;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.provider.IBusinessService;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

class BusinessDataDetailsPresenter implements BusinessDataDetailsContract.IAmountDetailPresenter {

    @Autowired(name = "/main/business")
    IBusinessService mBusinessService;
    private BusinessDataDetailsContract.IAmountDetailView view;
    private List<BusinessSumResp> details;

    /**
     * Injection here fills mBusinessService, so it is set before any load can run.
     */
    private BusinessDataDetailsPresenter() {
        ARouter.getInstance().inject(this);
    }

    public static BusinessDataDetailsPresenter create() {
        return new BusinessDataDetailsPresenter();
    }

    @Override
    public void start() {

    }

    @Override
    public void register(BusinessDataDetailsContract.IAmountDetailView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void loadTendency(String queryType, String startDate, String endDate) {
        // The shop ID comes from UserConfig. Loading shows on subscribe, and doFinally hides it
        // when the request ends either way.
        mBusinessService.businessTendency(UserConfig.getShopID(), startDate, endDate, queryType)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<List<BusinessSumResp>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        // Callbacks act only while the view is active, so a closed screen gets no
                        // dialog or data.
                        if (view.isActive()) {
                            view.hideLoading();
                            view.showDialog(e);
                        }
                    }

                    @Override
                    protected void onSuccess(List<BusinessSumResp> data) {
                        if (view.isActive()) {
                            view.hideLoading();
                            // The result is kept only when the view is active, so an answer for a
                            // closed screen is dropped.
                            details = data;
                            view.showDetails(data);
                        }
                    }
                });


    }

    /**
     * This returns null until a load succeeds, and after that the most recent successful list.
     */
    @Override
    public List<BusinessSumResp> getDetails() {
        return details;
    }
}
