/*
 * Holds the list adapter shared by the inspection list and the voice screen. Its private
 * constructor means it is only a holder. Its ResultAdapter binds each InspectionSendData to a row
 * whose quantity box edits that object directly.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inspection.voice;

import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionSendData;
import com.pelvatix.supplychain.util.CommonUitls;

/**
 * Lists of the inspection screens.
 */
public class VoiceInspectionAdapter {

    private VoiceInspectionAdapter() {
    }

    /**
     * Lines of a delivery to inspect: goods, department and delivered quantity, with the inspected
     * quantity typed straight into the line (InspectionNumWatcher).
     */
    public static class ResultAdapter extends BaseQuickAdapter<InspectionSendData, BaseViewHolder> {

        public ResultAdapter() {
            super(R.layout.item_scan_count_line);
        }

        /**
         * Writes the count onto the line object itself, so the adapter's own data is what gets
         * submitted.
         */
        static void onInspectionNumChanged(InspectionSendData data, double count) {
            data.setInspectionNum(count);
        }

        @Override
        protected void convert(BaseViewHolder helper, InspectionSendData item) {
            // A missing unit or allot name is left out rather than printed as null. When an allot
            // name is present it is followed by two spaces and then the delivered quantity with
            // its unit.
            String unit = item.getStandardUnit() == null ? "" : item.getStandardUnit();
            helper.setText(R.id.txt_name, item.getGoodsName())
                    .setText(R.id.txt_desc, (item.getAllotName() == null ? "" : item.getAllotName() + "  ")
                            + "发货" + CommonUitls.formatNumber(item.getDeliveryNum()) + unit);
            EditText numEdit = helper.getView(R.id.edt_num);
            // Row views are recycled. The previous item's watcher, kept in the view tag, is
            // removed before setText; otherwise setting this item's text would write its quantity
            // into the old item.
            numEdit.removeTextChangedListener((TextWatcher) numEdit.getTag());
            numEdit.setText(CommonUitls.formatNumber(item.getInspectionNum()));
            InspectionNumWatcher watcher = new InspectionNumWatcher(item);
            numEdit.addTextChangedListener(watcher);
            // The new watcher is kept in the tag so that the next bind of this view can remove it.
            numEdit.setTag(watcher);
        }
    }
}
