/*
 * Presenter for the order board. It keeps one query request that start seeds, refreshBills
 * replaces or reuses, and loadMoreBills pages through. Every query result goes to the view only
 * while the view is active, and the page number is rolled back after a failed load-more. The
 * filter lists are loaded as three zipped calls, and handling ticked lines posts their detail IDs
 * and then repeats the current query. start must run before refreshBills(null) or loadMoreBills,
 * because both read the stored request.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.model.demand.Demand;
import com.pelvatix.supplychain.base.model.org.ShopHouse;
import com.pelvatix.supplychain.base.model.org.ShopHouseRes;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.provider.IOrgService;
import com.pelvatix.supplychain.mendianbao.model.distribution.BillBoardDetail;
import com.pelvatix.supplychain.mendianbao.model.distribution.CheckBillDetailReq;
import com.pelvatix.supplychain.mendianbao.model.distribution.QueryBillBoardReq;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Presenter of the order board: the bill lines ordered from this distribution centre, a page at a
 * time, with the filter's lists and the handling of ticked lines.
 */
public class BillBoardPresenter implements BillBoardContract.IBillBoardPresenter {

    /**
     * A page shorter than this means there is no further page to load.
     */
    private static final int PAGE_SIZE = 20;

    private BillBoardContract.IBillBoardView view;
    private final IHomeSource homeSource = HomeRepository.getInstance();
    /**
     * The last request used. It stays null until start or a filter selection sets it.
     */
    private QueryBillBoardReq req;

    private BillBoardPresenter() {
    }

    public static BillBoardPresenter newInstance() {
        return new BillBoardPresenter();
    }

    @Override
    public void register(BillBoardContract.IBillBoardView view) {
        // The view must not be null.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    /**
     * The first query asks for what the filter starts with: lines of unreviewed bills not yet
     * handled, ordered today.
     */
    @Override
    public void start() {
        QueryBillBoardReq first = new QueryBillBoardReq();
        String today = CalendarUtils.format(new Date(), "yyyyMMdd");
        first.setBillStartDate(today);
        first.setBillEndDate(today);
        first.setAppendTime("1");
        first.setIsChecked("0");
        first.setBillStatus("4");
        refreshBills(first);
    }

    @Override
    public void refreshBills(QueryBillBoardReq req) {
        // A new request replaces the stored one, and null keeps it. Either way the group and
        // demand IDs come from the current user, and paging restarts at page 1.
        if (req != null) {
            this.req = req;
        }
        this.req.setGroupID(UserConfig.getGroupID());
        this.req.setDemandID(UserConfig.getOrgID());
        this.req.setPageNo(1);
        this.req.setPageSize(PAGE_SIZE);
        queryBills(false);
    }

    @Override
    public void loadMoreBills() {
        // The page number is raised before querying, and onError lowers it again if that page
        // fails.
        req.setPageNo(req.getPageNo() + 1);
        queryBills(true);
    }

    private void queryBills(boolean append) {
        // The page asked for, remembered so a failure rolls back only its own increment.
        final int pageNo = req.getPageNo();
        view.showLoading();
        homeSource.queryBillBoard(req, new Callback<List<BillBoardDetail>>() {
            @Override
            public void onLoaded(List<BillBoardDetail> bills) {
                // Once the view is gone the result is dropped, and loading is not hidden.
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                List<BillBoardDetail> rows = bills == null ? new ArrayList<>() : bills;
                view.showBills(rows, append);
                // A full page of 20 rows keeps load more on, while 13 rows turn it off.
                view.setLoadMoreEnabled(rows.size() >= PAGE_SIZE);
            }

            @Override
            public void onError(UseCaseException e) {
                // A failed later page is undone only if no newer query has changed the page
                // meanwhile: page 3 failing sets it back to 2, so the next load more asks for 3
                // again. This runs even when the view is gone.
                if (append && req.getPageNo() == pageNo) {
                    req.setPageNo(pageNo - 1);
                }
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    /**
     * Bill organisations are the shops and demand units of this centre, houses its shops' houses
     * and suppliers the group's, as the supplier change lists them.
     */
    @Override
    public void loadFilter() {
        // The org service is looked up through ARouter each time the filter is loaded.
        IOrgService orgService = ARouter.getInstance().navigation(IOrgService.class);
        // zip waits for all three calls, and any single failure fails the whole filter load.
        Observable.zip(orgService.queryMultiAllShopAndDemand(UserConfig.getOrgID()),
                orgService.getShopAndHouse(UserConfig.getOrgID(), "0,9", "1", ""),
                orgService.getGroupSupplier(null, null, null, "1"),
                (billOrgs, houses, suppliers) -> {
                    ArrayList<ShopHouse> houseList = new ArrayList<>();
                    // Each shop's houses are flattened into one list for the filter.
                    for (ShopHouseRes res : houses.getRecords()) {
                        houseList.addAll(res.getList());
                    }
                    // The array order must match the casts in onSuccess: organisations, then
                    // houses, then suppliers.
                    return new Object[]{billOrgs.getRecords(), houseList, suppliers.getRecords()};
                })
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<Object[]>() {
                    @Override
                    protected void onSuccess(Object[] lists) {
                        view.showFilter((List<Demand>) lists[0], (ArrayList<ShopHouse>) lists[1], (List<ShopSupply>) lists[2]);
                    }

                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }
                });
    }

    /**
     * Sends the ticked lines' detail IDs with the status of their bills, e.g. "4" when all are
     * unreviewed.
     */
    @Override
    public void handleBills(List<BillBoardDetail> bills) {
        List<String> detailIDs = new ArrayList<>();
        // Statuses are kept once each in first-seen order, so lines with statuses 4, 4 and 5 send
        // "4,5".
        Set<String> billStatus = new LinkedHashSet<>();
        for (BillBoardDetail bill : bills) {
            detailIDs.add(String.valueOf(bill.getBillDetailID()));
            billStatus.add(bill.getBillStatus());
        }
        CheckBillDetailReq checkReq = new CheckBillDetailReq();
        checkReq.setBillDetailIDs(CommonUitls.joinToString(detailIDs, ","));
        checkReq.setBillStatus(CommonUitls.joinToString(billStatus, ","));
        checkReq.setGroupID(UserConfig.getGroupID());
        view.showLoading();
        homeSource.checkBillDetail(checkReq, new Callback<Object>() {
            @Override
            public void onLoaded(Object result) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                // After success the board is queried again with the stored request from page 1.
                refreshBills(null);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()) {
                    return;
                }
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }
}
