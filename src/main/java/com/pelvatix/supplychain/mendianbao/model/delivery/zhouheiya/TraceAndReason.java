/*
 * Holds a trace code with a reason, its ID and its code, and moves them between Android components
 * through a Parcel. Lombok generates the getters, setters and toString. The static of copies
 * values from a DeliveryGoods. The Parcel constructor reads the four strings in the same order
 * that writeToParcel writes them.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TraceAndReason implements Parcelable {
    private String traceCode;
    private String reason;
    private String reasonID;
    private String reasonCode;


    /**
     * reasonCode is not copied, so it stays null in the result, and a null goods throws
     * NullPointerException.
     */
    public static TraceAndReason of(DeliveryGoods goods) {
        TraceAndReason r = new TraceAndReason();
        r.setReason(goods.getReason());
        r.setReasonID(goods.getReasonID());
        r.setTraceCode(goods.getTraceCode());
        return r;
    }

    public static final Parcelable.Creator<TraceAndReason> CREATOR = new Parcelable.Creator<TraceAndReason>() {
        @Override
        public TraceAndReason createFromParcel(Parcel source) {
            return new TraceAndReason(source);
        }

        @Override
        public TraceAndReason[] newArray(int size) {
            return new TraceAndReason[size];
        }
    };

    public TraceAndReason() {

    }

    /**
     * Reads must follow the write order in writeToParcel: traceCode, reason, reasonID, reasonCode.
     * Reordering either side would silently swap values between fields.
     */
    protected TraceAndReason(Parcel in) {
        this.traceCode = in.readString();
        this.reason = in.readString();
        this.reasonID = in.readString();
        this.reasonCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.traceCode);
        dest.writeString(this.reason);
        dest.writeString(this.reasonID);
        dest.writeString(this.reasonCode);
    }
}
