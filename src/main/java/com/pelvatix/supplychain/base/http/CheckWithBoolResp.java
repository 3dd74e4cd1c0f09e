/*
 * Adds two boolean flags, result and date, beside the usual envelope. Both are primitives, so a
 * flag the answer leaves out reads as false.
 */
package com.pelvatix.supplychain.base.http;

/**
 * A response whose answer is a yes/no flag beside the data (e.g. whether goods are used in a cost
 * card).
 */
public class CheckWithBoolResp<T> extends BaseResp<T> {
    private boolean result;
    /**
     * The flag the goods checks read (e.g. true when the goods are not used in any cost card).
     */
    private boolean date;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public boolean isDate() {
        return date;
    }

    public void setDate(boolean date) {
        this.date = date;
    }
}
