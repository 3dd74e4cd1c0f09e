/*
 * Holds a sign-detail result: a header of string fields, four numeric fields (three doubles and an
 * int) and two lists of rows of the nested ShopSignDetail type. Every method is a plain getter or
 * setter, so no total is computed from the rows and no field depends on another; header and lists
 * can be filled in any order. Unset fields behave differently by type: the doubles and the int
 * read as 0, while the strings and both lists read as null.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import java.util.List;

/**
 * No constructor is declared, so instances come from Java's implicit no-argument constructor with
 * every field at its default value.
 */
public class ShopSignDetailRes {
    private String action;
    private String actionBy;
    private String actionTime;
    /**
     * The back* counts stay strings in this header even though the three *TotalNum fields below
     * are doubles. Comparing backSignNum "3" with signTotalNum 3.0 needs Double.parseDouble first,
     * because equals between a String and a boxed Double is always false.
     */
    private String backPickNum;
    private String backPickRemark;
    private String backPickTime;
    private String backSendNum;
    private String backSendRemark;
    private String backSendTime;
    private String backSignNum;
    private String backSignRemark;
    private String backSignTime;
    /**
     * backStatus is text while status is an int, and the class does not tie the two together in
     * any way.
     */
    private String backStatus;
    private String createBy;
    private String createTime;
    private String deliveryNo;
    private String deliveryOrderArriveTime;
    private String deliveryOrderSendTime;
    /**
     * demandId and groupId are strings here but longs in ShopSignDetailReq, so matching a result
     * to its request needs a conversion. String.valueOf(1024L) gives "1024", which fails to match
     * "01024" even though Long.parseLong("01024") gives 1024.
     */
    private String demandId;
    private String demandName;
    /**
     * This field is null until setDetailList runs. The setter keeps the caller's list reference
     * and the getter hands back that same reference, so adding to or clearing the returned list
     * changes this object's contents.
     */
    private List<ShopSignDetail> detailList;
    private String distributionId;
    private String driverId;
    private String driverName;
    /**
     * A second list of the same row type, held apart from detailList. Nothing here derives it from
     * detailList or keeps the two in step, and the same shared-reference behavior applies.
     */
    private List<ShopSignDetail> filterList;
    private String groupId;
    private String id;
    private String lineCode;
    private String lineName;
    private String mobilePhone;
    private String outboundOrgCode;
    private String outboundOrgId;
    private String outboundOrgName;
    private String packageNo;
    private String pickRemark;
    private String pickTime;
    /**
     * As a primitive double, an unset pickTotalNum reads 0.0, so a caller cannot tell a value that
     * was never supplied from a real zero.
     */
    private double pickTotalNum;
    private String plateNumber;
    private String sendRemark;
    private String sendTime;
    /**
     * The totals are never recomputed from the rows. For example, two rows with sendNum 3.0 and
     * 2.5 leave sendTotalNum unchanged rather than making it 5.5, unless the caller sets it.
     */
    private double sendTotalNum;
    private String signRemark;
    private String signTime;
    /**
     * Summing fractional doubles can drift: 0.1 + 0.2 gives 0.30000000000000004. An exact == test
     * between signTotalNum and sendTotalNum can therefore fail on values that print alike, and
     * rounding before comparing avoids that.
     */
    private double signTotalNum;
    /**
     * An int status reads 0 when never set, which cannot be told apart from a status that is
     * really 0.
     */
    private int status;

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

    public String getBackSignNum() {
        return backSignNum;
    }

    public String getBackSignRemark() {
        return backSignRemark;
    }

    public String getBackSignTime() {
        return backSignTime;
    }

    public String getBackStatus() {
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
     * The list comes back exactly as stored, so it may be null, and callers that iterate it need a
     * null check first.
     */
    public List<ShopSignDetail> getDetailList() {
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

    public List<ShopSignDetail> getFilterList() {
        return filterList;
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

    public String getMobilePhone() {
        return mobilePhone;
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

    /**
     * This getter returns the stored 0.0 default when nothing was set; it does not return null.
     */
    public double getPickTotalNum() {
        return pickTotalNum;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getSendRemark() {
        return sendRemark;
    }

    public String getSendTime() {
        return sendTime;
    }

    public double getSendTotalNum() {
        return sendTotalNum;
    }

    public String getSignRemark() {
        return signRemark;
    }

    public String getSignTime() {
        return signTime;
    }

    public double getSignTotalNum() {
        return signTotalNum;
    }

    public int getStatus() {
        return status;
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
     * The setter accepts null, which returns the field to its unset state.
     */
    public void setDetailList(List<ShopSignDetail> detailList) {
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

    /**
     * Passing the same list object to both setters makes detailList and filterList share one list,
     * so a change made through either getter shows up in both.
     */
    public void setFilterList(List<ShopSignDetail> filterList) {
        this.filterList = filterList;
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

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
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

    public void setPickTotalNum(double pickTotalNum) {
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

    public void setSendTotalNum(double sendTotalNum) {
        this.sendTotalNum = sendTotalNum;
    }

    public void setSignRemark(String signRemark) {
        this.signRemark = signRemark;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignTotalNum(double signTotalNum) {
        this.signTotalNum = signTotalNum;
    }

    /**
     * Any int is accepted without a range check, so a negative or unknown status is stored
     * unchanged.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class, so rows are created with new ShopSignDetailRes.ShopSignDetail() and
     * need no outer ShopSignDetailRes instance. Each row is a flat holder that mixes string back*
     * counts with double counts, in the same way the header does.
     */
    public static class ShopSignDetail {
        private String action;
        private String actionBy;
        private String actionTime;
        /**
         * The four back* counts on a row are strings, while loseNum, pickNum, rejectionNum,
         * sendNum and signNum are doubles. Mixing them in arithmetic needs parsing, as
         * Double.parseDouble("2") yields 2.0.
         */
        private String backLoseNum;
        private String backPickNum;
        private String backSendNum;
        private String backSignNum;
        private String containerName;
        private String containerType;
        private String createBy;
        private String createTime;
        /**
         * Each row repeats deliveryNo, distributionId and groupId as its own fields, and nothing
         * checks that a row's values match those of the header that holds it.
         */
        private String deliveryNo;
        private String distributionId;
        private String groupId;
        private String id;
        /**
         * The five double counts default to 0.0, and the row enforces no relation among them. For
         * example, signNum 5.0 against sendNum 3.0 is stored exactly as given.
         */
        private double loseNum;
        private String packageId;
        private String packageNo;
        private double pickNum;
        private double rejectionNum;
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

        public String getBackLoseNum() {
            return backLoseNum;
        }

        public String getBackPickNum() {
            return backPickNum;
        }

        public String getBackSendNum() {
            return backSendNum;
        }

        public String getBackSignNum() {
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

        public double getRejectionNum() {
            return rejectionNum;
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

        public void setBackLoseNum(String backLoseNum) {
            this.backLoseNum = backLoseNum;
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

        public void setDistributionId(String distributionId) {
            this.distributionId = distributionId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Any double is accepted, including negative values and NaN. A NaN compares unequal even
         * to itself, and any sum that includes it also becomes NaN.
         */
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

        public void setRejectionNum(double rejectionNum) {
            this.rejectionNum = rejectionNum;
        }

        public void setSendNum(double sendNum) {
            this.sendNum = sendNum;
        }

        /**
         * The value is stored with no rounding, so 2.9999999 stays distinct from 3.0 in later
         * comparisons.
         */
        public void setSignNum(double signNum) {
            this.signNum = signNum;
        }
    }
}
