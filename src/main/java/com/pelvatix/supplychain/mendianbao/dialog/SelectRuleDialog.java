/*
 * Asks the user to pick a delivery rule for one supplier and reports it as RULE_DIST or RULE_SUP.
 * The constructor stores the supplier, and onCreateView shows its name after binding.
 * SelectRuleDialog_ViewBinding fills the view fields and routes the OK button to onViewClicked.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.ToastUtils;

public class SelectRuleDialog extends BaseDialog {

    /**
     * Must not be null, because onCreateView reads its supplier name.
     */
    private ShopSupply mSupply;

    TextView mTxtName;
    RadioButton mRBtnDist;
    RadioButton mRBtnSup;
    RadioGroup mRGroupRule;

    /**
     * These values are passed to OnSelectListener.onSelected. They are not the radio button ids.
     */
    public static final int RULE_DIST = 1;
    public static final int RULE_SUP = 2;

    private OnSelectListener onSelectListener;

    public SelectRuleDialog(@NonNull Activity activity, ShopSupply supply) {
        super(activity);
        mSupply = supply;
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_select_rule, null);
        ButterKnife.bind(this, root);
        mTxtName.setText(mSupply.getSupplierName());
        return root;
    }

    public void onViewClicked() {
        // With nothing checked, RadioGroup returns -1, neither id matches, and the toast branch
        // asks for a delivery choice. onViewClicked itself never dismisses the dialog.
        if (mRGroupRule.getCheckedRadioButtonId() == R.id.rbtn_dist) {
            if (onSelectListener != null) {
                onSelectListener.onSelected(RULE_DIST);
            }
        } else if (mRGroupRule.getCheckedRadioButtonId() == R.id.rbtn_sup) {
            if (onSelectListener != null) {
                onSelectListener.onSelected(RULE_SUP);
            }
        } else {
            ToastUtils.showToast(getContext(), "请选择配送方式");
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelected(int rule);
    }
}
