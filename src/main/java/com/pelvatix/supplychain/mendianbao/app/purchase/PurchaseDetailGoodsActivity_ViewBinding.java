/*
 * Wires the view fields of a purchase-detail activity and later releases them. The one-argument
 * constructor uses the activity window's decor view as the source and delegates to the
 * two-argument one. That constructor assigns twelve fields through Utils.castView against the
 * source, passing a resource id and a field label for each. unbind clears the same twelve fields
 * and can run only once per binding, because a second call finds target already null and throws.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.mendianbao.R;

public class PurchaseDetailGoodsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; the constructor sets it and unbind nulls it, so null
     * means the bindings are already gone.
     */
    private PurchaseDetailGoodsActivity target;

    @UiThread
    public PurchaseDetailGoodsActivity_ViewBinding(PurchaseDetailGoodsActivity target) {
        // Delegates with the window's decor view so both constructors share one assignment path.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseDetailGoodsActivity_ViewBinding(PurchaseDetailGoodsActivity target, View source) {
        this.target = target;

        target.mTxtExecuteDate = Utils.castView(source, R.id.txt_execute_date, "field 'mTxtExecuteDate'", TextView.class);
        target.mTxtRuleType = Utils.castView(source, R.id.txt_rule_type, "field 'mTxtRuleType'", TextView.class);
        target.mTxtRuleName = Utils.castView(source, R.id.txt_rule_name, "field 'mTxtRuleName'", TextView.class);
        target.mTxtDiscountAmount = Utils.castView(source, R.id.txt_discount_amount, "field 'mTxtDiscountAmount'", TextView.class);
        target.mTxtDiscountAmountName = Utils.castView(source, R.id.txt_discount_amount_name, "field 'mTxtDiscountAmountName'", TextView.class);
        target.mTxtOriginPriceName = Utils.castView(source, R.id.txt_origin_price_name, "field 'mTxtOriginPriceName'", TextView.class);
        target.mTxtOriginPrice = Utils.castView(source, R.id.txt_origin_price, "field 'mTxtOriginPrice'", TextView.class);
        target.mOriginPriceParent = Utils.castView(source, R.id.origin_price_parent, "field 'mOriginPriceParent'", LinearLayout.class);
        target.mTxtPriceName = Utils.castView(source, R.id.txt_price_name, "field 'mTxtPriceName'", TextView.class);
        target.mGoodsPrice = Utils.castView(source, R.id.goods_price, "field 'mGoodsPrice'", ClearEditText.class);
        target.mPriceParent = Utils.castView(source, R.id.price_parent, "field 'mPriceParent'", LinearLayout.class);
        target.mTxtAmountName = Utils.castView(source, R.id.txt_amount_name, "field 'mTxtAmountName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before nulling the field, so the clearing below still reaches
        // the activity while a repeated unbind fails fast.
        PurchaseDetailGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops each view reference so the activity no longer holds views after unbinding.
        target.mTxtExecuteDate = null;
        target.mTxtRuleType = null;
        target.mTxtRuleName = null;
        target.mTxtDiscountAmount = null;
        target.mTxtDiscountAmountName = null;
        target.mTxtOriginPriceName = null;
        target.mTxtOriginPrice = null;
        target.mOriginPriceParent = null;
        target.mTxtPriceName = null;
        target.mGoodsPrice = null;
        target.mPriceParent = null;
        target.mTxtAmountName = null;
    }
}
