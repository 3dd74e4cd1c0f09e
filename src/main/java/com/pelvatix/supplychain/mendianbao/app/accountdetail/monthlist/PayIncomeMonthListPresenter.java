/*
 * Loads one month of entries for the configured group and shop and hands them to the view grouped
 * by day. loadMonthData posts a form request through HomeRepository. On success, buildMonthGroups
 * puts each MonthPayOutListBean into a group keyed by its yyyyMMdd date and sums the costs of each
 * day. The month total is summed separately from the response's sum list, and the groups are
 * sorted by date before the view receives them. The refreshing field is set at the start of every
 * load and decides which view method gets the result.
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

public class PayIncomeMonthListPresenter implements PayIncomeMonthListContract.IPayIncomeMonthListPresenter {
    private final IHomeSource homeSource = HomeRepository.getInstance();

    private PayIncomeMonthListContract.IPayIncomeMonthListView view;

    /**
     * Read inside the asynchronous callback, so if loadMonthData is called again before the first
     * reply arrives, both results use the later flag.
     */
    private boolean refreshing;

    /**
     * Private, so instances come only from create.
     */
    private PayIncomeMonthListPresenter() {
    }

    public static PayIncomeMonthListPresenter create() {
        return new PayIncomeMonthListPresenter();
    }

    private List<PayIncomeMonthHandleBean> buildMonthGroups(PayOutByMonthBean payoutMonthBean) {
        // Null data or a null entry list returns null, which loadMonthData turns into an empty
        // list.
        if (payoutMonthBean == null || payoutMonthBean.getPayOutList() == null) return null;
        List<PayIncomeMonthHandleBean> payoutMonthHandleBeans = new ArrayList<>();

        List<MonthPayOutListBean> beans = payoutMonthBean.getPayOutList();  // 日收入列表bean
        payoutMonthBean.getPayOutSumList(); // 每天的总和

        for (MonthPayOutListBean bean : beans) {
            String year = bean.getMakeYear(); // 年
            String month = bean.getMakeMonth();   // 月
            String day = bean.getMakeDay();   // 日
            // Month and day are padded to two digits so the key has eight digits; for example,
            // month 3 and day 7 become 03 and 07. A value of 0 or of 10 and above is left
            // unchanged, and a non-numeric value throws NumberFormatException.
            int m = Integer.valueOf(month);  // 如果日期是一位, 需要加0
            if (m > 0 && m < 10) month = "0" + month;
            int d = Integer.valueOf(day);  // 如果日期是一位, 需要加0
            if (d > 0 && d < 10) day = "0" + day;
            String date = year + month + day; // 组合成日期
            PayIncomeMonthHandleBean handleBean;
            // The first bean always opens a group. Each later bean either joins the group with the
            // same date or opens a new one.
            if (payoutMonthHandleBeans.size() == 0) {   // 当天一个item都没有
                handleBean = new PayIncomeMonthHandleBean();
                handleBean.date = date;
                handleBean.items = new ArrayList<>();
            } else {  //  有一个集合的list
                boolean findGlobal = false; // 判断某天(year+month+day)是否已经存在
                // The loop does not break, but a new group is added only when no group has that
                // date, so at most one group matches.
                for (PayIncomeMonthHandleBean handle : payoutMonthHandleBeans) {
                    if (TextUtils.equals(handle.date, date)) {
                        findGlobal = true;
                        handle.items.add(bean);
                    }
                }
                if (findGlobal) continue;
                handleBean = new PayIncomeMonthHandleBean();
                handleBean.date = date;
                handleBean.items = new ArrayList<>();
            }

            // Reached only after a new group was created; the bean becomes its first item.
            handleBean.items.add(bean);
            payoutMonthHandleBeans.add(handleBean);
        }

        // Second pass that sums each group's costs with addTo2Decimals. total starts null and
        // becomes 0 at the first item, so every group ends with a total; for example, items
        // costing 12.5 and 3.25 give 15.75.
        for (PayIncomeMonthHandleBean handleBean : payoutMonthHandleBeans) {
            for (MonthPayOutListBean b : handleBean.items) {
                double c = CommonUitls.toDouble(b.getCost());
                if (handleBean.total == null) handleBean.total = new BigDecimal(0);
                handleBean.total = CommonUitls.addTo2Decimals(handleBean.total, c);
            }
        }

        return payoutMonthHandleBeans;
    }

    @Override
    public void start() {

    }

    @Override
    public void register(PayIncomeMonthListContract.IPayIncomeMonthListView view) {
        this.view = view;
    }

    @Override
    public void loadMonthData(String date, boolean refresh) {
        refreshing = refresh;
        // date must be yyyyMM: characters 0 to 3 are the year and 4 to 5 the month, which stays
        // zero-padded. A shorter string throws StringIndexOutOfBoundsException.
        String year = date.substring(0, 4);
        String month = date.substring(4, 6);
        String payCostType = "2";

        FormBody requestBody = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopIDs", String.valueOf(UserConfig.getShopID()))
                .add("makeMonth", month)
                .add("makeYear", year)
                .add("costType", payCostType)
                .build();
        // showLoading runs before the request, so register must have been called first, or view is
        // null.
        view.showLoading();
        homeSource.queryPayOutByMonth(requestBody, new Callback<HttpPayoutResult<PayOutByMonthBean>>() {
            @Override
            public void onLoaded(HttpPayoutResult<PayOutByMonthBean> result) {
                // A result that arrives after the view became inactive is dropped, and hideLoading
                // is not called.
                if (!view.isActive()) return;
                view.hideLoading();

                // With a null result or null data, loading is hidden but the view receives no
                // list.
                if (result != null && result.getData() != null) {
                    List<PayIncomeMonthHandleBean> monthBeans = buildMonthGroups(result.getData());
                    List<MonthPayOutSumListBean> monthSumBeans = result.getData().getPayOutSumList();
                    BigDecimal totalCost = new BigDecimal(0);
                    if (monthSumBeans != null) {
                        for (MonthPayOutSumListBean b : monthSumBeans) {
                            // The month total comes from the sum list and not from the day totals
                            // above. A cost that is not a number throws NumberFormatException.
                            totalCost = CommonUitls.addTo2Decimals(totalCost, Double.valueOf(b.getCost()));
                        }
                    }
                    if (monthBeans == null) monthBeans = new ArrayList<>();
                    // Sorted in ascending order of the numeric yyyyMMdd key, so earlier days come
                    // first.
                    Collections.sort(monthBeans);

                    if (refreshing) view.showRefreshedMonthList(monthBeans, totalCost);
                    else view.showMonthList(monthBeans, totalCost);
                }
            }

            @Override
            public void onError(UseCaseException e) {
                if (view.isActive()) {
                    view.hideLoading();
                    view.showDialog(e);
                }
            }
        });
    }

    /**
     * One day's group: the date key, the summed total and the entries of that day.
     */
    class PayIncomeMonthHandleBean implements Comparable<PayIncomeMonthHandleBean> {
        public String date;   // yyyyMMdd
        public BigDecimal total;
        public List<MonthPayOutListBean> items;

        @Override
        public int compareTo(@NonNull PayIncomeMonthHandleBean bean) {
            // Eight-digit date keys fit easily in an int, so the sign of the difference orders the
            // days by date.
            return Integer.valueOf(date) - Integer.valueOf(bean.date);
        }
    }
}
