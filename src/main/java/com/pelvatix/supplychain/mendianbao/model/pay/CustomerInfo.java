/*
 * Android Parcelable holder for a customer's certificate id, name and phone, written and read as
 * three strings in one fixed order.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerInfo implements Parcelable {
    /**
     * Unlike CardInfo and ConfigData, these fields have no empty-string defaults, so a new
     * instance reports null for all three.
     */
    private String certify_id;
    private String customerNm;
    private String userPhone;
    public CustomerInfo() {
    }

    /**
     * Reads certify_id, customerNm and userPhone in the order writeToParcel writes them. Since all
     * three are strings, a reorder would swap values without any error.
     */
    protected CustomerInfo(Parcel in) {
        certify_id = in.readString();
        customerNm = in.readString();
        userPhone = in.readString();
    }

    public static final Creator<CustomerInfo> CREATOR = new Creator<CustomerInfo>() {
        @Override
        public CustomerInfo createFromParcel(Parcel in) {
            return new CustomerInfo(in);
        }

        @Override
        public CustomerInfo[] newArray(int size) {
            return new CustomerInfo[size];
        }
    };

    public String getCertify_id() {
        return certify_id;
    }

    public String getCustomerNm() {
        return customerNm;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setCertify_id(String certify_id) {
        this.certify_id = certify_id;
    }

    public void setCustomerNm(String customerNm) {
        this.customerNm = customerNm;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(certify_id);
        parcel.writeString(customerNm);
        parcel.writeString(userPhone);
    }
}
