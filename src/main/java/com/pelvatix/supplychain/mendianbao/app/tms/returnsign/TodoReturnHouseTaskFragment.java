/*
 * Shows a searchable list of transport tasks awaiting return-warehouse signing, filtered by
 * backStatus, the search box and a send-date range. Every query goes through the presenter's
 * loadTasks with the same four inputs, and results come back through showTasks. A query runs from
 * initData, pull-to-refresh, the keyboard search action and three EventBus events; the sticky
 * ShipOrderEvent also replaces the date range first. Row children open a sign-all confirmation, a
 * call-driver dialog or the detail activity. EventBus registration happens in onStart and is
 * undone in onDestroyView.
 */
package com.pelvatix.supplychain.mendianbao.app.tms.returnsign;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLazyFragment;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshTmsReturnSignEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.ReturnHouseTaskEvent;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.ShipOrderEvent;
import com.pelvatix.supplychain.mendianbao.model.tms.TaskForBackSignRes;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodoReturnHouseTaskFragment extends BaseLazyFragment implements TodoReturnHouseTaskContract.ITodoReturnHouseTaskView {
    private EditText deliveryNoEdit;
    private SmartRefreshLayout refreshLayout;
    private Context context;
    /**
     * Read from the arguments; sent as the status filter of each query, handed to the adapter and
     * forwarded to the detail activity.
     */
    private String backStatus;
    /**
     * Not used here beyond being forwarded to ReturnHouseSignItemActivity.
     */
    private String currentTask;
    /**
     * Both dates start as the current time in initViews, so the default range is today only. A
     * ShipOrderEvent replaces them and may leave them null if parsing fails; the presenter then
     * sends an empty string.
     */
    private Date startDate;
    private Date endDate;

    private TaskAdapter adapter;

    /**
     * Created and registered in onCreate; every query and sign-all goes through it.
     */
    private TodoReturnHouseTaskContract.ITodoReturnHouseTaskPresenter presenter;

    /**
     * Both values are read back in initViews. A null backStatus is sent as-is in the query; the
     * item footer with its sign button shows only for backStatus "31".
     */
    public static TodoReturnHouseTaskFragment newInstance(String backStatus, String currentTask) {
        TodoReturnHouseTaskFragment fragment = new TodoReturnHouseTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("backStatus", backStatus);
        bundle.putString("currentTask", currentTask);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView(View v) {
        deliveryNoEdit = v.findViewById(R.id.edt_deliveryNo);
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new LineItemDecoration());
        refreshLayout = v.findViewById(R.id.refreshLayout);

        // Pull-to-refresh reruns the same query; hideLoading later closes the header.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> queryTasks());
        // Only the keyboard's search action triggers a query; other action ids are ignored.
        // Returning false leaves the EditText's default handling in place.
        deliveryNoEdit.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                queryTasks();
            }
            return false;
        });

        // The adapter keeps its own copy of backStatus, taken once here, to decide whether each
        // row shows its footer.
        adapter = new TaskAdapter(backStatus);
        recyclerView.setAdapter(adapter);
        // Clicks arrive only for the three child ids registered in onCreateDefViewHolder and are
        // routed by view id.
        adapter.setOnItemChildClickListener((quickAdapter, view, i) -> {
            int id = view.getId();
            TaskForBackSignRes taskForBackSignRes = adapter.getItem(i);
            // BaseQuickAdapter.getItem yields null for a position outside its data, so a stale
            // click is dropped.
            if (taskForBackSignRes == null) {
                return;
            }
            if (id == R.id.btn_commit) {
                String deliveryNo = taskForBackSignRes.getDeliveryNo();
                String tips = "确认签收运输任务【" + deliveryNo + "】的所有返仓单吗？";

                SpannableString span = new SpannableString(tips);
                // highlight the delivery number inside the brackets
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4854EF")), 9, 9 + deliveryNo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TipsDialog.newBuilder(getActivity())
                        .setTitle("提示")
                        .setMessage(span)
                        .setButton((dialog, which) -> {
                            dialog.dismiss();
                            if (which == 1) {
                                // Signs every return-warehouse order of this task. On success the
                                // presenter calls showSignAllSuccess, which posts an event that
                                // reloads this list.
                                presenter.signAll(taskForBackSignRes.getDeliveryNo());
                            }
                        }, "取消", "签收")
                        .create()
                        .show();
            } else if (id == R.id.img_call) {
                // The dialog shows the bare phone number; on confirmation the number is dialled
                // through CommonUitls.callPhone.
                TipsDialog.newBuilder(getActivity())
                        .setTitle("联系司机")
                        .setMessage(taskForBackSignRes.getMobilePhone())
                        .setButton((dialog, which) -> {
                            dialog.dismiss();
                            if (which == 1) {
                                // requireActivity throws if the fragment is no longer attached
                                // when the button is pressed.
                                Activity activity = requireActivity();
                                String mobilePhone = taskForBackSignRes.getMobilePhone();
                                CommonUitls.callPhone(activity, mobilePhone);
                            }
                        }, "取消", "拨打")
                        .create()
                        .show();
            } else if (id == R.id.content) {
                // The detail screen receives the current date range, status and the tapped task.
                ReturnHouseSignItemActivity.start(context, startDate, endDate, backStatus, currentTask, taskForBackSignRes);
            }
        });
    }

    private void queryTasks() {
        // The search text is trimmed of surrounding whitespace before being sent as the query
        // condition.
        presenter.loadTasks(backStatus, deliveryNoEdit.getText().toString().trim(), startDate, endDate);
    }

    @Override
    public void showTasks(List<TaskForBackSignRes> tasks) {
        // setNewData replaces the whole list rather than appending; BaseQuickAdapter turns a null
        // list into an empty one.
        adapter.setNewData(tasks);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The presenter calls hideLoading on both success and error paths while the view is
        // active, so the refresh animation ends either way.
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected void initData() {
        presenter.loadTasks(backStatus, deliveryNoEdit.getText().toString().trim(), startDate, endDate);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        Bundle arguments = getArguments();
        if (arguments != null) {
            backStatus = arguments.getString("backStatus");
            currentTask = arguments.getString("currentTask");
        }
        // Both ends of the range are the current moment, which the presenter reduces to the same
        // yyyyMMdd day.
        startDate = new Date();
        endDate = new Date();
        // Inflated with no parent; the returned view becomes the fragment's content.
        View contentView = View.inflate(context, R.layout.fragment_tms_return_house_sign, null);
        initView(contentView);
        return contentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = TodoReturnHouseTaskPresenter.create();
        presenter.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onStart, so no event reaches this fragment after its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTmsReturnSignEvent event) {
        // Delivered on the main thread, so it can read the EditText and reload directly.
        presenter.loadTasks(backStatus, deliveryNoEdit.getText().toString().trim(), startDate, endDate);
    }

    /**
     * No threadMode is set, so this runs on the posting thread. showSignAllSuccess posts it from
     * the main-thread presenter callback.
     */
    @Subscribe
    public void onEvent(ReturnHouseTaskEvent event) {
        presenter.loadTasks(backStatus, deliveryNoEdit.getText().toString().trim(), startDate, endDate);
    }

    @Subscribe(sticky = true)
    public void onEvent(ShipOrderEvent event) {
        // Removing the sticky event stops it being delivered again on the next registration, such
        // as after onStart runs once more.
        EventBus.getDefault().removeStickyEvent(event);

        String startDateStr = event.getmStartDate();
        String endDateStr = event.getmEndDate();
        // Both strings are parsed with the yyyyMMdd pattern; the parsed dates are kept for later
        // queries and passed to the detail screen.
        startDate = CalendarUtils.parseDate(startDateStr, "yyyyMMdd");
        endDate = CalendarUtils.parseDate(endDateStr, "yyyyMMdd");

        presenter.loadTasks(backStatus, deliveryNoEdit.getText().toString().trim(), startDate, endDate);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so the check lets onStart run
        // repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void showSignAllSuccess() {
        // Broadcasting the sign-all success lets this and any other subscribed fragment refresh.
        EventBus.getDefault().post(new ReturnHouseTaskEvent());
    }

    /**
     * Binds one row per task; the row's footer, holding the sign button, depends on the status
     * given at construction.
     */
    private class TaskAdapter extends BaseQuickAdapter<TaskForBackSignRes, BaseViewHolder> {
        private String backStatus;
        TaskAdapter(String backStatus) {
            super(R.layout.item_tms_task_return_sign);
            this.backStatus = backStatus;
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskForBackSignRes item) {
            helper.setText(R.id.txt_date, formatSendDate(item.getDate()))
                    .setText(R.id.txt_deliveryNo, item.getDeliveryNo())
                    .setText(R.id.txt_driverName, buildDriverInfo(item))
                    .setText(R.id.txt_lineName, item.getLineName())
                    .setText(R.id.txt_backPickNum, CommonUitls.formatNumber(Double.valueOf(item.getBackPickNum()), 2))
                    .setGone(R.id.bottom_parent, TextUtils.equals(backStatus, "31"));
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Child click ids are registered once when a holder is created, not on every bind in
            // convert.
            BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
            baseViewHolder.addOnClickListener(R.id.btn_commit)
                    .addOnClickListener(R.id.img_call)
                    .addOnClickListener(R.id.content);
            return baseViewHolder;
        }
    }

    /**
     * Converts a yyyyMMdd string to yyyy.MM.dd; an unparsable value yields an empty string instead
     * of a broken date.
     */
    public static String formatSendDate(String date) {
        Date sendDate = CalendarUtils.parseDate(date, "yyyyMMdd");
        if (sendDate != null) {
            return CalendarUtils.formatDate(sendDate, "yyyy.MM.dd");
        }
        return "";
    }

    /**
     * Joins name, phone and plate, skipping empty parts: name "A", phone "123" and plate "P1" give
     * "A（123）/P1", while a plate alone gives "/P1". The phone sits in full-width parentheses.
     */
    public static String buildDriverInfo(TaskForBackSignRes task) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(task.getDriverName())) {
            builder.append(task.getDriverName());
        }
        if (!TextUtils.isEmpty(task.getMobilePhone())) {
            builder.append("（").append(task.getMobilePhone()).append("）");
        }
        if (!TextUtils.isEmpty(task.getPlateNumber())) {
            builder.append("/").append(task.getPlateNumber());
        }
        return builder.toString();
    }
}
