/*
 * Describes one payment line of an order, covering the payment group and method, received amount,
 * refunded amount and an editable refund amount, and lets it be passed between Android components
 * as a Parcelable. writeToParcel emits ten fields in a fixed sequence, and both the Parcel
 * constructor (reached through CREATOR) and readFromParcel consume that same sequence. The parcel
 * stores no field names, so the three must stay in step.
 */
package com.pelvatix.supplychain.base.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfoItem implements Parcelable {

    /**
     * isJoinReceived : 1
     * paySubjectGroupCode : PlatformPay
     * paySubjectCode : WeiXinSmallAPP
     * paymentAccountName :
     * success :
     * memberCardNO :
     * id : 204
     * paymentAmount : 13.2
     * promotionID : 0.0
     * refundAmount : 0.0
     */

    /**
     * 是否参与收款
     */
    private int isJoinReceived;
    /**
     * 支付大类
     */
    private String paySubjectGroupCode;
    /**
     * 支付方式
     */
    private String paySubjectCode;
    private String paymentAccountName;
    private String success;
    private String memberCardNO;
    /**
     * Boxed so it can be null; writeValue records a type tag before the value, so a null id
     * survives the parcel round trip as null.
     */
    private Long id;
    /**
     * 实收金额
     */
    private double paymentAmount;
    private double promotionID;
    /**
     * 已退金额
     */
    private double refundAmount;
    /**
     * 退款金额
     */
    private double refundEditAmount;

    /**
     * Leaves the numeric fields at 0 and the strings and id at null.
     */
    public PayInfoItem() {
    }

    /**
     * Reads the same ten fields in the same order writeToParcel wrote them; refundEditAmount is
     * not in the parcel, so a rebuilt copy holds 0.0 there.
     */
    protected PayInfoItem(Parcel in) {
        isJoinReceived = in.readInt();
        paySubjectGroupCode = in.readString();
        paySubjectCode = in.readString();
        paymentAccountName = in.readString();
        success = in.readString();
        memberCardNO = in.readString();
        // readValue returns Object, hence the cast; the class loader lets it resolve the type
        // recorded by writeValue.
        id = (Long) in.readValue(Long.class.getClassLoader());
        paymentAmount = in.readDouble();
        promotionID = in.readDouble();
        refundAmount = in.readDouble();
    }

    /**
     * Android calls createFromParcel to rebuild an item, which delegates to the Parcel
     * constructor; newArray only allocates an array whose slots are all null.
     */
    public static final Creator<PayInfoItem> CREATOR = new Creator<PayInfoItem>() {
        @Override
        public PayInfoItem createFromParcel(Parcel in) {
            return new PayInfoItem(in);
        }

        @Override
        public PayInfoItem[] newArray(int size) {
            return new PayInfoItem[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance held in the static field.
     */
    public static Creator<PayInfoItem> getCREATOR() {
        return CREATOR;
    }

    public int getIsJoinReceived() {
        return isJoinReceived;
    }

    public void setIsJoinReceived(int isJoinReceived) {
        this.isJoinReceived = isJoinReceived;
    }

    public String getPaySubjectGroupCode() {
        return paySubjectGroupCode;
    }

    public void setPaySubjectGroupCode(String paySubjectGroupCode) {
        this.paySubjectGroupCode = paySubjectGroupCode;
    }

    public String getPaySubjectCode() {
        return paySubjectCode;
    }

    public void setPaySubjectCode(String paySubjectCode) {
        this.paySubjectCode = paySubjectCode;
    }

    public String getPaymentAccountName() {
        return paymentAccountName;
    }

    public void setPaymentAccountName(String paymentAccountName) {
        this.paymentAccountName = paymentAccountName;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMemberCardNO() {
        return memberCardNO;
    }

    public void setMemberCardNO(String memberCardNO) {
        this.memberCardNO = memberCardNO;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getPromotionID() {
        return promotionID;
    }

    public void setPromotionID(double promotionID) {
        this.promotionID = promotionID;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public double getRefundEditAmount() {
        return refundEditAmount;
    }

    public void setRefundEditAmount(double refundEditAmount) {
        this.refundEditAmount = refundEditAmount;
    }

    /**
     * 0 signals that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the parcel format: adding, removing, reordering or retyping a write here
     * without the same change in the Parcel constructor and readFromParcel shifts every later read
     * onto the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isJoinReceived);
        dest.writeString(paySubjectGroupCode);
        dest.writeString(paySubjectCode);
        dest.writeString(paymentAccountName);
        dest.writeString(success);
        dest.writeString(memberCardNO);
        dest.writeValue(id);
        dest.writeDouble(paymentAmount);
        dest.writeDouble(promotionID);
        dest.writeDouble(refundAmount);
    }

    /**
     * Refills this existing instance in place, in the same order as the Parcel constructor;
     * refundEditAmount is not read, so it keeps whatever value it held before the call.
     */
    public void readFromParcel(Parcel in) {
        isJoinReceived = in.readInt();
        paySubjectGroupCode = in.readString();
        paySubjectCode = in.readString();
        paymentAccountName = in.readString();
        success = in.readString();
        memberCardNO = in.readString();
        id = (Long) in.readValue(Long.class.getClassLoader());
        paymentAmount = in.readDouble();
        promotionID = in.readDouble();
        refundAmount = in.readDouble();
    }

}
