/*
 * Lists products by name in item_shop_select rows for showing goods already collected. Every
 * checkbox is forced to checked, so the row's state does not depend on any selection data.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.good.set;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.RisProductResp;

import java.util.List;

public class RisCollectAdapter extends BaseQuickAdapter<RisProductResp.RowsBean, BaseViewHolder> {
    public RisCollectAdapter(@Nullable List<RisProductResp.RowsBean> data) {
        super(R.layout.item_shop_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RisProductResp.RowsBean item) {
        helper.setText(R.id.txt_shop_select_name, item.getProductName());
        // Registering cb_notice makes BaseQuickAdapter report checkbox taps through its
        // child-click callback, so unchecking is left to whoever listens there.
        helper.addOnClickListener(R.id.cb_notice);
        ((CheckBox) helper.getView(R.id.cb_notice)).setChecked(true);
    }


}
