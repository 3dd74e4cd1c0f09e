/*
 * Fetches account transaction records for the list screen and sends them back to the view. The
 * activity first fills the request map through getRequest and then triggers loadTransactions. That
 * method posts the same map, checks the response, sorts the records into charge and consume lists,
 * and hands the unsplit records to showList. The view is held from the constructor on and is
 * checked for being active before any result reaches it.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.sale.transaction;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.sale.SaleTransaction;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class SaleTransactionListPresenter implements SaleTransactionListContract.ISaleTransactionListPresenter {

    SaleTransactionListContract.ISaleTransactionListView view;

    /**
     * Created lazily by getRequest and shared with the activity, which edits its fields between
     * loads; loadTransactions reads this field directly, so getRequest must have run first.
     */
    BaseReq<String, Object> request;

    /**
     * Rebuilt on each non-empty response: consumeTransactions holds type "2" records,
     * chargeTransactions holds every other type, and allTransactions holds all of them in response
     * order.
     */
    List<SaleTransaction> allTransactions = new ArrayList<>();
    List<SaleTransaction> chargeTransactions = new ArrayList<>();
    List<SaleTransaction> consumeTransactions = new ArrayList<>();

    public SaleTransactionListPresenter(SaleTransactionListContract.ISaleTransactionListView view) {
        register(view);
    }

    public void loadTransactions() {
        // The steps run in order. An exception thrown by the success check ends the stream on the
        // observer's error path, getRecords yields the BaseData, and the split below runs before
        // the observer sees the result. doFinally ends the view's loading state after success,
        // failure or disposal. AutoDispose ties the subscription to the view's lifecycle owner.
        NewApiServiceProvider.getNewApiService().querySaleAccountDetailList(request)
                .map(ResponseSuccessChecker.INSTANCE)
                .map(Precondition::getRecords)
                .map(resp -> {
                    List<SaleTransaction> records = resp.getRecords();
                    // An empty response skips the clearing, so the three lists keep the previous
                    // response's records.
                    if (!CommonUitls.isEmpty(records)) {
                        allTransactions.clear();
                        chargeTransactions.clear();
                        consumeTransactions.clear();
                        for (SaleTransaction transaction : records) {
                            allTransactions.add(transaction);
                            List<SaleTransaction> list = "2".equals(transaction.getBalanceType()) ? consumeTransactions : chargeTransactions;
                            list.add(transaction);
                        }
                    }

                    return resp;
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<SaleTransaction>>() {
                    @Override protected void onFailure(UseCaseException e) {
                        // Results that arrive after the view became inactive are dropped.
                        if (!view.isActive()) {
                            return;
                        }
                        view.showDialog(e);
                    }

                    @Override protected void onSuccess(BaseData<SaleTransaction> data) {
                        if (!view.isActive()) {
                            return;
                        }
                        // The view receives the full record list, not the split lists.
                        view.showList(data.getRecords());
                    }
                });
    }

    @Override public void start() {

    }

    @Override public void register(SaleTransactionListContract.ISaleTransactionListView view) {
        this.view = view;
    }

    public BaseReq<String, Object> getRequest() {
        if (request != null) {
            return request;
        }
        // Default fields. demandID, dateType and the dates are overwritten by the activity before
        // loads, while shopID and groupID are read from UserConfig once, when the map is first
        // built.
        request = BaseReq.newBuilder()
                .put("balanceTypes", "0,2,4") // 查询流水类型，0充值，1：冻结，2：消费，4冲正
                .put("dateType", "2")
                .put("demandID", "0")
                .put("shopID", UserConfig.getOrgID())
                .put("groupID", UserConfig.getGroupID())
                .create();
        return request;
    }
}
