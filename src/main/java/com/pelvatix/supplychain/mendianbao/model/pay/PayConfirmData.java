/*
 * Parcelable bean holding nineteen string fields of transaction, merchant, settlement and response
 * details so they can be passed between Android components. Every field defaults to an empty
 * string; writeToParcel and the Parcel constructor walk the fields in one fixed order, and CREATOR
 * uses that constructor to rebuild instances. No field is parsed or checked: amounts, dates and
 * times stay as the strings they were set to.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class PayConfirmData implements Parcelable {

    /**
     * Each field starts as an empty string, so getters on a fresh instance return text; only an
     * explicit null setter or a null read from a Parcel puts null here.
     */
    private String txnType = "";
    private String txnSubType = "";
    private String channelId = "";
    private String tn = "";
    private String bizType = "";
    private String accessType = "";
    private String merId = "";
    private String merOrderId = "";
    /**
     * Amount kept as text, so no rounding or format change happens between what was set and what
     * is written to a Parcel.
     */
    private String txnAmt = "";
    private String currency = "";
    private String txnTime = "";
    private String merResv1 = "";
    private String resv = "";
    /**
     * Settlement values are stored apart from txnAmt and currency; nothing here compares or
     * converts them.
     */
    private String settleAmount = "";
    private String settleCurrency = "";
    private String settleDate = "";
    private String succTime = "";
    private String respCode = "";
    private String respMsg = "";


    public String getAccessType() {
        return accessType;
    }

    public String getBizType() {
        return bizType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMerId() {
        return merId;
    }

    public String getMerOrderId() {
        return merOrderId;
    }

    public String getMerResv1() {
        return merResv1;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getResv() {
        return resv;
    }

    public String getSettleAmount() {
        return settleAmount;
    }

    public String getSettleCurrency() {
        return settleCurrency;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public String getSuccTime() {
        return succTime;
    }

    public String getTn() {
        return tn;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public String getTxnSubType() {
        return txnSubType;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setMerOrderId(String merOrderId) {
        this.merOrderId = merOrderId;
    }

    public void setMerResv1(String merResv1) {
        this.merResv1 = merResv1;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setResv(String resv) {
        this.resv = resv;
    }

    public void setSettleAmount(String settleAmount) {
        this.settleAmount = settleAmount;
    }

    public void setSettleCurrency(String settleCurrency) {
        this.settleCurrency = settleCurrency;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public void setSuccTime(String succTime) {
        this.succTime = succTime;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public void setTxnSubType(String txnSubType) {
        this.txnSubType = txnSubType;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    @Override
    public int describeContents() {
        // Zero: the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nineteen writes in declaration order, txnType first and respMsg last; the Parcel
        // constructor mirrors this one for one, so inserting a field in only one place misaligns
        // every value after it. Example: dropping the channelId write would make the reader put tn
        // into channelId and bizType into tn.
        dest.writeString(this.txnType);
        dest.writeString(this.txnSubType);
        dest.writeString(this.channelId);
        dest.writeString(this.tn);
        dest.writeString(this.bizType);
        dest.writeString(this.accessType);
        dest.writeString(this.merId);
        dest.writeString(this.merOrderId);
        dest.writeString(this.txnAmt);
        dest.writeString(this.currency);
        dest.writeString(this.txnTime);
        dest.writeString(this.merResv1);
        dest.writeString(this.resv);
        dest.writeString(this.settleAmount);
        dest.writeString(this.settleCurrency);
        dest.writeString(this.settleDate);
        dest.writeString(this.succTime);
        dest.writeString(this.respCode);
        dest.writeString(this.respMsg);
    }

    public PayConfirmData() {
    }

    protected PayConfirmData(Parcel in) {
        // Each readString consumes the next string in the Parcel, so this sequence must match
        // writeToParcel exactly.
        this.txnType = in.readString();
        this.txnSubType = in.readString();
        this.channelId = in.readString();
        this.tn = in.readString();
        this.bizType = in.readString();
        this.accessType = in.readString();
        this.merId = in.readString();
        this.merOrderId = in.readString();
        this.txnAmt = in.readString();
        this.currency = in.readString();
        this.txnTime = in.readString();
        this.merResv1 = in.readString();
        this.resv = in.readString();
        this.settleAmount = in.readString();
        this.settleCurrency = in.readString();
        this.settleDate = in.readString();
        this.succTime = in.readString();
        this.respCode = in.readString();
        this.respMsg = in.readString();
    }

    public static final Parcelable.Creator<PayConfirmData> CREATOR = new Parcelable.Creator<PayConfirmData>() {
        @Override
        public PayConfirmData createFromParcel(Parcel source) {
            return new PayConfirmData(source);
        }

        @Override
        public PayConfirmData[] newArray(int size) {
            // Only allocates an array of null slots; elements are filled by the caller.
            return new PayConfirmData[size];
        }
    };
}
