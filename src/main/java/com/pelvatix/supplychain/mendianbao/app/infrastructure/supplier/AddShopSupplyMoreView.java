/*
 * Shows and edits the extra fields of a shop supplier (tax rate, account period, end time, rate
 * number, bank name and bank number) as a view built around one ShopSupply. The constructor
 * inflates the layout, copies the model into the fields, then attaches listeners. Taps on the
 * three picker fields go to an outside OnClickListener, and the caller writes each picked value
 * back through the setter methods. Edits to the text fields, or calls to those setters, raise a
 * changed flag. getShopSupply copies the fields back into the same ShopSupply, turning the date
 * and period text back into their stored forms.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.supplier;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.util.DateUtils;
import com.pelvatix.supplychain.util.NumberUtils;

import java.text.ParseException;

public class AddShopSupplyMoreView extends LinearLayout implements View.OnClickListener {

    /**
     * Receives taps on the rate, account period and end time fields; the type argument "rate",
     * "acctperiods" or "time" tells which field was tapped.
     */
    public interface OnClickListener {
        void onItemClick(View view, String type);
    }

    private TextView rateView;
    private TextView acctperiodView;
    private TextView endtimeView;
    private ClearEditText rateNoView;
    private ClearEditText bankNameView;
    private ClearEditText bankNoView;

    private OnClickListener listener;
    /**
     * Becomes true on any text change in the three edit fields or on any call to setRateText,
     * setAcctperiodText or setEndTime; nothing shown here resets it.
     */
    private boolean changed = false;

    private ShopSupply shopSupply;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changed = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * bindData runs before bindListeners, so the initial fill happens before the text watcher is
     * attached and changed stays false.
     */
    public AddShopSupplyMoreView(Context context, ShopSupply shopSupply) {
        super(context);
        this.shopSupply = shopSupply;
        initViews();
        bindData();
        bindListeners();
    }

    private void initViews() {
        View view = View.inflate(getContext(), R.layout.item_add_shop_more_supplier, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(view, new LayoutParams(-1, -2));

        rateView = (TextView) view.findViewById(R.id.supplier_rate_content);
        acctperiodView = (TextView) view.findViewById(R.id.supplier_acctperiod_content);
        endtimeView = (TextView) view.findViewById(R.id.supplier_endtime_content);
        rateNoView = (ClearEditText) view.findViewById(R.id.supplier_rate_num_content);
        bankNameView = (ClearEditText) view.findViewById(R.id.supplier_bank_content);
        bankNoView = (ClearEditText) view.findViewById(R.id.supplier_bank_num_content);
    }

    private void bindData() {
        rateView.setText(shopSupply.getRateName());
        String acctperiodType = shopSupply.getAcctperiodType();
        // The stored type is an index into the presenter's ACCT_PERIODS, so for example "2" shows
        // "周". An empty or non-numeric type clears the field.
        if (!TextUtils.isEmpty(acctperiodType) && NumberUtils.isNumber(acctperiodType)) {
            int index = Integer.valueOf(acctperiodType);
            String period = AddShopSupplyPresenter.ACCT_PERIODS[index];
            acctperiodView.setText(period);
        } else {
            acctperiodView.setText("");
        }

        // An end time of "0" or empty means none is set, and the view is cleared; a non-numeric
        // value throws NumberFormatException, which is not caught here.
        if (!TextUtils.isEmpty(shopSupply.getEndTime()) && !"0".equals(shopSupply.getEndTime())) {
            try {
                // Formats the epoch milliseconds with "yyyy.MM.dd", the same pattern getShopSupply
                // parses back. On a ParseException the error is only printed and the field keeps
                // its previous text.
                String endtime = DateUtils.formatMillis(Long.valueOf(shopSupply.getEndTime()), "yyyy.MM.dd");
                endtimeView.setText(endtime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            endtimeView.setText("");
        }
        rateNoView.setText(shopSupply.getRateNo());
        bankNameView.setText(shopSupply.getBankName());
        bankNoView.setText(shopSupply.getBankNo());
    }

    private void bindListeners() {
        rateView.setOnClickListener(this);
        acctperiodView.setOnClickListener(this);
        endtimeView.setOnClickListener(this);
        rateNoView.addTextChangedListener(textWatcher);
        bankNameView.addTextChangedListener(textWatcher);
        bankNoView.addTextChangedListener(textWatcher);
    }

    public boolean isChanged() {
        return changed;
    }

    /**
     * Returns the displayed "yyyy.MM.dd" text, not the milliseconds stored in the model.
     */
    public String getEndTime() {
        return endtimeView.getText().toString();
    }

    /**
     * Writes the field values into the ShopSupply held since construction or the last setViewData
     * call, and returns that same object.
     */
    public ShopSupply getShopSupply() {
        shopSupply.setRateName(rateView.getText().toString());
        // The end time goes back as the epoch milliseconds bindData reads, e.g. "2020.01.31" as
        // its local midnight; an empty field stays empty.
        String endtime = endtimeView.getText().toString();
        try {
            shopSupply.setEndTime(TextUtils.isEmpty(endtime) ? endtime : String.valueOf(DateUtils.parseToMillis(endtime, "yyyy.MM.dd")));
        } catch (ParseException e) {
            // On a parse failure the model's end time is left as it was.
            e.printStackTrace();
        }
        shopSupply.setRateNo(rateNoView.getText().toString());
        shopSupply.setBankName(bankNameView.getText().toString());
        shopSupply.setBankNo(bankNoView.getText().toString());

        // The account period type is stored as the index of the displayed text
        String period = acctperiodView.getText().toString();
        // If the text matches no entry, as with an empty field, the model's previous type is kept.
        for (int i = 0; i < AddShopSupplyPresenter.ACCT_PERIODS.length; i++) {
            if (AddShopSupplyPresenter.ACCT_PERIODS[i].equals(period)) {
                shopSupply.setAcctperiodType(i + "");
                break;
            }
        }
        return shopSupply;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view ID. A listener must have been set through setOnClickListener before
        // any of these fields is tapped.
        if (v.getId() == R.id.supplier_rate_content) {
            listener.onItemClick(v, "rate");
        } else if (v.getId() == R.id.supplier_acctperiod_content) {
            listener.onItemClick(v, "acctperiods");
        } else if (v.getId() == R.id.supplier_endtime_content) {
            listener.onItemClick(v, "time");
        }
    }

    /**
     * The caller passes the chosen ACCT_PERIODS text so that getShopSupply can map it back to its
     * index.
     */
    public void setAcctperiodText(String text) {
        acctperiodView.setText(text);
        changed = true;
    }

    /**
     * Expects "yyyy.MM.dd" text, since getShopSupply parses the field with that pattern.
     */
    public void setEndTime(String endtime) {
        endtimeView.setText(endtime);
        changed = true;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setRateText(String rateName) {
        rateView.setText(rateName);
        changed = true;
    }

    /**
     * Replaces the held model and refills every field from it.
     */
    public void setViewData(ShopSupply shopSupply) {
        this.shopSupply = shopSupply;
        bindData();
    }

    /**
     * true enables all six fields and false disables them; the hint colour of each switches
     * between the two resource colours to match.
     */
    public void setViewDataClick(boolean arrays) {
        rateView.setEnabled(arrays);
        acctperiodView.setEnabled(arrays);
        endtimeView.setEnabled(arrays);
        rateNoView.setEnabled(arrays);
        bankNameView.setEnabled(arrays);
        bankNoView.setEnabled(arrays);
        if (arrays) {
            rateView.setHintTextColor(getResources().getColor(R.color.base_color_bg_btn_enable_false));
        } else {
            rateView.setHintTextColor(getResources().getColor(R.color.base_white));
        }
        acctperiodView.setHintTextColor(arrays ? getResources().getColor(R.color.base_color_bg_btn_enable_false) : getResources().getColor(R.color.base_white));
        endtimeView.setHintTextColor(arrays ? getResources().getColor(R.color.base_color_bg_btn_enable_false) : getResources().getColor(R.color.base_white));
        rateNoView.setHintTextColor(arrays ? getResources().getColor(R.color.base_color_bg_btn_enable_false) : getResources().getColor(R.color.base_white));
        bankNameView.setHintTextColor(arrays ? getResources().getColor(R.color.base_color_bg_btn_enable_false) : getResources().getColor(R.color.base_white));
        bankNoView.setHintTextColor(arrays ? getResources().getColor(R.color.base_color_bg_btn_enable_false) : getResources().getColor(R.color.base_white));
    }

}
