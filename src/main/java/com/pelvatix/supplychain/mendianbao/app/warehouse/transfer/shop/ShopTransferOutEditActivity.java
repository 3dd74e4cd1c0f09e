/*
 * Shows the child rows of one goods, each with batch, arrival date and quantity, and when editing
 * is allowed lets the quantities be changed and sent back. The child rows are objects inside the
 * deserialized detail, so the watchers change them in place, and posting the detail carries every
 * typed quantity. Without canEdit the boxes are disabled and the commit button is hidden, which
 * leaves the screen read-only.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya.RefreshTraceGoodsEvent;
import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;
import com.pelvatix.supplychain.util.CommonUitls;

import org.greenrobot.eventbus.EventBus;

/**
 * 调拨虚拟单品: one traced goods of a shop transfer out without scanned codes, with its child rows
 * (batch, arrival date, quantity). With "canEdit" the quantities can be changed; they go back to
 * the transfer as a sticky RefreshTraceGoodsEvent carrying the goods.
 */
public class ShopTransferOutEditActivity extends BaseLoadActivity {

    /**
     * Opens the screen for one detail; canEdit decides whether quantities can be changed and
     * confirmed.
     */
    public static void start(AddVoucherDetail detail, boolean canEdit, Activity activity) {
        Intent intent = new Intent(activity, ShopTransferOutEditActivity.class);
        intent.putExtra("detail", detail);
        intent.putExtra("canEdit", canEdit);
        activity.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "调拨虚拟单品";
    }

    @Override
    public String getPageID() {
        return "ShopTransferOutEditActivity";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_transfer_out_edit);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("调拨虚拟单品");
        toolbar.showLeft(v -> finish());
        // A copy made from the intent; changes reach the caller only through the event posted on
        // commit.
        AddVoucherDetail detail = (AddVoucherDetail) getIntent().getSerializableExtra("detail");
        // A missing extra means read-only.
        boolean canEdit = getIntent().getBooleanExtra("canEdit", false);
        setText(R.id.txt_goods_name, detail.getGoodsName());
        setText(R.id.txt_goods_code, detail.getGoodsCode());
        RecyclerView list = findView(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<AddVoucherDetail, BaseViewHolder> adapter = new BaseQuickAdapter<AddVoucherDetail, BaseViewHolder>(R.layout.item_shop_transfer_out_child) {
            @Override
            protected void convert(BaseViewHolder helper, AddVoucherDetail child) {
                // A null batch number or date shows as its label alone.
                helper.setText(R.id.txt_batch, "批次号：" + (child.getBatchNumber() == null ? "" : child.getBatchNumber()))
                        .setText(R.id.txt_production_date, "到货日期：" + (child.getProductionDate() == null ? "" : child.getProductionDate()))
                        .setText(R.id.txt_unit, child.getStandardUnit());
                EditText num = helper.getView(R.id.edt_num);
                // Recycled boxes keep the previous row's watcher, which is removed before setText
                // so the new text is not written into that row.
                Object old = num.getTag(R.id.purchase_edit_watcher);
                if (old != null) num.removeTextChangedListener((ITextWatcher) old);
                num.setText(CommonUitls.formatNumber(child.getGoodsNum()));
                // A disabled box still shows the quantity but takes no input.
                num.setEnabled(canEdit);
                // Empty or non-numeric text stores 0 as the child's quantity.
                ITextWatcher watcher = (Editable s) -> child.setGoodsNum(
                        TextUtils.isEmpty(s) || !CommonUitls.isValidNumber(s.toString()) ? 0 : Double.parseDouble(s.toString()));
                num.addTextChangedListener(watcher);
                num.setTag(R.id.purchase_edit_watcher, watcher);
            }
        };
        adapter.bindToRecyclerView(list);
        // A detail with no child list shows no rows.
        adapter.setNewData(CommonUitls.nullToEmpty(detail.getChildList()));
        // The commit button is shown only when editing is allowed.
        setVisible(R.id.btn_commit, canEdit);
        setOnClickListener(R.id.btn_commit, v -> {
            EventBus.getDefault().postSticky(new RefreshTraceGoodsEvent(detail));
            finish();
        });
    }
}
