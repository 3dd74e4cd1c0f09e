/*
 * Builds the bill-list query, pages through it with the API service and pushes each result to the
 * view. The first load fills a UserInfo from the status and bill-type filters, or from the view's
 * dates. That object is kept and reused for later pages, until reload replaces it. loadedPage
 * records the last page that succeeded, and every next-page request starts from it. total comes
 * from each response, and the view compares its row count with it to decide on load-more.
 */
package com.pelvatix.supplychain.mendianbao.app.order.historyorder;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.domain.ApiScheduler;
import com.pelvatix.supplychain.base.domain.DefaultObserver;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.model.user.UserInfo;
import com.pelvatix.supplychain.mendianbao.http.NewApiServiceProvider;
import com.pelvatix.supplychain.mendianbao.model.Bill;
import com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer.ShopStorerPresenter;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryOrderPresenter implements HistoryOrderContract.IHistoryOrderPresenter {

    private HistoryOrderContract.IHistoryOrderView view;
    private String billStatus;


    private List<Bill> bills;
    private UserInfo userInfo;
    /**
     * loadedPage is the last page that loaded; pageNo is the page being requested.
     */
    private int loadedPage = 1;
    private int pageSize = 20;
    private int pageNo = loadedPage;
    private int total;
    private int billType;
    private boolean firstLoad = true;


    private HistoryOrderPresenter(HistoryOrderContract.IHistoryOrderView view) {
        this.view = view;
    }

    public static HistoryOrderPresenter create(HistoryOrderContract.IHistoryOrderView view) {
        return new HistoryOrderPresenter(view);
    }

    private void loadBills(boolean withLoading) {
        // The query is built only once; later calls only refresh the org IDs and the paging.
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setDemandID(UserConfig.getDemandOrgID());
            userInfo.setAllotID(UserConfig.getOrgID());
            // contains is a substring test, so either of the two status words, or both together,
            // selects the default codes.
            if (!TextUtils.isEmpty(billStatus) && !"未审核,已审核".contains(billStatus)) {
                userInfo.setBillStatus(CommonUitls.approvalStatusToCode(billStatus));
            } else {
                userInfo.setBillStatus("3,4,5,12");//如果筛选条件为空就默认
            }

            // Any type other than -1 replaces the status chosen above with the converted
            // billStatus and sets a date window.
            if (billType != -1) {
                Calendar calendar = Calendar.getInstance();
                userInfo.setBillStatus(CommonUitls.approvalStatusToCode(billStatus));
                if (billType == ShopStorerPresenter.TYPE_WEEK) {
                    // With Monday as the first day, a Sunday maps back to the preceding Monday;
                    // the end is Monday plus 6, which is that week's Sunday.
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    userInfo.setStartDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
                    calendar.add(Calendar.DAY_OF_MONTH, 6);
                    userInfo.setEndDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));

                } else if (billType == ShopStorerPresenter.TYPE_MONTH) {
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    userInfo.setStartDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
                    // The actual maximum gives the true month end, for example 29 in a leap-year
                    // February.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    userInfo.setEndDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));

                } else if (billType == ShopStorerPresenter.TYPE_DAY) {
                    userInfo.setStartDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
                    userInfo.setEndDate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
                } else if (billType == ShopStorerPresenter.TYPE_YEAR) {
                    // Dates and status come from the jump bean only when it exists; otherwise the
                    // fallbacks below fill in the dates.
                    if (view.getJumpBean() != null) {
                        userInfo.setStartDate(view.getJumpBean().getStartDate());
                        userInfo.setEndDate(view.getJumpBean().getEndDate());
                        userInfo.setBillStatus("1,2,6");
                    }
                }
            }
        } else {
            userInfo.setDemandID(UserConfig.getDemandOrgID());
            userInfo.setAllotID(UserConfig.getOrgID());
        }

        // Paging is written on every call, since the same UserInfo serves every page.
        userInfo.setPageNo(pageNo);
        userInfo.setPageSize(pageSize);
        if (TextUtils.isEmpty(userInfo.getBillStatus())) {
            userInfo.setBillStatus("3,4,5,12");//如果筛选条件为空就默认
        }
        // Dates still empty are taken from the view, either the host activity's range or the
        // default range.
        if (TextUtils.isEmpty(userInfo.getStartDate())) {
            userInfo.setStartDate(view.getStartDate());
        }
        if (TextUtils.isEmpty(userInfo.getEndDate())) {
            userInfo.setEndDate(view.getEndDate());
        }

        NewApiServiceProvider.getNewApiService().queryBillList(userInfo)
                .map(CheckSuccessFunction.INSTANCE)
                .map(Precondition::getRecords)
                .compose(ApiScheduler.getObservableScheduler())
                .doOnSubscribe(disposable -> {
                    // Only requests made with withLoading show the dialog; pull gestures rely on
                    // the list's own spinner.
                    if (withLoading)
                        view.showLoading();
                })
                .doFinally(view::hideLoading)
                .subscribe(new DefaultObserver<BaseData<Bill>>() {
                    @Override
                    protected void onFailure(UseCaseException e) {
                        // loadedPage is not updated on failure, so retrying the next page asks for
                        // the same page number again.
                        view.showDialog(e);
                    }

                    @Override
                    protected void onSuccess(BaseData<Bill> t) {
                        // A page counts as loaded only after it arrives; loadedPage != 1 then
                        // tells the view to append.
                        loadedPage = pageNo;
                        total = t.getPageInfo().getTotal();
                        bills = t.getRecords();
                        // An empty first page clears the list; an empty next page appends nothing.
                        if (CommonUitls.isCollectionEmpty(bills)) {
                            view.showBills(new ArrayList<>(), loadedPage != 1);
                        } else {
                            view.showBills(bills, loadedPage != 1);
                        }
                    }
                });
    }

    @Override
    public void reload(UserInfo userInfo) {
        if (userInfo != null) {
            // A null argument keeps the current query, so the reload reuses its filters.
            this.userInfo = userInfo;
        }
        // The view turns off load-more and calls refreshFirstPage(true).
        view.reloadData(true);
    }

    @Override
    public void setBillType(int billType) {
        this.billType = billType;
    }

    @Override
    public void register(HistoryOrderContract.IHistoryOrderView view) {
        this.view = view;
    }


    @Override
    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }


    @Override
    public void refreshFirstPage(boolean withLoading) {
        this.loadedPage = 1;
        pageNo = loadedPage;
        loadBills(withLoading);
    }

    @Override
    public void loadNextPage(boolean withLoading) {
        // Starts from the last page that succeeded: with loadedPage 2 this requests 3, and after a
        // failure it requests 3 again.
        pageNo = loadedPage;
        pageNo = pageNo + 1;
        loadBills(withLoading);
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void start() {
        // firstLoad lets only the first call load; the fragment may call start from both onResume
        // and setUserVisibleHint.
        if (firstLoad) {
            firstLoad = false;
            refreshFirstPage(true);
        }
    }

}
