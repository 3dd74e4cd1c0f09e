/*
 * Defines a voucher detail that Android can pass between components inside a Parcel: one header
 * record plus a list of line entries. writeToParcel writes the header and then the list, and the
 * protected constructor reads them back in that same order. The Parcel carries no field names, so
 * the two methods must keep the same order. The nested header type flattens itself into 28 strings
 * the same way. The CREATOR fields are the entry points Android uses to rebuild either type from a
 * Parcel.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VoucherItemDetail implements Parcelable {
    /**
     * Header of the voucher. It may be null, because writeParcelable writes a null marker and
     * readParcelable then returns null.
     */
    private RecordBean record;
    /**
     * Line entries of the voucher. The elements are written and read as generic values, not
     * through a typed Parcelable list.
     */
    private List<AddVoucherDetail> records;

    public VoucherItemDetail() {
    }

    /**
     * Reads the header first and the list second, matching writeToParcel. A new ArrayList is
     * created and readList only appends to it, so records is never null on an object built here,
     * whatever setRecords held on the sending side.
     */
    protected VoucherItemDetail(Parcel in) {
        record = in.readParcelable(RecordBean.class.getClassLoader());
        records = new ArrayList<>();
        in.readList(records, AddVoucherDetail.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors needing special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the header's class name followed by the header's own
        // writeToParcel output. On reading, RecordBean's class loader is used to find its CREATOR
        // from that name.
        dest.writeParcelable(this.record, flags);
        // writeList writes the size and then each element through writeValue, which tags every
        // element with its kind. An element of a kind Parcel cannot write makes this throw at
        // runtime.
        dest.writeList(this.records);
    }

    /**
     * Android looks this field up by reflection under the exact name CREATOR, so it must stay
     * public, static and so named.
     */
    public static final Creator<VoucherItemDetail> CREATOR = new Creator<VoucherItemDetail>() {
        @Override
        public VoucherItemDetail createFromParcel(Parcel source) {
            return new VoucherItemDetail(source);
        }

        @Override
        public VoucherItemDetail[] newArray(int size) {
            // Gives a typed array for Parcel's array helpers. Its slots start as null.
            return new VoucherItemDetail[size];
        }
    };

    public RecordBean getRecord() {
        return record;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object
     * and what it later writes.
     */
    public List<AddVoucherDetail> getRecords() {
        return records;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public void setRecords(List<AddVoucherDetail> records) {
        this.records = records;
    }

    /**
     * Flat voucher header in which every value, including amounts, weight and volume, is kept as a
     * String. Nothing here parses or checks the text, so numbers and dates reach the Parcel
     * exactly as they were set. A null field comes back as null, because writeString marks null
     * apart from an empty string.
     */
    public static class RecordBean implements Parcelable {
        private String supplierName;
        private String volume;
        private String needWorkFlow;
        private String weight;
        private String houseID;
        private String supplierID;
        private String flag;
        private String auditBy;      // 审核人
        private String voucherType;  // 单据类型
        private String totalPrice;   // 总金额
        private String groupID;      // 集团ID
        private String allotID;
        private String allotName;
        private String parentType;
        private String voucherNo;    // 单据号
        private String houseName;    // 仓库名称
        private String createBy;     // 创建人
        private String payType;      // 付款类型
        private String voucherStatus;// 状态
        private String createTime;   // 创建时间
        private String auditTime;    // 审核时间
        private String voucherID;    // 单据号
        private String voucherDate;  // 日期
        private String purchaseNo;
        private String voucherRemark;// 备注
        private String isInOut; // 是否出入库
        private String isSubtracted;
        private String isNeedCar;

        public RecordBean() {
        }

        /**
         * Reads 28 strings in the same order writeToParcel writes them. Each readString must line
         * up with its writeString counterpart, or later fields shift into the wrong members.
         */
        protected RecordBean(Parcel in) {
            supplierName = in.readString();
            volume = in.readString();
            needWorkFlow = in.readString();
            weight = in.readString();
            houseID = in.readString();
            supplierID = in.readString();
            flag = in.readString();
            auditBy = in.readString();
            voucherType = in.readString();
            totalPrice = in.readString();
            groupID = in.readString();
            allotID = in.readString();
            allotName = in.readString();
            parentType = in.readString();
            voucherNo = in.readString();
            houseName = in.readString();
            createBy = in.readString();
            payType = in.readString();
            voucherStatus = in.readString();
            createTime = in.readString();
            auditTime = in.readString();
            voucherID = in.readString();
            voucherDate = in.readString();
            purchaseNo = in.readString();
            voucherRemark = in.readString();
            isInOut = in.readString();
            isSubtracted = in.readString();
            isNeedCar = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the 28 fields in the order the constructor reads them. Inserting, removing or
            // reordering one line here without the same change there shifts every later value into
            // the wrong field.
            dest.writeString(this.supplierName);
            dest.writeString(this.volume);
            dest.writeString(this.needWorkFlow);
            dest.writeString(this.weight);
            dest.writeString(this.houseID);
            dest.writeString(this.supplierID);
            dest.writeString(this.flag);
            dest.writeString(this.auditBy);
            dest.writeString(this.voucherType);
            dest.writeString(this.totalPrice);
            dest.writeString(this.groupID);
            dest.writeString(this.allotID);
            dest.writeString(this.allotName);
            dest.writeString(this.parentType);
            dest.writeString(this.voucherNo);
            dest.writeString(this.houseName);
            dest.writeString(this.createBy);
            dest.writeString(this.payType);
            dest.writeString(this.voucherStatus);
            dest.writeString(this.createTime);
            dest.writeString(this.auditTime);
            dest.writeString(this.voucherID);
            dest.writeString(this.voucherDate);
            dest.writeString(this.purchaseNo);
            dest.writeString(this.voucherRemark);
            dest.writeString(this.isInOut);
            dest.writeString(this.isSubtracted);
            dest.writeString(this.isNeedCar);
        }

        /**
         * Called through readParcelable in VoucherItemDetail's constructor once the class name
         * written by writeParcelable has been resolved.
         */
        public static final Creator<RecordBean> CREATOR = new Creator<RecordBean>() {
            @Override
            public RecordBean createFromParcel(Parcel source) {
                return new RecordBean(source);
            }

            @Override
            public RecordBean[] newArray(int size) {
                return new RecordBean[size];
            }
        };

        /**
         * The accessors below only read or assign their field, with no trimming, validation or
         * defaulting.
         */
        public String getAllotID() {
            return allotID;
        }

        public String getAllotName() {
            return allotName;
        }

        public String getAuditBy() {
            return auditBy;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFlag() {
            return flag;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getHouseID() {
            return houseID;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getIsInOut() {
            return isInOut;
        }

        public String getIsNeedCar() {
            return isNeedCar;
        }

        public String getIsSubtracted() {
            return isSubtracted;
        }

        public String getNeedWorkFlow() {
            return needWorkFlow;
        }

        public String getParentType() {
            return parentType;
        }

        public String getPayType() {
            return payType;
        }

        public String getPurchaseNo() {
            return purchaseNo;
        }

        public String getSupplierID() {
            return supplierID;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getVolume() {
            return volume;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public String getVoucherNo() {
            return voucherNo;
        }

        public String getVoucherRemark() {
            return voucherRemark;
        }

        public String getVoucherStatus() {
            return voucherStatus;
        }

        public String getVoucherType() {
            return voucherType;
        }

        public String getWeight() {
            return weight;
        }

        /**
         * Setters store the given reference as is; null is accepted and later written to the
         * Parcel as null.
         */
        public void setAllotID(String allotID) {
            this.allotID = allotID;
        }

        public void setAllotName(String allotName) {
            this.allotName = allotName;
        }

        public void setAuditBy(String auditBy) {
            this.auditBy = auditBy;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setHouseID(String houseID) {
            this.houseID = houseID;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public void setIsInOut(String isInOut) {
            this.isInOut = isInOut;
        }

        public void setIsNeedCar(String isNeedCar) {
            this.isNeedCar = isNeedCar;
        }

        public void setIsSubtracted(String isSubtracted) {
            this.isSubtracted = isSubtracted;
        }

        public void setNeedWorkFlow(String needWorkFlow) {
            this.needWorkFlow = needWorkFlow;
        }

        public void setParentType(String parentType) {
            this.parentType = parentType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPurchaseNo(String purchaseNo) {
            this.purchaseNo = purchaseNo;
        }

        public void setSupplierID(String supplierID) {
            this.supplierID = supplierID;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }

        public void setVoucherNo(String voucherNo) {
            this.voucherNo = voucherNo;
        }

        public void setVoucherRemark(String voucherRemark) {
            this.voucherRemark = voucherRemark;
        }

        public void setVoucherStatus(String voucherStatus) {
            this.voucherStatus = voucherStatus;
        }

        public void setVoucherType(String voucherType) {
            this.voucherType = voucherType;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
