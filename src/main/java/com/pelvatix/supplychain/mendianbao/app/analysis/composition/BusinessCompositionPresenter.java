/*
 * Loads four kinds of business composition data for a date range and the configured shop, turns
 * each server record into StructureResp rows and hands them to the registered view. Every load
 * method builds a request and runs the matching API call through a success check and data
 * extraction. It then switches threads, shows loading while the call runs and ties the
 * subscription to the view's lifecycle owner. A non-empty result goes to dispatchStructures, which
 * picks the view method from the record type, while an empty result clears the view directly.
 * register must be called before any load, since every path reads view.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis.composition;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.StructureResp;
import com.pelvatix.supplychain.mendianbao.model.business.BusinessReq;
import com.pelvatix.supplychain.mendianbao.model.business.BusinessStructure;
import com.pelvatix.supplychain.mendianbao.model.business.DiscountStructure;
import com.pelvatix.supplychain.mendianbao.model.business.InComeStructure;
import com.pelvatix.supplychain.mendianbao.model.business.PersonStructure;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

class BusinessCompositionPresenter implements BusinessCompositionContract.IBusinessCompositionPresenter {

    /**
     * Package-private so callbacks in this package can reach the view; it is null until register
     * runs.
     */
    BusinessCompositionContract.IBusinessCompositionView view;
    private IHomeSource homeSource;

    private BusinessCompositionPresenter() {
        homeSource = HomeRepository.getInstance();
    }

    /**
     * The only way to get an instance, since the constructor is private.
     */
    public static BusinessCompositionPresenter create() {
        return new BusinessCompositionPresenter();
    }

    @Override
    public void start() {

    }

    @Override
    public void register(BusinessCompositionContract.IBusinessCompositionView view) {
        // Checks the view before storing it; every load path and callback reads it afterwards
        // without further null checks.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    private BusinessReq buildRequest(final String beginDate, final String endDate) {
        // Both dates are required. If either is missing, the user sees a toast and the caller gets
        // null, which each load method treats as a signal to stop before any request.
        if (TextUtils.isEmpty(beginDate) || TextUtils.isEmpty(endDate)) {
            view.showToast("开始日期或者结束日期不能为空");
            return null;
        }
        BusinessReq businessReq = new BusinessReq();
        businessReq.setBeginDate(beginDate);
        businessReq.setEndDate(endDate);
        // The shop comes from UserConfig rather than from a parameter and is sent as a decimal
        // string.
        businessReq.setShopIDs(Long.toString(UserConfig.getShopID()));
        return businessReq;
    }

    /**
     * Chooses the view method from the runtime type of the first element, so each list must hold a
     * single structure type. An empty or null list updates nothing here, so callers clear the view
     * for that case.
     */
    private <T> void dispatchStructures(List<T> responses) {
        if (CommonUitls.isCollectionEmpty(responses)) {
            return;
        }
        final List<StructureResp> result = new ArrayList<>();
        // Only the first element is inspected. A list whose first element matches none of the four
        // types produces no call to the view.
        final T t = responses.get(0);
        if (t instanceof BusinessStructure) {
            for (T it : responses) {
                BusinessStructure business = (BusinessStructure) it;
                // Business rows pass the amount and order count through as the server gave them.
                // The other three kinds format their numbers with formatTrimmedNumber at
                // two-decimal precision.
                result.add(new StructureResp(business.getOrderSubTypeName(), business.getFoodAmount(), business.getOrderNum()));
            }
            view.showBusinessStructures(result);
        } else if (t instanceof InComeStructure) {
            for (T it : responses) {
                InComeStructure income = (InComeStructure) it;
                // Income rows carry a name and one formatted amount, using the two-argument
                // StructureResp constructor.
                result.add(new StructureResp(income.getChannelName(), CommonUitls.formatTrimmedNumber(income.getFoodAmount(), 2)));
            }
            view.showIncomeStructures(result);
        } else if (t instanceof DiscountStructure) {
            for (T it : responses) {
                DiscountStructure discount = (DiscountStructure) it;
                result.add(new StructureResp(discount.getPayName(),
                        CommonUitls.formatTrimmedNumber(discount.getAmount(), 2), CommonUitls.formatTrimmedNumber(discount.getOrderNum(), 2)));
            }
            view.showDiscountStructures(result);
        } else if (t instanceof PersonStructure) {
            for (T it : responses) {
                PersonStructure personStructure = (PersonStructure) it;
                result.add(new StructureResp(personStructure.getBillType(),
                        CommonUitls.formatTrimmedNumber(personStructure.getFoodAmount(), 2), CommonUitls.formatTrimmedNumber(personStructure.getOrderNum(), 2)));
            }
            view.showPersonStructures(result);
        }
    }

    @Override
    public void loadIncomeStructures(String beginDate, String endDate) {
        BusinessReq businessReq = buildRequest(beginDate, endDate);
        if (null == businessReq) {
            return;
        }
        // Order matters here. SuccessChecker runs Precondition.checkSuccess before getData unwraps
        // the payload, and doFinally pairs with doOnSubscribe to hide loading after success, error
        // or disposal. AutoDispose disposes the subscription when the owner's lifecycle ends, so
        // no callback reaches a destroyed view.
        NewApiServiceProvider.getNewApiService()
                .queryBusinessChannelOrIncome(businessReq)
                .map(SuccessChecker.instance())
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<InComeStructure>>() {

                    @Override
                    protected void onFailure(UseCaseException type) {
                        // Errors are shown in a dialog built from the use-case exception;
                        // hideLoading from doFinally runs after this handler returns.
                        view.showDialog(type);
                    }

                    @Override
                    protected void onSuccess(List<InComeStructure> responses) {
                        // dispatchStructures ignores empty lists, so an empty result is passed
                        // here as an empty list to clear rows left from an earlier range.
                        if (CommonUitls.isCollectionEmpty(responses)) {
                            view.showIncomeStructures(new ArrayList<>());
                            return;
                        }
                        // A non-empty income list reaches showIncomeStructures through the type
                        // check on its first element.
                        dispatchStructures(responses);
                    }
                });
    }

    @Override
    public void loadDiscountStructures(String beginDate, String endDate) {
        BusinessReq businessReq = buildRequest(beginDate, endDate);
        if (null == businessReq) {
            return;
        }
        // Same pipeline as the income load, but against queryBusinessPay, producing
        // DiscountStructure records.
        NewApiServiceProvider.getNewApiService()
                .queryBusinessPay(businessReq)
                .map(SuccessChecker.instance())
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<DiscountStructure>>() {

                    @Override
                    protected void onFailure(UseCaseException type) {
                        view.showDialog(type);
                    }

                    @Override
                    protected void onSuccess(List<DiscountStructure> responses) {
                        // Empty payment results clear the discount rows for the same reason as in
                        // the income load.
                        if (CommonUitls.isCollectionEmpty(responses)) {
                            view.showDiscountStructures(new ArrayList<>());
                            return;
                        }
                        dispatchStructures(responses);
                    }
                });
    }

    @Override
    public void loadPersonStructures(String beginDate, String endDate) {
        BusinessReq businessReq = buildRequest(beginDate, endDate);
        if (null == businessReq) {
            return;
        }
        // Same pipeline again with queryIndexPerson, yielding PersonStructure records whose bill
        // type names each row.
        NewApiServiceProvider.getNewApiService()
                .queryIndexPerson(businessReq)
                .map(SuccessChecker.instance())
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<PersonStructure>>() {

                    @Override
                    protected void onFailure(UseCaseException type) {
                        view.showDialog(type);
                    }

                    @Override
                    protected void onSuccess(List<PersonStructure> responses) {
                        // Clears the person rows when nothing comes back; otherwise the type check
                        // routes the list to showPersonStructures.
                        if (CommonUitls.isCollectionEmpty(responses)) {
                            view.showPersonStructures(new ArrayList<>());
                            return;
                        }
                        dispatchStructures(responses);
                    }
                });
    }

    @Override
    public void loadBusinessStructures(String beginDate, String endDate) {
        BusinessReq businessReq = buildRequest(beginDate, endDate);
        if (null == businessReq) {
            return;
        }
        // Business structures follow the same steps; their rows keep the raw amount and order
        // count.
        NewApiServiceProvider.getNewApiService()
                .queryBusinessStructure(businessReq)
                .map(SuccessChecker.instance())
                .map(Precondition::getData)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<List<BusinessStructure>>() {

                    @Override
                    protected void onFailure(UseCaseException type) {
                        view.showDialog(type);
                    }

                    @Override
                    protected void onSuccess(List<BusinessStructure> responses) {
                        // An empty list must be sent explicitly here too, or the previous business
                        // rows would stay visible.
                        if (CommonUitls.isCollectionEmpty(responses)) {
                            view.showBusinessStructures(new ArrayList<>());
                            return;
                        }
                        dispatchStructures(responses);
                    }
                });

    }
}
