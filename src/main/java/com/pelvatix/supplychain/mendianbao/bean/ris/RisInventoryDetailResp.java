/*
 * Bundles one bill, its batch data, a list of InventoryDetail rows and a group id, and makes them
 * Parcelable. writeToParcel writes bill, batchInfo, details and then groupID, and both the Parcel
 * constructor and readFromParcel read in that order. As a result groupID travels last even though
 * it is declared first.
 */
package com.pelvatix.supplychain.mendianbao.bean.ris;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import java.util.List;

/**
 * 描述：盘点单据详情数据模型
 */
public class RisInventoryDetailResp implements Parcelable{

    /**
     * Kept explicitly because declaring the Parcel constructor would otherwise remove the default
     * one.
     */
    public RisInventoryDetailResp(){}

    private String groupID;
    private BillInfoBean bill;
    private BatchInfoBean batchInfo;
    private List<InventoryDetail> details;

    protected RisInventoryDetailResp(Parcel in) {
        // Passing the class's loader lets readParcelable find the nested bean's CREATOR; this
        // pairs with writeParcelable, and a null written there reads back as null.
        bill =   in.readParcelable(BillInfoBean.class.getClassLoader());
        batchInfo = in.readParcelable(BatchInfoBean.class.getClassLoader());
        // Pairs with writeTypedList; a null list written as a -1 count comes back as null rather
        // than an empty list.
        details = in.createTypedArrayList(InventoryDetail.CREATOR);

        groupID = in.readString();
    }

    public static final Creator<RisInventoryDetailResp> CREATOR = new Creator<RisInventoryDetailResp>() {
        @Override
        public RisInventoryDetailResp createFromParcel(Parcel in) {
            return new RisInventoryDetailResp(in);
        }

        @Override
        public RisInventoryDetailResp[] newArray(int size) {
            return new RisInventoryDetailResp[size];
        }
    };

    public BatchInfoBean getBatchInfo() {
        return batchInfo;
    }

    public BillInfoBean getBill() {
        return bill;
    }

    public List<InventoryDetail> getDetails() {
        return details;
    }

    public String getGroupID() {
        return groupID;
    }

    /**
     * Overwrites this instance in the same order as the constructor; keep both in step with
     * writeToParcel.
     */
    public void readFromParcel(Parcel source){
        this.bill = source.readParcelable(BillInfoBean.class.getClassLoader());
        this.batchInfo = source.readParcelable(BatchInfoBean.class.getClassLoader());
        this.details = source.createTypedArrayList(InventoryDetail.CREATOR);

        this.groupID = source.readString();
    }

    public void setBatchInfo(BatchInfoBean batchInfo) {
        this.batchInfo = batchInfo;
    }

    public void setBill(BillInfoBean bill) {
        this.bill = bill;
    }

    public void setDetails(List<InventoryDetail> details) {
        this.details = details;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bill,flags);
        dest.writeParcelable(batchInfo,flags);
        dest.writeTypedList(details);

        dest.writeString(groupID);
    }
}
