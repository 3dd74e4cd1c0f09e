/*
 * Plain bean describing one frozen amount tied to a bill, with accessors and a readable toString.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

public class FrozenInfo {

    /**
     * Primitive double, so an unset amount reads as 0.0 and cannot be told apart from a real zero.
     */
    private double amount;//冰冻金额
    private String billDate;//单据日期
    private String billNo;//单据号码
    private String createTime;//创建时间
    /**
     * Boxed Long, unlike the primitive amount, so it stays null when not set and toString then
     * prints null.
     */
    private Long billID;//单据ID

    public double getAmount() {
        return amount;
    }

    public String getBillDate() {
        return billDate;
    }

    public Long getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillID(Long billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Concatenates through the getters, so null strings appear as the text null rather than
        // throwing.
        return "FrozenInfo(amount=" + this.getAmount() + ", billDate=" + this.getBillDate() + ", billNo=" + this.getBillNo() + ", createTime=" + this.getCreateTime() + ", billID=" + this.getBillID() + ")";
    }
}
