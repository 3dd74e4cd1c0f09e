/*
 * Holds the fields of a payment request: customer, supplier and paying-unit IDs and names,
 * amounts, fees, bank, payment way and remark. All numbers are boxed Long or Double, so each
 * starts as null, and unboxing a null one into a primitive throws NullPointerException. The
 * Strings also start as null, except payCode.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class PaymentReq {

    /**
     * payCode defaults to "" rather than null, so getPayCode on a fresh instance returns an empty
     * string.
     */
    String payCode = "";
    String bankID; // 银行id
    Long demandID; // 客户id
    String demandName; // 客户名称
    Long distributionID; // 供应商id
    String distributionName; // 供应商名称
    /**
     * The amounts and fees are separate Double values; nothing here sums freight, poundage or
     * paymentAmount into totalPayment or applies tariffRate.
     */
    Double freight; // 运费
    Double frozenAmount; // 冻结金额
    Long paydemandID; // 付款单位ID
    String paydemandName; // 付款单位名称
    Double paymentAmount; // 支付金额
    String paymentWay; // 支付方式
    Double poundage; // 手续费
    String purchaseBillID; // 汇总表单号
    String remark; // 备注
    /**
     * shopID is private, while the other fields have package access. Code in the same package can
     * read or write those fields directly, bypassing the setters, but must use getShopID and
     * setShopID for this one.
     */
    private Long shopID;
    Double tariffRate; // 费率
    /**
     * totalPayment is a String, unlike the Double amounts, so it holds whatever text is set and is
     * not checked against them.
     */
    String totalPayment;// 合计金额

    public String getBankID() {
        return bankID;
    }

    public Long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public Long getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public Double getFreight() {
        return freight;
    }

    public Double getFrozenAmount() {
        return frozenAmount;
    }

    public String getPayCode() {
        return payCode;
    }

    public Long getPaydemandID() {
        return paydemandID;
    }

    public String getPaydemandName() {
        return paydemandName;
    }

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public Double getPoundage() {
        return poundage;
    }

    public String getPurchaseBillID() {
        return purchaseBillID;
    }

    public String getRemark() {
        return remark;
    }

    public Long getShopID() {
        return shopID;
    }

    public Double getTariffRate() {
        return tariffRate;
    }

    public String getTotalPayment() {
        return totalPayment;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDistributionID(Long distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }

    public void setFrozenAmount(Double frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPaydemandID(Long paydemandID) {
        this.paydemandID = paydemandID;
    }

    public void setPaydemandName(String paydemandName) {
        this.paydemandName = paydemandName;
    }

    public void setPaymentAmount(Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPoundage(Double poundage) {
        this.poundage = poundage;
    }

    public void setPurchaseBillID(String purchaseBillID) {
        this.purchaseBillID = purchaseBillID;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Accepts null, since the field is a boxed Long.
     */
    public void setShopID(Long shopID) {
        this.shopID = shopID;
    }

    public void setTariffRate(Double tariffRate) {
        this.tariffRate = tariffRate;
    }

    public void setTotalPayment(String totalPayment) {
        this.totalPayment = totalPayment;
    }
}
