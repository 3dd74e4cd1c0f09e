/*
 * Static helpers that turn business summary data and the period selector value ("按日", "按周", "按月")
 * into display text for the analysis screens. formatChangeRate builds a change string led by a
 * rise or fall marker. buildCompareSpan puts a period label in front of such a string and colors
 * only the compareStr part, according to that marker. recentWeekLabel and parseWeekCount convert
 * between a week count and its label. The class holds no state and cannot be instantiated.
 */
package com.pelvatix.supplychain.mendianbao.app.analysis;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.pelvatix.supplychain.base.bean.BusinessSumResp;
import com.pelvatix.supplychain.base.util.DataUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class BusinessDataUtils {

    /**
     * Throwing here also stops reflective instantiation; the private constructor already blocks
     * normal callers.
     */
    private BusinessDataUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Both arguments must be non-null: switching on a null star throws NullPointerException, and
     * compareStr is dereferenced by contains.
     */
    public static SpannableString buildCompareSpan(final String compareStr, final String star) {
        String prefix = "";
        // This local prefix is used only for its length, to offset the span. The displayed text
        // takes its prefix from comparePrefix, so both must have the same length for the colored
        // range to cover exactly compareStr.
        switch (star) {
            case "按日":
                prefix = "同昨日";
                break;
            case "按周":
                prefix = "同上周";
                break;
            case "按月":
                prefix = "同上月";
                break;
            default:
                break;
        }

        String meiZhouTongBi = "";

        // With an empty compareStr the text stays empty and neither marker is found, so an
        // uncolored empty span is returned.
        if (!TextUtils.isEmpty(compareStr)) {
            meiZhouTongBi = comparePrefix(star) + compareStr;
        }

        SpannableString spannableString = new SpannableString(meiZhouTongBi);
        ForegroundColorSpan foregroundColorSpan;
        // These are the markers formatChangeRate puts in front of a rise and a fall. Any other
        // text, such as its flat label, is returned without color; both colors are opaque ARGB
        // values.
        if (compareStr.contains("\u2191")) {
            foregroundColorSpan = new ForegroundColorSpan(0xFF28D781);
        } else if (compareStr.contains("\u2193")) {
            foregroundColorSpan = new ForegroundColorSpan(0xFFF65858);
        } else {
            return spannableString;
        }
        // Example: with a three-character prefix and a compareStr of length 5, the span covers
        // characters 3 up to 8.
        spannableString.setSpan(foregroundColorSpan, prefix.length(), compareStr.length() + prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Inverse of parseWeekCount: passing 4 gives the label that parseWeekCount turns back into
     * "4". The default locale formats the number.
     */
    public static String recentWeekLabel(int appliedCount) {
        return String.format(Locale.getDefault(), "近%d周", appliedCount);
    }

    // Percentage change of the selected metric at idx against the entry before it
    public static String formatChangeRate(int radioId, int idx, List<BusinessSumResp> businessSumList) {
        // Index 0 has no earlier entry to compare against, so it yields an empty string, as does
        // an empty or null list. Otherwise idx must lie inside the list.
        if (CommonUitls.isCollectionEmpty(businessSumList) || idx == 0) {
            return "";
        }

        float cur = 0;
        float next = 0;
        float rate = 0;

        // Each radioId selects one metric from both entries. An id not listed leaves cur and next
        // at 0, which the check below turns into an empty result. Gross margin is parsed as a
        // percentage; the others are parsed as numbers rounded to two decimals.
        switch (radioId) {
            case 115:
                cur = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx).getFlowAmt());
                next = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx - 1).getFlowAmt());
                break;
            case 111:
                cur = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx).getCustomerAmt());
                next = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx - 1).getCustomerAmt());
                break;
            case 113:
                cur = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx).getOrderAmt());
                next = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx - 1).getOrderAmt());
                break;
            case 112:
                cur = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx).getPersonAvg());
                next = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx - 1).getPersonAvg());
                break;
            case 114:
                cur = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx).getOrderAvg());
                next = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx - 1).getOrderAvg());
                break;
            case 117:
                cur = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx).getIncomeAmt());
                next = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx - 1).getIncomeAmt());
                break;
            case 116:
                cur = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx).getDiscountAmt());
                next = CommonUitls.parseFloatTo2Decimals(businessSumList.get(idx - 1).getDiscountAmt());
                break;
            case 118:
                cur = CommonUitls.parsePercentFloat(businessSumList.get(idx).getGrossMargin());
                next = CommonUitls.parsePercentFloat(businessSumList.get(idx - 1).getGrossMargin());
                break;
            default:
                break;
        }

        // A zero, negative or NaN base gives no usable ratio. !(next > 0) alone rejects all three,
        // NaN included, because every comparison with NaN is false.
        if (next == 0 || !(next > 0)) {
            return "";
        }

        // rate = (cur - next) / next as a fraction. Example: cur 120 and next 100 give 0.2, which
        // the rise branch multiplies by 100 to 20, formats compactly and ends with %.
        rate = CommonUitls.divide(CommonUitls.subtract(cur, (double) next).floatValue(), (double) next).floatValue();
        if (rate == 0) {
            return "持平";
        } else if (rate > 0) {
            return "\u2191" + CommonUitls.formatCompact(CommonUitls.multiplyTo2Decimals(rate, 100.0).doubleValue()) + "%";
        } else if (rate < 0) {
            // The fraction is negated so only its magnitude follows the fall marker; -0.25 is
            // shown as 25 with that marker.
            return "\u2193" + CommonUitls.formatCompact(CommonUitls.multiplyTo2Decimals(-rate, 100.0).doubleValue()) + "%";
        }
        // Reached only when rate is NaN, since every comparison above is then false.
        return "";
    }

    /**
     * Maps the period selector to the revenue heading. An unknown value gives an empty string, and
     * a null one throws.
     */
    public static String revenueTitle(String star) {
        String shiShou = "";
        switch (star) {
            case "按日":
                shiShou = "今日营业实收";
                break;
            case "按周":
                shiShou = "本周营业实收";
                break;
            case "按月":
                shiShou = "本月营业实收";
                break;
            default:
                break;
        }
        return shiShou;
    }

    /**
     * Both overloads only delegate to DataUtils.
     */
    public static String getWeekStr(Date date) {
        return DataUtils.getWeekStr(date);
    }

    public static String getWeekStr(Date date, String format) {
        return DataUtils.getWeekStr(date, format);
    }

    /**
     * Label placed before the change text in buildCompareSpan. It is empty for an unknown period,
     * where buildCompareSpan's own prefix is empty too, so the span offset is zero.
     */
    public static String comparePrefix(String star) {
        String prefix = "";
        switch (star) {
            case "按日":
                prefix = "\u540c\u6628\u65e5";
                break;
            case "按周":
                prefix = "\u540c\u4e0a\u5468";
                break;
            case "按月":
                prefix = "\u540c\u4e0a\u6708";
                break;
            default:
                break;
        }
        return prefix;
    }

    public static String parseWeekCount(String text) {
        // \d* also accepts zero digits, so a label with no number matches and yields an empty
        // string, the same result as a non-matching text. Example: the label for 12 weeks returns
        // "12".
        Pattern pattern = Pattern.compile("^近\\d*周$");
        if (pattern.matcher(text).matches()) {
            // Only the two fixed characters are removed; since the whole text matched the pattern,
            // what remains is the digit run.
            return text.replace("近", "").replace("周", "");
        }
        return "";
    }
}
