/*
 * Drives an order-verify screen: it pages through distribution bills filtered by status, action,
 * date range and organization, and marks chosen bills with a new status in one request. Both
 * requests go through the new API service and pass the response through RespSuccessChecker. They
 * run on the shared API scheduler and show a loading indicator from subscribe until the stream
 * ends. reloadBills starts again from page 1 and hands results to showSearchResult, while
 * loadBills moves to the next page and hands them to showBills. register must be called before any
 * request, since the view is used without a check.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionBillListReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionBillListRes;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryOrgAndDelShopOrShopOrgRes;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderVerifyPresenter implements OrderVerifyContract.IOrderVerifyPresenter {

    private OrderVerifyContract.IOrderVerifyView view;
    /**
     * Current page, starting at 1; loadBills raises it and only reloadBills sets it back to 1,
     * whether or not the request succeeds.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every query and compared with the number of records returned to decide
     * the setAllChecked value.
     */
    private int pageSize = 20;

    private OrderVerifyPresenter() {

    }

    public static OrderVerifyPresenter create() {
        return new OrderVerifyPresenter();
    }

    @Override
    public void verifyBills(List<DistributionBillListRes> selectedBills) {
        // Bill IDs are joined with commas; for example, bills with IDs 11 and 12 give "11,12".
        String billIDs = CommonUitls.joinWith(selectedBills, ",",
                DistributionBillListRes::getBillID);


        BaseReq<String, Object> request = BaseReq.newBuilder()
                .put("billIDs", billIDs)
                .put("billStatus", "4")
                .put("demandID", UserConfig.getOrgID())
                .put("groupID", UserConfig.getGroupID())
                .create();

        NewApiServiceProvider.getNewApiService()
                .updateBillStatus(request)
                .map(RespSuccessChecker.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> objectBaseResp) {
                        // After a successful update, the screen is switched to its empty view.
                        view.showEmptyView();
                    }
                });
    }

    @Override
    public void register(OrderVerifyContract.IOrderVerifyView view) {
        CommonUitls.requireNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     * Raises the page before querying, so the first loadBills after reloadBills asks for page 2;
     * results are passed to showBills.
     */
    @Override
    public void loadBills(String billStatus, String action, Date startDate, Date endDate, QueryOrgAndDelShopOrShopOrgRes.BillOrg billOrg) {
        pageNo += 1;
        queryBills(billStatus, action, false, startDate, endDate, billOrg);
    }


    public void queryBills(String billStatus, String action, boolean search, Date startDate, Date endDate, QueryOrgAndDelShopOrShopOrgRes.BillOrg billOrg) {
        DistributionBillListReq req = new DistributionBillListReq();
        // A null organization sends an empty allot ID; otherwise its demand ID is sent as text.
        req.setAllotID(billOrg == null ? "" : String.valueOf(billOrg.getDemandID()));
        req.setAllotIDs("");
        req.setAction(action);

        req.setBillStatus(billStatus);
        req.setDemandID(UserConfig.getOrgID());
        req.setDemandType("1");
        // Dates go out as eight-digit yyyyMMdd text, or as an empty string when not set.
        req.setStartDate(startDate == null ? "" : CalendarUtils.format(startDate, "yyyyMMdd"));
        req.setEndDate(endDate == null ? "" : CalendarUtils.format(endDate, "yyyyMMdd"));
        req.setGroupID(UserConfig.getGroupID());
        req.setPageNo(pageNo);
        req.setPageSize(pageSize);

        NewApiServiceProvider
                .getNewApiService()
                .queryDistributionBillList(req)
                .map(RespSuccessChecker.instance())
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<DistributionBillListRes>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<DistributionBillListRes> data) {
                        // With records, the search flag picks showSearchResult or showBills.
                        // setAllChecked gets true only for a full page: 20 records gives true and
                        // 13 gives false.
                        if (data.getRecords() != null) {
                            if (search) {
                                view.showSearchResult(data.getRecords());
                            } else {
                                view.showBills(data.getRecords());
                            }
                            view.setAllChecked(data.getRecords().size() == pageSize);
                        } else {
                            // Null records always show an empty search result, even on a paged
                            // load, and pass false to setAllChecked.
                            view.showSearchResult(new ArrayList<>());
                            view.setAllChecked(false);
                        }
                    }
                });

    }

    /**
     * Resets to page 1 and queries with the search flag set, so the results go through
     * showSearchResult.
     */
    @Override
    public void reloadBills(String billStatus, String action, Date startDate, Date endDate, QueryOrgAndDelShopOrShopOrgRes.BillOrg billOrg) {
        pageNo = 1;
        queryBills(billStatus, action, true, startDate, endDate, billOrg);
    }
}
