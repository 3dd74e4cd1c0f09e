/*
 * Loads dine-in data as two requests, a contrast and a detail. Both are sent with identical form
 * fields and combined by ContrastDetailMerger into one detail response. start triggers the load.
 * zip waits for one item from each request, so the view gets a single showBusinessDetail call
 * carrying the detail data plus the contrast info list. One loading indicator covers both
 * requests, and the subscription is tied to the view owner's lifecycle.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.eatin;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.mendianbao.businesscenter.takeout.TakeoutFragmentContract;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataReq;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

public class EatInFragmentPresenter implements TakeoutFragmentContract.ITakeoutFragmentPresenter {
    /**
     * Source of dates and the lifecycle owner, set by register; create calls register before
     * returning.
     */
    private TakeoutFragmentContract.ITakeoutFragmentView view;

    public static EatInFragmentPresenter create(TakeoutFragmentContract.ITakeoutFragmentView view) {
        EatInFragmentPresenter proxy = new EatInFragmentPresenter();
        proxy.register(view);
        return proxy;
    }

    @Override
    public void register(TakeoutFragmentContract.ITakeoutFragmentView view) {
        this.view = view;
    }

    @Override
    public void start() {
        loadContrastAndDetail();
    }

    public void loadContrastAndDetail() {
        // Each request is checked and unwrapped on its own before zipping, so a failed response
        // from either one ends the combined stream with an error and nothing is merged. The view's
        // date getters are read while the requests are built, once for each request.
        Observable.zip(BusinessDataApiFactory.createBusinessDataApi().indexDineInContrast(
                BusinessDataReq.getRequest()
                        .addFormDataPart("dateType", view.getDateType())
                        .addFormDataPart("beginDate", view.getBeginDate())
                        .addFormDataPart("endDate", view.getEndDate())
                        .addFormDataPart("orderType", "1")
                        .addFormDataPart("orderSubTypes", "0")
                        .build())
                .map(PreconditionBoss::checkSuccess).map(PreconditionBoss::getData),
                BusinessDataApiFactory.createBusinessDataApi().businessDetail(
                        BusinessDataReq.getRequest()
                                .addFormDataPart("dateType", view.getDateType())
                                .addFormDataPart("beginDate", view.getBeginDate())
                                .addFormDataPart("endDate", view.getEndDate())
                                .addFormDataPart("orderType", "1")
                                .addFormDataPart("orderSubTypes", "0")
                                .build())
                        .map(PreconditionBoss::checkSuccess).map(PreconditionBoss::getData),
                ContrastDetailMerger.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BusinessDetailResp>() {
                    // Receives the detail object returned by the merger, whose info list has been
                    // replaced by the contrast's.
                    @Override
                    protected void onSuccess(BusinessDetailResp data) {
                        view.showBusinessDetail(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }
}
