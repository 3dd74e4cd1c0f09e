/*
 * Runs the two network calls behind the inventory task screen: loading a batch's detail and
 * deleting the batch. Each request is keyed by the group id from UserConfig and the batch id read
 * from the view. Both chains switch threads through ApiScheduler, pass each response through
 * CheckSuccessFunction, show loading on subscribe and hide it when the chain ends. AutoDispose
 * ties each subscription to the view's lifecycle owner. register must run before either call,
 * which create does, and the last successfully loaded task is kept for the activity to read.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryTaskResp;
import com.pelvatix.supplychain.mendianbao.http.RisApiServiceProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RisInvTaskPresenter implements RisInvTaskContract.IRisInventoryPresenter {
    private RisInvTaskContract.IRisInventoryView view;

    public static RisInvTaskPresenter create(
            RisInvTaskContract.IRisInventoryView view) {
        RisInvTaskPresenter presenter = new RisInvTaskPresenter();
        presenter.register(view);
        return presenter;
    }


    public void deleteTask() {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("inventoryBillBatchID", view.getBatchId())
                .create();

        ((ObservableSubscribeProxy) RisApiServiceProvider.getRisApiService().deleteRisInventoryBillBatch(req).compose(ApiScheduler.getObservableScheduler())
                .map(CheckSuccessFunction.INSTANCE)
                .doOnSubscribe(disposable -> view.showLoading()).doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner()))))
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    // Failures that reach this observer are handed to the view to show as a
                    // dialog.
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> repsonse) {
                        // The response body is ignored; success alone tells the view to navigate
                        // away.
                        view.onDeleteSuccess();
                    }
                });

    }

    /**
     * Null until the first successful load. The activity's openBillDetail checks for that before
     * it opens any bill.
     */
    private RisInventoryTaskResp taskResp;

    public RisInventoryTaskResp getTaskResp() {
        return taskResp;
    }

    @Override
    public void register(RisInvTaskContract.IRisInventoryView view) {
        this.view = view;
    }

    public void loadTask() {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("inventoryBillBatchID", view.getBatchId())
                .create();
        ((ObservableSubscribeProxy) RisApiServiceProvider.getRisApiService().queryRisInventoryBatchDetail(req).compose(ApiScheduler.getObservableScheduler())
                .map(CheckSuccessFunction.INSTANCE)
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading()).doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner()))))
                .subscribe(new DefaultObserver<RisInventoryTaskResp>() {
                    @Override
                    protected void onSuccess(RisInventoryTaskResp resp) {
                        // Each successful load replaces the cached response before the view
                        // redraws, so clicks handled after showTask see the same data.
                        taskResp = resp;
                        view.showTask(resp);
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
}
