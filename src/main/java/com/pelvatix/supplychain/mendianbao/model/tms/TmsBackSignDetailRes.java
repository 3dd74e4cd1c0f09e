/*
 * Mutable data holder with one top-level record and a nested per-line record, BackSignDetail, kept
 * in detailList. Nothing here computes or checks values: each getter returns its field and each
 * setter overwrites it. Any agreement between the top-level totals and the nested lines is left to
 * whoever fills the object. Most top-level values, including counts, times and ids, are typed
 * String, while backSignNum is a double and backStatus an int. In BackSignDetail every count is a
 * double. Unset String and List fields read as null, and unset number fields as 0.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every field has to be
 * filled through its setter.
 */
public class TmsBackSignDetailRes {
    /**
     * action, actionBy and actionTime are free text. No format is enforced on the time, so it
     * holds whatever string the filler supplies.
     */
    private String action;

    private String actionBy;

    private String actionTime;

    /**
     * This count and the other back pick, send and sign counts are kept as text. Callers must
     * parse them before doing arithmetic, and an unset value is null, not 0.
     */
    private String backPickNum;

    private String backPickRemark;

    private String backPickTime;

    private String backSendNum;

    private String backSendRemark;

    private String backSendTime;

    /**
     * Unlike the other top-level counts this is a primitive double. An unset value reads as 0.0
     * and cannot be told apart from an explicit zero.
     */
    private double backSignNum;

    private String backSignRemark;

    private String backSignTime;

    /**
     * Primitive int, so unset reads as 0. The separate status field further down is a String, and
     * no code here ties the two together.
     */
    private int backStatus;

    private String createBy;

    /**
     * Like every time field in this class, createTime is a String, so ordering or comparing times
     * means parsing them first.
     */
    private String createTime;

    private String deliveryNo;

    private String deliveryOrderArriveTime;

    private String deliveryOrderSendTime;

    private String demandId;

    private String demandName;

    /**
     * Holds the nested BackSignDetail lines. It stays null until setDetailList is called, because
     * no initializer creates an empty list.
     */
    private List<BackSignDetail> detailList;

    /**
     * Typed String here, although TmsBackSignDetailReq carries distributionId and groupId as long.
     * A caller moving values between the two types must convert them.
     */
    private String distributionId;

    private String driverId;

    private String driverName;

    private String groupId;

    private String id;

    private String lineCode;

    private String lineName;

    private String outboundOrgCode;

    private String outboundOrgId;

    private String outboundOrgName;

    private String packageNo;

    private String pickRemark;

    private String pickTime;

    /**
     * The pick, send and sign totals are Strings that are not computed from detailList. They hold
     * whatever was set and can differ from the sum of the lines' pickNum, sendNum and signNum.
     */
    private String pickTotalNum;

    private String plateNumber;

    /**
     * Kept as text at this level, while BackSignDetail.rejectionNum is a double. Combining the
     * line values into this field needs an explicit conversion.
     */
    private String rejectionNum;

    private String sendRemark;

    private String sendTime;

    private String sendTotalNum;

    private String signRemark;

    private String signTime;

    private String signTotalNum;

    private String status;

    /**
     * Declared as a single String, whereas TmsConfirmBackSignReq declares a field of the same name
     * as List<BackSignDetail>. The nested lines of this object are held in detailList instead.
     */
    private String taskPackageDetailList;

    public String getAction() {
        return action;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getBackPickNum() {
        return backPickNum;
    }

    public String getBackPickRemark() {
        return backPickRemark;
    }

    public String getBackPickTime() {
        return backPickTime;
    }

    public String getBackSendNum() {
        return backSendNum;
    }

    public String getBackSendRemark() {
        return backSendRemark;
    }

    public String getBackSendTime() {
        return backSendTime;
    }

    /**
     * Returns 0.0 when never set, since the field is primitive.
     */
    public double getBackSignNum() {
        return backSignNum;
    }

    public String getBackSignRemark() {
        return backSignRemark;
    }

    public String getBackSignTime() {
        return backSignTime;
    }

    public int getBackStatus() {
        return backStatus;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getDeliveryOrderArriveTime() {
        return deliveryOrderArriveTime;
    }

    public String getDeliveryOrderSendTime() {
        return deliveryOrderSendTime;
    }

    public String getDemandId() {
        return demandId;
    }

    public String getDemandName() {
        return demandName;
    }

    /**
     * Returns the stored list reference itself, which may be null. Changes made through the
     * returned list change this object's contents.
     */
    public List<BackSignDetail> getDetailList() {
        return detailList;
    }

    public String getDistributionId() {
        return distributionId;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getLineCode() {
        return lineCode;
    }

    public String getLineName() {
        return lineName;
    }

    public String getOutboundOrgCode() {
        return outboundOrgCode;
    }

    public String getOutboundOrgId() {
        return outboundOrgId;
    }

    public String getOutboundOrgName() {
        return outboundOrgName;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public String getPickRemark() {
        return pickRemark;
    }

    public String getPickTime() {
        return pickTime;
    }

    public String getPickTotalNum() {
        return pickTotalNum;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getRejectionNum() {
        return rejectionNum;
    }

    public String getSendRemark() {
        return sendRemark;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSendTotalNum() {
        return sendTotalNum;
    }

    public String getSignRemark() {
        return signRemark;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getSignTotalNum() {
        return signTotalNum;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskPackageDetailList() {
        return taskPackageDetailList;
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

    public void setBackSignNum(double backSignNum) {
        this.backSignNum = backSignNum;
    }

    public void setBackSignRemark(String backSignRemark) {
        this.backSignRemark = backSignRemark;
    }

    public void setBackSignTime(String backSignTime) {
        this.backSignTime = backSignTime;
    }

    public void setBackStatus(int backStatus) {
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
     * Stores the caller's list reference without copying, so later changes to that list show up
     * here. Passing null clears the lines.
     */
    public void setDetailList(List<BackSignDetail> detailList) {
        this.detailList = detailList;
    }

    /**
     * Accepts any text, with no check that it is numeric, even though the request type holds the
     * same value as a long.
     */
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

    public void setRejectionNum(String rejectionNum) {
        this.rejectionNum = rejectionNum;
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

    public void setTaskPackageDetailList(String taskPackageDetailList) {
        this.taskPackageDetailList = taskPackageDetailList;
    }

    /**
     * Static nested class, so instances are created without an outer TmsBackSignDetailRes.
     * TmsConfirmBackSignReq reuses it for its list of lines. Every count is a primitive double, so
     * fractional quantities can be held and unset counts read as 0.0 rather than null.
     */
    public static class BackSignDetail {


        /**
         * The action fields repeat those of the outer record but are set independently. Filling
         * one level does not fill the other.
         */
        private String action;

        private String actionBy;
        private String actionTime;
        /**
         * backLoseNum and loseNum, like the other back and forward count pairs below, are
         * independent fields. No code here derives one from the other or checks that they add up.
         */
        private double backLoseNum;
        private double backPickNum;

        private double backSendNum;

        private double backSignNum;

        /**
         * Container name and type are free text with no set of allowed values enforced here.
         */
        private String containerName;

        private String containerType;

        private String createBy;

        private String createTime;

        private String deliveryNo;

        /**
         * Ids are Strings at this level too, matching the outer class rather than the long ids of
         * TmsBackSignDetailReq.
         */
        private String distributionId;
        private String groupId;

        private String id;
        private double loseNum;

        /**
         * Kept alongside packageNo, with no link between the two enforced here. Either can be set
         * without the other.
         */
        private String packageId;

        private String packageNo;

        private double pickNum;

        /**
         * rejectionNumOld is a separate field reached only through its own accessors. Nothing here
         * copies rejectionNum into it, so a caller that needs the earlier value must set it
         * explicitly before overwriting rejectionNum.
         */
        private double rejectionNum;
        private double rejectionNumOld;

        private double sendNum;

        private double signNum;

        public String getAction() {
            return action;
        }

        public String getActionBy() {
            return actionBy;
        }

        public String getActionTime() {
            return actionTime;
        }

        public double getBackLoseNum() {
            return backLoseNum;
        }

        public double getBackPickNum() {
            return backPickNum;
        }

        public double getBackSendNum() {
            return backSendNum;
        }

        public double getBackSignNum() {
            return backSignNum;
        }

        public String getContainerName() {
            return containerName;
        }

        public String getContainerType() {
            return containerType;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeliveryNo() {
            return deliveryNo;
        }

        public String getDistributionId() {
            return distributionId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getId() {
            return id;
        }

        public double getLoseNum() {
            return loseNum;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getPackageNo() {
            return packageNo;
        }

        public double getPickNum() {
            return pickNum;
        }

        /**
         * Returns 0.0 both for a line never given a value and for one explicitly set to zero.
         */
        public double getRejectionNum() {
            return rejectionNum;
        }

        public double getRejectionNumOld() {
            return rejectionNumOld;
        }

        public double getSendNum() {
            return sendNum;
        }

        public double getSignNum() {
            return signNum;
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

        public void setBackLoseNum(double backLoseNum) {
            this.backLoseNum = backLoseNum;
        }

        public void setBackPickNum(double backPickNum) {
            this.backPickNum = backPickNum;
        }

        public void setBackSendNum(double backSendNum) {
            this.backSendNum = backSendNum;
        }

        public void setBackSignNum(double backSignNum) {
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

        public void setDistributionId(String distributionId) {
            this.distributionId = distributionId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLoseNum(double loseNum) {
            this.loseNum = loseNum;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public void setPackageNo(String packageNo) {
            this.packageNo = packageNo;
        }

        public void setPickNum(double pickNum) {
            this.pickNum = pickNum;
        }

        /**
         * Overwrites only rejectionNum. rejectionNumOld keeps whatever value it already had.
         */
        public void setRejectionNum(double rejectionNum) {
            this.rejectionNum = rejectionNum;
        }

        public void setRejectionNumOld(double rejectionNumOld) {
            this.rejectionNumOld = rejectionNumOld;
        }

        public void setSendNum(double sendNum) {
            this.sendNum = sendNum;
        }

        /**
         * Takes any double, including negative or fractional values. No range check is applied.
         */
        public void setSignNum(double signNum) {
            this.signNum = signNum;
        }
    }
}
