/*
 * Models a payment query result as an outer object that wraps a single MasterBean holding the
 * payment's status, totals, notify and settle details, and timestamps. Five String constants name
 * payment states. The outer master field is null until setMaster runs, so reading its fields
 * through getMaster needs a null check. The nested class is static, so a MasterBean can be built
 * on its own and then attached.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class PayQueryResp {

    /**
     * These are plain String constants. Matching a status against them needs equals, since ==
     * compares references, and the comparison is case-sensitive.
     */
    public static final String PAY_STATE_SUCCESS = "SUCCESS";
    public static final String PAY_STATE_WAIT = "WAIT";
    public static final String PAY_STATE_ING = "ING";
    public static final String PAY_STATE_FAILURE = "FAILURE";
    public static final String PAY_STATE_PART = "PART";

    /**
     * Null on a new instance; getMaster returns it as stored.
     */
    private MasterBean master;

    public MasterBean getMaster() {
        return master;
    }

    public void setMaster(MasterBean master) {
        this.master = master;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing PayQueryResp and can be
     * created with new PayQueryResp.MasterBean().
     */
    public static class MasterBean {

        private String attach;
        private String failCause;
        /**
         * finishTime and transTime are longs, while settleTime below is a String, so the three
         * times are held in different forms and cannot be compared directly.
         */
        private long finishTime;
        private String notifyQueue;
        private String notifyStatus;
        /**
         * notifyTime is an int and reads 0 until set.
         */
        private int notifyTime;
        /**
         * orderStatus, refundStatus, settleStatus and notifyStatus are separate Strings, each set
         * on its own; no field is derived from another.
         */
        private String orderStatus;
        /**
         * orderTotal is an int, whereas settleTotal and refundActualTotal are Strings. Combining
         * them means converting the Strings first, and Integer.parseInt throws
         * NumberFormatException on non-numeric text.
         */
        private int orderTotal;
        private String outTradeNo;
        private int outTradeType;
        private String payOrderNo;
        /**
         * payStatus accepts any string; setPayStatus does not limit it to the five PAY_STATE_
         * values.
         */
        private String payStatus;
        private String refundActualTotal;
        private String refundStatus;
        private String settleNotifyStatus;
        private String settleStatus;
        private String settleTime;
        private String settleTotal;
        private long transTime;

        public String getAttach() {
            return attach;
        }

        public String getFailCause() {
            return failCause;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public String getNotifyQueue() {
            return notifyQueue;
        }

        public String getNotifyStatus() {
            return notifyStatus;
        }

        public int getNotifyTime() {
            return notifyTime;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public int getOrderTotal() {
            return orderTotal;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public int getOutTradeType() {
            return outTradeType;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }

        /**
         * Returns the raw status text, or null if it was never set.
         */
        public String getPayStatus() {
            return payStatus;
        }

        public String getRefundActualTotal() {
            return refundActualTotal;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getSettleNotifyStatus() {
            return settleNotifyStatus;
        }

        public String getSettleStatus() {
            return settleStatus;
        }

        public String getSettleTime() {
            return settleTime;
        }

        public String getSettleTotal() {
            return settleTotal;
        }

        public long getTransTime() {
            return transTime;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public void setFailCause(String failCause) {
            this.failCause = failCause;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public void setNotifyQueue(String notifyQueue) {
            this.notifyQueue = notifyQueue;
        }

        public void setNotifyStatus(String notifyStatus) {
            this.notifyStatus = notifyStatus;
        }

        public void setNotifyTime(int notifyTime) {
            this.notifyTime = notifyTime;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTotal(int orderTotal) {
            this.orderTotal = orderTotal;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public void setOutTradeType(int outTradeType) {
            this.outTradeType = outTradeType;
        }

        public void setPayOrderNo(String payOrderNo) {
            this.payOrderNo = payOrderNo;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setRefundActualTotal(String refundActualTotal) {
            this.refundActualTotal = refundActualTotal;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setSettleNotifyStatus(String settleNotifyStatus) {
            this.settleNotifyStatus = settleNotifyStatus;
        }

        public void setSettleStatus(String settleStatus) {
            this.settleStatus = settleStatus;
        }

        public void setSettleTime(String settleTime) {
            this.settleTime = settleTime;
        }

        public void setSettleTotal(String settleTotal) {
            this.settleTotal = settleTotal;
        }

        /**
         * Stores the value as given; no unit conversion happens here.
         */
        public void setTransTime(long transTime) {
            this.transTime = transTime;
        }
    }
}
