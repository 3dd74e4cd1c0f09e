/*
 * Formats prices and amounts as text. The amount helpers use a fixed grouped two-decimal pattern,
 * and the price helpers go through the user configuration's formatters. formatPriceWithUnit and
 * formatMoney combine those results with a unit or a currency symbol.
 */
package com.pelvatix.supplychain.mendianbao.util;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.CommonUitls;

import java.text.DecimalFormat;
import java.util.Locale;

public class PriceUtils {

    public static String formatAmount(double amount) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(CommonUitls.round(amount));
    }

    public static String formatPriceWithUnit(double price, String unit) {
        // The result has the form "<symbol price>/<unit>". A null unit prints as "null".
        return String.format("%s/%s", formatPriceWithSymbol(price), unit);
    }

    public static String formatAmountText(String amount) {
        // The string is parsed by CommonUitls.parseDouble and then grouped with two decimals, for
        // example 1234.5 becoming "1,234.50".
        DecimalFormat format = new DecimalFormat("#,##0.00");
        return format.format(CommonUitls.parseDouble(amount));
    }

    public static String formatPriceWithoutSymbol(double price) {
        return UserConfig.getPriceWithOutSymbol(price);
    }

    public static String formatMoney(String price) {
        // The symbol comes from the user config and the number from formatAmountText, so the input
        // string is parsed and regrouped first.
        return String.format(Locale.getDefault(), "%s%s", UserConfig.getMoneySymbol(), PriceUtils.formatAmountText(price));
    }

    public static String formatPriceWithSymbol(double price) {
        return UserConfig.getPriceWithSymbol(price);
    }
}
