/*
 * Holds one payee line of a multi-party bill payment: the bill and bill detail it belongs to, and
 * the demand, distribution and supplier sides with their IDs and names. It also carries the payee
 * type, payment way, amount, poundage and three mall account fields. MultiPayReq holds a list of
 * these next to one MultiPayRecord.
 */
package com.pelvatix.supplychain.base.bean.pay;

import lombok.ToString;

/**
 * Lombok's generated toString prints every field, including the three mall account fields, so
 * logging an instance writes all of their values out.
 */
@ToString
public class MultiPayDetail {
    /**
     * These primitive long IDs default to 0 when unset, so a zero ID cannot be told apart from one
     * that was never filled.
     */
    long billDetailID;
    long billID;
    long demandID;
    long distributionID;
    long supplierID;
    String demandName;  //门店名字 需求方
    String demandCode;  //需求code
    String distributionName;  //配送方名字
    String supplierName;
    /**
     * The sample value is MALL_SETTLE. It is a free String, and nothing here checks it against a
     * fixed set of values.
     */
    String payeeType;
    int paymentWay;
    /**
     * A double, while poundage next to it is a String such as "1.50", so adding the two together
     * means parsing poundage first.
     */
    double paymentAmount;   //支付金额
    /**
     * Kept as text, so an empty or non-numeric value only shows up as a problem when a caller
     * parses it.
     */
    String poundage;
    /**
     * {
     * "billDetailID": 215046,
     * "billID": 14110,
     * "demandID": 16900,
     * "distributionID": 210872,
     * "supplierID": 222158,
     * "payeeType": "MALL_SETTLE",
     * "paymentWay": 1,
     * "paymentAmount": 360000,
     * "poundage": "1.50"
     * }
     */
    //供应商 商城客户code  商城账号密码
    String mallCompanyID ;//商城客户code
    /**
     * mallCompanyID and these two fields do not appear in the sample JSON, so they stay null for
     * any payload that leaves them out.
     */
    String mallSellerCode;//商城账号
    String mallSellerName;//商城密码

    public long getBillDetailID() {
        return billDetailID;
    }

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

    public long getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getMallCompanyID() {
        return mallCompanyID;
    }

    public String getMallSellerCode() {
        return mallSellerCode;
    }

    public String getMallSellerName() {
        return mallSellerName;
    }

    public String getPayeeType() {
        return payeeType;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public String getPoundage() {
        return poundage;
    }

    public long getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setBillDetailID(long billDetailID) {
        this.billDetailID = billDetailID;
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

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setMallCompanyID(String mallCompanyID) {
        this.mallCompanyID = mallCompanyID;
    }

    public void setMallSellerCode(String mallSellerCode) {
        this.mallSellerCode = mallSellerCode;
    }

    public void setMallSellerName(String mallSellerName) {
        this.mallSellerName = mallSellerName;
    }

    public void setPayeeType(String payeeType) {
        this.payeeType = payeeType;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public void setSupplierID(long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
