/*
 * Response bean for the NewOrder call that can travel between Android components as a Parcelable.
 * It holds the response code and message, a tn value, merchant and transaction details, and two
 * list fields kept as raw strings. writeToParcel and the Parcel constructor handle all eleven
 * fields in one shared order, and CREATOR joins the two.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class NewOrderResp implements Parcelable {
    /**
     * The nine scalar fields default to an empty string so getters on a fresh instance return
     * text, not null; the two list fields below have no default and start null.
     */
    private String respCode = "";
    private String respMsg = "";
    private String tn = "";
    private String subject = "";
    private String merId = "";
    private String merName = "";
    private String txnAmt = "";
    private String txnTime = "";
    private String merOrderId = "";
    /**
     * Stored as one string rather than a parsed list; any parsing is left to the caller.
     */
    private String userCardList;
    private String supportBankList;

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    public String getMerId() {
        return merId;
    }

    public String getMerName() {
        return merName;
    }

    public String getMerOrderId() {
        return merOrderId;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getSubject() {
        return subject;
    }

    public String getSupportBankList() {
        return supportBankList;
    }

    public String getTn() {
        return tn;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public String getTxnTime() {
        return txnTime;
    }

    public String getUserCardList() {
        return userCardList;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public void setMerOrderId(String merOrderId) {
        this.merOrderId = merOrderId;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSupportBankList(String supportBankList) {
        this.supportBankList = supportBankList;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime;
    }

    public void setUserCardList(String userCardList) {
        this.userCardList = userCardList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order runs from respCode to supportBankList as declared; the Parcel constructor
        // reads the same sequence, so a field added or moved must change in both places.
        dest.writeString(this.respCode);
        dest.writeString(this.respMsg);
        dest.writeString(this.tn);
        dest.writeString(this.subject);
        dest.writeString(this.merId);
        dest.writeString(this.merName);
        dest.writeString(this.txnAmt);
        dest.writeString(this.txnTime);
        dest.writeString(this.merOrderId);
        // writeString accepts null, so an unset list field is written as null and read back as
        // null.
        dest.writeString(this.userCardList);
        dest.writeString(this.supportBankList);
    }

    public NewOrderResp() {
    }

    protected NewOrderResp(Parcel in) {
        // Values read here replace the empty-string defaults, so a field that was null when
        // written is null again after the trip.
        this.respCode = in.readString();
        this.respMsg = in.readString();
        this.tn = in.readString();
        this.subject = in.readString();
        this.merId = in.readString();
        this.merName = in.readString();
        this.txnAmt = in.readString();
        this.txnTime = in.readString();
        this.merOrderId = in.readString();
        this.userCardList = in.readString();
        this.supportBankList = in.readString();
    }

    public static final Parcelable.Creator<NewOrderResp> CREATOR = new Parcelable.Creator<NewOrderResp>() {
        @Override
        public NewOrderResp createFromParcel(Parcel source) {
            return new NewOrderResp(source);
        }

        @Override
        public NewOrderResp[] newArray(int size) {
            return new NewOrderResp[size];
        }
    };
}
