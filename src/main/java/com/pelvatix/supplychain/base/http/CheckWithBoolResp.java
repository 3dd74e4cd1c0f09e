package com.pelvatix.supplychain.base.http;

/**
 * A response whose answer is a yes/no flag beside the data (e.g. whether goods are used in a cost
 * card).
 */
public class CheckWithBoolResp<T> extends BaseResp<T> {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
