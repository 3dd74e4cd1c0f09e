/*
 * Shows the paged list of inventory batches and serves as the view for RisInventoryBatchPresenter.
 * onCreate wires the list, refresh layout and filter, then asks for page one. The presenter reads
 * the filter back through the getters and pushes each page into showBatches. showBatches replaces
 * or appends rows, toggles load-more and the footer, and opens a pending batch task once. Filter
 * choices from the lazily built PluginWindow are kept in four string fields and trigger a fresh
 * refresh. Tapping a row opens the detail screen for status 4 and the task screen otherwise.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.base.widget.plugin.PluginFlowAdapter;
import com.pelvatix.supplychain.base.widget.plugin.PluginWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.ris.BatchInfoBean;
import com.pelvatix.supplychain.mendianbao.ris.inventory.add.RisInventoryAddActivity;
import com.pelvatix.supplychain.mendianbao.ris.inventory.detail.RisInventoryBatchDetailActivity;
import com.pelvatix.supplychain.mendianbao.ris.inventory.task.RisInvTaskActivity;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 批次列表
 */
public class RisInventoryBatchActivity extends BaseLoadActivity implements RisInventoryBatchContract.IRisInventoryView {
    private RisInventoryBatchPresenter presenter;
    private PluginWindow filterWindow;
    private SmartRefreshLayout refreshLayout;
    private ListAdapter adapter;
    /**
     * These filter values are sent with every request. They start empty and are set from the
     * filter window's selection, and startDate and endDate fall back to defaults in their getters
     * while empty.
     */
    private String inventoryType = "";
    private String auditStatus = "";
    private String startDate = "";
    private String endDate = "";
    private View footerView;

    /**
     * 打开批次列表
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, RisInventoryBatchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开批次列表，加载完成后进入该批次的任务
     */
    public static void launchWithBatchId(Context context, String batchId) {
        // The extra key must match the one read in onCreate and onNewIntent.
        Intent intent = new Intent(context, RisInventoryBatchActivity.class);
        intent.putExtra("inventoryBillBatchID", batchId);
        context.startActivity(intent);
    }

    /**
     * Batch id whose task screen opens after the next list result; showBatches clears it after one
     * use.
     */
    private String pendingBatchId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_inventory_batch);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#EAEDF2"));
        // create registers this activity as the presenter's view, so the getters below supply each
        // request's filter values.
        presenter = RisInventoryBatchPresenter.create(this);
        findViewById(R.id.txt_title).setOnClickListener(v -> finish());
        findViewById(R.id.img_filter).setOnClickListener(v -> showFilterWindow());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new SimpleDecoration(0, AutoSizeUtils.dp2px(this, 5)));
        adapter = new ListAdapter();
        // The adapter shows this while it has no rows; its add button and the footer both open the
        // add screen.
        View empty = new RisEmptyView(this);
        empty.findViewById(R.id.frame_add).setOnClickListener(v -> {
            RisInventoryAddActivity.start(this);
        });
        adapter.setEmptyView(empty);
        footerView = findViewById(R.id.footerView);
        footerView.setOnClickListener(v -> {
            RisInventoryAddActivity.start(this);
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            BatchInfoBean data = adapter.getItem(position);
            if (data == null) {
                return;
            }
            // statusText labels status "4" as 已审核. Such rows open the detail screen with the whole
            // bean, and every other status opens the task screen by batch id.
            if (TextUtils.equals(data.getBatchStatus(), "4")) {
                RisInventoryBatchDetailActivity.start(this,data);
            } else {
                RisInvTaskActivity.start(this, data.getInventoryBillBatchID());
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh reloads page one without the loading dialog, and load-more asks for the
        // page after the last one shown.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                presenter.refresh(false);
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                presenter.loadNextPage();
            }
        });
        // Only a fresh launch reads the extra. On recreation savedInstanceState is non-null, so
        // the task screen is not opened a second time.
        if (savedInstanceState == null) {
            pendingBatchId = getIntent().getStringExtra("inventoryBillBatchID");
        }
        presenter.refresh(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance reads the batch id from the new intent here; a fresh instance reads it
        // in onCreate.
        pendingBatchId = intent.getStringExtra("inventoryBillBatchID");
        // Reloads with the loading indicator so the next showBatches opens the task for the new
        // id.
        presenter.refresh(true);
    }

    private void showFilterWindow() {
        // The window is built once and then kept, so each later opening keeps the previous
        // selections.
        if (filterWindow == null) {
            // The initial interval runs from the first day of the current month to now, the same
            // range getStartDate and getEndDate fall back to.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            filterWindow = PluginWindow.newBuilder(this)
                    .bindDateInterval(calendar.getTime(), new Date())
                    .bindFlow("盘点类型", true,
                            Arrays.asList("全部", "单品", "类别", "全场"),
                            new PluginFlowAdapter.FlowWrapper<String>() {
                                @Override
                                public String getID(@NotNull String s) {
                                    // Maps each label to the inventory type code sent to the
                                    // server; 全部 and any other label map to an empty string.
                                    switch (s) {
                                        case "单品":
                                            return "5";
                                        case "类别":
                                            return "6";
                                        case "全场":
                                            return "7";
                                        default:
                                            return "";
                                    }
                                }

                                @Override
                                public String getName(@NotNull String s) {
                                    return s;
                                }
                            })
                    .bindFlow("审核状态", true,
                            Arrays.asList("全部", "未开始", "进行中", "待审核", "已审核"),
                            new PluginFlowAdapter.FlowWrapper<String>() {
                                @Override
                                public String getID(@NotNull String s) {
                                    // Maps each label to the status code sent as batchStatus.
                                    // These are the same codes statusText turns back into labels.
                                    switch (s) {
                                        case "未开始":
                                            return "1";
                                        case "进行中":
                                            return "2";
                                        case "待审核":
                                            return "3";
                                        case "已审核":
                                            return "4";
                                        default:
                                            return "";
                                    }
                                }

                                @Override
                                public String getName(@NotNull String s) {
                                    return s;
                                }
                            })
                    .create();
            // On confirm the window closes, the dates and both flow ids are stored, and page one
            // reloads with the loading indicator.
            filterWindow.setOnSelectListener(project -> {
                filterWindow.dismiss();
                startDate = CalendarUtils.toDateString(project.getStartDate());
                endDate = CalendarUtils.toDateString(project.getEndDate());
                // Flows are keyed by the titles passed to bindFlow, so these keys must stay
                // identical to those titles.
                inventoryType = String.valueOf(project.getFlows().get("盘点类型"));
                auditStatus = String.valueOf(project.getFlows().get("审核状态"));
                presenter.refresh(true);
            });
        }
        filterWindow.show();
    }

    @Override
    public void showBatches(List<BatchInfoBean> batches, boolean isAppend, int total) {
        // An appended empty page leaves the rows unchanged. A first page always replaces the rows,
        // even when it is empty, and an empty list brings up the empty view.
        if (isAppend) {
            if (!CommonUitls.isCollectionEmpty(batches)) {
                adapter.addData(batches);
            }
        } else {
            adapter.setNewData(batches);
        }
        // Load-more stays enabled while fewer rows are shown than the server total. With a total
        // of 60 it is on after 25 and 50 rows and off at 60.
        refreshLayout.setEnableLoadMore(adapter.getItemCount() != total);
        // Fires on the first result after a launch with an id, whether or not that batch is in the
        // list. It is then cleared so later loads don't reopen the task.
        if (!TextUtils.isEmpty(pendingBatchId)) {
            RisInvTaskActivity.start(RisInventoryBatchActivity.this, pendingBatchId);
            pendingBatchId = "";
        }

        // The footer add button is hidden while the list is empty, because the empty view carries
        // its own add button.
        if (CommonUitls.isCollectionEmpty(adapter.getData())) {
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        // The presenter calls hideLoading when every request ends, so this also stops the
        // pull-to-refresh or load-more animation.
        super.hideLoading();
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public String getStartDate() {
        // Falls back to the first day of the current month when no date was chosen.
        if (!TextUtils.isEmpty(startDate)) {
            return startDate;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return CalendarUtils.toDateString(calendar.getTime());
    }

    @Override
    public String getEndDate() {
        if (!TextUtils.isEmpty(endDate)) {
            return endDate;
        }
        // Falls back to today when no end date was chosen.
        return CalendarUtils.toDateString(new Date());
    }

    @Override
    public String getAuditStatus() {
        return auditStatus;
    }

    @Override
    public String getInventoryType() {
        return inventoryType;
    }

    /**
     * Binds one BatchInfoBean per row into item_ris_inventory_batch; the batch status code drives
     * the label, colors, visibility and icon.
     */
    private static class ListAdapter extends BaseQuickAdapter<BatchInfoBean, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_ris_inventory_batch);
        }

        private int statusColor(BatchInfoBean item) {
            String color = "";
            // Status 4 and any unknown code share the default color.
            switch (item.getBatchStatus()) {
                case "1":
                    color = "#F7A94A";
                    break;
                case "2":
                    color = "#42BEA6";
                    break;
                case "3":
                    color = "#FF4C4C";
                    break;
                default:
                    color = "#9CA2AE";
                    break;
            }
            return Color.parseColor(color);
        }

        private String statusText(BatchInfoBean item) {
            // An unknown code gives an empty label.
            switch (item.getBatchStatus()) {
                case "1":
                    return "未开始";
                case "2":
                    return "进行中";
                case "3":
                    return "待审核";
                case "4":
                    return "已审核";
                default:
                    return "";
            }
        }

        /**
         * Produces "<creator>创建 " and appends "<actioner>审批" only when actionBy is non-empty.
         */
        private String createByText(BatchInfoBean item) {
            StringBuilder builder = new StringBuilder();
            builder.append(item.getCreateBy());
            builder.append("创建 ");
            if (!TextUtils.isEmpty(item.getActionBy())) {
                builder.append(item.getActionBy());
                builder.append("审批");
            }
            return builder.toString();
        }

        private SpannableString buildInfoSpan(BatchInfoBean item) {
            // Builds "<tag><num>     分量单 <records>", adding "     盈亏金额 <rate>" for status 4. Type
            // 6 changes the tag to 类别, and type 7 shows 全场 in place of the goods count.
            String tag = "品项 ";
            String num = item.getGoodsNum();
            if (TextUtils.equals(item.getInventoryType(), "6")) {
                tag = "类别 ";
            }
            if (TextUtils.equals(item.getInventoryType(), "7")) {
                num = "全场";
            }
            String recordNum = item.getRecordsNum();
            String rate = "";
            String suffix = "     分量单 " + recordNum;
            if (TextUtils.equals(item.getBatchStatus(), "4")) {
                // With prices hidden the amount becomes "*", which still gets the highlight below.
                rate = UserConfig.isShowPrice() ? ("¥" + CommonUitls.formatAmount(item.getWinLostAmount())) : "*";
                suffix += "     盈亏金额 ";
                suffix += rate;
            }
            String content = tag + num + suffix;
            SpannableString spannableString = new SpannableString(content);
            // Highlights the count right after the tag. With tag "品项 " (3 chars) and num "12", the
            // span covers offsets 3 to 5.
            spannableString.setSpan(new RelativeSizeSpan(1.2f), tag.length(), tag.length() + num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3D4049")), tag.length(), tag.length() + num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 9 is the length of "     分量单 " (five spaces, three characters, one space), so the
            // records count starts at tag + num + 9. In the example, records "3" spans 14 to 15.
            // Changing that prefix means changing this offset.
            spannableString.setSpan(new RelativeSizeSpan(1.2f), tag.length() + num.length() + 9, tag.length() + num.length() + 9 + recordNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3D4049")), tag.length() + num.length() + 9, tag.length() + num.length() + 9 + recordNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(rate)) {
                // The rate is always the last text, so its span is measured back from the end of
                // the string.
                spannableString.setSpan(new RelativeSizeSpan(1.2f), spannableString.length() - rate.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3D4049")), spannableString.length() - rate.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            return spannableString;
        }

        private int recordsColor(BatchInfoBean item) {
            // Status 2 gets its own color, and every other status shares the default also used by
            // statusColor.
            return Color.parseColor("2".equals(item.getBatchStatus()) ? "#42BEA6" : "#9CA2AE");
        }

        private String timeText(BatchInfoBean item) {
            StringBuilder builder = new StringBuilder();
            // Both times are parsed and reformatted. An empty result drops its part, so a batch
            // without an action time shows only the start.
            String create = CalendarUtils.format(CalendarUtils.parseDate(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss");
            String action = CalendarUtils.format(CalendarUtils.parseDate(item.getActionTime()), "yyyy-MM-dd HH:mm:ss");
            if (!TextUtils.isEmpty(create)) {
                builder.append("开始");
                builder.append(create);
            }
            if (!TextUtils.isEmpty(action)) {
                builder.append(" - ");
                builder.append("结束");
                builder.append(action);
            }
            return builder.toString();
        }

        @Override
        protected void convert(BaseViewHolder helper, BatchInfoBean item) {
            helper.setText(R.id.txt_batchNo, item.getBatchNo())
                    .setText(R.id.txt_time, timeText(item))
                    .setText(R.id.txt_info, buildInfoSpan(item))
                    .setText(R.id.txt_goodsNames, item.getGoodsNames())
                    .setText(R.id.txt_batchStatus, statusText(item))
                    .setTextColor(R.id.txt_batchStatus, statusColor(item))
                    .setText(R.id.txt_createBy, createByText(item))
                    .setTextColor(R.id.txt_recordsStr, recordsColor(item))
                    .setText(R.id.txt_recordsStr, item.getRecordsStr());
            // The goods-names group's flag depends on the type not being 7. The records label's
            // flag depends on the status being 2 or 3.
            helper.setGone(R.id.group_goodsNames, !TextUtils.equals(item.getInventoryType(), "7"))
                    .setGone(R.id.txt_recordsStr, TextUtils.equals(item.getBatchStatus(),"2") || TextUtils.equals(item.getBatchStatus(),"3"));
            ((TextView)helper.getView(R.id.txt_recordsStr)).setCompoundDrawablesWithIntrinsicBounds(TextUtils.equals(item.getBatchStatus(),"2") ? R.drawable.ic_ris_status2 : R.drawable.icon_create_new,0,0,0);

        }
    }
}
