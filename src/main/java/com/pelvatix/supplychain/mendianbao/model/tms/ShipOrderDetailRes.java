/*
 * Models one record with dozens of text fields and a list of nested BoxDetail lines, and makes
 * both Android Parcelable so they can be flattened into a Parcel and rebuilt from it.
 * writeToParcel writes every scalar field in a fixed order and appends the box list last. The
 * protected Parcel constructor reads them back in exactly that order and then refills the list.
 * BoxDetail follows the same pattern for its own fields, and each class exposes a static CREATOR
 * through which Android reaches those constructors. Fields are public and also have plain
 * accessors that do no validation.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShipOrderDetailRes implements Parcelable {
    /**
     * Android looks up this public static field by the exact name CREATOR when it unparcels the
     * outer record. Renaming it or making it non-static stops records from being rebuilt.
     */
    public static final Creator<ShipOrderDetailRes> CREATOR = new Creator<ShipOrderDetailRes>() {
        public ShipOrderDetailRes createFromParcel(Parcel parcel) {
            // Delegates straight to the protected Parcel constructor, so that constructor and
            // writeToParcel must agree on field order.
            return new ShipOrderDetailRes(parcel);
        }

        public ShipOrderDetailRes[] newArray(int i) {
            // Only allocates the array, so newArray(3) yields an array of three null slots for the
            // caller to fill.
            return new ShipOrderDetailRes[i];
        }
    };
    /**
     * Every scalar field in the outer class is a String, including counts such as pickTotalNum and
     * ids such as distributionId. Numbers therefore arrive and travel as text, and any arithmetic
     * or comparison needs parsing by whoever reads them.
     */
    public String action;
    public String actionBy;
    public String actionTime;
    public String backPickNum;
    public String backPickRemark;
    public String backPickTime;
    public String backSendNum;
    public String backSendRemark;
    public String backSendTime;
    public String backSignNum;
    public String backSignRemark;
    public String backSignTime;
    public String backStatus;
    public String createBy;
    public String createTime;
    /**
     * Holds the box-level lines for this record and is the only non-string field. It is declared
     * among the strings, but writeToParcel writes it after status, and the Parcel constructor
     * reads it in that same final position. A record built with the no-argument constructor has
     * null here until setDetailList is called.
     */
    public List<BoxDetail> detailList;
    public String deliveryNo;
    public String deliveryOrderArriveTime;
    public String deliveryOrderSendTime;
    public String demandId;
    public String demandName;
    public String distributionId;
    public String driverId;
    public String driverName;
    public String groupId;
    public String id;
    public String lineCode;
    public String lineName;
    public String outboundOrgCode;
    public String outboundOrgId;
    public String outboundOrgName;
    public String packageNo;
    public String pickRemark;
    public String pickTime;
    public String pickTotalNum;
    public String plateNumber;
    public String sendRemark;
    public String sendTime;
    public String sendTotalNum;
    public String signRemark;
    public String signTime;
    public String signTotalNum;
    public String status;

    /**
     * Describes one box line with its own ids, container details and per-stage counts. It is
     * Parcelable in its own right, so the outer writeList can store each element and readList can
     * rebuild each one through this class's CREATOR.
     */
    public static class BoxDetail implements Parcelable {
        /**
         * readList finds this field by name when it meets a stored BoxDetail entry. It must stay
         * public, static and named CREATOR, or the outer detailList cannot be rebuilt.
         */
        public static final Creator<BoxDetail> CREATOR = new Creator<BoxDetail>() {
            public BoxDetail createFromParcel(Parcel parcel) {
                return new BoxDetail(parcel);
            }

            public BoxDetail[] newArray(int i) {
                return new BoxDetail[i];
            }
        };
        public String action;
        public String actionBy;
        public String actionTime;
        public String backPickNum;
        public String backSendNum;
        public String backSignNum;
        public String containerName;
        public String containerType;
        public String createBy;
        public String createTime;
        public String deliveryNo;
        /**
         * Unlike in the outer class, distributionId and groupId are primitive longs here. They
         * default to 0 rather than null, and they go through writeLong and readLong instead of the
         * string calls. Copying them to or from the outer record's string ids needs a conversion.
         */
        public long distributionId;
        public long groupId;
        public String id;
        public String packageId;
        public String packageNo;
        public String pickNum;
        /**
         * sendNum is a double while pickNum and signNum are strings. It defaults to 0.0 and goes
         * through writeDouble and readDouble, so a whole count of 5 is held as 5.0.
         */
        public double sendNum;
        public String signNum;

        /**
         * Zero tells Android that the flattened form contains no file descriptors; none of the
         * fields here hold one.
         */
        public int describeContents() {
            return 0;
        }

        public String getAction() {
            return this.action;
        }

        public String getActionBy() {
            return this.actionBy;
        }

        public String getActionTime() {
            return this.actionTime;
        }

        public String getBackPickNum() {
            return this.backPickNum;
        }

        public String getBackSendNum() {
            return this.backSendNum;
        }

        public String getBackSignNum() {
            return this.backSignNum;
        }

        public String getContainerName() {
            return this.containerName;
        }

        public String getContainerType() {
            return this.containerType;
        }

        public String getCreateBy() {
            return this.createBy;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public String getDeliveryNo() {
            return this.deliveryNo;
        }

        public long getDistributionId() {
            return this.distributionId;
        }

        public long getGroupId() {
            return this.groupId;
        }

        public String getId() {
            return this.id;
        }

        public String getPackageId() {
            return this.packageId;
        }

        public String getPackageNo() {
            return this.packageNo;
        }

        public String getPickNum() {
            return this.pickNum;
        }

        public double getSendNum() {
            return this.sendNum;
        }

        public String getSignNum() {
            return this.signNum;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionBy(String actionBy) {
            this.actionBy = actionBy;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public void setBackPickNum(String backPickNum) {
            this.backPickNum = backPickNum;
        }

        public void setBackSendNum(String backSendNum) {
            this.backSendNum = backSendNum;
        }

        public void setBackSignNum(String backSignNum) {
            this.backSignNum = backSignNum;
        }

        public void setContainerName(String containerName) {
            this.containerName = containerName;
        }

        public void setContainerType(String containerType) {
            this.containerType = containerType;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeliveryNo(String deliveryNo) {
            this.deliveryNo = deliveryNo;
        }

        public void setDistributionId(long distributionId) {
            this.distributionId = distributionId;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public void setPickNum(String pickNum) {
            this.pickNum = pickNum;
        }

        public void setSendNum(double sendNum) {
            this.sendNum = sendNum;
        }

        public void setSignNum(String signNum) {
            this.signNum = signNum;
        }

        /**
         * Writes all nineteen fields in declaration order, using a call that matches each field's
         * type; the flags argument i is not used. A Parcel stores no field names, so the protected
         * constructor must read the same sequence with the same types. Adding, removing or
         * retyping a field means changing both at the same position, because one mismatch shifts
         * every later read.
         */
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.action);
            parcel.writeString(this.actionBy);
            parcel.writeString(this.actionTime);
            parcel.writeString(this.backPickNum);
            parcel.writeString(this.backSendNum);
            parcel.writeString(this.backSignNum);
            parcel.writeString(this.containerName);
            parcel.writeString(this.containerType);
            parcel.writeString(this.createBy);
            parcel.writeString(this.createTime);
            parcel.writeString(this.deliveryNo);
            // These two longs and the double below take fixed-width slots in the Parcel. Reading
            // any of them with readString, or in a different position, would misread that value
            // and every field after it.
            parcel.writeLong(this.distributionId);
            parcel.writeLong(this.groupId);
            parcel.writeString(this.id);
            parcel.writeString(this.packageId);
            parcel.writeString(this.packageNo);
            parcel.writeString(this.pickNum);
            parcel.writeDouble(this.sendNum);
            parcel.writeString(this.signNum);
        }

        /**
         * Leaves every string null, both ids at 0 and sendNum at 0.0 until the setters or public
         * fields are used.
         */
        public BoxDetail() {
        }

        /**
         * Rebuilds a box line by reading values in exactly the order writeToParcel wrote them. A
         * string written as null comes back as null, while the longs and the double always come
         * back as numbers. For example, an unset groupId is written as 0 and read back as 0.
         */
        protected BoxDetail(Parcel parcel) {
            this.action = parcel.readString();
            this.actionBy = parcel.readString();
            this.actionTime = parcel.readString();
            this.backPickNum = parcel.readString();
            this.backSendNum = parcel.readString();
            this.backSignNum = parcel.readString();
            this.containerName = parcel.readString();
            this.containerType = parcel.readString();
            this.createBy = parcel.readString();
            this.createTime = parcel.readString();
            this.deliveryNo = parcel.readString();
            this.distributionId = parcel.readLong();
            this.groupId = parcel.readLong();
            this.id = parcel.readString();
            this.packageId = parcel.readString();
            this.packageNo = parcel.readString();
            this.pickNum = parcel.readString();
            this.sendNum = parcel.readDouble();
            this.signNum = parcel.readString();
        }
    }

    /**
     * Returns 0 because nothing in the record, including its box lines, is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Getters return the stored reference as it is. Because the fields are also public, a direct
     * field read and a getter call always see the same value.
     */
    public String getAction() {
        return this.action;
    }

    public String getActionBy() {
        return this.actionBy;
    }

    public String getActionTime() {
        return this.actionTime;
    }

    public String getBackPickNum() {
        return this.backPickNum;
    }

    public String getBackPickRemark() {
        return this.backPickRemark;
    }

    public String getBackPickTime() {
        return this.backPickTime;
    }

    public String getBackSendNum() {
        return this.backSendNum;
    }

    public String getBackSendRemark() {
        return this.backSendRemark;
    }

    public String getBackSendTime() {
        return this.backSendTime;
    }

    public String getBackSignNum() {
        return this.backSignNum;
    }

    public String getBackSignRemark() {
        return this.backSignRemark;
    }

    public String getBackSignTime() {
        return this.backSignTime;
    }

    public String getBackStatus() {
        return this.backStatus;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDeliveryNo() {
        return this.deliveryNo;
    }

    public String getDeliveryOrderArriveTime() {
        return this.deliveryOrderArriveTime;
    }

    public String getDeliveryOrderSendTime() {
        return this.deliveryOrderSendTime;
    }

    public String getDemandId() {
        return this.demandId;
    }

    public String getDemandName() {
        return this.demandName;
    }

    /**
     * Returns the list held by this record rather than a copy, so a caller that adds or removes
     * entries changes this record's contents.
     */
    public List<BoxDetail> getDetailList() {
        return this.detailList;
    }

    public String getDistributionId() {
        return this.distributionId;
    }

    public String getDriverId() {
        return this.driverId;
    }

    public String getDriverName() {
        return this.driverName;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public String getId() {
        return this.id;
    }

    public String getLineCode() {
        return this.lineCode;
    }

    public String getLineName() {
        return this.lineName;
    }

    public String getOutboundOrgCode() {
        return this.outboundOrgCode;
    }

    public String getOutboundOrgId() {
        return this.outboundOrgId;
    }

    public String getOutboundOrgName() {
        return this.outboundOrgName;
    }

    public String getPackageNo() {
        return this.packageNo;
    }

    public String getPickRemark() {
        return this.pickRemark;
    }

    public String getPickTime() {
        return this.pickTime;
    }

    public String getPickTotalNum() {
        return this.pickTotalNum;
    }

    public String getPlateNumber() {
        return this.plateNumber;
    }

    public String getSendRemark() {
        return this.sendRemark;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public String getSendTotalNum() {
        return this.sendTotalNum;
    }

    public String getSignRemark() {
        return this.signRemark;
    }

    public String getSignTime() {
        return this.signTime;
    }

    public String getSignTotalNum() {
        return this.signTotalNum;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Setters assign without checks. Because the fields are public, code can also assign them
     * directly and skip the setters entirely.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setBackPickNum(String backPickNum) {
        this.backPickNum = backPickNum;
    }

    public void setBackPickRemark(String backPickRemark) {
        this.backPickRemark = backPickRemark;
    }

    public void setBackPickTime(String backPickTime) {
        this.backPickTime = backPickTime;
    }

    public void setBackSendNum(String backSendNum) {
        this.backSendNum = backSendNum;
    }

    public void setBackSendRemark(String backSendRemark) {
        this.backSendRemark = backSendRemark;
    }

    public void setBackSendTime(String backSendTime) {
        this.backSendTime = backSendTime;
    }

    public void setBackSignNum(String backSignNum) {
        this.backSignNum = backSignNum;
    }

    public void setBackSignRemark(String backSignRemark) {
        this.backSignRemark = backSignRemark;
    }

    public void setBackSignTime(String backSignTime) {
        this.backSignTime = backSignTime;
    }

    public void setBackStatus(String backStatus) {
        this.backStatus = backStatus;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setDeliveryOrderArriveTime(String deliveryOrderArriveTime) {
        this.deliveryOrderArriveTime = deliveryOrderArriveTime;
    }

    public void setDeliveryOrderSendTime(String deliveryOrderSendTime) {
        this.deliveryOrderSendTime = deliveryOrderSendTime;
    }

    public void setDemandId(String demandId) {
        this.demandId = demandId;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list show
     * up here too. If null is set, writeToParcel writes a null list, and the Parcel constructor
     * still hands back a non-null list because it creates its own before reading.
     */
    public void setDetailList(List<BoxDetail> detailList) {
        this.detailList = detailList;
    }

    public void setDistributionId(String distributionId) {
        this.distributionId = distributionId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setOutboundOrgCode(String outboundOrgCode) {
        this.outboundOrgCode = outboundOrgCode;
    }

    public void setOutboundOrgId(String outboundOrgId) {
        this.outboundOrgId = outboundOrgId;
    }

    public void setOutboundOrgName(String outboundOrgName) {
        this.outboundOrgName = outboundOrgName;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    public void setPickRemark(String pickRemark) {
        this.pickRemark = pickRemark;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public void setPickTotalNum(String pickTotalNum) {
        this.pickTotalNum = pickTotalNum;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public void setSendRemark(String sendRemark) {
        this.sendRemark = sendRemark;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendTotalNum(String sendTotalNum) {
        this.sendTotalNum = sendTotalNum;
    }

    public void setSignRemark(String signRemark) {
        this.signRemark = signRemark;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignTotalNum(String signTotalNum) {
        this.signTotalNum = signTotalNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Writes the forty-two string fields in declaration order, skipping detailList, and then
     * writes the box list after status; the flags argument i is not used. Position is the only key
     * a Parcel has, so the constructor below must mirror this sequence field for field, including
     * reading the list last.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.action);
        parcel.writeString(this.actionBy);
        parcel.writeString(this.actionTime);
        parcel.writeString(this.backPickNum);
        parcel.writeString(this.backPickRemark);
        parcel.writeString(this.backPickTime);
        parcel.writeString(this.backSendNum);
        parcel.writeString(this.backSendRemark);
        parcel.writeString(this.backSendTime);
        parcel.writeString(this.backSignNum);
        parcel.writeString(this.backSignRemark);
        parcel.writeString(this.backSignTime);
        parcel.writeString(this.backStatus);
        parcel.writeString(this.createBy);
        parcel.writeString(this.createTime);
        parcel.writeString(this.deliveryNo);
        parcel.writeString(this.deliveryOrderArriveTime);
        parcel.writeString(this.deliveryOrderSendTime);
        parcel.writeString(this.demandId);
        parcel.writeString(this.demandName);
        // distributionId and groupId are written as strings here, matching their String type in
        // this class, even though BoxDetail writes its fields of the same names as longs.
        parcel.writeString(this.distributionId);
        parcel.writeString(this.driverId);
        parcel.writeString(this.driverName);
        parcel.writeString(this.groupId);
        parcel.writeString(this.id);
        parcel.writeString(this.lineCode);
        parcel.writeString(this.lineName);
        parcel.writeString(this.outboundOrgCode);
        parcel.writeString(this.outboundOrgId);
        parcel.writeString(this.outboundOrgName);
        parcel.writeString(this.packageNo);
        parcel.writeString(this.pickRemark);
        parcel.writeString(this.pickTime);
        parcel.writeString(this.pickTotalNum);
        parcel.writeString(this.plateNumber);
        parcel.writeString(this.sendRemark);
        parcel.writeString(this.sendTime);
        parcel.writeString(this.sendTotalNum);
        parcel.writeString(this.signRemark);
        parcel.writeString(this.signTime);
        parcel.writeString(this.signTotalNum);
        parcel.writeString(this.status);
        // writeList stores the element count and then each BoxDetail through its Parcelable
        // writer, along with its class name. For that reason, the reading side needs a class
        // loader that can resolve BoxDetail.
        parcel.writeList(this.detailList);
    }

    /**
     * Leaves every field null, including detailList. The Parcel constructor, by contrast, always
     * supplies a list.
     */
    public ShipOrderDetailRes() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Each readString returns null where
     * a null was written, so optional text fields come through a round trip as null rather than
     * empty.
     */
    protected ShipOrderDetailRes(Parcel parcel) {
        this.action = parcel.readString();
        this.actionBy = parcel.readString();
        this.actionTime = parcel.readString();
        this.backPickNum = parcel.readString();
        this.backPickRemark = parcel.readString();
        this.backPickTime = parcel.readString();
        this.backSendNum = parcel.readString();
        this.backSendRemark = parcel.readString();
        this.backSendTime = parcel.readString();
        this.backSignNum = parcel.readString();
        this.backSignRemark = parcel.readString();
        this.backSignTime = parcel.readString();
        this.backStatus = parcel.readString();
        this.createBy = parcel.readString();
        this.createTime = parcel.readString();
        this.deliveryNo = parcel.readString();
        this.deliveryOrderArriveTime = parcel.readString();
        this.deliveryOrderSendTime = parcel.readString();
        this.demandId = parcel.readString();
        this.demandName = parcel.readString();
        this.distributionId = parcel.readString();
        this.driverId = parcel.readString();
        this.driverName = parcel.readString();
        this.groupId = parcel.readString();
        this.id = parcel.readString();
        this.lineCode = parcel.readString();
        this.lineName = parcel.readString();
        this.outboundOrgCode = parcel.readString();
        this.outboundOrgId = parcel.readString();
        this.outboundOrgName = parcel.readString();
        this.packageNo = parcel.readString();
        this.pickRemark = parcel.readString();
        this.pickTime = parcel.readString();
        this.pickTotalNum = parcel.readString();
        this.plateNumber = parcel.readString();
        this.sendRemark = parcel.readString();
        this.sendTime = parcel.readString();
        this.sendTotalNum = parcel.readString();
        this.signRemark = parcel.readString();
        this.signTime = parcel.readString();
        this.signTotalNum = parcel.readString();
        this.status = parcel.readString();
        // A fresh list is created first because readList adds into the list it is given rather
        // than returning one. Passing BoxDetail's class loader lets the Parcel resolve the stored
        // class name and reach BoxDetail.CREATOR. If the record held two boxes, the list ends with
        // two newly built BoxDetail objects, not the original instances.
        this.detailList = new ArrayList<>();
        parcel.readList(this.detailList, BoxDetail.class.getClassLoader());
    }
}
