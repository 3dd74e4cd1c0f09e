/*
 * Holds the selected month and both list fragments. The fragments are added once and switched by
 * show/hide, so each keeps its state. The radio group sets type and swaps the visible fragment,
 * and the month arrows move the month and post RefreshMonthDetail with the month as "yyyyMM". Each
 * fragment posts AllMonthCostEvent with its type and total, which are stored in totals, and the
 * label shows the total for the visible type. The EventBus registration lasts from onCreate to
 * onDestroy.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.accountdetail.monthlist.PayIncomeMonthListFragment;
import com.pelvatix.supplychain.mendianbao.app.accountdetail.monthlist.PayoutMonthListFragment;
import com.pelvatix.supplychain.mendianbao.bean.event.RefreshMonthDetail;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.AllMonthCostEvent;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.math.BigDecimal;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 记账管理: the month's payouts and non-operating income, each in its month list; the month is
 * changed here and handed to both lists (RefreshMonthDetail), which send back their month totals
 * (AllMonthCostEvent).
 */
public class AccountDetailActivity extends BaseLoadActivity {
    private final Calendar month = Calendar.getInstance();
    /**
     * Indexed directly by the event type constants, so PAYOUT and PAYINCOME must be 0 and 1; both
     * totals stay zero until a fragment reports.
     */
    private final BigDecimal[] totals = {BigDecimal.ZERO, BigDecimal.ZERO};
    private Fragment payoutFragment;
    private Fragment payIncomeFragment;
    private int type = AllMonthCostEvent.PAYOUT;

    @Override
    public String getPageName() {
        return "记账管理";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("记账管理");
        toolbar.showLeft(v -> finish());
        // Registered before commitNow creates the fragments, so totals they post while starting
        // reach onMonthCost.
        EventBus.getDefault().register(this);

        payoutFragment = new PayoutMonthListFragment();
        payIncomeFragment = new PayIncomeMonthListFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, payoutFragment)
                .add(R.id.fl_container, payIncomeFragment)
                .hide(payIncomeFragment)
                .commitNow();
        RadioGroup group = findView(R.id.rg_account_type);
        group.setOnCheckedChangeListener((g, checkedId) -> {
            // Any checked id other than rb_payincome counts as payout.
            type = checkedId == R.id.rb_payincome ? AllMonthCostEvent.PAYINCOME : AllMonthCostEvent.PAYOUT;
            getSupportFragmentManager().beginTransaction()
                    .show(type == AllMonthCostEvent.PAYINCOME ? payIncomeFragment : payoutFragment)
                    .hide(type == AllMonthCostEvent.PAYINCOME ? payoutFragment : payIncomeFragment)
                    .commit();
            // The label switches at once to the stored total of the newly visible type, without
            // waiting for a new event.
            showTotal();
        });
        setOnClickListener(R.id.txt_pre_month, v -> changeMonth(-1));
        setOnClickListener(R.id.txt_next_month, v -> changeMonth(1));
        showMonth();
    }

    private void changeMonth(int offset) {
        // Calendar rolls the year when needed; one month back from January gives December of the
        // previous year.
        month.add(Calendar.MONTH, offset);
        showMonth();
        RefreshMonthDetail event = new RefreshMonthDetail();
        event.date = CalendarUtils.formatDate(month.getTime(), "yyyyMM");
        // Both fragments receive the new month; the total label changes only when they post their
        // totals again.
        EventBus.getDefault().post(event);
    }

    private void showMonth() {
        setText(R.id.txt_month, CalendarUtils.formatDate(month.getTime(), "yyyy年MM月"));
    }

    private void showTotal() {
        setText(R.id.txt_month_total, (type == AllMonthCostEvent.PAYINCOME ? "本月营业外收入：" : "本月支出：")
                + totals[type].toPlainString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMonthCost(AllMonthCostEvent event) {
        // The total is stored even for the hidden type, so switching tabs later shows it without
        // reloading.
        totals[event.type] = event.allMonthCost;
        showTotal();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
