/*
 * Edits one red-line resource's money: the loaded value goes into the input, and each change is
 * checked, written back to the same resource and reported to the owning detail view so its total
 * refreshes.
 */
package com.pelvatix.supplychain.mendianbao.app.gainloss.redline;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.BusinessDictResp;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;

public class RedLineItemView extends LinearLayout implements TextWatcher {

    private TextView titleText;
    private EditText moneyEdit;
    private BusinessDictResp.ResourcesBean resource;
    private RedLineDetailView detailView;

    public RedLineItemView(Context context) {
        this(context, null);
    }

    public RedLineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedLineItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_red_line_item_detail, this);
        titleText = findViewById(R.id.txt_title);
        moneyEdit = findViewById(R.id.edt_money);
        moneyEdit.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Drop the last typed character when the input is not a valid number
        if (!CommonUitls.isValidNumber(s.toString()) && s.length() - 1 >= 0) {
            s.delete(s.length() - 1, s.length());
            ToastUtils.showToast(App.context, "请输入正确的数值");
        }
        if (resource != null) {
            resource.setMoney(s.toString());
        }
        if (detailView != null) {
            detailView.updateSum();
        }
    }

    /**
     * The resource must be non-null since its name is read at once; setText here fires
     * afterTextChanged, which writes the money back to the resource and asks the detail view to
     * update.
     */
    public void setData(BusinessDictResp.ResourcesBean resource) {
        this.resource = resource;
        titleText.setText(resource.getName());
        moneyEdit.setText(resource.getMoney());
    }

    public void setDetailView(RedLineDetailView detailView) {
        this.detailView = detailView;
    }
}
