/*
 * Backs the add-stocktaking screen with two server calls: loading the unaudited check items for
 * the current shop, and submitting a new inventory batch. Both use one RxJava chain shape:
 * scheduling, a success check through CheckSuccessFunction, extraction of the data payload, and a
 * loading indicator around the request. The chain ends in either a view callback or an error
 * dialog. The view must be set through newInstance or register before either call, because both
 * chains call it directly.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.add;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.model.InventoryTypeBean;
import com.pelvatix.supplychain.mendianbao.bean.ris.RisInventoryDetailResp;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.http.RisApiServiceProvider;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;

public class RisInventoryAddPresenter implements RisInventoryAddContract.IRisInventoryPresenter {

    /**
     * Set once by register; it is the only path back to the screen.
     */
    private RisInventoryAddContract.IRisInventoryView view;

    public static RisInventoryAddPresenter newInstance(RisInventoryAddContract.IRisInventoryView view) {
        RisInventoryAddPresenter presenter = new RisInventoryAddPresenter();
        presenter.register(view);
        return presenter;
    }

    /**
     * Returns without a request when there is no current shop. demandID comes from the logged-in
     * org, while houseID and houseName come from the shop.
     */
    public void loadInventoryType() {
        ShopBean shopBean = UserConfig.getShop();
        if (shopBean == null) {
            return;
        }
        BaseReq<String, Object> req = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                // 当前登录组织
                .put("demandID", String.valueOf(UserConfig.getOrgID()))
                .put("demandType", 0)
                .put("demandName", UserConfig.getOrgName())
                .put("houseID", shopBean.getOrgID())
                .put("houseName", shopBean.getOrgName())
                .put("inventoryDate", CalendarUtils.formatDate(new Date()))
                .create();
        // CheckSuccessFunction runs Precondition.checkSuccess and passes the response on, so
        // getData only sees responses that passed that check. doFinally hides the loading view
        // whether the call succeeds, fails or is disposed.
        NewApiServiceProvider.getNewApiService().inventoryCheck(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(CheckSuccessFunction.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<InventoryTypeBean>() {
                    @Override
                    protected void onSuccess(InventoryTypeBean item) {
                        // The payload may be null; showCheckItems treats that as zero items.
                        view.showCheckItems(item);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Sends the model built by the activity as is; onlySave only affects which id is reported
     * back.
     */
    public void submitDetail(RisInventoryDetailResp model, boolean onlySave) {
        RisApiServiceProvider.getRisApiService().addRisInventoryBatch(model)
                .compose(ApiScheduler.getObservableScheduler())
                .map(CheckSuccessFunction.instance())
                .map(Precondition::getData)
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<RisInventoryDetailResp>() {
                    @Override
                    protected void onSuccess(RisInventoryDetailResp resp) {
                        // Save-only reports an empty id; otherwise the id is read from the
                        // returned batch info.
                        view.onSubmitSuccess(onlySave ? "" : resp.getBatchInfo().getInventoryBillBatchID());
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        // Any failure in the chain, including the success check, ends in a dialog
                        // instead of onSubmitSuccess.
                        view.showDialog(e);
                    }
                });
    }

    @Override
    public void register(RisInventoryAddContract.IRisInventoryView view) {
        this.view = view;
    }

    @Override
    public void start() {
        PresenterHelper.attach(this);
    }
}
