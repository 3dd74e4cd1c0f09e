/*
 * Loads data for the member screen by sending two form requests with identical date fields. It
 * zips their unwrapped payloads into one CombineBean and hands it to the view. register, which
 * create performs, must precede loadCombinedData because the view field is read without a null
 * check. Loading is shown on subscribe and hidden when the stream ends, fails or is disposed, and
 * the subscription is tied to the view owner's lifecycle.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.member;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.mendianbao.model.business.CombineBean;
import com.pelvatix.supplychain.mendianbao.model.business.MemberDataRateBean;
import com.pelvatix.supplychain.mendianbao.model.business.MemberReq;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataReq;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataApiFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

public class MemberPresenter implements MemberFragmentContract.IMemberFragmentPresenter {

    /**
     * Set by register; null until then.
     */
    private MemberFragmentContract.IMemberFragmentView view;

    public MemberPresenter() {
    }

    public static MemberPresenter create(MemberFragmentContract.IMemberFragmentView view) {
        MemberPresenter presenter = new MemberPresenter();
        presenter.register(view);
        return presenter;
    }

    @Override
    public void loadCombinedData() {
        // Date values are read from the view once, when the request is built, not when it is sent.
        // Each response is checked by PreconditionBoss.checkSuccess and then unwrapped with
        // getData.
        Observable<MemberReq> memberReqObservable = BusinessDataApiFactory.createBusinessDataApi().crmDetail(BusinessDataReq
                .getRequest()
                .addFormDataPart("dateType", view.getDateType())
                .addFormDataPart("beginDate", view.getBeginDate())
                .addFormDataPart("endDate", view.getEndDate())
                .addFormDataPart("orderSubTypes", "20,21")
                .build())
                .map(PreconditionBoss::checkSuccess)
                .map(wrapper -> PreconditionBoss.getData(wrapper));
        // Uses the same form fields as the first request, so both results cover the same period
        // and order subtypes.
        Observable<MemberDataRateBean> memberDataRateObservable = BusinessDataApiFactory.createBusinessDataApi()
                .indexCrmContrast(BusinessDataReq
                        .getRequest()
                        .addFormDataPart("dateType", view.getDateType())
                        .addFormDataPart("beginDate", view.getBeginDate())
                        .addFormDataPart("endDate", view.getEndDate())
                        .addFormDataPart("orderSubTypes", "20,21")
                        .build())
                .map(PreconditionBoss::checkSuccess)
                .map(wrapper -> PreconditionBoss.getData(wrapper));

        // zip emits only after both requests have produced a value, and an error from either one
        // ends the combined stream.
        Observable.zip(memberReqObservable, memberDataRateObservable, (req, bean) -> {
            return new CombineBean().setMemberDataRateBean(bean).setMemberReq(req);
        })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<CombineBean>() {
                    @Override
                    protected void onSuccess(CombineBean req) {
                        view.showCombineBean(req);
                    }

                    // After a failure the view only gets hideLoading from doFinally;
                    // showCombineBean is not called.
                    @Override
                    protected void onFailure(UseCaseException e) {
                    }
                });
    }

    @Override
    public void register(MemberFragmentContract.IMemberFragmentView iMemberFragmentView) {
        this.view = iMemberFragmentView;
    }

    @Override
    public void release() {

    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }

}
