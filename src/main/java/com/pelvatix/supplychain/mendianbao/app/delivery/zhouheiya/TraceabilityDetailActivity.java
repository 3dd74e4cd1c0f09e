/*
 * Shows one traced goods line read-only: a header with the goods name and code, its batch number
 * and production date, then a list of its trace codes, each with its reason when it has one. The
 * caller packs the goods and two flags into the Intent through startForTransfer, and onCreate
 * reads the goods back from the extras to fill the views.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.LineItemDecoration;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.TraceAndReason;

/**
 * 溯源明细: one trace goods of a transfer out: the goods, its batch and production date above the
 * trace codes it carries, each with its reason; "canEdit" and "fromTransfer" are kept as the
 * caller handed them.
 */
public class TraceabilityDetailActivity extends BaseLoadActivity {

    /**
     * Packs the goods as a Parcelable extra under "goods", the key onCreate reads back, so both
     * sides must keep the same key.
     */
    public static void startForTransfer(DeliveryOrderGoods goods, boolean canEdit, boolean fromTransfer, Activity activity) {
        Intent intent = new Intent(activity, TraceabilityDetailActivity.class);
        intent.putExtra("goods", goods);
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("fromTransfer", fromTransfer);
        activity.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "溯源明细";
    }

    @Override
    public String getPageID() {
        return "TraceabilityDetailActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_titled_list);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("溯源明细");
        toolbar.showLeft(v -> finish());
        DeliveryOrderGoods goods = getIntent().getParcelableExtra("goods");
        // With no goods extra, the page keeps only its toolbar, and the title, subtitle and list
        // are never set up.
        if (goods == null) {
            return;
        }
        setText(R.id.txt_title, goods.getGoodsName() + "  " + goods.getGoodsCode());
        // A missing batch number or production date leaves its label followed by nothing instead
        // of printing "null".
        setText(R.id.txt_subtitle, "批次号：" + (goods.getBatchNumber() == null ? "" : goods.getBatchNumber())
                + "  生产日期：" + (goods.getProductionDate() == null ? "" : goods.getProductionDate()));
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        // The rows are the goods' own trace-and-reason list, and the adapter is attached to the
        // RecyclerView by bindToRecyclerView rather than setAdapter.
        new BaseQuickAdapter<TraceAndReason, BaseViewHolder>(R.layout.item_scan_list_line, goods.getTraceAndReasonList()) {
            @Override
            protected void convert(BaseViewHolder helper, TraceAndReason item) {
                // A null or empty reason gives an empty description, and setGone keeps that
                // description visible only when the reason has text.
                helper.setText(R.id.txt_name, item.getTraceCode())
                        .setText(R.id.txt_desc, TextUtils.isEmpty(item.getReason()) ? "" : item.getReason())
                        .setGone(R.id.txt_desc, !TextUtils.isEmpty(item.getReason()));
            }
        }.bindToRecyclerView(recyclerView);
    }
}
