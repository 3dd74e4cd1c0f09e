/*
 * Drives a paged list of stall order bills for a view. start() triggers the first refresh,
 * refreshBills and loadMoreBills choose a page number, and loadBills builds or reuses a cached
 * query, calls the bill list API through RxJava and hands the results to the view. The filter
 * setters clear the cached query so the next load rebuilds it. The commit and anti-audit actions
 * call the server, post a sticky RefreshHomeSum event on success and ask the view to reload.
 * Failures reach the view as dialogs, or as a notice for one specific commit error code.
 */
package com.pelvatix.supplychain.mendianbao.app.order.stallorder;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseReq;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.base.http.RetrofitServiceFactory;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshHomeSum;
import com.pelvatix.supplychain.mendianbao.http.APIService;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.model.CheckBill;
import com.pelvatix.supplychain.mendianbao.model.CheckBillRes;
import com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer.ShopStorerPresenter;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class StallOrderPresenter implements StallOrderContract.IStallOrderPresenter {

    private StallOrderContract.IStallOrderView view;

    /**
     * Last page that loaded successfully. It is updated only in onSuccess, so after a failed
     * load-more it is unchanged and the next load-more asks for the same page again.
     */
    private int lastPage = 1;
    private int pageSize = 20;
    /**
     * Page sent in the next request. refreshBills sets it to 1 and loadMoreBills sets it to
     * lastPage + 1.
     */
    private int pageNo = lastPage;

    /**
     * Defaults to 0. A value of -1 skips the whole date-type branch in loadBills, so the range
     * then comes only from the view's start and end dates.
     */
    private int dateType;
    private int total;

    /**
     * Cached request object. Null means the filters must be built again on the next load.
     */
    private UserInfo queryParams;

    private List<Bill> bills;

    private String billStatus;
    private boolean firstLoad = true;

    public StallOrderPresenter(StallOrderContract.IStallOrderView view) {
        this.view = view;
    }

    public static StallOrderPresenter newInstance(StallOrderContract.IStallOrderView view) {
        return new StallOrderPresenter(view);
    }

    @Override
    public void register(StallOrderContract.IStallOrderView view) {
    }

    private void loadBills(boolean showLoading) {
        // Filters (status, date range, jump range) are built only on the first load; later loads
        // reuse this object and only refresh org, page number and page size; setBillStatus() and
        // setDateType() reset queryParams so the filters are built again.
        if (queryParams == null) {
            queryParams = new UserInfo();
            queryParams.setDemandID(UserConfig.getOrgID());
            queryParams.setPageNo(pageNo);
            queryParams.setPageSize(pageSize);

            if (!TextUtils.isEmpty(billStatus)) {
                queryParams.setBillStatus(CommonUitls.approvalStatusToCode(billStatus));
            }

            if (dateType != -1) {
                // This runs after the status code above is set, so for this status, when a stall
                // exists, it replaces that code with "1,2".
                if (TextUtils.equals(billStatus, "未审核")&&UserConfig.isExistStall())
                    queryParams.setBillStatus("1,2");
                Calendar c = Calendar.getInstance();
                if (dateType == ShopStorerPresenter.TYPE_WEEK) {
                    // Monday is made the first day of the week so that setting DAY_OF_WEEK to 2
                    // (Calendar.MONDAY) moves to this week's Monday. Adding 6 days then gives its
                    // Sunday. For example, on a Wednesday the range runs from the Monday two days
                    // back to the Sunday four days ahead.
                    c.setFirstDayOfWeek(Calendar.MONDAY);
                    c.set(Calendar.DAY_OF_WEEK, 2);
                    queryParams.setStartDate(CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                    c.add(Calendar.DATE, 6);
                    queryParams.setEndDate(CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                } else if (dateType == ShopStorerPresenter.TYPE_MONTH) {
                    c.set(Calendar.DATE, 1);
                    queryParams.setStartDate(CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                    // getActualMaximum gives the real length of the current month, for example 30
                    // for a 30-day month or 29 for February in a leap year.
                    int lastDay = c.getActualMaximum(Calendar.DATE);
                    c.set(Calendar.DATE, lastDay);
                    queryParams.setEndDate(CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                } else if (dateType == ShopStorerPresenter.TYPE_DAY) {
                    queryParams.setStartDate(CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                    queryParams.setEndDate(CalendarUtils.format(c.getTime(), "yyyyMMdd"));
                } else if (dateType == ShopStorerPresenter.TYPE_YEAR) {
                    // This branch sets anything only when a jump bean exists, and then it also
                    // overrides the status filter with "1,2,3,4" and sets isSubmit. Without a jump
                    // bean, the view's dates below fill the range.
                    if (view.getJumpBean() != null) {
                        queryParams.setStartDate(view.getJumpBean().getStartDate());
                        queryParams.setEndDate(view.getJumpBean().getEndDate());
                        queryParams.setBillStatus("1,2,3,4");
                        queryParams.setIsSubmit("1");
                    }
                }
            }
        } else {
            queryParams.setDemandID(UserConfig.getOrgID());
            queryParams.setPageNo(pageNo);
            queryParams.setPageSize(pageSize);
        }

        // Fall back to the date range selected in the view
        if (TextUtils.isEmpty(queryParams.getStartDate())) {
            queryParams.setStartDate(view.getStartDate());
        }
        if (TextUtils.isEmpty(queryParams.getEndDate())) {
            queryParams.setEndDate(view.getEndDate());
        }
        // Set on every load, so a query object passed in through onUserChanged also gets demand
        // type 0.
        queryParams.setDemandType(0);

        NewApiServiceProvider
                .getNewApiService()
                .queryBillList(queryParams)
                .map(Precondition::checkSuccess)
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    if (showLoading) {
                        view.showLoading();
                    }
                })
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<Bill>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Bill> data) {
                        // Stored before the list is shown, so getTotal already returns this
                        // response's total while the view handles showOrders.
                        total = data.getPageInfo().getTotal();

                        // The requested page becomes the last loaded page only here. The second
                        // argument to showOrders is true for every page after the first.
                        lastPage = pageNo;
                        bills = data.getRecords();
                        if (CommonUitls.isCollectionEmpty(bills)) {
                            // An empty page replaces the list only on page 1; a later page
                            // appends nothing.
                            view.showOrders(new ArrayList<>(), lastPage != 1);
                        } else {
                            view.showOrders(bills, lastPage != 1);
                        }
                    }
                });

    }

    @Override
    public boolean hasMainBill() {
        // True as soon as any bill in the view has a main bill ID other than "0".
        List<Bill> bills = view.getBills();
        if (bills == null || bills.isEmpty()) return false;
        boolean ret = false;
        for (Bill bill : bills) {
            if (!TextUtils.equals("0", bill.getMainBillID())) ret = true;
        }
        return ret;
    }

    @Override
    public void generateOrder() {
        // Every bill the view returns is used. The IDs are joined with commas and the trailing
        // comma is cut, so IDs 12 and 15 give "12,15". The category comes from the first bill
        // only.
        List<Bill> selectedBills = view.getBills();
        if (selectedBills == null || selectedBills.isEmpty()) return;
        StringBuilder sb = new StringBuilder();
        for (Bill bill : selectedBills) {
            if (!TextUtils.isEmpty(String.valueOf(bill.getBillID()))) {
                sb.append(bill.getBillID());
                sb.append(",");
            }
        }

        String billIDs = sb.toString();
        billIDs = billIDs.substring(0, billIDs.length() - 1);
        view.showOrderConfirm(billIDs, selectedBills.get(0).getBillCategory());
    }

    @Override
    public void onUserChanged(UserInfo queryParams) {
        // A null argument keeps the current query. A non-null one replaces it entirely, so its own
        // filters are used and the first-load build is skipped until a setter clears it again.
        if (queryParams != null) {
            this.queryParams = queryParams;
        }
        view.reloadBills(true);
    }

    @Override
    public void commitBill(Bill bill) {
        CheckBill checkBill = new CheckBill();
        checkBill.setBillIDs(String.valueOf(bill.getBillID()));
        checkBill.setAuditBy(UserConfig.getUserId());
        checkBill.setOrderDepartmentType("1");
        // Status 3 with the "审核成功" message: this submits the bill through the audit endpoint.
        checkBill.setBillStatus(3);
        // This goes through Retrofit's Call rather than the RxJava chain, so loading is shown here
        // and hidden in CommitBillHttpCallBack.
        Call<HttpResult<CheckBillRes>> call = RetrofitServiceFactory.create(APIService.class).checkBill(checkBill, UserConfig.accessToken());
        view.showLoading();
        call.enqueue(new CommitBillHttpCallBack("审核成功"));
    }

    @Override
    public void setDateType(int dateType) {
        this.dateType = dateType;
        queryParams = null;
    }

    @Override
    public void antiAuditBill(final Bill bill) {
        BaseReq request = BaseReq
                .newBuilder()
                .put("billID", bill.getBillID())
                .put("groupID", UserConfig.getGroupID())
                .put("orderDepartmentType", "1")
                .create();

        NewApiServiceProvider
                .getNewApiService()
                .stallBillAntiAudit(request)
                .map(SuccessCheckFunction.INSTANCE)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseResp<Object>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseResp<Object> data) {
                        // Posted sticky, so a subscriber that registers later still receives the
                        // latest RefreshHomeSum.
                        EventBus.getDefault().postSticky(new RefreshHomeSum());
                        view.reloadBills(true);
                    }
                });
    }

    @Override
    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
        queryParams = null;
    }

    @Override
    public void refreshBills(boolean showLoading) {
        lastPage = 1;
        pageNo = lastPage;
        loadBills(showLoading);
    }

    @Override
    public void loadMoreBills(boolean showLoading) {
        // The next page is derived from the last successful one: after page 3 has loaded this
        // requests 4, and repeated calls made before a response arrives all ask for 4.
        pageNo = lastPage;
        pageNo++;
        loadBills(showLoading);
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void start() {
        // The flag makes only the first start() call load data; later calls do nothing.
        if (firstLoad) {
            firstLoad = false;
            refreshBills(true);
        }
    }

    private class CommitBillHttpCallBack extends ScmCallback<CheckBillRes> {

        private String msg;

        CommitBillHttpCallBack(String msg) {
            this.msg = msg;
        }

        @Override
        public void onError(UseCaseException ex) {
            // The response can arrive after the view is gone, so the view is touched only while it
            // is active. Otherwise the loading state is left as it is.
            if (view.isActive()) {
                view.hideLoading();
                // This one error code is shown as a notice with its message, and every other error
                // gets the dialog.
                if (TextUtils.equals(ex.getCode(), "0011611100020046")) {
                    view.showNotice(ex.getMsg());
                } else {
                    view.showDialog(ex);
                }
            }
        }

        @Override
        public void onSuccess(HttpResult<CheckBillRes> r) {
            if (view.isActive()) {
                view.hideLoading();
                view.showToast(msg);
                // Same sequence as after an anti-audit: post the sticky event, then ask the view
                // to reload with loading shown.
                EventBus.getDefault().postSticky(new RefreshHomeSum());
                view.reloadBills(true);
            }
        }
    }
}
