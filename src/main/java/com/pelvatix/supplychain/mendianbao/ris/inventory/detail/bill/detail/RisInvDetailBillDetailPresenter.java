/*
 * Loads one bill with its counted lines for the detail screen. loadDetail calls the bill detail
 * endpoint with the current group id and the view's bill id. It rejects failed responses through
 * this package's SuccessCheckFunction, unwraps the data, copies the bill's unit type onto each
 * line through UnitTypeFillFunction, and passes the record to showDetail. The loading indicator is
 * shown on subscribe and hidden at any end, and the subscription follows the lifecycle of the
 * view's owner.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill.detail;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryDetailResp;
import com.pelvatix.supplychain.mendianbao.http.RisApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.HttpRecord;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RisInvDetailBillDetailPresenter implements RisInvDetailBillDetailContract.IRisInventoryPresenter {

    private RisInvDetailBillDetailContract.IRisInventoryView view;

    public static RisInvDetailBillDetailPresenter create(RisInvDetailBillDetailContract.IRisInventoryView view) {
        RisInvDetailBillDetailPresenter presenter = new RisInvDetailBillDetailPresenter();
        presenter.register(view);
        return presenter;
    }

    /**
     * The three maps come before the scheduler transformer, the reverse of the bill list
     * presenter. A failed success check throws before the unwrapping, so the unit fill only sees
     * records from successful responses.
     */
    public void loadDetail() {
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("inventoryBillID", view.getBillId())
                .create();

        ((ObservableSubscribeProxy) RisApiServiceProvider.getRisApiService()
                .queryRisInventoryBillDetail(req)
                .map(SuccessCheckFunction.instance())
                .map(Precondition::getData)
                .map(UnitTypeFillFunction.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    view.showLoading();
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner()))))
                .subscribe(new DefaultObserver<HttpRecord<RisInventoryDetailResp>>() {
                    @Override
                    protected void onSuccess(HttpRecord<RisInventoryDetailResp> data) {
                        // Only the inner record reaches the view; the HttpRecord wrapper is
                        // dropped here.
                        view.showDetail(data.getRecord());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // On failure a dialog is shown and showDetail is not called, so both lists
                        // stay as they were.
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void register(RisInvDetailBillDetailContract.IRisInventoryView view) {
        this.view = view;
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }
}
