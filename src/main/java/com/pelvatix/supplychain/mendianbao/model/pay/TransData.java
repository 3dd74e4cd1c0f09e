/*
 * Holds one payment order (merchant and order identifiers, amount, time, notification address,
 * timeout, product text and user), plus card details and a nested CustomerInfo, and moves it
 * between Android components as a Parcelable. Every field except customerInfo is a string, so no
 * numeric or date handling happens here. The Parcel constructor and writeToParcel define the
 * parcel format between them, and their field order differs from the declaration order. The four
 * bank fields are excluded from Jackson JSON, but they still travel in the parcel.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class TransData implements Parcelable {
    /**
     * merId through userId are the ten order fields kept in JSON mapping, and they are also the
     * first ten parcel values, in this declaration order.
     */
    private String merId;//商户号
    private String merOrderId;//商户订单号
    private String txnTime;//交易时间
    private String txnAmt;//交易金额
    private String backUrl;//后台通知地址
    private String payTimeOut;//该笔订单的交易关闭时间
    private String payType;//支付端应用类型
    private String subject;//商品名称
    private String body;//商品详情
    private String userId;//用户标识
    @JsonIgnore
    private String bankCode;//银行号
    @JsonIgnore
    private String bankName;//银行名称
    @JsonIgnore
    private String cardType;//卡类型
    @JsonIgnore
    private String bankNo;//卡号



    /**
     * dcType and accNo carry no annotation, so unlike the bank fields they do appear in JSON. In
     * the parcel they follow userId.
     */
    private String dcType;
    private String accNo;
    /**
     * The only non-string field, parcelled as a nested Parcelable. It may be null, in which case
     * readParcelable returns null.
     */
    private CustomerInfo customerInfo;

    public TransData() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: the ten order fields, dcType,
     * accNo, customerInfo, then the four bank fields. Moving one read without moving the matching
     * write shifts every later value into the wrong field.
     */
    protected TransData(Parcel in) {
        merId = in.readString();
        merOrderId = in.readString();
        txnTime = in.readString();
        txnAmt = in.readString();
        backUrl = in.readString();
        payTimeOut = in.readString();
        payType = in.readString();
        subject = in.readString();
        body = in.readString();
        userId = in.readString();
        dcType = in.readString();
        accNo = in.readString();
        // readParcelable resolves the nested class by name through the given loader, and passing
        // CustomerInfo's loader lets it find that class.
        customerInfo = in.readParcelable(CustomerInfo.class.getClassLoader());
        bankCode = in.readString();
        bankName = in.readString();
        cardType = in.readString();
        bankNo = in.readString();
    }

    /**
     * Android rebuilds TransData from a parcel through this public static CREATOR field, and
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<TransData> CREATOR = new Creator<TransData>() {
        @Override
        public TransData createFromParcel(Parcel in) {
            return new TransData(in);
        }

        @Override
        public TransData[] newArray(int size) {
            return new TransData[size];
        }
    };

    public String getAccNo() {
        return accNo;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBody() {
        return body;
    }

    public String getCardType() {
        return cardType;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public String getDcType() {
        return dcType;
    }

    public String getMerId() {
        return merId;
    }

    public String getMerOrderId() {
        return merOrderId;
    }

    public String getPayTimeOut() {
        return payTimeOut;
    }

    public String getPayType() {
        return payType;
    }

    public String getSubject() {
        return subject;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setDcType(String dcType) {
        this.dcType = dcType;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setMerOrderId(String merOrderId) {
        this.merOrderId = merOrderId;
    }

    public void setPayTimeOut(String payTimeOut) {
        this.payTimeOut = payTimeOut;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format and must stay in step with TransData(Parcel),
        // including the bank fields, which come after customerInfo instead of in declaration
        // order.
        dest.writeString(merId);
        dest.writeString(merOrderId);
        dest.writeString(txnTime);
        dest.writeString(txnAmt);
        dest.writeString(backUrl);
        dest.writeString(payTimeOut);
        dest.writeString(payType);
        dest.writeString(subject);
        dest.writeString(body);
        dest.writeString(userId);
        dest.writeString(dcType);
        dest.writeString(accNo);
        // flags is passed on so the nested object is written with the same write flags as its
        // parent.
        dest.writeParcelable(customerInfo, flags);
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeString(cardType);
        dest.writeString(bankNo);
    }
}
