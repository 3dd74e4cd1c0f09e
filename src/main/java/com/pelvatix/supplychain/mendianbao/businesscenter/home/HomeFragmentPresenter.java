/*
 * Presenter for the business-center home screen: once a view is registered, start fires six
 * independent requests and pushes each result into a matching view method. The other five go
 * through BusinessDataApiFactory with form data, validated by PreconditionBoss.checkSuccess and
 * unwrapped by getData; gain-loss instead goes through RetrofitFactory and NewAPIService with a
 * BaseReq body, checked by BaseRespChecker. Each chain shows loading on subscribe, hides it when
 * it ends or is disposed, and is bound to the view's lifecycle owner. Every load reads the view
 * field, so register must come before start.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.RetrofitFactory;
import com.pelvatix.supplychain.base.provider.IBusinessService;
import com.pelvatix.supplychain.mendianbao.businesscenter.BusinessCenterActivity;
import com.pelvatix.supplychain.mendianbao.http.NewAPIService;
import com.pelvatix.supplychain.mendianbao.model.AbnormalBillResp;
import com.pelvatix.supplychain.mendianbao.model.AbnormalFoodResp;
import com.pelvatix.supplychain.mendianbao.model.CustomerCommentResp;
import com.pelvatix.supplychain.mendianbao.model.TableStateBean;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataReq;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDetailResp;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.Date;

public class HomeFragmentPresenter implements HomeFragmentContract.IHomeFragmentPresenter {
    /**
     * Set only by register and null until then; every load dereferences it both to build its
     * request and to deliver results.
     */
    private HomeFragmentContract.IHomeFragmentView view;
    /**
     * Filled by ARouter from the route path in the annotation, not passed in; it is set by the
     * inject call in the constructor.
     */
    @Autowired(name = "/main/business")
    IBusinessService mBusinessService;

    public HomeFragmentPresenter() {
        // Injection runs at construction, so the autowired field is filled whether the presenter
        // is made through create or directly.
        ARouter.getInstance().inject(this);
    }

    /**
     * Builds a presenter and registers the view in one step, so the returned object is ready for
     * start.
     */
    public static HomeFragmentPresenter create(HomeFragmentContract.IHomeFragmentView view) {
        HomeFragmentPresenter presenter = new HomeFragmentPresenter();
        presenter.register(view);
        return presenter;
    }

    @Override
    public void register(HomeFragmentContract.IHomeFragmentView v) {
        this.view = v;
    }

    @Override
    public void start() {
        // The six loads are fired back to back without waiting on each other; each has its own
        // subscription, so nothing here orders their results and an error signalled in one chain
        // does not cancel the others.
        loadBusinessDetail();
        loadGainLoss();
        loadTableState();
        loadAbnormalBill();
        loadAbnormalFood();
        loadCardInfo();
    }

    /**
     * Sends the contrast and detail requests with the same three form fields and zips them: zip
     * emits only after both sources have produced a value, and an error from either ends the
     * combined chain.
     */
    public void loadBusinessDetail() {
        // Loading is shown when the zip is subscribed and hidden in doFinally, which runs after
        // completion, error or disposal, so a dispose by AutoDispose still hides it.
        Observable.zip(BusinessDataApiFactory.createBusinessDataApi()
                        .indexBusinessContrast(
                                BusinessDataReq.getRequest()
                                        .addFormDataPart("dateType", view.getShopId())
                                        .addFormDataPart("beginDate", view.getStartDate())
                                        .addFormDataPart("endDate", view.getEndDate()).build())
                        .map(PreconditionBoss::checkSuccess)
                        .map(PreconditionBoss::getData),
                BusinessDataApiFactory.createBusinessDataApi()
                        .businessDetail(
                                BusinessDataReq.getRequest()
                                        .addFormDataPart("dateType", view.getShopId())
                                        .addFormDataPart("beginDate", view.getStartDate())
                                        .addFormDataPart("endDate", view.getEndDate()).build())
                        .map(PreconditionBoss::checkSuccess)
                        .map(PreconditionBoss::getData),
                BusinessContrastMerger.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BusinessDetailResp>() {
                    @Override
                    protected void onSuccess(BusinessDetailResp baseResp) {
                        view.showBusinessDetail(baseResp);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }


    /**
     * Like the other loads, this request is bound with AutoDispose, so its callbacks stop
     * reaching the view once the owner's lifecycle ends.
     */
    public void loadGainLoss() {
        // Keys go into the body as given: dateType takes view.getShopId() directly, and isDay is
        // that value parsed as an int plus one, so a parsed 0 sends 1 and a parsed 1 sends 2.
        BaseReq<String, Object> baseRequest = BaseReq.newBuilder()
                .put("shopID", UserConfig.getShopID())
                .put("groupID", UserConfig.getGroupID())
                .put("dateType", view.getShopId())
                .put("isDay", CommonUitls.parseIntOrZero(view.getShopId()) + 1)
                .put("startDate", view.getStartDate())
                .put("endDate", view.getEndDate())
                .create();

        // Only this request targets HttpConfig.getShopRedLineHost() through NewAPIService, hence
        // BaseRespChecker and Precondition instead of the PreconditionBoss pair. The scheduler
        // transformer is composed before the check and unwrap steps here, while the other loads
        // compose it after them.
        RetrofitFactory.newInstance(HttpConfig.getShopRedLineHost())
                .create(NewAPIService.class)
                .getGainLossAnalyze(baseRequest)
                .compose(ApiScheduler.getObservableScheduler())
                .map(BaseRespChecker.INSTANCE)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<GainLossData>() {
                    @Override
                    protected void onSuccess(GainLossData data) {
                        view.showGainLoss(data);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // Unlike most loads, a failure here reaches the user through showDialog.
                        view.showDialog(e);
                    }
                });
    }

    /**
     * When the end date is today, passes false to setTableVisible and requests the summary; for
     * any other end date it only passes true and makes no request, so table data is not refreshed.
     */
    public void loadTableState() {
        if (BusinessCenterActivity.isToday(view.getEndDate())) {
            view.setTableVisible(false);
            // The table summary is always requested for the current day
            BusinessDataApiFactory.createBusinessDataApi().tableShopSummary(BusinessDataReq.getRequest()
                    .addFormDataPart("dateType", "0")
                    .addFormDataPart("beginDate", CalendarUtils.formatDate(new Date()))
                    .addFormDataPart("endDate", CalendarUtils.formatDate(new Date()))
                    .build())
                    .map(PreconditionBoss::checkSuccess)
                    .map(PreconditionBoss::getData)
                    .compose(ApiScheduler.getObservableScheduler())
                    .doOnSubscribe(disposable -> view.showLoading())
                    .doFinally(view::hideLoading)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                    .subscribe(new DefaultObserver<TableStateBean>() {
                        @Override
                        protected void onSuccess(TableStateBean baseResp) {
                            // Only delivers the data; visibility was already set before the
                            // request was made.
                            view.showTableState(baseResp);
                        }

                        @Override
                        protected void onFailure(UseCaseException e) {

                        }
                    });
        } else {
            view.setTableVisible(true);
        }
    }

    /**
     * Sends the view's date range to fjzSum for the abnormal-bill summary.
     */
    public void loadAbnormalBill() {
        BusinessDataApiFactory.createBusinessDataApi()
                .fjzSum(BusinessDataReq.getRequest()
                        .addFormDataPart("dateType", view.getShopId())
                        .addFormDataPart("beginDate", view.getStartDate())
                        .addFormDataPart("endDate", view.getEndDate())
                        .build())
                .map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<AbnormalBillResp>() {
                    @Override
                    protected void onSuccess(AbnormalBillResp baseResp) {
                        // Only the info part of the unwrapped response goes to the view.
                        view.showAbnormalBill(baseResp.getInfo());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    /**
     * Same date-range form as loadAbnormalBill, sent to orderAbnomalSum; the whole
     * AbnormalFoodResp goes to showAbnormalFood.
     */
    public void loadAbnormalFood() {
        BusinessDataApiFactory.createBusinessDataApi()
                .orderAbnomalSum(BusinessDataReq.getRequest()
                        .addFormDataPart("dateType", view.getShopId())
                        .addFormDataPart("beginDate", view.getStartDate())
                        .addFormDataPart("endDate", view.getEndDate())
                        .build())
                .map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<AbnormalFoodResp>() {
                    @Override
                    protected void onSuccess(AbnormalFoodResp baseResp) {
                        view.showAbnormalFood(baseResp);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {

                    }
                });
    }

    /**
     * cardInfo answers with a CustomerCommentResp, which is shown through showCustomerComment.
     */
    public void loadCardInfo() {
        BusinessDataApiFactory.createBusinessDataApi()
                .cardInfo(BusinessDataReq.getRequest()
                        .addFormDataPart("dateType", view.getShopId())
                        .addFormDataPart("beginDate", view.getStartDate())
                        .addFormDataPart("endDate", view.getEndDate())
                        .build())
                .map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<CustomerCommentResp>() {
                    @Override
                    protected void onSuccess(CustomerCommentResp baseResp) {
                        view.showCustomerComment(baseResp);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // Failure surfaces as a dialog, matching loadGainLoss.
                        view.showDialog(e);
                    }
                });
    }
}
