/*
 * Static helpers for the store screens. They build a rounded rectangle background, style text with
 * a smaller coloured suffix, map an order type to its label, format amounts and compact or ranged
 * dates, and test a purchase-check detail against two sets of flag values. The methods share no
 * state and do not call one another. The date-range helper relies on the shared calendar utilities
 * for parsing and formatting.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.pelvatix.supplychain.mendianbao.model.PurchaseCheckDetail;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.text.DecimalFormat;
import java.util.List;

public class MessUtils {
    /**
     * Builds a new drawable on each call, so tinting one view's background does not change any
     * other view's.
     */
    public static GradientDrawable createRoundedBackground(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static SpannableString appendSuffixSpan(String str, String suffix, int color) {
        if (!TextUtils.isEmpty(suffix)) {
            // A non-empty suffix is wrapped in full-width parentheses: str "A" with suffix "B"
            // gives "A（B）". Only "（B）" is coloured and shrunk.
            suffix = "（" + suffix + "）";
        } else {
            suffix = "";
        }
        SpannableString spanString = new SpannableString(str + suffix);
        if (!TextUtils.isEmpty(suffix)) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            // Spans start at str.length(), so only the appended suffix is styled. An empty or null
            // suffix skips the spans and returns plain str.
            spanString.setSpan(foregroundColorSpan, str.length(), spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new RelativeSizeSpan(0.8f), str.length(), spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    /**
     * str in the first colour followed by suffix in the second, at 0.8 size; a null str or suffix
     * counts as empty.
     */
    public static SpannableString getSpanText(String str, String suffix, int color, int suffixColor) {
        str = str == null ? "" : str;
        suffix = suffix == null ? "" : suffix;
        SpannableString spanString = new SpannableString(str + suffix);
        // The first span covers str and the next two cover the suffix, so the split point is
        // str.length() after null has been turned into "".
        spanString.setSpan(new ForegroundColorSpan(color), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(suffixColor), str.length(), spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new RelativeSizeSpan(0.8f), str.length(), spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static String getOrderTypeText(int orderType) {
        switch (orderType) {
            // Only 2 maps to the refund label. The value 1 and every other value, including
            // unknown codes, fall to the payment label.
            case 2:
                return "订单退款";
            case 1:
            default:
                return "订单支付";

        }
    }

    public static String formatAmount(Double amount) {
        if (amount == null) return "";
        // Zero returns the fixed "0.00" without building a formatter. Other values keep two to
        // four decimals, so 1.5 gives "1.50" and 1.23456 gives "1.2346".
        if (amount != 0) {
            DecimalFormat df = new DecimalFormat("##0.00##");
            return df.format(amount);
        } else {
            return "0.00";
        }
    }

    public static String formatDateCompact(String str, boolean showYear) {
        // str must be non-null and exactly eight characters in yyyyMMdd order. Any other length
        // returns an empty string.
        if (str.length() != 8) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String year = str.substring(0, 4);
        String tempStr = str.substring(4, str.length());

        String month = tempStr.substring(0, 2);
        String day = tempStr.substring(2, tempStr.length());
        if (showYear) {
            sb.append(year);
            sb.append(".");
        }
        // Leading zeros of month and day are dropped, so month "03" and day "05" become "3.5".
        // When showYear is set, the year and a dot come first.
        sb.append(month.startsWith("0") ? month.substring(1, 2) : month);
        if (day.startsWith("0")) {
            sb.append(".");
            sb.append(day.substring(1, 2));
        } else {
            sb.append(".");
            sb.append(day);
        }
        return sb.toString();
    }

    public static String formatDateRange(List<String> dateList) {
        // Uses only the first and last elements, so list order decides the range, and a single
        // element gives the same date on both sides. Elements are read as yyyy-MM-dd and written
        // as yyyy.MM.dd joined by a hyphen.
        if (CommonUitls.isEmpty(dateList)) return "";
        return CalendarUtils.formatDate(CalendarUtils.parseDate(
                dateList.get(0), "yyyy-MM-dd"), "yyyy.MM.dd")
                + "-"
                + CalendarUtils.formatDate(CalendarUtils.parseDate(
                dateList.get(dateList.size() - 1), "yyyy-MM-dd"), "yyyy.MM.dd");
    }

    /**
     * True only when all four flags match exactly: bill-or-voucher "1", checked "2", agent rules
     * "0" and multi-batch "1". A null field never equals its literal, so it fails.
     */
    public static boolean isMultiBatchDetail(PurchaseCheckDetail detail) {
        return TextUtils.equals("1", detail.getBillOrVoucher())//非单据验货
                && TextUtils.equals("2", detail.getChecked())//未验货
                && TextUtils.equals("0", detail.getAgentRules())//不代理修改验货数量
                && TextUtils.equals("1", detail.getIsMultiBatch());//多批次验货
    }

    public static boolean isBatchOrShelfLifeDetail(PurchaseCheckDetail detail) {
        // Unlike isMultiBatchDetail, this accepts agent rules "1" or "2" and needs the batch or
        // shelf-life flag instead of the multi-batch flag. Because the agent-rules values differ,
        // a detail can never pass both tests.
        return TextUtils.equals("1", detail.getBillOrVoucher())//非单据验货
                && TextUtils.equals("2", detail.getChecked())//未验货
                && (TextUtils.equals("1", detail.getAgentRules()) || TextUtils.equals("2", detail.getAgentRules()))
                && (TextUtils.equals("1", detail.getIsBatch()) || TextUtils.equals("1", detail.getIsShelfLife()));//批次或保质期
    }
}
