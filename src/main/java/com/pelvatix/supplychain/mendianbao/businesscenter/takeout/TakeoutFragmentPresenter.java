/*
 * Loads takeout figures for the view. loadData sends two requests built from the view's date type
 * and begin and end dates, and maps each response through PreconditionBoss.checkSuccess and
 * getData. It then zips them so the contrast info list is copied into the detail response. Loading
 * is shown on subscribe and hidden when the stream ends, the subscription is bound to the view's
 * lifecycle owner, and a result goes to showBusinessDetail. register must run before start, since
 * loadData reads the view field, and create does this.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.takeout;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessContrastResp;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataReq;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

public class TakeoutFragmentPresenter implements TakeoutFragmentContract.ITakeoutFragmentPresenter {

    private TakeoutFragmentContract.ITakeoutFragmentView view;

    public static TakeoutFragmentPresenter create(TakeoutFragmentContract.ITakeoutFragmentView view) {
        TakeoutFragmentPresenter presenter = new TakeoutFragmentPresenter();
        presenter.register(view);
        return presenter;
    }

    public void loadData() {
        // Both requests send identical form fields, including the fixed orderSubTypes value, so
        // the contrast and detail data are queried with the same filters.
        Observable<BusinessContrastResp> fsaleReportObservable = BusinessDataApiFactory.createBusinessDataApi().indexTakeOutContrast(
                BusinessDataReq.getRequest()
                        .addFormDataPart("dateType", view.getDateType())
                        .addFormDataPart("beginDate", view.getBeginDate())
                        .addFormDataPart("endDate", view.getEndDate())
                        .addFormDataPart("orderSubTypes", "20,21")
                        .build())
                .map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData);
        Observable<BusinessDetailResp> businessDetailObservable = BusinessDataApiFactory.createBusinessDataApi().takeOutDetail(
                BusinessDataReq.getRequest()
                        .addFormDataPart("dateType", view.getDateType())
                        .addFormDataPart("beginDate", view.getBeginDate())
                        .addFormDataPart("endDate", view.getEndDate())
                        .addFormDataPart("orderSubTypes", "20,21")
                        .build())
                .map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData);
        // zip emits only once both requests have produced a value, pairing them in order. If
        // either one errors, the combined stream errors and no detail is shown.
        Observable.zip(fsaleReportObservable, businessDetailObservable, com.pelvatix.supplychain.mendianbao.businesscenter.eatin.ContrastDetailMerger.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BusinessDetailResp>() {
                    @Override
                    protected void onSuccess(BusinessDetailResp data) {
                        view.showBusinessDetail(data);
                    }

                    // Nothing in this override changes the view on failure, so it keeps its
                    // earlier content.
                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    @Override
    public void register(TakeoutFragmentContract.ITakeoutFragmentView view) {
        this.view = view;
    }

    @Override
    public void start() {
        loadData();
    }
}
