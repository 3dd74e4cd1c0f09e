/*
 * Static text helpers for inspection rows: a unit price with the currency symbol and an optional
 * unit suffix, and a labelled subtotal.
 */
package com.pelvatix.supplychain.mendianbao.app.inspection.detail;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.config.UserConfig;

/**
 * Text of the inspection detail rows, shared by the inspection lists.
 */
public class PurchaseCheckDetailAdapter {

    private PurchaseCheckDetailAdapter() {
    }

    /**
     * The price with the currency symbol, followed by "/unit" when a standard unit is set.
     */
    public static String formatUnitPrice(double price, String standardUnit) {
        // A null or empty unit gives the bare price, with no trailing slash.
        return UserConfig.getPriceWithSymbol(price) + (TextUtils.isEmpty(standardUnit) ? "" : "/" + standardUnit);
    }

    public static String formatSubtotal(double amount) {
        return "小计  " + UserConfig.getPriceWithSymbol(amount);
    }
}
