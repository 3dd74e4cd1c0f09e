/*
 * Fetches the categories for the current user's group and passes them to the registered view.
 * create stores the view first, and loadCategories depends on it for the loading indicator, the
 * lifecycle scope and the result callbacks. The request runs on the API schedulers and is
 * unwrapped to the records data. The observer then routes it either to an error dialog or to
 * showList.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.add.category;

import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.http.RisApiServiceProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RisCategorySelectPresenter implements RisCategorySelectContract.IRisInventoryPresenter {


    public static RisCategorySelectPresenter create(RisCategorySelectContract.IRisInventoryView view) {
        RisCategorySelectPresenter presenter = new RisCategorySelectPresenter();
        presenter.register(view);
        return presenter;
    }

    private RisCategorySelectContract.IRisInventoryView view;


    public void loadCategories() {

        // The request body holds only the group ID from UserConfig, sent as a string.
        BaseReq<String, Object> baseReq = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .create();

        // CheckSuccessFunction passes each response through Precondition.checkSuccess before
        // getRecords unwraps it. doFinally hides the loading indicator whether the call succeeds,
        // fails or is disposed. AutoDispose ties the subscription to the view owner's lifecycle,
        // so it is disposed when that lifecycle ends.
        ObservableSubscribeProxy<BaseData<GoodsCategory>> req = RisApiServiceProvider.getRisApiService()
                .querySmallCategory(baseReq)
                .compose(ApiScheduler.getObservableScheduler())
                .map(CheckSuccessFunction.instance())
                .map(Precondition::getRecords)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())));

        // Failures reach the view as a UseCaseException shown in a dialog; on success, the records
        // list replaces the adapter data.
        req.subscribe(new DefaultObserver<BaseData<GoodsCategory>>() {
            @Override
            protected void onFailure(UseCaseException e) {
                view.showDialog(e);
            }

            @Override
            protected void onSuccess(BaseData<GoodsCategory> data) {
                view.showList(data.getRecords());
            }
        });

    }

    @Override
    public void register(RisCategorySelectContract.IRisInventoryView view) {
        this.view = view;
    }


    @Override
    public void start() {
        PresenterHelper.attach(this);
    }


}
