/*
 * Loads the paged return list for the scan-out screen and pushes the results to the registered
 * view. start first fetches the warehouse list, hands the first warehouse to the view, then
 * queries records. reload restarts at page 1, and loadNextPage asks for the page after the last
 * one loaded. Each request reads its filters from the view when it is built, is checked through
 * SuccessChecker, and is disposed with the view's lifecycle owner. register must be called before
 * any load.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.returngoods;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.bean.outbound.ScanOutReturnItem;
import com.pelvatix.supplychain.mendianbao.http.ScanOutBillServiceProvider;
import com.pelvatix.supplychain.mendianbao.http.ScanServiceProvider;
import com.pelvatix.supplychain.util.CommonUitls;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

public class ScanOutReturnPresenter implements ScanOutReturnContract.IScanReceivePresenter {
    private ScanOutReturnContract.IScanReceiveView view;
    /**
     * The last page shown successfully. requestPage is the page in flight, and it becomes
     * currentPage only on a success with page info. For example, with currentPage 2, loadNextPage
     * asks for 3; if that fails, currentPage stays 2 and the next call asks for 3 again.
     */
    private int currentPage = 1;
    private int requestPage = currentPage;

    private Observable<BaseData<ScanOutReturnItem>> fetchRecords() {
        // Built when fetchRecords is called, not at subscription, so the filters are the view's
        // values at that moment; the page size is fixed at 20.
        BaseReq<String, String> req = BaseReq.newBuilder()
                .put("allotIDs", view.getAllotIds())
                .put("billStatuses", view.getBillStatuses())
                .put("demandID", String.valueOf(UserConfig.getOrgID()))
                .put("demandType", "1")
                .put("startDate", view.getStartDate())
                .put("endDate", view.getEndDate())
                .put("pageNo", String.valueOf(requestPage))
                .put("pageSize", "20")
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("matchStr", view.getMatchStr())
                .create();
        return ScanServiceProvider.getWmsScanService().queryReturnList(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessChecker.INSTANCE)
                .map(Precondition::getRecords);
    }

    /**
     * showLoading only controls the spinner at the start. hideLoading runs on every finish:
     * success, failure or disposal.
     */
    private void loadPage(boolean showLoading) {
        fetchRecords()
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        view.showLoading();
                    }
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<ScanOutReturnItem>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<ScanOutReturnItem> data) {
                        // A response without page info is ignored, and the list is not updated.
                        BaseData.PageInfo pageInfo = data.getPageInfo();
                        if (pageInfo != null) {
                            currentPage = requestPage;
                            // The second argument is true for any page after the first.
                            view.showRecords(data.getRecords(), currentPage != 1, pageInfo.getRowCount());
                        }
                    }
                });
    }

    private void loadInitialData() {
        BaseReq<String, String> req = BaseReq.newBuilder()
                .put("groupID", String.valueOf(UserConfig.getGroupID()))
                .put("orgID", String.valueOf(UserConfig.getOrgID()))
                .create();
        // Load the warehouses first, then the records for the first one
        ScanOutBillServiceProvider.getWmsScanOutBillService().getHouse(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessChecker.INSTANCE)
                .map(Precondition::getRecords)
                .flatMap(data -> {
                    // An empty warehouse list throws, ending the chain on the error path without
                    // querying records.
                    if (CommonUitls.isCollectionEmpty(data.getRecords())) {
                        throw new UseCaseException("提示", "仓库数据查询为空");
                    } else {
                        // showHouse runs before fetchRecords builds its request, so the request's
                        // values are read after the view has received the first warehouse.
                        view.showHouse(data.getRecords().get(0));
                        return fetchRecords();
                    }
                })
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(() -> view.hideLoading())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<ScanOutReturnItem>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<ScanOutReturnItem> data) {
                        BaseData.PageInfo pageInfo = data.getPageInfo();
                        if (pageInfo != null) {
                            // Uses whatever requestPage already holds, because start does not
                            // reset it to 1.
                            currentPage = requestPage;
                            view.showRecords(data.getRecords(), currentPage != 1, pageInfo.getRowCount());
                        }
                    }
                });
    }

    public void loadNextPage() {
        // Starts from the last successful page, not from a previous failed request.
        requestPage = currentPage;
        requestPage++;
        loadPage(false);
    }

    @Override
    public void register(ScanOutReturnContract.IScanReceiveView view) {
        this.view = view;
    }

    public void reload(boolean showLoading) {
        // Both counters return to 1, so on success showRecords gets false as its second argument.
        currentPage = 1;
        requestPage = currentPage;
        loadPage(showLoading);
    }

    @Override
    public void start() {
        loadInitialData();
    }
}
