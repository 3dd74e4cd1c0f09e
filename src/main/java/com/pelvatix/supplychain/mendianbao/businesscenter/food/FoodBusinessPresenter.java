/*
 * Builds the food-summary request from the view's filters and the user's group and org IDs, calls
 * the business-data API and passes the returned food list to the view's showList. The view must be
 * registered, as create does, before loadData is called, because loadData reads it throughout. In
 * focus mode with no focused foods, no request is made.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.food;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.mendianbao.bean.dishabnormal.BusinessFoodResp;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataApiFactory;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessDataReq;
import com.pelvatix.supplychain.mendianbao.model.manager.PreconditionBoss;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public class FoodBusinessPresenter implements FoodBusinessContract.IMemberFragmentPresenter {
    private FoodBusinessContract.IMemberFragmentView view;

    public static FoodBusinessPresenter create(FoodBusinessContract.IMemberFragmentView view) {
        FoodBusinessPresenter presenter = new FoodBusinessPresenter();
        presenter.register(view);
        return presenter;
    }

    @Override
    public void register(FoodBusinessContract.IMemberFragmentView view) {
        this.view = view;
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }

    @Override
    public void loadData() {
        // shopIDs carries the single org ID, isFood is fixed at "2" and foodCategoryNameLst is
        // sent empty. byType is "0", "1" or "2", taken from the view's eat-type radios.
        MultipartBody.Builder builder = BusinessDataReq.getRequest()
                .addFormDataPart("groupID", String.valueOf(UserConfig.getGroupID()))
                .addFormDataPart("beginDate", view.getBeginDate())
                .addFormDataPart("endDate", view.getEndDate())
                .addFormDataPart("shopIDs", String.valueOf(UserConfig.getOrgID()))
                .addFormDataPart("isFood", "2")
                .addFormDataPart("byType", view.getBusinessType())
                .addFormDataPart("foodCategoryNameLst", "");

        // In focus mode only the focused foods are requested; none focused means an empty list
        if (view.isFocusMode()) {
            // The focus names are read from preferences here and again below. Returning early
            // skips the request and its loading indicator.
            if (TextUtils.isEmpty(view.getFocusFoodNames())) {
                view.showList(new ArrayList<>());
                return;
            }
            builder.addFormDataPart("foodNameLst", view.getFocusFoodNames());
        }

        // The response must pass checkSuccess before getData unwraps it. Loading is shown around
        // the call, and AutoDispose ties the subscription to the view's lifecycle owner so that it
        // is disposed along with that owner.
        BusinessDataApiFactory.createBusinessDataApi()
                .foodSummary(builder.build())
                .compose(ApiScheduler.getObservableScheduler())
                .map(PreconditionBoss::checkSuccess)
                .map(PreconditionBoss::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BusinessFoodResp>() {
                    @Override
                    protected void onSuccess(BusinessFoodResp data) {
                        view.showList(data.getFoodInfoList());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // Errors are shown in a dialog, and the list keeps whatever it showed
                        // before.
                        view.showDialog(e);
                    }
                });

    }
}
