/*
 * Holds a payment response's prepay info, order numbers, amount, payWay, multiPay flag and bill
 * ID, and moves it between Android components as a Parcelable. writeToParcel and both readers must
 * handle the fields in one fixed order: prePayInfo, payOrderNo, outTradeNo, paymentAmount, payWay,
 * multiPay, billID. Reordering a field, or adding one on only one side, shifts every later read.
 */
package com.pelvatix.supplychain.base.bean.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentRes implements Parcelable {
    private String prePayInfo;      //预付单信息
    private String payOrderNo;      //支付单号
    private String outTradeNo;      //商户订单号
    private Double paymentAmount;   //支付金额
    private int payWay;             //支付方式
    private boolean multiPay;       //是否合并支付
    private String billID;

    public PaymentRes(){

    }

    protected PaymentRes(Parcel in) {
        prePayInfo = in.readString();
        payOrderNo = in.readString();
        outTradeNo = in.readString();
        // Read with readValue because writeToParcel uses writeValue, which records a type tag and
        // so lets a null amount survive the round trip, which readDouble would not.
        paymentAmount = (Double) in.readValue(Double.class.getClassLoader());
        payWay = in.readInt();
        // Decodes the byte that writeToParcel stores as 1 for true and 0 for false; any nonzero
        // byte reads as true.
        multiPay = in.readByte() != 0;
        billID = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBillID() {
        return billID;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    /**
     * Android looks up this field by name to rebuild instances, so it must keep the name CREATOR
     * and stay public static final.
     */
    public static final Creator<PaymentRes> CREATOR = new Creator<PaymentRes>() {
        @Override
        public PaymentRes createFromParcel(Parcel in) {
            return new PaymentRes(in);
        }

        @Override
        public PaymentRes[] newArray(int size) {
            return new PaymentRes[size];
        }
    };

    /**
     * Refills an existing instance in the same order as the constructor and overwrites every
     * field; the parcel must be positioned at data that writeToParcel wrote.
     */
    public void readFromParcel(Parcel parcel) {
        prePayInfo = parcel.readString();
        payOrderNo = parcel.readString();
        outTradeNo = parcel.readString();
        paymentAmount = (Double) parcel.readValue(Double.class.getClassLoader());
        payWay = parcel.readInt();
        multiPay = parcel.readByte() != 0;
        billID = parcel.readString();
    }


    public int getPayWay() {
        return payWay;
    }

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public String getPrePayInfo() {
        return prePayInfo;
    }

    public boolean isMultiPay() {
        return multiPay;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setMultiPay(boolean multiPay) {
        this.multiPay = multiPay;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setPaymentAmount(Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPrePayInfo(String prePayInfo) {
        this.prePayInfo = prePayInfo;
    }

    @Override
    public String toString() {
        return "PaymentRes(prePayInfo=" + this.getPrePayInfo() + ", payOrderNo=" + this.getPayOrderNo() + ", outTradeNo=" + this.getOutTradeNo() + ", paymentAmount=" + this.getPaymentAmount() + ", payWay=" + this.getPayWay() + ", multiPay=" + this.isMultiPay() + ", billID=" + this.getBillID() + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(prePayInfo);
        parcel.writeString(payOrderNo);
        parcel.writeString(outTradeNo);
        parcel.writeValue(paymentAmount);
        parcel.writeInt(payWay);
        parcel.writeByte((byte) (multiPay ? 1 : 0));
        parcel.writeString(billID);
    }
}
