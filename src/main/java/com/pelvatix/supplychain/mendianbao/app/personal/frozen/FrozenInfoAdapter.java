/*
 * Binds each FrozenInfo to one llayout_frozen_info row: bill number, amount, labelled order date
 * and creation time. The creation time arrives as a compact digit string (four-digit year, then
 * two digits each for month, day, hour, minute and second). It is parsed and shown again with dots
 * between date parts and colons between time parts.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.frozen;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.pay.FrozenInfo;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Date;
import java.util.List;

/**
 * <pre>
 *     desc   : 冻结订单Adapter
 * </pre>
 */
public class FrozenInfoAdapter extends BaseQuickAdapter<FrozenInfo, BaseViewHolder> {

    public FrozenInfoAdapter(@Nullable List<FrozenInfo> data) {
        super(R.layout.llayout_frozen_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FrozenInfo item) {
        // The raw server value is parsed with the compact pattern first, so formatDate below gets
        // a Date rather than a string.
        Date date = CalendarUtils.parseDate(item.getCreateTime(), "yyyyMMddHHmmss");

        // The amount is scaled to two decimal places in plain notation before display.
        helper.setText(R.id.txt_no, item.getBillNo())
                .setText(R.id.txt_amount, CommonUitls.formatScaledPlain(item.getAmount(), 2))
                .setText(R.id.txt_date, "订单日期：" + item.getBillDate())
                .setText(R.id.txt_create_time, CalendarUtils.formatDate(date,"yyyy.MM.dd HH:mm:ss"));
    }
}
