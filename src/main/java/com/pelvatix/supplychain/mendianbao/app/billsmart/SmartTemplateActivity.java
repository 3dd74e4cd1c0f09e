/*
 * Lets the user pick an arrival date and a next-arrival date, loads the order templates for the
 * arrival date, and hands the ticked templates on as TemplateDelivery entries. The two Date fields
 * are the shared state: pickDate changes them, showDates renders them and pushes the arrival date
 * into the adapter, and loadTemplates queries with the arrival date. next falls back to them for
 * any template without its own dates. Changing the arrival date reloads the template list, while
 * changing only the next date does not.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.user.UserOrg;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.TabStatus;
import com.pelvatix.supplychain.mendianbao.model.smartorder.TemplateDelivery;
import com.pelvatix.supplychain.mendianbao.source.HomeRepository;
import com.pelvatix.supplychain.mendianbao.standardmain.order.cartmanager.PurchaseCartManager;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The first step of smart ordering (智能订货/智能采购): the arrival date, the date the order lasts to,
 * and the order templates of that date. The chosen templates, with their delivery dates, go on to
 * the business estimate of SmartBusinessEstimateActivity.
 */
public class SmartTemplateActivity extends BaseLoadActivity {

    /**
     * Holds the loaded templates and, through getTemplateMap, the ticked ones per org. It is
     * created after the first showDates call, which is why showDates checks it for null.
     */
    private SmartTemplateAdapter adapter;
    /**
     * Arrival date of the order. It is also the execute date sent when querying templates and the
     * fallback arrival date of each delivery.
     */
    private Date arrivalDate;
    /**
     * Date the order must last until, kept strictly after arrivalDate by pickDate. It is also the
     * fallback end date of each delivery.
     */
    private Date nextDate;

    @Override
    public String getPageName() {
        // The same value is used as the toolbar title in onCreate.
        return UserConfig.isVoucherFlow() ? "智能采购" : "智能订货";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_business_estimate);
        MDBApp.addActivity(this);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle(getPageName());
        toolbar.showLeft(v -> finish());
        RecyclerView tabRecycler = findView(R.id.rv_title);
        tabRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        List<TabStatus> tabStatuses = new ArrayList<>();
        // The first tab, this step, has both flags true and the two later steps have both false;
        // its texts follow the voucher flow.
        tabStatuses.add(UserConfig.isVoucherFlow() ? new TabStatus("采购到货日期", "请选择采购模版", true, true)
                : new TabStatus("订货到货日期", "请选择订货模版", true, true));
        tabStatuses.add(new TabStatus("计算营业额", "系统预估营业额，调整营业额", false, false));
        tabStatuses.add(new TabStatus("loading...", "系统计算中，请稍后...", false, false));
        tabRecycler.setAdapter(new SmartStatusAdapter(tabStatuses));

        // The order arrives tomorrow and lasts until the next arrival, the day after.
        arrivalDate = CalendarUtils.addDays(new Date(), 1);
        nextDate = CalendarUtils.addDays(new Date(), 2);
        setVisible(R.id.txt_arrival_date, true);
        setVisible(R.id.txt_next_date, true);
        setOnClickListener(R.id.txt_arrival_date, v -> pickDate(true));
        setOnClickListener(R.id.txt_next_date, v -> pickDate(false));
        // Runs before the adapter exists, so only the two labels are set here; the adapter gets
        // its bill date on later calls.
        showDates();

        adapter = new SmartTemplateAdapter(new ArrayList<>());
        RecyclerView list = findView(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setOnClickListener(R.id.btn_next, v -> next());
        // The first load uses the default arrival date of tomorrow as the execute date.
        loadTemplates();
    }

    private void showDates() {
        // Labels use the dotted yyyy.MM.dd form, while the adapter and all requests use the
        // compact yyyyMMdd form.
        setText(R.id.txt_arrival_date, "到货日期：" + CalendarUtils.format(arrivalDate, "yyyy.MM.dd"));
        setText(R.id.txt_next_date, "下次到货日期：" + CalendarUtils.format(nextDate, "yyyy.MM.dd"));
        if (adapter != null) {
            adapter.setBillDate(CalendarUtils.format(arrivalDate, "yyyyMMdd"));
        }
    }

    /**
     * Opens a date picker seeded with the current value of whichever date is being edited.
     */
    private void pickDate(boolean arrival) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(arrival ? arrivalDate : nextDate);
        new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // Calendar.getInstance keeps the current time of day, so only year, month and day come
            // from the picker. The month stays zero-based, as the picker delivers it.
            picked.set(year, month, day);
            if (arrival) {
                arrivalDate = picked.getTime();
                // If the new arrival date reaches or passes the next date, the next date moves to
                // the day after the arrival, so it stays strictly later.
                if (!nextDate.after(arrivalDate)) {
                    nextDate = CalendarUtils.addDays(arrivalDate, 1);
                }
                showDates();
                // Templates are queried per execute date, so a new arrival date must reload them.
                loadTemplates();
            } else if (picked.getTime().after(arrivalDate)) {
                nextDate = picked.getTime();
                showDates();
            } else {
                ToastUtils.showToast(this, "下次到货日期需晚于到货日期");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Queries templates for the logged-in group and org, with today as the order date and the
     * arrival date as the execute date.
     */
    private void loadTemplates() {
        PurchaseTemplate req = new PurchaseTemplate();
        req.setGroupID(UserConfig.getGroupID());
        req.setDemandID(UserConfig.getOrgID());
        req.setOrderDate(CalendarUtils.format(new Date(), "yyyyMMdd"));
        req.setBillExecuteDate(CalendarUtils.format(arrivalDate, "yyyyMMdd"));
        showLoading();
        HomeRepository.getInstance().queryPurchaseTemplates(req, new Callback<List<PurchaseTemplate>>() {
            @Override
            public void onLoaded(List<PurchaseTemplate> templates) {
                // Skips all UI work once the activity is no longer active, since the callback can
                // arrive after it closes.
                if (!isActive()) return;
                hideLoading();
                // Templates are shown under a single org built from the logged-in org. A null
                // result becomes an empty list, so the adapter always receives a list.
                UserOrg org = new UserOrg();
                org.setOrgID(UserConfig.getOrgID());
                org.setOrgName(UserConfig.getOrgName());
                adapter.setOrgTemplates(org, templates == null ? new ArrayList<>() : templates);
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
     * Each chosen template takes its own delivery dates when it has them (delivery schedules),
     * else the dates chosen here.
     */
    private void next() {
        ArrayList<TemplateDelivery> deliveries = new ArrayList<>();
        // Walks every org's list of ticked templates and builds one TemplateDelivery per template;
        // the allot org is always the logged-in org.
        for (List<PurchaseTemplate> templates : adapter.getTemplateMap().values()) {
            for (PurchaseTemplate template : templates) {
                TemplateDelivery delivery = new TemplateDelivery();
                delivery.setTemplateID(template.getTemplateID());
                delivery.setTemplateName(template.getTemplateName());
                delivery.setOrderTemplateType(template.getOrderTemplateType());
                delivery.setAllotID(UserConfig.getOrgID());
                delivery.setAllotName(UserConfig.getOrgName());
                delivery.setArrivalDate(orDate(template.getArrivalDate(), arrivalDate));
                // The start date falls back to today, not to the arrival date, while the end date
                // falls back to the next-arrival date.
                delivery.setStartDate(orDate(template.getStartDate(), new Date()));
                delivery.setEndDate(orDate(template.getEndDate(), nextDate));
                deliveries.add(delivery);
            }
        }
        // With nothing ticked, the step stops here with a toast asking the user to pick a
        // template.
        if (deliveries.isEmpty()) {
            ToastUtils.showToast(this, UserConfig.isVoucherFlow() ? "请选择采购模版" : "请选择订货模版");
            return;
        }
        // The startDate, endDate and executeDate extras come from the first delivery only. The
        // other deliveries' own dates travel only inside the template list.
        TemplateDelivery first = deliveries.get(0);
        Intent intent = new Intent(this, SmartBusinessEstimateActivity.class);
        intent.putParcelableArrayListExtra("template", deliveries);
        intent.putExtra("startDate", first.getStartDate());
        intent.putExtra("endDate", first.getEndDate());
        intent.putExtra("executeDate", first.getArrivalDate());
        // The bill category is read from the shared purchase cart manager at the moment the user
        // goes on.
        intent.putExtra("billCategory", PurchaseCartManager.INSTANCE.getCategoryCode());
        startActivity(intent);
    }

    /**
     * Keeps a template's own date string when it has one; a null or empty string falls back to the
     * given Date formatted as yyyyMMdd.
     */
    private static String orDate(String date, Date fallback) {
        return TextUtils.isEmpty(date) ? CalendarUtils.format(fallback, "yyyyMMdd") : date;
    }
}
