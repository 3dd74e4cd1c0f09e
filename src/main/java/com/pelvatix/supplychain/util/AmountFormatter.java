/*
 * Passes amounts to NumberUtils.formatNumber, so "12.50" becomes "12.5" and a non-number comes
 * back unchanged.
 */
package com.pelvatix.supplychain.util;

/**
 * Shows an amount or quantity without trailing zeros.
 */
public class AmountFormatter {
    private AmountFormatter() {
    }

    public static String format(String amount) {
        return NumberUtils.formatNumber(amount);
    }

    public static String format(double amount) {
        return NumberUtils.formatNumber(amount);
    }
}
