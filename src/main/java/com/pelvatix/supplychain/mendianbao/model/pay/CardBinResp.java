/*
 * Android Parcelable result of a card lookup: a response code and message plus the bank id, name
 * and debit or credit type, all as strings. Every field starts as an empty string, and the five
 * values are written and read in the same order.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class CardBinResp implements Parcelable {
    private String respCode = "";
    private String respMsg = "";
    private String bankId = "";
    private String bankName = "";
    private String dcType = "";//借贷类型 0 : 表示不确定（用户不输入卡BIN，走前台收银台，先接口查卡BIN，然后再调卡控件走POS 交易）
    // 1 : 表示借记卡/储蓄卡
    // 2 : 表示贷记卡/信用卡

    public CardBinResp() {

    }

    /**
     * Mirrors writeToParcel: respCode, respMsg, bankId, bankName, dcType. Because all five are
     * strings, reordering either side swaps values between fields without any error.
     */
    protected CardBinResp(Parcel in) {
        respCode = in.readString();
        respMsg = in.readString();
        bankId = in.readString();
        bankName = in.readString();
        dcType = in.readString();
    }

    /**
     * Must stay public static and named CREATOR so Android can rebuild instances; newArray returns
     * an array of null slots.
     */
    public static final Creator<CardBinResp> CREATOR = new Creator<CardBinResp>() {
        @Override
        public CardBinResp createFromParcel(Parcel in) {
            return new CardBinResp(in);
        }

        @Override
        public CardBinResp[] newArray(int size) {
            return new CardBinResp[size];
        }
    };

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDcType() {
        return dcType;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * dcType is a String here, so the codes in its field comment are compared as text, not as
     * numbers.
     */
    public void setDcType(String dcType) {
        this.dcType = dcType;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(respCode);
        parcel.writeString(respMsg);
        parcel.writeString(bankId);
        parcel.writeString(bankName);
        parcel.writeString(dcType);
    }
}
