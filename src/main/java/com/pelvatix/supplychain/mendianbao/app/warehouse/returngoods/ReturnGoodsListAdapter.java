/*
 * Shows the goods lines of a return voucher as editable rows, reusing the in-house row layout and
 * InHouseGoodsListViewHolder, with each quantity kept negative in the data and positive on screen.
 * Each bind attaches a fresh QuantityWatcher to the row's count field. Accepted input is stored
 * negated into the row's AddVoucherDetail, calculateTax rewrites its tax fields with "-" on the
 * amounts, and dataChangedListener is then called. The detail objects belong to the caller's list,
 * so the caller sees each edit, and the data listener must be set before typing starts.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.returngoods;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelvatix.supplychain.AppConstants;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.NumberUtils;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse.InHouseGoodsListViewHolder;
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsListAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    /**
     * Never null after construction, since a null argument becomes an empty list; setGoodsList
     * stores whatever it is given.
     */
    private List<AddVoucherDetail> goodsList;
    private OnDataChangedListener dataChangedListener;

    public void setOnDataChangedListener(OnDataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    public ReturnGoodsListAdapter(Context context, List<AddVoucherDetail> goodsList) {
        this.context = context;
        this.goodsList = goodsList == null ? new ArrayList<>() : goodsList;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setGoodsList(List<AddVoucherDetail> goodsList) {
        // Keeps the list by reference and redraws every row.
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    //退货数量以负数写回明细，并重新计算税额
    class QuantityWatcher implements TextWatcher {

        /**
         * The line this watcher writes to, fixed when bindViewHolder creates it.
         */
        private AddVoucherDetail detail;

        public QuantityWatcher(AddVoucherDetail detail) {
            this.detail = detail;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean r = NumberUtils.isNumeric(s.toString());
            // Accepts text that NumberUtils.isNumeric passes, or an empty field; "3" is stored as
            // -3.0 and empty as 0.
            if (r || (s.length() - 1) < 0) {
                detail.setGoodsNum(TextUtils.isEmpty(s) ?0:-Double.valueOf(s.toString()));
                // Runs even when taxPrice is empty. The price then counts as 0, and all four
                // values come out zero, with "-" on the amounts.
                calculateTax(detail);
                dataChangedListener.onDataChanged();
            } else {
                // Drops the last character. Changing the Editable here calls this watcher again
                // with the shorter text, which is checked anew.
                s.delete((s.length() - 1), s.length());
                ToastUtils.show(AppConstants.context, "请输入正确的数值");
                return;
            }
        }
    }

    /**
     * Always stores the amounts as negative. With rate 0.05, taxPrice 21 and goodsNum -1.0 it
     * stores tax amount "-21.00000000", pretax price "20.00000000", pretax amount "-20.00000000"
     * and taxes "-1.00000000".
     */
    private void calculateTax(AddVoucherDetail detail) {

        BigDecimal taxValue = !TextUtils.isEmpty(detail.getRateValue()) ? new BigDecimal(detail.getRateValue()) : new BigDecimal(0);
        // String.valueOf keeps the double's decimal text, so -1.0 stays -1.0; abs() below drops
        // the sign.
        BigDecimal quantity = new BigDecimal(String.valueOf(detail.getGoodsNum()));

        // An empty rate or price falls back to 0. The quotient rounds HALF_DOWN at 8 places while
        // the products round HALF_UP.
        BigDecimal inTaxPrice = !TextUtils.isEmpty(detail.getTaxPrice()) ? new BigDecimal(detail.getTaxPrice()).abs() : new BigDecimal(0);
        //含税金额 = 数量 * 含税单价
        BigDecimal taxAmount = quantity.multiply(inTaxPrice).setScale(8, BigDecimal.ROUND_HALF_UP).abs();

        //未税单价 = 含税单价/(1+ 税率)
        BigDecimal preTaxPrice = inTaxPrice.divide(taxValue.add(new BigDecimal(1)), 8, RoundingMode.HALF_DOWN).abs();
        //未税金额 = 数量 * 未税单价
        BigDecimal preTaxAmount = preTaxPrice.multiply(quantity).setScale(8, BigDecimal.ROUND_HALF_UP).abs();
        //税额
        BigDecimal rates = taxAmount.subtract(preTaxAmount);

        // The pretax unit price stays positive; the three amounts get a "-" prefix.
        detail.setTaxAmount("-" + taxAmount.toPlainString());
        detail.setPretaxPrice(preTaxPrice.toPlainString());
        detail.setPretaxAmount("-" + preTaxAmount.toPlainString());
        detail.setTaxes("-" + rates.toPlainString());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    public InHouseGoodsListViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the RecyclerView does not apply the root's layout params from the
        // XML.
        View itemView = View.inflate(context, R.layout.item_inhouse_goods, null);
        return new InHouseGoodsListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createGoodsViewHolder is the only place holders are created.
        bindViewHolder((InHouseGoodsListViewHolder) holder, position);
    }

    public void bindViewHolder(InHouseGoodsListViewHolder holder, int position) {
        AddVoucherDetail addVoucherDetail = goodsList.get(position);
        holder.itemView.setBackgroundResource(addVoucherDetail.isEdit() ? R.drawable.bg_item_add
                : R.drawable.bg_item_add_error);
        holder.goodsNameView.setText(addVoucherDetail.getGoodsName());
        if (TextUtils.isEmpty(addVoucherDetail.getDetailRemark())) {
            holder.remarkView.setVisibility(View.GONE);
        } else {
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText(addVoucherDetail.getDetailRemark());
        }
        holder.amountView.setText(addVoucherDetail.getStandardUnit());
        // "*" hides the price when UserConfig.isShowPrice is false; an empty taxPrice shows
        // "0.00".
        holder.priceView.setText("￥" + (UserConfig.isShowPrice()
                ? TextUtils.isEmpty(addVoucherDetail.getTaxPrice()) ? "0.00" :
                NumberUtils.formatPrice(Double.valueOf(addVoucherDetail.getTaxPrice()), 2)
                : "*") + "/" + addVoucherDetail.getStandardUnit());

        // Removes the watcher from this holder's previous bind so it stops writing that row's
        // detail.
        Object watcherObj = holder.countView.getTag(R.id.purchase_edit_watcher);
        if (null != watcherObj) {
            holder.countView.removeTextChangedListener((QuantityWatcher) watcherObj);
        }
        // Set while no watcher is attached, so showing the stored negative value, e.g. "-3.0",
        // does not write back.
        holder.countView.setText(String.valueOf(addVoucherDetail.getGoodsNum()));
        QuantityWatcher quantityWatcher = new QuantityWatcher(addVoucherDetail);
        holder.countView.addTextChangedListener(quantityWatcher);
        holder.countView.setTag(R.id.purchase_edit_watcher, quantityWatcher);


        // Runs after the detailRemark block. goodsDesc wins when present, and an empty one leaves
        // the remark shown when there is one.
        if (!TextUtils.isEmpty(addVoucherDetail.getGoodsDesc())) {
            holder.remarkView.setText(addVoucherDetail.getGoodsDesc());
            holder.remarkView.setVisibility(View.VISIBLE);
        } else {
            holder.remarkView.setVisibility(TextUtils.isEmpty(addVoucherDetail.getDetailRemark()) ? View.GONE : View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    // true marks the long press as handled only when a listener exists.
                    longClickListener.onItemLongClick(v, position);
                    return true;
                }
                return false;
            }
        });

        // Detaches the watcher while rewriting the field so the rewrite is not read as input. A
        // stored count not below -1e-6 shows as empty while focused and "0" otherwise; -3.0 shows
        // formatQuantity(3.0, 2). The cursor then goes to the end.
        holder.countView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                holder.countView.removeTextChangedListener(quantityWatcher);
                EditText et = (EditText) v;
                if (0 - addVoucherDetail.getGoodsNum() < 1e-6) {
                    ((EditText) v).setText(hasFocus ? "" : "0");
                } else {
                    ((EditText) v).setText(NumberUtils.formatQuantity(Double.valueOf(-addVoucherDetail.getGoodsNum()), 2));
                }
                et.setSelection(et.getText().toString().length());
                holder.countView.addTextChangedListener(quantityWatcher);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnDataChangedListener {
        /**
         * Called after each accepted edit, once the quantity and tax fields are written.
         */
        void onDataChanged();
    }
}
