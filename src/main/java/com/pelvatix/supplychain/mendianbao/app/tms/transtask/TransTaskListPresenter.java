/*
 * Loads paged transport delivery orders for the list view and sends the row actions delete,
 * dispatch, cancel and complete to the TMS service. Refresh and loadMore share one pageNumber
 * counter: refresh resets it, and loadMore advances it before loadOrders builds the request. The
 * four action methods each send one request. On success they post RefreshTransTaskListEvent so
 * that list fragments reload. Every callback first checks view.isActive(), and register must be
 * called before any request because each method uses view straight away.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.transtask;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshTransTaskListEvent;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.tms.DeleteDeliveryOrderReq;
import com.pelvatix.supplychain.mendianbao.model.tms.DeliveryOrderListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.DeliveryOrderListRes;
import com.pelvatix.supplychain.mendianbao.model.tms.DeliveryOrderReq;
import com.pelvatix.supplychain.util.CommonUitls;

import org.greenrobot.eventbus.EventBus;

public class TransTaskListPresenter implements TransTaskContract.ITransTaskListPresenter {

    /**
     * Set once through register; there is no unregister, so callbacks rely on isActive to avoid
     * touching a dead view.
     */
    private TransTaskContract.ITransTaskListView view;

    /**
     * 1-based page index that the next request will ask for; pageSize also decides whether more
     * pages are assumed to exist.
     */
    private int pageNumber = 1;
    private int pageSize = 20;

    private TransTaskListPresenter() {
    }

    public static TransTaskListPresenter create() {
        return new TransTaskListPresenter();
    }

    @Override
    public void start() {

    }

    @Override
    public void register(TransTaskContract.ITransTaskListView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * Shared by refresh and loadMore. refresh tells the callbacks whether to replace the rows or
     * append them.
     */
    private void loadOrders(String key, String status, String startDate, String endDate, final boolean refresh) {
        // Captured so a failure can tell whether pageNumber has been changed by a later refresh or
        // loadMore since this request was sent.
        final int requestedPage = pageNumber;
        DeliveryOrderListReq req = new DeliveryOrderListReq();
        req.setDistributionId(UserConfig.getOrgID());
        req.setPageNumber(pageNumber);
        req.setPageSize(pageSize);
        // Day strings become full timestamps: a yyyyMMdd start gains 000000 and the end gains
        // 235959, so both whole days are included.
        req.setCreateTimeBegin(startDate + "000000");
        req.setCreateTimeEnd(endDate + "235959");
        req.setLikeParams(key);
        req.setSortName("create_time");
        req.setSortOrder("desc");
        req.setStatus(status);
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .queryDeliveryOrderList(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<DeliveryOrderListRes>>() {
                    @Override
                    public void onError(UseCaseException e) {
                        // This runs even when the view is gone. Only a failed loadMore rolls back,
                        // and only if nothing changed the counter since the request: page 2 fails
                        // and pageNumber goes back to 1, but if a refresh has reset it to 1
                        // meanwhile, 2 ≠ 1 and nothing is touched.
                        if (!refresh && pageNumber == requestedPage) {
                            pageNumber--;
                        }
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        // A failed loadMore leaves pull-up enabled so the user can retry; a failed
                        // refresh turns it off.
                        view.onLoadFinished(!refresh);
                        view.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<HttpRecords<DeliveryOrderListRes>> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        // Records are passed on as received, possibly null; the view decides how
                        // to show them.
                        if (refresh) {
                            view.showTasks(result.getData().getRecords());
                        } else {
                            view.appendTasks(result.getData().getRecords());
                        }
                        // A full page means another may follow: with pageSize 20, 20 records keep
                        // pull-up on and 13 or null turn it off.
                        boolean loadMore = result.getData().getRecords() != null && result.getData().getRecords().size() == pageSize;
                        view.onLoadFinished(loadMore);
                    }
                });
    }

    @Override
    public void loadMore(String key, String status, String startDate, String endDate) {
        // The page number advances before the request and is rolled back when the request
        // fails.
        pageNumber++;
        loadOrders(key, status, startDate, endDate, false);
    }

    @Override
    public void refresh(String key, String status, String startDate, String endDate) {
        // Resetting to 1 also makes any pending loadMore failure skip its rollback, because
        // requestedPage no longer matches.
        pageNumber = 1;
        loadOrders(key, status, startDate, endDate, true);
    }


    @Override
    public void deleteDelivery(DeliveryOrderListRes item) {
        // Only deletion also sends the item id; the other actions identify the order by delivery
        // number, organisation and group.
        DeleteDeliveryOrderReq req = new DeleteDeliveryOrderReq();
        req.setDeliveryNo(item.getDeliveryNo());
        req.setDistributionId(UserConfig.getOrgID());
        req.setGroupID(UserConfig.getGroupID());
        req.setId(item.getId());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .deleteDeliveryOrder(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        view.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        view.showToast("删除成功");
                        // The list is not changed locally; the posted event makes subscribed
                        // fragments reload from the server.
                        EventBus.getDefault().post(new RefreshTransTaskListEvent());
                    }
                });
    }

    @Override
    public void dispatchDelivery(DeliveryOrderListRes item) {
        // Same request shape as cancel and complete; only the service method and the success toast
        // differ.
        DeliveryOrderReq req = new DeliveryOrderReq();
        req.setDeliveryNo(item.getDeliveryNo());
        req.setDistributionId(UserConfig.getOrgID());
        req.setGroupID(UserConfig.getGroupID());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .sendDeliveryOrder(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        view.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        view.showToast("发运成功");
                        EventBus.getDefault().post(new RefreshTransTaskListEvent());
                    }
                });
    }

    @Override
    public void cancelDelivery(DeliveryOrderListRes item) {
        // A failure only shows the error dialog; no refresh event is posted, so the list keeps its
        // current rows.
        DeliveryOrderReq req = new DeliveryOrderReq();
        req.setDeliveryNo(item.getDeliveryNo());
        req.setDistributionId(UserConfig.getOrgID());
        req.setGroupID(UserConfig.getGroupID());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .cancelDeliverySend(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        view.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        view.showToast("取消发运成功");
                        EventBus.getDefault().post(new RefreshTransTaskListEvent());
                    }
                });
    }

    @Override
    public void completeDelivery(DeliveryOrderListRes item) {
        // On success the toast is followed by a refresh event, like the other three actions.
        DeliveryOrderReq req = new DeliveryOrderReq();
        req.setDeliveryNo(item.getDeliveryNo());
        req.setDistributionId(UserConfig.getOrgID());
        req.setGroupID(UserConfig.getGroupID());
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .completeDeliveryOrder(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        view.showDialog(e);
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.hideLoading();
                        view.showToast("任务已完成");
                        EventBus.getDefault().post(new RefreshTransTaskListEvent());
                    }
                });
    }
}
