/*
 * Renders scanned bill details as rows with name, description, unit, code and an editable
 * quantity. Recycled rows reuse their EditText, so each bind swaps the text watcher kept in that
 * view's tag.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.scan;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.List;

public class ScanBillAdapter extends BaseQuickAdapter<BillDetail, BaseViewHolder> {

    public ScanBillAdapter(@Nullable List<BillDetail> data) {

        super(R.layout.item_purchase_goods_add_scan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetail item) {

        // The description is wrapped in full-width parentheses; for example, 500g shows as （500g）.
        helper.setText(R.id.txt_goods_name, item.getGoodsName())
              .setText(R.id.txt_goods_desc, String.format("（%s）", item.getGoodsDesc()))
              .setGone(R.id.txt_goods_desc, !TextUtils.isEmpty(item.getGoodsDesc()))
              .setText(R.id.txt_goods_unit, item.getOrderUnit())
              .setText(R.id.txt_barcode, item.getGoodsCode());
        EditText edt = helper.getView(R.id.edt_goods_number);
        // The tag holds the watcher of the row last bound to this EditText, or null on the first
        // bind.
        TextWatcher watcher = (TextWatcher) edt.getTag();
        if (watcher != null) {
            edt.removeTextChangedListener(watcher);
        }
        // The text is set while no watcher is attached, so showing the value does not write back
        // to any item; scale is 2.
        edt.setText(CommonUitls.formatScaledPlain(item.getGoodsNum(), 2));
        // 记录当前监听，复用时先移除，避免改动到其他条目
        TextWatcher numWatcher = new GoodsNumWatcher(item);
        edt.setTag(numWatcher);
        edt.addTextChangedListener(numWatcher);
    }
}
