/*
 * Holds a slimmer payment query result. A single orderPayInfo object carries only a pay status and
 * a fail cause, and callers read them through getOrderPayInfo().
 */
package com.pelvatix.supplychain.base.bean.pay;

public class PayQueryRespV2 {


    /**
     * orderPayInfo : {"failCause":"","payStatus":"WAIT"}
     */

    private OrderPayInfoBean orderPayInfo;

    /**
     * Null when the response carried no orderPayInfo, so check it before reading payStatus.
     */
    public OrderPayInfoBean getOrderPayInfo() {
        return orderPayInfo;
    }

    public void setOrderPayInfo(OrderPayInfoBean orderPayInfo) {
        this.orderPayInfo = orderPayInfo;
    }

    /**
     * The sample payStatus WAIT has the same text as PayQueryResp.PAY_STATE_WAIT. The sample
     * failCause is an empty string, so expect empty as well as null.
     */
    public static class OrderPayInfoBean {
        /**
         * failCause :
         * payStatus : WAIT
         */

        private String failCause;
        private String payStatus;

        public String getFailCause() {
            return failCause;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setFailCause(String failCause) {
            this.failCause = failCause;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }
    }
}
