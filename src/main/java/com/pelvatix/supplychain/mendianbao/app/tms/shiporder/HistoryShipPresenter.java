/*
 * Loads shipped orders one page at a time for the history list, newest first by create_time.
 * pageNumber is the shared paging state: refresh resets it to 1, load more advances it, and a
 * failed load more rolls it back. Results go to appendOrders on refresh and to showOrders on load
 * more, followed by onLoadComplete with whether another page may exist.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.shiporder;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderListReq;
import com.pelvatix.supplychain.mendianbao.model.tms.ShipOrderListRes;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Date;

public class HistoryShipPresenter implements HistoryShipContract.IHistoryShipPresenter {
    private HistoryShipContract.IHistoryShipView view;
    private IHomeSource homeSource;
    private int pageNumber = 1;
    /**
     * A page holding exactly this many records is taken to mean more may follow.
     */
    private int pageSize = 20;
    private boolean firstLoad = true;

    private HistoryShipPresenter() {
        homeSource = HomeRepository.getInstance();
    }

    public static HistoryShipPresenter newInstance() {
        return new HistoryShipPresenter();
    }

    @Override
    public void register(HistoryShipContract.IHistoryShipView view) {
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        if (firstLoad) {
            // The first load has no date range and an empty keyword, so the request carries empty
            // date strings.
            loadShipOrders(null, null, "", true);
            firstLoad = false;
        }
    }

    @Override
    public void refreshOrders(Date startTime, Date endTime, String keyword) {
        pageNumber = 1;
        loadShipOrders(startTime, endTime, keyword, true);
    }

    @Override
    public void loadMoreOrders(Date startTime, Date endTime, String keyword) {
        // The page number goes up before the request is sent. A failed load-more rolls it back, so
        // the next pull asks for the same page again.
        ++pageNumber;
        loadShipOrders(startTime, endTime, keyword, false);
    }

    public void loadShipOrders(Date startTime, Date endTime, String keyword, boolean isRefresh) {
        // Captures the page this request asks for, so the error path only rolls back if no later
        // call has changed pageNumber since.
        final int requestedPage = pageNumber;
        ShipOrderListReq req = new ShipOrderListReq();
        req.setDistributionId(String.valueOf(UserConfig.getOrgID()));
        req.setGroupId(String.valueOf(UserConfig.getGroupID()));
        req.setOutboundOrgId("");
        req.setSortName("create_time");
        req.setSortOrder("desc");
        req.setPageNumber(pageNumber);
        req.setPageSize(pageSize);
        req.setStatusNot("11");
        // Null dates become empty strings; other dates are sent as yyyyMMdd.
        req.setSendDateStart(startTime == null ? "" : CalendarUtils.formatDate(startTime, "yyyyMMdd"));
        req.setSendDateEnd(endTime == null ? "" : CalendarUtils.formatDate(endTime, "yyyyMMdd"));
        req.setPackageAndDemand(keyword);
        view.showLoading();
        RetrofitServiceFactory.create(APIService.class, HttpConfig.getTmsHost())
                .queryShipOrderList(req, UserConfig.accessToken())
                .enqueue(new ScmCallback<HttpRecords<ShipOrderListRes>>() {
                    @Override
                    public void onSuccess(HttpResult<HttpRecords<ShipOrderListRes>> result) {
                        if (!view.isActive()) return;
                        view.hideLoading();
                        if (isRefresh) {
                            view.appendOrders(result.getData().getRecords());
                        } else {
                            view.showOrders(result.getData().getRecords());
                        }
                        // hasNext is true only for a non-null page of exactly pageSize records: 20
                        // records enables load more, while 7 records or null disables it.
                        view.onLoadComplete(!(null == result.getData().getRecords() || result.getData().getRecords().size() != pageSize));
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        // The rollback runs before the isActive check, so paging stays consistent
                        // even when the view has gone. For example, a failed request for page 3
                        // returns pageNumber to 2.
                        if (!isRefresh && pageNumber == requestedPage) --pageNumber;
                        if (!view.isActive()) return;
                        view.hideLoading();
                        // After a failed refresh, load more is turned off; after a failed load
                        // more it stays on, so the same page can be retried.
                        view.onLoadComplete(!isRefresh);
                        view.showDialog(e);
                    }
                });
    }
}
