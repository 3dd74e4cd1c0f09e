/*
 * Screen that lists account transactions for a date range and lets the user pick both the range
 * and whether it filters by bill date or transaction date. Every reload goes through refreshList.
 * It parses the range shown in mTxtDate, writes startDate, endDate and dateType into the
 * presenter's shared request map, then triggers the refresh layout, whose listener calls
 * presenter.loadTransactions. The presenter returns results through showList, and hideLoading ends
 * the refresh animation. The displayed date text is the source of the query's dates, and the list
 * reloads on every onResume.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.sale.transaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.DateIntervalWindow;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail.PurchaseDetailActivity;
import com.pelvatix.supplychain.mendianbao.model.sale.SaleTransaction;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 销售记录
 */
public class SaleTransactionListActivity extends BaseLoadActivity implements SaleTransactionListContract.ISaleTransactionListView {

    protected ToolbarNew mToolbar;
    TextView mTxtDateType;
    TextView mTxtDate;

    SmartRefreshLayout mSrLayout;
    RecyclerView mRvView;

    DateIntervalWindow dateIntervalWindow;
    SingleSelectWindow<String> dateTypeWindow;

    MyAdapter adapter;

    protected SaleTransactionListPresenter presenter;

    /**
     * Changed only by the date-type picker; refreshList copies it into the request on each reload.
     */
    int dateType = 2; // 默认2为单据日期，1为交易日期

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_transaction_list);
        // Binding must follow setContentView, because the generated binder looks the views up in
        // the inflated layout; the view fields stay null until this line.
        ButterKnife.bind(this);
        presenter = new SaleTransactionListPresenter(this);
        // getRequest builds the request on first call with default fields, so this replaces the
        // default demandID of "0" with the intent extra before any load runs.
        presenter.getRequest().put("demandID", getIntent().getStringExtra("demandID"));
        initToolbar();
        initView();
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including right after onCreate, so the first query
        // starts here rather than in onCreate.
        refreshList();
    }

    private void initToolbar() {
        mToolbar.setTitle("账户明细");
        mToolbar.showLeft(v -> finish());
    }

    private void initView() {
        // The initial range is the 30 days up to today. refreshList later parses this text back,
        // so the yyyy.MM.dd pattern and the single hyphen between the two dates must stay as they
        // are.
        String beginDate = CalendarUtils.formatDate(CalendarUtils.subtractDays(new Date(), 30), "yyyy.MM.dd");
        String endDate = CalendarUtils.formatDate(new Date(), "yyyy.MM.dd");
        mTxtDate.setText(String.format("%s-%s", beginDate, endDate));
        mTxtDate.setOnClickListener(v -> {
            showDateIntervalPicker();
        });

        mTxtDateType.setOnClickListener(v -> {
            showDateTypePicker();
        });

        // Both a user pull and autoRefresh land here; the animation is closed in hideLoading,
        // which the presenter calls when the request ends.
        mSrLayout.setOnRefreshListener(ref -> {
            presenter.loadTransactions();
        });
        // The list is only ever replaced as a whole by showList, never appended to, so load-more
        // stays off.
        mSrLayout.setEnableLoadMore(false);
        mRvView.setLayoutManager(new LinearLayoutManager(this));
        mRvView.addItemDecoration(
                new LineItemDecoration(AutoSizeUtils.dp2px(getApplicationContext(), 10f))
        );
        adapter = new MyAdapter();


        // The adapter shows this view when showList supplies an empty list.
        adapter.setEmptyView(View.inflate(this, R.layout.base_view_empty, null));
        adapter.bindToRecyclerView(mRvView);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            SaleTransaction transaction = (SaleTransaction) adapter.getItem(position);
            // Only type "2" rows open the purchase detail, matching the arrow that convert shows
            // only for that type; relatedBillID must parse as a long.
            if(transaction != null && "2".equals(transaction.getBalanceType())){
                // 消费类型的才可以跳转采购详情
                PurchaseDetailActivity.start(getApplicationContext(), Long.valueOf(transaction.getRelatedBillID()), "");
            }
        });
    }

    /**
     * Builds the same yyyy.MM.dd-yyyy.MM.dd text that initView writes and refreshList parses.
     */
    String formatDateRange(Date beginDate, Date endDate) {
        String beginDateString = CalendarUtils.formatDate(beginDate, "yyyy.MM.dd");
        String endDateString = CalendarUtils.formatDate(endDate, "yyyy.MM.dd");

        return String.format("%s-%s", beginDateString, endDateString);
    }

    @Override public void hideLoading() {
        super.hideLoading();
        // Ends the pull-to-refresh animation started by autoRefresh or a user pull, whether the
        // load succeeded or failed.
        mSrLayout.finishRefresh();
    }

    /**
     * Derives the query from the displayed range. The yyyy.MM.dd pattern holds no hyphen, so
     * splitting on '-' yields exactly two parts, and each part is reformatted as yyyyMMdd for
     * startDate and endDate. The method returns without touching the request or refreshing if the
     * text is empty, does not split into exactly two parts, or either part fails to parse.
     */
    void refreshList() {
        LinkedHashMap map = presenter.getRequest();
        String date = mTxtDate.getText().toString();
        if (!TextUtils.isEmpty(date)) {
            String beginDateS = "";
            String endDateS = "";
            String[] dates = date.split("-");
            if (dates.length == 2) {
                beginDateS = dates[0];
                endDateS = dates[1];
            }
            if (!TextUtils.isEmpty(beginDateS) && !TextUtils.isEmpty(endDateS)) {
                Date beginDate = CalendarUtils.parseDate(beginDateS, "yyyy.MM.dd");
                Date endDate = CalendarUtils.parseDate(endDateS, "yyyy.MM.dd");
                if (beginDate != null && endDate != null) {
                    map.put("startDate", CalendarUtils.formatDate(beginDate, "yyyyMMdd"));
                    map.put("endDate", CalendarUtils.formatDate(endDate, "yyyyMMdd"));
                    map.put("dateType", dateType);
                    // Scrolls back to the top so the replaced list starts at its first row;
                    // autoRefresh then fires the refresh listener, which calls loadTransactions.
                    mRvView.smoothScrollToPosition(0);
                    mSrLayout.autoRefresh();
                }
            }
        }
    }

    /**
     * The window is built once and reused, so its listener and sizing are set only on first use.
     */
    void showDateIntervalPicker() {
        if (dateIntervalWindow == null) {
            dateIntervalWindow = new DateIntervalWindow(this);
            dateIntervalWindow.setOnDateIntervalSelectListener((beginDate, endDate) -> {
                // Writes the picked range in the format refreshList parses, then reloads at once.
                mTxtDate.setText(formatDateRange(beginDate, endDate));
                refreshList();
            });
            // The picker opens preset to today for both ends, in its own yyyy-M-d format, whatever
            // range is currently shown.
            String initDate = CalendarUtils.formatDate(new Date(), "yyyy-M-d");
            dateIntervalWindow.initDate(initDate, initDate);
            dateIntervalWindow.setWidth(ViewUtils.dpToPx(this, 280f));
            // Height -1 is MATCH_PARENT, so the panel slides in from the right at full height and
            // 280dp wide.
            dateIntervalWindow.setHeight(-1);
            dateIntervalWindow.setAnimationStyle(R.style.BaseRightAnimation);
        }
        dateIntervalWindow.showAtLocation(getWindow().getDecorView(), Gravity.END, 0, 0);
    }

    /**
     * Built on the first tap and reused afterwards.
     */
    void showDateTypePicker() {
        if (dateTypeWindow == null) {
            List<String> list = Arrays.asList("交易日期", "单据日期");
            dateTypeWindow = new SingleSelectWindow<String>(this, list, StringContentWrapper.INSTANCE);
            dateTypeWindow.setOnSingleSelectListener(date -> {
                // Picking the label that is already shown returns early, so no reload happens. For
                // example, with 单据日期 showing, choosing it again leaves dateType and the list as
                // they are. A change sets dateType to 2 for 单据日期 or to 1 for 交易日期.
                if (date.equals("单据日期") && !TextUtils.equals("单据日期", mTxtDateType.getText().toString())) {
                    dateType = 2;
                }else if (date.equals("交易日期") && !TextUtils.equals("交易日期", mTxtDateType.getText().toString())) {
                    dateType = 1;
                } else {
                    return;
                }
                mTxtDateType.setText(date);
                refreshList();
            });
        }
        dateTypeWindow.showAsDropDownFix(mTxtDateType, Gravity.END);
    }

    @Override public void showList(List<SaleTransaction> list) {
        // Replaces the whole adapter contents; an empty list brings up the empty view set in
        // initView.
        adapter.replaceData(list);
    }

    /**
     * Row renderer that keeps no state beyond the adapter's data list.
     */
    static class MyAdapter extends BaseQuickAdapter<SaleTransaction, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_sale_transaction_list);
        }

        @Override protected void convert(BaseViewHolder helper, SaleTransaction item) {
            helper.setText(R.id.tv_balance_record_monetary, UserConfig.getPriceWithSymbol(CommonUitls.parseDecimal(item.getTransactionAmount()).doubleValue()));

            String recordContent = "";
            // Balance types other than these four fall through with an empty label.
            switch (item.getBalanceType()) {
                case "0": // 充值
                    recordContent = "充值";
                    break;
                case "4": // 冲正
                    recordContent = "充正";
                    break;
                case "1": //冻结
                    recordContent = "冻结";
                    break;
                case "2": //消费
                    recordContent = "消费";
                    break;
            }
            helper.setText(R.id.tv_balance_record_name, recordContent);
            // The arrow appears only on consumption rows, which are the same rows the item click
            // opens.
            helper.setVisible(R.id.iv_next, "2".equals(item.getBalanceType()));
            if (!TextUtils.isEmpty(item.getBalanceDate())) {
                helper.setText(R.id.tv_danju_time, "单据日期：" + CalendarUtils.formatDate(CalendarUtils.parseDate(item.getRelatedBillDate(), "yyyyMMdd"), "yyyy.MM.dd"));
            }
            // Transaction time arrives as yyyyMMddHHmmss and is shown to the second.
            if (!TextUtils.isEmpty(item.getBalanceTime())) {
                helper.setText(R.id.tv_balance_record_time, "交易日期：" + CalendarUtils.formatDate(CalendarUtils.parseDate(item.getBalanceTime(), "yyyyMMddHHmmss"), "yyyy.MM.dd HH:mm:ss"));
            }
            helper.setText(R.id.tv_remark, String.format("备注：%s", TextUtils.isEmpty(item.getRemark()) ? "" : item.getRemark()));
            // The remark line is shown only when the remark is non-empty.
            helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.getRemark()));
            // Consumption rows use the spent-amount label; every other type uses the top-up label.
            helper.setText(R.id.tv_transaction_amount_tip, "2".equals(item.getBalanceType()) ? "消费金额：" : "充值金额：");
            helper.setText(R.id.tv_balance_record_monetary, UserConfig.getPriceWithSymbol(CommonUitls.parseDecimal(item.getTransactionAmount()).doubleValue()));
            // The balance after the transaction, formatted through UserConfig.getPriceWithSymbol.
            helper.setText(R.id.tv_balance_record_balance, String.format("%s", UserConfig.getPriceWithSymbol(CommonUitls.toDecimal(item.getAfterBalanceAmount()).doubleValue())));
        }
    }
}
