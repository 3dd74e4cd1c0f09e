/*
 * Shows one day's cost entries and their sum. onCreate reads the yyyyMMdd "date" extra, shows it
 * reformatted, binds DayAdapter to the list and calls loadDay. loadDay posts group, shop, the
 * year, month and day cut from the date, and getCostType() to HomeRepository.queryPayOutByDay. The
 * callback adds every entry's cost into the total shown after getSign(), then hands the entries to
 * the adapter, whose rows repeat that sign. Subclasses override only getPageName, getCostType and
 * getSign, so both screens share the layout, the request and the totalling.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail.accountdetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.manager.AccountIconManager;
import com.pelvatix.supplychain.mendianbao.model.payout.HttpPayoutResult;
import com.pelvatix.supplychain.mendianbao.model.payout.PayOutByDayBean;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 支出明细: the entries of the day the month list hands over ("date", yyyyMMdd), with the day's
 * total. The income detail differs only in its cost type and sign.
 */
public class PayoutDayDetailActivity extends BaseLoadActivity {
    private DayAdapter adapter;

    @Override
    public String getPageName() {
        return "支出明细";
    }

    /** The payOut costType the day's entries are asked for: 1 payout, 2 non-operating income. */
    protected String getCostType() {
        return "1";
    }

    /** Shown before each amount. */
    protected String getSign() {
        return "-";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_day_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(getPageName());
        toolbar.showLeft(v -> finish());
        // Must hold at least eight characters as yyyyMMdd, since loadDay cuts it by position:
        // "20240110" gives year 2024, month 01 and day 10.
        String date = getIntent().getStringExtra("date");
        setText(R.id.txt_date, CalendarUtils.formatDate(date, "yyyyMMdd", "yyyy.MM.dd"));
        RecyclerView recyclerView = findView(R.id.recycler_view);
        adapter = new DayAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // Shown by the adapter while its list is empty, including after a day with no entries.
        adapter.setEmptyView(View.inflate(this, R.layout.base_view_empty, null));
        loadDay(date);
    }

    private void loadDay(String date) {
        FormBody body = new FormBody.Builder()
                .add("groupID", String.valueOf(UserConfig.getGroupID()))
                .add("shopIDs", String.valueOf(UserConfig.getShopID()))
                .add("makeYear", date.substring(0, 4))
                .add("makeMonth", date.substring(4, 6))
                .add("makeDay", date.substring(6, 8))
                .add("costType", getCostType())
                .build();
        // Both callback paths call hideLoading, so the spinner goes away on success and on error
        // alike.
        showLoading();
        HomeRepository.getInstance().queryPayOutByDay(body, new Callback<HttpPayoutResult<PayOutByDayBean>>() {
            @Override
            public void onLoaded(HttpPayoutResult<PayOutByDayBean> result) {
                // The answer can arrive after the screen has gone; when isActive() is false no
                // view is touched.
                if (!isActive()) return;
                hideLoading();
                // A missing data block or list counts as an empty day, giving a total of 0 and the
                // empty view.
                List<PayOutByDayBean.DayPayOutListBean> items = result.getData() == null
                        || result.getData().getPayOutList() == null ? new ArrayList<>() : result.getData().getPayOutList();
                BigDecimal total = BigDecimal.ZERO;
                for (PayOutByDayBean.DayPayOutListBean item : items) {
                    // Each cost string is turned into a double and added to the running BigDecimal
                    // through CommonUitls.addTo2Decimals; costs "12.5" and "3" add up to 15.5.
                    total = CommonUitls.addTo2Decimals(total, CommonUitls.toDouble(item.getCost()));
                }
                // toPlainString keeps the total out of exponent notation in the label.
                setText(R.id.txt_total, getSign() + total.toPlainString());
                adapter.setNewData(items);
            }

            @Override
            public void onError(UseCaseException e) {
                if (!isActive()) return;
                hideLoading();
                showDialog(e);
            }
        });
    }

    /**
     * As an inner class it calls the outer screen's getSign(), so the income subclass's "+" shows
     * in every row. Each row gets the cost name, the sign with the amount from
     * CommonUitls.parseAmountCeiling, and the icon AccountIconManager finds for that cost name.
     */
    private class DayAdapter extends BaseQuickAdapter<PayOutByDayBean.DayPayOutListBean, BaseViewHolder> {
        DayAdapter() {
            super(R.layout.item_account_detail_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayOutByDayBean.DayPayOutListBean item) {
            helper.setText(R.id.tv_dict, item.getCostName())
                    .setText(R.id.tv_cost, getSign() + CommonUitls.parseAmountCeiling(item.getCost()).toPlainString())
                    .setImageResource(R.id.iv_icon, AccountIconManager.getInstance().getBean(item.getCostName()).iconResId);
        }
    }
}
