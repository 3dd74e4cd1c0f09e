/*
 * Holds the result of a payment query as one MasterBean under master. MasterBean carries the
 * order's pay, refund, settle and notify statuses, its totals and times, trade numbers and a fail
 * cause. The five String constants name payStatus values. The outer class adds nothing else, so
 * getMaster returns null when the response had no master object.
 */
package com.pelvatix.supplychain.base.bean.pay;

public class PayQueryResp {

    /**
     * These are String constants, so compare them with payStatus using equals. == compares object
     * identity, and a string built at runtime is generally a different object from the constant.
     */
    public static final String PAY_STATE_SUCCESS = "SUCCESS";
    public static final String PAY_STATE_FAILURE = "FAILURE";//支付失败
    public static final String PAY_STATE_PART = "PART";//部分支付
    public static final String PAY_STATE_WAIT = "WAIT";//待付款
    public static final String PAY_STATE_ING = "ING"; //支付中 网银转账专用

    /**
     * master : {"failCause":"拨款失败",
     * "finishTime":20190614113620,"orderStatus":"3","orderTotal":300,"outTradeNo":"3126060314005000029250","outTradeType":1,
     * "payOrderNo":"PT742P32K48WWS","payQueryInfo":[],"payStatus":"SUCCESS","refundActualTotal":"0","refundQueryInfo":"",
     * "refundStatus":"EMPTY","settleNotifyStatus":"SUCCESS","settleStatus":"NOTIFIED","settleTime":"20190614114619","settleTotal":"294","transTime":20190614053620,
     * "payType":1,"payCode":"2","transNo":"242P32JJTJ6W0"}
     */

    private MasterBean master;

    /**
     * Null when the response carried no master object, so check it before reading any status.
     */
    public MasterBean getMaster() {
        return master;
    }

    public void setMaster(MasterBean master) {
        this.master = master;
    }

    /**
     * Related data uses mixed types here: finishTime and transTime are longs while settleTime is a
     * String, and orderTotal is an int while settleTotal and refundActualTotal are Strings.
     * Comparing or adding across these fields therefore needs a conversion first.
     */
    public static class MasterBean {

        /**
         * failCause : 拨款失败
         * finishTime : 20190614113620
         * notifyStatus : WAIT
         * notifyTime : 0
         * orderStatus : 3
         * orderTotal : 300.0
         * outTradeNo : 3126060314005000029250
         * outTradeType : 1
         * payOrderNo : PT742P32K48WWS
         * payStatus : SUCCESS
         * refundActualTotal : 0
         * refundStatus : EMPTY
         * settleNotifyStatus : SUCCESS
         * settleStatus : NOTIFIED
         * settleTime : 20190614114619
         * settleTotal : 294
         * transTime : 20190614053620
         */

        private String attach;
        /**
         * Free text. The first sample shows it filled even though payStatus is SUCCESS, so a
         * non-empty failCause alone does not mean the payment failed.
         */
        private String failCause;
        /**
         * A long, because fourteen-digit values like those in the samples overflow an int, whose
         * largest value has only ten digits. The second sample shows 0 here.
         */
        private long finishTime;
        private String notifyQueue;
        private String notifyStatus;
        private int notifyTime;
        private String orderStatus;
        /**
         * An int, so it can hold only whole amounts. The sample totals 300.0 and 5000.0 are both
         * whole numbers.
         */
        private int orderTotal;

        /**
         * failCause : 取消退款状态失败
         * finishTime : 0
         * notifyStatus : WAIT
         * notifyTime : 0
         * orderStatus : 2
         * orderTotal : 5000.0
         * outTradeNo : C-TXP8nu-20190827125118
         * outTradeType : 2
         * payOrderNo : TXP8nu0XE0
         * payStatus : WAIT
         * refundActualTotal : 0
         * refundStatus : EMPTY
         * settleNotifyStatus : WAIT
         * settleStatus : WAIT
         * settleTime : 0
         * settleTotal : 15.0
         * transTime : 20190827125051
         */

        private String outTradeNo;
        /**
         * An int code. The samples show 1 and 2, and nothing here maps them to meanings.
         */
        private int outTradeType;
        private String payOrderNo;
        /**
         * Compare this with the outer class's PAY_STATE constants using equals. The samples show
         * SUCCESS and WAIT.
         */
        private String payStatus;
        /**
         * Decimal text such as "0", so parse it to a number before any arithmetic.
         */
        private String refundActualTotal;
        /**
         * Sample value EMPTY. It is tracked separately from payStatus, so a successful payment
         * still carries its own refund state.
         */
        private String refundStatus;
        private String settleNotifyStatus;
        private String settleStatus;
        /**
         * A String, unlike the long finishTime and transTime. The second sample shows 0 here while
         * the first sample holds digits.
         */
        private String settleTime;
        /**
         * Decimal text such as "294" or "15.0"; the second sample holds 15.0 while settleStatus is
         * still WAIT. Parse it before any arithmetic.
         */
        private String settleTotal;
        /**
         * A long for the same reason as finishTime: fourteen-digit values overflow an int.
         */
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

        public void setTransTime(long transTime) {
            this.transTime = transTime;
        }
    }
}
