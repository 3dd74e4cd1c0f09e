/*
 * Fetches one month of payouts for the configured group and shop, splits the items into per-day
 * groups with daily totals, and hands them to the registered view. register must be called before
 * loadMonthData, because the request and its callbacks use the view. The month total sent to the
 * view comes from the response's separate sum list, not from the daily groups. The refreshing flag
 * set on each call decides which view method gets the result.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.monthlist;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.model.payout.HttpPayoutResult;
import com.pelvatix.supplychain.mendianbao.model.payout.MonthPayOutListBean;
import com.pelvatix.supplychain.mendianbao.model.payout.MonthPayOutSumListBean;
import com.pelvatix.supplychain.mendianbao.model.payout.PayOutByMonthBean;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.source.IHomeSource;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;

public class PayoutMonthListPresenter implements PayoutMonthListContract.IDetailPayoutPresenter {
    private PayoutMonthListContract.IDetailPayoutView view;
    private final IHomeSource homeSource = HomeRepository.getInstance();
    /**
     * Set by each loadMonthData call and read in its callback, so it holds the value from the
     * latest call when a response arrives.
     */
    private boolean refreshing;

    private PayoutMonthListPresenter() {
    }

    public static PayoutMonthListPresenter create() {
        return new PayoutMonthListPresenter();
    }

    /**
     * Groups the payout items by their yyyyMMdd date and sums up each day's cost.
     */
    private List<PayoutMonthHandleBean> groupByDate(PayOutByMonthBean payOutByMonthBean) {
        // Null input or a missing item list returns null, which loadMonthData turns into an empty
        // list.
        if (payOutByMonthBean == null || payOutByMonthBean.getPayOutList() == null) {
            return null;
        }
        ArrayList<PayoutMonthHandleBean> payoutMonthHandleBeans = new ArrayList<>();
        PayoutMonthHandleBean payoutMonthHandleBean;
        boolean contains;
        List<MonthPayOutListBean> payOutList = payOutByMonthBean.getPayOutList();
        for (MonthPayOutListBean bean : payOutList) {
            String year = bean.getMakeYear();
            String months = bean.getMakeMonth();
            String days = bean.getMakeDay();
            // Month and day are zero-padded so that every date key has eight digits: makeMonth 3
            // and makeDay 7 become 03 and 07, while 12 stays 12. A non-numeric value makes
            // Integer.valueOf throw NumberFormatException.
            int month = Integer.valueOf(months);
            if (month > 0 && month < 10) {
                months = '0' + months;
            }
            int day = Integer.valueOf(days);
            if (day > 0 && day < 10) {
                days = '0' + days;
            }
            String date = year + months + days;
            // The first item always starts a group. After that, each item is added to every group
            // with the same date, or starts a new group at the end if none matches. Groups keep
            // first-seen order until loadMonthData sorts them.
            if (payoutMonthHandleBeans.size() == 0) {
                payoutMonthHandleBean = new PayoutMonthHandleBean();
                payoutMonthHandleBean.date = date;
                payoutMonthHandleBean.items = new ArrayList<>();
                payoutMonthHandleBean.items.add(bean);
                payoutMonthHandleBeans.add(payoutMonthHandleBean);
            } else {
                contains = false;
                for (PayoutMonthHandleBean groupBean : payoutMonthHandleBeans) {
                    if (TextUtils.equals(groupBean.date, date)) {
                        groupBean.items.add(bean);
                        contains = true;
                    }
                }
                if (!contains) {
                    payoutMonthHandleBean = new PayoutMonthHandleBean();
                    payoutMonthHandleBean.date = date;
                    payoutMonthHandleBean.items = new ArrayList<>();
                    payoutMonthHandleBean.items.add(bean);
                    payoutMonthHandleBeans.add(payoutMonthHandleBean);
                }
            }
        }

        // A total starts as null and becomes zero at its group's first item. Every group holds at
        // least one item, so every total ends up non-null.
        for (PayoutMonthHandleBean groupBean : payoutMonthHandleBeans) {
            for (MonthPayOutListBean bd : groupBean.items) {
                // Each day's total is the sum of its item costs, kept at two decimals by
                // addTo2Decimals.
                double dayTotal = CommonUitls.parseYuanAmount(bd.getCost());
                if (groupBean.total == null) {
                    groupBean.total = new BigDecimal(0);
                }
                groupBean.total = CommonUitls.addTo2Decimals(groupBean.total,dayTotal);
            }
        }
        return payoutMonthHandleBeans;
    }

    @Override
    public void register(PayoutMonthListContract.IDetailPayoutView view) {
        // Rejects a null view through CommonUitls.checkNotNull before storing it.
        CommonUitls.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void loadMonthData(String month, boolean useLoadingView) {
        // month must be yyyyMM: characters 0 to 3 become makeYear and characters 4 to 5 become
        // makeMonth. A shorter string makes substring throw StringIndexOutOfBoundsException.
        // costType is always sent as 1.
        refreshing = useLoadingView;
        String year = month.substring(0, 4);
        String detailMonth = month.substring(4, 6);
        FormBody body = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopIDs", String.valueOf(UserConfig.getShopID()))
                .add("makeMonth", detailMonth)
                .add("makeYear", year)
                .add("costType", "1")
                .build();
        view.showLoading();
        homeSource.queryPayOutByMonth(body, new Callback<HttpPayoutResult<PayOutByMonthBean>>() {
            @Override
            public void onLoaded(HttpPayoutResult<PayOutByMonthBean> bean) {
                // An inactive view gets nothing, not even hideLoading.
                if (!view.isActive()){
                    return;
                }
                view.hideLoading();
                // A null response or null data hides the loading view but shows no list.
                if (bean != null && bean.getData() != null) {
                    List<PayoutMonthHandleBean> payoutGroups = groupByDate(bean.getData());
                    List<MonthPayOutSumListBean> payOutSumList = bean.getData().getPayOutSumList();
                    // Each sum entry's cost is parsed with Double.valueOf and added at two
                    // decimals. With no sum list the total stays zero.
                    BigDecimal sumTotal = new BigDecimal(0);
                    if (payOutSumList != null) {
                        for (MonthPayOutSumListBean sumBean : payOutSumList) {
                            double item = Double.valueOf(sumBean.getCost());
                            sumTotal = CommonUitls.addTo2Decimals(sumTotal,item);
                        }
                    }
                    if (payoutGroups == null) {
                        payoutGroups = new ArrayList<>();
                    }
                    // Groups are sorted ascending by date through compareTo.
                    Collections.sort(payoutGroups);
                    // The flag holds useLoadingView, so the fragment's first load, which passes
                    // true, goes to showRefreshedMonthList.
                    if (refreshing) {
                        view.showRefreshedMonthList(payoutGroups, sumTotal);
                    } else {
                        view.showMonthList(payoutGroups, sumTotal);
                    }
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (!view.isActive()){
                    return;
                }
                // An error hides the loading view and passes the exception to showDialog.
                view.hideLoading();
                view.showDialog(e);
            }
        });
    }

    @Override
    public void start() {

    }

    /**
     * One day's payouts: the response items, the eight-digit date key, and the two-decimal total
     * built by groupByDate. compareTo compares dates as integers, so within a month a date ending
     * 05 sorts before one ending 12.
     */
    class PayoutMonthHandleBean implements Comparable<PayoutMonthHandleBean> {
        public List<MonthPayOutListBean> items;
        public String date;
        public BigDecimal total;

        @Override
        public int compareTo(@NonNull PayoutMonthHandleBean payoutMonthHandleBean) {
            return Integer.valueOf(date) - Integer.valueOf(payoutMonthHandleBean.date);
        }
    }
}
