/*
 * Parcelable carrier for a date range, house ID, voucher type and voucher status, handed from the
 * check dialog to target pages. Lombok @Data generates its accessors.
 */
package com.pelvatix.supplychain.mendianbao.widget.invcheck;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class JumpBean implements Parcelable {

    private String startDate;
    private String endDate;
    private String houseID;
    private String voucherType;
    private String voucherStatus;

    public JumpBean() {
    }

    /**
     * Unmarshals through readFromParcel, so these objects are rebuilt field by field from the
     * parcel.
     */
    protected JumpBean(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Parcelable needs CREATOR so that receiving pages can rebuild JumpBean from an Intent or
     * route extra.
     */
    public static final Creator<JumpBean> CREATOR = new Creator<JumpBean>() {
        @Override
        public JumpBean createFromParcel(Parcel in) {
            return new JumpBean(in);
        }

        @Override
        public JumpBean[] newArray(int size) {
            return new JumpBean[size];
        }
    };

    /**
     * Must read in exactly the order writeToParcel writes. Reordering either method would shift
     * values into the wrong fields on the receiving side.
     */
    public void readFromParcel(Parcel dest) {
        startDate = dest.readString();
        endDate = dest.readString();
        houseID = dest.readString();
        voucherType = dest.readString();
        voucherStatus = dest.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(houseID);
        dest.writeString(voucherType);
        dest.writeString(voucherStatus);
    }
}
