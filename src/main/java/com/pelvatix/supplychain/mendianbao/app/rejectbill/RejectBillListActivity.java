/*
 * Lists reject bills page by page through RejectBillListPresenter. The presenter pulls the date
 * range and status code from this view's getters and pushes results back through updateList. A
 * lazily built filter window sets those three fields and triggers a full refresh, and
 * pull-to-refresh, load-more and RefreshHrList events also go through the presenter. Tapping a row
 * opens its detail page, and tapping its reason text shows the rejection reason in a dialog. The
 * "add" actions on the toolbar and on the empty view share a permission check before opening the
 * voucher screen.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.SimpleDecoration;
import com.pelvatix.supplychain.base.widget.plugin.PluginFlowAdapter;
import com.pelvatix.supplychain.base.widget.plugin.PluginWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.rejectbill.detail.RejectBillDetailActivity;
import com.pelvatix.supplychain.mendianbao.app.voucherlist.AllVoucherActivity;
import com.pelvatix.supplychain.mendianbao.bean.event.refresh.RefreshHrList;
import com.pelvatix.supplychain.mendianbao.bean.rejectbill.RejectBillResp;
import com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer.ShopStorerPresenter;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Desc: 拒收单列表
 */
public class RejectBillListActivity extends BaseLoadActivity implements RejectBillListContract.IRisInventoryView {

    private RejectBillListPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private ListAdapter adapter;
    private PluginWindow filterWindow;
    /**
     * Empty means no status filter; it is filled from the filter window with a code produced by
     * getID.
     */
    private String statusFilter = "";
    /**
     * Empty start and end dates make the getters fall back to today's date.
     */
    private String startDate = "";
    private String endDate = "";

    public static void start(Context context) {
        Intent starter = new Intent(context, RejectBillListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_bill_list);
        // Registered here and unregistered in onDestroy so RefreshHrList events reload the list
        // only while this page exists.
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#EAEDF2"));
        presenter = RejectBillListPresenter.newInstance(this);
        findViewById(R.id.txt_title).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.img_filter).setOnClickListener(v -> {
            showFilter();
        });
        findViewById(R.id.img_add).setOnClickListener(v -> openAddVoucher());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new SimpleDecoration(0, AutoSizeUtils.dp2px(this, 5)));
        adapter = new ListAdapter();
        View emptyView = new RejectBillEmptyView(this);
        // The empty view offers the same add action as the toolbar icon.
        emptyView.findViewById(R.id.txt_add_reject_bill).setOnClickListener(v -> openAddVoucher());
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        // The lambda parameter named adapter shadows the field, so the field is read through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            RejectBillResp item = this.adapter.getItem(position);
            if (item != null) {
                // billID must be numeric text, otherwise Long.parseLong throws.
                RejectBillDetailActivity.start(this, Long.parseLong(item.getBillID()));
            }
        });
        // Only child clicks registered in onCreateDefViewHolder arrive here, which here means the
        // reason text.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            RejectBillResp item = this.adapter.getItem(position);
            if (item != null) {
                TipsDialog.newBuilder(this)
                        .setTitle("驳回原因")
                        .setMessage(item.getReason())
                        .setButton((dialog, which) -> {
                            dialog.dismiss();
                        }, "确定")
                        .create()
                        .show();
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        // onRefresh handles pull to refresh and onLoadMore handles load more; refresh(false) is
        // passed here, while first load, filters and events pass true.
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
        presenter.refresh(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void openAddVoucher() {
        // Without the add right the user just gets a toast and no screen opens.
        if (!RightUtils.checkRight("mendianbao.chayidan.add")) {
            showToast("您没有申请单的添加权限");
            return;
        }
        AllVoucherActivity.start(this, ShopStorerPresenter.TYPE_QUARTER);
    }

    private void showFilter() {
        if (filterWindow == null) {
            // Built once and reused, and its date interval starts at today for both ends.
            filterWindow = PluginWindow.newBuilder(this)
                    .bindDateInterval(new Date(), new Date())
                    .bindFlow("审核结果", true, Arrays.asList("全部", "未处理", "已审核", "审核通过", "已驳回", "已推送商城", "未推送至商城", "商城驳回", "商城已审核", "司机已提货"),
                            new PluginFlowAdapter.FlowWrapper<String>() {
                                @Override
                                public String getID(String s) {
                                    // These codes match the statuses decoded by getStatusText;
                                    // "全部" falls to the default and yields the empty code, meaning
                                    // all statuses.
                                    switch (s) {
                                        case "未处理":
                                            return "1";
                                        case "已审核":
                                            return "2";
                                        case "审核通过":
                                            return "4";
                                        case "已驳回":
                                            return "12";
                                        case "已推送商城":
                                            return "14";
                                        case "未推送至商城":
                                            return "16";
                                        case "商城驳回":
                                            return "17";
                                        case "商城已审核":
                                            return "-1";
                                        case "司机已提货":
                                            return "27";
                                        default:
                                            return "";
                                    }
                                }

                                @Override
                                public String getName(String s) {
                                    return s;
                                }
                            })
                    .create();
            // A selection replaces all three query fields and reloads from the first page.
            filterWindow.setOnSelectListener(result -> {
                filterWindow.dismiss();
                startDate = CalendarUtils.formatDate(result.getStartDate());
                endDate = CalendarUtils.formatDate(result.getEndDate());
                statusFilter = String.valueOf(result.getFlows().get("审核结果"));
                presenter.refresh(true);
            });
        }
        filterWindow.show();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends any running pull or load-more animation once the presenter finishes loading.
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void updateList(List<RejectBillResp> infos, boolean isLoadMore, int totalCount) {
        // A load-more page is appended and a null or empty one is ignored, while any other result
        // replaces the whole list.
        if (isLoadMore) {
            if (!CommonUitls.isCollectionEmpty(infos))
                adapter.addData(infos);
        } else {
            adapter.setNewData(infos);
        }
        // Load-more stays on until the shown count equals the server total, e.g. 20 of 45 leaves
        // it on and 45 of 45 turns it off.
        refreshLayout.setEnableLoadMore(adapter.getItemCount() != totalCount);
    }

    @Override
    public String getStartDate() {
        if (!TextUtils.isEmpty(startDate))
            return startDate;
        return CalendarUtils.formatDate(new Date());
    }

    @Override
    public String getEndDate() {
        if (!TextUtils.isEmpty(endDate))
            return endDate;
        return CalendarUtils.formatDate(new Date());
    }

    @Override
    public String getStatusFilter() {
        return statusFilter;
    }

    @Subscribe
    public void onEvent(RefreshHrList event) {
        presenter.refresh(true);
    }

    /**
     * Static, so it holds no reference to the activity; rows come from item_reject_bill.
     */
    public static class ListAdapter extends BaseQuickAdapter<RejectBillResp, BaseViewHolder> {

        public ListAdapter() {
            super(R.layout.item_reject_bill);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
            // Registered per holder so taps on the reason text reach the activity's child-click
            // listener.
            baseViewHolder.addOnClickListener(R.id.txt_reason);
            return baseViewHolder;
        }

        @Override
        protected void convert(BaseViewHolder helper, RejectBillResp item) {
            // setGone shows the reason group and the remark only when their text is non-empty.
            helper.setText(R.id.txt_billNo, item.getBillNo())
                    .setText(R.id.txt_billStatus, getStatusText(item))
                    .setText(R.id.txt_billCreateTime, formatCreateTime(item))
                    .setText(R.id.txt_billCreateBy, item.getBillCreateBy())
                    .setText(R.id.txt_reason, "驳回原因：" + item.getReason())
                    .setGone(R.id.group_reason, !TextUtils.isEmpty(item.getReason()))
                    .setText(R.id.txt_billRemark, item.getBillRemark())
                    .setGone(R.id.txt_billRemark, !TextUtils.isEmpty(item.getBillRemark()));
        }

        private String formatCreateTime(RejectBillResp item) {
            // Reparses the raw create time and reformats it with seconds for display.
            return CalendarUtils.format(CalendarUtils.parseDate(item.getBillCreateTime()), "yyyy-MM-dd HH:mm:ss");
        }

        /**
         * Status codes with no case here give an empty label.
         */
        public static String getStatusText(RejectBillResp item) {
            switch (item.getBillStatus()) {
                case -1:
                    return "商城已审核";
                case 1:
                    return "未处理";
                case 2:
                    return "已审核";
                case 4:
                    return "审核通过";
                case 12:
                    return "已驳回";
                case 14:
                    return "已推送商城";
                case 16:
                    return "未推送至商城";
                case 17:
                    return "商城驳回";
                case 27:
                    return "司机已提货";
            }
            return "";
        }
    }
}
