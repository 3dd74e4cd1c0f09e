/*
 * Parcelable response bean for the PayConfirm call, holding a signed data string with its
 * signature and sign method plus response code and message, merchant name, amount and subject. All
 * eight fields default to an empty string, and writeToParcel and the Parcel constructor share one
 * field order so CREATOR can rebuild instances.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class PayConfirmResp implements Parcelable {
    private String signMethod = "";
    private String signature = "";
    private String respCode = "";
    private String respMsg = "";
    /**
     * Raw data string, carried as is; nothing here checks it against the signature.
     */
    private String data = "";
    private String merName = "";
    private String txnAmt = "";
    private String subject = "";

    @Override
    public int describeContents() {
        return 0;
    }

    public String getData() {
        return data;
    }

    public String getMerName() {
        return merName;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public String getSignature() {
        return signature;
    }

    public String getSubject() {
        return subject;
    }

    public String getTxnAmt() {
        return txnAmt;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTxnAmt(String txnAmt) {
        this.txnAmt = txnAmt;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is signMethod, signature, respCode, respMsg, data, merName, txnAmt, subject; the
        // Parcel constructor reads this exact sequence, so swapping two writes swaps their values
        // on the receiving side, for example signature landing in signMethod.
        dest.writeString(this.signMethod);
        dest.writeString(this.signature);
        dest.writeString(this.respCode);
        dest.writeString(this.respMsg);
        dest.writeString(this.data);
        dest.writeString(this.merName);
        dest.writeString(this.txnAmt);
        dest.writeString(this.subject);
    }

    public PayConfirmResp() {
    }

    protected PayConfirmResp(Parcel in) {
        // A null written on the sending side comes back as null here, overriding the empty-string
        // default.
        this.signMethod = in.readString();
        this.signature = in.readString();
        this.respCode = in.readString();
        this.respMsg = in.readString();
        this.data = in.readString();
        this.merName = in.readString();
        this.txnAmt = in.readString();
        this.subject = in.readString();
    }

    public static final Parcelable.Creator<PayConfirmResp> CREATOR = new Parcelable.Creator<PayConfirmResp>() {
        @Override
        public PayConfirmResp createFromParcel(Parcel source) {
            return new PayConfirmResp(source);
        }

        @Override
        public PayConfirmResp[] newArray(int size) {
            return new PayConfirmResp[size];
        }
    };
}
