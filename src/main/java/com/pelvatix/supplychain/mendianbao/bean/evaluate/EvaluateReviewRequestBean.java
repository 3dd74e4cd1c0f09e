/*
 * Holds a bill type and bill id, set through the two-argument constructor or later through Lombok
 * setters.
 */
package com.pelvatix.supplychain.mendianbao.bean.evaluate;

import lombok.Data;

@Data
public class EvaluateReviewRequestBean {

    private String billType;
    private String billId;

    public EvaluateReviewRequestBean() {
    }

    public EvaluateReviewRequestBean(String billType, String billId) {
        this.billType = billType;
        this.billId = billId;
    }
}
