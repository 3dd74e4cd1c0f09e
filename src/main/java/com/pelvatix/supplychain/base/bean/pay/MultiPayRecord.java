/*
 * Holds the summary record of a multi-party bill payment: shop and bill IDs, the demand side,
 * total amount and poundage, payment date, way and code, pay type and seller type. MultiPayReq
 * pairs one of these with a list of MultiPayDetail lines. A hand-written toString prints every
 * field.
 */
package com.pelvatix.supplychain.base.bean.pay;

public class MultiPayRecord {
    /**
     * Not in the sample payload shown in MultiPayReq, so it stays 0 unless a caller sets it.
     */
    long shopID;
    long billID;

    long demandID;     //需求id
    String remark;//供应商编号
    String demandName;//需求名称-供应商名称
    String demandCode;//需求编号
    double paymentAmount;//支付金额-商品总和（含配送费）
    String poundage;//所有商品手续费总和
    /**
     * Held as free text, not a date type, so nothing here parses, orders or validates it.
     */
    String paymentDate;//发起支付时间
    int paymentWay;//付款方式 1、商城支付 2、网银 3、柜台现金 4、柜台转账 5、支票 6、迈富时 7、微信 8、支付宝
    /**
     * Starts as an empty string, so getPayCode returns non-null on a new record unless a caller
     * explicitly sets null.
     */
    String payCode = "";//交易流水号
    /**
     * Defaults to "2", so a record sent without calling setPayType keeps that value. In the
     * MultiPayReq sample the same key appears as the bare number 2.
     */
    String payType = "2";//支付类型 1：对外支付  2：上级付下级
    /**
     * The sample value is INNER. No other values are checked or limited here.
     */
    String sellerType;

    public long getBillID() {
        return billID;
    }

    public String getDemandCode() {
        return demandCode;
    }

    public long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayType() {
        return payType;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public String getPoundage() {
        return poundage;
    }

    public String getRemark() {
        return remark;
    }

    public String getSellerType() {
        return sellerType;
    }

    public long getShopID() {
        return shopID;
    }

    public void setBillID(long billID) {
        this.billID = billID;
    }

    public void setDemandCode(String demandCode) {
        this.demandCode = demandCode;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSellerType(String sellerType) {
        this.sellerType = sellerType;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    @Override
    public String toString() {
        return "MultiPayRecord(shopID=" + getShopID() + ", billID=" + getBillID() + ", demandID=" + getDemandID() + ", remark=" + getRemark() + ", demandName=" + getDemandName() + ", demandCode=" + getDemandCode() + ", paymentAmount=" + getPaymentAmount() + ", poundage=" + getPoundage() + ", paymentDate=" + getPaymentDate() + ", paymentWay=" + getPaymentWay() + ", payCode=" + getPayCode() + ", payType=" + getPayType() + ", sellerType=" + getSellerType() + ")";
    }
}
