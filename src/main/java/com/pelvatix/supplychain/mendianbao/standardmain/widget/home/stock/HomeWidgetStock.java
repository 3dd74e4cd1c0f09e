/*
 * Home-screen panel that shows purchase-order counts by status, voucher counts, stock amounts and
 * stock warnings, and sends taps to the matching list or report screens. The constructor inflates
 * the layout and binds the views once. A presenter, set through setPresenter, then pushes data in
 * through the show* callbacks. The chosen date range lives in dateType: the popup changes it and
 * restarts the presenter, getDateType exposes it, and tile taps pass it on either as a "type"
 * extra or as explicit start and end dates. Captions and tap targets depend on
 * UserConfig.isVoucherFlow, so the same tiles stand for different bill statuses in the two flows.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.widget.home.stock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.order.BillSource;
import com.pelvatix.supplychain.mendianbao.app.order.OrderActivity;
import com.pelvatix.supplychain.mendianbao.app.orderpurchase.list.PurchaseListActivity;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.AllVoucherActivity;
import com.pelvatix.supplychain.mendianbao.model.BillNumsResp;
import com.pelvatix.supplychain.mendianbao.model.VoucherNumsResp;
import com.pelvatix.supplychain.mendianbao.widget.invcheck.JumpBean;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HomeWidgetStock extends ConstraintLayout implements HomeWidgetStockContract.IView {

    /**
     * Set from outside through setPresenter. The date popup calls start() on it, so it must be set
     * before the user picks a range.
     */
    HomeWidgetStockContract.IPresenter presenter;
    private ConstraintLayout layoutStock;
    private TextView title;
    private TextView dateTypeText;
    private ConstraintLayout auditWaitLayout;
    private ImageView auditWaitTip;
    private TextView auditWaitNum;
    private TextView auditWait;
    private ConstraintLayout auditingLayout;
    private ImageView auditingTip;
    private TextView auditingNum;
    private TextView auditing;
    private ConstraintLayout auditedLayout;
    private ImageView auditedTip;
    private TextView auditedNum;
    private TextView audited;
    private ConstraintLayout sendWaitLayout;
    private ImageView sendWaitTip;
    private TextView sendWaitNum;
    private TextView sendWait;
    private ConstraintLayout acceptanceLayout;
    private ImageView acceptanceTip;
    private TextView acceptanceNum;
    private TextView acceptance;
    private ConstraintLayout rejectedLayout;
    private ImageView rejectedTip;
    private TextView rejectedNum;
    private TextView rejected;
    private ConstraintLayout unauditedLayout;
    private ImageView unauditedTip;
    private TextView unauditedNum;
    private TextView unaudited;
    private ConstraintLayout reverseAuditLayout;
    private ImageView reverseAuditTip;
    private TextView reverseAuditNum;
    private TextView reverseAudit;
    private ConstraintLayout stockInLayout;
    private ImageView stockInTip;
    private TextView stockInNum;
    private TextView stockIn;
    private ConstraintLayout stockOutLayout;
    private ImageView stockOutTip;
    private TextView stockOutNum;
    private TextView stockOut;
    private TextView amountTitle;
    private ConstraintLayout amountInLayout;
    private TextView amountInNum;
    private TextView amountIn;
    private ConstraintLayout amountOutLayout;
    private TextView amountOutNum;
    private TextView amountOut;
    private ConstraintLayout grossProfitRateLayout;
    private TextView grossProfitRateNum;
    private TextView grossProfitRate;
    private ConstraintLayout turnoverLayout;
    private TextView turnoverNum;
    private TextView turnover;
    private ConstraintLayout warningLayout;
    private TextView warningTitle;
    private ConstraintLayout stockDownLayout;
    private ImageView stockDownIcon;
    private TextView stockDown;
    private TextView stockDownNum;
    private ConstraintLayout stockUpLayout;
    private ImageView stockUpIcon;
    private TextView stockUp;
    private TextView stockUpNum;
    private ConstraintLayout expirationLayout;
    private ImageView expirationIcon;
    private TextView expiration;
    private TextView expirationNum;
    private TextView orderTitle;
    private TextView billTitle;

    /**
     * Current range filter. It starts as today and changes only through the date popup.
     */
    int dateType = HomeWidgetStockPresenter.DATE_TYPE_DAY;
    /**
     * Max date taken from the latest status "12" row in showBillNums. It stays null until such a
     * row arrives, and it is saved as the "lastDate" preference when the rejected tile is tapped.
     */
    String lastMaxDate;

    public HomeWidgetStock(Context context) {
        super(context);
        findViews();
    }

    private void findViews() {
        // Inflating with this as root attaches the layout's children to this ConstraintLayout, so
        // every findViewById below searches that tree; it must run before any lookup.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_home_stock, this);
        layoutStock = findViewById(R.id.cl_stock);
        title = findViewById(R.id.tv_title);
        dateTypeText = findViewById(R.id.tv_date_type);
        orderTitle = findViewById(R.id.tv_order_title);
        auditWaitLayout = findViewById(R.id.cl_audit_wait);
        auditWaitTip = findViewById(R.id.tv_audit_wait_tip);
        auditWaitNum = findViewById(R.id.tv_audit_wait_num);
        auditWait = findViewById(R.id.tv_audit_wait);

        auditingLayout = findViewById(R.id.cl_auditing);
        auditingTip = findViewById(R.id.tv_auditing_tip);
        auditingNum = findViewById(R.id.tv_auditing_num);
        auditing = findViewById(R.id.tv_auditing);

        auditedLayout = findViewById(R.id.cl_audited);
        auditedTip = findViewById(R.id.tv_audited_tip);
        auditedNum = findViewById(R.id.tv_audited_num);
        audited = findViewById(R.id.tv_audited);

        sendWaitLayout = findViewById(R.id.cl_send_wait);
        sendWaitTip = findViewById(R.id.tv_send_wait_tip);
        sendWaitNum = findViewById(R.id.tv_send_wait_num);
        sendWait = findViewById(R.id.tv_send_wait);

        acceptanceLayout = findViewById(R.id.cl_acceptance);
        acceptanceTip = findViewById(R.id.tv_acceptance_tip);
        acceptanceNum = findViewById(R.id.tv_acceptance_num);
        acceptance = findViewById(R.id.tv_acceptance);

        rejectedLayout = findViewById(R.id.cl_rejected);
        rejectedTip = findViewById(R.id.tv_rejected_tip);
        rejectedNum = findViewById(R.id.tv_rejected_num);
        rejected = findViewById(R.id.tv_rejected);

        billTitle = findViewById(R.id.tv_bill_title);

        unauditedLayout = findViewById(R.id.cl_unaudited);
        unauditedTip = findViewById(R.id.tv_unaudited_tip);
        unauditedNum = findViewById(R.id.tv_unaudited_num);
        unaudited = findViewById(R.id.tv_unaudited);

        reverseAuditLayout = findViewById(R.id.cl_reverse_audit);
        reverseAuditTip = findViewById(R.id.tv_reverse_audit_tip);
        reverseAuditNum = findViewById(R.id.tv_reverse_audit_num);
        reverseAudit = findViewById(R.id.tv_reverse_audit);

        stockInLayout = findViewById(R.id.cl_stock_in);
        stockInTip = findViewById(R.id.tv_stock_in_tip);
        stockInNum = findViewById(R.id.tv_stock_in_num);
        stockIn = findViewById(R.id.tv_stock_in);

        stockOutLayout = findViewById(R.id.cl_stock_out);
        stockOutTip = findViewById(R.id.tv_stock_out_tip);
        stockOutNum = findViewById(R.id.tv_stock_out_num);
        stockOut = findViewById(R.id.tv_stock_out);

        amountTitle = findViewById(R.id.tv_amount_title);
        amountInLayout = findViewById(R.id.cl_amount_in);
        amountInNum = findViewById(R.id.tv_amount_in_num);
        amountIn = findViewById(R.id.tv_amount_in);

        amountOutLayout = findViewById(R.id.cl_amount_out);
        amountOutNum = findViewById(R.id.tv_amount_out_num);
        amountOut = findViewById(R.id.tv_amount_out);

        grossProfitRateLayout = findViewById(R.id.cl_gross_profit_rate);
        grossProfitRateNum = findViewById(R.id.tv_gross_profit_rate_num);
        grossProfitRate = findViewById(R.id.tv_gross_profit_rate);

        turnoverLayout = findViewById(R.id.cl_turnover);
        turnoverNum = findViewById(R.id.tv_turnover_num);
        turnover = findViewById(R.id.tv_turnover);

        warningLayout = findViewById(R.id.cl_warning);
        warningTitle = findViewById(R.id.tv_warning_title);

        stockDownLayout = findViewById(R.id.cl_stock_down);
        stockDownIcon = findViewById(R.id.iv_stock_down);
        stockDown = findViewById(R.id.tv_stock_down);
        stockDownNum = findViewById(R.id.tv_stock_down_num);

        stockUpLayout = findViewById(R.id.cl_stock_up);
        stockUpIcon = findViewById(R.id.iv_stock_up);
        stockUp = findViewById(R.id.tv_stock_up);
        stockUpNum = findViewById(R.id.tv_stock_up_num);

        expirationLayout = findViewById(R.id.cl_expiration);
        expirationIcon = findViewById(R.id.iv_expiration);
        expiration = findViewById(R.id.tv_expiration);
        expirationNum = findViewById(R.id.tv_expiration_num);

        // These captions are chosen once, from the flow setting at construction time. The click
        // handlers below re-read the setting on each tap, so a change of flow at run time alters
        // the targets but not these captions.
        auditing.setText(UserConfig.isVoucherFlow() ? "审核中" : "待提交");
        audited.setText(UserConfig.isVoucherFlow() ? "已审核" : "待总部审核");
        sendWait.setText(UserConfig.isVoucherFlow() ? "待发货" : "总部已审核");
        acceptance.setText(UserConfig.isVoucherFlow() ? "待验货" : "总部已接单");

        // The popup is built lazily on the first tap and then reused, so its options and listener
        // are created only once.
        dateTypeText.setOnClickListener(v -> {
            if (dateTypeWindow == null) {
                List<DateType> list = new ArrayList<>();
                list.add(new DateType("今日", HomeWidgetStockPresenter.DATE_TYPE_DAY));
                list.add(new DateType("本周", HomeWidgetStockPresenter.DATE_TYPE_WEEK));
                list.add(new DateType("本月", HomeWidgetStockPresenter.DATE_TYPE_MONTH));
                // The cast needs the widget to be created with an Activity context; any other
                // context throws ClassCastException on the first tap.
                dateTypeWindow = new SingleSelectWindow<>((Activity) getContext(), list, dateType -> dateType.label);
                // The lambda parameter shadows the field, hence this.dateType. The field is
                // updated before presenter.start(), so a reload that reads getDateType sees the
                // new range.
                dateTypeWindow.setOnSingleSelectListener(dateType -> {
                    dateTypeText.setText(dateType.label);
                    this.dateType = dateType.type;
                    presenter.start();
                });
            }
            dateTypeWindow.showAsDropDownFix(dateTypeText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        });

        auditWaitLayout.setOnClickListener(view -> jumpToBillList("未审核"));
        // Each tile passes a status string chosen per flow. In voucher flow it matches the tile's
        // caption; in the other flow it is the order-list status mapped to that tile, e.g. the
        // "待提交" tile asks for "已审核".
        auditingLayout.setOnClickListener(view -> { if (UserConfig.isVoucherFlow()){ jumpToBillList("审核中"); } else { jumpToBillList("已审核"); }});
        auditedLayout.setOnClickListener(view -> { if (UserConfig.isVoucherFlow()){ jumpToBillList("已审核"); } else { jumpToBillList("已提交"); }});
        sendWaitLayout.setOnClickListener(view -> { if (UserConfig.isVoucherFlow()){ jumpToBillList("已接单"); } else { jumpToBillList("总部已审核"); }});
        acceptanceLayout.setOnClickListener(view -> { if (UserConfig.isVoucherFlow()){ jumpToBillList("已发货"); } else { jumpToBillList("总部已接单"); }});
        // Opens the list first, then stores lastMaxDate under "lastDate". The value is whatever
        // the last showBillNums call left, possibly null.
        rejectedLayout.setOnClickListener(view -> {jumpToBillList("已驳回");GlobalPreference.putParam("lastDate", lastMaxDate);});
        unauditedLayout.setOnClickListener(view -> {
            // Unlike the order tiles, which pass the range code, this tile turns the range into
            // concrete yyyyMMdd start and end dates and filters for voucher status "1".
            String[] dates = getDateOfType();
            JumpBean jumpBean = new JumpBean();
            jumpBean.setStartDate(dates[0]);
            jumpBean.setEndDate(dates[1]);
            jumpBean.setVoucherStatus("1");

            Intent intent = new Intent(getContext().getApplicationContext(), AllVoucherActivity.class);
            intent.putExtra("type", 4);
            intent.putExtra("JumpBean", jumpBean);
            getContext().startActivity(intent);
        });
        reverseAuditLayout.setOnClickListener(view -> {

        });
        stockInLayout.setOnClickListener(view -> {

        });
        stockOutLayout.setOnClickListener(view -> {

        });
        // Both stock-bound tiles open the same report route and differ only in the "limit" string:
        // "2" for the down tile and "1" for the up tile.
        stockDownLayout.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/report/bound")
                    .withString("limit", "2")
                    .navigation();
        });
        stockUpLayout.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/report/bound")
                    .withString("limit", "1")
                    .navigation();
        });
        expirationLayout.setOnClickListener(view -> {
            ARouter.getInstance()
                    .build("/report/expirationDate")
                    .withString("FROM", "widget-stock")
                    .navigation();
        });
    }

    SingleSelectWindow<DateType> dateTypeWindow;

    @Override
    public void showBillNums(List<BillNumsResp.BillNumsBean> list) {
        // total sums only rows that reach a tile. Statuses skipped for the current flow, and any
        // status not listed below, add nothing.
        int total = 0;
        for (BillNumsResp.BillNumsBean billNum : list) {
            // Tiles for statuses missing from the list keep their text from an earlier call, since
            // nothing is reset to zero first.
            switch (billNum.getBillStatus()) {
                case "1": {
                    total += billNum.getNum();
                    auditWaitNum.setText(String.valueOf(billNum.getNum()));
                    auditWaitTip.setVisibility(billNum.getNum() > 0 ? View.VISIBLE : View.GONE);
                    break;
                }
                // Status "6" counts only in voucher flow. In the other flow, status "2" fills the
                // auditing tile instead.
                case "6": {
                    if (!UserConfig.isVoucherFlow()) break;

                    total += billNum.getNum();
                    auditingNum.setText(String.valueOf(billNum.getNum()));
                    auditingTip.setVisibility(billNum.getNum() > 0 ? View.VISIBLE : View.GONE);
                    break;
                }
                // Status "2" goes to the audited tile in voucher flow and to the auditing tile
                // otherwise, so the two flows shift these statuses one tile apart.
                case "2": {
                    total += billNum.getNum();

                    if (UserConfig.isVoucherFlow()){
                        auditingTip.setVisibility(View.GONE);
                        auditedNum.setText(String.valueOf(billNum.getNum()));
                        auditedTip.setVisibility(billNum.getNum() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        auditingNum.setText(String.valueOf(billNum.getNum()));
                        auditingTip.setVisibility(billNum.getNum() > 0 ? View.VISIBLE : View.GONE);
                    }
                    break;
                }
                // Status "3" is used only outside voucher flow and sets no tip icon.
                case "3": {
                    if (UserConfig.isVoucherFlow()) break;

                    total += billNum.getNum();
                    auditedNum.setText(String.valueOf(billNum.getNum()));
                    break;
                }
                // "4" and "7" share one tile. If both arrive, both add to total, but the later
                // row's count replaces the text. For example, counts 3 then 5 show 5 while total
                // grows by 8.
                case "4":
                case "7": {
                    total += billNum.getNum();

                    sendWaitNum.setText(String.valueOf(billNum.getNum()));
                    break;
                }
                case "5":
                // "5" and "8" likewise share the acceptance tile. Its tip appears only in voucher
                // flow, and only for a positive count.
                case "8": {
                    total += billNum.getNum();

                    acceptanceNum.setText(String.valueOf(billNum.getNum()));
                    if (UserConfig.isVoucherFlow()){
                        acceptanceTip.setVisibility(billNum.getNum() > 0 ? View.VISIBLE : View.GONE);
                    } else {
                        acceptanceTip.setVisibility(View.GONE);
                    }
                    break;
                }
                case "12": {
                    total += billNum.getNum();
                    rejectedNum.setText(String.valueOf(billNum.getNum()));
                    lastMaxDate = billNum.getMaxDate();
                    // The rejected tip follows the row's date flag rather than its count.
                    rejectedTip.setVisibility(billNum.isDateFlag() ? View.VISIBLE : View.GONE);
                    break;
                }
            }
        }
        // Locale.getDefault() formats the %d total with the device locale's digits.
        orderTitle.setText(String.format(Locale.getDefault(), "共采购 %d 笔订单", total));
    }

    /**
     * Returns {start, end} as yyyyMMdd strings for the current dateType, computed from the device
     * clock at call time.
     */
    public String[] getDateOfType() {
        String[] dates = new String[2];
        Calendar calendar = Calendar.getInstance();
        // Week range starts at the Monday of the current week and ends six days later on Sunday.
        // Weeks start on Monday, so on a Sunday the range is the Monday before through that day.
        if (dateType == HomeWidgetStockPresenter.DATE_TYPE_WEEK) {
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            dates[0] = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
            calendar.add(Calendar.DAY_OF_MONTH, 6);
            dates[1] = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
        } else if (dateType == HomeWidgetStockPresenter.DATE_TYPE_MONTH) {
            // Month range runs from day 1 to the month's actual last day, e.g. the 1st to the 30th
            // in a 30-day month. Setting day 1 first keeps getActualMaximum on the current month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            dates[0] = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            dates[1] = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
        } else {
            // Any other type, including the day default, gives today as both start and end.
            dates[0] = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
            dates[1] = CalendarUtils.format(calendar.getTime(), "yyyyMMdd");
        }
        return dates;
    }

    @Override
    public int getDateType() {
        return dateType;
    }

    @Override
    public boolean isActive() {
        return getContext() != null;
    }

    @Override
    public void showMonthInAmount(double num, double amount) {
        // The shown value is num rounded to two decimals, with the currency symbol prepended by
        // formatMoney.
        amountInNum.setText(formatMoney(CommonUitls.formatDecimal(num, 2)));
    }

    @Override
    public void showMonthConsumeAmount(double num, double amount) {
        amountOutNum.setText(formatMoney(CommonUitls.formatDecimal(num, 2)));
    }

    @Override
    public void setPresenter(HomeWidgetStockContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showExpirationCount(double expirationCount) {
        // Rounded to two decimals and shown without a currency symbol.
        expirationNum.setText(CommonUitls.formatDecimal(expirationCount, 2));
    }

    /**
     * Voucher flow opens the purchase list with "SelectStatus". The other flow opens the order
     * list with bill source DEFAULT and "INTENT_BILL_STATUS". Both carry the dateType code as
     * "type" rather than concrete dates.
     */
    private void jumpToBillList(String billStatus) {
        if (UserConfig.isVoucherFlow()) {
            Intent intent = new Intent(getContext(), PurchaseListActivity.class);
            intent.putExtra("SelectStatus", billStatus);
            intent.putExtra("type", dateType);
            getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), OrderActivity.class);
            intent.putExtra("INTENT_BILL_FROM", BillSource.DEFAULT);
            intent.putExtra("INTENT_BILL_STATUS", billStatus);
            intent.putExtra("type", dateType);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void showStockUpDown(double stockDownCount, double stockUpCount) {
        // Both counts are rounded to two decimals.
        stockDownNum.setText(CommonUitls.formatDecimal(stockDownCount, 2));
        stockUpNum.setText(CommonUitls.formatDecimal(stockUpCount, 2));
    }

    @Override
    public void showTurnOverCount(double turnOverCount) {
        // "%%" in the format escapes to a literal percent sign after the rounded value.
        turnoverNum.setText(String.format("%s%%", CommonUitls.formatDecimal(turnOverCount, 2)));
    }

    /**
     * Only ever makes panels visible. A false argument leaves that panel's current visibility as
     * it is.
     */
    public void setPanelVisibility(boolean showStock, boolean showWarning) {
        if (showStock) {
            layoutStock.setVisibility(VISIBLE);
        }
        if (showWarning) {
            warningLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showVoucherNums(VoucherNumsResp numsResp) {
        // total sums the unaudited, inbound and outbound counts for the bill title. Only the
        // unaudited tile has a tip, shown when its count is positive.
        int total = 0;
        total += numsResp.getUnCheckVouchers();
        unauditedNum.setText(String.valueOf(numsResp.getUnCheckVouchers()));
        unauditedTip.setVisibility(numsResp.getUnCheckVouchers() > 0 ? View.VISIBLE : View.GONE);
        total += numsResp.getInVouchers();
        stockInNum.setText(String.valueOf(numsResp.getInVouchers()));
        total += numsResp.getOutVouchers();
        stockOutNum.setText(String.valueOf(numsResp.getOutVouchers()));
        billTitle.setText(String.format(Locale.getDefault(), "共生成 %d 条单据", total));
    }

    @Override
    public void showProfitAmount(double profitIncome, double profitCost) {
        // profitIncome is rounded to two decimals and shown with a percent sign appended.
        grossProfitRateNum.setText(CommonUitls.formatDecimal(profitIncome, 2) + "%");
    }

    /**
     * Prepends the configured currency symbol and, when money contains a decimal point, shrinks
     * both the symbol and the fraction to 80%. For example, a one-character symbol with "12.50"
     * gives a 6-character string. The spans then cover indices 0..1 and 3..6, which is ".50",
     * because indexOf(".") is 2 plus symbolLen 1. With no dot, no span is set and the symbol stays
     * full size.
     */
    private SpannableString formatMoney(String money) {
        String symbol = UserConfig.getMoneySymbol();
        int symbolLen = symbol.length();
        SpannableString spannableString = new SpannableString(symbol + money);
        if (money.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, symbolLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Offsets taken from money are shifted by symbolLen because the spannable text begins
            // with the symbol.
            spannableString.setSpan(new RelativeSizeSpan(0.8f), money.indexOf(".") + symbolLen, symbolLen + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * A label shown in the date popup paired with the HomeWidgetStockPresenter date type it selects.
     */
    static class DateType {
        String label;
        int type;

        public DateType(String label, int type) {
            this.label = label;
            this.type = type;
        }
    }
}
