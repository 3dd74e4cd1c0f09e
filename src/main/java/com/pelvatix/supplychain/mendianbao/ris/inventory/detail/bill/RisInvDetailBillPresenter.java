/*
 * Loads the bills of one batch for the list fragment. loadBillList builds a request from the
 * current group id and the view's batch id, then calls the batch detail endpoint. Unsuccessful
 * responses are rejected through SuccessCheckFunction, the payload is unwrapped, and its records
 * go to showList. The loading indicator wraps the call, and the subscription is tied to the
 * lifecycle of the view's owner. register must run before loadBillList, since every step reads the
 * view field; create does this.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryTaskResp;
import com.pelvatix.supplychain.mendianbao.http.RisApiServiceProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RisInvDetailBillPresenter implements RisInvDetailBillContract.IRisInventoryDetailPresenter {


    private RisInvDetailBillContract.IRisInventoryDetailView view;

    public static RisInvDetailBillPresenter create(RisInvDetailBillContract.IRisInventoryDetailView view) {
        RisInvDetailBillPresenter presenter = new RisInvDetailBillPresenter();
        presenter.register(view);
        return presenter;
    }

    /**
     * Here the scheduler transformer comes before the success check and the unwrapping, so those
     * maps run downstream of it. The bill detail presenter uses the opposite order.
     */
    public void loadBillList() {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("inventoryBillBatchID", view.getBatchId())
                .create();

        ((ObservableSubscribeProxy) RisApiServiceProvider.getRisApiService()
                .queryRisInventoryBatchDetail(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so once shown the indicator
                    // is hidden on every outcome.
                    view.hideLoading();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner()))))
                .subscribe(new DefaultObserver<RisInventoryTaskResp>() {
                    @Override
                    protected void onSuccess(RisInventoryTaskResp data) {
                        view.showList(data.getRecords());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // On failure a dialog is shown and showList is not called, so the list
                        // keeps whatever it already held.
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void register(RisInvDetailBillContract.IRisInventoryDetailView view) {
        this.view = view;
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }
}
