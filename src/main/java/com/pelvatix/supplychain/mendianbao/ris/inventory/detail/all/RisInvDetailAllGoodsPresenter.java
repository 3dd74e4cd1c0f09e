/*
 * Loads the goods rows of one inventory count for the all-goods view. The request carries the
 * group ID from the user config and the inventory ID read from the view. The response goes through
 * the success check, its records are taken out, and the result is handed to the view. Loading
 * state, errors and lifecycle-bound disposal are all driven from the view.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.all;

import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.http.RisApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RisInvDetailAllGoodsPresenter implements RisInvDetailAllGoodsContract.IRisInventoryDetailPresenter {

    private RisInvDetailAllGoodsContract.IRisInventoryDetailView view;

    /**
     * Registers the view at creation, so loadDetails can use it right away without a separate
     * register call.
     */
    public static RisInvDetailAllGoodsPresenter create(RisInvDetailAllGoodsContract.IRisInventoryDetailView view) {
        RisInvDetailAllGoodsPresenter presenter = new RisInvDetailAllGoodsPresenter();
        presenter.register(view);
        return presenter;
    }

    public void loadDetails() {
        // Shows loading on subscribe, and doFinally hides it after success, error or disposal.
        // AutoDispose ends the subscription by the view owner's lifecycle, so no callback reaches
        // a destroyed view.
        BaseReq<String, Object> request = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("inventoryID", view.getInventoryId())
                .create();
        ((ObservableSubscribeProxy) RisApiServiceProvider.getRisApiService()
                .queryInventoryDetail(request)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.instance())
                .map(Precondition::getRecords)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner()))))
                .subscribe(new DefaultObserver<BaseData<InventoryDetail>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        // Errors from the request or the success check end up here and are shown
                        // to the user as a dialog.
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<InventoryDetail> inventoryDetailBaseData) {
                        // Passes the records to the view, whose summary then treats the last
                        // record as the totals row.
                        view.showList(inventoryDetailBaseData.getRecords());
                    }
                });
    }

    @Override
    public void register(RisInvDetailAllGoodsContract.IRisInventoryDetailView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Hands this presenter to the shared helper; nothing in loadDetails depends on it having
        // run.
        PresenterHelper.attach(this);
    }
}
