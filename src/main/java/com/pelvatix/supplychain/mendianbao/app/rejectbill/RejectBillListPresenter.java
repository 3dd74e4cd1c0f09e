/*
 * Loads reject bills page by page for the list screen and hands each page to the view. refresh
 * starts again at page 1, and loadNextPage asks for the page after the last one that loaded. Both
 * build a request from the view's filters and UserConfig, check that the response succeeded,
 * unwrap its records, and deliver them through a DefaultObserver tied to the view's lifecycle.
 * pageNo and lastPageNo carry state between calls, and a view must be registered before any load
 * because loadData reads from it.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.PresenterHelper;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.mendianbao.bean.rejectbill.RejectBillResp;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RejectBillListPresenter implements RejectBillListContract.IRisInventoryPresenter {

    private RejectBillListContract.IRisInventoryView view;
    /**
     * The page most recently requested. A newer refresh or loadNextPage overwrites it while an
     * older request is still in flight.
     */
    private int pageNo;
    /**
     * The last page that reached the view. It stays 0 until the first success, so the first
     * loadNextPage asks for page 1.
     */
    private int lastPageNo;

    public static RejectBillListPresenter newInstance(RejectBillListContract.IRisInventoryView view) {
        RejectBillListPresenter presenter = new RejectBillListPresenter();
        presenter.register(view);
        return presenter;
    }

    @Override
    public void register(RejectBillListContract.IRisInventoryView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Only attaches the presenter and does not load anything, so the view has to call refresh
        // to fill the list.
        PresenterHelper.attach(this);
    }

    private void loadData(boolean isLoading) {
        // Captured now because pageNo may change before the response arrives. For example, if page
        // 3 is requested and refresh then sets pageNo to 1, the page 3 response finds 3 != 1 and
        // is ignored.
        final int requestPageNo = pageNo;
        BaseReq req = BaseReq.newBuilder()
                .put("groupID", UserConfig.getGroupID())
                .put("startDate", view.getStartDate())
                .put("endDate", view.getEndDate())
                .put("billStatus", view.getStatusFilter())
                .put("demandType", "0")
                .put("allotID", UserConfig.getOrgID())
                .put("pageNo", pageNo)
                .put("pageSize", "25")
                .put("billType", "23")
                .create();

        // The response is checked for success before the records are unwrapped, so a failed
        // response reaches onFailure and never reaches updateList.
        NewApiServiceProvider.getNewApiService()
                .queryRejectBillList(req)
                .compose(ApiScheduler.getObservableScheduler())
                .map(SuccessCheckFunction.instance())
                .map(Precondition::getRecords)
                .doOnSubscribe(disposable -> {
                    // The spinner only appears for refresh(true), because next-page loads pass
                    // false. doFinally hides it after success, error or disposal alike.
                    if (isLoading) {
                        view.showLoading();
                    }
                })
                .doFinally(view::hideLoading)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getOwner())))
                .subscribe(new DefaultObserver<BaseData<RejectBillResp>>() {
                    @Override
                    protected void onSuccess(BaseData<RejectBillResp> data) {
                        BaseData.PageInfo pageInfo = data.getPageInfo();
                        // lastPageNo moves only on success, so a failed next-page load is retried
                        // from the same page. A page that a newer request has replaced is dropped.
                        if (requestPageNo != pageNo) {
                            return;
                        }
                        lastPageNo = requestPageNo;
                        // The total item count comes from the page info and falls back to 0 when
                        // the response has none.
                        int itemsCount = pageInfo != null ? pageInfo.getTotal() : 0;
                        // The flag is false only for page 1, which tells the view whether this
                        // page starts the list.
                        view.updateList(data.getRecords(), lastPageNo != 1, itemsCount);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Counts forward from the last page shown, not the last one requested. With lastPageNo 2 this
     * asks for page 3, and if page 3 fails the next call asks for page 3 again.
     */
    public void loadNextPage() {
        pageNo = lastPageNo;
        pageNo++;
        loadData(false);
    }

    /**
     * Does not touch lastPageNo, which moves to 1 only once page 1 comes back.
     */
    public void refresh(boolean isLoading) {
        pageNo = 1;
        loadData(isLoading);
    }

}
