package com.pelvatix.supplychain.mendianbao.app.payrecords;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.base.widget.plugin.PluginFlowAdapter;
import com.pelvatix.supplychain.base.widget.plugin.PluginWindow;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.bean.payrecords.PayRecordData;
import com.pelvatix.supplychain.mendianbao.bean.payrecords.PayRecordRsp;
import com.pelvatix.supplychain.mendianbao.util.MessUtils;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists pay records page by page, with a period label, a running total and a filter window. Data
 * comes from the shared PayRecordPresenter.
 */
public class PayRecordsActivity extends BaseLoadActivity implements PayRecordContract.PayRecordView {

    ToolbarNew toolbarNew;
    TextView periodTv;
    TextView totalPayAmountTv;
    RecyclerView payRecordRv;
    ImageView emptyView;
    PayRecordContract.PayRecordsPresenter presenter;
    MyAdapter adapter;
    private LinearLayoutManager layoutManager;
    private PluginWindow filterWindow;

    /**
     * Without the query right, a warning is shown and the screen is never started.
     */
    public static void start(Context context) {
        if (!RightUtils.checkRight("mendianbao.zhifujilu.query")) {
            ToastUtils.showWarning(context, "您没有支付记录查看权限");
            return;
        }
        Intent intent = new Intent(context, PayRecordsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_records);
        ButterKnife.bind(this);
        setupViews();

        // register must come before loadNextPage, because requestRecords dereferences the
        // registered view for the loading state and callbacks.
        presenter = PayRecordPresenter.getInstance();
        presenter.register(this);
        presenter.loadNextPage();
    }

    private void setupViews() {
        toolbarNew.setTitle("支付记录");
        toolbarNew.showLeft(v -> onBackPressed());
        toolbarNew.showRight(R.drawable.shaixuan, v -> showFilter());
        adapter = new MyAdapter();
        adapter.setOnItemClickListener(rsp -> {
            // Posted sticky so the detail screen can receive the record after it starts and
            // subscribes.
            EventBus.getDefault().postSticky(rsp);
            startActivity(new Intent(this, PayRecordDetailActivity.class));
        });
        payRecordRv.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(this);
        payRecordRv.setLayoutManager(layoutManager);

        payRecordRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int type) {

                // This runs on every scroll state change, so repeated calls are expected.
                // loadRecords itself stops once the loaded count reaches the stored limit. With 30
                // records the threshold is 20, so a last visible position of 20 or more triggers a
                // load. With fewer than 10 records the threshold is negative, so any change
                // triggers.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int lastLoadItemPosition = adapter.getRecords().size() - 10;
                if (lastVisibleItemPosition >= lastLoadItemPosition) {
                    // 滑动到距底部10条以内时加载下一页
                    presenter.loadRecords();
                }
            }
        });
    }

    private void updatePeriod() {
        String startDate = CalendarUtils.format(presenter.getStartDate(), "yyyy.MM.dd");
        String endDate = CalendarUtils.format(presenter.getEndDate(), "yyyy.MM.dd");
        periodTv.setText(startDate + "-" + endDate);
    }

    private void showFilter() {
        // The window is built once and reused, so selections persist between openings. The
        // presenter's dates are read only at that first build.
        if (filterWindow == null) {
            Date startDate = presenter.getStartDate();
            Date endDate = presenter.getEndDate();
            List<String> flows = Arrays.asList("全部", "订单支付", "订单退款");
            filterWindow = PluginWindow.newBuilder(this)
                    .bindDateInterval(startDate, endDate)
                    .bindFlow("支付类型", true, flows, new PluginFlowAdapter.StringFlowWrapper())
                    .bindEdit("支付流水号")
                    .bindEdit("采购单号")
                    .create();
            filterWindow.setOnSelectListener(selected -> {
                LogUtil.log("PayRecordsActivity", selected.toString());

                presenter.onFilterSelected(selected);
                filterWindow.dismiss();
            });
        }

        filterWindow.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears the presenter singleton and its state, so reopening the screen starts a
        // fresh query.
        presenter.refresh();
    }

    @Override
    public void showPayRecords(PayRecordData t) {

        updatePeriod();
        // The total is updated even when the list is empty.
        totalPayAmountTv.setText(MessUtils.formatAmount(t.getChargeAmount()));

        if (CommonUitls.isEmpty(t.getRecords())) {
            payRecordRv.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            payRecordRv.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // The adapter receives the presenter's own list reference.
            adapter.setNewData(t.getRecords());
        }
    }

    interface onItemClick<T> {
        void onClick(T t);
    }

    static class MyAdapter extends RecyclerView.Adapter<PayRecordHolder> {
        private List<PayRecordRsp> records = new ArrayList<>();
        private onItemClick<PayRecordRsp> clickListener;

        public List<PayRecordRsp> getRecords() {
            return records;
        }

        @Override
        public void onBindViewHolder(@NonNull PayRecordHolder holder, int position) {
            PayRecordRsp record = records.get(position);
            holder.payTypeTv.setText(MessUtils.getOrderTypeText(record.getPayType()));
            holder.paySourceTv.setText(CommonUitls.getPaymentWayName(record.getPaymentWay()));
            // payType 1 is shown as an outgoing amount, grey with a minus sign. Every other type
            // is shown as incoming, red with a plus sign.
            if (record.getPayType() == 1) {
                holder.paymentAmountTv.setTextColor(Color.parseColor("#3D4049"));
                holder.paymentAmountTv.setText("-" + NumberUtils.formatNumber(record.getPaymentAmount()));
            } else {
                holder.paymentAmountTv.setTextColor(Color.parseColor("#F16565"));
                holder.paymentAmountTv.setText("+" + NumberUtils.formatNumber(record.getPaymentAmount()));
            }
            holder.serialCodeTv.setText(record.getPayRefundKey());
            holder.timeTv.setText(CalendarUtils.format(CalendarUtils.parseDate(record.getActionTime()), "yyyy.MM.dd HH:mm:ss"));
            holder.billNoTv.setText(record.getBillNo());
            // The listener captures the record bound at this position, and rebinding replaces it.
            holder.recordGroupLl.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(record);
                }
            });
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        public void setOnItemClickListener(onItemClick<PayRecordRsp> listener) {
            this.clickListener = listener;
        }

        @NonNull
        @Override
        public PayRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_record_item_layout, parent, false);
            return new PayRecordHolder(view);
        }

        /**
         * This replaces the list reference without copying it, then redraws everything.
         */
        public void setNewData(List<PayRecordRsp> records) {
            this.records = records;
            notifyDataSetChanged();
        }
    }

    static class PayRecordHolder extends RecyclerView.ViewHolder {
        private TextView payTypeTv;
        private TextView paySourceTv;
        private TextView paymentAmountTv;
        private TextView serialCodeTv;
        private TextView timeTv;
        private TextView billNoTv;
        private ViewGroup recordGroupLl;

        public PayRecordHolder(@NonNull View itemView) {
            super(itemView);
            payTypeTv = itemView.findViewById(R.id.payTypeTv);
            paySourceTv = itemView.findViewById(R.id.paySourceTv);
            paymentAmountTv = itemView.findViewById(R.id.paymentAmountTv);
            serialCodeTv = itemView.findViewById(R.id.serialCodeTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            billNoTv = itemView.findViewById(R.id.billNoTv);
            recordGroupLl = itemView.findViewById(R.id.recordGroupLl);
        }
    }
}
