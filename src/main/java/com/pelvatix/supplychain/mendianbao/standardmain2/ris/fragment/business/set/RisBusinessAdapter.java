/*
 * Binds each business-composition entry to one item row, showing its subject name, a progress bar
 * and percentage label from the pay ratio, a payment count and an amount. The amount is formatted
 * with a yuan sign and two decimals, then its integer digits are drawn larger.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.business.set;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.manager.BusinessCompositionResp;

import java.text.DecimalFormat;
import java.util.List;

public class RisBusinessAdapter extends BaseQuickAdapter<BusinessCompositionResp.DataSourceBean, BaseViewHolder> {
    /**
     * The pattern always yields at least one integer digit and exactly two decimals, so 1234.5
     * becomes "¥1234.50" and 0 becomes "¥0.00".
     */
    private final DecimalFormat priceFormat = new DecimalFormat("¥###0.00");

    public RisBusinessAdapter(@Nullable List<BusinessCompositionResp.DataSourceBean> goodsRankSaleListBeans) {
        super(R.layout.item_business_composition, goodsRankSaleListBeans);
    }

    public static SpannableString formatPriceSpan(String s) {
        if (TextUtils.isEmpty(s)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(s);
        // The span starts after a leading yuan sign and stops before the decimal point, so in
        // "¥1234.50" characters 1 to 5 ("1234") are enlarged 1.5 times; with no point the span
        // runs to the end.
        spannableString.setSpan(new RelativeSizeSpan(1.5f), s.contains("¥") ? 1 : 0, s.contains(".") ? s.indexOf(".") : s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessCompositionResp.DataSourceBean item) {
        // The progress bar takes the ratio cast to int, which drops any fractional part, while the
        // percent label appends the ratio unchanged.
        helper.setText(R.id.txt_name, item.getPaySubjectName())
                .setProgress(R.id.progress, (int) item.getPayRatio())
                .setText(R.id.txt_num, "(" + item.getPayTotal() + "笔)")
                .setText(R.id.txt_amount, formatPriceSpan(priceFormat.format(item.getPrice())))
                .setText(R.id.txt_per, item.getPayRatio() + "%");
    }
}
