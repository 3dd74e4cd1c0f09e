/*
 * Holds one delivery address as eleven string fields that Jackson maps by the JSON keys in the
 * annotations and that Android can pass between components as a Parcelable. Lombok's @Data
 * supplies the accessors, equals, hashCode and toString. The file itself carries the parcel round
 * trip: writeToParcel writes each field in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.pelvatix.supplychain.mendianbao.bean.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class AddressBean implements Parcelable {

    @JsonProperty("deliveryAddressID")
    private String deliveryAddressID;
    @JsonProperty("groupID")
    private String groupID;
    @JsonProperty("demandID")
    private String demandID;
    @JsonProperty("receiverName")
    private String receiverName;
    @JsonProperty("mobile")
    private String mobile;
    @JsonProperty("area")
    private String area;
    @JsonProperty("addressDetail")
    private String addressDetail;
    @JsonProperty("postCode")
    private String postCode;
    /**
     * asDefault is kept as the String received rather than a boolean, and it is parceled like the
     * other fields.
     */
    @JsonProperty("asDefault")
    private String asDefault;
    @JsonProperty("actionBy")
    private String actionBy;
    @JsonProperty("createTime")
    private String createTime;

    public AddressBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one side must
     * go in at the same position on the other, or every later value shifts into the wrong field.
     */
    protected AddressBean(Parcel in) {
        deliveryAddressID = in.readString();
        groupID = in.readString();
        demandID = in.readString();
        receiverName = in.readString();
        mobile = in.readString();
        area = in.readString();
        addressDetail = in.readString();
        postCode = in.readString();
        asDefault = in.readString();
        actionBy = in.readString();
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deliveryAddressID);
        dest.writeString(groupID);
        dest.writeString(demandID);
        dest.writeString(receiverName);
        dest.writeString(mobile);
        dest.writeString(area);
        dest.writeString(addressDetail);
        dest.writeString(postCode);
        dest.writeString(asDefault);
        dest.writeString(actionBy);
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
