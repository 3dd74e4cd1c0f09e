/*
 * Binds temporary inventory records into list rows: the warehouse name, the inventory date
 * converted from yyyyMMdd to yyyy.MM.dd, the creation time converted from yyyyMMddHHmmss to
 * yyyy.MM.dd HH:mm, and the creator. In daily-inventory mode it also decides whether each row's
 * continue button is visible. Cancel and continue are registered as child click targets, so the
 * owner handles them through the adapter's child-click callback.
 */
package com.pelvatix.supplychain.mendianbao.widget.invcheck;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.inventory.InventoryTypePresenter;
import com.pelvatix.supplychain.mendianbao.bean.TemporaryInventoryBean;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Date;

public class InvCheckAdapter extends BaseQuickAdapter<TemporaryInventoryBean, BaseViewHolder> {
    /**
     * Read once when the adapter is built; a later change of the setting does not reach this
     * adapter.
     */
    private final boolean mIsDailyInventory;
    /**
     * Set only in daily mode, to today's date at construction, and read only in that mode.
     */
    private String mDateStr;
    private final String mEndValueDate;

    InvCheckAdapter(String endValueDate) {
        super(R.layout.item_temporary_inventory_list);
        this.mEndValueDate = endValueDate;
        mIsDailyInventory = UserConfig.isDailyInventory();
        if (mIsDailyInventory) {
            mDateStr = CalendarUtils.formatRequestDate(new Date());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TemporaryInventoryBean item) {
        // Outside daily mode the continue button's visibility is never set, so it stays as the
        // layout defines it.
        if (mIsDailyInventory) {
            // Records with checked way 1 can be continued only on the end-value date, and only
            // when InventoryTypePresenter.isWithinAssistantDays accepts that date; other records can be continued only
            // if dated today.
            if (item.getCheckedWay() == 1) {
                boolean canHandle = TextUtils.equals(mEndValueDate, item.getInventoryDate()) && InventoryTypePresenter.isWithinAssistantDays(mEndValueDate);
                helper.setVisible(R.id.txt_item_continue, canHandle);
            } else {
                helper.setVisible(R.id.txt_item_continue, TextUtils.equals(mDateStr, item.getInventoryDate()));
            }

        }
        helper.setText(R.id.txt_name, item.getHouseName())
                .setText(R.id.txt_inventory_data, "盘点日期：" + CalendarUtils.formatDate(CalendarUtils.parseDate(item.getInventoryDate(), "yyyyMMdd"), "yyyy.MM.dd"))
                .setText(R.id.txt_create_data, "创建时间：" + CalendarUtils.formatDate(CalendarUtils.parseDate(item.getCreateTime(), "yyyyMMddHHmmss"), "yyyy.MM.dd HH:mm"))
                .setText(R.id.txt_create_by, item.getCreateBy() + "制单");
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Registered once per holder at creation rather than in convert, so rebinding adds no
        // duplicate listeners.
        holder.addOnClickListener(R.id.txt_item_cancel)
                .addOnClickListener(R.id.txt_item_continue);
        return holder;
    }
}
