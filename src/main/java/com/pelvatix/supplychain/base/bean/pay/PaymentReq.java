/*
 * Carries the inputs of one payment request: the demand, distribution and paying parties, the
 * amounts and fees, the payment way, and the bill, shop and rule identifiers it refers to. It is a
 * plain mutable holder with no validation. Every field is null until set except two: payCode
 * starts as an empty string and flag starts at 0. The fields have package access, so other classes
 * in this package can read or assign them without going through the accessors, and toString then
 * reports whatever was assigned.
 */
package com.pelvatix.supplychain.base.bean.pay;

public class PaymentReq {
    /**
     * Party identifiers are Long here, while paymentID, groupID and billID below are String, so
     * callers must convert to the matching type before setting them; a null Long means the party
     * was not set.
     */
    Long demandID;              //需求方Id
    String demandName;          //需求方名称
    Long distributionID;        //供应方id
    String distributionName;    //供应方名称
    Long paydemandID;           //支付方id
    String paydemandName;       //支付方名称
    /**
     * The money fields are boxed Double, so null means not provided; unboxing a null one into a
     * double throws NullPointerException, and binary floating point holds a value such as 0.1 only
     * approximately.
     */
    Double freight;             //运费
    Double poundage;            //手续费
    Double paymentAmount;       //支付方额度
    Double giftPaymentAmount;   //赠送方额度
    Double frozenAmount;
    /**
     * The only field with an initializer, so a request built without calling setPayCode carries an
     * empty code rather than null.
     */
    String payCode= "";         //付款码
    String paymentWay;          //支付方式
    String remark;              //备注
    Double tariffRate;          //费率
    String bankID;              //银行ID
    String purchaseBillID;      //采购单ID
    /**
     * Unlike the Double amounts above, this total is a String and is never computed from them
     * here, so it can disagree with paymentAmount, freight and poundage unless the caller keeps
     * them in step.
     */
    String totalPayment;
    /**
     * Both dates are free-form strings; no format and no start-before-end order is checked.
     */
    String startDate;           //开始时间
    String endDate;             //结束时间
    String clientIP;            //IP地址
    Long shopID;                //门店id
    String paymentID;           //商户Id
    String groupID;             //集团Id
    String relationID;
    String voucherID;
    String appID;
    String billID;              //单据号
    Long ruleID;                //规则号
    /**
     * A primitive int, so an unset flag reads 0 and cannot be distinguished from an explicit 0.
     */
    int flag;
    public String getAppID() {
        return appID;
    }

    public String getBankID() {
        return bankID;
    }

    public String getBillID() {
        return billID;
    }

    public String getClientIP() {
        return clientIP;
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

    public String getEndDate() {
        return endDate;
    }

    public int getFlag() {
        return flag;
    }

    public Double getFreight() {
        return freight;
    }

    public Double getFrozenAmount() {
        return frozenAmount;
    }

    public Double getGiftPaymentAmount() {
        return giftPaymentAmount;
    }

    public String getGroupID() {
        return groupID;
    }

    /**
     * Returns the empty-string default until setPayCode is called; setPayCode(null) replaces that
     * default with null.
     */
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

    public String getPaymentID() {
        return paymentID;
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

    public String getRelationID() {
        return relationID;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns null when no rule was set; assigning the result to a long unboxes it and throws in
     * that case.
     */
    public Long getRuleID() {
        return ruleID;
    }

    public Long getShopID() {
        return shopID;
    }

    public String getStartDate() {
        return startDate;
    }

    public Double getTariffRate() {
        return tariffRate;
    }

    public String getTotalPayment() {
        return totalPayment;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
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

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }

    public void setFrozenAmount(Double frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public void setGiftPaymentAmount(Double giftPaymentAmount) {
        this.giftPaymentAmount = giftPaymentAmount;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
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

    /**
     * Stores the value as given, including null or a negative amount; no bound is enforced.
     */
    public void setPaymentAmount(Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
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

    public void setRelationID(String relationID) {
        this.relationID = relationID;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRuleID(Long ruleID) {
        this.ruleID = ruleID;
    }

    public void setShopID(Long shopID) {
        this.shopID = shopID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTariffRate(Double tariffRate) {
        this.tariffRate = tariffRate;
    }

    public void setTotalPayment(String totalPayment) {
        this.totalPayment = totalPayment;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    /**
     * Lists every field through its getter in declaration order; null values print as "null",
     * while a payCode still at its empty default prints as nothing, giving "payCode=, ".
     */
    @Override
    public String toString() {
        return "PaymentReq(demandID=" + this.getDemandID() + ", demandName=" + this.getDemandName() + ", distributionID=" + this.getDistributionID() + ", distributionName=" + this.getDistributionName() + ", paydemandID=" + this.getPaydemandID() + ", paydemandName=" + this.getPaydemandName() + ", freight=" + this.getFreight() + ", poundage=" + this.getPoundage() + ", paymentAmount=" + this.getPaymentAmount() + ", giftPaymentAmount=" + this.getGiftPaymentAmount() + ", frozenAmount=" + this.getFrozenAmount() + ", payCode=" + this.getPayCode() + ", paymentWay=" + this.getPaymentWay() + ", remark=" + this.getRemark() + ", tariffRate=" + this.getTariffRate() + ", bankID=" + this.getBankID() + ", purchaseBillID=" + this.getPurchaseBillID() + ", totalPayment=" + this.getTotalPayment() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", clientIP=" + this.getClientIP() + ", shopID=" + this.getShopID() + ", paymentID=" + this.getPaymentID() + ", groupID=" + this.getGroupID() + ", relationID=" + this.getRelationID() + ", voucherID=" + this.getVoucherID() + ", appID=" + this.getAppID() + ", billID=" + this.getBillID() + ", ruleID=" + this.getRuleID() + ", flag=" + this.getFlag() + ")";
    }

}
