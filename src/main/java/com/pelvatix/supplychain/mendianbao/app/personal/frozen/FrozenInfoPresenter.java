/*
 * Fetches frozen-amount records for the current shop and hands them to the registered view.
 * loadFrozenInfos builds the request, checks the response for success, extracts the records and
 * switches threads through ApiScheduler. It then reports either showFrozenInfos or showDialog, and
 * hideLoading runs at the end in both cases. register must be called before loading, and
 * newInstance does this.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.frozen;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.pay.FrozenInfo;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 冻结订单
 * </pre>
 */
public class FrozenInfoPresenter implements FrozenInfoContract.IFrozenInfoPresenter {

    private FrozenInfoContract.IFrozenInfoView view;
    /**
     * Only start() reads or changes this flag.
     */
    private boolean firstRun = true;

    public static FrozenInfoPresenter newInstance(
            FrozenInfoContract.IFrozenInfoView view) {
        FrozenInfoPresenter presenter = new FrozenInfoPresenter();
        presenter.register(view);

        return presenter;
    }

    @Override
    public void loadFrozenInfos() {
        // When no shop is stored, allotID falls back to 0.
        ShopBean shop =  UserConfig.getShop();

        // Request parameters: allotID is the shop's org ID, and billType is "2" when voucher flow
        // is on and "0" otherwise.
        NewApiServiceProvider.getNewApiService().queryFrozenAmountList(
                BaseReq.newBuilder()
                        .put("allotID", shop == null ? 0L : shop.getOrgID())
                        .put("billType", UserConfig.isVoucherFlow() ? "2" : "0")
                        .create()
        ).map(resp -> {
                    // A failed response throws here, so the records step is skipped and the error
                    // reaches onFailure.
                    Precondition.checkSuccess(resp);
                    return resp;
                })
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(this.view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<FrozenInfo>>() {
                    @Override
                    protected void onFailure(UseCaseException throwable) {
                        view.showDialog(throwable);
                    }

                    @Override
                    protected void onSuccess(BaseData<FrozenInfo> data) {
                        // Null records become an empty list, so the view never receives null.
                        view.showFrozenInfos(data.getRecords() == null ? new ArrayList<>() : data.getRecords());
                    }
                });
    }

    @Override
    public void register(FrozenInfoContract.IFrozenInfoView view) {
        this.view = view;
    }

    @Override
    public void start() {
        if (firstRun) {
            firstRun = false;
        }
    }
}
