/*
 * Fetches business composition reports for the current group and shop over a date range taken from
 * the view, and hands the unwrapped results back to that view. Both request methods build the same
 * four multipart fields from UserConfig and the view's dates, send the request through
 * BusinessDataApiFactory, then check and unwrap the response with PreconditionBoss. Each call
 * shows a loading indicator while it runs. The view must be registered before either method runs,
 * because both read from it at once.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.constitute;

import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.mendianbao.bean.dishabnormal.BusinessPayResp;
import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
import com.pelvatix.supplychain.mendianbao.model.PersonStructureResp;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataReq;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class BusinessConstitutePresenter implements BusinessConstituteContract.IMemberFragmentPresenter {
    /**
     * View that supplies dates and the lifecycle owner and receives results; only register sets
     * it, so it is null until then.
     */
    private BusinessConstituteContract.IMemberFragmentView view;

    /**
     * Pairs construction with register, so the returned presenter already holds its view and can
     * be used at once.
     */
    public static BusinessConstitutePresenter create(BusinessConstituteContract.IMemberFragmentView view) {
        BusinessConstitutePresenter proxy = new BusinessConstitutePresenter();
        proxy.register(view);
        return proxy;
    }

    @Override
    public void register(BusinessConstituteContract.IMemberFragmentView view) {
        this.view = view;
    }

    @Override
    public void switchDimension(int dimension) {
        // Form fields shared by every dimension. One case below may add a further part to this
        // builder before building it, and only one case runs per call.
        MultipartBody.Builder base = BusinessDataReq.getRequest()
                .addFormDataPart("groupID", String.valueOf(UserConfig.getGroupID()))
                .addFormDataPart("beginDate", view.getStartDate())
                .addFormDataPart("endDate", view.getEndDate())
                .addFormDataPart("shopIDs", String.valueOf(UserConfig.getOrgID()));
        Observable<BusinessReportResult<BusinessPayResp>> api = null;
        // Each dimension picks an endpoint. Dimensions 4 and 5 use the same endpoint and differ
        // only in isChannel being 0 or 1. Dimension 6 also sends dateType, read from the view.
        // Every response is treated as BusinessPayResp.
        switch (dimension) {
            case 1:
                api = BusinessDataApiFactory.createBusinessDataApi().businessArea(base.build());
                break;
            case 2://结算方式
                api = BusinessDataApiFactory.createBusinessDataApi().businessPay(base.build());
                break;
            case 3:
                api = BusinessDataApiFactory.createBusinessDataApi().businessStructure(base.build());
                break;
            case 4:
                api = BusinessDataApiFactory.createBusinessDataApi().businessChannelOrIncome(base.addFormDataPart("isChannel", "0").build());
                break;
            case 5:
                api = BusinessDataApiFactory.createBusinessDataApi().businessChannelOrIncome(base.addFormDataPart("isChannel", "1").build());
                break;
            case 6:
                api = BusinessDataApiFactory.createBusinessDataApi().takeOutComposition(base.addFormDataPart("dateType", view.getDataType()).build());
                break;
            case 7:
                api = BusinessDataApiFactory.createBusinessDataApi().businessDepartment(base.build());
                break;
        }
        // A dimension outside 1 to 7 leaves api null, so no request is sent and no loading
        // indicator appears.
        if (api == null) return;
        ((ObservableSubscribeProxy<BusinessPayResp>) api.compose(ApiScheduler.getObservableScheduler())
                .map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner()))))
                .subscribe(new DefaultObserver<BusinessPayResp>() {
                    // Every dimension reports through showBusinessPay, whichever endpoint was
                    // called.
                    @Override
                    protected void onSuccess(BusinessPayResp data) {
                        view.showBusinessPay(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }

    @Override
    public void loadData() {
        // Requests the person structure with the same four fields as switchDimension. checkSuccess
        // runs before getData, so an unsuccessful response reaches onFailure and is never
        // unwrapped. doFinally hides the loading indicator after success, error or disposal.
        // AutoDispose ends the subscription with the view owner's lifecycle.
        BusinessDataApiFactory.createBusinessDataApi().indexPerson(BusinessDataReq.getRequest()
                .addFormDataPart("groupID", String.valueOf(UserConfig.getGroupID()))
                .addFormDataPart("beginDate", view.getStartDate())
                .addFormDataPart("endDate", view.getEndDate())
                .addFormDataPart("shopIDs", String.valueOf(UserConfig.getOrgID())).build())
                .compose(ApiScheduler.getObservableScheduler())
                .map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<PersonStructureResp>() {
                    @Override
                    protected void onSuccess(PersonStructureResp data) {
                        view.showPersonStructure(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });

    }
}
