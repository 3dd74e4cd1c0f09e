/*
 * Data holder for a stock-count bill that can travel in an Intent or Bundle as a Parcelable.
 * Lombok supplies the accessors, writeToParcel and the Parcel constructor carry all nine string
 * fields, and Android rebuilds the object through CREATOR.
 */
package com.pelvatix.supplychain.mendianbao.bean.ris;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 描述：盘点单据信息（单号、创建人与时间、品项数与品项名、确认状态、单位类型）
 */
@Data
public class BillInfoBean implements Parcelable {

    private String id;
    private String billNo;
    private String createBy;
    private String createTime;
    private String actionTime;
    private String goodsCount;
    private String goodsNames;
    /**
     * "0" 为未确认。
     */
    private String isChecked;
    private String unitType;

    public BillInfoBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected BillInfoBean(Parcel in) {
        id = in.readString();
        billNo = in.readString();
        createBy = in.readString();
        createTime = in.readString();
        actionTime = in.readString();
        goodsCount = in.readString();
        goodsNames = in.readString();
        isChecked = in.readString();
        unitType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(billNo);
        dest.writeString(createBy);
        dest.writeString(createTime);
        dest.writeString(actionTime);
        dest.writeString(goodsCount);
        dest.writeString(goodsNames);
        dest.writeString(isChecked);
        dest.writeString(unitType);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when unmarshalling; newArray only
     * sizes typed arrays.
     */
    public static final Creator<BillInfoBean> CREATOR = new Creator<BillInfoBean>() {
        @Override
        public BillInfoBean createFromParcel(Parcel source) {
            return new BillInfoBean(source);
        }

        @Override
        public BillInfoBean[] newArray(int size) {
            return new BillInfoBean[size];
        }
    };
}
