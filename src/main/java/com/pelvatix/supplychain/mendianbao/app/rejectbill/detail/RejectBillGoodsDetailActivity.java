/*
 * Shows one goods row of a reject bill and, when opened as editable, lets the user change its
 * quantity, auxiliary quantity and remark. start passes the row in the intent as a Gson JSON
 * string, and onCreate parses it back, so this page works on its own object. Confirm writes the
 * edits into that object and posts it as a sticky DeliveryOrderGoods event before closing.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.pelvatix.supplychain.base.BaseLoadActivity;
import com.pelvatix.supplychain.base.widget.ToolbarNew;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoods;
import com.pelvatix.supplychain.util.CommonUitls;

import org.greenrobot.eventbus.EventBus;

/**
 * 退货品项详情: one goods row of a difference bill. Opened from the apply screen the quantity,
 * auxiliary quantity and remark can be changed; they go back to it as a sticky DeliveryOrderGoods.
 */
public class RejectBillGoodsDetailActivity extends BaseLoadActivity {

    /**
     * The page's own object, rebuilt from JSON; only the confirm button changes it.
     */
    private DeliveryOrderGoods item;

    public static void start(Context context, DeliveryOrderGoods item, boolean editable) {
        Intent intent = new Intent(context, RejectBillGoodsDetailActivity.class);
        // The row travels as a JSON string, so the page gets back exactly the fields Gson writes
        // and reads.
        intent.putExtra("item", new Gson().toJson(item));
        intent.putExtra("editable", editable);
        context.startActivity(intent);
    }

    @Override
    public String getPageName() {
        return "退货品项详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_bill_goods_detail);
        ToolbarNew toolbar = findView(R.id.toolbar);
        toolbar.setTitle("退货品项详情");
        toolbar.showLeft(v -> finish());
        item = new Gson().fromJson(getIntent().getStringExtra("item"), DeliveryOrderGoods.class);
        boolean editable = getIntent().getBooleanExtra("editable", false);
        setText(R.id.txt_goods_name, item.getGoodsName());
        setText(R.id.txt_goods_code, item.getGoodsCode());
        setText(R.id.txt_goods_unit, item.getStandardUnit());
        setText(R.id.txt_goods_price, item.getTaxPrice() == null ? "" : CommonUitls.formatNumber(item.getTaxPrice()));
        EditText num = findView(R.id.edt_goods_num);
        EditText auxiliary = findView(R.id.edt_auxiliary_num);
        EditText remark = findView(R.id.edt_remark);
        // The boxes show magnitudes: a stored -2 appears as 2, and a null value leaves the box
        // empty.
        num.setText(item.getGoodsNumber() == null ? "" : CommonUitls.formatNumber(Math.abs(item.getGoodsNumber())));
        auxiliary.setText(item.getAuxiliaryNum() == null ? "" : CommonUitls.formatNumber(Math.abs(item.getAuxiliaryNum())));
        remark.setText(item.getDetailRemark());
        // The auxiliary row appears only when the goods has an assist unit; its box is still read
        // on confirm even when hidden.
        setVisible(R.id.ll_auxiliary, !TextUtils.isEmpty(item.getAssistUnit()));
        num.setEnabled(editable);
        auxiliary.setEnabled(editable);
        remark.setEnabled(editable);
        // When not editable, the boxes are locked and confirm is hidden, so nothing can be posted.
        setVisible(R.id.btn_confirm, editable);
        // Applied quantities are kept negative, as the apply screen's rows keep them.
        setOnClickListener(R.id.btn_confirm, v -> {
            String text = num.getText().toString().trim();
            String aux = auxiliary.getText().toString().trim();
            double goodsNum;
            double auxNum;
            try {
                // Empty input saves 0; any typed value is stored as its negative magnitude, so 3
                // and -3 both become -3.
                goodsNum = TextUtils.isEmpty(text) ? 0 : -Math.abs(Double.parseDouble(text));
                auxNum = TextUtils.isEmpty(aux) ? 0 : -Math.abs(Double.parseDouble(aux));
            } catch (NumberFormatException e) {
                showToast("请输入正确的数值");
                return;
            }
            item.setGoodsNumber(goodsNum);
            item.setAuxiliaryNum(auxNum);
            item.setDetailRemark(remark.getText().toString().trim());
            // The object itself is the sticky event, so subscribers receive it by its type.
            EventBus.getDefault().postSticky(item);
            finish();
        });
    }
}
