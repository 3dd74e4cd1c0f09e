/*
 * Binds a list of transfer-out voucher lines to editable rows so the user can type a goods
 * quantity per row, and recomputes that line's out and send amounts as they type. Each bind
 * attaches a fresh GoodsNumWatcher to the row's AddVoucherDetail. The watcher parses the text,
 * writes the quantity back into the detail, calls calculateAmounts, then notifies the
 * OnDataChangedListener. The watcher is kept in the count field's tag so that a recycled row can
 * drop the previous watcher before new text is set. Click and long-click callbacks report the
 * bound position to the listeners registered through the setters.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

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
import java.util.ArrayList;
import java.util.List;

public class TransferOutListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list. The constructor never leaves it null, but setDetails stores whatever it is
     * given.
     */
    private List<AddVoucherDetail> details;
    private Context context;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    /**
     * Notified after every accepted quantity change, once the detail's amounts have been
     * recomputed.
     */
    private TransferOutListAdapter.OnDataChangedListener dataChangedListener;

    public TransferOutListAdapter(Context context, List<AddVoucherDetail> details) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.details = details == null ? new ArrayList<>() : details;
    }

    /**
     * Recomputes the line's amounts from its quantity and prices and stores them as strings.
     * Prices are taken as absolute values, and an empty price counts as zero. Example: quantity 3,
     * out price "2.5" and send price "-1.2" give out amount "-7.50000000", send price "1.2" and
     * send amount "-3.60000000".
     */
    private void calculateAmounts(AddVoucherDetail detail) {
        // Going through String.valueOf keeps the double's decimal text, such as 3.0, rather than
        // its exact binary value.
        BigDecimal multiply = new BigDecimal(String.valueOf(detail.getGoodsNum()));
        BigDecimal outAmount = multiply.multiply(TextUtils.isEmpty(detail.getOutPrice()) ? new BigDecimal(0) : new BigDecimal(detail.getOutPrice()).abs())
                .setScale(8, BigDecimal.ROUND_HALF_UP)
                .abs();
        BigDecimal sendPrice = TextUtils.isEmpty(detail.getSendPrice()) ? new BigDecimal(0) : new BigDecimal(detail.getSendPrice()).abs();
        BigDecimal sendAmount = multiply.multiply(sendPrice)
                .setScale(8, BigDecimal.ROUND_HALF_UP)
                .abs();
        // The minus sign is put in front of an absolute value, so amounts stored here are never
        // positive.
        detail.setOutAmount("-" + outAmount.toPlainString());
        detail.setSendPrice(sendPrice.toPlainString());
        detail.setSendAmount("-" + sendAmount.toPlainString());
    }

    public InHouseGoodsListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the inflater does not apply the item root's layout params
        // from XML.
        View view = View.inflate(context, R.layout.item_inhouse_goods, null);
        return new InHouseGoodsListViewHolder(view);
    }

    public void bindViewHolder(InHouseGoodsListViewHolder holder, int position) {
        AddVoucherDetail detail = details.get(position);
        // Rows whose detail is not editable get the error background.
        holder.itemView.setBackgroundResource(detail.isEdit() ? R.drawable.bg_item_add : R.drawable.bg_item_add_error);
        holder.goodsNameView.setText(detail.getGoodsName());
        if (TextUtils.isEmpty(detail.getDetailRemark())) {
            holder.remarkView.setVisibility(View.GONE);
        } else {
            holder.remarkView.setVisibility(View.VISIBLE);
            holder.remarkView.setText(detail.getDetailRemark());
        }
        holder.amountView.setText(detail.getStandardUnit());
        // Shows the send price to two decimals, or "0.00" when it is empty, or "*" when the user
        // config hides prices, followed by the unit.
        holder.priceView.setText("￥" + (UserConfig.isShowPrice() ? (TextUtils.isEmpty(detail.getSendPrice()) ? "0.00" : NumberUtils.formatPrice(Double.valueOf(detail.getSendPrice()), 2)) : "*") + "/" + detail.getStandardUnit());
        GoodsNumWatcher watcher;
        // The watcher from this view's previous binding is removed before setText. Otherwise,
        // setting the new row's quantity would fire that watcher and write into the old row's
        // detail.
        Object watcherObj = holder.countView.getTag(R.id.purchase_edit_watcher);
        if (watcherObj != null) {
            holder.countView.removeTextChangedListener((GoodsNumWatcher) watcherObj);
        }
        holder.countView.setText(String.valueOf(detail.getGoodsNum()));
        // 监听器
        watcher = new GoodsNumWatcher(detail);
        holder.countView.addTextChangedListener(watcher);
        // 保存，下次使用
        holder.countView.setTag(R.id.purchase_edit_watcher, watcher);
        // A goods description, when present, replaces the remark text set above. Otherwise
        // visibility falls back to whether a remark exists.
        if (!TextUtils.isEmpty(detail.getGoodsDesc())) {
            holder.remarkView.setText(detail.getGoodsDesc());
            holder.remarkView.setVisibility(View.VISIBLE);
        } else {
            holder.remarkView.setVisibility(TextUtils.isEmpty(detail.getDetailRemark()) ? View.GONE : View.VISIBLE);
        }
        // Listeners receive the position captured at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(view, position);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            // The long press is consumed only when a listener is set.
            if (null != longClickListener) {
                longClickListener.onItemLongClick(view, position);
                return true;
            }
            return false;
        });
        // On both focus gain and focus loss, the field is rewritten while the watcher is detached,
        // so the rewrite does not change the detail. A zero quantity shows as empty while focused,
        // so typing does not append to a "0", and as "0" when not focused. Other quantities go
        // through NumberUtils.formatQuantity with 2.
        holder.countView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //当获焦以及失焦的时候移除内部输入监听
                holder.countView.removeTextChangedListener(watcher);
                EditText editText = (EditText) v;
                if (NumberUtils.isZero(detail.getGoodsNum())) {
                    ((EditText) v).setText(hasFocus ? "" : "0");
                } else {
                    ((EditText) v).setText(NumberUtils.formatQuantity(detail.getGoodsNum(), 2));
                }
                //set after the action of text set(invoke onTextChange)
                editText.setSelection(editText.getText().toString().length());
                //重新添加输入监听
                holder.countView.addTextChangedListener(watcher);
            }
        });
    }

    public void setOnDataChangedListener(TransferOutListAdapter.OnDataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Replaces the list and rebinds every row.
     */
    public void setDetails(List<AddVoucherDetail> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from inflateViewHolder, so the cast matches.
        bindViewHolder((InHouseGoodsListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Tied to one detail. A new instance is made on every bind.
     */
    class GoodsNumWatcher implements TextWatcher {
        private AddVoucherDetail detail;

        public GoodsNumWatcher(AddVoucherDetail detail) {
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
            boolean numberValid = NumberUtils.isValidNumber(s.toString());
            // Invalid text loses its last character and a toast is shown. The deletion edits s
            // again, which re-enters this method with the shortened text. Empty text always passes
            // on to the next step.
            if (!numberValid && s.length() - 1 >= 0) {
                s.delete(s.length() - 1, s.length());
                ToastUtils.showToast(AppConstants.appContext, "请输入正确的数值");
                return;
            }
            // Empty text counts as quantity 0. Amounts are recomputed before the listener is told.
            detail.setGoodsNum(TextUtils.isEmpty(s) ? 0.0 : Double.valueOf(s.toString()));
            calculateAmounts(detail);
            dataChangedListener.onDataChanged();
        }
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
