/*
 * Answers whether unpaid items exist, as a boolean result plus an unpaidCount; an instance that
 * was never set reports false and 0.
 */
package com.pelvatix.supplychain.base.model.bill;

public class SmartYhtHasUnpaidResp {
  private boolean result;
  private int     unpaidCount;

  public int getUnpaidCount() {
    return unpaidCount;
  }

  public boolean isResult() {
    return result;
  }

  public void setResult(boolean result) {
    this.result = result;
  }

  public void setUnpaidCount(int unpaidCount) {
    this.unpaidCount = unpaidCount;
  }

  @Override
  public String toString() {
    return "SmartYhtHasUnpaidResp(result=" + isResult() + ", unpaidCount=" + getUnpaidCount() + ")";
  }
}
