/*
 * Holds a purchase bill's check details and makes them Parcelable so they can move between Android
 * components. The details are the supplier and store names, bill date, total price, goods count,
 * remark, the bill record and its detail lines. Marshalling works by position: writeToParcel
 * writes nine values in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Adding or reordering a field means changing both methods together;
 * otherwise values shift into the wrong fields.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.supplychain.base.model.PurchaseBill;

import java.util.List;

/**
 * Description:采购单明细审核详情
 */
public class PurchaseCheckResp implements Parcelable {
    /**
     * Parcelable requires this static field named CREATOR to rebuild instances. newArray only
     * allocates an array of the given size, with every slot null.
     */
    public static final Creator<PurchaseCheckResp> CREATOR = new Creator<PurchaseCheckResp>() {
        @Override
        public PurchaseCheckResp createFromParcel(Parcel in) {
            return new PurchaseCheckResp(in);
        }

        @Override
        public PurchaseCheckResp[] newArray(int size) {
            return new PurchaseCheckResp[size];
        }
    };
    private String supplierName;// 供应商/物流中心
    private String demandName; //门店
    /**
     * A String, while goodsNum and totalPrice are doubles, so this count is not parsed here.
     */
    private String detailTotal;
    private String billExecuteDate;// 单据日期
    private double totalPrice; // 总金额
    private String billRemark;// 单据备注
    private double goodsNum;

    private List<PurchaseCheckDetail> records;// 单据详情
    private PurchaseBill record;//单据

    public PurchaseCheckResp(){
    }

    /**
     * Reads must mirror writeToParcel exactly: four strings, a double, a string, a double, a typed
     * list, then a parcelable.
     */
    protected PurchaseCheckResp(Parcel in) {
        supplierName = in.readString();
        demandName = in.readString();
        detailTotal = in.readString();
        billExecuteDate = in.readString();
        totalPrice = in.readDouble();
        billRemark = in.readString();
        goodsNum = in.readDouble();
        // Needs PurchaseCheckDetail.CREATOR to rebuild each element written by writeTypedList.
        records = in.createTypedArrayList(PurchaseCheckDetail.CREATOR);
        // Passes PurchaseBill's class loader so the Parcel can resolve that class while
        // unmarshalling the nested record.
        record = in.readParcelable(PurchaseBill.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero signals that the written contents include no file descriptors.
        return 0;
    }

    public String getBillExecuteDate() {
        return this.billExecuteDate;
    }

    public String getBillRemark() {
        return this.billRemark;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDetailTotal() {
        return detailTotal;
    }

    public double getGoodsNum() {
        return goodsNum;
    }

    public PurchaseBill getRecord() {
        return record;
    }

    public List<PurchaseCheckDetail> getRecords() {
        return records;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setBillExecuteDate(String billExecuteDate ) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setBillRemark( String billRemark ) {
        this.billRemark = billRemark;
    }

    public void setDemandName( String demandName ) {
        this.demandName = demandName;
    }

    public void setDetailTotal( String detailTotal ) {
        this.detailTotal = detailTotal;
    }

    public void setGoodsNum( double goodsNum ) {
        this.goodsNum = goodsNum;
    }

    public void setRecord(PurchaseBill record) {
        this.record = record;
    }

    public void setRecords( List<PurchaseCheckDetail> records ) {
        this.records = records;
    }

    public void setSupplierName( String supplierName ) {
        this.supplierName = supplierName;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(supplierName);
        dest.writeString(demandName);
        dest.writeString(detailTotal);
        dest.writeString(billExecuteDate);
        dest.writeDouble(totalPrice);
        dest.writeString(billRemark);
        dest.writeDouble(goodsNum);
        // Each element goes through its own writeToParcel, so PurchaseCheckDetail must keep its
        // write and read orders matched as well.
        dest.writeTypedList(records);
        // Passes the same flags on to the nested record's writeToParcel.
        dest.writeParcelable(record, flags);
    }
}
