/*
 * Renders each purchase-inspection detail as a list row whose quantity field the user can edit,
 * and pushes those edits back into the row's detail object. The adapter's editable flag and a
 * permission check decide whether the quantity field is enabled. How the field reacts to touch
 * depends on the detail kind: multi-batch rows hand the tap to the listener, and other rows take
 * typed input. A per-row NumberWatcher writes each typed value into the detail, refreshes the
 * subtotal and calls OnChangeListener.onChanged, so the host sees every edit.
 */
package com.pelvatix.supplychain.mendianbao.app.inspection.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.inspection.UnitSelectWindow;
import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.mendianbao.util.MessUtils;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;

import java.util.List;

public class PurchaseAdapter extends BaseQuickAdapter<PurchaseCheckDetail, BaseViewHolder> {
    private OnChangeListener changeListener;

    /**
     * Read only in convert, so a change shows on rows as they are next bound, for example after a
     * notify call.
     */
    private boolean editable;

    public PurchaseAdapter() {
        super(R.layout.item_puchase_check_detail);
    }

    public void setOnChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Registered once per new holder, so taps on these two child views reach the adapter's
        // item-child click listener for every row that later reuses the holder.
        holder.addOnClickListener(R.id.parent_group);
        holder.addOnClickListener(R.id.txt_agentRules12Split);
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, PurchaseCheckDetail detail) {
        EditText eitText = holder.getView(R.id.txt_deliverNum);
        eitText.setEnabled(editable && RightUtils.checkRight("mendianbao.caigouyanhuo.update"));

        //备注
        if (TextUtils.isEmpty(detail.getDetailRemark())) {
            holder.setGone(R.id.remark_item_tv, false);
        } else {
            holder.setGone(R.id.remark_item_tv, true);
            holder.setText(R.id.remark_item_tv, "备注: " + detail.getDetailRemark());
        }


        // Rows are recycled, so the field may still carry the previous row's watcher; it is
        // removed before setText below, or that text would be written into the old detail.
        TextWatcher tag = (TextWatcher) eitText.getTag();
        if (tag != null)
            eitText.removeTextChangedListener(tag);

        if (MessUtils.isMultiBatchDetail(detail)) {
            // Multi-batch rows cannot be typed into; a tap goes to onDetailChanged, and the colour
            // is recomputed afterwards in case the listener changed the numbers.
            holder.getView(R.id.txt_deliverNum).setFocusableInTouchMode(false);
            holder.getView(R.id.txt_deliverNum).setOnClickListener(view1 -> {
                    if (null != changeListener) changeListener.onDetailChanged(detail);
                    eitText.setTextColor(detail.getDeliveryNum() != detail.getTransNum() ? Color.parseColor("#EE3636") : Color.parseColor("#3D4049"));

            });
        } else if (MessUtils.isBatchOrShelfLifeDetail(detail)) {
            // Batch or shelf-life rows are typeable only while the detail is not split ("1" means
            // split).
            holder.getView(R.id.txt_deliverNum).setFocusableInTouchMode(!TextUtils.equals(detail.getSplited(), "1"));
            holder.getView(R.id.txt_deliverNum).setOnClickListener(null);
        } else {
            holder.getView(R.id.txt_deliverNum).setFocusableInTouchMode(true);
            holder.getView(R.id.txt_deliverNum).setOnClickListener(null);
        }
        eitText.setText(UnitSelectWindow.getNumText(detail));
        eitText.setTextColor(detail.getDeliveryNum() != detail.getTransNum() ? Color.parseColor("#EE3636") : Color.parseColor("#0288d1"));
        holder.setText(R.id.txt_unit, UnitSelectWindow.getUnitText(detail));
        holder.setText(R.id.txt_allotName, detail.getAllotName());
        holder.setGone(R.id.txt_allotName, false);
        holder.setText(R.id.txt_deliverPrice, formatPrice(detail.getDeliveryPrice(), detail));
        holder.setVisible(R.id.txt_deliverPrice, false);
        holder.setText(R.id.goods_amount_tv, "小计  " + UserConfig.getPriceWithSymbol(detail.getDeliveryAmount()));
        holder.setVisible(R.id.goods_amount_tv, false);

        // Attached after the text is set, so filling the field does not fire it; only user edits
        // update scanNum, the quantity via updateNum, the subtotal and the listener.
        NumberWatcher watcher = new NumberWatcher(value -> {
            detail.setScanNum(value);
            UnitSelectWindow.updateNum(detail, value);
            holder.setText(R.id.goods_amount_tv, "小计  " + UserConfig.getPriceWithSymbol(detail.getDeliveryAmount()));
            if (changeListener != null) changeListener.onChanged();
        });
        eitText.setTag(watcher);
        eitText.addTextChangedListener(watcher);

        List<PurchaseCheckDetail> list = getData();
        // The last row hides its divider; indexOf relies on the detail being found in the
        // adapter's data.
        if (list.indexOf(detail) == list.size() - 1) holder.setGone(R.id.line, false);

        String goodsName = detail.getGoodsName();
        String goodsDesc = detail.getGoodsDesc();
        // A scan-confirmed row ("1") gets a blue name and quantity colour; in both branches the
        // quantity is red whenever delivery and trans numbers differ, and this colour replaces the
        // one set earlier.
        if (TextUtils.equals("1", detail.getScanConfirm())) {
            holder.setText(R.id.txt_goodsName, TextUtils.isEmpty(goodsDesc) ?
                    MessUtils.getSpanText(goodsName, " ", Color.parseColor("#08ADF4"), Color.parseColor("#9CA2AE")) :
                    MessUtils.getSpanText(goodsName, " \t(" + goodsDesc + ")", Color.parseColor("#08ADF4"), Color.parseColor("#9CA2AE")));
            eitText.setTextColor(detail.getDeliveryNum() != detail.getTransNum() ? Color.parseColor("#EE3636") : Color.parseColor("#08ADF4"));
        } else {
            holder.setText(R.id.txt_goodsName, TextUtils.isEmpty(goodsDesc) ?
                    MessUtils.getSpanText(goodsName, " ", Color.parseColor("#3B4859"), Color.parseColor("#9CA2AE")) :
                    MessUtils.getSpanText(goodsName, " \t(" + goodsDesc + ")", Color.parseColor("#3B4859"), Color.parseColor("#9CA2AE")));
            eitText.setTextColor(detail.getDeliveryNum() != detail.getTransNum() ? Color.parseColor("#EE3636") : Color.parseColor("#3D4049"));
        }
    }

    /**
     * Appends "/" plus the standard unit when one exists, e.g. unit "kg" gives the
     * symbol-formatted price followed by "/kg"; with no unit only the price is returned.
     */
    private String formatPrice(double price, PurchaseCheckDetail detail) {
        return UserConfig.getPriceWithSymbol(price) + (TextUtils.isEmpty(detail.getStandardUnit()) ? "" : "/" + detail.getStandardUnit());
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * onChanged fires after each typed quantity change; onDetailChanged fires when a multi-batch
     * row's quantity is tapped.
     */
    public interface OnChangeListener {
        void onChanged();

        void onDetailChanged(PurchaseCheckDetail detail);
    }
}
