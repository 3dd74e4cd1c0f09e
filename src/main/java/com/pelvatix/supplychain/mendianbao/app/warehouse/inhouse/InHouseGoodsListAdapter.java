/*
 * Shows the goods lines of an in-house voucher as editable RecyclerView rows and keeps each line's
 * quantity and tax fields in step with what the user types. operationType is fixed at construction
 * and chooses the sign: "1" stores quantities and amounts as positive, while "3" and "4" store
 * them negated and the field shows the positive figure. Each bind attaches a fresh QuantityWatcher
 * to the row's count field. On valid input the watcher writes the quantity into the row's
 * AddVoucherDetail, calls calculateTax and then dataChangedListener. The detail objects belong to
 * the list the caller passed, so the caller sees these edits, and the data listener must be set
 * before any typing.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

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
import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class InHouseGoodsListAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    /**
     * Never null after construction, because a null argument becomes an empty list; setGoodsList
     * replaces it with whatever it is given.
     */
    private List<AddVoucherDetail> goodsList;
    private OnDataChangedListener dataChangedListener;
    /**
     * The watcher, calculateTax and the focus listeners compare this with "1", "3" and "4". Any
     * other value leaves the quantity and tax fields unwritten and sets no focus listener.
     */
    private String operationType;

    public void setOnDataChangedListener(OnDataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    public InHouseGoodsListAdapter(Context context, List<AddVoucherDetail> goodsList, String operationType) {
        this.context = context;
        this.goodsList = goodsList == null ? new ArrayList<>() : goodsList;
        this.operationType = operationType;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setGoodsList(List<AddVoucherDetail> goodsList) {
        // Keeps the given list by reference, without copying it or checking it for null, and
        // redraws every row.
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    //把输入的数量写回明细，并重新计算税额
    class QuantityWatcher implements TextWatcher {

        /**
         * The line this watcher writes to; bindViewHolder makes a new watcher on each bind, so it
         * matches the row bound at that time.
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
            // Accepts the text when NumberUtils.isNumeric passes or the field is empty (length - 1
            // < 0); empty text stores a quantity of 0.
            if (r || (s.length() - 1) < 0) {
                if (TextUtils.equals(operationType, "1")) {
                    // Type "1" stores the typed value as it is: "2.5" becomes 2.5.
                    detail.setGoodsNum(TextUtils.isEmpty(s) ? 0 : Double.valueOf(s.toString()));
                } else if (TextUtils.equals(operationType, "4")) {
                    // Types "4" and "3" store the negative of what was typed: "2.5" becomes -2.5,
                    // and calculateTax then puts "-" on the amounts.
                    detail.setGoodsNum(TextUtils.isEmpty(s) ?0:-Double.valueOf(s.toString()));
                } else if (TextUtils.equals(operationType, "3")) {
                    detail.setGoodsNum(TextUtils.isEmpty(s) ?0:-Double.valueOf(s.toString()));
                }
                //没有含税单价时不计算税额
                if (!TextUtils.isEmpty(detail.getTaxPrice())) {
                    calculateTax(detail);
                }

                // Runs after both writes, so the listener sees the new quantity and tax figures.
                dataChangedListener.onDataChanged();
            } else {
                // Removes the last character of the text. Changing the Editable inside
                // afterTextChanged calls this watcher again with the shorter text, which is then
                // checked anew.
                s.delete((s.length() - 1), s.length());
                ToastUtils.show(AppConstants.context, "请输入正确的数值");
                return;
            }
        }
    }

    /**
     * Derives the line's tax fields at scale 8 from its quantity, its tax rate (rateValue, a
     * fraction such as 0.13, empty meaning 0) and its tax-inclusive price. Every figure is made
     * absolute, so the sign comes only from operationType below. With rate 0.13, taxPrice 11.3 and
     * goodsNum -2.0 the figures are: amount 22.60000000, pretax price 10.00000000, pretax amount
     * 20.00000000 and tax 2.60000000. For type "4" the stored strings are "-22.60000000",
     * "10.00000000", "-20.00000000" and "-2.60000000".
     */
    private void calculateTax(AddVoucherDetail detail) {

        BigDecimal taxValue = !TextUtils.isEmpty(detail.getRateValue()) ? new BigDecimal(detail.getRateValue()) : new BigDecimal(0);
        // Goes through String.valueOf, so the BigDecimal holds the double's decimal text (2.0
        // stays 2.0) rather than its binary expansion.
        BigDecimal quantity = new BigDecimal(String.valueOf(detail.getGoodsNum()));

        // The division below rounds HALF_DOWN at 8 places while both products round HALF_UP, and
        // the tax is the difference of the two rounded amounts.
        BigDecimal inTaxPrice = !TextUtils.isEmpty(detail.getTaxPrice()) ? new BigDecimal(detail.getTaxPrice()).abs() : new BigDecimal(0);
        //含税金额 = 数量 * 含税单价
        BigDecimal taxAmount = quantity.multiply(inTaxPrice).setScale(8, BigDecimal.ROUND_HALF_UP).abs();

        //未税单价 = 含税单价/(1+ 税率)
        BigDecimal preTaxPrice = inTaxPrice.divide(taxValue.add(new BigDecimal(1)), 8, RoundingMode.HALF_DOWN).abs();
        //未税金额 = 数量 * 未税单价
        BigDecimal preTaxAmount = preTaxPrice.multiply(quantity).setScale(8, BigDecimal.ROUND_HALF_UP).abs();
        //税额
        BigDecimal rates = taxAmount.subtract(preTaxAmount);

        // Type "1" stores all four values positive. Types "3" and "4" negate the three amounts but
        // keep the pretax unit price positive, and any other type writes nothing.
        if (TextUtils.equals(operationType, "1")) {
            detail.setTaxAmount(taxAmount.toPlainString());
            detail.setPretaxPrice(preTaxPrice.toPlainString());
            detail.setPretaxAmount(preTaxAmount.toPlainString());
            detail.setTaxes(rates.toPlainString());
        } else if (TextUtils.equals(operationType, "4")) {
            detail.setTaxAmount("-" + taxAmount.toPlainString());
            detail.setPretaxPrice(preTaxPrice.toPlainString());
            detail.setPretaxAmount("-" + preTaxAmount.toPlainString());
            detail.setTaxes("-" + rates.toPlainString());
        } else if (TextUtils.equals(operationType, "3")) {
            detail.setTaxAmount("-" + taxAmount.toPlainString());
            detail.setPretaxPrice(preTaxPrice.toPlainString());
            detail.setPretaxAmount("-" + preTaxAmount.toPlainString());
            detail.setTaxes("-" + rates.toPlainString());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    public InHouseGoodsListViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the RecyclerView does not apply the root's layout
        // params from the XML.
        View itemView = View.inflate(context, R.layout.item_inhouse_goods, null);
        return new InHouseGoodsListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates InHouseGoodsListViewHolder.
        bindViewHolder((InHouseGoodsListViewHolder) holder, position);
    }

    public void bindViewHolder(InHouseGoodsListViewHolder holder, int position) {
        AddVoucherDetail addVoucherDetail = goodsList.get(position);
        // isEdit picks the row background: true gives bg_item_add and false gives
        // bg_item_add_error.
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
        // Shows "￥" + price + "/" + unit. The price is "*" when UserConfig.isShowPrice is false,
        // "0.00" when taxPrice is empty, and otherwise taxPrice parsed as a double and passed to
        // NumberUtils.formatPrice with 2.
        holder.priceView.setText("￥" + (UserConfig.isShowPrice()
                ? TextUtils.isEmpty(addVoucherDetail.getTaxPrice()) ? "0.00" :
                NumberUtils.formatPrice(Double.valueOf(addVoucherDetail.getTaxPrice()), 2)
                : "*") + "/" + addVoucherDetail.getStandardUnit());

        // The tag holds the watcher from this recycled field's previous bind. Removing it first
        // stops that watcher from writing the old row's detail when the text is replaced below.
        Object watcherObj = holder.countView.getTag(R.id.purchase_edit_watcher);
        if (null != watcherObj) {
            holder.countView.removeTextChangedListener((QuantityWatcher) watcherObj);
        }
        // Set while no watcher is attached, so showing the stored value neither writes back nor
        // recalculates. The raw double appears as String.valueOf gives it, e.g. 2.0 as "2.0",
        // until a focus change rewrites the field.
        holder.countView.setText(String.valueOf(addVoucherDetail.getGoodsNum()));
        QuantityWatcher quantityWatcher = new QuantityWatcher(addVoucherDetail);
        holder.countView.addTextChangedListener(quantityWatcher);
        holder.countView.setTag(R.id.purchase_edit_watcher, quantityWatcher);


        // Runs after the detailRemark block, so a non-empty goodsDesc replaces the remark text and
        // an empty one leaves the remark shown when there is one.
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
                    // position is the value captured at bind time.
                    clickListener.onItemClick(v, position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    // Returning true only when a listener took the long press; otherwise false
                    // leaves the event for other handling.
                    longClickListener.onItemLongClick(v, position);
                    return true;
                }
                return false;
            }
        });

        // Each focus listener detaches the watcher, rewrites the field and reattaches the watcher,
        // so the rewrite is not read back as user input. A zero count clears the field on focus
        // gain for typing and shows "0" on focus loss. A non-zero count goes through
        // NumberUtils.formatQuantity with 2.
        if (TextUtils.equals(operationType, "1")) {
            holder.countView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    holder.countView.removeTextChangedListener(quantityWatcher);
                    EditText et = (EditText) v;
                    if (NumberUtils.isZero(addVoucherDetail.getGoodsNum())) {
                        ((EditText) v).setText(hasFocus ? "" : "0");
                    } else {
                        ((EditText) v).setText(NumberUtils.formatQuantity(Double.valueOf(addVoucherDetail.getGoodsNum()), 2));
                    }
                    // Puts the cursor after the rewritten text.
                    et.setSelection(et.getText().toString().length());
                    holder.countView.addTextChangedListener(quantityWatcher);
                }
            });
        } else if (TextUtils.equals(operationType, "4")) {
            holder.countView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    holder.countView.removeTextChangedListener(quantityWatcher);
                    EditText et = (EditText) v;
                    // Stored counts are negative here. The test holds unless the count is below
                    // -1e-6: -3 gives 3, which fails it, so the field shows formatQuantity(3, 2).
                    if (0 - addVoucherDetail.getGoodsNum() < 1e-6) {
                        ((EditText) v).setText(hasFocus ? "" : "0");
                    } else {
                        ((EditText) v).setText(NumberUtils.formatQuantity(Double.valueOf(-addVoucherDetail.getGoodsNum()), 2));
                    }
                    et.setSelection(et.getText().toString().length());
                    holder.countView.addTextChangedListener(quantityWatcher);
                }
            });
        } else if (TextUtils.equals(operationType, "3")) {
            holder.countView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    holder.countView.removeTextChangedListener(quantityWatcher);
                    EditText et = (EditText) v;
                    // Same test and display as type "4".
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

    /**
     * Called after each accepted quantity edit, once the detail's quantity and tax fields are
     * written.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }
}
