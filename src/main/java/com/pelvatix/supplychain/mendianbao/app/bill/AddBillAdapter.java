/*
 * Binds bill detail lines into RecyclerView rows whose quantity box writes straight back into the
 * BillDetail objects. Each bind attaches a fresh GoodsNumTextWatcher for the row's detail, so
 * typing updates goodsNum and the derived transNum in the adapter's items. The editable flag, set
 * at construction, decides whether quantities can be typed, whether long clicks reach the listener
 * and whether the price shows. selectedPosition adds a highlight, and refresh and remove replace
 * or drop items with a full redraw.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddBillAdapter extends CommonAdapter<BillDetail> {

    /**
     * When false, the quantity box cannot take focus and long clicks are consumed without calling
     * the listener. In layouts without an audit-level view, the price is then shown.
     */
    private boolean editable = true;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Row to highlight. -1 matches no position, so no row is highlighted.
     */
    private int selectedPosition = -1;

    /**
     * Relies on BillDetail equality through List.indexOf and returns -1 when the detail is absent.
     */
    public int indexOfDetail(BillDetail detail){
        return mDatas.indexOf(detail);
    }

    /**
     * Rebinds every row, so the old highlight is cleared and the new one is drawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public AddBillAdapter(Context context, List<BillDetail> data) {
        // A null list becomes an empty one, so refresh, remove and getItemCount work on a real
        // list.
        super(context, R.layout.base_view_item_new, data != null ? data : new ArrayList<>());
    }

    public AddBillAdapter(Context context, List<BillDetail> data, boolean editable) {
        super(context, R.layout.base_view_item_new, data != null ? data : new ArrayList<>());
        this.editable = editable;
    }

    @Override
    protected void convert(ViewHolder holder, BillDetail o, final int position) {
        final BillDetail detail = o;
        TextView txt_audit_level = holder.getView(R.id.txt_audit_level);
        TextView txt_goods_desc = holder.getView(R.id.txt_item_goods_desc);
        TextView txt_price = holder.getView(R.id.txt_item_goods_price);
        EditText txt_number = holder.getView(R.id.txt_item_goods_number);
        holder.itemView.setBackgroundResource(detail.isEdit() ? R.drawable.bg_item_add : R.drawable.bg_item_add_error);
        // The selected row's colour overrides the background resource set just above; other rows
        // are plain white unless flagged, and a flagged row keeps its error drawable.
        if (position == selectedPosition) {
            holder.itemView.setBackgroundColor(Color.parseColor("#F3DCDC"));
        } else if (detail.isEdit()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // A recycled row's EditText still holds the previous row's watcher in this tag. Removing
        // it first keeps the setText below from writing this row's number into another detail.
        Object watcherObj = txt_number.getTag(R.id.purchase_edit_watcher);
        if (watcherObj != null) {
            txt_number.removeTextChangedListener((TextWatcher) watcherObj);
        }
        txt_number.setEnabled(editable);
        txt_number.setFocusable(editable);
        txt_number.setFocusableInTouchMode(editable);
        TextWatcher tw = new GoodsNumTextWatcher(detail);
        // The text is set before the new watcher is attached, so binding does not feed back into
        // the detail.
        txt_number.setText(CommonUitls.formatTrimmedNumber(detail.getGoodsNum(), 2));
        txt_number.addTextChangedListener(tw);
        txt_number.setTag(R.id.purchase_edit_watcher, tw);
        holder.setText(R.id.txt_item_goods_name, detail.getGoodsName());
        if (txt_audit_level != null) {
            // Bills whose status is one of these codes show as fully audited; any other status
            // shows its audit level.
            List<String> listMessage = Arrays.asList("2", "3", "4", "5", "12", "13");
            txt_audit_level.setText(
                    listMessage.contains(detail.getBillStatus()) ? "审核完成" :
                    "审核：" + detail.getAuditLevel()
            );
        } else {
            // Layouts without an audit-level view show the price only when the adapter is
            // read-only.
            txt_price.setVisibility(editable ? View.GONE : View.VISIBLE);
        }
        holder.setText(R.id.txt_item_goods_unit, String.format("%s", detail.getOrderUnit()));
        txt_price.setText(UserConfig.getUnitPriceDesc(detail.getTaxPrice(),detail.getUnitper(),detail.getStandardUnit(),detail.getOrderUnit()));
        if (TextUtils.isEmpty(detail.getGoodsDesc())) {
            txt_goods_desc.setVisibility(View.GONE);
        } else {
            txt_goods_desc.setVisibility(View.VISIBLE);
            txt_goods_desc.setText(String.format("(%s)", detail.getGoodsDesc()));
        }
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, detail);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null && editable){
                onItemLongClickListener.onItemLongClick(v, detail, position);
            }
            // Returning true consumes the long press even when no listener runs, so a click does
            // not follow it.
            return true;
        });
        holder.getView(R.id.ll_num).setEnabled(editable);

        holder.setText(R.id.txt_reason, "备注：" + detail.getDetailRemark())
                .setVisible(R.id.txt_reason, !TextUtils.isEmpty(detail.getDetailRemark()));
        // The barcode line is only updated when the store flag is set, and the stock line below
        // only when its own flag is set.
        if (UserConfig.isRisStore()) {
            holder.setVisible(R.id.txt_orderBarcode, !TextUtils.isEmpty(detail.getOrderBarcode()))
                    .setText(R.id.txt_orderBarcode, "条码：" + detail.getOrderBarcode());
        }

        if (UserConfig.isAllotBillShowStock()) {
            holder.setVisible(R.id.txt_stockBalanceNum, !TextUtils.isEmpty(detail.getStockBalanceNum()))
                    .setText(R.id.txt_stockBalanceNum,
                            "配送中心库存：" + CommonUitls.formatTwoDecimalsFromString(detail.getStockBalanceNum()) + detail.getStandardUnit());
        }
    }

    class GoodsNumTextWatcher implements TextWatcher {
        private BillDetail billDetail;

        GoodsNumTextWatcher(BillDetail billDetail) {
            this.billDetail = billDetail;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Invalid text loses its last character and a warning is shown. Deleting from the
            // Editable calls afterTextChanged again, so the shortened text is checked in turn.
            // Empty text skips the deletion and stores a quantity of 0.
            if (!CommonUitls.isValidAmount(s.toString()) && s.length() - 1 >= 0) {
                s.delete(s.length() - 1, s.length());
                ToastUtils.showWarning(App.context, "请输入正确的数值");
                return;
            }
            billDetail.setGoodsNum(TextUtils.isEmpty(s) ? 0 : Double.valueOf(s.toString()));
            // transNum is recomputed from the new quantity on every accepted edit.
            billDetail.setTransNum(calcTransNum(billDetail));
        }

        private double calcTransNum(BillDetail billDetail) {
            // Quantity times unitper at scale 8, for example 3 × 0.5 gives 1.5.
            return CommonUitls.multiplyWithScale(billDetail.getGoodsNum(), billDetail.getUnitper(), 8).doubleValue();
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Replaces the contents of the adapter's list in place and redraws all rows.
     */
    public void refresh(List<BillDetail> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Removes by index and redraws everything, so each row is rebound with its new position for
     * the long-click callback.
     */
    public void remove(int position) {
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BillDetail billDetail);
    }

    public interface OnItemLongClickListener {
        /**
         * position is the index the row was bound with, the same kind of index remove takes.
         */
        void onItemLongClick(View view, BillDetail billDetail, int position);
    }

}
