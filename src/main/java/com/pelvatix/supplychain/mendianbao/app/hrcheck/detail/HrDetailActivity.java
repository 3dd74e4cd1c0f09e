/*
 * Shows and edits one employee's attendance day, while HrDetailPresenter does the loading and the
 * submit. The presenter reads the employee id and work date back through getEmployeeId and
 * getWorkDate. It answers through the view callbacks: showEditDetail for the stored record,
 * showDetail for a newly picked work order, showHoliday, and onSaveSuccess. The picked work order
 * id and holiday are held in fields until save copies them onto the presenter's detail. The audit
 * rows live twice, as views in auditLayout and as the auditViews list, and both are rebuilt
 * together.
 */
package com.pelvatix.supplychain.mendianbao.app.hrcheck.detail;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.SingleSelectWindow;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshSchedule;
import com.pelvatix.supplychain.mendianbao.model.HrWorkDetail;
import com.pelvatix.supplychain.mendianbao.model.HrWorkHoliday;
import com.pelvatix.supplychain.mendianbao.model.HrWorkOrder;
import com.pelvatix.supplychain.util.CommonUitls;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤详情: one employee's day as the attendance check list hands it over (employee id and work
 * date), loaded by {@link HrDetailPresenter}: clock times, the work order of the day (another one
 * may be picked, which resets the periods), each period's clock-in and clock-out status
 * ({@link AuditInfoView}), late minutes when a period is abnormal, a holiday and a remark; saving
 * sends the audit and tells the list to reload.
 */
public class HrDetailActivity extends BaseLoadActivity implements HrDetailContract.IHrDetailView {

    public static final String EXTRA_EMPLOYEE_ID = "employeeId";
    public static final String EXTRA_WORK_DATE = "workDate";
    public static final String EXTRA_NAME = "name";

    private HrDetailPresenter presenter;
    private LinearLayout auditLayout;
    private TextView txtWork;
    private TextView txtHoliday;
    private EditText edtLateMins;
    private EditText edtRemark;
    /**
     * Same rows, same order as the children of auditLayout; save reads them in this order and
     * updateLateVisibility scans them all.
     */
    private final List<AuditInfoView> auditViews = new ArrayList<>();
    /**
     * Set from the loaded record and overwritten by a picked order, so the last one shown is what
     * save sends.
     */
    private String workId;
    /**
     * Stays null until a holiday is picked; save then leaves the record's own holiday info as it
     * was loaded.
     */
    private HrWorkHoliday holiday;

    @Override
    public String getPageName() {
        return "考勤详情";
    }

    @Override
    public String getPageID() {
        return "HrDetailActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("考勤详情");
        toolbar.showLeft(v -> finish());
        setText(R.id.txt_name, getIntent().getStringExtra(EXTRA_NAME));
        setText(R.id.txt_work_date, getWorkDate());
        auditLayout = findView(R.id.llayout_audit);
        txtWork = findView(R.id.txt_work);
        txtWork.setOnClickListener(v -> showWorkOrders());
        txtHoliday = findView(R.id.txt_holiday);
        txtHoliday.setOnClickListener(v -> showHolidays());
        edtLateMins = findView(R.id.edt_late_mins);
        edtRemark = findView(R.id.edt_remark);
        setOnClickListener(R.id.btn_save, v -> save());

        presenter = HrDetailPresenter.newInstance();
        // The view is registered before start, so whatever start loads has a view to be delivered
        // to.
        presenter.register(this);
        presenter.start();
    }

    /**
     * An empty or unloaded order list makes the tap do nothing. Picking an order shows it at once
     * and asks the presenter for that order's periods, which come back through showDetail.
     */
    private void showWorkOrders() {
        List<HrWorkOrder> orders = presenter.getWorkOrderList();
        if (CommonUitls.isCollectionEmpty(orders)) {
            return;
        }
        SingleSelectWindow<HrWorkOrder> window = new SingleSelectWindow<>(this, new ArrayList<>(orders),
                HrWorkOrder::getWorkInfo);
        window.setOnSingleSelectListener(order -> {
            showWorkOrder(order);
            presenter.loadWorkDetail(order.getWorkId());
        });
        window.showAsDropDownFix(txtWork, Gravity.END);
    }

    /**
     * Unlike work orders, an empty holiday list starts a load and opens nothing on this tap; a
     * later tap finds the list filled.
     */
    private void showHolidays() {
        List<HrWorkHoliday> holidays = presenter.getHolidayList();
        if (CommonUitls.isCollectionEmpty(holidays)) {
            presenter.loadHolidayList();
            return;
        }
        SingleSelectWindow<HrWorkHoliday> window = new SingleSelectWindow<>(this, new ArrayList<>(holidays),
                HrWorkHoliday::getHolidayName);
        // The current pick is marked in the window; with none picked yet, null is passed.
        window.setSelected(holiday);
        window.setOnSingleSelectListener(this::showHoliday);
        window.showAsDropDownFix(txtHoliday, Gravity.END);
    }

    private void save() {
        HrWorkDetail detail = presenter.getDetail();
        // Nothing is sent until the presenter holds a loaded detail.
        if (detail == null) {
            return;
        }
        List<HrWorkDetail.AuditInfoBean> auditInfo = new ArrayList<>();
        for (AuditInfoView view : auditViews) {
            auditInfo.add(view.getData());
        }
        detail.setAuditInfo(auditInfo);
        detail.setWorkId(workId);
        // Late minutes are sent only while their row is shown; with every period normal, "" goes
        // out even if the hidden field still holds text.
        detail.setLateMins(findView(R.id.llayout_late).getVisibility() == View.VISIBLE ? edtLateMins.getText().toString().trim() : "");
        detail.setRemark(edtRemark.getText().toString().trim());
        if (holiday != null) {
            detail.setHolidayInfo(holiday.getHolidayName());
        }
        presenter.submitDetail(detail);
    }

    /**
     * Shows the late minutes field while any period is late on clock-in or early on clock-out.
     */
    public void updateLateVisibility() {
        boolean abnormal = false;
        for (AuditInfoView view : auditViews) {
            // Uses |= rather than a break, so every row is asked; one abnormal period out of three
            // is enough to show the field.
            abnormal |= view.hasAbnormal();
        }
        setVisible(R.id.llayout_late, abnormal);
    }

    private void bindAuditInfo(HrWorkDetail detail) {
        setText(R.id.txt_check_times, detail.getCheckTimes());
        // Both the layout and the list are cleared first, so rows from a previous order never
        // remain; a null audit list leaves no rows and hides the late field.
        auditLayout.removeAllViews();
        auditViews.clear();
        if (detail.getAuditInfo() != null) {
            for (HrWorkDetail.AuditInfoBean info : detail.getAuditInfo()) {
                AuditInfoView view = new AuditInfoView(this);
                auditViews.add(view);
                auditLayout.addView(view);
                view.bindData(info);
            }
        }
        updateLateVisibility();
    }

    @Override
    public String getEmployeeId() {
        return getIntent().getStringExtra(EXTRA_EMPLOYEE_ID);
    }

    @Override
    public String getWorkDate() {
        return getIntent().getStringExtra(EXTRA_WORK_DATE);
    }

    @Override
    public void onSaveSuccess() {
        showToast("保存成功");
        // A plain (non-sticky) post, so only subscribers registered at this moment reload.
        EventBus.getDefault().post(new RefreshSchedule());
        finish();
    }

    @Override
    public void showWorkOrder(HrWorkOrder order) {
        workId = order.getWorkId();
        txtWork.setText(order.getWorkInfo());
    }

    @Override
    public void showEditDetail(HrWorkDetail workDetail) {
        if (workDetail == null) {
            return;
        }
        workId = workDetail.getWorkId();
        setText(R.id.txt_name, workDetail.getName());
        edtLateMins.setText(workDetail.getLateMins());
        edtRemark.setText(workDetail.getRemark());
        txtHoliday.setText(workDetail.getHolidayInfo());
        bindAuditInfo(workDetail);
    }

    @Override
    public void showDetail(HrWorkDetail detail) {
        if (detail != null) {
            bindAuditInfo(detail);
        }
    }

    @Override
    public void showHoliday(HrWorkHoliday holiday) {
        this.holiday = holiday;
        txtHoliday.setText(holiday.getHolidayName());
    }
}
