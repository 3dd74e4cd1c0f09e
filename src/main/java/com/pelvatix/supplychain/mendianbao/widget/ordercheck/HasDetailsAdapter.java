/*
 * Binds each HasDetailsResp to a row that shows the supplier name and a labelled date, parsing the
 * date as yyyyMMdd and showing it as yyyy.MM.dd. The package-private constructor only sets the row
 * layout, and OrderCheckDialog supplies the data.
 */
package com.pelvatix.supplychain.mendianbao.widget.ordercheck;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.HasDetailsResp;
import com.pelvatix.supplychain.util.CalendarUtils;

public class HasDetailsAdapter extends BaseQuickAdapter<HasDetailsResp, BaseViewHolder> {


    HasDetailsAdapter() {
        super(R.layout.item_hasdetails_inventory_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HasDetailsResp item) {
        helper.setText(R.id.txt_name, item.getSupplierName());
        helper.setText(R.id.txt_inventory_data, "日期：" + CalendarUtils.formatDate(CalendarUtils.parseDate(item.getDate(), "yyyyMMdd"), "yyyy.MM.dd"));
    }
}
