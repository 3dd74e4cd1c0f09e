/*
 * Bundles an outcome made of a bill ID, a success flag and any UseCaseException. Values are stored
 * exactly as passed, and nothing ties success to whether exception is null.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import com.pelvatix.supplychain.base.UseCaseException;

public class OutStockResult {

    /**
     * Package-private fields, so classes in this package can change them without going through the
     * setters.
     */
    UseCaseException exception;
    String billID;
    boolean success;

    public OutStockResult(UseCaseException exception, String billID, boolean success) {
        this.exception = exception;
        this.billID = billID;
        this.success = success;
    }

    public String getBillID() {
        return billID;
    }

    public UseCaseException getException() {
        return exception;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setException(UseCaseException exception) {
        this.exception = exception;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "OutStockResult(exception=" + this.getException() + ", billID=" + this.getBillID() + ", success=" + this.isSuccess() + ")";
    }
}
