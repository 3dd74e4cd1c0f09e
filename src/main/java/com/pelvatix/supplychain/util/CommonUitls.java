/*
 * Gathers stateless static helpers for the supply-chain app: parsing and formatting numbers with
 * BigDecimal and DecimalFormat, mapping status and payment codes to display text and back, null
 * and collection checks, deep copying by serialization, and a few Android helpers for dialling and
 * drawing. The class declares no fields, so the methods share no state and may be called in any
 * order. Many public methods only forward to a core method such as formatTrimmedNumber,
 * parseYuanAmount, parseDouble or deepClone, so changing a core method changes every alias that
 * reaches it.
 */
package com.pelvatix.supplychain.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 共通的方法，进行私有化
 */
public class CommonUitls {
    /**
     * Private so that the class is used only through its static methods; there is nothing to
     * initialise.
     */
    private CommonUitls() {

        /**
         * 不需要具体实现
         */
    }

    /* Drawable转换Bitmap */
    public static Bitmap toBitmap(Drawable drawable) {
        // When the drawable already wraps a bitmap, that same bitmap is returned rather than a
        // drawn copy, so changes to the result also show in the drawable.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        // Drawables with no intrinsic size, such as a colour fill reporting -1, get a 1×1 bitmap,
        // because createBitmap rejects a zero or negative width or height.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the whole canvas so the drawable fills the new bitmap; draw paints
        // within the bounds, so stale or empty bounds would leave it blank or cropped.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /* 防止为空方法  如果 为空，则抛出异常，不为空 直接反回原来的对象 */
    public static <T> T checkNotNull(final T reference) {
        // The reference is returned so the check can be written inline in an assignment or
        // argument.
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Same check as checkNotNull, but the exception carries the given text.
     */
    public static <T> T checkNotNullWithMessage(final T reference, String string) {
        if (reference == null) {
            throw new NullPointerException(string);
        }
        return reference;
    }

    /* 绝对值超过一万时按万计算并拼接传入的单位，否则直接返回数值 */
    public static String formatAmountWithUnit(double n, String str) {
        // Only magnitudes strictly above 10000 are scaled, so exactly 10000 stays "10000".
        // Example: 123456 times 0.0001 gives 12.3456, which rounds half up to 12.35;
        // formatTrimmedNumber then gives "12.35", and the unit is appended, e.g. "12.35w" through
        // formatWan.
        if (Math.abs(n) - 10000.0 > 0) {
            Double res = multiplyTo2Decimals(n, 0.0001).doubleValue();
            return formatTrimmedNumber(res, 2) + str;
        } else {
            // Below the threshold no unit is added; the value is only rounded to two decimals and
            // trimmed, e.g. 9999.5 gives "9999.5".
            return formatTrimmedNumber(n, 2);
        }
    }

    /**
     * Groups thousands and shows at most two decimals, e.g. 1234.5f gives "1,234.5"; DecimalFormat
     * rounds HALF_EVEN by default and uses the default locale's symbols.
     */
    public static String formatFloatDecimal(float num) {
        DecimalFormat df = new DecimalFormat("#,##0.##");
        return df.format(num);
    }

    /* 将距离转换成用户更容易理解的方式（公里或米） */
    public static String formatDistance(int dis) {
        // The thresholds are strict, so exactly 10000 falls to the one-decimal branch as "10.0公里",
        // and exactly 1000 falls to the 50-metre branch.
        if (dis > 10000) {
            // Integer division truncates, e.g. 15999 gives 15 kilometres.
            return dis / 1000 + "公里";
        } else if (dis > 1000) {
            DecimalFormat df = new DecimalFormat("##0.0");
            return df.format((float) dis / 1000) + "公里";
        } else if (dis > 100) {
            // Rounds down to a multiple of 50, e.g. 149 gives 100 and 999 gives 950.
            return dis / 50 * 50 + "米";
        } else {
            // Rounds down to a multiple of 10; anything that truncates to 0, from -9 up to 9, is
            // shown as 10 metres instead of 0.
            int r = dis / 10 * 10;
            if (r == 0) {
                r = 10;
            }
            return r + "米";
        }
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 2.675 is rounded from its decimal text
     * and gives "2.68". stripTrailingZeros can leave exponent form, e.g. 100 becomes 1E+2, and
     * toPlainString turns that back into "100". A null value gives "0".
     */
    public static String formatScaledPlain(Double doubleValue, int scale) {
        if (doubleValue == null) {
            return "0";
        }
        BigDecimal res = BigDecimal.valueOf(doubleValue);
        res = res.setScale(scale, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return res.toPlainString();
    }

    /**
     * Maps approval codes to labels; null, codes 7 to 11 and any other unlisted code give an empty
     * string. approvalStatusToCode maps the same seven labels back to codes.
     */
    public static String getApprovalStatusText(Integer approvalStatus) {
        if (approvalStatus == null) {
            return "";
        }
        String status_text = "";
        switch (approvalStatus) {
            case 1:
                status_text = "未审核";
                break;
            case 2:
                status_text = "已审核";
                break;
            case 3:
                status_text = "已提交";
                break;
            case 4:
                status_text = "总部已审核";
                break;
            case 5:
                status_text = "总部已接单";
                break;
            case 6:
                status_text = "审核中";
                break;
            case 12:
                status_text = "已驳回";
                break;
            default:
                break;
        }
        return status_text;
    }

    /**
     * Empty or null text gives "0"; any other text must parse as a double, so text such as "abc"
     * or a "￥" prefix throws NumberFormatException here.
     */
    public static String formatStringScaled(String num, int scale) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        Double res = Double.parseDouble(num);
        return formatTrimmedNumber(res, scale);
    }


    /**
     * 过滤两个数中负数的方法-- 此方法用来取最大值
     */
    public static String maxPositive(String s1, String s2) {
        // Both inputs go through parseYuanAmount, so empty or unreadable text counts as 0 and a
        // "￥" sign is skipped. Results come from String.valueOf(double), so "12" comes back as
        // "12.0".
        double n1 = parseYuanAmount(s1);
        double n2 = parseYuanAmount(s2);
        // Examples: "-3" and "5" give "5.0"; "0" and "-1" give "0"; "2.5" and "1.9" give "2.5".
        if (n1 <= 0 && n2 <= 0) {
            return "0";
        } else if (n1 > 0 && n2 > 0) {
            return n1 > n2 ? String.valueOf(n1) : String.valueOf(n2);
        } else if (n1 <= 0 && n2 > 0) {
            return String.valueOf(n2);
        } else if (n2 <= 0 && n1 > 0) {
            return String.valueOf(n1);
        } else {
            return "0";
        }
    }


    /**
     * 将集合变成字符串的方法
     */
    public static <T> String joinToString(Collection<T> array, String join) {
        // Null elements and elements whose toString is empty are skipped, so for [a, null, "", b]
        // only a and b are added to the joiner.
        if (array == null || array.isEmpty()) {
            return "";
        } else {
            StringJoiner joiner = new StringJoiner(join);
            for (T t : array) {
                if (t != null && !TextUtils.isEmpty(t.toString())) {
                    joiner.add(t.toString());
                }
            }
            return joiner.toString();
        }
    }

    /**
     * 自定义封装的接口
     */
    public interface JoinWrapper<T> {
        /**
         * The returned object's toString is what gets joined; joinWith calls toString on it
         * directly, so it must not be null.
         */
        Object wrap(T t);
    }

    /**
     * Unlike joinToString, nothing is filtered: each element goes through the wrapper, and when
     * the collection has elements a null wrapper or a null wrap result throws
     * NullPointerException.
     */
    public static <T> String joinWith(Collection<T> dataSet, String join, JoinWrapper<T> wrapper) {
        if (dataSet == null || dataSet.isEmpty()) {
            return "";
        } else {
            StringJoiner joiner = new StringJoiner(join);
            for (T b : dataSet) {
                Object wrapper_value = wrapper.wrap(b);
                joiner.add(wrapper_value.toString());
            }
            return joiner.toString();
        }
    }


    /**
     * 计算两个double数，直接相除
     */
    public static BigDecimal divide(double m1, double m2) {
        // Always four decimals, rounded half up, e.g. 1 / 3 gives 0.3333 and 2 / 3 gives 0.6667; a
        // zero divisor makes BigDecimal.divide throw ArithmeticException.
        BigDecimal bigDecimal1 = BigDecimal.valueOf(m1);
        BigDecimal bigDecimal2 = BigDecimal.valueOf(m2);
        return bigDecimal1.divide(bigDecimal2, 4, BigDecimal.ROUND_HALF_UP);
    }


    /**
     * 计算double类型的2个数相除，按指定位数保留小数
     */
    public static BigDecimal divideWithScale(double m1, double m2, int scale) {
        // Builds both operands from Double.toString, the same decimal text BigDecimal.valueOf
        // uses, so only the caller's scale differs from divide; e.g. 10 / 4 at scale 1 gives 2.5,
        // and a zero divisor throws ArithmeticException.
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(m1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(m2));
        return bigDecimal1.divide(bigDecimal2, scale, BigDecimal.ROUND_HALF_UP);
    }


    /**
     * 提供精确的加法运算。保存两位小数的方法
     */
    public static BigDecimal addTo2Decimals(BigDecimal value1, double value2) {
        // value1 must not be null; the sum is rounded half up to two places, so a value1 of 1.005
        // plus 0.0 gives 1.01.
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return value1.add(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Adds each argument as exact decimal text with no rounding, so 0.1 and 0.2 give 0.3 rather
     * than 0.30000000000000004; with no arguments the result is 0.0.
     */
    public static BigDecimal sum(double... args) {
        BigDecimal decimal = new BigDecimal(Double.toString(0.0));
        for (double a : args) {
            decimal = decimal.add(new BigDecimal(Double.toString(a)));
        }
        return decimal;
    }

/**
 * 将集合转成列表的方法
 */

    public static <T> List<T> toArrayList(Collection<T> collection) {
        // Always builds a new mutable ArrayList, empty when the collection is null, so callers can
        // change it without touching the source.
        List<T> res = new ArrayList<>();
        if (collection != null) {
            res.addAll(collection);
        }
        return res;
    }


    /**
     * 复制 list 方法（浅拷贝），源 list 不能为 null
     */
    public static <T> List<T> copyList(List<T> localUrlList) {
        // Collections.copy needs a destination at least as long as the source, so temp is first
        // padded with size() nulls and then overwritten index by index; without the padding it
        // throws IndexOutOfBoundsException.
        List temp = new ArrayList<>();
        temp.addAll(Arrays.asList(new Object[localUrlList.size()]));
        Collections.copy(temp, localUrlList);
        return temp;
    }

    /**
     * ACTION_DIAL only opens the dialler with the number filled in and does not place the call, so
     * no call permission is needed; a null activity or empty number does nothing.
     */
    public static void dialPhone(Activity act, String phone) {
        if (!TextUtils.isEmpty(phone) && act != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            Uri telUri = Uri.parse("tel:" + phone);
            intent.setData(telUri);
            try {
                // startActivity throws ActivityNotFoundException when no app handles the dial
                // intent; the catch turns any such failure into a toast.
                act.startActivity(intent);// 防止有些手机无法拨打电话
            } catch (Exception e) {
                ToastUtils.showToast(act, "该设备不支持拨打电话");
            }
        }
    }

    /**
     * Rearranged, the test is |n| < 1.1e-8, so 1e-8 counts as zero and 2e-8 does not.
     */
    public static boolean isZero(double n) {
        return Math.abs(n) - 0.000000001 < 0.00000001;
    }

    // 有效金额输入的正则
    public static boolean isValidAmount(String str) {
        // Accepts 0 or an integer of up to ten digits without a leading zero, optionally followed
        // by a bare dot or by a dot and one to eight digits: "0", "12." and "1234567890.12345678"
        // pass, while "01", ".5", "-1" and "1.123456789" fail. The ^ and $ anchors make find act
        // as a full match.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern p = Pattern.compile("^([1-9]\\d{0,9}|0)([.]?|(\\.\\d{1,8})?)$");
        Matcher m = p.matcher(str);
        return m.find();
    }

    /**
     * 判断 map 是否为空
     */
    public static boolean isMapEmpty(Map map) {
        return (map == null) || map.isEmpty();
    }

    /* 此方法用来控制这些金额，小数点后最多几位 */
    public static float parseFloatScaled(String s, int scale) {
        // Rounds in text through formatStringScaled before parsing, so "3.14159" at scale 2 gives
        // 3.14f; non-numeric text throws NumberFormatException in that step.
        if (!TextUtils.isEmpty(s)) {
            float res;
            res = Float.parseFloat(formatStringScaled(s, scale));
            return res;
        } else {
            return 0.0f;
        }
    }

    /**
     * ==========================深拷贝======================================
     * 通过序列化进行深克隆复制，失败时返回 null
     */
    public static <T extends Object> T deepClone(T src) {
        // Round-trips the object through Java serialization in memory, so src and every object it
        // reaches must be Serializable; otherwise writeObject throws NotSerializableException, an
        // IOException, which is logged and leaves result null.
        T result = null;
        if (src != null) {
            try {
                // deep clone
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
                objOut.writeObject(src);
                // Closing flushes the object stream's buffered bytes into byteOut; reading
                // toByteArray before that could see an incomplete stream.
                objOut.close();


                ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
                ObjectInputStream objIn = new ObjectInputStream(byteIn);
                // Unchecked cast: the copy is deserialized from src's own bytes, so it has src's
                // runtime class.
                result = (T) objIn.readObject();
                objIn.close();
            } catch (IOException e) {
                LogUtil.logError("deepClone", "", e);
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                LogUtil.logError("deepClone", "", e);
                e.printStackTrace();
            }
        }
        return result;

    }

    /* 当前的金额展示是两位小数，中间使用 ，分隔 */
    public static String formatCurrency(double num) {
        // Always two decimals with thousands grouping, e.g. 1234.5 gives "1,234.50" and 0 gives
        // "0.00"; rounding is DecimalFormat's default HALF_EVEN.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(num);
    }

    /* 秒，或分钟.小时.的 单位转换 */
    public static String formatDuration(int second) {
        // Hours start only above 3600, so exactly 3600 seconds gives 60 minutes; 3725 gives 1 hour
        // 2 minutes, and leftover seconds are dropped in both larger units.
        if (second > 3600) {
            return second / 3600 + "小时" + (second % 3600) / 60 + "分钟";
        } else if (second >= 60) {
            return second / 60 + "分钟";
        } else {
            return second + "秒";
        }
    }

    /**
     * Values within 1e-8 of a whole number print through Math.round, e.g. 12.0 gives "12" and
     * 2.000000001 gives "2". Other values go through formatScaledPlain, e.g. 3.456 at scale 2
     * gives "3.46", and 2.001 also ends as "2" once the zeros are stripped. Null gives "0".
     */
    public static String formatTrimmedNumber(Double num, int scaled) {
        String res = "";
        if (num == null) {
            return "0";
        }
        double diff = num - Math.round(num);
        if (Math.abs(diff) > 0.00000001) {
            res = formatScaledPlain(num, scaled);
        } else {
            res = String.valueOf(Math.round(num));
        }
        return res;
    }

    /**
     * Codes 1 to 6 and 12 give the same labels as getApprovalStatusText; the other listed codes
     * cover order progress, and unlisted ones such as 15, 16 or 18 to 31 give an empty string.
     */
    public static String getOrderStatusText(Integer status) {
        if (status == null) {
            return "";
        }
        String text = "";
        switch (status) {
            case 1:
                text = "未审核";
                break;
            case 2:
                text = "已审核";
                break;
            case 3:
                text = "已提交";
                break;
            case 4:
                text = "总部已审核";
                break;
            case 5:
                text = "总部已接单";
                break;
            case 6:
                text = "审核中";
                break;
            case 7:
                text = "已接单";
                break;
            case 8:
                text = "已发货";
                break;
            case 9:
                text = "被拒绝";
                break;
            case 10:
                text = "已验货";
                break;
            case 11:
                text = "已结算";
                break;
            case 12:
                text = "已驳回";
                break;
            case 13:
                text = "已提交至WMS";
                break;
            case 14:
                text = "已提交至商城";
                break;
            case 17:
                text = "商城已取消";
                break;
            case 32:
                text = "待付款";
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * A food unit's sale price as shown: the smaller positive of its original and current price,
     * as the unit screen takes it.
     */
    public static String getDisplayPrice(String prePrice, String price) {
        return minPositive(prePrice, price);
    }

    /**
     * A food unit's original price as shown: the larger positive of the two.
     */
    public static String getDisplayPrePrice(String prePrice, String price) {
        return maxPositive(prePrice, price);
    }

    /* 2个数中，min 的正数  --- 1.9  0.3   0.3   这里总是返回最小的正数 */
    public static String minPositive(String s1, String s2) {
        // When neither value is positive the result is "0"; a single positive value wins whatever
        // the other is, e.g. "0" and "2" give "2.0", because results come from String.valueOf.
        double n1 = parseYuanAmount(s1);
        double n2 = parseYuanAmount(s2);
        if (n1 < 0 && n2 < 0) {
            return "0";
        } else if (n2 > 0 && n1 > 0) {
            return n1 > n2 ? String.valueOf(n2) : String.valueOf(n1);
        } else if (n1 <= 0 && n2 > 0) {
            return String.valueOf(n2);
        } else if (n2 <= 0 && n1 > 0) {
            return String.valueOf(n1);
        } else {
            return "0";
        }
    }

    /* 计算2个数的乘积 */
    public static BigDecimal multiply(double m1, double m2) {
        // Exact product of the two decimal texts with no rounding, so the scale can grow, e.g. 1.1
        // times 1.1 gives 1.21 and 0.5 times 0.25 gives 0.125.
        BigDecimal bigDecimal1 = new BigDecimal(Double.toString(m1));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(m2));
        return bigDecimal1.multiply(bigDecimal2);

    }

    public static BigDecimal multiplyWithScale(double m1, double m2, int scale) {
        // The exact product is rounded half up, e.g. 0.5 times 0.25 at scale 2 gives 0.13.
        BigDecimal bigDecimal1 = BigDecimal.valueOf(m1);
        BigDecimal bigDecimal2 = BigDecimal.valueOf(m2);
        return bigDecimal1.multiply(bigDecimal2).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 判断是不是有效的double 类型数,返回true,false 即可
     */
    public static boolean isDecimal(String text) {
        // Accepts whatever Double.valueOf accepts, including "NaN", "Infinity", "1e5", a trailing
        // "d" or "f" and surrounding spaces, so it is looser than isValidAmount.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        boolean res = true;
        try {
            Double.valueOf(text);
        } catch (NumberFormatException e) {
            res = false;
        }
        return res;
    }

    /**
     * 判断集合是不是为空的公用方法
     */
    /**
     * The number without trailing zeros, e.g. 12.50 shows as "12.5".
     */
    public static String formatNumber(double value) {
        return NumberUtils.formatNumber(value);
    }

    public static String formatNumber(String value) {
        return NumberUtils.formatNumber(value);
    }

    /**
     * Rounded (half up) to scale decimals, without trailing zeros.
     */
    public static String formatNumber(double value, int scale) {
        return NumberUtils.format(value, scale);
    }

    /**
     * Same as isCollectionEmpty.
     */
    public static boolean isEmpty(Collection collection) {
        return isCollectionEmpty(collection);
    }

    /**
     * Same as deepClone.
     */
    public static <T> T deepCopy(T src) {
        return deepClone(src);
    }

    /**
     * Same as joinToString.
     */
    public static <T> String join(Collection<T> array, String join) {
        return joinToString(array, join);
    }

    /**
     * Same as joinWith.
     */
    public static <T> String join(Collection<T> dataSet, String join, JoinWrapper<T> wrapper) {
        return joinWith(dataSet, join, wrapper);
    }

    /**
     * Rounded (half up) to scale decimals, without trailing zeros, e.g. 3.456 at scale 2 gives
     * "3.46" and 12.0 gives "12".
     */
    public static String formatDecimal(double value, int scale) {
        return formatTrimmedNumber(value, scale);
    }

    /**
     * The text rounded to scale decimals; a text that is not a number is shown as it is.
     */
    public static String formatDecimal(String value, int scale) {
        return NumberUtils.formatDecimal(value, scale);
    }

    /* 保留两位小数 */
    public static String formatDecimal(double value) {
        return formatDecimal(value, 2);
    }

    public static String formatDecimal(String value) {
        return formatDecimal(value, 2);
    }

    /**
     * formatScale and formatCount forward to formatDecimal, so the double forms end in
     * formatTrimmedNumber and the text forms in NumberUtils.formatDecimal.
     */
    public static String formatScale(double value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatScale(String value, int scale) {
        return formatDecimal(value, scale);
    }

    public static String formatCount(double value, int scale) {
        return formatDecimal(value, scale);
    }

    /* 金额两位小数，如 12.50 */
    public static String formatAmount(double num) {
        return NumberUtils.formatAmount(num);
    }

    public static String formatAmount(String num) {
        return NumberUtils.formatAmount(num);
    }

    /**
     * formatMoney, formatPrice, formatPercent and formatDouble all reach formatCurrencyDouble: two
     * decimals with trailing zeros trimmed, e.g. 12.50 gives "12.5", unlike the fixed "0.00" of
     * formatCurrency.
     */
    public static String formatMoney(double num) {
        return formatCurrencyDouble(num);
    }

    public static String formatMoney(String num) {
        // Text is read by parseDouble, so empty or non-numeric text shows as "0" instead of
        // throwing.
        return formatCurrencyDouble(parseDouble(num));
    }

    public static String formatPrice(double num) {
        return formatCurrencyDouble(num);
    }

    public static String formatPrice(String num) {
        return formatCurrencyDouble(parseDouble(num));
    }

    /* 百分比的数值部分，两位小数 */
    public static String formatPercent(double num) {
        return formatCurrencyDouble(num);
    }

    public static String formatPercent(String num) {
        return formatCurrencyDouble(parseDouble(num));
    }

    public static String formatDouble(double num) {
        return formatCurrencyDouble(num);
    }

    public static String formatFloat(float num) {
        return formatFloatDecimal(num);
    }

    public static String formatFloat(String num) {
        return formatFloatDecimal(toFloat(num));
    }

    /**
     * The float widens to double before rounding, so 0.1f becomes 0.10000000149011612 and still
     * rounds to "0.1" at two places.
     */
    public static String formatValue(float num) {
        return formatDecimal(num, 2);
    }

    public static String formatNumberText(double value) {
        return formatNumber(value);
    }

    public static String formatNumberText(String value) {
        return formatNumber(value);
    }

    /**
     * The text as a double, or 0 when it is empty or not a number.
     */
    public static double parseDouble(String num) {
        // isDecimal runs first, so Double.parseDouble here cannot throw; "NaN" passes that check
        // and comes back as NaN.
        return isDecimal(num) ? Double.parseDouble(num) : 0;
    }

    public static double parseNumber(String num) {
        return parseDouble(num);
    }

    public static double toDouble(String num) {
        return parseDouble(num);
    }

    public static float toFloat(String num) {
        return NumberUtils.parseFloat(num);
    }

    /**
     * Narrowing cast: values beyond float range become infinity, and precision drops to about
     * seven significant digits.
     */
    public static float toFloat(double num) {
        return (float) num;
    }

    /**
     * The text as a BigDecimal, or 0 when it is empty or not a number.
     */
    public static BigDecimal toBigDecimal(String num) {
        // Only NumberUtils.isNumber decides whether the text is accepted; the text is trimmed
        // before the BigDecimal constructor sees it.
        return NumberUtils.isNumber(num) ? new BigDecimal(num.trim()) : BigDecimal.ZERO;
    }

    public static BigDecimal toBigDecimal(double num) {
        // valueOf uses Double.toString, so 0.1 becomes exactly 0.1 rather than the long binary
        // expansion that new BigDecimal(0.1) gives.
        return BigDecimal.valueOf(num);
    }

    public static BigDecimal toDecimal(String num) {
        return toBigDecimal(num);
    }

    public static BigDecimal parseDecimal(String num) {
        return toBigDecimal(num);
    }

    public static BigDecimal parseDecimal(double num) {
        return toBigDecimal(num);
    }

    /**
     * isNumber, isNumeric and isValidNumber all follow isDecimal's rules, not those of
     * NumberUtils.isNumber.
     */
    public static boolean isNumber(String text) {
        return isDecimal(text);
    }

    public static boolean isNumeric(String text) {
        return isDecimal(text);
    }

    public static boolean isValidNumber(String text) {
        return isDecimal(text);
    }

    /* 整数（可带负号） */
    public static boolean isSignedInteger(String text) {
        // matches needs the whole text to fit, so "-12" passes while "+12", "1.0" and " 12" fail;
        // there is no length limit, so text too long for int or long still passes.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return Pattern.compile("^-?\\d+$").matcher(text).matches();
    }

    /* 四舍五入保留两位小数 */
    public static double round(double value) {
        return round(value, 2);
    }

    public static double round(double value, int scale) {
        return roundToDouble(value, scale);
    }

    /* 比例等文本数值，四舍五入后用于图表（float） */
    public static float round(String value, int scale) {
        // Text goes through parseDouble, so unreadable text becomes 0.0 before rounding and the
        // float cast.
        return (float) roundToDouble(parseDouble(value), scale);
    }

    /**
     * Boxes the double to reach the Double overload; a primitive is never null, so the "0" branch
     * there is not taken from here.
     */
    public static String formatScaledPlain(double value, int scale) {
        return formatScaledPlain(Double.valueOf(value), scale);
    }

    public static String formatScaledPlain(String value, int scale) {
        return formatScaledPlain(parseDouble(value), scale);
    }

    public static String formatEightDecimals(String num) {
        return formatEightFromString(num);
    }

    /**
     * Takes a double and forwards straight to formatWan; the String overload further down parses
     * with parseYuanAmount first.
     */
    public static String formatWanFromString(double num) {
        return formatWan(num);
    }

    public static String formatCompactFromString(double num) {
        return formatCompact(num);
    }

    public static String roundString(String value, int scale) {
        return formatStringScaled(value, scale);
    }

    /* 四舍五入保留 scale 位小数，不去掉末尾的 0 */
    public static String roundToString(double value, int scale) {
        // Examples: 12.5 at scale 2 gives "12.50", and 3.14159 at scale 3 gives "3.142".
        return formatScaledPlainNoTrim(value, scale);
    }

    public static String roundToString(String value, int scale) {
        return formatScaledPlainNoTrim(parseDouble(value), scale);
    }

    public static BigDecimal add(double... args) {
        return sum(args);
    }

    /**
     * Forwards to multiplyPrecise, which builds operands from Double.toString and rounds half up,
     * giving the same values as multiplyWithScale.
     */
    public static BigDecimal multiply(double m1, double m2, int scale) {
        return multiplyPrecise(m1, m2, scale);
    }

    public static BigDecimal divide(String m1, double m2) {
        return divide(parseDouble(m1), m2);
    }

    public static BigDecimal divide(double m1, double m2, int scale) {
        return divideWithScale(m1, m2, scale);
    }

    /* 一个包装单位换算成的数量 */
    public static BigDecimal calcUnitAmount(double num, double unitper) {
        // Exact product with no rounding, e.g. 3 packs at 12.5 per pack give 37.50.
        return multiply(num, unitper);
    }

    public static BigDecimal calcCostUnitAmount(double num, double unitper) {
        return multiply(num, unitper);
    }

    /* 数量按单位换算，按指定位数保留小数（与单据详情的 goodsNum 一样相除） */
    public static BigDecimal calculateNum(double transNum, double unitper, int scale) {
        // Example: 25 at 12 per unit with scale 2 gives 2.08; a zero unitper throws
        // ArithmeticException.
        return divideWithScale(transNum, unitper, scale);
    }

    public static void callPhone(Activity act, String phone) {
        dialPhone(act, phone);
    }

    public static Bitmap convertDrawable(Drawable drawable) {
        return toBitmap(drawable);
    }

    public static <T> T copy(T src) {
        return deepClone(src);
    }

    public static <T> List<T> convert(Collection<T> collection) {
        return toArrayList(collection);
    }

    /* 为空时返回空列表 */
    public static <T> List<T> nonNullList(List<T> list) {
        // A non-null list is returned as the same object, so changes to the result reach the
        // caller's list; only null gets a fresh ArrayList.
        return list == null ? new ArrayList<T>() : list;
    }

    public static <T> List<T> safeList(List<T> list) {
        return nonNullList(list);
    }

    public static <T> List<T> nullToEmpty(List<T> list) {
        return nonNullList(list);
    }

    /* 单据状态名称（可多个，逗号分隔）转换成状态码 "未审核,已审核" ===》 "1,2" */
    public static String convertBillStatus(String status) {
        // Each comma-separated name is trimmed and mapped through approvalStatusToCode; names
        // without a code, such as order-only labels, are skipped rather than failing.
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        StringJoiner joiner = new StringJoiner(",");
        // split(",") drops trailing empty pieces, and an empty piece in the middle maps to no
        // code, so for "未审核,,已驳回" only 1 and 12 are added.
        for (String name : status.split(",")) {
            String code = approvalStatusToCode(name.trim());
            if (!TextUtils.isEmpty(code)) {
                joiner.add(code);
            }
        }
        return joiner.toString();
    }

    /**
     * Forwards to getPaymentTypeName, which parses the text as an int, so null or non-numeric text
     * throws NumberFormatException.
     */
    public static String getPaymentWayName(String paymentWay) {
        return getPaymentTypeName(paymentWay);
    }

    public static String getPaymentWayName(int paymentWay) {
        return getPaymentTypeName(String.valueOf(paymentWay));
    }

    public static boolean isCollectionEmpty(Collection collection) {

        return collection == null || collection.isEmpty();
    }

    /**
     * Same behaviour as checkNotNull.
     */
    public static <T> T requireNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /** 可以选择性的保留小数  100.10 ===> 100.1  */


    public static String formatOptionalDecimal(double value) {
        // The "#" digits make decimals optional and thousands are grouped, e.g. 1234.00 gives
        // "1,234" and 1234.567 gives "1,234.57".
        String format = "#,##0.##";
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(value);
    }

    /**
     * 格式化Double值，避免出现99E+
     */
    public static String formatScaledPlainNoTrim(Double doubleValue, int scale) {
        // Unlike formatScaledPlain, zeros are kept, so 1.5 at scale 2 gives "1.50"; toPlainString
        // prints 1e8 as "100000000.00" rather than in exponent form.
        if (doubleValue == null) {
            return "0";
        }
        BigDecimal res = BigDecimal.valueOf(doubleValue);
        res = res.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return res.toPlainString();
    }

    /**
     * 计算2个double数，保存2位小数的方法
     */
    public static BigDecimal multiplyTo2Decimals(double v1, double v2) {
        // formatAmountWithUnit uses this to scale to units of ten thousand; the product is rounded
        // half up to two places, e.g. 2.345 times 1 gives 2.35.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 计算2个double数，按指定位数保存小数的方法
     */
    public static BigDecimal multiplyPrecise(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * The separator is a regular expression, so "." or "|" must be escaped; String.split drops
     * trailing empty pieces, so "a,b," split on "," gives two items.
     */
    public static List<String> splitToList(String num1, String str) {
        if (TextUtils.isEmpty(num1)) {
            return new ArrayList<>();
        } else {
            List<String> mNumString = new ArrayList<>();
            String[] num = num1.split(str);
            for (String num2 : num) {
                mNumString.add(num2);
            }
            return mNumString;
        }
    }

    /* 给颜色值 返回，适配的字体颜色 */
    public static boolean isLightColor(int color) {
        // Brightness uses the 0.299, 0.587 and 0.114 luma weights, and alpha is ignored; darkness
        // below 0.5 counts as light, so white gives darkness 0 and true, while pure blue gives
        // about 0.886 and false.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness < 0.5;
    }

    /**
     * The whole number in the text, or 0 when the text is empty or not a whole number.
     */
    public static int toInt(String str) {
        // The text is trimmed before parsing, unlike parseIntOrZero; decimals such as "1.5" and
        // values beyond int range raise NumberFormatException and give 0.
        try {
            return TextUtils.isEmpty(str) ? 0 : Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isValidQuantity(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Same shape as isValidAmount, but with at most four integer digits and two decimals:
        // "9999.99" passes, while "10000" and "1.234" fail.
        Pattern p = Pattern.compile("^([1-9]\\d{0,3}|0)([.]?|(\\.\\d{1,2})?)$");
        Matcher m = p.matcher(str);
        return m.find();
    }

    public static double roundToDouble(Double doubleValue, int scale) {
        double res = 0;
        if (doubleValue == null) {
            return 0;
        }
        // new BigDecimal(double) uses the exact binary value rather than the decimal text, so
        // 2.675 rounds to 2.67 here while formatScaledPlain gives "2.68"; NaN or an infinite value
        // makes the constructor throw NumberFormatException.
        res = new BigDecimal(doubleValue).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return res;
    }

    public static String formatWan(double n) {
        // Examples: 25000 gives "2.5w", and 8000 stays "8000" with no unit.
        return formatAmountWithUnit(n, "w");
    }

    public static BigDecimal subtract(double v1, double v2) {
        // Exact difference of the decimal texts, so 0.3 minus 0.1 gives 0.2 rather than
        // 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2);
    }

    public static boolean isValidOneDecimal(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Allows 0 to 99 with at most one decimal: "99.9" and "5." pass, while "100" and "1.25"
        // fail.
        Pattern p = Pattern.compile("^([1-9]\\d{0,1}|0)([.]?|(\\.\\d{1})?)$");
        Matcher m = p.matcher(str);
        return m.find();
    }

    public static String formatCompact(double num) {
        // No grouping and at most two decimals, so 12345.678 gives "12345.68", where
        // formatOptionalDecimal would give "12,345.68".
        String format = "###0.##";
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(num);
    }

    public static boolean isSignedNumber(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // Like isValidAmount, but a leading minus and leading zeros are allowed, so "-007.5"
        // passes; at most ten integer digits and eight decimals.
        Pattern p = Pattern.compile("^\\-?(\\d{1,10})([.]?|(\\.\\d{1,8})?)$");
        Matcher m = p.matcher(text);
        return m.find();
    }


    public static String formatCurrencyDouble(double num) {
        // Whole numbers are shown without a dot and other values with at most two trimmed
        // decimals, e.g. 3.10 gives "3.1" and 5.0 gives "5".
        return formatTrimmedNumber(num, 2);
    }

    /**
     * Reads the text with parseYuanAmount, so a "￥" prefix is skipped and unreadable text becomes
     * 0 before scaling.
     */
    public static String formatWanFromString(String num) {
        return formatWan(parseYuanAmount(num));
    }

    public static String formatEightDecimals(double num) {
        return formatTrimmedNumber(num, 8);
    }

    public static String formatCompactFromString(String num) {
        return formatCompact(parseYuanAmount(num));
    }

    /**
     * Same result as formatStringScaled at scale 2; no sign is stripped, so non-numeric text
     * throws NumberFormatException.
     */
    public static String formatTwoDecimalsFromString(String num) {
        Double res = 0d;
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        res = Double.parseDouble(num);
        return formatTrimmedNumber(res, 2);
    }

    public static BigDecimal ceilingTo2Decimals(double num) {
        // Rounds toward positive infinity, e.g. 1.231 gives 1.24 and -1.239 gives -1.23.
        return BigDecimal.valueOf(num).setScale(2, BigDecimal.ROUND_CEILING);
    }

    public static String formatEightFromString(String num) {
        return formatEightDecimals(parseYuanAmount(num));
    }


    public static BigDecimal floorTo2Decimals(double num) {
        // Rounds toward negative infinity, e.g. 1.239 gives 1.23 and -1.231 gives -1.24.
        return BigDecimal.valueOf(num).setScale(2, BigDecimal.ROUND_FLOOR);
    }

    public static String toPlainString(double num) {
        // Avoids the exponent form that Double.toString uses, e.g. 1.0E-5 prints as "0.000010".
        return BigDecimal.valueOf(num).toPlainString();
    }


    public static String approvalStatusToCode(String status) {
        String code = "";
        if (status == null) {
            return code;
        }
        // A switch on a null String throws NullPointerException, which is why null returns early
        // above.
        switch (status) {
            case "未审核":
                code = "1";
                break;
            case "已审核":
                code = "2";
                break;
            case "已提交":
                code = "3";
                break;
            case "总部已审核":
                code = "4";
                break;
            case "总部已接单":
                code = "5";
                break;
            case "审核中":
                code = "6";
                break;
            case "已驳回":
                code = "12";
                break;
            default:
                break;
        }
        return code;
    }

    /* 字符串转化成  double 类型数据  ￥1.2元 ===》 1.2  */
    public static double parseYuanAmount(String yuanStr) {
        // indexOf returns -1 when there is no "￥", so adding 1 starts the substring at 0 and the
        // whole text is read; otherwise only the text after the first "￥" is read and anything
        // before it is dropped.
        if (TextUtils.isEmpty(yuanStr)) {
            return 0;
        }
        //   ￥ 文本转换成Unicode编码中是:65509
        if (TextUtils.isEmpty(yuanStr.substring(yuanStr.indexOf('\uFFE5') + 1))) {
            return 0;
        }
        double res;
        // Text that NumberUtils.isNumber rejects gives 0 and does not throw, so callers such as
        // maxPositive and minPositive always get a number.
        if (NumberUtils.isNumber(yuanStr.substring(yuanStr.indexOf('\uFFE5') + 1))) {
            res = Double.parseDouble(yuanStr.substring(yuanStr.indexOf('\uFFE5') + 1));
        } else {
            res = 0;
        }
        return res;
    }

    /* 解析百分比的方法 去掉百分比再转成double， 否则就默认是0  “98%” 直接去掉 % 转成 98.00 double--- 没有百分号就是 0.00 */
    public static double parsePercent(String percentStr) {
        // The last character is removed whenever "%" appears anywhere, so the sign is expected at
        // the end: "98%" is read as "98" through parseYuanAmount, and text without "%" gives 0
        // even when it is numeric.
        if (TextUtils.isEmpty(percentStr)) {
            return 0;
        } else {
            if (percentStr.contains("%")) {
                String format = percentStr.substring(0, percentStr.length() - 1);
                double res = parseYuanAmount(format);
                return res;
            }
            return 0;
        }
    }

    /**
     * Rounds through formatStringScaled at scale 2, so "12.345" gives 12.35f; non-numeric text
     * throws NumberFormatException.
     */
    public static float parseFloatTo2Decimals(String num) {
        if (!TextUtils.isEmpty(num)) {
            return Float.parseFloat(formatStringScaled(num, 2));
        } else {
            return 0;
        }
    }

    /* 解析 解析百分比数字 */
    public static float parsePercentFloat(String percent) {
        // Strips the last character like parsePercent, but parses through parseFloatTo2Decimals,
        // which throws on non-numeric text instead of returning 0.
        if (TextUtils.isEmpty(percent)) {
            return 0.0f;
        } else {
            if (percent.contains("%")) {
                String format = percent.substring(0, percent.length() - 1);
                float res = parseFloatTo2Decimals(format);
                return res;
            }
            return 0;
        }
    }

    /**
     * 单纯的转成 整形int  --- 比较方便
     */
    public static int parseIntOrZero(String num) {
        // Integer.parseInt takes only an optional sign and digits within int range; unlike toInt,
        // the text is not trimmed here.
        if (TextUtils.isEmpty(num)) {
            return 0;
        }
        if (NumberUtils.isNumber(num)) {
            return Integer.parseInt(num);
        } else {
            return 0;
        }
    }

    /**
     * 转成Long 类型数据
     */
    public static long parseYuanLong(String yuanStr) {
        // Skips a "￥" sign like parseYuanAmount but has no numeric check, so text that is not a
        // plain whole number, such as "1.5", throws NumberFormatException.
        if (TextUtils.isEmpty(yuanStr)) {
            return 0;
        }
        if (TextUtils.isEmpty(yuanStr.substring(yuanStr.indexOf('\uFFE5') + 1))) {
            return 0;
        }
        long res = Long.parseLong(yuanStr.substring(yuanStr.indexOf('\uFFE5') + 1));
        return res;
    }


    /**
     * The text is parsed as an int first, so null or non-numeric text throws
     * NumberFormatException; 11 and 12 share one label, and unlisted codes such as 14, 15 and 17
     * give an empty string.
     */
    public static String getPaymentTypeName(String evt_type) {
        String res = "";
        switch (Integer.parseInt(evt_type)) {
            case 1:
                res = "微信支付";
                break;
            case 2:
                res = "支付宝支付";
                break;
            case 3:
                res = "银联支付";
                break;
            case 4:
                res = "现金";
                break;
            case 5:
                res = "支票";
                break;
            case 6:
                res = "商业汇票";
                break;
            case 7:
                res = "手续费";
                break;
            case 8:
                res = "其他";
                break;
            case 9:
                res = "支付宝app";
                break;
            case 10:
                res = "微信app（直连）";
                break;
            case 11:
            case 12:
                res = "银行卡快捷";
                break;
            case 13:
                res = "B2B汇款";
                break;
            case 16:
                res = "余额支付";
                break;
            case 18:
                res = "银联云闪付";
                break;
            case 19:
                res = "善付通（直连）";
                break;
            case 20:
                res = "银行卡代扣（直连）";
            default:
                break;
        }
        return res;
    }

    /**
     * Parses with parseYuanAmount, then rounds up to two decimals with ceilingTo2Decimals, e.g. a
     * parsed 1.231 gives 1.24.
     */
    public static BigDecimal parseAmountCeiling(String value) {
        return ceilingTo2Decimals(parseYuanAmount(value));
    }

    /**
     * 验证手机格式
     */
    public static boolean isValidPhone(String number) {
        // Accepts exactly eleven digits starting with 13, 14, 15, 17 or 18; other prefixes such as
        // 16 or 19, spaces and a leading "+" or country code fail.
        if (number == null)
            return false;
        try {
            return Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$").matcher(number).matches();
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * new BigDecimal throws NumberFormatException on non-numeric text. Zero in any form, such as
     * "0.000", returns "0" directly; other values are stripped, and toPlainString keeps "1200.00"
     * as "1200" rather than "1.2E+3".
     */
    public static String stripTrailingZeros(String num) {
        if (TextUtils.isEmpty(num)) {
            return "";
        }
        if (new BigDecimal(num).compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        } else {
            return new BigDecimal(num).stripTrailingZeros().toPlainString();
        }

    }

}
