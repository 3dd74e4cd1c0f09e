/*
 * Shows shop-check goods rows in a RecyclerView, lets the user tick rows and, when editing is
 * enabled, type an inspection quantity for each row. convert fills each recycled row from a
 * ShopCheckIn and first detaches the listeners left over from the row's previous item. It then
 * attaches new listeners that write edits straight back into the item and notify the
 * OnItemChangeListener. The mode string picks the row label and decides whether the accept
 * quantity is shown and updated. setMode empties the list, and the selection helpers read or set
 * the check flag across all data.
 */
package com.pelvatix.supplychain.mendianbao.app.shopcheck.list;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.inspection.UnitSelectWindow;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcher;
import com.pelvatix.supplychain.util.CommonUitls;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ShopCheckListAdapter extends BaseQuickAdapter<ShopCheckIn, BaseViewHolder> {
    /**
     * Read once at construction from two UserConfig flags; when either flag is set, each row shows
     * its allot name.
     */
    private final boolean stallSplit;
    // 列表模式
    // 0 待验货
    // 1 已验货
    // 2 差异
    private String mode = "0";

    /**
     * Read on every bind, so a change only reaches rows once they are rebound.
     */
    private boolean editable;//商品验货数量，是否可编辑，默认false

    private OnItemChangeListener itemChangeListener;

    /**
     * isEdit is true after a quantity edit and false after a check toggle.
     */
    public interface OnItemChangeListener {
        void onItemChanged(boolean isEdit);
    }

    ShopCheckListAdapter(List<ShopCheckIn> data) {
        super(R.layout.item_shopcheck_list, data);
        stallSplit = UserConfig.isBillStallDetailSplit() || UserConfig.isBillStallCombine();
    }

    /**
     * Maps mode to the row's status prefix; any mode other than "0", "1" or "2" gets the generic
     * label.
     */
    private String getStatusLabel() {
        String label;
        switch (mode) {
            case "0":
                label = "待验货：";
                break;
            case "1":
                label = "已验货：";
                break;
            case "2":
                label = "差异：";
                break;
            default:
                label = "验货：";
                break;
        }

        return label;
    }

    public String getMode() {
        return mode;
    }

    /**
     * Finds the slot of an equal entry with indexOf, so the item must already be in the data; only
     * that one row is redrawn.
     */
    public void updateItem(ShopCheckIn item) {
        int position = getData().indexOf(item);
        getData().set(position, item);
        notifyItemChanged(position);
    }

    /**
     * The current rows are dropped, so the caller has to supply the rows for the new mode
     * afterwards.
     */
    public void setMode(String mode) {
        this.mode = mode;
        setNewData(new ArrayList<>());
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Returns false, not true, for an empty list.
     */
    public boolean isAllChecked() {
        if (CommonUitls.isCollectionEmpty(getData())) {
            return false;
        }

        for (ShopCheckIn item : getData()) {
            if (!item.isCheck()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns false without redrawing when there is nothing to tick, and true after ticking every
     * row.
     */
    public boolean checkAll() {
        if (CommonUitls.isCollectionEmpty(getData())) {
            return false;
        }

        for (ShopCheckIn item : getData()) {
            item.setCheck(true);
        }
        notifyDataSetChanged();
        return true;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCheckIn item) {
        EditText txt_yhNum = helper.getView(R.id.txt_yhNum);
        txt_yhNum.setEnabled(editable);

        // The previous watcher is stored as a tag on the EditText. Removing it before setText
        // keeps a recycled row from writing this item's displayed quantity into the item it showed
        // before.
        TextWatcher oldWatcher = (TextWatcher) txt_yhNum.getTag(R.id.txt_yhNum);
        if (oldWatcher != null) {
            txt_yhNum.removeTextChangedListener(oldWatcher);
        }

        helper.setVisible(R.id.txt_allot_name, stallSplit);
        helper.setText(R.id.txt_allot_name, item.getAllotName());

        helper.setText(R.id.txt_check_type, getStatusLabel());
        // setGone with true makes the price visible.
        helper.setGone(R.id.txt_inspectionPrice, true);

        // 验货单价
        helper.setText(R.id.txt_inspectionPrice, UserConfig.getPriceWithSymbol(item.getInspectionPrice()) + "/" + item.getStandardUnit());
        // 单位
        helper.setText(R.id.txt_unit, UnitSelectWindow.isStandardUnit() ? item.getStandardUnit() : item.getOrderUnit());

        // 订货数量
        helper.setText(R.id.txt_dhNum, CommonUitls.formatTrimmedNumber(item.getDH_Num(), 2) + " " + item.getOrderUnit());
        // 发货数量
        helper.setText(R.id.txt_fhNum, CommonUitls.formatTrimmedNumber(item.getFH_Num(), 2) + " " + item.getStandardUnit());
        // 验货数量
        helper.setText(R.id.txt_yhNum, UnitSelectWindow.formatDisplayNum("1".equals(mode) ? item.getAcceptNum() : item.getInspectionNum(), item.getOrderUnitper()));

        // The typed number is converted with the item's order-unit factor by
        // UnitSelectWindow.toStandardNum. The amount is price times that value, rounded half-up to
        // two places: for example 1.25 × 0.5 = 0.625 becomes 0.63. In mode "1" the accept quantity
        // follows the same value.
        NumberWatcher watcher = new NumberWatcher(number -> {
            double displayNumber = UnitSelectWindow.toStandardNum(number, item.getOrderUnitper());
            item.setInspectionAmount(BigDecimal.valueOf(item.getInspectionPrice() * displayNumber).setScale(2, RoundingMode.HALF_UP).doubleValue());
            item.setInspectionNum(displayNumber);
            if ("1".equals(mode)) {
                item.setAcceptNum(displayNumber);
            }
            if (itemChangeListener != null) {
                itemChangeListener.onItemChanged(true);
            }
        });

        // Added only after the setText above, so filling the field does not fire an edit callback
        // for this item.
        txt_yhNum.addTextChangedListener(watcher);
        txt_yhNum.setTag(R.id.txt_yhNum, watcher);

        CheckBox checkBox = helper.getView(R.id.check_goodsName);
        String goodsName = TextUtils.isEmpty(item.getGoodsDesc()) ? item.getGoodsName() : item.getGoodsName() + ("（" + item.getGoodsDesc() + "）");
        checkBox.setText(goodsName);
        // Cleared before setChecked for the same reason as the watcher: the old listener still
        // points at the row's former item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheck());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setCheck(checkBox.isChecked());
            if (itemChangeListener != null) {
                itemChangeListener.onItemChanged(false);
            }
        });
    }

    /**
     * Package-private counterpart of checkAll; does nothing on empty data and returns no result.
     */
    void uncheckAll() {
        if (CommonUitls.isCollectionEmpty(getData())) {
            return;
        }

        for (ShopCheckIn item : getData()) {
            item.setCheck(false);
        }
        notifyDataSetChanged();
    }

    public void setOnItemChangeListener(OnItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }
}
